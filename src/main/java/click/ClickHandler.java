package click;

import android.view.View;

import runtime.Intrinsics;

import app.ui.base2.ExitListener;

/**
 * action 0 also finishes through the exit listener's host when a listener is set. Other values
 * only make the shared X(false, false) call.
 */
public final class ClickHandler implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final int action;

    public ClickHandler(ConfirmDialog confirmDialog, int i) {
        this.action = i;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = ConfirmDialog.counter;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                this.dialog.X(false, false);
                ExitListener listener = this.dialog.listener;
                // Without a listener, action 0 behaves like the default branch.
                if (listener != null) {
                    listener.host.P().finish();
                    return;
                }
                return;
            default:
                int i2 = ConfirmDialog.counter;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                this.dialog.X(false, false);
                return;
        }
    }
}
