/*
 * Any click, whatever kind holds, starts PrimeActivity through its static helper, using owner's
 * context rather than the clicked view's.
 */
package unnamed;

import android.view.View;

import com.torrovex.ad.billing.PrimeActivity;

/** A locked seek bar row's lock (kind 8): tapping it opens the premium page. */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final View owner;

    public ClickHandler(int kind, View owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PrimeActivity.startPrimeActivity(owner.getContext());
    }
}
