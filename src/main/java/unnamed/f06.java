/*
 * Works out one dimension for a view. It prefers the layout-param size, then the view's own size,
 * each minus padding. For wrap-content on a view not awaiting layout, it falls back to the
 * display's longer side, cached process-wide in a static field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;

public final class f06 {
    public static Integer d;
    public ViewTargetPreDrawListener c;
    public final ArrayList b = new ArrayList<>();
    public final View a;

    /**
     * Example: paramSize 300 and padding 20 return 280. If both results are 0 or less, the view is
     * not awaiting layout and paramSize is -2 (wrap-content), a 1080x2340 display gives 2340,
     * stored in d for every instance. Any other case returns 0.
     */
    public final int a(int viewSize, int paramSize, int paddingSize) {
        int adjustedParamSize = paramSize - paddingSize;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        int adjustedViewSize = viewSize - paddingSize;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        View view = this.a;
        if (!view.isLayoutRequested() && paramSize == -2) {
            Log.isLoggable("ViewTarget", 4);
            Context context = view.getContext();
            // The display is queried only once; later calls reuse d even if the screen size
            // changes.
            if (d == null) {
                WindowManager systemService = (WindowManager) context.getSystemService("window");
                Preconditions.checkNotNull(systemService, "Argument must not be null");
                Display defaultDisplay = systemService.getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                d = Integer.valueOf(Math.max(point.x, point.y));
            }
            return d.intValue();
        }
        return 0;
    }

    public f06(View view) {
        this.a = view;
    }
}
