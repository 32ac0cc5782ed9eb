/*
 * Click listener for the confirmation screen's two buttons, chosen by clickType. Type 0 opens the
 * exit dialog. Any other value records policy acceptance in preferences and then either continues
 * directly, when all permissions are already granted, or launches the permission request.
 */
package app.ui.launch;

import android.content.Context;
import android.view.View;

import com.braterio.karaoke.ui.screen.launch.confirmation.ConfirmationScreen;

import shared.FragmentViewModelFactories;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.PrefsStore;

public final class PolicyClickListener implements View.OnClickListener {
    public final int clickType;
    public final ConfirmationScreen screen;

    @Override
    public final void onClick(View v) {
        int clickType = this.clickType;
        ConfirmationScreen screen = this.screen;
        // Only 0 has its own branch, so any other clickType value behaves as the accept button.
        switch (clickType) {
            case 0:
                screen.showExitDialog();
                return;
            default:
                PrefsStore prefsStore = screen.karaPreference;
                if (prefsStore != null) {
                    // Acceptance is saved before permissions are checked, so it stays recorded
                    // even if the user later denies permissions.
                    prefsStore.putBoolean("key_ConfirmPolicy", Boolean.TRUE);
                    Context context = screen.requireContext();
                    String[] permissions = screen.getPermissions();
                    // A copy of the screen's permission array is passed to the check.
                    if (FragmentViewModelFactories.hasPermissions(context, Arrays.copyOf(permissions, permissions.length))) {
                        screen.onPermissionsGranted();
                        return;
                    } else {
                        String[] requested = screen.getPermissions();
                        screen.getPermissionLauncher().launch(requested);
                        return;
                    }
                }
                // Reached only when karaPreference was never set (for example, before injection);
                // this call throws UninitializedPropertyAccessException naming that field.
                Intrinsics.throwUninitializedPropertyAccessException("karaPreference");
                throw null;
        }
    }

    public PolicyClickListener(ConfirmationScreen confirmationScreen, int clickType) {
        this.clickType = clickType;
        this.screen = confirmationScreen;
    }
}
