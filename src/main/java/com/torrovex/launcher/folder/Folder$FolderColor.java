/*
 * Each constant carries its colour as a packed ARGB int, as GradientDrawable.setColor takes it.
 * Folder pairs the constants in this order with its five swatch ids, so the two lists must stay
 * the same length and order.
 */
package com.torrovex.launcher.folder;

/** The folder icon's colours that the folder's colour picker offers. */
public enum Folder$FolderColor {
    FOLDER_COLOR_1(-460819),
    FOLDER_COLOR_2(-6630913),
    FOLDER_COLOR_3(-8985682),
    FOLDER_COLOR_4(-1131138),
    FOLDER_COLOR_5(-794227);

    private final int mColor;

    Folder$FolderColor(int color) {
        mColor = color;
    }

    public static int getColorValue(Folder$FolderColor folderColor) {
        return folderColor.mColor;
    }
}
