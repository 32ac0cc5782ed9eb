/*
 * Countdown that publishes the whole minutes left until the preference's pause time to the view
 * model's countdownMinutes. It ticks every 1000 ms and sets 0 when it finishes.
 */
package app.main.actions;

import android.os.CountDownTimer;

import com.braterio.karaoke.ui.activity.main.MainViewModel;

import kotlin.jvm.internal.Ref;

public final class SleepCountdownTimer extends CountDownTimer {
    public final MainViewModel model;
    public final Ref.LongRef state;

    public SleepCountdownTimer(MainViewModel model, Ref.LongRef state, long timeout) {
        // millisInFuture - timeout of the countdown, 1000 - count down interval
        super(timeout, 1000);
        this.model = model;
        this.state = state;
    }


    @Override
    public final void onTick(long time) {
        // Integer division rounds down and the display adds one. For example, 150,000 ms left
        // gives 2 and shows 3, so the last partial minute shows as 1 until the finish posts 0.
        long showingCounter = (model.karaPreference2.getPauseTime() - System.currentTimeMillis()) / 60000;
        // A value is posted only when the minute count drops below the one last posted. So
        // state.element must start higher than the first count, or the first tick posts nothing.
        if (showingCounter < state.element) {
            state.element = showingCounter;
            model.countdownMinutes.setValue((int) showingCounter+1);
        }
    }
    @Override
    public final void onFinish() {
        model.countdownMinutes.setValue(0);
    }
}
