package app.data.repository

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.data.db.SongDao
import app.data.result.ErrorState
import app.data.result.SuccessState
import app.db.SongModelDb
import com.braterio.karaoke.model.local.Song
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow block that looks up one SongModelDb row by exact path. It emits the mapped Song, or
 * ErrorState(null) when no row matches.
 */
class FindSongByPathCoroutine(
    private val repository: MusicRepository,
    private val path: String?
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        val dao = repository.database.songDao()
        // Compares with =, so a bound NULL path never equals any row and always ends in
        // ErrorState(null).
        val statement = RoomSQLiteQuery.acquire("Select * from SongModelDb where path =?", 1)
        if (path == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, path)
        }
        dao.db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(dao.db, statement, false, null)
        val entity: SongModelDb?
        try {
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
            // Only the first row is read. The query has no ORDER BY, so if several rows share a
            // path, which one is used is not fixed.
            if (cursor.moveToFirst()) {
                // songId, duration, album and artist ids, dateModified, year and trackNumber are
                // read without a null check, unlike the text columns.
                val songId = cursor.getLong(songIdIndex)
                val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                val songPath = if (cursor.isNull(pathIndex)) null else cursor.getString(pathIndex)
                val duration = cursor.getLong(durationIndex)
                val albumId = cursor.getLong(albumIdIndex)
                val artistId = cursor.getLong(artistIdIndex)
                val albumName = if (cursor.isNull(albumNameIndex)) null else cursor.getString(albumNameIndex)
                val artistName = if (cursor.isNull(artistNameIndex)) null else cursor.getString(artistNameIndex)
                // The musicSource text is passed to SongDao.toMusicSource with no null check.
                val musicSource = SongDao.toMusicSource(cursor.getString(musicSourceIndex))
                val thumb = if (cursor.isNull(thumbIndex)) null else cursor.getString(thumbIndex)
                val dateModified = cursor.getLong(dateModifiedIndex)
                val year = cursor.getInt(yearIndex)
                val trackNumber = cursor.getInt(trackNumberIndex)
                entity = SongModelDb(
                    songId, name, songPath, duration, albumId, artistId, albumName, artistName,
                    musicSource, thumb, dateModified, year, trackNumber
                )
                // id is not a constructor argument, so it is set after construction. A NULL id
                // stays null.
                entity.id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
            } else {
                entity = null
            }
        } finally {
            // Runs on every path, including a missing column, so the cursor is closed and the
            // statement released.
            cursor.close()
            statement.release()
        }
        // No matching row reaches here as null and is reported as ErrorState(null).
        if (entity == null) {
            collector.emit(ErrorState(null))
            return
        }
        val song: Song = repository.mapper.fromSongEntity(entity)
        collector.emit(SuccessState(song))
    }
}
