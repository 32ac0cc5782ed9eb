package com.braterio.karaoke.ui.screen.home.mymusic

import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.databinding.FragmentTabMyMusicBinding
import app.prefs.PrefsStore
import ce.FavoriteChangedMessage
import ce.FavoriteUpdateOrInsertMessage
import ce.ReloadMusicPageMessage
import com.abnteam.karaokeofflinesinglyrics.R
import com.google.android.material.tabs.TabLayoutMediator
import mymusic.BaseHiltFragment
import mymusic.MyMusicCallback
import mymusic.PermissionContract
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import state.LoadedState
import utils.hasPermissions
import utils.requiredPermissions
import xf.KaraokeAdapter

/**
 * The my music tab: a pager of the device's songs, albums, artists and favourites. Without the
 * permission to read the music it asks for it, and after a refusal it offers the app's settings.
 */
class MyMusicFragment : BaseHiltFragment<FragmentTabMyMusicBinding>() {

    lateinit var karaPreference: PrefsStore

    val viewModel: MyMusicViewModel by viewModels()

    lateinit var musicAdapter: KaraokeAdapter

    val permissionLauncher = registerForActivityResult(RequestMultiplePermissions()) {
        MyMusicCallback(this, 1).onActivityResult(it)
    }

    val settingsLauncher = registerForActivityResult(PermissionContract(this, 0)) {
        MyMusicCallback(this, 0).onActivityResult(it)
    }

    override fun getLayoutId() = R.layout.fragment_tab_my_music

    override fun setupViews() {
        binding.toolBar.inflateMenu(R.menu.menu_chart_cate)
        val gridItem = binding.toolBar.menu.findItem(R.id.action_grid_size)
        checkGridSizeItem(karaPreference, gridItem.subMenu!!)
        binding.toolBar.setOnMenuItemClickListener { menuItem ->
            val column = when (menuItem.itemId) {
                R.id.action_grid_1 -> 1
                R.id.action_grid_2 -> 2
                R.id.action_grid_3 -> 3
                R.id.action_grid_4 -> 4
                else -> return@setOnMenuItemClickListener false
            }
            karaPreference.putColumn(column)
            checkGridSizeItem(karaPreference, gridItem.subMenu!!)
            EventBus.getDefault().post(ReloadMusicPageMessage(true))
            true
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                (childFragmentManager.findFragmentByTag("f$position") as? app.music.MyMusicBaseFragment<*>)?.updateCurrentTab()
            }
        })
    }

    override fun setupListeners() {
        // Loaded songs and favourites reach the pages through ReloadMusicPageMessage.
        viewModel.stateHolder.observe(viewLifecycleOwner) {
            if (it is LoadedState) EventBus.getDefault().post(ReloadMusicPageMessage(false))
        }
        viewModel.favoritesLoaded.observe(viewLifecycleOwner) {
            EventBus.getDefault().post(ReloadMusicPageMessage(false))
        }
    }

    /**
     * With the permission, each new view gets its pages and the library loads; without it, it is
     * asked for.
     */
    override fun onFragmentReady() {
        if (!requireContext().hasPermissions(*requiredPermissions())) {
            requestPermissions()
            return
        }
        if (binding.viewPager.adapter == null) {
            musicAdapter = KaraokeAdapter(this)
            binding.viewPager.adapter = musicAdapter
            binding.viewPager.offscreenPageLimit = musicAdapter.itemCount
            TabLayoutMediator(binding.tabLayout, binding.viewPager, MyMusicCallback(this, 0)).attach()
        }
        viewModel.loadMusic()
    }

    // Favourites changed elsewhere (a song sheet, the player panel's heart) load again, as the
    // profile tab does, so the favourites page follows them.
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onFavoriteChangedMessage(favoriteChangedMessage: FavoriteChangedMessage) {
        viewModel.loadMusic()
    }

    @Subscribe
    fun onFavoriteUpdateOrInsertMessage(favoriteUpdateOrInsertMessage: FavoriteUpdateOrInsertMessage) {
        viewModel.loadMusic()
    }

    /** Whether the permission was asked for already; after a refusal the app's settings open. */
    private var permissionAsked = false

    /** Whether the settings were opened already: a return without allowing doesn't open them again. */
    private var settingsOpened = false

    fun requestPermissions() {
        if (!permissionAsked) {
            permissionAsked = true
            permissionLauncher.launch(requiredPermissions())
        } else if (!settingsOpened) {
            settingsOpened = true
            settingsLauncher.launch(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
