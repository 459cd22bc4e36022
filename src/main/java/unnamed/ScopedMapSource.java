/*
 * Supplies an entry map. The shared defaultLogger is created once from DefaultEntries.MAP when the
 * interface is initialised.
 */
package unnamed;

import java.util.Map;

public interface ScopedMapSource {
    public static final ScopedLogger defaultLogger = createDefaultLogger();

    static ScopedLogger createDefaultLogger() {
        return new ScopedLogger(DefaultEntries.MAP);
    }

    Map getEntries();
}
