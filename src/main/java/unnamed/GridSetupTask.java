/*
 * Adds one item decoration to a grid when run. Kind 0 picks the clock-weather spacing and any
 * other value the plain spacing; both are given the same list reference.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.launcher.widget.custom.ComposeClockWeatherBottomDialogFragment.GridSpacingDecoration;
import com.torrovex.launcher.widget.custom.SpacingItemDecoration;

import java.util.ArrayList;

/**
 * Posted once a style sheet's grid is laid out: gives it the spacing of its tiles (kind 0: the clock-weather
 * styles, kind 1: the clock styles), which reads the sheet's shared list.
 */
public final class GridSetupTask implements Runnable {
    private final RecyclerView recyclerView;
    private final ArrayList list;
    public final int kind;

    public GridSetupTask(RecyclerView recyclerView, ArrayList list, int kind) {
        this.recyclerView = recyclerView;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        // RecyclerView keeps every decoration added, so this must run once per grid or the offsets
        // add up.
        recyclerView.addItemDecoration(kind == 0
                ? new GridSpacingDecoration(list)
                : new SpacingItemDecoration(list));
    }
}
