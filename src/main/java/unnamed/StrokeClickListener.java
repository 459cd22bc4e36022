/*
 * Click handler bound to one row position: it stores that position as the selection in the
 * adapter's listener and redraws the list.
 */
package unnamed;

import android.view.View;

/** A tap on a stroke colour's swatch chooses it: its position becomes the chosen one and the list redraws its selection. */
public final class StrokeClickListener implements View.OnClickListener {
    public final StrokeColorAdapter adapter;
    public final int position;

    public StrokeClickListener(StrokeColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // notifyDataSetChanged rebinds every row, the one chosen before included.
        adapter.listener.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
