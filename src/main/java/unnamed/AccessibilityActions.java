/*
 * Adds Android's set-progress accessibility action to a node only when ListUtils.isEnabled accepts
 * the holder and a SET_PROGRESS value is present. The action is labeled with that value's label.
 */
package unnamed;

public abstract class AccessibilityActions {
    public static void addSetProgressAction(AccessibilityNodeInfoCompat accessibilityNodeInfoCompat, SemanticsConfigHolder semanticsConfigHolder) {
        LabeledAction action;
        if (ListUtils.isEnabled(semanticsConfigHolder) && (action = (LabeledAction) semanticsConfigHolder.config.values.get(SemanticsProperties.SET_PROGRESS)) != null) {
            accessibilityNodeInfoCompat.addAction(new NodeAction(android.R.id.accessibilityActionSetProgress, action.label));
        }
    }
}
