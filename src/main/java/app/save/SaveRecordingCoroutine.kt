package app.save

import android.os.Environment
import app.data.repository.saveMusicFile
import state.SuccessState
import com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongViewModel

suspend fun SingKaraSongViewModel.saveRecording(saveRecording: Boolean, filePath: String) {

    // Without a recording there is no entry to make: SuccessState(null) on saveState lets the player
    // prepare, before any storage access.
    if (saveRecording.not()) {
        saveState.value = SuccessState(null)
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
