package setas

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import com.braterio.karaoke.model.local.Song

/**
 * What the set-as sheet's rows do (R.array.set_as): make the song the ringtone (row 0), the alarm
 * sound (1) or the notification sound (2). Without the permission to write system settings it
 * opens the screen that grants it instead.
 */
object SetAs {

    private val TYPES = intArrayOf(RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_ALARM, RingtoneManager.TYPE_NOTIFICATION)

    @JvmStatic
    fun setAs(context: Context, song: Song, row: Int): Boolean {
        if (!Settings.System.canWrite(context)) {
            context.startActivity(
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName))
            )
            return false
        }
        val songUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.songId)
        RingtoneManager.setActualDefaultRingtoneUri(context, TYPES[row], songUri)
        return true
    }
}
