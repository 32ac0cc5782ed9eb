/*
 * Room database for the favourite songs and queue tables. createOpenHelper wraps
 * SchemaOpenDelegate in a RoomOpenHelper, and once the database opens the delegate calls
 * initInvalidationTracker. The tracker watches SongModelDb and QueueModelDb, and clearAllTables
 * empties both. songDao and queueDao each create one DAO lazily and hand the same instance to
 * every caller.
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

import app.data.db.ModelBuilder;
import app.data.db.SongDao;
import app.db.schema.SchemaOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of "music.db" (SongModelDb favourites, QueueModelDb queue), in the shape
 * that app.db.schema.SchemaOpenDelegate kind 1 expects: it sets sqlDatabase, calls
 * initInvalidationTracker and walks callbacks.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Public so the open delegate can set it. initInvalidationTracker copies it into mDatabase, so
     * it must be set before that call.
     */
    public volatile SupportSQLiteDatabase sqlDatabase;

    public List<RoomDatabase.Callback> callbacks;

    private volatile SongDao _songDao;

    private volatile ModelBuilder _queueDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Kept so the open delegate can run the configured callbacks.
        this.callbacks = config.callbacks;
        // SchemaOpenDelegate gets this instance, which it fills in as the database opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new SchemaOpenDelegate(this, 1, 1), "b340b7ce4364617bc54b16831838b6da");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory from the configuration opens the file named config.name with this callback.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Called by the open delegate once the database is open.
     */
    public void initInvalidationTracker(SupportSQLiteDatabase db) {
        // mDatabase must point at the open database before the tracker is set up on it.
        this.mDatabase = this.sqlDatabase;
        internalInitInvalidationTracker(db);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SongModelDb", "QueueModelDb");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the deletes and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `SongModelDb`");
            _db.execSQL("DELETE FROM `QueueModelDb`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it also runs after a failed delete. The checkpoint moves the
            // write-ahead log into the file. VACUUM is refused by SQLite inside a transaction, so
            // it runs only when none is open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SongDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ModelBuilder.class, Collections.<Class<?>>emptyList());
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
    public SongDao songDao() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the DAO
        // exists. The check inside the lock stops two threads from building two DAOs.
        if (_songDao != null) {
            return _songDao;
        }
        synchronized (this) {
            if (_songDao == null) {
                _songDao = new SongDao(this);
            }
            return _songDao;
        }
    }

    @Override
    public ModelBuilder queueDao() {
        if (_queueDao != null) {
            return _queueDao;
        }
        synchronized (this) {
            if (_queueDao == null) {
                _queueDao = new ModelBuilder(this);
            }
            return _queueDao;
        }
    }
}
