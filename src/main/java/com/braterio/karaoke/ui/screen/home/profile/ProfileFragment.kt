/*
 * Shows the profile settings list and keeps it current: a SettingAdapter built from the injected
 * preferences is bound to the toolbar layout's list, and ProfileViewModel's state reaches the
 * screen through ProfileStateObserver. Reloads come from onResume and from favorite and refresh
 * messages on the EventBus, which the fragment receives only between onStart and onStop. Timer
 * messages redraw a single row instead of reloading.
 */
package com.braterio.karaoke.ui.screen.home.profile

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.profile.HiltBaseFragment
import app.prefs.PrefsStore
import ce.FavoriteChangedMessage
import ce.FavoriteUpdateOrInsertMessage
import ce.RefreshDataMessage
import ce.TimerChangedMessage
import app.databinding.ListToolbarBinding
import com.abnteam.karaokeofflinesinglyrics.R
import com.braterio.karaoke.app.ui.FragmentAction
import com.braterio.karaoke.app.ui.ProfileItemListener
import com.braterio.karaoke.app.ui.SettingAdapter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProfileFragment : HiltBaseFragment<ListToolbarBinding>() {
    override fun getLayoutId() = R.layout.fragment_tab_settings
    private val viewModel: ProfileViewModel by viewModels()

    @Inject
    lateinit var karaPreference: PrefsStore

    lateinit var settingAdapter: SettingAdapter

    /**
     * Every return to the screen reloads, which covers messages posted while the fragment was
     * stopped and not registered on the bus.
     */
    override fun onResume() {
        super.onResume()
        viewModel.reload()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(
            this
        )
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(
            this
        )
    }

    @Subscribe
    fun onFavoriteChangedMessage(favoriteChangedMessage: FavoriteChangedMessage) {
        viewModel.reload()
    }

    @Subscribe
    fun onFavoriteUpdateOrInsertMessage(favoriteUpdateOrInsertMessage: FavoriteUpdateOrInsertMessage) {
        viewModel.reload()
    }

    @Subscribe
    fun onTimerChangedMessage(timerChangedMessage: TimerChangedMessage) {
        // Only the row at adapter position 5 is redrawn, so this index must move if the order of
        // the settings rows changes.
        settingAdapter.notifyItemChanged(5)
    }

    @Subscribe
    fun refreshDataMessage(refreshDataMessage: RefreshDataMessage) {
        viewModel.reload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built here, before onStart registers for events, so the subscriber
        // methods never touch an uninitialized settingAdapter.
        settingAdapter = SettingAdapter(karaPreference)
        settingAdapter.listener = ProfileItemListener(this)
    }

    override fun onViewReady() {
        with(binding.toolBar) {
            inflateMenu(R.menu.menu_info)
            setOnMenuItemClickListener(FragmentAction(this@ProfileFragment))
        }
        with(binding.recyclerView) {
            adapter = settingAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
        }
        binding.viewModel = viewModel
        viewModel.stateHolder.observe(viewLifecycleOwner, ProfileStateObserver(this))
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
