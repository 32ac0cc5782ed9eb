/*
 * Maps rows of the SongModelDb table to SongModelDb objects and writes single songs back, using
 * Room's query and transaction helpers. Reads run on one pooled statement and cursor, both freed
 * before returning; each write runs in its own transaction through an adapter built once in the
 * constructor. ModelBuilder converts the musicSource column to and from MusicSource.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import adapters.InsertAdapter;

import app.db.SongModelDb;

import com.braterio.karaoke.data.source.local.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import music.MusicSource;

/**
 * The DAO of music.db's SongModelDb table (the favourite songs), in the shape Room generates: the
 * database, one insert adapter and the delete and update adapters of SongEntityAdapter.
 */
public final class SongDao {
    public final AppDatabase db;
    public final InsertAdapter insertAdapter;
    public final SongEntityAdapter deleteAdapter;
    public final SongEntityAdapter updateAdapter;

    public SongDao(AppDatabase db) {
        this.db = db;
        // The adapters are created once per DAO and reused by every insert and delete call.
        this.insertAdapter = new InsertAdapter(this, db, 8);
        this.deleteAdapter = new SongEntityAdapter(this, db, 0);
        this.updateAdapter = new SongEntityAdapter(this, db, 1);
    }

    /**
     * The stored text of a source: "Local", "Online" or "Cloud".
     */
    public static String sourceToString(SongDao songDao, MusicSource musicSource) {
        return ModelBuilder.sourceToString(null, musicSource);
    }

    public static MusicSource toMusicSource(String value) {
        return ModelBuilder.stringToSource(value);
    }

    /**
     * Every stored song, in the order the rows were stored.
     */
    public final List<SongModelDb> getAllSongs() {
        // The query has no bind arguments, hence 0. The statement comes from Room's pool and goes
        // back to it in the finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SongModelDb", 0);
        // Room throws here if the calling thread is inside a suspending transaction, since this is
        // a blocking read.
        db.assertNotSuspendingTransaction();
        // The cursor is not copied into memory first, and no cancellation signal is passed, so the
        // query runs to completion.
        final Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            // All indexes are looked up by name once, before any row is read. A renamed or missing
            // column throws here rather than mid-loop.
            final int songIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songId");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
            final int artistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artistId");
            final int albumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumName");
            final int artistNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artistName");
            final int musicSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicSource");
            final int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
            final int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
            final int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            final int trackNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trackNumber");
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Sized to the row count, so the list never grows while filling. An empty table
            // returns an empty list, not null.
            final List<SongModelDb> result = new ArrayList<SongModelDb>(cursor.getCount());
            while (cursor.moveToNext()) {
                final SongModelDb item = new SongModelDb(cursor.getLong(songIdIndex),
                        cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                        cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex),
                        cursor.getLong(durationIndex), cursor.getLong(albumIdIndex), cursor.getLong(artistIdIndex),
                        cursor.isNull(albumNameIndex) ? null : cursor.getString(albumNameIndex),
                        cursor.isNull(artistNameIndex) ? null : cursor.getString(artistNameIndex),
                        toMusicSource(cursor.getString(musicSourceIndex)),
                        cursor.isNull(thumbIndex) ? null : cursor.getString(thumbIndex),
                        cursor.getLong(dateModifiedIndex), cursor.getInt(yearIndex), cursor.getInt(trackNumberIndex));
                // The id is not a constructor argument, so it is set afterwards. A NULL id stays
                // null rather than becoming 0.
                item.cachedId = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                result.add(item);
            }
            return result;
        } finally {
            // Runs even if mapping a row throws, so neither the cursor nor the pooled statement
            // leaks.
            cursor.close();
            statement.release();
        }
    }

    public final void insertSong(SongModelDb song) {
        db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if the insert returns normally. If it throws,
        // endTransaction rolls the insert back.
        db.beginTransaction();
        try {
            insertAdapter.insert(song);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the row with the song's id.
     */
    public final void deleteSong(SongModelDb song) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // A failure here skips the success mark, so endTransaction rolls the delete back.
            deleteAdapter.handle(song);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
