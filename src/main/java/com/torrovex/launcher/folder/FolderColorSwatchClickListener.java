/*
 * Reacts to a tap on one of five colour swatches in an open folder. It clears the selection mark
 * from the swatch of the folder's current colour and marks the tapped swatch. It then stores the
 * new colour in the folder's model and in preferences, repaints the folder icon's plate and tints
 * the cover preview. The folder finds the swatch from the tapped view, and Folder$FolderColor maps
 * each swatch to its colour value. Every path ends by toggling the picker, so a tap also opens or
 * closes it.
 */
package com.torrovex.launcher.folder;

import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.FolderInfo;

import unnamed.PrefsStore;
import unnamed.StringUtils2;

/**
 * Handles a click on a color swatch: moves the selection mark, saves the color, and tints the icon
 * and preview.
 */
final class FolderColorSwatchClickListener implements View.OnClickListener {
    final Folder folder;

    public FolderColorSwatchClickListener(Folder folder) {
        this.folder = folder;
    }

    @Override
    public final void onClick(View v) {
        // A result that is none of the five listed swatches leaves color at -1 below.
        Folder$FolderColor folderColor = folder.getFolderColorByView(v);
        int oldColor = folder.mInfo.mFolderIconColor;
        // -1 marks no matching swatch. In that case nothing is saved and only the picker toggles.
        int color = -1;
        // Clears the mark from the swatch of the current color. 0 and the first color both map to the
        // first swatch, and an unlisted color clears nothing.
        if (oldColor != Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_1) && oldColor != 0) {
            if (oldColor == Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_2)) {
                ((ImageView) Folder.getColorViews(folder).get(Folder$FolderColor.FOLDER_COLOR_2)).setImageDrawable(null);
            } else if (oldColor == Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_3)) {
                ((ImageView) Folder.getColorViews(folder).get(Folder$FolderColor.FOLDER_COLOR_3)).setImageDrawable(null);
            } else if (oldColor == Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_4)) {
                ((ImageView) Folder.getColorViews(folder).get(Folder$FolderColor.FOLDER_COLOR_4)).setImageDrawable(null);
            } else if (oldColor == Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_5)) {
                ((ImageView) Folder.getColorViews(folder).get(Folder$FolderColor.FOLDER_COLOR_5)).setImageDrawable(null);
            }
        } else {
            ((ImageView) Folder.getColorViews(folder).get(Folder$FolderColor.FOLDER_COLOR_1)).setImageDrawable(null);
        }

        // The old mark is cleared before the tapped swatch is matched, so a tap that matches no
        // swatch still removes the old mark without drawing a new one.
        if (folderColor == Folder$FolderColor.FOLDER_COLOR_1) {
            color = Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_1);
        } else if (folderColor == Folder$FolderColor.FOLDER_COLOR_2) {
            color = Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_2);
        } else if (folderColor == Folder$FolderColor.FOLDER_COLOR_3) {
            color = Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_3);
        } else if (folderColor == Folder$FolderColor.FOLDER_COLOR_4) {
            color = Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_4);
        } else if (folderColor == Folder$FolderColor.FOLDER_COLOR_5) {
            color = Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_5);
        }

        // On a match, the tapped view gets the selected mark. The model colour then changes in
        // memory and is written to preferences right after.
        if (color != -1) {
            ((ImageView) v).setImageResource(R.drawable.homescreen_folder_color_selected);
            FolderInfo info = folder.mInfo;
            info.mFolderIconColor = color;

            // Saved in the "pref_folder_preview_icon" store under a key built from the folder id.
            PrefsStore.getInstance(folder.mLauncher).putInt(color, "pref_folder_preview_icon", StringUtils2.concat(info.id, "folder_icon_color_"));
            FolderIcon folderIcon = folder.mFolderIcon;
            // mBackground may be null and is then skipped. mFolderIcon itself is used here without
            // a null check.
            FolderIcon$PreviewBackground previewBackground = folderIcon.mBackground;
            if (previewBackground != null) {
                // applyIconColor turns 0 into the plate's default, but here color is always one of
                // the swatch values just written to the model.
                FolderIcon$PreviewBackground.applyIconColor(previewBackground, folderIcon.mInfo.mFolderIconColor);
            }
            // The plate's new colour only shows once the icon redraws, which invalidate requests.
            folder.mFolderIcon.invalidate();
            Drawable coverDrawable = ((ImageView) Folder.getColorPreviewView(folder)).getDrawable();
            // Tinting happens only when the preview shows a BitmapDrawable, and the filter goes on
            // a new drawable, not the shown one.
            if (coverDrawable instanceof BitmapDrawable) {
                // The new drawable wraps the same bitmap, so only the colour filter differs from
                // the drawable shown now.
                BitmapDrawable coverBitmap = new BitmapDrawable(folder.getResources(), ((BitmapDrawable) coverDrawable).getBitmap());
                // SRC_ATOP paints the colour over the bitmap's opaque pixels and keeps its
                // transparency, so the cover keeps its shape and takes the new colour.
                coverBitmap.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                ((ImageView) Folder.getColorPreviewView(folder)).setImageDrawable(coverBitmap);
            }
        }
        // Toggled on every click, including when no swatch matched.
        folder.toggleColorPicker();
    }
}
