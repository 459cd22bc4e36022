/*
 * Consumer whose accept action is chosen by kind, using the owner and arg captured at
 * construction. Kind 0 shows or hides the view mapped to a BottomActionBar action, depending on
 * whether a captured HashSet contains that action. Hiding can also clear the bar's selection. Any
 * other kind applies an Integer as an Activity's requested orientation and then empties a
 * Tracker's pending orientation.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.android.wallpaper.widget.BottomActionBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Optional;
import java.util.function.Consumer;

public final class ActionConsumer implements Consumer {
    public final Object arg;
    public final int kind;
    public final Object owner;

    public ActionConsumer(int kind2, Object owner2, Object arg2) {
        this.kind = kind2;
        this.owner = owner2;
        this.arg = arg2;
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        BottomSheetBehavior bottomSheetBehavior;
        Object value = obj;
        int currentKind = this.kind;
        Object extra = this.arg;
        Object target = this.owner;
        switch (currentKind) {
            case 0:
                BottomActionBar bottomActionBar = (BottomActionBar) target;
                HashSet hashSet = (HashSet) extra;
                BarAction action = (BarAction) value;
                int barConstant = BottomActionBar.h;
                // getClass() makes a null bar fail here with a NullPointerException before any map
                // is read.
                bottomActionBar.getClass();
                EnumMap enumMap = bottomActionBar.b;
                boolean contains = hashSet.contains(action);
                EnumMap enumMap2 = bottomActionBar.a;
                // Visibility 0 is View.VISIBLE. An action with no view in the map yields null and
                // throws here.
                if (contains) {
                    ((View) enumMap2.get(action)).setVisibility(0);
                    return;
                }
                BarAction hiddenAction = action;
                ((View) enumMap2.get(hiddenAction)).setVisibility(8);
                // Visibility 8 is View.GONE. The selection is cleared only when the hidden action
                // is a key of the second map, equals g, and the behavior's L field is 3. In that
                // case the behavior is called with 4, b runs with the old selection and false, and
                // g is nulled.
                if (hiddenAction != null && enumMap.containsKey(hiddenAction)) {
                    BarAction selected = bottomActionBar.g;
                    if (selected == hiddenAction && selected != null && enumMap.containsKey(selected) && (bottomSheetBehavior = bottomActionBar.e).L == 3) {
                        bottomSheetBehavior.L(4);
                        bottomActionBar.b(bottomActionBar.g, false);
                        bottomActionBar.g = null;
                        return;
                    }
                    return;
                }
                return;
            default:
                Tracker tracker = (Tracker) target;
                Activity activity = (Activity) extra;
                Integer num = (Integer) value;
                // Orientation is set only when it differs, but pendingOrientation is emptied
                // either way.
                if (activity.getRequestedOrientation() != num.intValue()) {
                    activity.setRequestedOrientation(num.intValue());
                }
                tracker.pendingOrientation = Optional.empty();
                return;
        }
    }
}
