/*
 * Looks up the play-queue row whose path equals the given path and reports it as one flow
 * emission. invoke binds the path into a pooled Room statement, runs a blocking read, copies the
 * first row into a QueueModelDb, and frees the cursor and statement before anything is emitted.
 * The entity is then converted by dataMapper.songFromQueue and sent as SuccessState, or
 * LoadedState(null) is sent when no row matched. If a column lookup or read throws, the exception
 * leaves invoke with nothing emitted.
 */
package app.data.repository

import androidx.room.RoomSQLiteQuery
import state.LoadedState
import state.SuccessState
import app.data.db.ModelBuilder
import app.db.QueueModelDb
import com.braterio.karaoke.model.local.Song
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow block that looks up one QueueModelDb row by exact path. It emits the Song mapped by
 * fromQueueEntity, or LoadedState(null) when no row matches.
 */
class FindQueueItemByPathCoroutine(
    private val repository: MusicRepository,
    private val path: String?
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        // Only the DAO's db handle is used; the query text below is what runs.
        val dao = repository.appDatabase.queueDao()
        // Compares with =, so a bound NULL path matches no row and always ends in
        // LoadedState(null).
        val statement = RoomSQLiteQuery.acquire("Select * from QueueModelDb where path =?", 1)
        // acquire was given one argument slot, so position 1 is the only binding.
        if (path == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, path)
        }
        // Room's suspending-transaction check runs before the cursor is opened.
        dao.db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(dao.db, statement, false, null)
        val entity: QueueModelDb?
        try {
            // Each lookup throws if the result lacks that column; being inside try, the cursor and
            // statement are still freed.
            val songIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songId")
            val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path")
            val durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration")
            val albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId")
            val artistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artistId")
            val albumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumName")
            val artistNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artistName")
            val musicSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicSource")
            val thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb")
            val dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified")
            val yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year")
            val trackNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trackNumber")
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            // Only the first row is read; other queue rows with the same path are ignored.
            if (cursor.moveToFirst()) {
                // Numeric columns are read without null checks, while text columns go through
                // isNull so SQL NULL becomes a Kotlin null.
                val songId = cursor.getLong(songIdIndex)
                val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                val songPath = if (cursor.isNull(pathIndex)) null else cursor.getString(pathIndex)
                val duration = cursor.getLong(durationIndex)
                val albumId = cursor.getLong(albumIdIndex)
                val artistId = cursor.getLong(artistIdIndex)
                val albumName = if (cursor.isNull(albumNameIndex)) null else cursor.getString(albumNameIndex)
                val artistName = if (cursor.isNull(artistNameIndex)) null else cursor.getString(artistNameIndex)
                val musicSource = ModelBuilder.stringToSource(cursor.getString(musicSourceIndex))
                val thumb = if (cursor.isNull(thumbIndex)) null else cursor.getString(thumbIndex)
                val dateModified = cursor.getLong(dateModifiedIndex)
                val year = cursor.getInt(yearIndex)
                val trackNumber = cursor.getInt(trackNumberIndex)
                entity = QueueModelDb(
                    songId, name, songPath, duration, albumId, artistId, albumName, artistName,
                    musicSource, thumb, dateModified, year, trackNumber
                )
                // id is not a constructor argument, so it is set on the built entity afterwards; a
                // NULL id leaves cachedId null.
                entity.cachedId = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
            } else {
                entity = null
            }
        } finally {
            // Both are freed before emitting, so a slow collector never holds them; release
            // returns the statement to Room's shared pool, so it must not be touched after this.
            cursor.close()
            statement.release()
        }
        if (entity == null) {
            collector.emit(LoadedState(null))
            return
        }
        val song: Song = repository.dataMapper.songFromQueue(entity)
        collector.emit(SuccessState(song))
    }
}
