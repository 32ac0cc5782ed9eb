/*
 * Base for a dialog page that shows songs in a single-span grid through a ToggleFlag adapter.
 * onCreate builds the adapter from preferences and the current playing state and wires its clicks,
 * and onViewCreated relies on that to attach songAdapter. Playback-state events are debounced
 * through a main-looper handler.
 */
package app.music

import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.KindHandler
import androidx.recyclerview.widget.GridLayoutManager
import app.chart.detail.ChartDetailItem
import app.databinding.ErrorListBindingBase
import app.prefs.PrefsStore
import com.abnteam.karaokeofflinesinglyrics.R
import base.OnItemClickCallback
import com.braterio.karaoke.model.local.Song
import com.braterio.karaoke.ui.activity.main.MainActivity
import com.braterio.karaoke.ui.dialog.song.model.DetailCateFrom
import ce.PlayBackStateMessage
import feature.ToggleFlag
import org.greenrobot.eventbus.Subscribe

abstract class MusicPageFragment : HiltDialogFragment<ErrorListBindingBase>() {

    lateinit var songAdapter: ToggleFlag
    lateinit var karaPreference: PrefsStore
    /**
     * Bound to the main looper, so the delayed adapter message is handled on the UI thread.
     */
    private val handler = KindHandler(this, Looper.getMainLooper(), 9)

    override fun onViewCreated() {
        gridLayoutManager = GridLayoutManager(mainActivity, MUST_HAVE_ITEMS_IN_LIST)
        binding.apply {
            recyclerView.adapter = songAdapter
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = gridLayoutManager
        }
    }

    @Subscribe
    fun onPlayBackStateMessage(
        @Suppress("UNUSED_PARAMETER") playBackStateMessage: PlayBackStateMessage
    ) {
        // Debounces events: pending MSG_WHAT_ADAPTER messages are dropped and a fresh one is sent
        // 500 ms later. A burst of playback events less than half a second apart therefore yields
        // a single message, and the event's content is ignored.
        val message = handler.obtainMessage(MSG_WHAT_ADAPTER)
        handler.removeMessages(MSG_WHAT_ADAPTER)
        handler.sendMessageDelayed(message, 500L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MUST_HAVE_ITEMS_IN_LIST, which is 1, is passed here and is also the grid's span count in
        // onViewCreated.
        songAdapter = ToggleFlag(karaPreference, mainActivity.viewModel.isPlaying(), MUST_HAVE_ITEMS_IN_LIST)
        songAdapter.listener = ChartDetailItem(this, 2)
        // A row plays the list from that song; its more button opens the song's actions.
        songAdapter.itemClickCallback = OnItemClickCallback { position, view, item ->
            if (view.id == R.id.btMore) {
                MainActivity.showSongActions(mainActivity, item as Song, DetailCateFrom.SongList)
            } else {
                // Copies the adapter's items into a new ArrayList so playback gets its own list
                // starting at the tapped position. The unchecked cast assumes every item is a
                // Song.
                @Suppress("UNCHECKED_CAST")
                mainActivity.playFromIndex(position, ArrayList(songAdapter.items as List<Song>))
            }
        }
    }

    protected companion object {
        const val DEFAULT_POSITION = 0
        private const val MUST_HAVE_ITEMS_IN_LIST = 1
        private const val MSG_WHAT_ADAPTER = 1001
    }

    final override fun getLayoutId() = R.layout.fragment_page_music

    /**
     * Final and does nothing, so pages built on this class cannot react when music becomes ready.
     */
    final override fun onMusicReady() {
    }
}
