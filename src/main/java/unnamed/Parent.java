package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The views of a screen that take the navigation bar's height as bottom margin; each view's own
 * margin is kept on adding, so the inset is added to it, not to the last result.
 */
public final class Parent extends ArrayList<View> {
    public final HashMap<View, Integer> baseMargins = new HashMap<>();

    @Override
    public boolean add(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            baseMargins.put(view, ((ViewGroup.MarginLayoutParams) params).bottomMargin);
        }
        return super.add(view);
    }
}
