/*
 * Grid adapter that reads the fragment's shape list live: count and names come from it on each
 * call, and each bound cell gets a click dispatcher that holds its position.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The shapes of the icon studio's shape panel (ShapeEditFragment's shapeItems), one cell each under the shape's name;
 * a tap makes it the background's shape. Kind 0 is the only kind the first commit names.
 */
public final class ShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public final ShapeEditFragment fragment;

    public ShapeAdapter(int kind, ShapeEditFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return fragment.shapeItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        // 12 dp in pixels, truncated: at density 2.75 that is 33 px on every side.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.WHITE);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the cell.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(fragment.shapeItems.get(position).shapeName);
        // The position is fixed when the cell is bound, so cells must be bound again after the
        // shape list changes for taps to match their shapes.
        holder.itemView.setOnClickListener(new ClickDispatcher4(position, 0, fragment));
    }
}
