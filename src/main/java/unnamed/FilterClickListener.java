/*
 * Remembers one label's position and, on a click, passes it to FlowLayout.setChildHasSelected. Any
 * kind other than 1 makes clicks do nothing.
 */
package unnamed;

import android.view.View;

import com.welrovan.theme.store.util.FlowLayout;

/** Kind 1: a filter label's click selects it in its flow layout, or clears it when it was selected. */
public final class FilterClickListener implements View.OnClickListener {
    /**
     * The index of this label among the layout's children.
     */
    public final int position;
    public final int kind;
    public final FlowLayout layout;

    public FilterClickListener(int position, int kind, FlowLayout layout) {
        this.position = position;
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            layout.setChildHasSelected(position);
        }
    }
}
