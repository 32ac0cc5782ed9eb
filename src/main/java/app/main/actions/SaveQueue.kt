/*
 * Runs LoadLocalSongsCoroutine over paths on the repository's IO dispatcher, while each emitted
 * value is written to mainState in the collector's own context.
 */
package app.main.actions

import app.data.repository.LoadLocalSongsCoroutine
import app.data.repository.MusicRepository
import com.braterio.karaoke.ui.activity.main.MainViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun MainViewModel.saveQueue() {
    val repository = songUseCase.repository as MusicRepository
    val worker = flow(
        LoadLocalSongsCoroutine(karaokeApp, paths, repository)
    ).flowOn(repository.ioDispatcher)

    worker.collect { mainState.value = it }
}
