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
        Folder$FolderColor folderColor = folder.getFolderColorByView(v);
        int mFolderIconColor = folder.mInfo.mFolderIconColor;
        // -1 marks no matching swatch. In that case nothing is saved and only the picker toggles.
        int i = -1;
        // Clears the mark from the swatch of the current color. 0 and -460819 both map to the
        // first swatch, and an unlisted color clears nothing.
        if (mFolderIconColor != -460819 && mFolderIconColor != 0) {
            if (mFolderIconColor == -6630913) {
                ((ImageView) Folder.getColorViews(folder).get(Folder$FolderColor.FOLDER_COLOR_2)).setImageDrawable(null);
            } else if (mFolderIconColor == -8985682) {
                ((ImageView) Folder.getColorViews(folder).get(Folder$FolderColor.FOLDER_COLOR_3)).setImageDrawable(null);
            } else if (mFolderIconColor == -1131138) {
                ((ImageView) Folder.getColorViews(folder).get(Folder$FolderColor.FOLDER_COLOR_4)).setImageDrawable(null);
            } else if (mFolderIconColor == -794227) {
                ((ImageView) Folder.getColorViews(folder).get(Folder$FolderColor.FOLDER_COLOR_5)).setImageDrawable(null);
            }
        } else {
            ((ImageView) Folder.getColorViews(folder).get(Folder$FolderColor.FOLDER_COLOR_1)).setImageDrawable(null);
        }

        if (folderColor == Folder$FolderColor.FOLDER_COLOR_1) {
            i = Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_1);
        } else if (folderColor == Folder$FolderColor.FOLDER_COLOR_2) {
            i = Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_2);
        } else if (folderColor == Folder$FolderColor.FOLDER_COLOR_3) {
            i = Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_3);
        } else if (folderColor == Folder$FolderColor.FOLDER_COLOR_4) {
            i = Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_4);
        } else if (folderColor == Folder$FolderColor.FOLDER_COLOR_5) {
            i = Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_5);
        }

        if (i != -1) {
            ((ImageView) v).setImageResource(R.drawable.homescreen_folder_color_selected);
            FolderInfo info = folder.mInfo;
            info.mFolderIconColor = i;

            // Saved in the "pref_folder_preview_icon" store under a key built from the folder id.
            PrefsStore.getInstance(folder.mLauncher).putInt(i, "pref_folder_preview_icon", StringUtils2.concat(info.id, "folder_icon_color_"));
            FolderIcon folderIcon = folder.mFolderIcon;
            // mBackground may be null and is then skipped. mFolderIcon itself is used here without
            // a null check.
            FolderIcon$PreviewBackground previewBackground = folderIcon.mBackground;
            if (previewBackground != null) {
                FolderIcon$PreviewBackground.applyIconColor(previewBackground, folderIcon.mInfo.mFolderIconColor);
            }
            folder.mFolderIcon.invalidate();
            Drawable coverDrawable = ((ImageView) Folder.getColorPreviewView(folder)).getDrawable();
            // Tinting happens only when the preview shows a BitmapDrawable, and the filter goes on
            // a new drawable, not the shown one.
            if (coverDrawable instanceof BitmapDrawable) {
                BitmapDrawable coverBitmap = new BitmapDrawable(folder.getResources(), ((BitmapDrawable) coverDrawable).getBitmap());
                coverBitmap.setColorFilter(i, PorterDuff.Mode.SRC_ATOP);
                ((ImageView) Folder.getColorPreviewView(folder)).setImageDrawable(coverBitmap);
            }
        }
        // Toggled on every click, including when no swatch matched.
        folder.toggleColorPicker();
    }
}
