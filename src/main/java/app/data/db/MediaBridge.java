package app.data.db;

import adapters.InsertAdapter;
import adapters.StatementAdapter;

import androidx.room.RoomDatabase;

/**
 * One class serving many roles chosen by kind. source and sink are untyped, and each method casts
 * them to what its own role expects. Calling a method meant for another role throws
 * ClassCastException.
 */
public final class MediaBridge {
    // Selects which role this instance plays; source and sink hold that role's state.
    public final int kind;

    public Object source;

    public Object sink;

    /**
     * The kara DAO's insert statement; set by the database constructor for every kind but 10.
     */
    public InsertAdapter insertAdapter;

    /**
     * Leaves source and sink null; the second argument is ignored.
     */
    public MediaBridge(int i, int i2) {
        this.kind = i;
    }

    public final void clearRefs() {
        this.source = null;
        this.sink = null;
    }

    public MediaBridge(Object obj, int i, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.sink = obj2;
    }

    /**
     * The argument order is reversed here: the first argument goes to sink.
     */
    public MediaBridge(Object obj, Object obj2, int i) {
        this.kind = i;
        this.sink = obj;
        this.source = obj2;
    }

    /**
     * Kind 10 pairs the database with a StatementAdapter; any other kind pairs it with a
     * QueueKaraAdapter.
     */
    public MediaBridge(RoomDatabase databaseBase, int i) {
        this.kind = i;
        if (i != 10) {
            this.source = databaseBase;
            this.sink = new QueueKaraAdapter(this, databaseBase, 2);
            this.insertAdapter = new InsertAdapter(this, databaseBase, 9);
        } else {
            this.source = databaseBase;
            this.sink = new StatementAdapter(this, databaseBase, 3);
        }
    }

    /**
     * The database of the DAO roles (the database constructor's source).
     */
    public final RoomDatabase getDb() {
        return (RoomDatabase) this.source;
    }
}
