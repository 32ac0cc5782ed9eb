package app.db.model.columns

import app.db.model.MidiModelDb

/**
 * Builds a kara row with its values named after the kara table's columns, so a query can pass
 * them by column name (a Java constructor takes no named arguments).
 */
fun MidiModelDb(
    _id: Long?,
    title: String?,
    artist: String?,
    lyrics: String?,
    lyrics_preview: String?,
    distinct_lyrics: String?,
    genre: String?,
    date_added: String?,
    album: String?,
    description: String?,
    favorite: Boolean?,
    composer: String?,
    createdBy: String?,
    sourceUrl: String?,
    fileName: String?,
    duration: String?,
    views: Int?,
    language: String?
): MidiModelDb = MidiModelDb(
    _id, title, artist, lyrics, lyrics_preview, distinct_lyrics, genre, date_added, album,
    description, favorite, composer, createdBy, sourceUrl, fileName, duration, views, language
)
