/*
 * Fills the dock preview grid with one cell per entry in the icon map, using each adapter position
 * as the key into both that map and a folder map. A folder position draws its icon as the
 * background of an image view with a zero top margin. Any other position draws it as the top
 * compound drawable of a text view. The nested holder caches the three views of each inflated cell
 * and shrinks both icon views when the dock holds seven icons.
 */
package com.torrovex.launcher.setting.dock;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.Utilities;

import java.util.HashMap;
import java.util.Map;

final public class DockPreviewAdapter extends RecyclerView.Adapter {
    private final DockBgSettingActivity mContext;
    private final Map<Integer, Drawable> mIcons;
    /**
     * Starts empty, so binding works even if setFolders is never called; in that case every cell
     * is treated as a non-folder.
     */
    private Map<Integer, Boolean> mDockFolders = new HashMap<>();

    public DockPreviewAdapter(DockBgSettingActivity mContext, Map mIcons) {
        this.mContext = mContext;
        this.mIcons = mIcons;
    }

    /**
     * Stores the given map reference itself, so later changes to that map show up on the next
     * bind.
     */
    public void setFolders(Map<Integer, Boolean> folders) {
        mDockFolders = folders;
    }

    /**
     * The cell count is the icon map's size, so positions 0 to size-1 are expected as keys. A
     * missing key yields a null drawable.
     */
    public int getItemCount() {
        return mIcons.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DockPreviewHolder previewHolder = (DockPreviewHolder) holder;

        // A position absent from the folder map counts as a non-folder.
        boolean hasFolder = mDockFolders.containsKey(i) &&
                mDockFolders.get(i);
        Map<Integer, Drawable> icons = mIcons;
        Drawable drawable = icons.get(i);

        if (hasFolder) {
            // The cast requires the content view's layout params to be
            // GridLayoutManager.LayoutParams; any other params type throws ClassCastException.
            ViewGroup.MarginLayoutParams params =
                    (GridLayoutManager.LayoutParams) DockPreviewHolder.getPreviewContent(previewHolder).getLayoutParams();
            params.topMargin = Utilities.pxFromDp(0.0F, mContext.getResources().getDisplayMetrics());
            DockPreviewHolder.getPreviewContent(previewHolder).setLayoutParams(params);
            DockPreviewHolder.getPreviewIcon(previewHolder).setBackgroundDrawable(drawable);
        } else {
            // setCompoundDrawables draws the drawable with whatever bounds it already has; a null
            // drawable leaves the top slot empty.
            DockPreviewHolder.getPreviewTextIcon(previewHolder)
                    .setCompoundDrawables(null, drawable, null, null);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated with attachToRoot false, so the RecyclerView adds the view itself.
        return new DockPreviewHolder(this,
                LayoutInflater.from(mContext).inflate(R.layout.dock_preview_item, parent, false));
    }

    final static class DockPreviewHolder extends RecyclerView.ViewHolder {
            private final TextView mPreviewTextIcon;
            private final ImageView mPreviewIcon;
            private final FrameLayout mPreviewContent;

            public DockPreviewHolder(DockPreviewAdapter adapter, View view) {
                super(view);

                mPreviewTextIcon =
                        (TextView)view.findViewById(R.id.dock_preview_text_icon);
                mPreviewIcon =
                        (ImageView)view.findViewById(R.id.dock_preview_icon);
                mPreviewContent =
                        (FrameLayout)view.findViewById(R.id.dock_preview_item_content);

                // Read once per inflated cell, so a later change in icon count does not rescale
                // holders that already exist.
                if (DockPreviewAdapter.getIcons(adapter).size() == 7) {
                    mPreviewTextIcon.setScaleX(0.8F);
                    mPreviewTextIcon.setScaleY(0.8F);
                    mPreviewIcon.setScaleX(0.8F);
                    mPreviewIcon.setScaleY(0.8F);
                }
            }

        public static FrameLayout getPreviewContent(DockPreviewHolder holder) {
            return holder.mPreviewContent;
        }

        public static ImageView getPreviewIcon(DockPreviewHolder holder) {
            return holder.mPreviewIcon;
        }

        public static TextView getPreviewTextIcon(DockPreviewHolder holder) {
            return holder.mPreviewTextIcon;
        }
        }

    /**
     * Lets the nested holder read the adapter's icon map when it decides on scaling.
     */
    public static Map getIcons(DockPreviewAdapter adapter) {
        return adapter.mIcons;
    }
}
