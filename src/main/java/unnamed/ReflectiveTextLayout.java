/*
 * Reads a TextView's horizontal-scrolling flag through a method found by reflection and falls back
 * to false if that call fails. configureBuilder makes no changes to the builder.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

import java.lang.reflect.Method;

public class ReflectiveTextLayout {
    public boolean isHorizontallyScrolling(TextView v) {
        Object retVal = Boolean.FALSE;
        try {
            Method getHorizontallyScrolling = LayoutReflection.findMethod("getHorizontallyScrolling");
            retVal = getHorizontallyScrolling.invoke(v, null);
        } catch (Exception ex) {
            // keep the default when the method cannot be called
        }
        return (Boolean) retVal;
    }

    public void configureBuilder(StaticLayout.Builder builderObj, TextView v) {
    }
}
