package shared

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * The permissions the app asks for, by Android version, and the check whether they are granted.
 */
object FragmentViewModelFactories {

    /** Storage permissions below Android 10. */
    @JvmField
    val permissionsBelowQ = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Storage permission from Android 10 to 12. */
    @JvmField
    val permissionsBelowT = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /** Singing also records the microphone. */
    @JvmField
    val singPermissionsBelowQ = permissionsBelowQ + Manifest.permission.RECORD_AUDIO

    @JvmField
    val singPermissionsBelowT = permissionsBelowT + Manifest.permission.RECORD_AUDIO

    /** What the launch flow needs before the main screen: reading the music, and notifications from 13. */
    @JvmStatic
    fun requiredPermissions(): Array<String> = when {
        Build.VERSION.SDK_INT < 29 -> permissionsBelowQ
        Build.VERSION.SDK_INT < 33 -> permissionsBelowT
        else -> arrayOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
    }

    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
