/*
 * Runs the wrapped Action, and does nothing when that Action is null.
 */
package ads;

import actions.Action;

public final class DelegatingRunnable implements Action {
    public final Action delegate;

    public DelegatingRunnable(Action action) {
        this.delegate = action;
    }

    @Override
    public void run() {
        Action action = this.delegate;
        if (action != null) {
            action.run();
        }
    }
}
