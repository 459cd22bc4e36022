/*
 * One-method callback the page implements so others can ask it to reload.
 */
package unnamed;

/** A search page told when the installed apps change, so that it loads its content again. */
public interface SearchCallback {
    void scheduleRefresh();
}
