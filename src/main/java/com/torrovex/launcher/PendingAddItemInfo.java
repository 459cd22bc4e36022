/*
 * Carries only the providing component and returns it as the target component; every other item
 * field comes from ItemInfo.
 */
package com.torrovex.launcher;

import android.content.ComponentName;

/** An item picked to be added to the workspace (a widget from the widget list), before it is placed. */
public class PendingAddItemInfo extends ItemInfo {
    /** The component that provides the item. */
    public ComponentName componentName;

    @Override
    public ComponentName getTargetComponent() {
        return componentName;
    }
}
