/*
 * Value record for one queued track: ids and names for song, album and artist, file path,
 * thumbnail, duration, modification time, year, track number and its MusicSource. The constructor
 * sets every final field. cachedId is mutable and is left out of equals, hashCode and toString, so
 * records differing only there compare equal. Equality and hashing cover all thirteen constructor
 * fields, and nullable strings are handled without failing.
 */
package app.db;

import util.PathUtils;

import kotlin.jvm.internal.Intrinsics;

import music.MusicSource;

public final class QueueModelDb {
    public final long albumId;
    public final String albumName;
    public final long artistId;
    public final String artistName;
    /**
     * The only non-final field; the constructor never sets it, so it starts null.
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

    public QueueModelDb(long songId, String name, String path, long duration, long albumId, long artistId, String albumName, String artistName, MusicSource musicSource, String thumb, long dateModified, int year, int trackNumber) {
        // Only musicSource is rejected when null; the string fields may be null, which equals and
        // hashCode tolerate.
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
        StringBuilder builder = new StringBuilder("QueueModelDb(songId=");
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
        // The last field and the closing parenthesis go to PathUtils.appendAndFinish, whose result
        // is returned.
        return PathUtils.appendAndFinish(builder, this.trackNumber, ")");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueModelDb)) {
            return false;
        }
        QueueModelDb queueModelDb = (QueueModelDb) obj;
        // Strings are compared with Intrinsics.areEqual so two nulls match; musicSource is
        // compared with ==, by identity.
        return this.songId == queueModelDb.songId
                && Intrinsics.areEqual(this.name, queueModelDb.name)
                && Intrinsics.areEqual(this.path, queueModelDb.path)
                && this.duration == queueModelDb.duration
                && this.albumId == queueModelDb.albumId
                && this.artistId == queueModelDb.artistId
                && Intrinsics.areEqual(this.albumName, queueModelDb.albumName)
                && Intrinsics.areEqual(this.artistName, queueModelDb.artistName)
                && this.musicSource == queueModelDb.musicSource
                && Intrinsics.areEqual(this.thumb, queueModelDb.thumb)
                && this.dateModified == queueModelDb.dateModified
                && this.year == queueModelDb.year
                && this.trackNumber == queueModelDb.trackNumber;
    }

    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step and
        // counting null strings as 0; for songId 1 this step gives 31, and a null name then makes
        // it 961.
        int hashCode = Long.hashCode(this.songId) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String path = this.path;
        int hashCode3 = (Long.hashCode(this.duration) + ((hashCode2 + (path == null ? 0 : path.hashCode())) * 31)) * 31;
        int hashCode4 = (Long.hashCode(this.artistId) + ((Long.hashCode(this.albumId) + hashCode3) * 31)) * 31;
        String albumName = this.albumName;
        int hashCode5 = (hashCode4 + (albumName == null ? 0 : albumName.hashCode())) * 31;
        String artistName = this.artistName;
        // musicSource.hashCode is called without a null check, which relies on the constructor
        // having rejected null.
        int hashCode6 = (this.musicSource.hashCode() + ((hashCode5 + (artistName == null ? 0 : artistName.hashCode())) * 31)) * 31;
        String thumb = this.thumb;
        return Integer.hashCode(this.trackNumber) + ((Integer.hashCode(this.year) + ((Long.hashCode(this.dateModified) + ((hashCode6 + (thumb != null ? thumb.hashCode() : 0)) * 31)) * 31)) * 31);
    }
}
