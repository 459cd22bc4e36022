/*
 * Fixed set of four named constants compared by identity; each instance stores only its name,
 * which toString returns.
 */
package unnamed;

public final class OutputPrefixType2 {
    public static final OutputPrefixType2
            TINK = new OutputPrefixType2("TINK"),
            CRUNCHY = new OutputPrefixType2("CRUNCHY"),
            LEGACY = new OutputPrefixType2("LEGACY"),
            NO_PREFIX = new OutputPrefixType2("NO_PREFIX");
    public final String name;

    public OutputPrefixType2(String s) {
        this.name = s;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
