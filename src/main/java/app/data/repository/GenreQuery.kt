package app.data.repository

import android.content.Context
import com.braterio.karaoke.model.local.Genre
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.genreQuery(
    context: Context,
    factory: DbRepositoryFactory,
    id: Long,
    name: String
) {
    val permissions = READ_PERMISSIONS
    val hasAccess = context.hasPermission(*permissions)
    if (!hasAccess) emit(Resource.DataError(null)) else {
        val songs = factory.localDao.queryGenreSongs(id, context)
        if (songs.isEmpty()) emit(Resource.DataError(null)) else {
            // The name comes from the caller, not the query, so the genre keeps whatever label was
            // passed in.
            val genre = Genre(name, id)
            genre.songs.addAll(songs)
            emit(Resource.Success(genre))
        }
    }
}
