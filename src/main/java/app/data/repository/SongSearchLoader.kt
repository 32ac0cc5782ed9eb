/*
 * Finds songs in the kara table whose album, artist or genre equals a given text, with mode
 * choosing the column, and sends them to a FlowCollector inside a KaraCateModel. The text is bound
 * as a statement argument, the cursor is read into MidiModelDb rows, and the cursor and statement
 * are released before any mapping. The rows are then mapped one to one through SongMapper into the
 * model's entries. No ordering or grouping is applied, so entries follow whatever order the query
 * returns.
 */
package app.data.repository

import mapper.SongMapper
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import state.NotLoadedState
import state.LoadedState
import app.db.model.MidiModelDb
import app.karaoke.model.KaraCateModel
import app.karaoke.model.MidiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * mode picks the column and query is the text it must equal; both are fixed for the loader's life,
 * so every invoke repeats the same search.
 */
class SongSearchLoader(
    private val mode: Int,
    private val repository: LocalSongRepository,
    private val query: String
) {
    /**
     * Emits exactly one value: LoadedState holding a KaraCateModel named after query when at least
     * one row matches, otherwise NotLoadedState(null). Any mode other than 0 or 1 searches by
     * genre.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        // compute sql once based on incoming mode (0 = album, 1 = artist, others genre)
        val sql = when (mode) {
            // Mode 0 matches album and mode 1 matches artist, while any other value such as 2 or
            // -1 falls to genre; with no ORDER BY the row order is left to SQLite.
            0 -> "Select * from kara where album = ?"
            1 -> "Select * from kara where artist = ?"
            else -> "Select * from kara where genre = ?"
        }
        val statementParams =
            query
        val bridge = repository.karaokeRoomDb.karaokeDao()
        val dbBase = bridge.db
        // One bind argument for the single ? placeholder; the pooled statement is released in the
        // finally block.
        val roomClearStatement = RoomSQLiteQuery.acquire(sql, 1)

        if (statementParams == null) {
            roomClearStatement.bindNull(1)
        } else {
            // The text is bound at index 1 and not spliced into the SQL, and because the match
            // uses = a % or _ in it is compared literally.
            roomClearStatement.bindString(1, statementParams)
        }

        // Throws when called inside a suspending Room transaction, because the query that follows
        // blocks the thread.
        dbBase.assertNotSuspendingTransaction()

        // runs the query and returns its Cursor
        val cursor = query(dbBase, roomClearStatement, false, null)

        val songList: java.util.ArrayList<MidiModelDb>
        // A failing column lookup or read still closes the cursor and releases the statement; the
        // exception then leaves invoke with nothing emitted.
        try {
            // resolve the column indices
            val colId = getColumnIndexOrThrow(cursor, "_id")
            // Each lookup throws for a missing column, so all eighteen names must be present in
            // the result.
            val colTitle = getColumnIndexOrThrow(cursor, "title")
            val colArtist = getColumnIndexOrThrow(cursor, "artist")
            val colLyrics = getColumnIndexOrThrow(cursor, "lyrics")
            val colLyricsPreview = getColumnIndexOrThrow(cursor, "lyrics_preview")
            val colDistinctLyrics = getColumnIndexOrThrow(cursor, "distinct_lyrics")
            val colGenre = getColumnIndexOrThrow(cursor, "genre")
            val colDateAdded = getColumnIndexOrThrow(cursor, "date_added")
            val colAlbum = getColumnIndexOrThrow(cursor, "album")
            val colDescription = getColumnIndexOrThrow(cursor, "description")
            val colFavorite = getColumnIndexOrThrow(cursor, "favorite")
            val colComposer = getColumnIndexOrThrow(cursor, "composer")
            val colCreatedBy = getColumnIndexOrThrow(cursor, "createdBy")
            val colSourceUrl = getColumnIndexOrThrow(cursor, "sourceUrl")
            val colFileName = getColumnIndexOrThrow(cursor, "fileName")
            val colDuration = getColumnIndexOrThrow(cursor, "duration")
            val colViews = getColumnIndexOrThrow(cursor, "views")
            val colLanguage = getColumnIndexOrThrow(cursor, "language")

            // Presized to the row count so adding rows never regrows the list; zero rows leave it
            // empty and lead to NotLoadedState.
            songList = java.util.ArrayList<MidiModelDb>(cursor.count)

            // Reads each matching row once; a search with no match skips the loop entirely.
            while (cursor.moveToNext()) {
                // isNull is checked first so a NULL _id becomes null and not the 0 that getLong
                // would give.
                val nullableId = if (cursor.isNull(colId)) null else cursor.getLong(colId)
                val nullableTitle = if (cursor.isNull(colTitle)) null else cursor.getString(colTitle)
                val nullableArtist = if (cursor.isNull(colArtist)) null else cursor.getString(colArtist)
                val nullableLyrics = if (cursor.isNull(colLyrics)) null else cursor.getString(colLyrics)
                val nullableLyricsPreview = if (cursor.isNull(colLyricsPreview)) null else cursor.getString(colLyricsPreview)
                val nullableDistinctLyrics = if (cursor.isNull(colDistinctLyrics)) null else cursor.getString(colDistinctLyrics)
                val nullableGenre = if (cursor.isNull(colGenre)) null else cursor.getString(colGenre)
                val nullableDateAdded = if (cursor.isNull(colDateAdded)) null else cursor.getString(colDateAdded)
                val nullableAlbum = if (cursor.isNull(colAlbum)) null else cursor.getString(colAlbum)
                val nullableDescription = if (cursor.isNull(colDescription)) null else cursor.getString(colDescription)
                // Nonzero integers give true, 0 gives false and NULL stays null; a stored 1, for
                // example, becomes favorite = true.
                val nullableFavorite = if (cursor.isNull(colFavorite)) null else (cursor.getInt(colFavorite) != 0)
                val nullableComposer = if (cursor.isNull(colComposer)) null else cursor.getString(colComposer)
                val nullableCreatedBy = if (cursor.isNull(colCreatedBy)) null else cursor.getString(colCreatedBy)
                val nullableSourceUrl = if (cursor.isNull(colSourceUrl)) null else cursor.getString(colSourceUrl)
                val nullableFileName = if (cursor.isNull(colFileName)) null else cursor.getString(colFileName)
                val nullableDuration = if (cursor.isNull(colDuration)) null else cursor.getString(colDuration)
                val nullableViews = if (cursor.isNull(colViews)) null else cursor.getInt(colViews)
                val nullableLanguage = if (cursor.isNull(colLanguage)) null else cursor.getString(colLanguage)

                val midiModelDb = MidiModelDb(
                    _id = nullableId,
                    title = nullableTitle,
                    artist = nullableArtist,
                    lyrics = nullableLyrics,
                    lyricsPreview = nullableLyricsPreview,
                    distinctLyrics = nullableDistinctLyrics,
                    genre = nullableGenre,
                    dateAdded = nullableDateAdded,
                    album = nullableAlbum,
                    description = nullableDescription,
                    favorite = nullableFavorite,
                    composer = nullableComposer,
                    createdBy = nullableCreatedBy,
                    sourceUrl = nullableSourceUrl,
                    fileName = nullableFileName,
                    duration = nullableDuration,
                    views = nullableViews,
                    language = nullableLanguage
                )

                songList.add(midiModelDb)
            }
        } finally {
            // Runs on success and on failure, so a thrown read never leaves the cursor or the
            // pooled statement open.
            cursor.close()
            roomClearStatement.release()
        }

        // Named after the search text, but only sent when at least one row matched.
        val karaCate = KaraCateModel(query)

        if (songList.isNotEmpty()) {
            // map each MidiModelDb -> MidiModel and collect
            val mapped = java.util.ArrayList<MidiModel>()
            // Each row becomes exactly one MidiModel appended in cursor order, so entries ends
            // with as many items as matching rows.
            for (item in songList) {
                val songsTemp = java.util.ArrayList<MidiModel>()
                val mappedItem = SongMapper.toModel(item)
                songsTemp.add(mappedItem)
                mapped.addAll(songsTemp)
            }
            karaCate.entries.addAll(mapped)
            // For example, an artist search matching three rows emits one LoadedState whose
            // KaraCateModel holds three entries.
            flowCollector.emit(LoadedState(karaCate))
        } else {
            // With no match the collector gets NotLoadedState with null, not an empty
            // KaraCateModel.
            flowCollector.emit(NotLoadedState(null))
        }
    }
}
