/*
 * Adds horizontal spacing between the purchase screen's cards, using half the configured gap on
 * each side of every card.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

/** Spaces the feature cards of the purchase screen apart, half the gap on each side of a card. */
public final class PrimeItemDecoration extends RecyclerView.ItemDecoration {
    public final int halfGap;

    public PrimeItemDecoration(Context context) {
        // Integer division: with a 25 px gap each side gets 12 px, so neighbouring cards sit 24 px
        // apart and the end cards get 12 px.
        this.halfGap = context.getResources().getDimensionPixelSize(R.dimen.prime_item_gap) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = halfGap;
        outRect.right = halfGap;
    }
}
