package app.data.repository

import android.content.Context
import app.library.SongLoader
import com.braterio.karaoke.model.local.Song
import kotlinx.coroutines.flow.FlowCollector
import state.ArtistDismissed
import state.ArtistEvent
import state.ErrorState
import shared.FragmentViewModelFactories

internal suspend fun FlowCollector<ArtistEvent>.searchSongsFlow(
    context: Context,
    dbRepositoryFactory: DbRepositoryFactory,
    searchTerm: String
) {
    if (FragmentViewModelFactories.hasPermissions(context, *FragmentViewModelFactories.requiredPermissions())) {
        // The term is wrapped in % on both sides, so an empty term matches every title.
        val songs = dbRepositoryFactory.localDao.querySongs(
            SongLoader.mediaContentUri(), "title LIKE ? ",
            arrayOf("%${searchTerm}%")
        )
        // No permission and no matches both emit Failure(null), so collectors cannot tell them
        // apart.
        if (songs.isNotEmpty()) {
            this.emit(ErrorState(songs.toList()))
        } else {
            this.emit(ArtistDismissed(null))
        }
    } else {
        this.emit(ArtistDismissed(null))
    }
}
