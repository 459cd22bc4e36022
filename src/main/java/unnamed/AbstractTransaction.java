package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a single value into an acquired statement, runs it and releases the statement afterwards.
 */
public abstract class AbstractTransaction extends androidx.room.SharedSQLiteStatement {

    public AbstractTransaction(RoomDatabase config) {
        super(config);
    }

    /**
     * The mode argument is not used.
     */
    public AbstractTransaction(RoomDatabase config, int mode) {
        super(config);
    }

    public abstract void writeInto(SupportSQLiteStatement mutationQueue, Object data);

    /**
     * The statement is released even when binding or executing throws.
     */
    public void execute(Object data) {
        SupportSQLiteStatement queue = acquire();
        try {
            writeInto(queue, data);
            queue.execute();
        } finally {
            release(queue);
        }
    }

    /** Runs the update or delete for one value; returns the rows it changed. */
    public int handle(Object data) {
        SupportSQLiteStatement queue = acquire();
        try {
            writeInto(queue, data);
            return queue.executeUpdateDelete();
        } finally {
            release(queue);
        }
    }
}
