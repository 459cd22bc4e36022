/*
 * Exposes a Drawable's alpha as an Integer Property named "drawableAlphaCompat", with ALPHA as the
 * one shared instance. get boxes getAlpha, and set casts the value to Integer, so any other value
 * type fails with ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public final class DrawableAlphaProperty extends Property {
    public static final DrawableAlphaProperty ALPHA;

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((Drawable) obj).getAlpha());
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((Drawable) obj).setAlpha(((Integer) obj2).intValue());
    }

    static {
        DrawableAlphaProperty property = new DrawableAlphaProperty(Integer.class, "drawableAlphaCompat");
        new WeakHashMap();
        ALPHA = property;
    }

    public DrawableAlphaProperty(Class cls, String str) {
        super(cls, str);
    }
}
