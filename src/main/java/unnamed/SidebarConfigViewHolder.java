/*
 * Row holder that is its own click listener; switchView must be set before the first tap.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

/** One row of the sidebar settings: its switch, which a tap anywhere on the row toggles. */
public final class SidebarConfigViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public SwitchCompat switchView;

    public SidebarConfigViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View view) {
        // A disabled switch ignores row taps, as it ignores direct touches.
        if (switchView.isEnabled()) {
            switchView.toggle();
        }
    }
}
