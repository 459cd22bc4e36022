/*
 * Callback type, extending ViewHost2, that receives a StateSnapshot through onStateChanged.
 */
package unnamed;

public interface StateObserver extends ViewHost2 {
    void onStateChanged(StateSnapshot stateInfo);
}
