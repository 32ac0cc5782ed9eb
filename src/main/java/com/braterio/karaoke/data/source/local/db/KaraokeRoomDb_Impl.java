/*
 * Room database for the kara and time tables, laid out like the music database. createOpenHelper
 * builds a RoomOpenHelper around SchemaOpenDelegate, which sets sqlDatabase and calls
 * initInvalidationTracker once the database is open. gameDao and karaokeDao each build one
 * MediaBridge lazily and return that same instance to every caller.
 */
package com.braterio.karaoke.data.source.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.db.MediaBridge;
import app.db.schema.SchemaOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of "karamidi.db" (tables kara and time), in the shape that
 * app.db.schema.SchemaOpenDelegate's karaoke kind expects. The kara DAO is MediaBridge with the
 * database (kind 0); the time DAO is MediaBridge kind 10.
 */
public final class KaraokeRoomDb_Impl extends KaraokeRoomDb {
    /**
     * Set by the open delegate and read by initInvalidationTracker, so it has to be set before
     * that call.
     */
    public volatile SupportSQLiteDatabase sqlDatabase;

    public List<RoomDatabase.Callback> callbacks;

    private volatile MediaBridge _timeDao;

    private volatile MediaBridge _karaokeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Kept for the open delegate, which runs the configured callbacks.
        this.callbacks = config.callbacks;
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new SchemaOpenDelegate(this, 1, 2), "9ec450bf2d04d71456660053ad41b890");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // Nothing is opened here; the returned helper opens the database when it is first
        // accessed.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Called by the open delegate once the database is open.
     */
    public void initInvalidationTracker(SupportSQLiteDatabase db) {
        this.mDatabase = this.sqlDatabase;
        internalInitInvalidationTracker(db);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only kara and time are observed; there are no views or shadow tables, so both maps are
        // empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "kara", "time");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both tables are emptied in one transaction, so a failure leaves them as they were.
            _db.execSQL("DELETE FROM `kara`");
            _db.execSQL("DELETE FROM `time`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the checkpoint happens even when a delete throws. VACUUM is
            // skipped while an outer transaction is still open, because SQLite rejects it there.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // MediaBridge needs no type converters.
        _typeConvertersMap.put(MediaBridge.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public MediaBridge gameDao() {
        // The unlocked read of the volatile field serves every call after the first. The recheck
        // under the lock stops a race from building a second MediaBridge for the time table.
        if (_timeDao != null) {
            return _timeDao;
        }
        synchronized (this) {
            if (_timeDao == null) {
                _timeDao = new MediaBridge(this, 10);
            }
            return _timeDao;
        }
    }

    @Override
    public MediaBridge karaokeDao() {
        if (_karaokeDao != null) {
            return _karaokeDao;
        }
        synchronized (this) {
            if (_karaokeDao == null) {
                _karaokeDao = new MediaBridge(this, 0);
            }
            return _karaokeDao;
        }
    }
}
