/*
 * Binds list entries to icon preview rows. Each row first shows a placeholder, then either a
 * cached bitmap from the presenter's iconCache or whatever a ThemeSyncTask coroutine launched in
 * the presenter's scope produces. Clicks and long clicks on a row are routed to the presenter
 * together with that row's entry.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.welrovan.oreo.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class IconPreviewAdapter extends DiffListAdapter {
    public final DialogFragment presenter;

    public IconPreviewAdapter(DialogFragment presenter) {
        super(new ItemDiffCallback(1), 0);
        this.presenter = presenter;
    }

    @Override
    public final void onBindViewHolder(@NonNull b0 holder, int i) {
        IconPreviewViewHolder viewHolder = (IconPreviewViewHolder) holder;
        Entry entry = (Entry) ((ListDiffer) this.differ).currentList.get(i);
        // drawableRef is a mutable holder passed to ThemeSyncTask along with the presenter, the
        // entry and the view holder.
        ObjectRef drawableRef = new ObjectRef(0);
        DialogFragment holderPresenter = viewHolder.adapter.presenter;
        drawableRef.value = holderPresenter.iconCache.get(entry);
        LibItemIconPreviewBinding binding = viewHolder.binding;
        // Resetting to the placeholder first keeps a recycled row from showing the previous
        // entry's icon while the new one loads.
        binding.icon.setImageResource(R.drawable.ic_place_hold);
        if (drawableRef.value == null) {
            CoroutineJob job = BuildersKt.launch(holderPresenter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeSyncTask(drawableRef, holderPresenter, entry, viewHolder, null));
            // The entry is stored under tag_job on the root view, and the launched job is handed
            // to a WindowAttachListener registered on that same view.
            binding.getRoot().setTag(R.id.tag_job, entry);
            binding.getRoot().addOnAttachStateChangeListener(
                    new WindowAttachListener(job, viewHolder));
        } else {
            // A cache hit is used directly and must be a Bitmap, or the cast throws.
            binding.icon.setImageBitmap((Bitmap) drawableRef.value);
        }
        binding.getRoot().setOnLongClickListener(new DismissOnLongClickListener(presenter, entry));
        binding.getRoot().setOnClickListener(new ClickDispatcher2(2, presenter, entry));
    }

    @NonNull
    @Override
    public final b0 onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // The false flag leaves adding the row to the RecyclerView itself.
        LibItemIconPreviewBinding binding = (LibItemIconPreviewBinding) BindingInflater.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.lib_item_icon_preview, parent, false);
        return new IconPreviewViewHolder(this, binding);
    }
}
