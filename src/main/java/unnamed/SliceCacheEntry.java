/*
 * Holds one cached slice with its context, last action, pending actions, and creation and expiry
 * times in milliseconds, as compared against System.currentTimeMillis.
 */
package unnamed;

import android.content.Context;

import androidx.slice.Slice;

import java.util.ArrayList;

public final class SliceCacheEntry {
    public Context context;
    public Slice slice;
    public SliceActionInfo lastAction;
    public long createdTime;
    public long expiryTime;
    public ArrayList pendingActions;

    // 0 and -1 mean the entry never expires
    public final boolean isExpired() {
        long currentTime = System.currentTimeMillis();
        return this.expiryTime != 0 && this.expiryTime != -1 && currentTime > this.expiryTime;
    }
}
