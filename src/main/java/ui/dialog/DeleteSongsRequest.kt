package ui.dialog

import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import com.braterio.karaoke.ui.activity.main.MainViewModel
import state.NotLoadedState
import state.LoadedState

/**
 * MainViewModel.deleteSongs: on API 30 and later the songs waiting in songsToDelete go to the
 * activity (mainState) for one MediaStore delete request; before that each is deleted through the
 * content resolver, and a RecoverableSecurityException goes to the activity to ask for consent.
 */
fun MainViewModel.requestDelete() {
    val songs = ArrayList(songsToDelete)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        mainState.value = LoadedState(songs)
        return
    }
    try {
        for (song in songs) {
            karaokeApp2.contentResolver.delete(
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.songId), null, null
            )
        }
        mainState.value = LoadedState(emptyList<Any>())
    } catch (e: SecurityException) {
        mainState.value = NotLoadedState(e)
    }
}
