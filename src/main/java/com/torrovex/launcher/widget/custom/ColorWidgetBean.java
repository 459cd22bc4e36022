/*
 * Holds no state: Companion is an empty anonymous subclass, and getWidgetPhoto only forwards the
 * context and widget id to the companion's static lookup.
 */
package com.torrovex.launcher.widget.custom;

import android.content.Context;

import java.io.File;

/** A widget's saved colour, type and photo, per widget id; the work is its Companion's. */
public final class ColorWidgetBean {
    public static final ColorWidgetBean$Companion Companion = new ColorWidgetBean$Companion() {
    };

    private ColorWidgetBean() {
    }

    public static File getWidgetPhoto(Context context, int id) {
        return ColorWidgetBean$Companion.getWidgetPhoto(context, id);
    }
}
