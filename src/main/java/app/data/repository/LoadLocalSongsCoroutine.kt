package app.data.repository

import android.content.Context
import state.FailureState
import state.SuccessState
import app.util.SongScanner
import kotlinx.coroutines.flow.FlowCollector

class LoadLocalSongsCoroutine(
    private val context: Context,
    private val directories: List<String>,
    private val repository: MusicRepository
) : suspend (FlowCollector<Any>) -> Unit {

    /**
     * Only a SecurityException becomes FailureState. Any other exception from the scan propagates to
     * the flow's collector.
     */
    override suspend fun invoke(collector: FlowCollector<Any>) {
        try {
            collector.emit(SuccessState(SongScanner.loadSongs(context, directories, repository.appDatabase.songDao())))
        } catch (e: SecurityException) {
            collector.emit(FailureState(e))
        }
    }
}
