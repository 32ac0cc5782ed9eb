package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Reports headset plugs and unplugs to the sing screen's handleMusicHeadset: an unplug asks 1 (pause
 * only, so the song never goes on aloud through the speaker), a plug asks 0 (toggle, which resumes
 * what the unplug paused). The sticky broadcast delivered on registration is only the current state,
 * not a change, so it is not reported.
 */
class HeadsetReceiver(private val callback: (Int) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_HEADSET_PLUG || isInitialStickyBroadcast) {
            return
        }
        callback(if (intent.getIntExtra("state", 0) == 0) 1 else 0)
    }
}
