/*
 * Finds MediaStore songs whose path contains the Music directory followed by a given location. It
 * emits them as LoadedState, or NotLoadedState(null) when nothing matches, and it does no
 * permission check first.
 */
package app.data.repository

import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore.Audio.AudioColumns
import app.library.SongLoader
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import state.NotLoadedState
import state.LoadedState

internal suspend fun FlowCollector<Any>.folderSongsQuery(factory: DbRepositoryFactory, location: String) {

    // From Android Q the RELATIVE_PATH column is matched. Before that, DATA holds the absolute
    // path.
    val selection: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        AudioColumns.RELATIVE_PATH + " LIKE ? "
    } else AudioColumns.DATA + " LIKE ? "

    // A location of "Rock" gives "%Music/Rock%". Wildcards on both sides match both path forms,
    // and also match folders such as "Rock2".
    val path = StringBuilder("%")
        .append(Environment.DIRECTORY_MUSIC)
        .append(File.separator).append(location).append("%").toString()

    val dao = factory.localDao
    val uri: Uri = SongLoader.mediaContentUri()
    // The pattern is bound to the "?" placeholder rather than joined into the SQL.
    val songs = dao.querySongs(uri, selection, arrayOf(path))
    if (songs.isNotEmpty()) emit(LoadedState(songs.toList())) else {
        emit(NotLoadedState(null))
    }
}
