/*
 * A Checkable that also reports an integer id and accepts a Material internal checked-change
 * listener.
 */
package unnamed;

import android.widget.Checkable;

import com.google.android.material.internal.MaterialCheckable;

public interface CheckableItem extends Checkable {
    int getId();

    void setInternalOnCheckedChangeListener(MaterialCheckable.OnCheckedChangeListener listener);
}
