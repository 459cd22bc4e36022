/*
 * Data binding for a native ad layout with no bound variables. The constructor finds the layout's
 * views by ID and stores them in a 15-slot array, keeps the media view and the middle layout, tags
 * each root view with this binding, and then invalidates everything. executeBindings only clears
 * dirtyFlags, and hasPendingBindings reports whether dirtyFlags is non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.welrovan.oreo.R;

public final class NativeAdBinding extends ViewDataBinding {
    /**
     * Maps each view ID to its slot in the constructor's array. Slot 0 has no entry here and is
     * read as the NativeAdView root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final MediaView mediaView;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.background, 1);
        viewsWithIds.put(R.id.media_view, 2);
        viewsWithIds.put(R.id.middle, 3);
        viewsWithIds.put(R.id.icon, 4);
        viewsWithIds.put(R.id.content, 5);
        viewsWithIds.put(R.id.headline, 6);
        viewsWithIds.put(R.id.primary, 7);
        viewsWithIds.put(R.id.row_two, 8);
        viewsWithIds.put(R.id.ad_notification_view, 9);
        viewsWithIds.put(R.id.rating_bar, 10);
        viewsWithIds.put(R.id.secondary, 11);
        viewsWithIds.put(R.id.body, 12);
        viewsWithIds.put(R.id.cta_layout, 13);
        viewsWithIds.put(R.id.cta, 14);
    }

    public NativeAdBinding(View[] viewArr) {
        super(null, viewArr[0], 0);
        // Fifteen slots: slot 0 for the root plus one for each of the 14 IDs registered above.
        Object[] objArr = new Object[15];
        for (int idx = 0; idx < viewArr.length; ++idx) {
            // The final true marks each view passed in as a root while its hierarchy is scanned.
            mapBindings(viewArr[idx], objArr, null, viewsWithIds, true);
        }
        View root = viewArr[0];
        // Only mediaView and middleLayout are kept. The other casts still throw ClassCastException
        // if the layout has a different view type under one of these IDs.
        TextView adNotificationView = (TextView) objArr[9];
        ConstraintLayout backgroundLayout = (ConstraintLayout) objArr[1];
        TextView bodyView = (TextView) objArr[12];
        ConstraintLayout contentLayout = (ConstraintLayout) objArr[5];
        TextView ctaView = (TextView) objArr[14];
        CardView ctaLayout = (CardView) objArr[13];
        LinearLayout headlineLayout = (LinearLayout) objArr[6];
        ImageView iconView = (ImageView) objArr[4];
        MediaView mediaView = (MediaView) objArr[2];
        ConstraintLayout middleLayout = (ConstraintLayout) objArr[3];
        NativeAdView nativeAdView = (NativeAdView) objArr[0];
        TextView primaryView = (TextView) objArr[7];
        RatingBar ratingBar = (RatingBar) objArr[10];
        LinearLayout rowTwoLayout = (LinearLayout) objArr[8];
        TextView secondaryView = (TextView) objArr[11];
        this.mediaView = mediaView;
        ConstraintLayout constraintLayout = middleLayout;
        // rootLayout holds the middle ConstraintLayout from slot 3, not the root view.
        this.rootLayout = constraintLayout;
        // With -1 every bit is dirty until invalidateAll lowers the value to 1. Either way,
        // hasPendingBindings returns true until executeBindings runs.
        this.dirtyFlags = -1L;
        // The root's plain tag is cleared; the binding itself is stored under the R.id.dataBinding
        // key on every root view.
        nativeAdView.setTag(null);
        for (View view : viewArr) {
            view.setTag(R.id.dataBinding, this);
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // dirtyFlags is reset under the same lock that invalidateAll and hasPendingBindings use.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind is called after the lock is released, once the flag is already set.
        requestRebind();
    }
}
