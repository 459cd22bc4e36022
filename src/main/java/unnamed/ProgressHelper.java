/*
 * Holds one dialog. dismiss closes it if it is showing and then drops the reference.
 */
package unnamed;

import android.app.Dialog;

/** A progress dialog shown while work runs (TaskRunnable4 case 10 dismisses it). Not in the first commit. */
public final class ProgressHelper {
    public Dialog dialog;

    public ProgressHelper(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Nulling the field makes a second call do nothing. A dialog that is not showing is dropped
     * without a dismiss call.
     */
    public static void dismiss(ProgressHelper helper) {
        Dialog dialog = helper.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        helper.dialog = null;
    }
}
