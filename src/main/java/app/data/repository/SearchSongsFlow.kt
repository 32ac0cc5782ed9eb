package app.data.repository

import android.content.Context
import app.library.SongLoader
import com.braterio.karaoke.model.local.Song
import kotlinx.coroutines.flow.FlowCollector
import state.State
import utils.Utils

internal suspend fun FlowCollector<State<List<Song>>>.searchSongsFlow(
    context: Context,
    dbRepositoryFactory: DbRepositoryFactory,
    searchTerm: String
) {
    if (Utils.hasPermissions(context, *Utils.getPermissions())) {
        // The term is wrapped in % on both sides, so an empty term matches every title.
        val songs = dbRepositoryFactory.localDao.querySongs(
            SongLoader.mediaContentUri(), "title LIKE ? ",
            arrayOf("%${searchTerm}%")
        )
        // No permission and no matches both emit Failure(null), so collectors cannot tell them
        // apart.
        if (songs.isNotEmpty()) {
            this.emit(State.Success(th.p_2.B0(songs)))
        } else {
            this.emit(State.Failure(null))
        }
    } else {
        this.emit(State.Failure(null))
    }
}
