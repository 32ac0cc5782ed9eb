@file:JvmName("AudioPermissions")

package previewbase

import android.os.Build
import shared.FragmentViewModelFactories

/**
 * What singing with a recording needs on this API level: reading the songs and the microphone.
 */
fun audioPermissions(): Array<String> = when {
    Build.VERSION.SDK_INT < 29 -> FragmentViewModelFactories.singPermissionsBelowQ
    Build.VERSION.SDK_INT < 33 -> FragmentViewModelFactories.singPermissionsBelowT
    else -> arrayOf("android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO")
}
