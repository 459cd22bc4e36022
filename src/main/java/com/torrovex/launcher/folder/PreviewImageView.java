/*
 * Places a still copy of a FolderIcon in the DragLayer at the icon's on-screen position and size.
 * get returns one shared instance per DragLayer, copy redraws the icon into a reused bitmap and
 * adds the view again, and removeFromParent takes it out.
 */
package com.torrovex.launcher.folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.dragndrop.DragLayer;

public final class PreviewImageView extends ImageView {
    private final DragLayer mParent;
    private final Rect mTempRect = new Rect();
    private Bitmap mBitmap;
    private Canvas mCanvas;

    public PreviewImageView(DragLayer parent) {
        super(parent.getContext());
        mParent = parent;
    }

    /**
     * The instance is cached on the DragLayer as a tag under preview_image_id, so repeated calls
     * return the same view.
     */
    public static PreviewImageView get(Context context) {
        DragLayer parent = Launcher.getLauncher(context).getDragLayer();
        PreviewImageView overlay = (PreviewImageView) parent.getTag(R.id.preview_image_id);
        if (overlay == null) {
            overlay = new PreviewImageView(parent);
            parent.setTag(R.id.preview_image_id, overlay);
        }
        return overlay;
    }

    public final void copy(FolderIcon folderIcon) {
        int width = folderIcon.getMeasuredWidth(), height = folderIcon.getMeasuredHeight();

        // The bitmap is kept while the icon's size stays the same and replaced when it changes; an
        // unmeasured icon (0 width or height) uses the app icon dimension instead.
        if (mBitmap == null || mBitmap.getWidth() != width || mBitmap.getHeight() != height) {
            if (width == 0 || height == 0) {
                try {
                    int dimension = (int) folderIcon.getResources().getDimension(R.dimen.app_icon_size);
                    width = dimension;
                    height = dimension;
                } catch (Exception e) {
                }
            }
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
        }

        DragLayer.LayoutParams p;
        if (getLayoutParams() instanceof DragLayer.LayoutParams) {
            p = (DragLayer.LayoutParams) getLayoutParams();
        } else {
            p = new DragLayer.LayoutParams(width, height);
        }

        DragLayer parent = mParent;
        Rect rect = mTempRect;
        // rect receives the icon's bounds in DragLayer coordinates, and scale is the combined
        // scale of its ancestors, which is applied to the size; e.g. 100 px at scale 1.2 becomes
        // 120.
        float scale = parent.getDescendantRectRelativeToSelf(folderIcon, rect);
        p.customPosition = true;
        p.x = rect.left;
        p.y = rect.top;
        p.width = (int) (width * scale);
        p.height = (int) (scale * height);

        Canvas canvas = mCanvas;
        // The bitmap is reused, so the previous copy is cleared before drawing.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        folderIcon.draw(canvas);
        setImageBitmap(mBitmap);
        // Removed first because a view that already has a parent cannot be added again.
        removeFromParent();
        parent.addView(this, p);
    }

    public final void removeFromParent() {
        ViewGroup parent = mParent;
        if (parent.indexOfChild(this) != -1) {
            parent.removeView(this);
        }
    }
}
