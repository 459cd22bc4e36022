/*
 * Shows an icon's decorations in a RecyclerView followed by one extra trailing "add" cell. Each
 * decoration cell takes its bitmap from the host's decoration drawable and, if that yields
 * nothing, from a file under the app's external files directory. Disabled decorations are shown in
 * grayscale. The cell at selectedIndex shows the selection and edit markers. Clicks go to
 * dispatcher objects tagged 0 for the icon, 1 for add and 2 for edit.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.Decoration;
import com.welrovan.oreo.R;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DecorationAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList decorations;
    public final ImageSelectFragment owner;
    public final OnSelectCallback onSelect;
    public final OnEditCallback onEdit;
    /**
     * Position of the highlighted cell; it starts at 0, so the first decoration is selected
     * initially.
     */
    public int selectedIndex;

    public DecorationAdapter(ImageSelectFragment owner, Context context, ArrayList decorations, OnSelectCallback onSelect, OnEditCallback onEdit) {
        this.owner = owner;
        this.context = context;
        this.decorations = decorations;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The extra position is the add cell. For example, 3 decorations give 4 items, and
        // position 3 is the add button.
        return this.decorations.size() + 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        DecorationItemBinding binding = itemHolder.binding;
        ArrayList decorations = this.decorations;
        // Only decoration positions load an image; the add cell skips straight to the visibility
        // setup.
        if (i < decorations.size()) {
            Decoration decoration = (Decoration) decorations.get(i);
            DecorationHost decorationHost = this.owner.iconPackManager;
            Bitmap bitmap = null;
            if (decorationHost == null) {
                // Follows the Kotlin lateinit check: binding before the owner's iconPackManager is
                // assigned throws UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("iconPackManager");
                throw null;
            }
            Context context = this.context;
            Resources resources = context.getResources();
            String packageName = context.getPackageName();
            String decorationName = decoration.getName();
            Canvas canvas = DecorationHost.canvas;
            Drawable drawable = decorationHost.getDecorationDrawable(resources, packageName, decorationName, null);
            if (drawable != null) {
                bitmap = DecorationHost.toBitmap(drawable);
            }
            if (bitmap == null) {
                // Fallback for when the drawable lookup fails: a file named after the decoration
                // under /icon_studio/decoration/. If that file does not exist either, bitmap stays
                // null and the view shows no image.
                String name = decoration.getName();
                File externalFilesDir = context.getExternalFilesDir(null);
                String path = StringUtils2.concatPath(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null,
                        "/icon_studio/decoration/", name);
                File file = new File(path);
                if (file.exists()) {
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                }
            }
            ImageView imageView = binding.iconView;
            imageView.setImageBitmap(bitmap);
            if (decoration.getEnabled()) {
                imageView.clearColorFilter();
            } else {
                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 0 removes all color, so a disabled decoration renders in grayscale.
                colorMatrix.setSaturation(0.0f);
                imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            }
        }
        ImageView selectedMark = binding.selectedMark;
        ImageView addView = binding.addView;
        ImageView iconView = binding.iconView;
        ImageView editView = binding.editView;
        // Both markers show only on the selected position; the add-cell branch below overrides
        // them.
        selectedMark.setVisibility(i == this.selectedIndex ? View.VISIBLE : View.GONE);
        editView.setVisibility(i == this.selectedIndex ? View.VISIBLE : View.GONE);
        // The add cell hides the icon, edit and selection views even when selectedIndex points at
        // it. With 2 decorations and selectedIndex 2, position 2 shows only the add button.
        if (i == decorations.size()) {
            addView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
            editView.setVisibility(View.GONE);
            binding.selectedMark.setVisibility(View.GONE);
        } else {
            addView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
        }
        // Listeners are reattached on every bind because holders are recycled. The icon and add
        // handlers get the holder, while the edit handler captures the bound index i.
        iconView.setOnClickListener(new HolderClickListener(0, this, itemHolder));
        addView.setOnClickListener(new ClickDispatcher2(1, this, itemHolder));
        editView.setOnClickListener(new ClickDispatcher4(i, 2, this));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int marker = DecorationItemBinding.layoutMarker;
        // attachToRoot is false because RecyclerView attaches the item view itself.
        DecorationItemBinding binding = (DecorationItemBinding) DataBindingUtil.inflate(from, R.layout.lib_decoration_display_item, viewGroup, false);
        return new ItemHolder(binding);
    }
}
