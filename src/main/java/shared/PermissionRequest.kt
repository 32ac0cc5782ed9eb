package shared

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.abnteam.karaokeofflinesinglyrics.R
import com.google.android.material.snackbar.Snackbar

/**
 * Runs onGranted when every permission is granted. Otherwise a snackbar on rootView says why the
 * app needs them and offers the app's settings page, where they can be granted.
 */
fun askPermissions(activity: FragmentActivity, rootView: View, vararg permissions: String, onGranted: () -> Unit) {
    if (FragmentViewModelFactories.hasPermissions(activity, *permissions)) {
        onGranted()
        return
    }
    Snackbar.make(rootView, R.string.msg_permission_required, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.action_settings) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
            )
        }
        .show()
}
