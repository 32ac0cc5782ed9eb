package androidx.activity;

import functions.InitializerFunction;

/**
 * Calls reportFullyDrawn on the activity when invoked. It always returns null.
 */
public final class c_2 implements InitializerFunction {
    public final l_2 c;

    public c_2(l_2 activity) {
        this.c = activity;
    }

    @Override
    public final Object invoke() {
        this.c.reportFullyDrawn();
        return null;
    }
}
