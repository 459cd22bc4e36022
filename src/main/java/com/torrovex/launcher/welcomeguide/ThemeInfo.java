/*
 * Immutable record for one theme choice. The constructor takes the wallpaper resource before the
 * icon name, which is not the order the fields are declared in.
 */
package com.torrovex.launcher.welcomeguide;

final class ThemeInfo {
    final String themePkg;
    final int titleId;
    final String iconId;
    final int wallpaperId;

    public ThemeInfo(String pkgName, int title, int wallpaperResId, String cIcon){
        this.themePkg = pkgName;
        this.titleId = title;
        this.iconId = cIcon;
        this.wallpaperId = wallpaperResId;
    }
}
