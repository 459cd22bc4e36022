/*
 * Lets launcher views reach the device profile, workspace and accessibility delegate of their
 * hosting activity from any Context.
 */
package com.torrovex.launcher;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/** An activity that shows the launcher's views: it gives them its device profile and workspace. */
public interface ActivityContext {

    DeviceProfile getDeviceProfile();

    Workspace getWorkspace();

    View.AccessibilityDelegate getAccessibilityDelegate();

    /** The ActivityContext that the context is or wraps. */
    static ActivityContext lookupContext(Context context) {
        // Unwraps ContextWrappers until one implements the interface; a context that is neither
        // makes the cast throw ClassCastException, and a null base context ends the loop and
        // returns null.
        while (!(context instanceof ActivityContext) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (ActivityContext) context;
    }
}
