/*
 * Reads every row of the kara table, sorted by title, turns each cursor row into a MidiModelDb,
 * and builds one SongLists sent to the caller's FlowCollector. The statement and cursor are
 * acquired, read to the end and released before any mapping starts, so everything after the try
 * block works on a plain in-memory list. That list is mapped with SongMapper, grouped three ways
 * through repository.groupSongsByKey, and filtered into a favorites playlist before LoadedState is
 * sent.
 */
package app.data.repository

import mapper.SongMapper
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import state.NotLoadedState
import state.LoadedState
import app.db.model.MidiModelDb
import app.karaoke.model.MidiModel
import app.karaoke.model.SongLists
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds only the repository: its karaokeRoomDb supplies the database and its groupSongsByKey
 * builds the grouped entries, and each invoke reruns the full query.
 */
class AllSongsLoader (
    private val repository: LocalSongRepository
) {
    /**
     * Emits LoadedState(songLists) when the table has rows and NotLoadedState(null) when it is
     * empty.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        // every song, ordered by title
        val sql = "Select * from kara where 1 = 1 order by title asc"

        // The DAO serves only to reach its database; the SQL below runs directly on that database,
        // not through a DAO method.
        val bridge = repository.karaokeRoomDb.karaokeDao()
        val dbBase = bridge.db
        // Zero bind arguments because the SQL has no placeholders; the pooled statement must be
        // released in the finally block below.
        val roomClearStatement = RoomSQLiteQuery.acquire(sql, 0)

        // Throws if reached inside a suspending Room transaction, because the query that follows
        // blocks the calling thread.
        dbBase.assertNotSuspendingTransaction()

        // runs the query and returns its Cursor
        val cursor = query(dbBase, roomClearStatement, false, null)

        val songList: ArrayList<MidiModelDb>
        // If a column lookup or read throws, the finally block still closes the cursor and
        // releases the statement, the exception leaves invoke, and nothing is emitted.
        try {
            // resolve the column indices
            val colId = getColumnIndexOrThrow(cursor, "_id")
            // Each lookup throws when the column is absent from the result, so all eighteen names
            // must exist before the first row is read.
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

            // Sized to the cursor's row count so appending never grows the backing array; with no
            // rows the list stays empty and the else branch below runs.
            songList = ArrayList<MidiModelDb>(cursor.count)

            // The cursor starts before the first row, so this visits each row once and stops when
            // moveToNext returns false.
            while (cursor.moveToNext()) {
                // Each column is tested with isNull first, so a NULL _id or views becomes null
                // instead of the 0 that getLong or getInt would return.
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
                // Stored as an integer: 0 gives false, any other value such as 1 gives true, and
                // NULL stays null.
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
            // Runs whether the loop finished or threw, so neither the cursor nor the pooled
            // statement is left open.
            cursor.close()
            roomClearStatement.release()
        }

        val songLists = SongLists()

        // With an empty table the SongLists built above is discarded and nothing but
        // NotLoadedState is sent.
        if (songList.isNotEmpty()) {
            // map each MidiModelDb -> MidiModel into the songs list
            val songs = songLists.songs
            // Clearing first means songs holds only this query's rows, whatever the new SongLists
            // started with.
            songs.clear()
            val mapped = ArrayList<MidiModel>()
            // Each row yields exactly one MidiModel, appended in the query's title order.
            for (item in songList) {
                val songsTemp = ArrayList<MidiModel>()
                songsTemp.add(SongMapper.toModel(item))
                mapped.addAll(songsTemp)
            }
            songs.addAll(mapped)

            // group by album/artist/genre into maps and call repository.groupSongsByKey
            val byAlbum = songList.groupBy { it.album }
            // groupBy keeps null as a key of its own, so rows lacking a value form one group, and
            // each group keeps the title order.
            val byArtist = songList.groupBy { it.artist }
            val byGenre = songList.groupBy { it.genre }

            // Since songList is non-empty in this branch, each of the three maps has at least one
            // key and each groupSongsByKey call runs.
            if (byAlbum.isNotEmpty()) {
                val grouped = repository.groupSongsByKey(byAlbum)
                songLists.artists.addAll(grouped)
            }
            if (byArtist.isNotEmpty()) {
                val grouped = repository.groupSongsByKey(byArtist)
                songLists.genres.addAll(grouped)
            }
            if (byGenre.isNotEmpty()) {
                val grouped = repository.groupSongsByKey(byGenre)
                songLists.albums.addAll(grouped)
            }

            // playlists: favorites
            val favorites = songLists.songs.filter { it.favorite == true }
            // Only songs whose favorite equals true are added; false and null are left out, so
            // rows flagged true, false and null give one entry.
            songLists.playlists.addAll(favorites)

            // This branch and the else each send exactly one value, so every call emits once.
            flowCollector.emit(LoadedState(songLists))
        } else {
            flowCollector.emit(NotLoadedState(null))
        }
    }
}
