/*
 * Reads the JVM's available processor count once, when the class loads.
 */
package unnamed;

public abstract class ProcessorInfo {

    public static final int processorCount;

    static {
        processorCount = Runtime.getRuntime().availableProcessors();
    }
}
