/*
 * A RecyclerView adapter for a grid of stroke-colour choices, backed by two parallel arrays of
 * drawables and labels. For one specific package name the constructor swaps in a different order
 * that moves Auto fit to second place. Each cell is sized to a quarter of the attached
 * RecyclerView's measured width. The cell matching the listener's selectedPosition is marked
 * selected, and each image gets a click listener bound to its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

public final class StrokeColorAdapter extends RecyclerView.Adapter {
    /**
     * Set only in onAttachedToRecyclerView. onBindViewHolder reads its width, so binding must
     * happen after attachment.
     */
    public RecyclerView recyclerView;
    public final StrokeColorListener listener;
    public final Context context;
    /**
     * Must match strokeNames in length and order, because one position indexes both arrays and
     * getItemCount uses this length.
     */
    public int[] strokeDrawables = {
        R.drawable.theme_stroke_color_none,
        R.drawable.theme_stroke_color_transparent,
        R.drawable.theme_stroke_color_white,
        R.drawable.theme_stroke_color_blue,
        R.drawable.theme_stroke_color_green,
        R.drawable.theme_stroke_color_pink,
        R.drawable.theme_stroke_color_autofit,
        R.drawable.theme_stroke_color_more
    };
    public String[] strokeNames = {"None", "Translucent", "White", "Blue", "Green", "Pink", "Auto fit", "More"};

    public StrokeColorAdapter(StrokeColorListener listener, Context context) {
        super();
        this.listener = listener;
        this.context = context;

        context.getResources().getDisplayMetrics();
        // For this package, the same eight entries are used with Auto fit moved to second place.
        if (context.getPackageName().equals("com.newdroid.launcher")) {
            this.strokeDrawables = new int[]{
                R.drawable.theme_stroke_color_none,
                R.drawable.theme_stroke_color_autofit,
                R.drawable.theme_stroke_color_transparent,
                R.drawable.theme_stroke_color_white,
                R.drawable.theme_stroke_color_blue,
                R.drawable.theme_stroke_color_green,
                R.drawable.theme_stroke_color_pink,
                R.drawable.theme_stroke_color_more
            };
            // Reordered in step with the drawables above so that labels stay matched to images.
            this.strokeNames = new String[]{"None", "Auto fit", "Translucent", "White", "Blue", "Green", "Pink", "More"};
        }
    }

    @Override 
    public int getItemCount() {
        return this.strokeDrawables.length;
    }

    @Override 
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StrokeViewHolder strokeHolder = (StrokeViewHolder)holder;
        IconStrokeEditItemBinding binding = strokeHolder.binding;

        // Set container and image size to 1/4 of RecyclerView width
        int size = recyclerView.getMeasuredWidth() / 4;

        // Integer division: a 1080 px wide list gives 270 px cells, and 1081 px also gives 270 px.
        ViewGroup.LayoutParams containerParams = binding.container.getLayoutParams();
        containerParams.width = size;
        containerParams.height = size;

        ViewGroup.LayoutParams imageParams = binding.image.getLayoutParams();
        imageParams.width = size;
        imageParams.height = size;

        // Set selected state
        if (listener.selectedPosition == position) {
            // The selected state lets the image's drawable show its selected appearance.
            binding.image.setSelected(true);
        } else {
            binding.image.setSelected(false);
        }

        // Position indexes both parallel arrays. A position of 8 or more would be out of bounds.
        int drawable = strokeDrawables[position];
        binding.image.setImageDrawable(ContextCompat.getDrawable(context, drawable));
        binding.label.setText(strokeNames[position]);

        // The position is captured when the item is bound, so a cell that moves needs to be bound
        // again before its click reports the new index.
        binding.image.setOnClickListener(new StrokeClickListener(this, position));
    }

    @Override 
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // attachToParent is false because RecyclerView adds the item view itself.
        IconStrokeEditItemBinding binding = (IconStrokeEditItemBinding)DataBindingUtil.inflate(
            inflater, R.layout.icon_stroke_edit_item, parent, false);
        StrokeViewHolder viewHolder = new StrokeViewHolder(binding.getRoot());
        // The binding is attached to the holder after it is built, and onBindViewHolder reads it
        // from there.
        viewHolder.binding = binding;
        return viewHolder;
    }
}
