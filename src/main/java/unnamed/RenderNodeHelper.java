/*
 * Calls destroyDisplayListData on a given RenderNode through one shared instance.
 */
package unnamed;

import android.view.RenderNode;

public final class RenderNodeHelper {
    public static final RenderNodeHelper instance = new RenderNodeHelper();

    public final void destroyDisplayList(RenderNode node) {
        node.destroyDisplayListData();
    }
}
