/*
 * Holds the accessibility manager and its list of enabled services in two public mutable fields.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import java.util.List;

/** The accessibility manager and the services enabled on it, kept current by TouchExplorationListener. Not in the first commit. */
public final class AccessibilityStateHolder {
    public AccessibilityManager accessibilityManager;
    public List enabledServices;
}
