/*
 * Permission-result callback for the confirmation screen, with the behavior chosen by
 * callbackType. Type 0 ignores the result and checks the required permissions again. Any other
 * type reads the result as a single Boolean grant. Either way, the screen moves on when
 * permissions are granted and asks again when they are not.
 */
package app.ui.launch;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import com.braterio.karaoke.ui.screen.launch.confirmation.ConfirmationScreen;

import shared.FragmentViewModelFactories;

import java.util.Arrays;

/**
 * The same class serves both the multi-permission launcher and the single-permission launcher;
 * only callbackType tells the two uses apart.
 */
public final class ResultCallback<O> implements ActivityResultCallback<O> {
    public final int callbackType;
    public final ConfirmationScreen screen;

    @Override
    public final void onActivityResult(O result) {
        int callbackType = this.callbackType;
        ConfirmationScreen screen = this.screen;
        switch (callbackType) {
            case 0:
                // Result of a multiple-permission request: re-check all required permissions
                Context context = screen.requireContext();
                // This branch checks the full required list again instead of reading the result
                // map, so a permission granted outside this request also counts.
                String[] permissions = FragmentViewModelFactories.requiredPermissions();
                if (FragmentViewModelFactories.hasPermissions(context, Arrays.copyOf(permissions, permissions.length))) {
                    screen.onPermissionsGranted();
                } else {
                    screen.requestPermissions();
                }
                return;
            default:
                // The result is cast to Boolean. A non-Boolean result with a non-zero callbackType
                // throws ClassCastException, and a null result throws NullPointerException.
                if (((Boolean) result).booleanValue()) {
                    screen.onPermissionsGranted();
                } else {
                    // On denial the screen starts its permission request flow again instead of
                    // stopping.
                    screen.requestPermissions();
                }
                return;
        }
    }

    public ResultCallback(ConfirmationScreen confirmationScreen, int callbackType) {
        this.callbackType = callbackType;
        this.screen = confirmationScreen;
    }
}
