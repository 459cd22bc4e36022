/*
 * Asks the host's Android view to bring a rectangle on screen. The rectangle from the supplier is
 * shifted by the bundle's root position and passed to requestRectangleOnScreen with immediate set
 * to false. It returns Unit without suspending.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import kotlin.Unit;

public final class ViewRectRequester implements RectRequestHandler {
    public final ViewHost2 host;

    public ViewRectRequester(ViewHost2 viewHost2) {
        this.host = viewHost2;
    }

    @Override // unnamed.RectRequestHandler
    public final Object requestRectOnScreen(ArgumentBundle argumentBundle, ValueSupplier valueSupplier, CoroutineFrame frame) {
        Unit unit = Unit.INSTANCE;
        View view = BitmapLoader.requireView(this.host);
        long rootPosition = argumentBundle.toRootPosition(0L);
        FloatRect floatRect = (FloatRect) valueSupplier.invoke();
        // When the supplier returns null, no request is made.
        FloatRect rect = floatRect != null ? floatRect.translate(rootPosition) : null;
        if (rect != null) {
            float left = rect.left;
            float top = rect.top;
            float right = rect.right;
            float bottom = rect.bottom;
            // The int casts truncate each float edge toward zero, so 10.7 becomes 10 and -0.5
            // becomes 0.
            view.requestRectangleOnScreen(new Rect((int) left, (int) top, (int) right, (int) bottom), false);
        }
        return unit;
    }
}
