package adapters;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The DAOs' shared statements without an entity, picked by kind: 1 empties the queue
 * (ModelBuilder.deleteAll); 3, the statement of karamidi.db's time DAO (MediaBridge kind 10),
 * empties the time table.
 */
public final class StatementAdapter extends SharedSQLiteStatement {
    public final Object owner;
    public final int kind;

    public StatementAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 1:
                return "DELETE FROM QueueModelDb";
            default:
                return "DELETE FROM `time`";
        }
    }
}
