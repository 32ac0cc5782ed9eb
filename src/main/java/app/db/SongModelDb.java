/*
 * Value record for one song row: identifiers and names for the track, its album and its artist,
 * the file path and thumbnail, duration, modification time, year, track number and where the song
 * came from. All fields but cachedId are final and fixed by the constructor. Equality, hashing and
 * the text form use exactly the thirteen constructor fields, so a cachedId filled in later never
 * changes how records compare or hash.
 */
package app.db;

import util.PathUtils;

import kotlin.jvm.internal.Intrinsics;

import music.MusicSource;

public final class SongModelDb {
    public final long albumId;
    public final String albumName;
    public final long artistId;
    public final String artistName;
    /**
     * Mutable and never set by the constructor, so it is null until something assigns it.
     */
    public Long cachedId;
    public final int year;
    public final long dateModified;
    public final long duration;
    public final MusicSource musicSource;
    public final String name;
    public final String path;
    public final int trackNumber;
    public final String thumb;
    public final long songId;

    public SongModelDb(long songId, String name, String path, long duration, long albumId, long artistId, String albumName, String artistName, MusicSource musicSource, String thumb, long dateModified, int year, int trackNumber) {
        // musicSource is the one argument that must be non-null; nullable strings are handled by
        // the null-safe comparisons below.
        Intrinsics.checkNotNullParameter(musicSource, "musicSource");
        this.songId = songId;
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.albumId = albumId;
        this.artistId = artistId;
        this.albumName = albumName;
        this.artistName = artistName;
        this.musicSource = musicSource;
        this.thumb = thumb;
        this.dateModified = dateModified;
        this.year = year;
        this.trackNumber = trackNumber;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("SongModelDb(songId=");
        builder.append(this.songId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", path=");
        builder.append(this.path);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", albumId=");
        builder.append(this.albumId);
        builder.append(", artistId=");
        builder.append(this.artistId);
        builder.append(", albumName=");
        builder.append(this.albumName);
        builder.append(", artistName=");
        builder.append(this.artistName);
        builder.append(", musicSource=");
        builder.append(this.musicSource);
        builder.append(", thumb=");
        builder.append(this.thumb);
        builder.append(", dateModified=");
        builder.append(this.dateModified);
        builder.append(", year=");
        builder.append(this.year);
        builder.append(", trackNumber=");
        // The track number and closing parenthesis are passed to PathUtils.appendAndFinish, and
        // its result is the returned string.
        return PathUtils.appendAndFinish(builder, this.trackNumber, ")");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongModelDb)) {
            return false;
        }
        SongModelDb songModelDb = (SongModelDb) obj;
        // Two null strings count as equal through Intrinsics.areEqual, while musicSource must be
        // the same object.
        return this.songId == songModelDb.songId
                && Intrinsics.areEqual(this.name, songModelDb.name)
                && Intrinsics.areEqual(this.path, songModelDb.path)
                && this.duration == songModelDb.duration
                && this.albumId == songModelDb.albumId
                && this.artistId == songModelDb.artistId
                && Intrinsics.areEqual(this.albumName, songModelDb.albumName)
                && Intrinsics.areEqual(this.artistName, songModelDb.artistName)
                && this.musicSource == songModelDb.musicSource
                && Intrinsics.areEqual(this.thumb, songModelDb.thumb)
                && this.dateModified == songModelDb.dateModified
                && this.year == songModelDb.year
                && this.trackNumber == songModelDb.trackNumber;
    }

    public int hashCode() {
        // Same 31-based fold as equals' field order, with 0 for a null string; songId 2 gives 62
        // here, and a null name raises it to 1922.
        int hashCode = Long.hashCode(this.songId) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String path = this.path;
        int hashCode3 = (Long.hashCode(this.duration) + ((hashCode2 + (path == null ? 0 : path.hashCode())) * 31)) * 31;
        int hashCode4 = (Long.hashCode(this.artistId) + ((Long.hashCode(this.albumId) + hashCode3) * 31)) * 31;
        String albumName = this.albumName;
        int hashCode5 = (hashCode4 + (albumName == null ? 0 : albumName.hashCode())) * 31;
        String artistName = this.artistName;
        // No null guard on musicSource is needed because the constructor refuses null.
        int hashCode6 = (this.musicSource.hashCode() + ((hashCode5 + (artistName == null ? 0 : artistName.hashCode())) * 31)) * 31;
        String thumb = this.thumb;
        return Integer.hashCode(this.trackNumber) + ((Integer.hashCode(this.year) + ((Long.hashCode(this.dateModified) + ((hashCode6 + (thumb != null ? thumb.hashCode() : 0)) * 31)) * 31)) * 31);
    }
}
