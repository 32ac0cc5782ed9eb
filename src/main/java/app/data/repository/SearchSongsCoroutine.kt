/*
 * Runs a substring search on kara titles and emits the matches as mapped models. invoke binds the
 * query into a pooled Room statement, reads every returned row into a MidiModelDb with each
 * nullable column checked through isNull, and frees the cursor and statement in finally. Non-empty
 * results go through SongMapper.toModel and are emitted once as SuccessState; otherwise
 * LoadedState(null) is emitted.
 */
package app.data.repository

import androidx.room.RoomSQLiteQuery
import state.LoadedState
import state.SuccessState
import app.db.model.MidiModelDb
import mapper.SongMapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow block that emits the kara rows whose title contains the query, in title order. It emits
 * SuccessState with the mapped models, or LoadedState(null) when no row matches.
 */
class SearchSongsCoroutine(
    private val repository: LocalSongRepository,
    private val query: String?
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        val dao = repository.karaokeRoomDb.karaokeDao()
        // The bound value sits between two % signs, so % and _ typed by the user still act as
        // wildcards: "a_c" matches "abc" and "Arc". SQLite LIKE also ignores ASCII case, so "love"
        // matches "Love Me". NULL titles never match, so the ordering never meets them.
        val statement = RoomSQLiteQuery.acquire(
            "Select * from kara where title like  '%' || ? || '%' order by title asc",
            1
        )
        // A null query makes the whole pattern NULL. LIKE NULL matches no row, so this ends in
        // LoadedState(null).
        if (query == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, query)
        }
        dao.db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(dao.db, statement, false, null)
        val list: ArrayList<MidiModelDb>
        try {
            // Column lookups throw if the table lacks a name; the finally block still closes the
            // cursor and releases the statement, and no state is emitted.
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id")
            val titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title")
            val artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist")
            val lyricsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lyrics")
            val lyricsPreviewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lyrics_preview")
            val distinctLyricsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distinct_lyrics")
            val genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre")
            val dateAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_added")
            val albumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album")
            val descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description")
            val favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite")
            val composerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "composer")
            val createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy")
            val sourceUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceUrl")
            val fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName")
            val durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration")
            val viewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "views")
            val languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language")
            // Sized from cursor.count so the list needs no growth for any number of matches,
            // including zero.
            list = ArrayList(cursor.count)
            // The cursor starts before the first row, so moveToNext visits every row from the
            // first; an empty cursor skips the loop.
            while (cursor.moveToNext()) {
                val id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                val title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                val artist = if (cursor.isNull(artistIndex)) null else cursor.getString(artistIndex)
                val lyrics = if (cursor.isNull(lyricsIndex)) null else cursor.getString(lyricsIndex)
                val lyricsPreview =
                    if (cursor.isNull(lyricsPreviewIndex)) null else cursor.getString(lyricsPreviewIndex)
                val distinctLyrics =
                    if (cursor.isNull(distinctLyricsIndex)) null else cursor.getString(distinctLyricsIndex)
                val genre = if (cursor.isNull(genreIndex)) null else cursor.getString(genreIndex)
                val dateAdded = if (cursor.isNull(dateAddedIndex)) null else cursor.getString(dateAddedIndex)
                val album = if (cursor.isNull(albumIndex)) null else cursor.getString(albumIndex)
                val description =
                    if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                // favorite is stored as an integer flag
                val favoriteValue = if (cursor.isNull(favoriteIndex)) null else cursor.getInt(favoriteIndex)
                // Any nonzero stored value maps to true, 0 to false and NULL to null; a stored 2
                // becomes true.
                val favorite = if (favoriteValue == null) null else favoriteValue != 0
                val composer = if (cursor.isNull(composerIndex)) null else cursor.getString(composerIndex)
                val createdBy = if (cursor.isNull(createdByIndex)) null else cursor.getString(createdByIndex)
                val sourceUrl = if (cursor.isNull(sourceUrlIndex)) null else cursor.getString(sourceUrlIndex)
                val fileName = if (cursor.isNull(fileNameIndex)) null else cursor.getString(fileNameIndex)
                // duration is read as text and views as an Int, each keeping NULL as null.
                val duration = if (cursor.isNull(durationIndex)) null else cursor.getString(durationIndex)
                val views = if (cursor.isNull(viewsIndex)) null else cursor.getInt(viewsIndex)
                val language = if (cursor.isNull(languageIndex)) null else cursor.getString(languageIndex)
                list.add(
                    MidiModelDb(
                        id, title, artist, lyrics, lyricsPreview, distinctLyrics, genre, dateAdded, album,
                        description, favorite, composer, createdBy, sourceUrl, fileName, duration, views,
                        language
                    )
                )
            }
        } finally {
            // The cursor is closed and the statement returned to Room's pool before emitting, so
            // the collector never holds them.
            cursor.close()
            statement.release()
        }
        // An empty result gives the same LoadedState(null) as a null query, so callers cannot tell
        // the two apart.
        if (list.isNotEmpty()) {
            // flatMap over one-element lists gives one model per entity, in the same title order
            // as the rows.
            val models = list.flatMap { entity -> arrayListOf(SongMapper.toModel(entity)) }
            collector.emit(SuccessState(models))
            return
        }
        // Reached when the loop added no rows.
        collector.emit(LoadedState(null))
    }
}
