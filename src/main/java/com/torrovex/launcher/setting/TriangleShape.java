/*
 * Builds an isosceles triangle path shape, pointing up or down, and uses the same path as its
 * outline so a view can cast a matching shadow or clip to it.
 */
package com.torrovex.launcher.setting;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.shapes.PathShape;

public final class TriangleShape extends PathShape {
    /**
     * Pointing down runs from the two top corners to the bottom middle; pointing up, for example
     * width 20 and height 10, gives (0,10), (20,10), (10,0).
     */
    public static TriangleShape create(float width, float height, boolean pointDown) {
        Path path = new Path();
        if (pointDown) {
            path.moveTo(0, 0);
            path.lineTo(width / 2, height);
            path.lineTo(width, 0);
            path.close();
        } else {
            path.moveTo(0, height);
            path.lineTo(width, height);
            path.lineTo(width / 2, 0);
            path.close();
        }

        TriangleShape triangleShape = new TriangleShape(path, width, height);
        // The path is kept for getOutline, which needs a convex path, and a triangle always is
        // one.
        triangleShape.mTriangularPath = path;
        return triangleShape;
    }

    @Override
    public final void getOutline(Outline outline) {
        outline.setConvexPath(mTriangularPath);
    }

    public TriangleShape(Path mTriangularPath, float width, float height) {
        super(mTriangularPath, width, height);
    }

    private Path mTriangularPath;
}
