/*
 * Holds one word for the hot-word grid and cannot change once built.
 */
package unnamed;

/** One trending search word of the hot-word card. */
public final class HotWordItem {
    public final String word;

    public HotWordItem(String word) {
        this.word = word;
    }
}
