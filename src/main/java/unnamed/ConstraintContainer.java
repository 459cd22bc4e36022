/*
 * Keeps child widgets in a growable array and works on them as a group. addChild appends, and
 * collectDependents puts every child into a DependencyGroup before tracing each child's
 * dependents. copyFrom rebuilds a copy's child list from a map of original widgets to their
 * copies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ConstraintContainer extends LayoutWidget {
    public LayoutWidget[] children = new LayoutWidget[4];
    public int childCount = 0;

    /**
     * addChild never adds the container itself or null.
     */
    public final void addChild(LayoutWidget widget) {
        if (widget == this || widget == null) {
            return;
        }
        int length = this.childCount + 1;
        LayoutWidget[] current = this.children;
        // Double the capacity when full
        if (length > current.length) {
            // For example, a fifth child added to the initial array of 4 grows it to 8.
            this.children = (LayoutWidget[]) Arrays.copyOf(current, current.length * 2);
        }
        LayoutWidget[] grown = this.children;
        int i = this.childCount;
        grown[i] = widget;
        this.childCount = i + 1;
    }

    public final void collectDependents(int direction, DependencyGroup group, ArrayList list) {
        for (int i = 0; i < this.childCount; i++) {
            LayoutWidget widget = this.children[i];
            if (!group.widgets.contains(widget)) {
                group.widgets.add(widget);
            }
        }
        for (int i2 = 0; i2 < this.childCount; i2++) {
            CoroutineUtils.findDependents(this.children[i2], direction, list, group);
        }
    }

    public void resetGroup() {
    }

    @Override
    public void copyFrom(LayoutWidget widget, HashMap map) {
        super.copyFrom(widget, map);
        ConstraintContainer widgetContainer = (ConstraintContainer) widget;
        // The count is reset first so the copy's children replace its old ones. A source child
        // missing from the map comes back null, and addChild skips it.
        this.childCount = 0;
        int length = widgetContainer.childCount;
        for (int i = 0; i < length; i++) {
            addChild((LayoutWidget) map.get(widgetContainer.children[i]));
        }
    }
}
