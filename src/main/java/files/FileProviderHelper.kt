package files

import android.content.Context
import java.io.File

/**
 * Where the app keeps its own files. The karaoke songs' audio lies under data/ in this folder.
 */
object FileProviderHelper {

    /**
     * The app's external files folder, or its internal one when no external storage is mounted.
     */
    @JvmStatic
    fun getBaseDir(context: Context): File = context.getExternalFilesDir(null) ?: context.filesDir
}
