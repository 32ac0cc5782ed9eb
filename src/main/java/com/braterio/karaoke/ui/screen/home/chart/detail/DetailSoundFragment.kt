package com.braterio.karaoke.ui.screen.home.chart.detail

import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.w_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.l_2
import clicks.NavigationClickListener
import com.abnteam.karaokeofflinesinglyrics.R
import com.google.android.gms.internal.ads.lv
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DetailSoundBinding
import detail.BaseDetailFragment
import detail.DetailSoundArgs
import detail.DetailSoundItemListener
import detail.DetailSoundObserver
import ce.PlayBackStateMessage
import javax.inject.Inject
import loading.LoadState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.prefs.PrefsStore
import refresh.RefreshListener
import feature.ToggleFlag

@AndroidEntryPoint
class DetailSoundFragment : BaseDetailFragment<DetailSoundBinding>() {
    private val columnCount = 1
    private val viewModel: DetailSoundViewModel by viewModels()

    // Delays adapter refreshes triggered by playback state changes
    private val handler = w_2(this, Looper.getMainLooper(), 7)

    private val navArgs: DetailSoundArgs by navArgs()

    lateinit var songAdapter: ToggleFlag

    var scrollPosition = 0

    var scrollOffset = 0

    private lateinit var mLayoutManager: LinearLayoutManager

    @Inject
    lateinit var karaPreference: PrefsStore

    override fun getLayoutId(): Int = R.layout.fragment_sound_cate_detail

    override fun onViewCreated() {
        observeViewModel()
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 6))
        binding.toolbar.title = navArgs.item.title
        mLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.run {
            layoutManager = mLayoutManager
            // Item changes never resize the RecyclerView itself.
            setHasFixedSize(true)
            adapter = songAdapter
        }
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this, 7))
        binding.recyclerView.addOnScrollListener(l_2(this, 1))
        binding.viewModel = viewModel
        viewModel.loadSongs(
            navArgs.searConfig,
            navArgs.item.keyword!!,
            LoadState.Loading
        )
    }

    override fun observeViewModel() {
        viewModel.stateHolder.observe(viewLifecycleOwner, Observer(DetailSoundObserver(this, 0)))
        viewModel.titleLive.observe(viewLifecycleOwner, Observer(DetailSoundObserver(this, 1)))
    }

    @Subscribe
    fun onPlayBackStateMessage(playBackStateMessage: PlayBackStateMessage) {
        // Debounces playback events. The new message is obtained before any 1001 message is
        // removed; because it is not yet queued, it survives the removal. A burst of events
        // therefore gives one refresh, 500 ms after the last one.
        val message = handler.obtainMessage(1001)
        handler.removeMessages(1001)
        handler.sendMessageDelayed(message, 500L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter must exist before onViewCreated attaches it to the RecyclerView. A lateinit
        // read before this point throws.
        songAdapter = ToggleFlag(karaPreference, requireActivity().prefs.isShuffle(), 1)
        songAdapter.listener = lv(this, 7)
        songAdapter.itemListener = DetailSoundItemListener(this, 0)
    }

    override fun onStart() {
        super.onStart()
        // Events arrive only while the fragment is started. Registration must stay paired with
        // onStop, since EventBus throws when the same subscriber registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
