package app.data.repository

import android.content.Context
import app.library.SongLoader
import com.braterio.karaoke.model.local.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun MusicRepository.ArtistSearch(context: Context, key: String): Flow<ActionVerification<List<Song>>> = flow {
    val permissions = getPermission()
    if (context.hasPermission(*permissions)) {
        // The key is bound as a parameter inside % wildcards, so it matches any artist containing
        // it; % or _ in the key still act as wildcards.
        songLoader.let { localDataSource ->
            val songList = localDataSource.getSongs(SongLoader.baseProjection(), "artist LIKE ? ", arrayOf("%$key%"))
                .artistSongList(karaPreference)
            // No permission and no match both emit Verification(null).
            if (songList.isNotEmpty()) {
                emit(ActionVerification.ErrorState(songList.toList()))
            } else {
                emit(ActionVerification.Verification(null))
            }
        }
    }else{
        emit(ActionVerification.Verification(null))
    }
}
