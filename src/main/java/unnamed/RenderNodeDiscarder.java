/*
 * Single shared helper, created in the static initializer, whose discard call releases a
 * RenderNode's recorded display list through discardDisplayList.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeDiscarder {
    public static final RenderNodeDiscarder instance;

    static {
        RenderNodeDiscarder renderNodeDiscarder = new RenderNodeDiscarder();
        instance = renderNodeDiscarder;
    }

    public final void discard(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }
}
