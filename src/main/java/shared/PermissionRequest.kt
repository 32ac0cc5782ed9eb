package shared

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.abnteam.karaokeofflinesinglyrics.R
import com.google.android.material.snackbar.Snackbar

/**
 * Runs onGranted when every permission is granted. Otherwise a snackbar on rootView, above anchor so
 * that the screen's buttons stay reachable, names what was refused and offers the app's settings
 * page through openSettings: the screen's settings launcher, whose result carries the screen's flow on.
 */
fun askPermissions(
    activity: FragmentActivity,
    rootView: View,
    vararg permissions: String,
    anchor: View,
    openSettings: () -> Unit,
    onGranted: () -> Unit
) {
    if (FragmentViewModelFactories.hasPermissions(activity, *permissions)) {
        onGranted()
        return
    }
    val refused = permissions.filterNot { FragmentViewModelFactories.hasPermissions(activity, it) }
        .map {
            when (it) {
                Manifest.permission.RECORD_AUDIO -> activity.getString(R.string.permission_microphone)
                Manifest.permission.POST_NOTIFICATIONS -> activity.getString(R.string.permission_notifications)
                else -> activity.getString(R.string.permission_music)
            }
        }
        .distinct()
        .reduce { named, next -> activity.getString(R.string.permission_list, named, next) }
    Snackbar.make(rootView, activity.getString(R.string.msg_permission_required, refused), Snackbar.LENGTH_INDEFINITE)
        .setAnchorView(anchor)
        .setAction(R.string.action_settings) { openSettings() }
        .show()
}
