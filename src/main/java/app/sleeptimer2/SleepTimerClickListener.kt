/*
 * Handles the sleep timer dialog's buttons. Id 0 only closes the dialog; any other id cancels the
 * pending pause alarm, clears the stored pause time, posts TimerChangedMessage and closes.
 */
package app.sleeptimer2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import ce.TimerChangedMessage
import org.greenrobot.eventbus.EventBus

class SleepTimerClickListener(private val dialog: SleepTimerDialog, private val id: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                // AlarmManager.cancel removes only alarms whose PendingIntent matches this one in
                // request code and intent action.
                val pauseIntent = PendingIntent.getBroadcast(
                    dialog.requireActivity(),
                    12321,
                    Intent("com.braterio.karaoke.service.NOTIFY_PAUSE"),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                (dialog.requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(
                    pauseIntent
                )
                dialog.karaPreference.putPauseTime(0)

                EventBus.getDefault().post(TimerChangedMessage())
                dialog.dismiss()
            }
        }
    }

}
