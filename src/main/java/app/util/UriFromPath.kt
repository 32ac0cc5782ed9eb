package app.util

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * The media store's content URI of the audio file at path, found by its DATA column; the file's own
 * URI when the media store has no row for it.
 */
fun Context.uriFromPath(path: String): Uri {
    val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    contentResolver.query(
        collection, arrayOf(MediaStore.Audio.Media._ID), MediaStore.Audio.Media.DATA + " = ?", arrayOf(path), null
    )?.use { cursor ->
        if (cursor.moveToFirst()) return ContentUris.withAppendedId(collection, cursor.getLong(0))
    }
    return Uri.fromFile(File(path))
}
