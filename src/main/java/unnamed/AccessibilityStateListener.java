/*
 * Keeps the controller's list of enabled accessibility services in step with the system
 * accessibility switch.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AccessibilityController owner;

    public AccessibilityStateListener(AccessibilityController accessibilityController) {
        this.owner = accessibilityController;
    }

    @Override // android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
    public final void onAccessibilityStateChanged(boolean z) {
        AccessibilityController accessibilityController = this.owner;
        // When accessibility turns on, the list is fetched again with feedback mask -1, which
        // matches every feedback type. When it turns off, the list becomes the shared empty list
        // rather than null.
        accessibilityController.enabledServices = z ? accessibilityController.accessibilityManager.getEnabledAccessibilityServiceList(-1) : EmptyList.INSTANCE;
    }
}
