/*
 * Receives position-based notifications when a list's items are inserted, removed, moved or
 * changed.
 */
package unnamed;

public interface ListUpdateListener
{
    void onInserted(int position, int count);
    void onRemoved(int position, int count);
    void onMoved(int fromPosition, int toPosition);
    void onChanged(int position, int count, Object payload);
}
