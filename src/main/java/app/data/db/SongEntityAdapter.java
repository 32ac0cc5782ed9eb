/*
 * Binds SongModelDb objects to Room delete and update statements for the SongModelDb table, with
 * the variant chosen at construction picking both the SQL and the binding. Variant 0 deletes by
 * id, and any other value rewrites all fourteen columns of the row matched by id. The numbered
 * binds must stay aligned with the question marks in createQuery.
 */
package app.data.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import com.braterio.karaoke.data.source.local.db.AppDatabase;

import app.db.SongModelDb;
import music.MusicSource;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SongEntityAdapter extends EntityDeletionOrUpdateAdapter {
    public final int variant;
    public final SongDao converter;

    /**
     * The SongDao is held only so the update branch can pass it to SongDao.sourceToString when a
     * musicSource is present.
     */
    public SongEntityAdapter(SongDao songDao, AppDatabase appDatabase, int i10) {
        super(appDatabase);
        this.variant = i10;
        this.converter = songDao;
    }

    // Variant 0 binds only the id for a delete; the others bind every column for an update.
    public final void bindEntity(SupportSQLiteStatement statement, SongModelDb entity) {
        switch (this.variant) {
            case 0:
                {
                    // A null cachedId binds NULL, and WHERE `id` = NULL matches no row, so nothing
                    // is deleted.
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
                    // The null check happens here, so the converter only ever receives a non-null
                    // source.
                    MusicSource musicSource = entity.musicSource;
                    if (musicSource == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, SongDao.sourceToString(this.converter, musicSource));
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
                    Long id = entity.cachedId;
                    if (id == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindLong(14, id.longValue());
                    }
                    // Same cachedId as position 14: one copy rewrites `id` in SET and the other
                    // selects the row in WHERE, leaving the key unchanged.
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

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Both branches make the same call because bindEntity itself switches on variant; the cast
        // throws ClassCastException for anything other than a SongModelDb.
        switch (this.variant) {
            case 0:
                bindEntity(statement, (SongModelDb) entity);
                return;
            default:
                bindEntity(statement, (SongModelDb) entity);
                return;
        }
    }

    @Override
    public final String createQuery() {
        // The delete has one placeholder and the update fifteen, fourteen in SET and one in WHERE;
        // UPDATE OR ABORT undoes only this statement's changes if it breaks a constraint.
        switch (this.variant) {
            case 0:
                return "DELETE FROM `SongModelDb` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `SongModelDb` SET `songId` = ?,`name` = ?,`path` = ?,`duration` = ?,`albumId` = ?,`artistId` = ?,`albumName` = ?,`artistName` = ?,`musicSource` = ?,`thumb` = ?,`dateModified` = ?,`year` = ?,`trackNumber` = ?,`id` = ? WHERE `id` = ?";
        }
    }
}
