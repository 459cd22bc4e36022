/*
 * Serves virtual-view node and focus queries from the TouchExplorationHelper host, handing back
 * copies of its node info and passing actions through unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityHelper extends ServiceHolder2 {
    public final TouchExplorationHelper host;

    public AccessibilityHelper(TouchExplorationHelper host) {
        super(3);
        this.host = host;
    }

    @Override
    public final AccessibilityNodeInfoCompat getSpan(int characterOffset) {
        // obtain(info) makes a new node initialized from the host's, so the returned object is
        // separate from the host's node.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host.obtainAccessibilityNodeInfo(characterOffset).mInfo);
        return new AccessibilityNodeInfoCompat(info);
    }

    @Override
    public final AccessibilityNodeInfoCompat getRecord(int focusType) {
        // Type 2 reads the accessibility-focused id and any other type reads the keyboard-focused
        // id; Integer.MIN_VALUE yields null.
        int virtualNodeId = (focusType==2 ? host.mAccessibilityFocusedVirtualViewId : host.mKeyboardFocusedVirtualViewId);
        if(virtualNodeId==-2147483648)
            return null;

        return getSpan(virtualNodeId);
    }

    @Override
    public final boolean performAction(int characterOffset, int adjustment, Bundle arguments) {
        return host.performAction(characterOffset, adjustment, arguments);
    }
}
