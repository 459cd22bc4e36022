/*
 * Shows a soft copy of a picture as its background and draws a live target view sharply on top of
 * it. setBlurSource makes the soft copy by shrinking the picture to an eighth and scaling it back
 * up with filtering. onDraw draws the background first. It then draws the target shifted by the
 * difference between the two views' window positions, so the target lines up with where it sits on
 * screen.
 */
package com.midelor.blur.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A veil over the launcher while an item's menu shows: a blurred picture of the launcher, with the
 * pressed item (targetViewRef) drawn sharp over it at its place.
 */
public class LauncherRootBlurView extends View {

    /** The picture that is shown blurred. */
    public Bitmap blurSource;
    /**
     * Held weakly, so a target that is cleared or detached is simply not drawn.
     */
    public WeakReference<View> targetViewRef;

    public LauncherRootBlurView(Context context) {
        super(context);
    }

    /** Blurs the picture by scaling it down and back up with filtering, and shows it. */
    public void setBlurSource(Bitmap source) {
        blurSource = source;
        // Below 8 pixels on a side, the eighth-size copy would have a zero dimension, so small or
        // null pictures clear the background instead.
        if (source == null || source.getWidth() < 8 || source.getHeight() < 8) {
            setBackground(null);
            return;
        }
        // E.g. a 1080 by 2400 picture shrinks to 135 by 300 and is scaled back to full size.
        Bitmap small = Bitmap.createScaledBitmap(source, source.getWidth() / 8, source.getHeight() / 8, true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        setBackground(new BitmapDrawable(getResources(), blurred));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View target = targetViewRef == null ? null : targetViewRef.get();
        if (target == null || !target.isAttachedToWindow()) {
            return;
        }
        int[] self = new int[2];
        int[] pos = new int[2];
        getLocationInWindow(self);
        target.getLocationInWindow(pos);
        canvas.save();
        canvas.translate(pos[0] - self[0], pos[1] - self[1]);
        target.draw(canvas);
        canvas.restore();
    }
}
