/*
 * A process-wide singleton holding two rectangles that both start as the whole artwork, 0,0 to
 * 1,1.
 */
package com.welrovan.auto.wallpaper;

import android.graphics.RectF;

/**
 * The part of the current (index 0) and next (index 1) artwork that the wallpaper shows, as
 * fractions of the artwork; the detail screen writes it as the user pans.
 */
public final class ArtDetailViewport {
    public static final ArtDetailViewport instance = new ArtDetailViewport();

    private final RectF[] viewports = {new RectF(0f, 0f, 1f, 1f), new RectF(0f, 0f, 1f, 1f)};
    public boolean changedByUser;

    private ArtDetailViewport() {
    }

    public RectF getViewport(int index) {
        // Returns the stored rectangle itself, so a caller that changes it changes the shared
        // viewport.
        return viewports[index];
    }

    public void setViewport(int index, float left, float top, float right, float bottom, boolean fromUser) {
        viewports[index].set(left, top, right, bottom);
        // Overwritten on every write, so it only tells whether the latest write came from the
        // user.
        changedByUser = fromUser;
    }
}
