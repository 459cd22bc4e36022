package unnamed;

import java.util.logging.Logger;

// Holds a java.util.logging.Logger that is only created on first use.
public final class LazyLogger {

    // Lock required when initializing the logger.
    public final Object lock = new Object();

    /**
     * Name handed to Logger.getLogger on first use; fixed at construction from the class name.
     */
    public final String loggerName;

    /**
     * Volatile so a thread that sees a non-null value on the unlocked read also sees a fully built
     * Logger.
     */
    public volatile Logger logger;

    // Uses the class name as the logger name.
    public LazyLogger(Class clazz) {
        this.loggerName = clazz.getName();
    }

    /** @return the logger, created on the first call */
    public final Logger getLogger() {
        Logger logger;

        // Try to load logging without resorting to locking the instance.
        if (null != (logger = this.logger)) {
            return logger;
        }

        // Lock the instance to load the initialized logger.
        synchronized (this.lock) {
            // Second check under the lock, so two threads racing past the first check still create
            // only one Logger.
            if (null != (logger = this.logger)) {
                return logger;
            }

            this.logger = logger = Logger.getLogger(this.loggerName);
        }

        return logger;
    }

}
