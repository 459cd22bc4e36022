package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The sidebar's tool list card and the grid that shows the tools. */
public final class ToolListHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public ToolListHolder(View itemView) {
        super(itemView);
    }
}
