/*
 * Adds a recording to the shared media store as an audio entry and reports the outcome through a
 * flow. saveRecordingToMediaStore builds the name, location and column values, inserts one row and
 * emits a single SuccessState with the new URI or a FailureState. saveMusicFile runs it in a cold
 * flow on the IO dispatcher. From Q on the location is a relative path; below Q it is an absolute
 * path inside a public directory that is created when missing.
 */
package app.data.repository

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import state.DataState
import state.FailureState
import state.SuccessState
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Emits exactly once per call, and treats an empty subFolder like a null one.
 */
internal suspend fun FlowCollector<DataState>.saveRecordingToMediaStore(
    context: Context,
    publicFolder: String,
    subFolder: String?,
    songName: String
) {
    val updateTime = Date()

    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp3")

    val timeStamp =
        SimpleDateFormat("dd-MM-yyyy-HH-mm-ss", Locale.US).format(System.currentTimeMillis())
    // Locale.US keeps the timestamp digits ASCII. A songName of "Take" gives "[Recorded]-Take -
    // <timestamp>.mp3", which is the display name on every API level.
    val newSongFileName = "[Recorded]-$songName - $timeStamp.mp3"

    val contentUri: Uri
    val relativePath = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            contentUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)

            // No directory is created on this branch. A publicFolder of "Music" and a subFolder of
            // "Rec" give "Music/Rec".
            if (subFolder.isNullOrEmpty()) publicFolder else "$publicFolder${File.separator}$subFolder"
        }

        else -> {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

            val directory =
                if (subFolder.isNullOrEmpty()) Environment.getExternalStoragePublicDirectory(
                    publicFolder
                ) else File(
                    Environment.getExternalStoragePublicDirectory(
                        publicFolder
                    ), subFolder
                )
            if (!directory.exists())
                directory.mkdirs()

            var dest = File(directory, newSongFileName)
            // Pick the first free "name (n)" variant when the file already exists
            if (File(dest.absolutePath).exists()) {
                val baseName = dest.nameWithoutExtension
                var count = 1
                // Tries "name (1).ext", then "name (2).ext" and so on until a name is free. At
                // Int.MAX_VALUE the last candidate is taken even if it exists, so the loop always
                // ends.
                while (true) {
                    val fileName: String = if (dest.isDirectory) {
                        "$baseName ($count)"
                    } else {
                        "$baseName ($count)." + dest.extension
                    }
                    val candidate = File(dest.parent, fileName)
                    if (!candidate.exists() || count == Int.MAX_VALUE) {
                        dest = candidate
                        break
                    }
                    count++
                }
            }

            // Below Q the chosen free path, not just the folder, becomes the DATA value. It can
            // therefore differ from the display name by the " (n)" suffix.
            dest.absolutePath
        }
    }

    val values = ContentValues().apply {
        put(MediaStore.Audio.Media.DISPLAY_NAME, newSongFileName)
        put(MediaStore.Audio.Media.MIME_TYPE, mimeType)
        // Media store dates are in seconds, so the milliseconds are divided down: 5,250 ms becomes
        // 5.
        put(MediaStore.Audio.Media.DATE_ADDED, updateTime.time / 1000)
        put(MediaStore.Audio.Media.DATE_MODIFIED, updateTime.time / 1000)
        put(MediaStore.Audio.Media.ARTIST, "Sample Studio")
        put(MediaStore.Audio.Media.ALBUM, "Sample Studio")
        put(
            MediaStore.Audio.Media.IS_MUSIC,
            true
        ) // Indicates that this file should be considered music!

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                put(MediaStore.Audio.Media.RELATIVE_PATH, relativePath)
            }

            else -> {
                put(MediaStore.Audio.Media.DATA, relativePath)
            }
        }
    }

    // insert returns null when the provider makes no row, and that case is emitted as
    // FailureState(null).
    val uri = context.contentResolver.insert(contentUri, values)

    if (uri != null) {
        this.emit(SuccessState(uri))
    } else {
        this.emit(FailureState(null))
    }
}

/**
 * Makes the media store entry of a recording of songName under directoryType/karaoke and emits
 * SuccessState with its URI, or FailureState when the media store makes none.
 */
fun LocalSongRepository.saveMusicFile(
    context: Context,
    directoryType: String,
    karaoke: String,
    filePath: String
): Flow<DataState> =
    flow { saveRecordingToMediaStore(context, directoryType, karaoke, filePath) }.flowOn(Dispatchers.IO)
