/*
 * A list of views, plus a map from each view to its own bottom margin, kept apart from the list.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

/** Views that keep the navigation bar's height as bottom margin, each with the margin it had of its own. */
public final class Parent extends ArrayList<View> {
    public final HashMap<View, Integer> baseMargins = new HashMap<>();
}
