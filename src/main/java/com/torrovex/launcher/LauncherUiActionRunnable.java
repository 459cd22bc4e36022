/*
 * Runs one of five launcher UI steps, chosen by the action it was built with, on whatever thread
 * it is posted to. Action 0 builds hardware layers for every workspace page. Action 1 derives the
 * drawer's dimmed text color from the drawer background and the wallpaper palette, and stores it
 * in static fields of BubbleTextView. Action 2 takes the desktop progress bar out of the layout,
 * action 3 finishes item binding, and any other action binds the launcher's current widget list.
 */
package com.torrovex.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import com.welrovan.oreo.R;
import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.util.AutoChangeColorUtil;

import java.util.Collections;
import java.util.Iterator;


/**
 * One Runnable type serves several launcher callbacks; the action value picks which one runs, and
 * any value above 3 binds all widgets.
 */
final class LauncherUiActionRunnable implements Runnable {
    public final int action;
    /**
     * Read at run time, so each case sees the launcher's fields as they are when the runnable
     * executes, not when it was created.
     */
    final Launcher launcher;

    public LauncherUiActionRunnable(final int action, final Launcher launcher) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                final Workspace mWorkspace = this.launcher.mWorkspace;
                // The workspace may not exist yet, in which case nothing happens.
                if (mWorkspace != null) {
                    // Layers are enabled only while each page builds its hardware layer, and only
                    // if the workspace is attached to a window.
                    mWorkspace.updateChildrenLayersEnabled(true);
                    if (mWorkspace.getWindowToken() != null) {
                        for (int i = 0, childCount = mWorkspace.getChildCount(); i < childCount; ++i) {
                            ((CellLayout) mWorkspace.getChildAt(i)).buildHardwareLayer();
                        }
                    }
                    mWorkspace.updateChildrenLayersEnabled(false);
                }
                return;
            }
            case 1: {
                int drawerBgColor = UserFonts.getDrawerBgColor(this.launcher);
                // The drawer color's own alpha is kept here because drawerBgColor may be replaced
                // below, and the blend still needs the original alpha.
                final int alpha = Color.alpha(drawerBgColor);
                final Palette wallpaperPalette = AutoChangeColorUtil.getWallpaperPalette(this.launcher);
                if (wallpaperPalette != null) {
                    // Population of swatches that contrast well with white versus those that do not
                    int darkPopulation = 0;
                    int lightPopulation = 0;
                    // Swatches are classed by contrast against opaque white; a ratio of at least
                    // 2.0 counts as dark.
                    final Iterator iterator = Collections.unmodifiableList(wallpaperPalette.getSwatches()).iterator();
                    while (iterator.hasNext()) {
                        final Palette.Swatch swatch = (Palette.Swatch) iterator.next();
                        // Plain white against white scores 1.0 and counts as light; black against
                        // white scores 21.0 and counts as dark.
                        final double contrast = ColorUtils.calculateContrast(Color.WHITE, ColorUtils.setAlphaComponent(swatch.getRgb(), 255));
                        if (contrast >= 2.0) {
                            darkPopulation += swatch.getPopulation();
                        } else {
                            lightPopulation += swatch.getPopulation();
                        }
                    }
                    // The palette fallback is opaque black when dark swatches outweigh light ones,
                    // otherwise opaque white.
                    final int paletteColor = wallpaperPalette.getDominantColor(darkPopulation > lightPopulation ? Color.BLACK : Color.WHITE);
                    // With the "Blur wallpaper" style the palette color is used directly, with no
                    // blend.
                    if (!TextUtils.equals(UserFonts.getDrawerBgColorStyle(this.launcher), "Blur wallpaper")) {
                        // Blend the drawer background over the palette color and sample the result
                        final Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
                        final Canvas canvas = new Canvas();
                        canvas.setBitmap(bitmap);
                        canvas.drawColor(paletteColor);
                        // Drawing the drawer color with its own alpha over the palette color gives
                        // the blended color that the sampled palette then reports.
                        canvas.drawColor(Color.argb(alpha, Color.red(drawerBgColor), Color.green(drawerBgColor), Color.blue(drawerBgColor)));
                        final Palette.Builder builder = new Palette.Builder(bitmap);
                        // Clearing the filters keeps the builder from rejecting the blended color
                        // as a swatch.
                        builder.clearFilters();
                        // If the builder finds no swatch, the unblended palette color is the
                        // fallback.
                        drawerBgColor = builder.generate().getDominantColor(paletteColor);
                    } else {
                        drawerBgColor = paletteColor;
                    }
                }
                // Contrast is measured against an opaque copy of the background, so the drawer
                // alpha plays no part.
                final int argb = Color.argb(255, Color.red(drawerBgColor), Color.green(drawerBgColor), Color.blue(drawerBgColor));
                // Twenty fixed colors tried in order; the loop below walks exactly these twenty.
                final int[] candidates = {-15013911, -15017751, -15021591, -15026455, -15031575, -15038999, -15044375, -15048727, -15058968, -14877697, -14881537, -14885377, -14891265, -14896129, -14898945, -14904833, -14910465, -14915329, -14927105, -14930945};
                // This value stays in place only if no candidate has a contrast above 0.0.
                BubbleTextView.dimmedColor = -16535553;
                // Pick the candidate with the highest contrast against the drawer background
                double bestContrast = 0.0;
                for (int i = 0; i < 20; ++i) {
                    final int candidate = candidates[i];
                    final double contrast = ColorUtils.calculateContrast(candidate, argb);
                    // The strict comparison keeps the earliest candidate when two are tied.
                    if (contrast > bestContrast) {
                        BubbleTextView.dimmedColor = candidate;
                        bestContrast = contrast;
                    }
                }
                // If the chosen color contrasts weakly with black, the ruler highlight becomes
                // white.
                if (ColorUtils.calculateContrast(BubbleTextView.dimmedColor, Color.BLACK) < 3.0) {
                    BubbleTextView.rulerViewHighColor = Color.WHITE;
                }
                return;
            }
            case 2: {
                // After a first removal the view is no longer found, so running this case again
                // does nothing.
                final View view = this.launcher.mLauncherView.findViewById(R.id.desktop_progress_bar);
                if (view != null) {
                    // Removal failures are ignored, so a missing or non-ViewGroup parent does not
                    // stop the launcher.
                    try {
                        ((ViewGroup) view.getParent()).removeView(view);
                    } catch (Exception ex) {
                    }
                }
                return;
            }
            case 3:
                // Hands control back to the launcher once item binding is over.
                this.launcher.finishBindingItems();
                return;
            default:
                // Binds whatever widget list the launcher holds when this runs.
                this.launcher.bindAllWidgets(this.launcher.mAllWidgets);
                return;
        }
    }
}
