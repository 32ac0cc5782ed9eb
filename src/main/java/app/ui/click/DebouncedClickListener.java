/*
 * A click listener that runs onDebouncedClick only when at least 200 ms of elapsed realtime have
 * passed since the last accepted click.
 */
package app.ui.click;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final int minIntervalMillis = 200;

    public abstract void onDebouncedClick(View view);

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Clicks that are dropped do not update lastClickTime. For example, with an accepted click
        // at 1000 ms, a click at 1150 is ignored and one at 1250 passes.
        if (SystemClock.elapsedRealtime() - this.lastClickTime >= this.minIntervalMillis) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            onDebouncedClick(v);
        }
    }
}
