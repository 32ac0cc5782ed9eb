package app.music

import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.CallbackHandler
import androidx.recyclerview.widget.GridLayoutManager
import app.chart.detail.DetailListener
import app.databinding.ErrorListBindingBase
import app.prefs.PrefsStore
import com.abnteam.karaokeofflinesinglyrics.R
import com.google.android.gms.internal.ads.SongAdapterListener
import ce.PlayBackStateMessage
import feature.ToggleFlag
import org.greenrobot.eventbus.Subscribe

abstract class MusicPageFragment : HiltDialogFragment<ErrorListBindingBase>() {

    lateinit var songAdapter: ToggleFlag
    private lateinit var karaPreference: PrefsStore
    private val handler = CallbackHandler(this, Looper.getMainLooper(), 9)

    override fun onViewCreated() {
        // A single span, matching the count passed to the adapter in onCreate.
        gridLayoutManager = GridLayoutManager(mainActivity, MUST_HAVE_ITEMS_IN_LIST)
        binding.apply {
            recyclerView.adapter = songAdapter
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = gridLayoutManager
        }
    }

    /**
     * Debounces playback events so that a burst within 500 ms produces one adapter message.
     */
    @Subscribe
    fun onPlayBackStateMessage(
        @Suppress("UNUSED_PARAMETER") playBackStateMessage: PlayBackStateMessage
    ) {
        val message = handler.obtainMessage(MSG_WHAT_ADAPTER)
        // The message just obtained is not queued yet, so this drops only earlier pending ones.
        handler.removeMessages(MSG_WHAT_ADAPTER)
        handler.sendMessageDelayed(message, 500L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, which runs before the view exists, so onViewCreated can attach it.
        songAdapter = ToggleFlag(karaPreference, mainActivity.settings.enabled,MUST_HAVE_ITEMS_IN_LIST)
        songAdapter.listener = SongAdapterListener(this,17)
        songAdapter.detailListener = DetailListener(this,2)
    }

    protected companion object {
        const val DEFAULT_POSITION = 0
        private const val MUST_HAVE_ITEMS_IN_LIST = 1
        private const val MSG_WHAT_ADAPTER = 1001
    }

    final override fun getLayoutId() = R.layout.fragment_page_music

    final override fun onMusicReady() {
    }
}
