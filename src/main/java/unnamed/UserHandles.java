/*
 * wrap returns the given UserHandle, or for null the calling process's own handle from
 * Process.myUserHandle().
 */
package unnamed;

import android.os.UserHandle;

/** User handles as the app keys carry them. */
public final class UserHandles {
    private UserHandles() {
    }

    /** The handle of the app's user; the current user's when none is known. */
    public static UserHandle wrap(UserHandle user) {
        return user != null ? user : android.os.Process.myUserHandle();
    }
}
