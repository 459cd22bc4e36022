/*
 * Gives grid cells offsets so outer edges and gaps between columns all come out equal, by
 * splitting one space over each cell's left and right sides by its column.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even gaps of space pixels around and between the cells of a grid of spanCount columns. */
public final class SpaceDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int space;

    public SpaceDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position (being removed or not yet bound) gets no offsets here.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // With spanCount 3 and space 30, columns 0, 1, 2 get left 30, 20, 10 and right 10, 20, 30,
        // so each inner gap sums to 30.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.top = position < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
