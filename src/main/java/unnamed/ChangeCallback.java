/*
 * One method, which is given both the previous value and the new value of a change.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the callback that a GuardedCallback forwards a value change to.
 */
public interface ChangeCallback {
    void onChanged(FieldValue oldValue, FieldValue newValue);
}
