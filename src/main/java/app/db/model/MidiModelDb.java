/*
 * Immutable record of one song entry: an id plus text metadata, a favorite flag and a view count,
 * all of which may be null. The constructor stores each argument unchanged. equals, hashCode and
 * toString cover all eighteen fields in the same order, so two instances are equal exactly when
 * every field matches. Null fields are allowed throughout, so callers reading a field must handle
 * null themselves.
 */
package app.db.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is a boxed or reference type, so a missing id, favorite flag or view count shows up
 * as null rather than as a default value.
 */
public final class MidiModelDb {

    public final Long id;

    public final String title;

    public final String artist;

    public final String lyrics;

    public final String lyricsPreview;

    public final String distinctLyrics;

    public final String genre;

    public final String dateAdded;

    public final String album;

    public final String description;

    public final Boolean favorite;

    public final String composer;

    public final String createdBy;

    public final String sourceUrl;

    public final String fileName;

    public final String duration;

    public final Integer views;

    public final String language;

    /**
     * Arguments map to fields one to one in declaration order; no argument is checked, trimmed or
     * copied.
     */
    public MidiModelDb(Long id,
                       String title,
                       String artist,
                       String lyrics,
                       String lyricsPreview,
                       String distinctLyrics,
                       String genre,
                       String dateAdded,
                       String album,
                       String description,
                       Boolean favorite,
                       String composer,
                       String createdBy,
                       String sourceUrl,
                       String fileName,
                       String duration,
                       Integer views,
                       String language) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.lyrics = lyrics;
        this.lyricsPreview = lyricsPreview;
        this.distinctLyrics = distinctLyrics;
        this.genre = genre;
        this.dateAdded = dateAdded;
        this.album = album;
        this.description = description;
        this.favorite = favorite;
        this.composer = composer;
        this.createdBy = createdBy;
        this.sourceUrl = sourceUrl;
        this.fileName = fileName;
        this.duration = duration;
        this.views = views;
        this.language = language;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: each step adds a field's hash and then multiplies
        // by 31, and language is added last without the multiply. Because each null contributes 0,
        // an instance whose fields are all null hashes to 0. Keep this order matching equals if
        // fields are added.
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        // title, lyrics, lyricsPreview, distinctLyrics, fileName and duration are hashed with the
        // same null check as the other fields, so a null in any of them contributes 0.
        result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
        result = (result + (this.artist == null ? 0 : this.artist.hashCode())) * 31;
        result = (result + (this.lyrics == null ? 0 : this.lyrics.hashCode())) * 31;
        result = (result + (this.lyricsPreview == null ? 0 : this.lyricsPreview.hashCode())) * 31;
        result = (result + (this.distinctLyrics == null ? 0 : this.distinctLyrics.hashCode())) * 31;
        result = (result + (this.genre == null ? 0 : this.genre.hashCode())) * 31;
        result = (result + (this.dateAdded == null ? 0 : this.dateAdded.hashCode())) * 31;
        result = (result + (this.album == null ? 0 : this.album.hashCode())) * 31;
        result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
        result = (result + (this.favorite == null ? 0 : this.favorite.hashCode())) * 31;
        result = (result + (this.composer == null ? 0 : this.composer.hashCode())) * 31;
        result = (result + (this.createdBy == null ? 0 : this.createdBy.hashCode())) * 31;
        result = (result + (this.sourceUrl == null ? 0 : this.sourceUrl.hashCode())) * 31;
        result = (result + (this.fileName == null ? 0 : this.fileName.hashCode())) * 31;
        result = (result + (this.duration == null ? 0 : this.duration.hashCode())) * 31;
        result = (result + (this.views == null ? 0 : this.views.hashCode())) * 31;
        return result + (this.language == null ? 0 : this.language.hashCode());
    }

    @Override
    public String toString() {
        // Several labels differ from the field names (_id, lyrics_preview, distinct_lyrics,
        // date_added), so this text cannot be used to look up fields by name. Null fields print as
        // "null".
        return "MidiModelDb(_id=" +
                this.id +
                ", title=" +
                this.title +
                ", artist=" +
                this.artist +
                ", lyrics=" +
                this.lyrics +
                ", lyrics_preview=" +
                this.lyricsPreview +
                ", distinct_lyrics=" +
                this.distinctLyrics +
                ", genre=" +
                this.genre +
                ", date_added=" +
                this.dateAdded +
                ", album=" +
                this.album +
                ", description=" +
                this.description +
                ", favorite=" +
                this.favorite +
                ", composer=" +
                this.composer +
                ", createdBy=" +
                this.createdBy +
                ", sourceUrl=" +
                this.sourceUrl +
                ", fileName=" +
                this.fileName +
                ", duration=" +
                this.duration +
                ", views=" +
                this.views +
                ", language=" +
                this.language +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        // Identity is checked first so comparing an instance with itself skips the field-by-field
        // checks.
        if (this == other)
            return true;
        // Also rejects null, since instanceof is false for null.
        if (!(other instanceof MidiModelDb))
            return false;
        MidiModelDb midiModel = (MidiModelDb) other;
        // Intrinsics.areEqual is null-safe: two nulls count as equal, and a null never equals a
        // non-null value. The chain stops at the first field that differs.
        return Intrinsics.areEqual(this.id, midiModel.id) &&
                Intrinsics.areEqual(this.title, midiModel.title) &&
                Intrinsics.areEqual(this.artist, midiModel.artist) &&
                Intrinsics.areEqual(this.lyrics, midiModel.lyrics) &&
                Intrinsics.areEqual(this.lyricsPreview, midiModel.lyricsPreview) &&
                Intrinsics.areEqual(this.distinctLyrics, midiModel.distinctLyrics) &&
                Intrinsics.areEqual(this.genre, midiModel.genre) &&
                Intrinsics.areEqual(this.dateAdded, midiModel.dateAdded) &&
                Intrinsics.areEqual(this.album, midiModel.album) &&
                Intrinsics.areEqual(this.description, midiModel.description) &&
                Intrinsics.areEqual(this.favorite, midiModel.favorite) &&
                Intrinsics.areEqual(this.composer, midiModel.composer) &&
                Intrinsics.areEqual(this.createdBy, midiModel.createdBy) &&
                Intrinsics.areEqual(this.sourceUrl, midiModel.sourceUrl) &&
                Intrinsics.areEqual(this.fileName, midiModel.fileName) &&
                Intrinsics.areEqual(this.duration, midiModel.duration) &&
                Intrinsics.areEqual(this.views, midiModel.views) &&
                Intrinsics.areEqual(this.language, midiModel.language);
    }
}
