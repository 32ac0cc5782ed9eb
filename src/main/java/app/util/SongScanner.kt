package app.util

import android.content.Context
import android.media.MediaScannerConnection
import app.data.db.SongDao
import app.library.SongLoader
import com.braterio.karaoke.model.local.Song
import java.io.File
import music.MusicSource

/**
 * The library scan (MainViewModel.refreshSongs, run after the user allowed a delete).
 */
object SongScanner {

    /**
     * Asks the media scanner to scan the given paths again, drops the favourites (music.db's
     * SongModelDb rows) whose local file is gone, and returns the media store's songs. Reading the
     * media store without the storage permission throws SecurityException.
     */
    @JvmStatic
    fun loadSongs(context: Context, paths: List<String>, songDao: SongDao): List<Song> {
        if (paths.isNotEmpty()) {
            MediaScannerConnection.scanFile(context, paths.toTypedArray(), null, null)
        }
        for (favourite in songDao.getAllSongs()) {
            val path = favourite.path
            if (favourite.musicSource == MusicSource.Local && (path == null || !File(path).exists())) {
                songDao.deleteSong(favourite)
            }
        }
        return SongLoader(context).querySongs(SongLoader.mediaContentUri(), "is_music=1 AND title != ''", null)
    }
}
