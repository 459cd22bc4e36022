/*
 * Keeps the purchase screen's page dots in step with the snapping card list. Once scrolling stops,
 * it asks the PagerSnapHelper which card the list snapped to and selects the dot with the same
 * index.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.ad.billing.PrimeActivityNew;
import com.welrovan.oreo.R;

/** When the feature cards settle on a card, marks that card's dot in the page indicator. */
public final class PrimeScrollListener extends RecyclerView.OnScrollListener {
    public final PagerSnapHelper snapHelper;
    public final PrimeActivityNew activity;
    public final LinearLayoutManager layoutManager;

    public PrimeScrollListener(PagerSnapHelper snapHelper, PrimeActivityNew activity, LinearLayoutManager layoutManager) {
        this.snapHelper = snapHelper;
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and settling are ignored, because only the idle state has a final card.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // findSnapView can return null when the list is empty or not yet laid out, and the
        // indicator may be missing from the layout. Either case ends the update.
        View snapView = snapHelper.findSnapView(layoutManager);
        ViewGroup indicator = activity.findViewById(R.id.page_indicator);
        if (snapView == null || indicator == null) {
            return;
        }
        int position = layoutManager.getPosition(snapView);
        // Dots are matched by child index, so the indicator needs one child per card, in order.
        // With position 2, child 2 is selected and every other child is cleared.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setSelected(i == position);
        }
    }
}
