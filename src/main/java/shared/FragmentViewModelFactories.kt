package shared

import android.Manifest
import android.content.Context
import utils.hasPermissions

/**
 * The permissions the app asks for, by Android version, and the check whether they are granted
 * (utils/Permissions.kt).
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

    /** What the app needs to read the music on this Android version. */
    @JvmStatic
    fun requiredPermissions(): Array<String> = utils.requiredPermissions()

    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean = context.hasPermissions(*permissions)
}
