/*
 * Holds one int, kind, which the constructor sets once and which never changes.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the entry that Defaults.DEFAULT_INSTANCE holds, built with a kind.
 */
public final class DefaultEntry {
    public final int kind;

    public DefaultEntry(int kind) {
        this.kind = kind;
    }
}
