/*
 * A PathShape that reports its outline as a convex path taken from the public path field; the
 * constructor argument goes only to PathShape.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.shapes.PathShape;

public final class OutlinePathShape extends PathShape {
    public static final int DEFAULT_FLAGS = 0;
    public Path path;
    public OutlinePathShape(Path path, float stdWidth, float stdHeight) {
        super(path, stdWidth, stdHeight);
    }

    @Override
    public final void getOutline(Outline outline) {
        outline.setConvexPath(this.path);
    }
}
