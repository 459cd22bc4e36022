/*
 * Long-pressing a wallpaper cell shows a confirm dialog, and OK runs WallpaperDeleteListener. For
 * kind 0, grid positions are one ahead of ownerView's wallpaperItems, and the listener gets the
 * chosen WallpaperInfo2. For kind 1 it gets the dialog instead. Returning true consumes the long
 * press.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.WallpaperLocalView;

/**
 * Long-click handler of the wallpaper grids: asks before a wallpaper is deleted, and hands the
 * deletion to WallpaperDeleteListener. Kind 0 serves MineWallpaperView, kind 1 WallpaperLocalView.
 */
public final class WallpaperHost implements AdapterView.OnItemLongClickListener {
    public final Object ownerView;
    public final int kind;

    public WallpaperHost(Object ownerView, int kind) {
        this.ownerView = ownerView;
        this.kind = kind;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(parent.getContext())
                .setMessage(R.string.wallpaper_delete_confirm)
                .setNegativeButton(R.string.cancel, null);
        // Returning false leaves the long press unconsumed, and no dialog is shown for that cell.
        if (kind == 0 && position == 0) {
            return false; // the picker cell, not a wallpaper; the wallpapers follow it
        }
        if (kind == 0) {
            // Example: long-pressing position 3 deletes wallpaperItems index 2.
            WallpaperInfo2 info = (WallpaperInfo2) ((MineWallpaperView) ownerView).wallpaperItems.get(position - 1);
            builder.setPositiveButton(R.string.ok, new WallpaperDeleteListener(this, info, view)).show();
        } else {
            // The dialog is created before its positive button is set because
            // WallpaperDeleteListener takes the dialog itself. The kind 0 path passes the
            // wallpaper entry instead, so it can use the builder directly.
            AlertDialog dialog = builder.create();
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, parent.getContext().getString(R.string.ok),
                    new WallpaperDeleteListener(this, view, dialog));
            dialog.show();
        }
        return true;
    }
}
