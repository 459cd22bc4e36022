/*
 * One shared instance keeps the tag; the field is volatile, so a tag set on one thread is seen by
 * readers on another.
 */
package unnamed;

/** Holds the shared logger; log(tag) names the tag of the next CoroutineLogger line. */
public final class LoggerHolder {
    public static final LoggerHolder LOGGER = new LoggerHolder();

    volatile String tag = "Launcher";

    public void log(String tag) {
        this.tag = tag;
    }
}
