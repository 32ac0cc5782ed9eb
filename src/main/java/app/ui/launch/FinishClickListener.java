/*
 * Dialog button listener that closes the activity hosting the given confirmation screen.
 */
package app.ui.launch;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.braterio.karaoke.ui.screen.launch.confirmation.ConfirmationScreen;

public final class FinishClickListener implements DialogInterface.OnClickListener {
    public final ConfirmationScreen screen;

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        Fragment fragment = this.screen;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the button is clicked.
        fragment.requireActivity().finish();
    }

    public FinishClickListener(ConfirmationScreen screen) {
        this.screen = screen;
    }
}
