package timer

import android.os.CountDownTimer
import app.sleeptimer2.SleepTimerDialog
import java.util.Locale

/**
 * Counts the sleep timer down in the remaining-time dialog, once a second as minutes and seconds;
 * when it runs out the dialog closes.
 */
class SleepCountdown(private val dialog: SleepTimerDialog, millisLeft: Long) :
    CountDownTimer(millisLeft.coerceAtLeast(0L), 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        dialog.binding.countText.text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun onFinish() {
        if (dialog.isAdded) dialog.dismiss()
    }
}
