/*
 * A single callback that carries an android.graphics.Point with x and y.
 */
package unnamed;

import android.graphics.Point;

/** Told a point (a size or a position) once it is known. */
public interface PointListener {
    void onPoint(Point point);
}
