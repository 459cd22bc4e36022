/*
 * Callback interface that receives a value through onChanged.
 */
package unnamed;

public interface ChangeObserver
{
    void onChanged(final Object value);
}
