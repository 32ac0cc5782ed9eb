package app.data.repository

import android.content.Context
import app.data.result.ErrorState
import app.data.result.SuccessState
import app.util.SongScanner
import kotlinx.coroutines.flow.FlowCollector

class LoadLocalSongsCoroutine(
    private val context: Context,
    private val directories: List<String>,
    private val repository: MusicRepository
) : suspend (FlowCollector<Any>) -> Unit {

    /**
     * Only a SecurityException becomes ErrorState. Any other exception from the scan propagates to
     * the flow's collector.
     */
    override suspend fun invoke(collector: FlowCollector<Any>) {
        try {
            collector.emit(SuccessState(SongScanner.loadSongs(context, directories, repository.database.songDao())))
        } catch (e: SecurityException) {
            collector.emit(ErrorState(e))
        }
    }
}
