/*
 * Lists either the user's recordings or their favorite songs, chosen by the isRecorded navigation
 * argument, which sets both the toolbar title and what DetailMyMusicViewModel loads. The adapter
 * is created in onCreate and attached in onFragmentReady, which also installs the state observer
 * before the first refresh. EventBus messages arrive only between onStart and onStop and either
 * refresh at once or are coalesced through a main-looper Handler with a 500 ms delay. Tapping a
 * row plays the list from that song through MainActivity.
 */
package com.braterio.karaoke.ui.screen.home.profile.detail

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import ce.FavoriteChangedMessage
import ce.FavoriteUpdateOrInsertMessage
import ce.PlayBackStateMessage
import ce.RefreshDataMessage
import app.prefs.PrefsStore
import app.ui.mymusic.DetailMyMusicFragmentArgs
import app.ui.mymusic.HiltSharedFragment
import androidx.navigation.fragment.findNavController
import android.support.v4.media.session.KindHandler
import androidx.lifecycle.Observer
import app.chart.detail.ChartDetailItem
import base.OnItemClickCallback
import com.braterio.karaoke.model.local.Song
import com.braterio.karaoke.ui.activity.main.MainActivity
import com.braterio.karaoke.ui.dialog.song.model.DetailCateFrom
import state.NotLoadedState
import state.LoadedState
import feature.ToggleFlag
import app.databinding.ProgressListBinding
import com.abnteam.karaokeofflinesinglyrics.R
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DetailMyMusicFragment : HiltSharedFragment<ProgressListBinding>() {
    override fun getLayoutId() = R.layout.fragment_my_owner_music
    /**
     * Navigation arguments; isRecorded picks recordings or favorites for the title and for every
     * refresh.
     */
    val parentViewModel by navArgs<DetailMyMusicFragmentArgs>()
    lateinit var songAdapter: ToggleFlag
    private lateinit var mLayoutManager: LinearLayoutManager

    @Inject
    lateinit var karaPreference: PrefsStore
    val viewModel: DetailMyMusicViewModel by viewModels<DetailMyMusicViewModel>()

    /**
     * Messages sent through this handler are handled on the main thread, so the coalesced updates
     * run on the UI thread whichever thread posted the event.
     */
    private val mainHandler: Handler = KindHandler(this, Looper.getMainLooper(), 10)

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onFragmentReady() {
        observeState()
        with(binding.toolBar) {
            setNavigationOnClickListener { findNavController().navigateUp() }
            title =
                if (parentViewModel.isRecorded) getString(R.string.action_your_record) else getString(
                    R.string.action_favorite_song
                )
        }
        mLayoutManager = LinearLayoutManager(requireContext())
        with(binding.recyclerView) {
            layoutManager = mLayoutManager
            setHasFixedSize(true)
            adapter = songAdapter
        }
        binding.viewModel = viewModel
        viewModel.refresh(parentViewModel.isRecorded)
    }

    fun observeState() {
        // States other than LoadedState and NotLoadedState, such as loading, leave the current
        // rows in place.
        viewModel.stateHolder.observe(viewLifecycleOwner, Observer<Any?> { state ->
            // The loaded songs fill the list; a list that failed to load shows empty.
            when (state) {
                is LoadedState -> songAdapter.submitList(state.data as List<*>)
                is NotLoadedState -> songAdapter.submitList(emptyList<Song>())
            }
        })
    }

    @Subscribe
    fun onFavoriteChangedMessage(favoriteChangedMessage: FavoriteChangedMessage) {
        // a pending message is replaced, so bursts are handled once after 500 ms
        val message: Message = mainHandler.obtainMessage(1002)
        // The message just obtained is not queued yet, so only earlier pending messages with code
        // 1002 are dropped.
        mainHandler.removeMessages(1002)
        mainHandler.sendMessageDelayed(message, 500L)
    }

    @Subscribe
    fun onFavoriteUpdateOrInsertMessage(favoriteUpdateOrInsertMessage: FavoriteUpdateOrInsertMessage) {
        // Inserts and updates refresh immediately instead of going through the delayed handler.
        viewModel.refresh(parentViewModel.isRecorded)
    }

    @Subscribe
    fun onPlayBackStateMessage(playBackStateMessage: PlayBackStateMessage) {
        val message: Message = mainHandler.obtainMessage(1001)
        // This uses the same coalescing as favorite changes, but under its own code 1001, so a
        // burst of playback messages and a burst of favorite messages never cancel each other.
        mainHandler.removeMessages(1001)
        mainHandler.sendMessageDelayed(message, 500L)
    }

    @Subscribe
    fun refreshDataMessage(refreshDataMessage: RefreshDataMessage) {
        viewModel.refresh(parentViewModel.isRecorded)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The main activity's playing flag is read once, when the adapter is created.
        val artistImage = mainActivity.viewModel.isPlaying()
        songAdapter = ToggleFlag(karaPreference, artistImage, 1).apply {
            listener = ChartDetailItem(this@DetailMyMusicFragment, 3)
            // A row plays the list from that song; its more button opens the song's actions.
            itemClickCallback = OnItemClickCallback { position, view, item ->
                if (view.id == R.id.btMore) {
                    MainActivity.showSongActions(mainActivity, item as Song, DetailCateFrom.SongList)
                } else {
                    // The items are copied into a new ArrayList, so a later submitList on this
                    // adapter does not alter the list handed to playback.
                    @Suppress("UNCHECKED_CAST")
                    mainActivity.playFromIndex(position, ArrayList(items as List<Song>))
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
