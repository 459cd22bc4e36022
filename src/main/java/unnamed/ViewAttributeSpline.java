/*
 * An abstract ViewPropertyBase whose setAttribute hook does nothing here. A subclass must override
 * it to use the attribute.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintAttribute;

/** A ViewPropertyBase that drives a custom attribute (ViewFloatAnimation); the base takes none. Not in the first commit. */
public abstract class ViewAttributeSpline extends ViewPropertyBase {
    public void setAttribute(ConstraintAttribute attribute) {
    }
}
