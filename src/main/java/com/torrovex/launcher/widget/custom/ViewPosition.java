package com.torrovex.launcher.widget.custom;

import androidx.annotation.Keep;

/**
 * Where a view of a widget's layout stands: its width and height as parts of the widget's, and its
 * x and y as parts of the room left around it. Kept, since its field names are the keys of the data.
 */
@Keep
public final class ViewPosition {
    private float width;
    private float height;
    private float x;
    private float y;

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return height;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "ViewPosition(width=" + width + ", height=" + height + ", x=" + x + ", y=" + y + ")";
    }
}
