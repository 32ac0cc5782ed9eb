/*
 * Supplies the schema callbacks that Room's open helper invokes for one of three databases, chosen
 * by the kind value given at construction. createAllTables and dropAllTables run fixed DDL for
 * that kind, onValidateSchema rebuilds the expected TableInfo of each table and compares it with
 * what TableInfo.read finds in the live file, and onOpen hands the opened connection to the owning
 * database implementation. The kind field and the database reference are the only state, and every
 * callback switches on kind, so one instance always serves a single schema. Room drives the order
 * of the calls, so this class records nothing about which step has already run.
 */
package app.db.schema;

import tableinfo.Column;
import tableinfo.ForeignKey;
import tableinfo.Index;
import database.info.TableInfo;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import roomdb.SchemaValidationResult;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteDatabase;


/**
 * Each override below is called by the open helper at a fixed point in opening, creating,
 * migrating or checking the database; none of them is meant to be called directly.
 */
public final class SchemaOpenDelegate extends RoomOpenHelper.Delegate {
    // 0: WorkManager database, 1: app database, otherwise the karaoke database
    public final int kind;

    /**
     * Cast inside the callbacks to the concrete implementation that matches kind; if the pair does
     * not match, the first cast throws ClassCastException.
     */
    public final RoomDatabase database;

    /**
     * The version and kind are fixed for the life of the delegate; nothing here changes them after
     * construction.
     */
    public SchemaOpenDelegate(RoomDatabase database, int version, int kind) {
        // The version goes to the base Delegate, which holds the schema version the helper expects
        // on disk.
        super(version);
                this.kind = kind;
        this.database = database;
    }

