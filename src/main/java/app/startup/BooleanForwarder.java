/*
 * Passes the finish flag unchanged to the wrapped callback; both switch branches do the same, so
 * kind does not change behavior.
 */
package app.startup;

import cc.FinishCallback;

public final class BooleanForwarder implements FinishCallback {

    public final int kind;

    public final FinishCallback delegate;

    @Override
    public final void onFinish(boolean z) {
        int i = this.kind;
        FinishCallback finishCallback = this.delegate;
        switch (i) {
            case 0:
                finishCallback.onFinish(z);
                return;
            default:
                finishCallback.onFinish(z);
                return;
        }
    }

    /**
     * The delegate is called on every onFinish, so it must not be null.
     */
    public BooleanForwarder(FinishCallback finishCallback, int i) {
        this.kind = i;
        this.delegate = finishCallback;
    }
}
