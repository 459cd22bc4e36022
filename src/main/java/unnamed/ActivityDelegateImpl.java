/*
 * A delegate that remembers the context it was made for.
 */
package unnamed;

import android.content.Context;

/** An activity's delegate and its context (BootTask case 0). Not in the first commit. */
public final class ActivityDelegateImpl extends ActivityDelegate {
    public final Context context;

    public ActivityDelegateImpl(Context context) {
        this.context = context;
    }
}
