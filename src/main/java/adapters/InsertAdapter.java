/*
 * Builds Room insert statements for three tables and binds one entity's fields to them, with kind
 * choosing both the SQL text and the binding so the two stay in step. createQuery supplies the
 * INSERT OR REPLACE text, and bind casts the entity to the matching row type and fills each
 * placeholder in column order. Both song tables share one column list, so they go through
 * bindSong, and the null-aware helpers turn missing values into SQL NULL. The entity passed to
 * bind must be of the type that kind expects, or the cast throws ClassCastException.
 */
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.db.ModelBuilder;
import app.db.QueueModelDb;
import app.db.SongModelDb;
import app.db.model.MidiModelDb;

import music.MusicSource;

/**
 * The insert statements of the DAOs, picked by kind: 7 inserts a QueueModelDb row (the queue DAO,
 * ModelBuilder), 8 a SongModelDb row (SongDao) and any other kind a kara row (MediaBridge). The
 * owner is the DAO that built the adapter.
 */
public final class InsertAdapter extends EntityInsertionAdapter {
    public final Object owner;
    /**
     * Fixed at construction, so createQuery and bind always agree on which table and column order
     * are used.
     */
    public final int kind;

    public InsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 7:
                // With OR REPLACE, a row that conflicts on a unique or primary key replaces the
                // stored row instead of failing the insert.
                return "INSERT OR REPLACE INTO `QueueModelDb` (`songId`,`name`,`path`,`duration`,`albumId`,`artistId`,`albumName`,`artistName`,`musicSource`,`thumb`,`dateModified`,`year`,`trackNumber`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `SongModelDb` (`songId`,`name`,`path`,`duration`,`albumId`,`artistId`,`albumName`,`artistName`,`musicSource`,`thumb`,`dateModified`,`year`,`trackNumber`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Taken for every kind other than 7 and 8; its 18 placeholders match the 18 binds
                // in the default branch of bind.
                return "INSERT OR REPLACE INTO `kara` (`_id`,`title`,`artist`,`lyrics`,`lyrics_preview`,`distinct_lyrics`,`genre`,`date_added`,`album`,`description`,`favorite`,`composer`,`createdBy`,`sourceUrl`,`fileName`,`duration`,`views`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 7: {
                QueueModelDb row = (QueueModelDb) entity;
                // Argument order must follow the column list in createQuery; cachedId is last and
                // fills the id column at index 14.
                bindSong(statement, row.songId, row.name, row.path, row.duration, row.albumId, row.artistId, row.albumName,
                        row.artistName, row.musicSource, row.thumb, row.dateModified, row.year, row.trackNumber, row.cachedId);
                return;
            }
            case 8: {
                SongModelDb row = (SongModelDb) entity;
                bindSong(statement, row.songId, row.name, row.path, row.duration, row.albumId, row.artistId, row.albumName,
                        row.artistName, row.musicSource, row.thumb, row.dateModified, row.year, row.trackNumber, row.cachedId);
                return;
            }
            default: {
                MidiModelDb kara = (MidiModelDb) entity;
                // Indexes are 1-based, as SQLite placeholders are.
                bindLong(statement, 1, kara.id);
                bindString(statement, 2, kara.title);
                bindString(statement, 3, kara.artist);
                bindString(statement, 4, kara.lyrics);
                bindString(statement, 5, kara.lyricsPreview);
                bindString(statement, 6, kara.distinctLyrics);
                bindString(statement, 7, kara.genre);
                bindString(statement, 8, kara.dateAdded);
                bindString(statement, 9, kara.album);
                bindString(statement, 10, kara.description);
                // A Boolean favorite is stored as 1 or 0, and null stays NULL rather than becoming
                // 0.
                bindLong(statement, 11, kara.favorite == null ? null : (kara.favorite ? 1L : 0L));
                bindString(statement, 12, kara.composer);
                bindString(statement, 13, kara.createdBy);
                bindString(statement, 14, kara.sourceUrl);
                bindString(statement, 15, kara.fileName);
                bindString(statement, 16, kara.duration);
                // views is widened to a long before binding; a null count binds NULL.
                bindLong(statement, 17, kara.views == null ? null : Long.valueOf(kara.views));
                bindString(statement, 18, kara.language);
            }
        }
    }

    /**
     * Primitive parameters are always bound as numbers; only the Strings and the boxed id can end
     * up NULL.
     */
    private static void bindSong(SupportSQLiteStatement statement, long songId, String name, String path, long duration,
                                 long albumId, long artistId, String albumName, String artistName, MusicSource musicSource,
                                 String thumb, long dateModified, int year, int trackNumber, Long id) {
        statement.bindLong(1, songId);
        bindString(statement, 2, name);
        bindString(statement, 3, path);
        statement.bindLong(4, duration);
        statement.bindLong(5, albumId);
        statement.bindLong(6, artistId);
        bindString(statement, 7, albumName);
        bindString(statement, 8, artistName);
        // The source is stored as text produced by ModelBuilder, not as an enum ordinal.
        bindString(statement, 9, ModelBuilder.sourceToString(null, musicSource));
        bindString(statement, 10, thumb);
        statement.bindLong(11, dateModified);
        statement.bindLong(12, year);
        statement.bindLong(13, trackNumber);
        bindLong(statement, 14, id);
    }

    /**
     * A null value goes to bindNull instead, so callers never hand a null to the typed binder.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Checking for null first avoids the NullPointerException that unboxing a null Long would
     * throw.
     */
    private static void bindLong(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }
}
