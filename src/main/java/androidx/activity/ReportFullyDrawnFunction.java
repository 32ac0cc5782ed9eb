package androidx.activity;

import kotlin.jvm.functions.Function0;

/**
 * Calls reportFullyDrawn on the activity when invoked. It always returns null.
 */
public final class ReportFullyDrawnFunction implements Function0 {
    public final ComponentActivity c;

    public ReportFullyDrawnFunction(ComponentActivity activity) {
        this.c = activity;
    }

    @Override
    public final Object invoke() {
        this.c.reportFullyDrawn();
        return null;
    }
}
