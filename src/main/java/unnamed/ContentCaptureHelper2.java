/*
 * Static helper that sets a view's content capture importance to the given value.
 */
package unnamed;

import android.view.View;

public abstract class ContentCaptureHelper2 {

	public static void setImportance(View view, int i) {
		view.setImportantForContentCapture(i);
	}
}
