/*
 * Shows one chart category's tracks as a paged list that can be refreshed by a swipe and extended
 * by scrolling to the end. Every load goes through DetailSoundViewModel.loadSongs with a
 * LoadState. The result observer replaces the list for first loads and refreshes, and appends to
 * it for LoadMore. A tap plays the shown list from the tapped row. Playback-state events, received
 * only between onStart and onStop, schedule a debounced adapter refresh.
 */
package com.braterio.karaoke.ui.screen.home.chart.detail

import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.KindHandler
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.abnteam.karaokeofflinesinglyrics.R
import app.chart.detail.ChartDetailItem
import base.OnItemClickCallback
import com.braterio.karaoke.model.local.Song
import model.CachedSoundGroup
import state.DataState
import state.ResourceLoading
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DetailSoundBinding
import detail.BaseDetailFragment
import detail.DetailSoundArgs
import ce.PlayBackStateMessage
import javax.inject.Inject
import loading.LoadState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.prefs.PrefsStore
import feature.ToggleFlag

@AndroidEntryPoint
class DetailSoundFragment : BaseDetailFragment<DetailSoundBinding>() {
    private val columnCount = 1
    private val viewModel: DetailSoundViewModel by viewModels()

    // Delays adapter refreshes triggered by playback state changes
    private val handler = KindHandler(this, Looper.getMainLooper(), 7)

    private val navArgs: DetailSoundArgs by navArgs()

    /**
     * Built in onCreate, before onViewCreated attaches it to the list.
     */
    lateinit var songAdapter: ToggleFlag

    var scrollPosition = 0

    var scrollOffset = 0

    private lateinit var mLayoutManager: LinearLayoutManager

    @Inject
    lateinit var karaPreference: PrefsStore

    override fun getLayoutId(): Int = R.layout.fragment_sound_cate_detail

    override fun onViewCreated() {
        observeViewModel()
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.toolbar.title = navArgs.item.title
        mLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.run {
            layoutManager = mLayoutManager
            setHasFixedSize(true)
            adapter = songAdapter
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadSongs(navArgs.searConfig!!, navArgs.item.key!!, LoadState.Refresh)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page loads once the last row shows.
                if (dy > 0 && mLayoutManager.findLastVisibleItemPosition() >= songAdapter.itemCount - 1) {
                    // Scroll events near the end call this many times; the view model's
                    // ResourceLoading guard lets only the first through while a load runs.
                    viewModel.loadSongs(navArgs.searConfig!!, navArgs.item.key!!, LoadState.LoadMore)
                }
            }
        })
        binding.mViewModel = viewModel
        // First load; a LoadMore or Refresh that arrives while it runs is dropped by the same
        // guard.
        viewModel.loadSongs(
            navArgs.searConfig!!,
            navArgs.item.key!!,
            LoadState.Loading
        )
    }

    override fun observeViewModel() {
        // Any state other than ResourceLoading ends the swipe spinner, whether the load succeeded
        // or failed.
        viewModel.stateHolder.observe(viewLifecycleOwner, Observer<Any?> { state ->
            if (state !is ResourceLoading) binding.swipeRefresh.isRefreshing = false
        })
        viewModel.resultLive.observe(viewLifecycleOwner, Observer<Any?> { state ->
            // A loaded page fills the list, or is added to it when it is the next page.
            val group = (state as? DataState)?.data as? CachedSoundGroup ?: return@Observer
            // LoadMore appends and redraws the whole list, while Loading and Refresh replace it
            // through submitList.
            if (viewModel.loadState == LoadState.LoadMore) {
                songAdapter.items.addAll(group.items)
                songAdapter.notifyDataSetChanged()
            } else {
                songAdapter.submitList(group.items)
            }
        })
    }

    @Subscribe
    fun onPlayBackStateMessage(playBackStateMessage: PlayBackStateMessage) {
        // Debounce: the obtained message is not queued yet, so removeMessages drops only an
        // earlier pending 1001, and a burst of events ends in one refresh 500 ms after the last.
        val message = handler.obtainMessage(1001)
        handler.removeMessages(1001)
        handler.sendMessageDelayed(message, 500L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter reads the stored shuffle flag only once, when the fragment is created.
        songAdapter = ToggleFlag(karaPreference, karaPreference.isShuffle(), 1)
        songAdapter.listener = ChartDetailItem(this, 0)
        // A tap on a track plays the list from that track.
        songAdapter.itemClickCallback = OnItemClickCallback { position, _, _ ->
            @Suppress("UNCHECKED_CAST")
            mainActivity.playFromIndex(position, ArrayList(songAdapter.items as List<Song>))
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribing only while started keeps events from reaching a stopped fragment, and onStop
        // unregisters to match.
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
