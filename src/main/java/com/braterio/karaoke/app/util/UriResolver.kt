package com.braterio.karaoke.app.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * The file behind a media store URI.
 */
object UriResolver {

    /**
     * The file path the media store keeps for uri (its DATA column), or null when it has none.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        }
}
