/*
 * Finds the library song row whose path equals the given path and reports it as one flow emission.
 * The path is bound into a pooled Room statement, the query runs as a blocking read, and the first
 * row becomes a SongModelDb whose id is stored afterwards in cachedId. The cursor and statement
 * are closed and released in finally, then the entity is converted with dataMapper.songFromModel
 * and emitted as SuccessState.
 */
package app.data.repository

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.db.SongDao
import state.LoadedState
import state.SuccessState
import app.db.SongModelDb
import com.braterio.karaoke.model.local.Song
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow block that looks up one SongModelDb row by exact path. It emits the mapped Song, or
 * LoadedState(null) when no row matches.
 */
class FindSongByPathCoroutine(
    private val repository: MusicRepository,
    private val path: String?
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        val dao = repository.appDatabase.songDao()
        // Compares with =, so a bound NULL path never equals any row and always ends in
        // LoadedState(null).
        val statement = RoomSQLiteQuery.acquire("Select * from SongModelDb where path =?", 1)
        // The statement has exactly one argument slot, so position 1 is the only binding.
        if (path == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, path)
        }
        dao.db.assertNotSuspendingTransaction()
        val cursor = query(dao.db, statement, false, null)
        val entity: SongModelDb?
        try {
            // A missing column makes getColumnIndexOrThrow throw; finally still frees the cursor
            // and statement, and the flow fails without any emission.
            val songIdIndex = getColumnIndexOrThrow(cursor, "songId")
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val pathIndex = getColumnIndexOrThrow(cursor, "path")
            val durationIndex = getColumnIndexOrThrow(cursor, "duration")
            val albumIdIndex = getColumnIndexOrThrow(cursor, "albumId")
            val artistIdIndex = getColumnIndexOrThrow(cursor, "artistId")
            val albumNameIndex = getColumnIndexOrThrow(cursor, "albumName")
            val artistNameIndex = getColumnIndexOrThrow(cursor, "artistName")
            val musicSourceIndex = getColumnIndexOrThrow(cursor, "musicSource")
            val thumbIndex = getColumnIndexOrThrow(cursor, "thumb")
            val dateModifiedIndex = getColumnIndexOrThrow(cursor, "dateModified")
            val yearIndex = getColumnIndexOrThrow(cursor, "year")
            val trackNumberIndex = getColumnIndexOrThrow(cursor, "trackNumber")
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            // moveToFirst reads at most one row; with duplicate paths the row kept is whichever
            // SQLite returns first, since the query has no ORDER BY.
            if (cursor.moveToFirst()) {
                val songId = cursor.getLong(songIdIndex)
                val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                val songPath = if (cursor.isNull(pathIndex)) null else cursor.getString(pathIndex)
                val duration = cursor.getLong(durationIndex)
                val albumId = cursor.getLong(albumIdIndex)
                val artistId = cursor.getLong(artistIdIndex)
                val albumName = if (cursor.isNull(albumNameIndex)) null else cursor.getString(albumNameIndex)
                val artistName = if (cursor.isNull(artistNameIndex)) null else cursor.getString(artistNameIndex)
                // musicSource is converted from its raw text by SongDao.toMusicSource, without the
                // isNull guard the other text columns get.
                val musicSource = SongDao.toMusicSource(cursor.getString(musicSourceIndex))
                val thumb = if (cursor.isNull(thumbIndex)) null else cursor.getString(thumbIndex)
                val dateModified = cursor.getLong(dateModifiedIndex)
                val year = cursor.getInt(yearIndex)
                val trackNumber = cursor.getInt(trackNumberIndex)
                entity = SongModelDb(
                    songId, name, songPath, duration, albumId, artistId, albumName, artistName,
                    musicSource, thumb, dateModified, year, trackNumber
                )
                // cachedId is filled after construction because id is not a constructor parameter;
                // a NULL id stays null.
                entity.cachedId = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
            } else {
                entity = null
            }
        } finally {
            cursor.close()
            // Releasing returns the statement to Room's pool, so it comes only after the cursor is
            // closed.
            statement.release()
        }
        // No matching row reaches here as null and is reported as LoadedState(null).
        if (entity == null) {
            collector.emit(LoadedState(null))
            return
        }
        // Mapping runs only after the database resources are released.
        val song: Song = repository.dataMapper.songFromModel(entity)
        collector.emit(SuccessState(song))
    }
}
