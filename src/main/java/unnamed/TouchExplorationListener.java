/*
 * Refreshes the owner's cached list of enabled accessibility services whenever touch exploration
 * changes. It ignores the enabled flag and passes -1, the all-feedback mask, so services of every
 * feedback type are listed.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final AccessibilityStateHolder owner;
    public TouchExplorationListener(AccessibilityStateHolder owner){
        this.owner = owner;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {

        List<AccessibilityServiceInfo> enabledAccessibilityServiceList = this.owner.accessibilityManager.getEnabledAccessibilityServiceList(-1);
        this.owner.enabledServices = enabledAccessibilityServiceList;
    }
}
