package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Reports headset plugs and unplugs: callback gets the intent's state, 1 plugged and 0 unplugged.
 * The sticky broadcast delivered on registration is only the current state, not a change, so it is
 * not reported.
 */
class HeadsetReceiver(private val callback: (Int) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_HEADSET_PLUG || isInitialStickyBroadcast) {
            return
        }
        callback(intent.getIntExtra("state", 0))
    }
}
