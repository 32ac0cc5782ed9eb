/*
 * Binds QueueModelDb and MidiModelDb objects to the delete and update statements that Room runs
 * through EntityDeletionOrUpdateAdapter, with the variant fixed at construction choosing both the
 * SQL and the binding. Variant 0 deletes a queue row by id, variant 1 rewrites every column of a
 * queue row, and any other value rewrites every column of a `kara` row. Room compiles the text
 * from createQuery and then calls bind for each entity. The placeholder positions written in bind
 * and bindEntity must therefore line up one for one with the question marks in the matching query.
 */
package app.data.db;

import androidx.room.EntityDeletionOrUpdateAdapter;

import app.db.QueueModelDb;
import app.db.model.MidiModelDb;
import androidx.room.RoomDatabase;
import music.MusicSource;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class QueueKaraAdapter extends EntityDeletionOrUpdateAdapter {
    public final int variant;
    public final Object converter;

    /**
     * The obj argument is kept as converter and, for variant 1, cast to ModelBuilder whenever a
     * musicSource is bound, so for that variant it must be a ModelBuilder; ModelBuilder passes
     * itself.
     */
    public QueueKaraAdapter(Object obj, RoomDatabase databaseBase, int i10) {
        super(databaseBase);
        this.variant = i10;
        this.converter = obj;
    }

    // Variant 0 binds only the id for a delete; the others bind every column for an update.
    public final void bindEntity(SupportSQLiteStatement statement, QueueModelDb entity) {
        switch (this.variant) {
            case 0:
                {
                    // The single placeholder is the WHERE `id` = ? of the delete; a null cachedId
                    // binds NULL, and since NULL equals nothing in SQL the delete then removes no
                    // row.
                    Long id = entity.cachedId;
                    if (id == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindLong(1, id.longValue());
                    }
                    return;
                }
            default:
                {
                    // Positions 1 to 13 follow the SET list of the variant 1 query: songId is 1,
                    // name 2, path 3, and so on through trackNumber at 13.
                    statement.bindLong(1, entity.songId);
                    String name = entity.name;
                    if (name == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, name);
                    }
                    String path = entity.path;
                    if (path == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, path);
                    }
                    statement.bindLong(4, entity.duration);
                    statement.bindLong(5, entity.albumId);
                    statement.bindLong(6, entity.artistId);
                    String albumName = entity.albumName;
                    if (albumName == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, albumName);
                    }
                    String artistName = entity.artistName;
                    if (artistName == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, artistName);
                    }
                    // A null source is bound as NULL here, so sourceToString never sees null; a
                    // constant outside its three positions throws IllegalArgumentException in the
                    // middle of binding.
                    MusicSource musicSource = entity.musicSource;
                    if (musicSource == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, ModelBuilder.sourceToString((ModelBuilder) this.converter, musicSource));
                    }
                    String thumb = entity.thumb;
                    if (thumb == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, thumb);
                    }
                    statement.bindLong(11, entity.dateModified);
                    statement.bindLong(12, entity.year);
                    statement.bindLong(13, entity.trackNumber);
                    // cachedId is bound twice: position 14 is the `id` = ? in SET and position 15
                    // the WHERE `id` = ?, so the row keeps its own id; a null cachedId makes the
                    // WHERE match nothing.
                    Long id = entity.cachedId;
                    if (id == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindLong(14, id.longValue());
                    }
                    Long whereId = entity.cachedId;
                    if (whereId == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindLong(15, whereId.longValue());
                    }
                    return;
                }
        }
    }

    /**
     * Variants 0 and 1 both hand off to bindEntity, which branches on variant again; every other
     * variant expects a MidiModelDb, so passing it a queue row throws ClassCastException.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.variant) {
            case 0:
                bindEntity(statement, (QueueModelDb) entity);
                return;
            case 1:
                bindEntity(statement, (QueueModelDb) entity);
                return;
            default:
                {
                    // Positions 1 to 18 follow the SET list of the `kara` update, from `_id`
                    // through `language`; each nullable field binds NULL when absent.
                    MidiModelDb kara = (MidiModelDb) entity;
                    Long id = kara.id;
                    if (id == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindLong(1, id.longValue());
                    }
                    String title = kara.title;
                    if (title == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, title);
                    }
                    String artist = kara.artist;
                    if (artist == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, artist);
                    }
                    String lyrics = kara.lyrics;
                    if (lyrics == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, lyrics);
                    }
                    String lyricsPreview = kara.lyricsPreview;
                    if (lyricsPreview == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, lyricsPreview);
                    }
                    String distinctLyrics = kara.distinctLyrics;
                    if (distinctLyrics == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, distinctLyrics);
                    }
                    String genre = kara.genre;
                    if (genre == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, genre);
                    }
                    String dateAdded = kara.dateAdded;
                    if (dateAdded == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, dateAdded);
                    }
                    String album = kara.album;
                    if (album == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, album);
                    }
                    String description = kara.description;
                    if (description == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, description);
                    }
                    // The favorite flag is stored as 1/0.
                    Boolean favorite = kara.favorite;
                    // Keeping the value boxed lets a null favorite stay NULL in the column instead
                    // of becoming 0, so unset, true (1) and false (0) remain distinct.
                    Integer favoriteValue;
                    if (favorite == null) {
                        favoriteValue = null;
                    } else {
                        favoriteValue = favorite.booleanValue() ? 1 : 0;
                    }
                    if (favoriteValue == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindLong(11, favoriteValue.intValue());
                    }
                    String composer = kara.composer;
                    if (composer == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, composer);
                    }
                    String createdBy = kara.createdBy;
                    if (createdBy == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, createdBy);
                    }
                    String sourceUrl = kara.sourceUrl;
                    if (sourceUrl == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, sourceUrl);
                    }
                    String fileName = kara.fileName;
                    if (fileName == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, fileName);
                    }
                    String duration = kara.duration;
                    if (duration == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, duration);
                    }
                    Integer views = kara.views;
                    if (views == null) {
                        statement.bindNull(17);
                    } else {
                        // views is a boxed Integer; its int value widens to long for bindLong.
                        statement.bindLong(17, views.intValue());
                    }
                    String language = kara.language;
                    if (language == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindString(18, language);
                    }
                    // Position 19 is the WHERE `_id` = ?, bound from the same id as position 1, so
                    // the update keeps the key it matches on; a null id matches no row.
                    Long whereId = kara.id;
                    if (whereId == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindLong(19, whereId.longValue());
                    }
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        // Placeholder counts are 1 for the delete, 14 in SET plus 1 in WHERE for the queue update,
        // and 18 in SET plus 1 in WHERE for the kara update; changing a column list means
        // renumbering the binds to match.
        switch (this.variant) {
            case 0:
                return "DELETE FROM `QueueModelDb` WHERE `id` = ?";
            case 1:
                // UPDATE OR ABORT makes a constraint violation, such as a UNIQUE or NOT NULL
                // failure, abort this statement and undo only its own changes, leaving the
                // surrounding transaction open.
                return "UPDATE OR ABORT `QueueModelDb` SET `songId` = ?,`name` = ?,`path` = ?,`duration` = ?,`albumId` = ?,`artistId` = ?,`albumName` = ?,`artistName` = ?,`musicSource` = ?,`thumb` = ?,`dateModified` = ?,`year` = ?,`trackNumber` = ?,`id` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `kara` SET `_id` = ?,`title` = ?,`artist` = ?,`lyrics` = ?,`lyrics_preview` = ?,`distinct_lyrics` = ?,`genre` = ?,`date_added` = ?,`album` = ?,`description` = ?,`favorite` = ?,`composer` = ?,`createdBy` = ?,`sourceUrl` = ?,`fileName` = ?,`duration` = ?,`views` = ?,`language` = ? WHERE `_id` = ?";
        }
    }
}
