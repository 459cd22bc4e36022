/*
 * Animates an app joining a folder. It draws the app's view into a bitmap and places an ImageView
 * of that bitmap over the same spot in the drag layer. It then moves that copy to the folder
 * icon's centre while it shrinks to 0.3 and fades out over 300 ms. The end is handed to a
 * FolderAnimationListener built with this controller, and getAnimationView exposes the flying view
 * within the package.
 */
package com.torrovex.launcher.folder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.dragndrop.DragLayer;

/** Flies a snapshot of an app's icon into a folder's icon when the app joins the folder. */
public class FolderController {

    private final Launcher mLauncher;
    /**
     * Replaced on each call, so only the latest flying view can be reached through
     * getAnimationView.
     */
    private ImageView mAnimationView;

    public FolderController(Launcher launcher) {
        mLauncher = launcher;
    }

    static View getAnimationView(FolderController controller) {
        return controller.mAnimationView;
    }

    /** The snapshot starts where the view is and shrinks into the folder icon, then leaves the drag layer. */
    public void animateViewIntoIcon(View view, FolderIcon folderIcon) {
        DragLayer dragLayer = mLauncher.getDragLayer();
        Rect from = new Rect();
        Rect to = new Rect();
        dragLayer.getDescendantRectRelativeToSelf(view, from);
        dragLayer.getDescendantRectRelativeToSelf(folderIcon, to);
        // A view with no size in the drag layer is skipped, since Bitmap.createBitmap rejects a
        // zero width or height.
        if (from.isEmpty()) {
            return;
        }
        Bitmap snapshot = Bitmap.createBitmap(from.width(), from.height(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(snapshot));
        mAnimationView = new ImageView(mLauncher);
        mAnimationView.setImageBitmap(snapshot);
        DragLayer.LayoutParams lp = new DragLayer.LayoutParams(from.width(), from.height());
        lp.customPosition = true;
        lp.x = from.left;
        lp.y = from.top;
        dragLayer.addView(mAnimationView, lp);
        // The move goes from centre to centre: a source centred at (100, 200) and a target at
        // (300, 50) give a translation of (200, -150). Scaling about the view's default centre
        // pivot keeps the two centres lined up.
        mAnimationView.animate()
                .translationX(to.centerX() - from.centerX())
                .translationY(to.centerY() - from.centerY())
                .scaleX(0.3f).scaleY(0.3f).alpha(0f)
                .setDuration(300)
                .setListener(new FolderAnimationListener(3, this))
                .start();
    }
}
