/*
 * Holds one song's metadata with value semantics over all eighteen fields; every field is final
 * except the favorite flag. The constructor rejects null for six of the fields. equals, hashCode
 * and toString each walk every field in declaration order, so a field added here must be added to
 * all three to keep equal objects hashing alike.
 */
package app.karaoke.model;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderHelper;

public final class MidiModel {

    /**
     * songId is nullable: equals treats two null ids as equal, and hashCode counts a null id as 0.
     */
    public final Long songId;

    public final String title;

    public final String artist;

    public final String lyrics;

    public final String lyricsPreview;

    public final String distinctLyrics;

    public final String genre;

    public final String dateAdded;

    public final String album;

    public final String description;

    /**
     * favorite is the only non-final field and is part of equals and hashCode. It must not be
     * changed while the object is a key in a hash-based set or map, or the entry can no longer be
     * found.
     */
    public Boolean favorite;

    public final String composer;

    public final String createdBy;

    public final String sourceUrl;

    public final String fileName;

    public final String duration;

    public final Integer views;

    public final String language;

    public MidiModel(Long songId, String title, String artist, String lyrics, String lyricsPreview, String distinctLyrics, String genre, String dateAdded, String album, String description, Boolean favorite, String composer, String createdBy, String sourceUrl, String fileName, String duration, Integer views, String language) {
        // Only title, lyrics, lyricsPreview, distinctLyrics, fileName and duration are checked,
        // and a null in any of them throws before any field is assigned. Two of the reported
        // parameter names are snake_case: lyrics_preview and distinct_lyrics.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(lyrics, "lyrics");
        Intrinsics.checkNotNullParameter(lyricsPreview, "lyrics_preview");
        Intrinsics.checkNotNullParameter(distinctLyrics, "distinct_lyrics");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(duration, "duration");
        this.songId = songId;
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

    public int hashCode() {
        Long songId = this.songId;
        // Seeds the hash from songId, or 0 when it is null, times 31. For songId 5 the Long hash
        // is 5, giving 155 before title is mixed in.
        int result = (songId == null ? 0 : songId.hashCode()) * 31;
        // Fields the constructor checks as non-null go through HashCombiner.combine. The nullable
        // ones are mixed inline by adding their hash, with null counting as 0, and then
        // multiplying by 31.
        result = HashCombiner.combine(this.title, result, 31);
        String artist = this.artist;
        result = (result + (artist == null ? 0 : artist.hashCode())) * 31;
        result = HashCombiner.combine(this.lyrics, result, 31);
        result = HashCombiner.combine(this.lyricsPreview, result, 31);
        result = HashCombiner.combine(this.distinctLyrics, result, 31);
        String genre = this.genre;
        result = (result + (genre == null ? 0 : genre.hashCode())) * 31;
        String dateAdded = this.dateAdded;
        result = (result + (dateAdded == null ? 0 : dateAdded.hashCode())) * 31;
        String album = this.album;
        result = (result + (album == null ? 0 : album.hashCode())) * 31;
        String description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        Boolean favorite = this.favorite;
        result = (result + (favorite == null ? 0 : favorite.hashCode())) * 31;
        String composer = this.composer;
        result = (result + (composer == null ? 0 : composer.hashCode())) * 31;
        String createdBy = this.createdBy;
        result = (result + (createdBy == null ? 0 : createdBy.hashCode())) * 31;
        String sourceUrl = this.sourceUrl;
        result = (result + (sourceUrl == null ? 0 : sourceUrl.hashCode())) * 31;
        result = HashCombiner.combine(this.fileName, result, 31);
        result = HashCombiner.combine(this.duration, result, 31);
        Integer views = this.views;
        result = (result + (views == null ? 0 : views.hashCode())) * 31;
        String language = this.language;
        // The last field, language, is added without a trailing multiply by 31. The result is the
        // running total plus language's hash, or plus 0 when language is null.
        return result + (language != null ? language.hashCode() : 0);
    }

    public String toString() {
        // Not every printed label matches its field name: songId prints as _id, and lyricsPreview,
        // distinctLyrics and dateAdded print in snake_case.
        return StringBuilderHelper.build(new StringBuilder("MidiModel(_id=").append(this.songId).append(", title=").append(this.title).append(", artist=").append(this.artist).append(", lyrics=").append(this.lyrics).append(", lyrics_preview=").append(this.lyricsPreview).append(", distinct_lyrics=").append(this.distinctLyrics).append(", genre=").append(this.genre).append(", date_added=").append(this.dateAdded).append(", album=").append(this.album).append(", description=").append(this.description).append(", favorite=").append(this.favorite).append(", composer=").append(this.composer).append(", createdBy=").append(this.createdBy).append(", sourceUrl=").append(this.sourceUrl).append(", fileName=").append(this.fileName).append(", duration=").append(this.duration).append(", views=").append(this.views).append(", language="), this.language, ")");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MidiModel)) {
            return false;
        }
        MidiModel midiModel = (MidiModel) obj;
        // Compares fields in declaration order with the null-safe Intrinsics.areEqual and returns
        // false at the first mismatch. The boxed favorite and views are compared by value, not
        // identity.
        if (!Intrinsics.areEqual(this.songId, midiModel.songId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, midiModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artist, midiModel.artist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lyrics, midiModel.lyrics)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lyricsPreview, midiModel.lyricsPreview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.distinctLyrics, midiModel.distinctLyrics)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genre, midiModel.genre)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateAdded, midiModel.dateAdded)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.album, midiModel.album)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, midiModel.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favorite, midiModel.favorite)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.composer, midiModel.composer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdBy, midiModel.createdBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceUrl, midiModel.sourceUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, midiModel.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, midiModel.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.views, midiModel.views)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, midiModel.language)) {
            return false;
        }
        return true;
    }
}
