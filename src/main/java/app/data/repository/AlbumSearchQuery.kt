/*
 * Searches the local kara table for songs whose album or artist contains the given text, turns
 * each row into a MidiModelDb, and emits the outcome through the given FlowCollector. Each
 * function binds the text into a LIKE query, reads every column by index inside try/finally, then
 * groups the rows by album or artist and hands that map to groupSongsByKey. A SuccessState carries
 * the grouped result, and a FailureState(null) is emitted when no row matches.
 */
package app.data.repository

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import app.db.model.MidiModelDb
import app.db.model.columns.MidiModelDb
import state.FailureState
import state.SuccessState
import kotlinx.coroutines.flow.FlowCollector

// for local data base
suspend fun LocalSongRepository.AlbumSearchQuery(
    album: String?,
    flow: FlowCollector<Any?>
) {
    val dao = karaokeRoomDb.karaokeDao()
    // The bound text is wrapped in % on both sides, so "Hits" matches "Greatest Hits 2". SQLite's
    // LIKE ignores ASCII case, and any % or _ inside the text also acts as a wildcard. Rows come
    // back sorted by album name, ascending.
    val query = RoomSQLiteQuery.acquire(
        "Select * from kara where album like  '%' || ? || '%' order by album asc",
        1
    )
    // Binding null makes the whole concatenation NULL in SQL, so the LIKE matches no row and the
    // function ends by emitting FailureState(null).
    if (album == null) {
        query.bindNull(1)
    } else {
        query.bindString(1, album)
    }
    // Room throws here if this blocking read is made inside a suspending transaction.
    dao.db.assertNotSuspendingTransaction()
    val albumData: MutableList<MidiModelDb>
    // The false argument asks Room not to copy the cursor into memory first, and null means no
    // cancellation signal.
    val cursor = query(dao.db, query, false, null)
    // The cursor is closed and the query released also when reading fails
    try {
        // Column indexes are looked up once, by name. A missing column throws before any row is
        // read, and the finally block below still frees the cursor and the query.
        val idIndex = getColumnIndexOrThrow(cursor, "_id")
        val titleIndex = getColumnIndexOrThrow(cursor, "title")
        val artistIndex = getColumnIndexOrThrow(cursor, "artist")
        val lyricsIndex = getColumnIndexOrThrow(cursor, "lyrics")
        val lyricsPreviewIndex = getColumnIndexOrThrow(cursor, "lyrics_preview")
        val distinctLyricsIndex = getColumnIndexOrThrow(cursor, "distinct_lyrics")
        val genreIndex = getColumnIndexOrThrow(cursor, "genre")
        val dateAddedIndex = getColumnIndexOrThrow(cursor, "date_added")
        val albumIndex = getColumnIndexOrThrow(cursor, "album")
        val descriptionIndex = getColumnIndexOrThrow(cursor, "description")
        val favoriteIndex = getColumnIndexOrThrow(cursor, "favorite")
        val composerIndex = getColumnIndexOrThrow(cursor, "composer")
        val createdByIndex = getColumnIndexOrThrow(cursor, "createdBy")
        val sourceUrlIndex = getColumnIndexOrThrow(cursor, "sourceUrl")
        val fileNameIndex = getColumnIndexOrThrow(cursor, "fileName")
        val durationIndex = getColumnIndexOrThrow(cursor, "duration")
        val viewsIndex = getColumnIndexOrThrow(cursor, "views")
        val languageIndex = getColumnIndexOrThrow(cursor, "language")
        // The list is sized to the row count, so it doesn't grow while it is filled.
        albumData = ArrayList<MidiModelDb>(cursor.count)


        while (cursor.moveToNext()) {
            // A SQL NULL in any column becomes null in the model. The favorite field turns any
            // nonzero integer into true, so 1 gives true and 0 gives false.
            albumData.add(
                MidiModelDb(
                    _id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex),
                    title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex),
                    artist = if (cursor.isNull(artistIndex)) null else cursor.getString(artistIndex),
                    lyrics = if (cursor.isNull(lyricsIndex)) null else cursor.getString(lyricsIndex),
                    lyrics_preview = if (cursor.isNull(lyricsPreviewIndex)) null else cursor.getString(lyricsPreviewIndex),
                    distinct_lyrics = if (cursor.isNull(distinctLyricsIndex)) null else cursor.getString(distinctLyricsIndex),


                    genre = if (cursor.isNull(genreIndex)) null else cursor.getString(genreIndex),
                    date_added = if (cursor.isNull(dateAddedIndex)) null else cursor.getString(dateAddedIndex),
                    album = if (cursor.isNull(albumIndex)) null else cursor.getString(albumIndex),

                    description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex),

                    favorite = if (cursor.isNull(favoriteIndex)) null else cursor.getInt(favoriteIndex) != 0,
                    composer = if (cursor.isNull(composerIndex)) null else cursor.getString(composerIndex),
                    createdBy = if (cursor.isNull(createdByIndex)) null else cursor.getString(createdByIndex),
                    sourceUrl = if (cursor.isNull(sourceUrlIndex)) null else cursor.getString(sourceUrlIndex),

                    fileName = if (cursor.isNull(fileNameIndex)) null else cursor.getString(fileNameIndex),
                    duration = if (cursor.isNull(durationIndex)) null else cursor.getString(durationIndex),
                    views = if (cursor.isNull(viewsIndex)) null else cursor.getInt(viewsIndex),
                    language = if (cursor.isNull(languageIndex)) null else cursor.getString(languageIndex)


                )
            )
        }
    } finally {
        cursor.close()
        // Releasing hands the query object back to Room's shared pool, so it must not be touched
        // after this line.
        query.release()
    }

    // Group by album


    if (albumData.isNotEmpty()) {
        // Rows with a NULL album all fall under the null key. Within each group the songs keep the
        // album order the query returned.
        val groupedByAlbum = albumData.groupBy {
            it.album
        }

        if (groupedByAlbum.isNotEmpty()) {
            // The SuccessState carries this grouped map, not the flat list.
            val groupedByKey = groupSongsByKey(groupedByAlbum)

            flow.emit(SuccessState(groupedByKey))
            return
        }
    }
    // This is reached when the query matched nothing.
    flow.emit(FailureState(null))


}


