/*
 * Routes a context-available callback to one of two static calls picked by a: 0 passes b to l_2.c,
 * any other value casts b to a0_2 for a0_2.d.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.a0_2;

import contextaware.ContextAvailableListener;

public final class e_2 implements ContextAvailableListener {
    public final int a;
    public final l_2 b;

    public e_2(l_2 activity, int i) {
        this.a = i;
        this.b = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.a) {
            case 0:
                l_2.c(this.b);
                return;
            default:
                a0_2.d((a0_2) this.b);
                return;
        }
    }
}
