package app.save

import android.os.Environment
import com.braterio.karaoke.app.state.ErrorState
import com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongViewModel

suspend fun SingKaraSongViewModel.saveRecording(saveRecording: Boolean, filePath: String) {

    // Declining to save still emits ErrorState(null) on lyricsState and returns before any storage
    // access.
    if (saveRecording.not()) {
        lyricsState.j(ErrorState(null))
        return
    }

    // The recording is saved under the public Music directory with the "Karaoke-Recorded" label.
    val result =
        useCase.repository.saveMusicFile(
            context = app,
            directoryType = Environment.DIRECTORY_MUSIC,
            karaoke = "Karaoke-Recorded",
            filePath = filePath
        )
    // Each emitted result goes to the collector, and this call suspends while collecting.
    result.collect(SingKaraSongStateCollector(this, 0))

}
