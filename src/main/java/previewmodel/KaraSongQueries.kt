/*
 * Reads one kara row with a raw query on the Room database and writes its favourite flag, both as
 * extensions of LocalSongRepository. A row becomes a MidiModel column by column: nullable columns
 * stay null, and required text columns fall back to an empty string.
 */
package previewmodel

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.data.repository.LocalSongRepository
import app.karaoke.model.KaraokeSongInfo
import app.karaoke.model.MidiModel
import com.braterio.karaoke.ui.widget.karaoke.lyric.LyricPoint

/**
 * The karaoke song with this id from the kara table, its lyric lines parsed, or null when there is
 * no such row.
 */
fun LocalSongRepository.loadKaraSong(songId: Long): KaraokeSongInfo? =
    karaokeRoomDb.query("SELECT * FROM kara WHERE _id = ?", arrayOf<Any?>(songId)).use { cursor ->
        if (!cursor.moveToFirst()) return null
        val midiModel = cursor.toMidiModel()
        KaraokeSongInfo(midiModel).apply {
            // Lyric points parsed from this row's title and lyrics are added to the entries the
            // new KaraokeSongInfo holds.
            entries.addAll(LyricPoint.parse(midiModel.title, midiModel.lyrics))
        }
    }

/**
 * Marks the kara row with this id as a favourite or not.
 */
fun LocalSongRepository.saveKaraFavorite(songId: Long, favorite: Boolean) {
    // Stored as 0 or 1; toMidiModel reads any non-zero value back as true. An id with no row
    // updates nothing.
    val values = ContentValues().apply { put("favorite", if (favorite) 1 else 0) }
    karaokeRoomDb.openHelper.writableDatabase
        .update("kara", SQLiteDatabase.CONFLICT_NONE, values, "_id = ?", arrayOf<Any?>(songId))
}

private fun Cursor.toMidiModel(): MidiModel {
    // A missing column throws; a SQL NULL is checked first, so favorite and views stay null
    // instead of becoming 0.
    fun text(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }
    fun number(column: String): Long? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }
    return MidiModel(
        number("_id"),
        text("title") ?: "",
        text("artist"),
        text("lyrics") ?: "",
        text("lyrics_preview") ?: "",
        text("distinct_lyrics") ?: "",
        text("genre"),
        text("date_added"),
        text("album"),
        text("description"),
        number("favorite")?.let { it != 0L },
        text("composer"),
        text("createdBy"),
        text("sourceUrl"),
        text("fileName") ?: "",
        text("duration") ?: "",
        number("views")?.toInt(),
        text("language")
    )
}
