/*
 * Collects the type identifier of every WidgetType constant into one set.
 */
package unnamed;

import com.android.customization.picker.data.config.WidgetType;

import java.util.LinkedHashSet;
import java.util.Set;

/** Companion of {@link WidgetType}: the identifiers a widget config may name. */
public final class WidgetTypeCompanion {
    public Set<String> getAllTypeIdentifiers() {
        // LinkedHashSet keeps declaration order and holds a repeated identifier once.
        Set<String> identifiers = new LinkedHashSet<>();
        for (WidgetType type : WidgetType.values()) {
            identifiers.add(type.getTypeIdentifier());
        }
        return identifiers;
    }
}
