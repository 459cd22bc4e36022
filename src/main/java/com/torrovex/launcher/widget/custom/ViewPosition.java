/*
 * Holds one view's placement in a widget layout and is read-only to code. No constructor or setter
 * assigns the fields, so their values come from whatever fills them when the data is read.
 */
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
    /** The composed widget's layers may also fix a view's aspect, as ConstraintLayout's ratio ("1:1"). */
    private String dim_ratio;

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

    public final String getDim_ratio() {
        return dim_ratio;
    }

    @Override
    public String toString() {
        // Leaves dim_ratio out of the printed text.
        return "ViewPosition(width=" + width + ", height=" + height + ", x=" + x + ", y=" + y + ")";
    }
}
