/*
 * A single-method callback, so a lambda can implement it.
 */
package unnamed;

/** Gets the colour icon pack list's JSON text, cached first, then fetched. */
public interface IconPackListener {
    void onData(String json);
}
