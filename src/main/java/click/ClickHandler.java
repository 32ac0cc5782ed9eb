/*
 * Handles the two buttons of ExitAppDialog. Action 0 closes the dialog and then tells its listener
 * that exit was confirmed. Any other action only closes it.
 */
package click;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import click.ExitAppDialog.Listener;

public final class ClickHandler implements View.OnClickListener {
    public final ExitAppDialog dialog;
    public final int action;

    public ClickHandler(ExitAppDialog confirmDialog, int i) {
        this.action = i;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                // The dialog is dismissed before the listener runs, so it is closed even if the
                // listener ends the app.
                this.dialog.dismiss();
                Listener listener = this.dialog.getListener();
                // Without a listener, confirming only closes the dialog.
                if (listener != null) {
                    listener.onExitConfirmed();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                this.dialog.dismiss();
                return;
        }
    }
}
