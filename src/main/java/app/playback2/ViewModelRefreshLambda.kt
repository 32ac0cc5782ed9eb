package app.playback2

import app.data.repository.MusicRepository
import app.data.repository.queueSongsQuery
import com.braterio.karaoke.model.local.Song
import com.braterio.karaoke.ui.activity.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import state.LoadedState
import kotlin.coroutines.Continuation

/**
 * Reads the queue the service plays (the queue table) into the view model: queueItems, the index
 * stored under Key_CurSong and queueLiveData, which carries LoadedState(songs) to the queue list.
 */
class ViewModelRefreshLambda(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.queueUseCase.repository as MusicRepository
        flow<Any> { queueSongsQuery(repository) }.flowOn(repository.ioDispatcher).collect { state ->
            if (state is LoadedState) {
                @Suppress("UNCHECKED_CAST")
                val songs = state.data as List<Song>
                viewModel.queueItems.clear()
                viewModel.queueItems.addAll(songs)
                viewModel.currentIndex = viewModel.karaPreference.getInt2(0, "Key_CurSong")
                viewModel.indexLiveData.value = viewModel.currentIndex
                viewModel.queueLiveData.value = LoadedState(ArrayList(songs))
            }
        }
    }
}
