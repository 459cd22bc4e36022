/*
 * A two-step contract: a caller reads an opaque state object, then passes a state back to be
 * applied.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: what FocusChangeHandler hands a focus change to: it reads the current focus state and applies it.
 */
public interface FocusHost {
    Object currentFocusState();

    void applyFocusState(Object state);
}
