package app.save

import com.abnteam.karaokeofflinesinglyrics.R
import app.data.repository.saveId3tagToAudioFile
import state.NotLoadedState
import com.braterio.karaoke.app.util.UriResolver
import com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongViewModel

suspend fun SingKaraSongViewModel.saveLocalSong() {
    // Save the ID3 tag only when the song resolves to a file path
    val directoryPath = songUri?.let { UriResolver.getPath(app, it) }
    // Without a usable path no tag is written, and NotLoadedState(null) is emitted on songState
    // instead.
    if (!directoryPath.isNullOrEmpty()) {
        val songUseCase = songUseCase
        val saveId3Tag =
            songUseCase.repository
                .saveId3tagToAudioFile(
                    filePath = directoryPath,
                    appName = app.getString(R.string.app_name)
                )
        saveId3Tag.collect(SingKaraSongStateCollector(this, 1))

    } else {
        songState.value = NotLoadedState(null)
    }
}
