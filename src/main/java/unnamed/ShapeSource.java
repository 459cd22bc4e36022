/*
 * Supplies a Path paired with a text label.
 */
package unnamed;

import android.graphics.Path;

public interface ShapeSource {
    String getLabel();

    Path getPath();
}