    /**
     * No step runs after a migration for any kind; the method is an empty override.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Wires the freshly opened connection into the database object that owns this delegate,
        // then lets its callbacks react.
        switch (kind) {
            case 1: {
                com.braterio.karaoke.data.source.local.db.AppDatabase_Impl impl = (com.braterio.karaoke.data.source.local.db.AppDatabase_Impl)database;
                // The connection is stored before the tracker is set up, so any code the tracker
                // or the callbacks run can already reach the live database through the
                // implementation.
                impl.sqlDatabase = db;
                // The invalidation tracker is set up against this same connection before any
                // callback sees it.
                impl.initInvalidationTracker(db);
                // A null callbacks list means none were registered, and the loop is skipped.
                if (impl.callbacks != null) {
                    // The size is read once, so the loop walks the entries present when it starts.
                    int _size = impl.callbacks.size();
                    // Each entry is first dereferenced with getClass, which throws
                    // NullPointerException for a null element before any onOpen call is made on
                    // it.
                    for (int _i = 0; _i < _size; _i++) {
                        (impl.callbacks.get(_i)).getClass();
                        // Callbacks receive the same connection in list order, one at a time.
                        impl.callbacks.get(_i).onOpen(db);
                    }
                }
                break;
            }
            default: {
                // Same sequence as the branch above, for the other database implementation.
                com.braterio.karaoke.data.source.local.db.KaraokeRoomDb_Impl impl = (com.braterio.karaoke.data.source.local.db.KaraokeRoomDb_Impl)database;
                impl.sqlDatabase = db;
                impl.initInvalidationTracker(db);
                if (impl.callbacks != null) {
                    int _size = impl.callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        (impl.callbacks.get(_i)).getClass();
                        impl.callbacks.get(_i).onOpen(db);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // Table creation itself happens in createAllTables; this step only walks the registered
        // callbacks of the owning implementation.
        switch (kind) {
            case 1: {
                com.braterio.karaoke.data.source.local.db.AppDatabase_Impl impl = (com.braterio.karaoke.data.source.local.db.AppDatabase_Impl)database;
                // With a null list nothing happens; otherwise each element is touched by getClass,
                // which throws NullPointerException on a null entry.
                if (impl.callbacks != null) {
                    int _size = impl.callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        (impl.callbacks.get(_i)).getClass();
                    }
                }
                break;
            }
            default: {
                // Mirrors the branch above for the other implementation type.
                com.braterio.karaoke.data.source.local.db.KaraokeRoomDb_Impl impl = (com.braterio.karaoke.data.source.local.db.KaraokeRoomDb_Impl)database;
                if (impl.callbacks != null) {
                    int _size = impl.callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        (impl.callbacks.get(_i)).getClass();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS, so running this against a file that already holds
        // some of the tables leaves those tables as they are.
        switch (kind) {
            case 0: {
                // Dependency has a two-column primary key, and both columns point at WorkSpec with
                // cascading update and delete. SQLite does not require the referenced table to
                // exist yet at CREATE time, so WorkSpec can be created after it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Each foreign-key column gets its own index; these names are repeated exactly in
                // onValidateSchema, and a different name there would fail validation.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // Twenty-five columns; only input_merger_class_name, required_network_type and
                // content_uri_triggers lack NOT NULL, and those three are the ones marked nullable
                // in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                // Two single-column indexes on WorkSpec, matching the two Index entries expected
                // during validation.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // WorkTag, like WorkName below, keys on the pair of a text value and work_spec_id,
                // so one work item may carry many tags but never the same tag twice.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // SystemIdInfo keys on work_spec_id alone and has no index, so its expected index
                // set in validation is empty.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference has no foreign key, and long_value may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // Room's bookkeeping table, created alongside the app tables for each kind.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with the fixed id 42 keeps a single row, so reopening or
                // recreating overwrites the stored hash instead of adding a second row; Room reads
                // this row on later opens to compare the stored schema identity.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;
            }
            case 1: {
                // The trailing id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so
                // inserting a null id lets SQLite assign a new, never reused row id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SongModelDb` (`songId` INTEGER NOT NULL, `name` TEXT, `path` TEXT, `duration` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `artistId` INTEGER NOT NULL, `albumName` TEXT, `artistName` TEXT, `musicSource` TEXT NOT NULL, `thumb` TEXT, `dateModified` INTEGER NOT NULL, `year` INTEGER NOT NULL, `trackNumber` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                // QueueModelDb repeats the SongModelDb column list exactly; validation expects the
                // same fourteen columns for both tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `QueueModelDb` (`songId` INTEGER NOT NULL, `name` TEXT, `path` TEXT, `duration` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `artistId` INTEGER NOT NULL, `albumName` TEXT, `artistName` TEXT, `musicSource` TEXT NOT NULL, `thumb` TEXT, `dateModified` INTEGER NOT NULL, `year` INTEGER NOT NULL, `trackNumber` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                // Each kind writes its own identity hash into its own file's bookkeeping table.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b340b7ce4364617bc54b16831838b6da')");
                break;
            }
            default: {
                // _id is declared INTEGER with a table-level PRIMARY KEY, so it serves as the row
                // id and a null _id on insert receives one. duration is stored as TEXT NOT NULL
                // here, and validation expects the same type.
                db.execSQL("CREATE TABLE IF NOT EXISTS `kara` (`_id` INTEGER, `title` TEXT NOT NULL, `artist` TEXT, `lyrics` TEXT NOT NULL, `lyrics_preview` TEXT NOT NULL, `distinct_lyrics` TEXT NOT NULL, `genre` TEXT, `date_added` TEXT, `album` TEXT, `description` TEXT, `favorite` INTEGER, `composer` TEXT, `createdBy` TEXT, `sourceUrl` TEXT, `fileName` TEXT NOT NULL, `duration` TEXT NOT NULL, `views` INTEGER, `language` TEXT, PRIMARY KEY(`_id`))");
                // The time table holds one required text value per _id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `time` (`_id` INTEGER, `value` TEXT NOT NULL, PRIMARY KEY(`_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ec450bf2d04d71456660053ad41b890')");
                break;
            }
        }
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Only the app tables are dropped; room_master_table is left, and createAllTables later
        // refreshes its row with INSERT OR REPLACE.
        switch (kind) {
            case 0: {
                // Dropping a table also drops its indexes in SQLite, so no separate DROP INDEX is
                // needed. IF EXISTS keeps the call from failing when a table is already gone.
                db.execSQL("DROP TABLE IF EXISTS `Dependency`");
                db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.execSQL("DROP TABLE IF EXISTS `WorkName`");
                db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                db.execSQL("DROP TABLE IF EXISTS `Preference`");
                break;
            }
            case 1: {
                // After the drops, the registered callbacks are walked the same way onCreate walks
                // them.
                db.execSQL("DROP TABLE IF EXISTS `SongModelDb`");
                db.execSQL("DROP TABLE IF EXISTS `QueueModelDb`");
                com.braterio.karaoke.data.source.local.db.AppDatabase_Impl impl = (com.braterio.karaoke.data.source.local.db.AppDatabase_Impl)database;
                // A null callbacks list skips the walk; a null element throws NullPointerException
                // from getClass.
                if (impl.callbacks != null) {
                    int _size = impl.callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        (impl.callbacks.get(_i)).getClass();
                    }
                }
                break;
            }
            default: {
                // The karaoke tables are dropped in the order they were created, both guarded with
                // IF EXISTS.
                db.execSQL("DROP TABLE IF EXISTS `kara`");
                db.execSQL("DROP TABLE IF EXISTS `time`");
                // Same callback walk as the kind 1 branch, on the other implementation type.
                com.braterio.karaoke.data.source.local.db.KaraokeRoomDb_Impl impl = (com.braterio.karaoke.data.source.local.db.KaraokeRoomDb_Impl)database;
                if (impl.callbacks != null) {
                    int _size = impl.callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        (impl.callbacks.get(_i)).getClass();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Every kind does the same thing here: DBUtil.dropFtsSyncTriggers removes the full-text
        // sync triggers before a migration runs.
        switch (kind) {
            case 0: {
                DBUtil.dropFtsSyncTriggers(db);
                break;
            }
            case 1: {
                DBUtil.dropFtsSyncTriggers(db);
                break;
            }
            default: {
                DBUtil.dropFtsSyncTriggers(db);
                break;
            }
        }
    }

    @Override
    public final SchemaValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each kind checks its tables one by one in a nested if/else chain. The first table that
        // does not match sets a failing result and stops the chain, so the message names only that
        // table; a passing result is built only when every table of the kind matches.
        switch (kind) {
            case 0: {
                // The initial capacity equals the number of columns put below, 2 here and 25 for
                // WorkSpec.
                final java.util.HashMap<String, Column> _columnsDependency = new java.util.HashMap<String, Column>(2);
                // The leading number matches the column's place in the table's PRIMARY KEY, with 0
                // for columns outside it: work_spec_id is 1 and prerequisite_id is 2, following
                // PRIMARY KEY(work_spec_id, prerequisite_id). The boolean matches NOT NULL in the
                // CREATE statement.
                _columnsDependency.put("work_spec_id", new Column(1, "work_spec_id", "TEXT", null, true, 1));
                _columnsDependency.put("prerequisite_id", new Column(2, "prerequisite_id", "TEXT", null, true, 1));
                final java.util.HashSet<ForeignKey> _foreignKeysDependency = new java.util.HashSet<ForeignKey>(2);
                // Both expected foreign keys target WorkSpec.id with CASCADE on update and delete,
                // as declared in createAllTables; a missing or extra key in the live table fails
                // the equals check.
                _foreignKeysDependency.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", java.util.Arrays.asList("work_spec_id"), java.util.Arrays.asList("id")));
                _foreignKeysDependency.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", java.util.Arrays.asList("prerequisite_id"), java.util.Arrays.asList("id")));
                final java.util.HashSet<Index> _indicesDependency = new java.util.HashSet<Index>(2);
                _indicesDependency.add(new Index("index_Dependency_work_spec_id", java.util.Arrays.asList("work_spec_id")));
                _indicesDependency.add(new Index("index_Dependency_prerequisite_id", java.util.Arrays.asList("prerequisite_id")));
                // The expected description pairs the table name with its columns, foreign keys and
                // indexes, in the same shape TableInfo.read produces from the database.
                final TableInfo _infoDependency = new TableInfo("Dependency", _columnsDependency, _foreignKeysDependency, _indicesDependency);
                // Reads the schema as the database file actually stores it, for comparison with
                // the expected description.
                final TableInfo _existingDependency = TableInfo.read(db, "Dependency");
                SchemaValidationResult _rval;
                // Any difference in columns, keys or indexes makes equals false.
                if (!_infoDependency.equals(_existingDependency)) {
                    // The failure message gives the table, the entity class in parentheses, then
                    // both descriptions, so a mismatch can be compared line by line.
                    _rval = new SchemaValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n"
                            + " Expected:\n" + _infoDependency + "\n"
                            + " Found:\n" + _existingDependency);
                } else {
                    // Only reached when Dependency matched; each later table sits one else level
                    // deeper.
                    final java.util.HashMap<String, Column> _columnsWorkSpec = new java.util.HashMap<String, Column>(25);
                    // id is the sole primary key column, so its position is 1 and every other
                    // WorkSpec column uses 0.
                    _columnsWorkSpec.put("id", new Column(1, "id", "TEXT", null, true, 1));
                    _columnsWorkSpec.put("state", new Column(0, "state", "INTEGER", null, true, 1));
                    _columnsWorkSpec.put("worker_class_name", new Column(0, "worker_class_name", "TEXT", null, true, 1));
                    // false here because the CREATE statement gives input_merger_class_name no NOT
                    // NULL; required_network_type and content_uri_triggers below follow the same
                    // rule.
                    _columnsWorkSpec.put("input_merger_class_name", new Column(0, "input_merger_class_name", "TEXT", null, false, 1));
                    _columnsWorkSpec.put("input", new Column(0, "input", "BLOB", null, true, 1));
                    _columnsWorkSpec.put("output", new Column(0, "output", "BLOB", null, true, 1));
                    _columnsWorkSpec.put("initial_delay", new Column(0, "initial_delay", "INTEGER", null, true, 1));
                    _columnsWorkSpec.put("interval_duration", new Column(0, "interval_duration", "INTEGER", null, true, 1));
                    _columnsWorkSpec.put("flex_duration", new Column(0, "flex_duration", "INTEGER", null, true, 1));
                    _columnsWorkSpec.put("run_attempt_count", new Column(0, "run_attempt_count", "INTEGER", null, true, 1));
                    _columnsWorkSpec.put("backoff_policy", new Column(0, "backoff_policy", "INTEGER", null, true, 1));
                    _columnsWorkSpec.put("backoff_delay_duration", new Column(0, "backoff_delay_duration", "INTEGER", null, true, 1));
                    _columnsWorkSpec.put("period_start_time", new Column(0, "period_start_time", "INTEGER", null, true, 1));
                    _columnsWorkSpec.put("minimum_retention_duration", new Column(0, "minimum_retention_duration", "INTEGER", null, true, 1));
                    _columnsWorkSpec.put("schedule_requested_at", new Column(0, "schedule_requested_at", "INTEGER", null, true, 1));
                    _columnsWorkSpec.put("run_in_foreground", new Column(0, "run_in_foreground", "INTEGER", null, true, 1));
                    _columnsWorkSpec.put("out_of_quota_policy", new Column(0, "out_of_quota_policy", "INTEGER", null, true, 1));
                    _columnsWorkSpec.put("required_network_type", new Column(0, "required_network_type", "INTEGER", null, false, 1));
                    _columnsWorkSpec.put("requires_charging", new Column(0, "requires_charging", "INTEGER", null, true, 1));
                    _columnsWorkSpec.put("requires_device_idle", new Column(0, "requires_device_idle", "INTEGER", null, true, 1));
                    _columnsWorkSpec.put("requires_battery_not_low", new Column(0, "requires_battery_not_low", "INTEGER", null, true, 1));
                    _columnsWorkSpec.put("requires_storage_not_low", new Column(0, "requires_storage_not_low", "INTEGER", null, true, 1));
                    _columnsWorkSpec.put("trigger_content_update_delay", new Column(0, "trigger_content_update_delay", "INTEGER", null, true, 1));
                    _columnsWorkSpec.put("trigger_max_content_delay", new Column(0, "trigger_max_content_delay", "INTEGER", null, true, 1));
                    _columnsWorkSpec.put("content_uri_triggers", new Column(0, "content_uri_triggers", "BLOB", null, false, 1));
                    // WorkSpec is referenced by other tables but declares no foreign key itself,
                    // so an empty set is expected.
                    final java.util.HashSet<ForeignKey> _foreignKeysWorkSpec = new java.util.HashSet<ForeignKey>(0);
                    final java.util.HashSet<Index> _indicesWorkSpec = new java.util.HashSet<Index>(2);
                    _indicesWorkSpec.add(new Index("index_WorkSpec_schedule_requested_at", java.util.Arrays.asList("schedule_requested_at")));
                    _indicesWorkSpec.add(new Index("index_WorkSpec_period_start_time", java.util.Arrays.asList("period_start_time")));
                    final TableInfo _infoWorkSpec = new TableInfo("WorkSpec", _columnsWorkSpec, _foreignKeysWorkSpec, _indicesWorkSpec);
                    final TableInfo _existingWorkSpec = TableInfo.read(db, "WorkSpec");
                    if (!_infoWorkSpec.equals(_existingWorkSpec)) {
                        _rval = new SchemaValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n"
                                + " Expected:\n" + _infoWorkSpec + "\n"
                                + " Found:\n" + _existingWorkSpec);
                    } else {
                        final java.util.HashMap<String, Column> _columnsWorkTag = new java.util.HashMap<String, Column>(2);
                        // tag is position 1 and work_spec_id position 2, following PRIMARY
                        // KEY(tag, work_spec_id).
                        _columnsWorkTag.put("tag", new Column(1, "tag", "TEXT", null, true, 1));
                        _columnsWorkTag.put("work_spec_id", new Column(2, "work_spec_id", "TEXT", null, true, 1));
                        final java.util.HashSet<ForeignKey> _foreignKeysWorkTag = new java.util.HashSet<ForeignKey>(1);
                        _foreignKeysWorkTag.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", java.util.Arrays.asList("work_spec_id"), java.util.Arrays.asList("id")));
                        final java.util.HashSet<Index> _indicesWorkTag = new java.util.HashSet<Index>(1);
                        _indicesWorkTag.add(new Index("index_WorkTag_work_spec_id", java.util.Arrays.asList("work_spec_id")));
                        final TableInfo _infoWorkTag = new TableInfo("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag);
                        final TableInfo _existingWorkTag = TableInfo.read(db, "WorkTag");
                        if (!_infoWorkTag.equals(_existingWorkTag)) {
                            _rval = new SchemaValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n"
                                    + " Expected:\n" + _infoWorkTag + "\n"
                                    + " Found:\n" + _existingWorkTag);
                        } else {
                            final java.util.HashMap<String, Column> _columnsSystemIdInfo = new java.util.HashMap<String, Column>(2);
                            // work_spec_id alone is the primary key, so system_id takes position
                            // 0.
                            _columnsSystemIdInfo.put("work_spec_id", new Column(1, "work_spec_id", "TEXT", null, true, 1));
                            _columnsSystemIdInfo.put("system_id", new Column(0, "system_id", "INTEGER", null, true, 1));
                            final java.util.HashSet<ForeignKey> _foreignKeysSystemIdInfo = new java.util.HashSet<ForeignKey>(1);
                            _foreignKeysSystemIdInfo.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", java.util.Arrays.asList("work_spec_id"), java.util.Arrays.asList("id")));
                            // No index is created for SystemIdInfo, so any index found on the live
                            // table makes the check fail.
                            final java.util.HashSet<Index> _indicesSystemIdInfo = new java.util.HashSet<Index>(0);
                            final TableInfo _infoSystemIdInfo = new TableInfo("SystemIdInfo", _columnsSystemIdInfo, _foreignKeysSystemIdInfo, _indicesSystemIdInfo);
                            final TableInfo _existingSystemIdInfo = TableInfo.read(db, "SystemIdInfo");
                            if (!_infoSystemIdInfo.equals(_existingSystemIdInfo)) {
                                _rval = new SchemaValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n"
                                        + " Expected:\n" + _infoSystemIdInfo + "\n"
                                        + " Found:\n" + _existingSystemIdInfo);
                            } else {
                                final java.util.HashMap<String, Column> _columnsWorkName = new java.util.HashMap<String, Column>(2);
                                // WorkName uses the same two-part key layout as WorkTag, with name
                                // first.
                                _columnsWorkName.put("name", new Column(1, "name", "TEXT", null, true, 1));
                                _columnsWorkName.put("work_spec_id", new Column(2, "work_spec_id", "TEXT", null, true, 1));
                                final java.util.HashSet<ForeignKey> _foreignKeysWorkName = new java.util.HashSet<ForeignKey>(1);
                                _foreignKeysWorkName.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", java.util.Arrays.asList("work_spec_id"), java.util.Arrays.asList("id")));
                                final java.util.HashSet<Index> _indicesWorkName = new java.util.HashSet<Index>(1);
                                _indicesWorkName.add(new Index("index_WorkName_work_spec_id", java.util.Arrays.asList("work_spec_id")));
                                final TableInfo _infoWorkName = new TableInfo("WorkName", _columnsWorkName, _foreignKeysWorkName, _indicesWorkName);
                                final TableInfo _existingWorkName = TableInfo.read(db, "WorkName");
                                if (!_infoWorkName.equals(_existingWorkName)) {
                                    _rval = new SchemaValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n"
                                            + " Expected:\n" + _infoWorkName + "\n"
                                            + " Found:\n" + _existingWorkName);
                                } else {
                                    final java.util.HashMap<String, Column> _columnsWorkProgress = new java.util.HashMap<String, Column>(2);
                                    // WorkProgress keys on work_spec_id alone; progress is a
                                    // required blob.
                                    _columnsWorkProgress.put("work_spec_id", new Column(1, "work_spec_id", "TEXT", null, true, 1));
                                    _columnsWorkProgress.put("progress", new Column(0, "progress", "BLOB", null, true, 1));
                                    final java.util.HashSet<ForeignKey> _foreignKeysWorkProgress = new java.util.HashSet<ForeignKey>(1);
                                    _foreignKeysWorkProgress.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", java.util.Arrays.asList("work_spec_id"), java.util.Arrays.asList("id")));
                                    final java.util.HashSet<Index> _indicesWorkProgress = new java.util.HashSet<Index>(0);
                                    final TableInfo _infoWorkProgress = new TableInfo("WorkProgress", _columnsWorkProgress, _foreignKeysWorkProgress, _indicesWorkProgress);
                                    final TableInfo _existingWorkProgress = TableInfo.read(db, "WorkProgress");
                                    if (!_infoWorkProgress.equals(_existingWorkProgress)) {
                                        _rval = new SchemaValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n"
                                                + " Expected:\n" + _infoWorkProgress + "\n"
                                                + " Found:\n" + _existingWorkProgress);
                                    } else {
                                        // Preference is the last WorkManager table checked; the
                                        // capacity 2 matches its two columns.
                                        final java.util.HashMap<String, Column> _columnsPreference = new java.util.HashMap<String, Column>(2);
                                        _columnsPreference.put("key", new Column(1, "key", "TEXT", null, true, 1));
                                        // long_value is nullable, matching the missing NOT NULL in
                                        // its CREATE statement.
                                        _columnsPreference.put("long_value", new Column(0, "long_value", "INTEGER", null, false, 1));
                                        final java.util.HashSet<ForeignKey> _foreignKeysPreference = new java.util.HashSet<ForeignKey>(0);
                                        final java.util.HashSet<Index> _indicesPreference = new java.util.HashSet<Index>(0);
                                        final TableInfo _infoPreference = new TableInfo("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference);
                                        final TableInfo _existingPreference = TableInfo.read(db, "Preference");
                                        if (!_infoPreference.equals(_existingPreference)) {
                                            _rval = new SchemaValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n"
                                                    + " Expected:\n" + _infoPreference + "\n"
                                                    + " Found:\n" + _existingPreference);
                                        } else {
                                            // Only reached when all seven tables matched; a
                                            // passing result carries no message.
                                            _rval = new SchemaValidationResult(true, null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Exactly one branch of the chain has assigned the result by the time this return
                // runs.
                return _rval;
            }
            case 1: {
                // Fourteen columns, matching the SongModelDb CREATE statement.
                final java.util.HashMap<String, Column> _columnsSongModelDb = new java.util.HashMap<String, Column>(14);
                // songId is an ordinary required column, not the key, so its position is 0.
                _columnsSongModelDb.put("songId", new Column(0, "songId", "INTEGER", null, true, 1));
                _columnsSongModelDb.put("name", new Column(0, "name", "TEXT", null, false, 1));
                _columnsSongModelDb.put("path", new Column(0, "path", "TEXT", null, false, 1));
                _columnsSongModelDb.put("duration", new Column(0, "duration", "INTEGER", null, true, 1));
                _columnsSongModelDb.put("albumId", new Column(0, "albumId", "INTEGER", null, true, 1));
                _columnsSongModelDb.put("artistId", new Column(0, "artistId", "INTEGER", null, true, 1));
                _columnsSongModelDb.put("albumName", new Column(0, "albumName", "TEXT", null, false, 1));
                _columnsSongModelDb.put("artistName", new Column(0, "artistName", "TEXT", null, false, 1));
                // musicSource is the only required text column in this table.
                _columnsSongModelDb.put("musicSource", new Column(0, "musicSource", "TEXT", null, true, 1));
                _columnsSongModelDb.put("thumb", new Column(0, "thumb", "TEXT", null, false, 1));
                _columnsSongModelDb.put("dateModified", new Column(0, "dateModified", "INTEGER", null, true, 1));
                _columnsSongModelDb.put("year", new Column(0, "year", "INTEGER", null, true, 1));
                _columnsSongModelDb.put("trackNumber", new Column(0, "trackNumber", "INTEGER", null, true, 1));
                // id is the primary key at position 1 but nullable, since INTEGER PRIMARY KEY
                // AUTOINCREMENT carries no NOT NULL.
                _columnsSongModelDb.put("id", new Column(1, "id", "INTEGER", null, false, 1));
                final java.util.HashSet<ForeignKey> _foreignKeysSongModelDb = new java.util.HashSet<ForeignKey>(0);
                final java.util.HashSet<Index> _indicesSongModelDb = new java.util.HashSet<Index>(0);
                final TableInfo _infoSongModelDb = new TableInfo("SongModelDb", _columnsSongModelDb, _foreignKeysSongModelDb, _indicesSongModelDb);
                final TableInfo _existingSongModelDb = TableInfo.read(db, "SongModelDb");
                SchemaValidationResult _rval;
                // A mismatch here stops the check before QueueModelDb is read.
                if (!_infoSongModelDb.equals(_existingSongModelDb)) {
                    _rval = new SchemaValidationResult(false, "SongModelDb(com.braterio.karaoke.data.source.local.model.SongModelDb).\n"
                            + " Expected:\n" + _infoSongModelDb + "\n"
                            + " Found:\n" + _existingSongModelDb);
                } else {
                    // The expected QueueModelDb columns repeat the SongModelDb ones one for one.
                    final java.util.HashMap<String, Column> _columnsQueueModelDb = new java.util.HashMap<String, Column>(14);
                    _columnsQueueModelDb.put("songId", new Column(0, "songId", "INTEGER", null, true, 1));
                    _columnsQueueModelDb.put("name", new Column(0, "name", "TEXT", null, false, 1));
                    _columnsQueueModelDb.put("path", new Column(0, "path", "TEXT", null, false, 1));
                    _columnsQueueModelDb.put("duration", new Column(0, "duration", "INTEGER", null, true, 1));
                    _columnsQueueModelDb.put("albumId", new Column(0, "albumId", "INTEGER", null, true, 1));
                    _columnsQueueModelDb.put("artistId", new Column(0, "artistId", "INTEGER", null, true, 1));
                    _columnsQueueModelDb.put("albumName", new Column(0, "albumName", "TEXT", null, false, 1));
                    _columnsQueueModelDb.put("artistName", new Column(0, "artistName", "TEXT", null, false, 1));
                    _columnsQueueModelDb.put("musicSource", new Column(0, "musicSource", "TEXT", null, true, 1));
                    _columnsQueueModelDb.put("thumb", new Column(0, "thumb", "TEXT", null, false, 1));
                    _columnsQueueModelDb.put("dateModified", new Column(0, "dateModified", "INTEGER", null, true, 1));
                    _columnsQueueModelDb.put("year", new Column(0, "year", "INTEGER", null, true, 1));
                    _columnsQueueModelDb.put("trackNumber", new Column(0, "trackNumber", "INTEGER", null, true, 1));
                    // As in SongModelDb, id is key position 1 and nullable.
                    _columnsQueueModelDb.put("id", new Column(1, "id", "INTEGER", null, false, 1));
                    final java.util.HashSet<ForeignKey> _foreignKeysQueueModelDb = new java.util.HashSet<ForeignKey>(0);
                    final java.util.HashSet<Index> _indicesQueueModelDb = new java.util.HashSet<Index>(0);
                    final TableInfo _infoQueueModelDb = new TableInfo("QueueModelDb", _columnsQueueModelDb, _foreignKeysQueueModelDb, _indicesQueueModelDb);
                    final TableInfo _existingQueueModelDb = TableInfo.read(db, "QueueModelDb");
                    if (!_infoQueueModelDb.equals(_existingQueueModelDb)) {
                        _rval = new SchemaValidationResult(false, "QueueModelDb(com.braterio.karaoke.data.source.local.model.QueueModelDb).\n"
                                + " Expected:\n" + _infoQueueModelDb + "\n"
                                + " Found:\n" + _existingQueueModelDb);
                    } else {
                        // Both tables matched, so the app database passes.
                        _rval = new SchemaValidationResult(true, null);
                    }
                }
                return _rval;
            }
            default: {
                // Eighteen columns, one entry per column of the kara CREATE statement.
                final java.util.HashMap<String, Column> _columnsKara = new java.util.HashMap<String, Column>(18);
                // _id is primary key position 1 but nullable, matching its declaration without NOT
                // NULL.
                _columnsKara.put("_id", new Column(1, "_id", "INTEGER", null, false, 1));
                _columnsKara.put("title", new Column(0, "title", "TEXT", null, true, 1));
                _columnsKara.put("artist", new Column(0, "artist", "TEXT", null, false, 1));
                _columnsKara.put("lyrics", new Column(0, "lyrics", "TEXT", null, true, 1));
                _columnsKara.put("lyrics_preview", new Column(0, "lyrics_preview", "TEXT", null, true, 1));
                _columnsKara.put("distinct_lyrics", new Column(0, "distinct_lyrics", "TEXT", null, true, 1));
                _columnsKara.put("genre", new Column(0, "genre", "TEXT", null, false, 1));
                _columnsKara.put("date_added", new Column(0, "date_added", "TEXT", null, false, 1));
                _columnsKara.put("album", new Column(0, "album", "TEXT", null, false, 1));
                _columnsKara.put("description", new Column(0, "description", "TEXT", null, false, 1));
                _columnsKara.put("favorite", new Column(0, "favorite", "INTEGER", null, false, 1));
                _columnsKara.put("composer", new Column(0, "composer", "TEXT", null, false, 1));
                _columnsKara.put("createdBy", new Column(0, "createdBy", "TEXT", null, false, 1));
                _columnsKara.put("sourceUrl", new Column(0, "sourceUrl", "TEXT", null, false, 1));
                _columnsKara.put("fileName", new Column(0, "fileName", "TEXT", null, true, 1));
                // duration is expected as TEXT; a column stored as INTEGER in the file would fail
                // this check.
                _columnsKara.put("duration", new Column(0, "duration", "TEXT", null, true, 1));
                _columnsKara.put("views", new Column(0, "views", "INTEGER", null, false, 1));
                _columnsKara.put("language", new Column(0, "language", "TEXT", null, false, 1));
                // The karaoke tables declare no foreign keys or indexes, so both expected sets are
                // empty.
                final java.util.HashSet<ForeignKey> _foreignKeysKara = new java.util.HashSet<ForeignKey>(0);
                final java.util.HashSet<Index> _indicesKara = new java.util.HashSet<Index>(0);
                final TableInfo _infoKara = new TableInfo("kara", _columnsKara, _foreignKeysKara, _indicesKara);
                final TableInfo _existingKara = TableInfo.read(db, "kara");
                SchemaValidationResult _rval;
                // A kara mismatch reports that table and skips the time table entirely.
                if (!_infoKara.equals(_existingKara)) {
                    _rval = new SchemaValidationResult(false, "kara(com.braterio.karaoke.data.source.local.model.kara.MidiModelDb).\n"
                            + " Expected:\n" + _infoKara + "\n"
                            + " Found:\n" + _existingKara);
                } else {
                    // time has just two columns: the key _id and a required text value.
                    final java.util.HashMap<String, Column> _columnsTime = new java.util.HashMap<String, Column>(2);
                    _columnsTime.put("_id", new Column(1, "_id", "INTEGER", null, false, 1));
                    _columnsTime.put("value", new Column(0, "value", "TEXT", null, true, 1));
                    final java.util.HashSet<ForeignKey> _foreignKeysTime = new java.util.HashSet<ForeignKey>(0);
                    final java.util.HashSet<Index> _indicesTime = new java.util.HashSet<Index>(0);
                    final TableInfo _infoTime = new TableInfo("time", _columnsTime, _foreignKeysTime, _indicesTime);
                    final TableInfo _existingTime = TableInfo.read(db, "time");
                    if (!_infoTime.equals(_existingTime)) {
                        _rval = new SchemaValidationResult(false, "time(com.braterio.karaoke.data.source.local.model.kara.TimeLineModelDb).\n"
                                + " Expected:\n" + _infoTime + "\n"
                                + " Found:\n" + _existingTime);
                    } else {
                        // Both karaoke tables matched, giving a passing result with no message.
                        _rval = new SchemaValidationResult(true, null);
                    }
                }
                // The result holds either the first failing table's message or the passing value.
                return _rval;
            }
        }
    }
}
