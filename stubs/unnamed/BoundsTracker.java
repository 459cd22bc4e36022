/* Stand-in for the transition library's bounds of a view in a bounds change (private there): the frame being built
 * from its two corners, and how many corner updates the frame waits for. */
package unnamed;

import android.view.View;

public class BoundsTracker {
    public final View view;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int updateCount;
    public int expectedUpdates;

    public BoundsTracker(View view) {
        this.view = view;
    }
}
