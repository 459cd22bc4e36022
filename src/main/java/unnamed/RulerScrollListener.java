/*
 * Keeps the alphabet ruler of the app chooser in step with the list: after each scroll it takes
 * the first and last visible positions, maps each to the letter whose section starts at or before
 * it, and marks that letter range on the ruler. The activity's letterIndex maps letters to the
 * adapter positions where their sections begin. The ruler is redrawn only when either index
 * changes.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.view.RulerView;

import java.util.HashMap;
import java.util.Set;

public final class RulerScrollListener extends RecyclerView.OnScrollListener {
    public final ChoseAppsActivity activity;

    public RulerScrollListener(ChoseAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ChoseAppsActivity choseAppsActivity = this.activity;
        HashMap hashMap = choseAppsActivity.letterIndex;
        super.onScrolled(recyclerView, dx, dy);
        int firstPosition = 0;
        View firstChild = recyclerView.getChildAt(0);
        if (firstChild != null) {
            firstPosition = recyclerView.getChildLayoutPosition(firstChild);
        }
        int childCount = recyclerView.getChildCount();
        // With no children, getChildAt(-1) returns null, so both positions stay 0.
        View lastChild = recyclerView.getChildAt(childCount - 1);
        int lastPosition;
        if (lastChild != null) {
            lastPosition = recyclerView.getChildLayoutPosition(lastChild);
        } else {
            lastPosition = firstPosition;
        }
        String lastLetter = "1";
        String firstLetter = lastLetter;
        // Walk back to the nearest position that starts a letter section
        while (firstPosition >= 0) {
            if (!hashMap.containsValue(firstPosition)) {
                firstPosition--;
                continue;
            }
            // If several letters share a position, the last match in the map's iteration order
            // wins.
            for (String key : (Set<String>) hashMap.keySet()) {
                if (((Integer) hashMap.get(key)).intValue() == firstPosition) {
                    firstLetter = key;
                }
            }
            break;
        }
        while (lastPosition >= 0) {
            if (!hashMap.containsValue(lastPosition)) {
                lastPosition--;
                continue;
            }
            for (String key : (Set<String>) hashMap.keySet()) {
                if (((Integer) hashMap.get(key)).intValue() == lastPosition) {
                    lastLetter = key;
                }
            }
            break;
        }
        RulerView rulerView = choseAppsActivity.rulerView;
        int indexOf = rulerView.letters.indexOf(firstLetter.toUpperCase());
        int indexOf2 = rulerView.letters.indexOf(lastLetter.toUpperCase());
        if (indexOf == rulerView.firstIndex && indexOf2 == rulerView.lastIndex) {
            return;
        }
        // A letter missing from the ruler falls back to index 1 rather than -1.
        rulerView.firstIndex = indexOf == -1 ? 1 : indexOf;
        rulerView.lastIndex = indexOf2 != -1 ? indexOf2 : 1;
        rulerView.invalidate();
    }
}
