/*
 * Binds online wallpaper entries to a grid. Each cell loads its preview with Glide. A tap builds a
 * WallpaperData from the entry's name, URL and preview URL and opens WallpaperSetActivity with it
 * under "wallpaper_data".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.util.List;

/** The online wallpapers' grid: each cell shows a preview; a tap opens the set screen with it. */
public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.Holder> {
    public final Context context;
    public final List<ThemeInfo> items;

    public WallpaperAdapter(Context context, List<ThemeInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.play_wallpaper_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ThemeInfo info = items.get(position);
        // Glide's into cancels any earlier load for this ImageView, so a recycled cell does not
        // show the old preview. A new PlaceholderDrawable shows until the image arrives.
        Glide.with(context).load(info.previewUrl).placeholder(new PlaceholderDrawable(context)).into(holder.image);
        // The entry is captured at bind time, so a tap opens the entry the cell last showed.
        holder.itemView.setOnClickListener(v -> {
            WallpaperData data = new WallpaperData();
            data.name = info.name;
            data.url = info.url;
            data.thumbnailUrl = info.previewUrl;
            Intent intent = new Intent(context, WallpaperSetActivity.class);
            intent.putExtra("wallpaper_data", data);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // items is final and must be non-null, and its size is the cell count.
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.wallpaperitem);
        }
    }
}
