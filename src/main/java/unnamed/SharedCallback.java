/*
 * Single-method callback; runTask's result goes back to whoever runs it.
 */
package unnamed;

/** Work run inside one store transaction; answers its result. */
public interface SharedCallback {
    Object runTask();
}
