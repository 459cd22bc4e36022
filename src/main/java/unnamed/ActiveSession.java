package unnamed;

public class ActiveSession extends RequestOptions {
    /**
     * Shared and mutable with no synchronization; it may be null.
     */
    public static ActiveSession current;
}
