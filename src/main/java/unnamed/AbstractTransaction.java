package unnamed;

/**
 * Binds a single value into an acquired statement, runs it and releases the statement afterwards.
 */
public abstract class AbstractTransaction extends SharedStatement {

    public AbstractTransaction(DatabaseHandle config) {
        super(config);
    }

    /**
     * The mode argument is not used.
     */
    public AbstractTransaction(DatabaseHandle config, int mode) {
        super(config);
    }

    public abstract void writeInto(BoundStatement mutationQueue, Object data);

    /**
     * The statement is released even when binding or executing throws.
     */
    public void execute(Object data) {
        BoundStatement queue = acquire();
        try {
            writeInto(queue, data);
            queue.execute();
        } finally {
            release(queue);
        }
    }
}
