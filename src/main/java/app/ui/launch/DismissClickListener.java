package app.ui.launch;

import android.content.DialogInterface;

/**
 * Ignores both the dialog and the button id.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // No action for this button.
    }
}
