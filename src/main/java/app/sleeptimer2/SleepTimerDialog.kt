/*
 * Shows the time left on the sleep timer, with a cancel-timer button and a close button. The
 * countdown is built in onCreate, started in initViews and cancelled in onDestroyView.
 */
package app.sleeptimer2

import android.os.Bundle
import app.databinding.DialogButtonsLayoutBinding
import app.prefs.PrefsStore
import com.abnteam.karaokeofflinesinglyrics.R
import timer.SleepCountdown

class SleepTimerDialog : HiltBaseFragment<DialogButtonsLayoutBinding>() {

    override fun getLayoutRes() = R.layout.dialog_remaining_sleep_timer
    private lateinit var countDownTimer: SleepCountdown
    lateinit var karaPreference: PrefsStore

    override fun initViews() {
        binding.negativeButton.setOnClickListener(
            SleepTimerClickListener(this, 0)
        )
        binding.positiveButton.setOnClickListener(
            SleepTimerClickListener(this, 1)
        )

        countDownTimer.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Remaining time is the stored pause timestamp minus now: a pause at now plus 90000 ms
        // gives 90000 ms.
        countDownTimer =
            SleepCountdown(this, karaPreference.getPauseTime() - System.currentTimeMillis())

    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer.cancel()
    }

    companion object {
        private const val DEFAULT_ID = 0
    }
}
