/*
 * A finished background task passes its result text to back.
 */
package unnamed;

/** Told when a background task is done, with the task's result text. */
public interface TaskCallback {
    void back(String result);
}
