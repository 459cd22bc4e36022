/*
 * Looks up Drawable.getOpticalInsets and the left, top, right and bottom fields of
 * android.graphics.Insets by reflection once, when the class is initialized. The results go into
 * static fields, with hasOpticalInsets as the flag. Callers must check hasOpticalInsets before
 * using the method or the fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class OpticalInsets {
    public static Method opticalInsetsMethod;
    public static Field insetsLeftField;
    public static Field insetsTopField;
    public static Field insetsRightField;
    public static Field insetsBottomField;
    /**
     * True exactly when all five reflection handles above are non-null.
     */
    public static boolean hasOpticalInsets;

    static {
        Method method;
        Field leftField;
        Field topField;
        Field rightField;
        Field bottomField;
        boolean z;
        // Drawable#getOpticalInsets and the Insets fields are looked up together; if any is missing none is used.
        try {
            Class c = Class.forName("android.graphics.Insets");
            method = Drawable.class.getMethod("getOpticalInsets", new Class[0]);
            leftField = c.getField("left");
            topField = c.getField("top");
            rightField = c.getField("right");
            bottomField = c.getField("bottom");
            z = true;
        } catch (ClassNotFoundException | NoSuchFieldException | NoSuchMethodException unused) {
            method = null;
            leftField = null;
            topField = null;
            rightField = null;
            bottomField = null;
            z = false;
        }
        // z becomes true only after the last lookup succeeds, so a failure at any step leaves
        // every handle null.
        if (z) {
            opticalInsetsMethod = method;
            insetsLeftField = leftField;
            insetsTopField = topField;
            insetsRightField = rightField;
            insetsBottomField = bottomField;
            hasOpticalInsets = true;
        } else {
            opticalInsetsMethod = null;
            insetsLeftField = null;
            insetsTopField = null;
            insetsRightField = null;
            insetsBottomField = null;
            hasOpticalInsets = false;
        }
    }
}
