package app.data.repository

import app.db.model.MidiModelDb

/**
 * Builds a kara row with its fields named as in MidiModelDb, so the loaders can pass them by name
 * (a Java constructor takes no named arguments).
 */
fun MidiModelDb(
    _id: Long?,
    title: String?,
    artist: String?,
    lyrics: String?,
    lyricsPreview: String?,
    distinctLyrics: String?,
    genre: String?,
    dateAdded: String?,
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
    _id, title, artist, lyrics, lyricsPreview, distinctLyrics, genre, dateAdded, album,
    description, favorite, composer, createdBy, sourceUrl, fileName, duration, views, language
)