// for local data base
suspend fun LocalSongRepository.ArtistSearchQuery(
    artitst: String?,
    flow: FlowCollector<Any?>
) {
    val dao = karaokeRoomDb.karaokeDao()
    // This is the same substring LIKE as the album search, applied to artist and sorted by artist,
    // ascending.
    val query = RoomSQLiteQuery.acquire(
        "Select * from kara where artist like  '%' || ? || '%' order by artist asc",
        1
    )
    // A null artitst likewise matches no row and leads to FailureState(null).
    if (artitst == null) {
        query.bindNull(1)
    } else {
        query.bindString(1, artitst)
    }
    dao.db.assertNotSuspendingTransaction()
    val albumData: MutableList<MidiModelDb>
    val cursor = query(dao.db, query, false, null)
    // The cursor is closed and the query released also when reading fails
    try {
        val idIndex = getColumnIndexOrThrow(cursor, "_id")
        val titleIndex = getColumnIndexOrThrow(cursor, "title")
        val artistIndex = getColumnIndexOrThrow(cursor, "artist")
        val lyricsIndex = getColumnIndexOrThrow(cursor, "lyrics")
        val lyricsPreviewIndex = getColumnIndexOrThrow(cursor, "lyrics_preview")
        val distinctLyricsIndex = getColumnIndexOrThrow(cursor, "distinct_lyrics")
        val genreIndex = getColumnIndexOrThrow(cursor, "genre")
        val dateAddedIndex = getColumnIndexOrThrow(cursor, "date_added")
        val albumIndex = getColumnIndexOrThrow(cursor, "album")
        val descriptionIndex = getColumnIndexOrThrow(cursor, "description")
        val favoriteIndex = getColumnIndexOrThrow(cursor, "favorite")
        val composerIndex = getColumnIndexOrThrow(cursor, "composer")
        val createdByIndex = getColumnIndexOrThrow(cursor, "createdBy")
        val sourceUrlIndex = getColumnIndexOrThrow(cursor, "sourceUrl")
        val fileNameIndex = getColumnIndexOrThrow(cursor, "fileName")
        val durationIndex = getColumnIndexOrThrow(cursor, "duration")
        val viewsIndex = getColumnIndexOrThrow(cursor, "views")
        val languageIndex = getColumnIndexOrThrow(cursor, "language")
        albumData = ArrayList<MidiModelDb>(cursor.count)


        while (cursor.moveToNext()) {
            // Each row maps to MidiModelDb column for column, exactly as in the album search.
            albumData.add(
                MidiModelDb(
                    _id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex),
                    title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex),
                    artist = if (cursor.isNull(artistIndex)) null else cursor.getString(artistIndex),
                    lyrics = if (cursor.isNull(lyricsIndex)) null else cursor.getString(lyricsIndex),
                    lyrics_preview = if (cursor.isNull(lyricsPreviewIndex)) null else cursor.getString(lyricsPreviewIndex),
                    distinct_lyrics = if (cursor.isNull(distinctLyricsIndex)) null else cursor.getString(distinctLyricsIndex),


                    genre = if (cursor.isNull(genreIndex)) null else cursor.getString(genreIndex),
                    date_added = if (cursor.isNull(dateAddedIndex)) null else cursor.getString(dateAddedIndex),
                    album = if (cursor.isNull(albumIndex)) null else cursor.getString(albumIndex),

                    description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex),

                    favorite = if (cursor.isNull(favoriteIndex)) null else cursor.getInt(favoriteIndex) != 0,
                    composer = if (cursor.isNull(composerIndex)) null else cursor.getString(composerIndex),
                    createdBy = if (cursor.isNull(createdByIndex)) null else cursor.getString(createdByIndex),
                    sourceUrl = if (cursor.isNull(sourceUrlIndex)) null else cursor.getString(sourceUrlIndex),

                    fileName = if (cursor.isNull(fileNameIndex)) null else cursor.getString(fileNameIndex),
                    duration = if (cursor.isNull(durationIndex)) null else cursor.getString(durationIndex),
                    views = if (cursor.isNull(viewsIndex)) null else cursor.getInt(viewsIndex),
                    language = if (cursor.isNull(languageIndex)) null else cursor.getString(languageIndex)


                )
            )
        }
    } finally {
        cursor.close()
        query.release()
    }

    // Group by artist


    if (albumData.isNotEmpty()) {
        // Songs are keyed by artist here, and a NULL artist groups under the null key.
        val groupedByAlbum = albumData.groupBy {
            it.artist
        }

        if (groupedByAlbum.isNotEmpty()) {
            val groupedByKey = groupSongsByKey(groupedByAlbum)

            flow.emit(SuccessState(groupedByKey))
            return
        }
    }
    // This is emitted when no artist matched.
    flow.emit(FailureState(null))


}
