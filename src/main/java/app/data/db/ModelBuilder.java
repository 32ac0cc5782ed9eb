/*
 * Reads, inserts and clears queue rows in the QueueModelDb table on a Room database, and converts
 * the MusicSource enum to and from the text stored in its musicSource column. The constructor
 * wires several adapters to the same database and to this object, so the queue-row adapter can
 * reach sourceToString while binding. getAllSongs turns each cursor row into a QueueModelDb
 * through stringToSource. deleteAll and insertAll each wrap one write in its own transaction,
 * after checking that no suspending transaction is open.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braterio.karaoke.data.source.local.db.AppDatabase;

import adapters.InsertAdapter;
import adapters.StatementAdapter;

import app.db.QueueModelDb;

import java.util.ArrayList;
import java.util.List;

import music.MusicSource;

public final class ModelBuilder {
    /**
     * The fields are typed Object and cast where used: insertAll needs converter to hold an
     * InsertAdapter and deleteAll needs songDao to hold a StatementAdapter, or those casts throw
     * ClassCastException.
     */
    public Object converter;
    public Object database;
    public Object entityAdapter;
    public Object normalizer;
    public Object songDao;

    public static String sourceToString(ModelBuilder modelBuilder, MusicSource musicSource) {
        if (musicSource == null) {
            return null;
        }
        // Mapping goes by declaration position, not by name, so reordering the MusicSource
        // constants changes which text is written; any position past 2 reaches the throw below.
        int ordinal = musicSource.ordinal();
        if (ordinal == 0) {
            return "Local";
        }
        if (ordinal == 1) {
            return "Online";
        }
        if (ordinal == 2) {
            return "Cloud";
        }
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + musicSource);
    }

    public static MusicSource stringToSource(String str) {
        if (str == null) {
            return null;
        }
        // Matching is exact and case-sensitive, so "local" or " Local" throws instead of mapping
        // to MusicSource.Local.
        switch (str) {
            case "Online":
                return MusicSource.Online;
            case "Cloud":
                return MusicSource.Cloud;
            case "Local":
                return MusicSource.Local;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    public ModelBuilder(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.converter = new InsertAdapter(this, appDatabase, 7);
        this.entityAdapter = new QueueKaraAdapter(this, appDatabase, 0);
        this.normalizer = new QueueKaraAdapter(this, appDatabase, 1);
        this.songDao = new StatementAdapter(this, appDatabase, 1);
    }

    /**
     * The database this queue DAO runs on (the AppDatabase constructor's slot).
     */
    public final RoomDatabase getDb() {
        return (RoomDatabase) this.database;
    }

    /**
     * Every queue row, in the order the rows were stored.
     */
    public final List<QueueModelDb> getAllSongs() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM QueueModelDb", 0);
        // Room throws here if called inside a suspending transaction; the false passed to
        // DBUtil.query asks for the live cursor, with no cancellation signal.
        getDb().assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(getDb(), statement, false, null);
        try {
            // Indexes are looked up by name once, so the SELECT * column order does not matter; a
            // missing column makes getColumnIndexOrThrow throw before any row is read.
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
            final List<QueueModelDb> result = new ArrayList<QueueModelDb>(cursor.getCount());
            while (cursor.moveToNext()) {
                // musicSource gets no isNull check; its text goes straight to stringToSource,
                // which throws on any unrecognised value and aborts the whole read.
                final QueueModelDb item = new QueueModelDb(cursor.getLong(songIdIndex),
                        cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                        cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex),
                        cursor.getLong(durationIndex), cursor.getLong(albumIdIndex), cursor.getLong(artistIdIndex),
                        cursor.isNull(albumNameIndex) ? null : cursor.getString(albumNameIndex),
                        cursor.isNull(artistNameIndex) ? null : cursor.getString(artistNameIndex),
                        stringToSource(cursor.getString(musicSourceIndex)),
                        cursor.isNull(thumbIndex) ? null : cursor.getString(thumbIndex),
                        cursor.getLong(dateModifiedIndex), cursor.getInt(yearIndex), cursor.getInt(trackNumberIndex));
                // The row id is not a constructor argument, so it is set on cachedId afterwards; a
                // NULL id leaves it null, and the update and delete adapters then bind it as NULL.
                item.cachedId = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                result.add(item);
            }
            return result;
        } finally {
            // Runs whether mapping succeeded or threw; the cursor is closed before the query
            // object is released back to Room's pool.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Empties the queue.
     */
    public final void deleteAll() {
        getDb().assertNotSuspendingTransaction();
        final StatementAdapter deleteAllStatement = (StatementAdapter) this.songDao;
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the adapter even when executeUpdateDelete or a transaction call throws.
        final SupportSQLiteStatement statement = deleteAllStatement.acquire();
        try {
            getDb().beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Reached only if the delete succeeded; otherwise endTransaction rolls the delete
                // back.
                getDb().setTransactionSuccessful();
            } finally {
                getDb().endTransaction();
            }
        } finally {
            deleteAllStatement.release(statement);
        }
    }

    /**
     * Stores the rows in one transaction.
     */
    public final void insertAll(List<QueueModelDb> songs) {
        getDb().assertNotSuspendingTransaction();
        getDb().beginTransaction();
        // If insert throws partway through the list, setTransactionSuccessful is skipped and
        // endTransaction rolls back every row written so far, so either all songs are stored or
        // none.
        try {
            ((InsertAdapter) this.converter).insert(songs);
            getDb().setTransactionSuccessful();
        } finally {
            getDb().endTransaction();
        }
    }
}
