package unnamed;

import android.widget.Checkable;

/**
 * Checkable item with an id and an internal change listener.
 */
public interface CheckableItem extends Checkable {
    int getId();

    void setInternalOnCheckedChangeListener(CheckedStateListener listener);
}
