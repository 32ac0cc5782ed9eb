package app.save

import com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started once the song is loaded: makes the media store entry the recording is written into
 * (when recording), then lets the player prepare. completion is the continuation the compiled form
 * takes, always null where it is launched.
 */
class SongProcessJob(
    private val recording: Boolean,
    private val viewModel: SingKaraSongViewModel,
    private val songName: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveRecording(recording, songName)
    }
}
