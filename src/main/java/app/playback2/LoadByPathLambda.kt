package app.playback2

import app.data.repository.FindQueueItemByPathCoroutine
import app.data.repository.MusicRepository
import com.braterio.karaoke.model.local.Song
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import state.NotLoadedState
import state.LoadedState
import state.SuccessState
import kotlin.coroutines.Continuation

/**
 * Loads the song now playing, found by its path among the queued songs, into the view model's
 * current-song state: LoadedState(song), marked loved when the favourites hold the same path, or
 * NotLoadedState(null) when no queued song has that path.
 */
class LoadByPathLambda(
    private val viewModel: PlaybackViewModel,
    private val path: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.queueUseCase.repository as MusicRepository
        flow(FindQueueItemByPathCoroutine(repository, path)).flowOn(repository.ioDispatcher).collect { state ->
            if (state is SuccessState) {
                val song = state.data as Song
                viewModel.songUseCase.loadByQuery(path).collect { favorite ->
                    if (favorite is SuccessState) song.loved = true
                }
                viewModel.queueStateLiveData.value = LoadedState(song)
            } else {
                viewModel.queueStateLiveData.value = NotLoadedState(null)
            }
        }
    }
}
