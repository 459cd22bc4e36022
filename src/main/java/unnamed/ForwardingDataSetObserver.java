/*
 * Routes DataSetObserver callbacks to a target selected by mode: mode 1 mirrors the change into a
 * PagerAdapterWrapper's validity flag and notifications, and mode 2 calls k() on a TabLayout.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ActivityChooserView;

import com.google.android.material.tabs.TabLayout;

public final class ForwardingDataSetObserver extends DataSetObserver {
    public final int mode;
    public final Object target;

    public ForwardingDataSetObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                super.onChanged();
                ((ActivityChooserView) target).a.getClass();
                throw null;
            case 1:
                PagerAdapterWrapper pagerAdapter = (PagerAdapterWrapper) target;
                // The flag is set before notifying so listeners see the data as valid when they
                // run.
                pagerAdapter.dataValid = true;
                pagerAdapter.notifyDataSetChanged();
                return;
            default:
                ((TabLayout) target).k();
                return;
        }
    }

    @Override
    public void onInvalidated() {
        // The defaults differ between the two callbacks, so a mode of 3 calls k() on change but
        // only the base method on invalidation.
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 1:
                PagerAdapterWrapper pagerAdapter = (PagerAdapterWrapper) target;
                pagerAdapter.dataValid = false;
                pagerAdapter.notifyDataSetInvalidated();
                return;
            case 2:
                ((TabLayout) target).k();
                return;
            default:
                super.onInvalidated();
                return;
        }
    }
}
