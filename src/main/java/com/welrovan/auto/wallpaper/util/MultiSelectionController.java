/*
 * Stores selected item ids in a set and saves them to a Bundle as a long array under one key.
 * Every change, whether a toggle, a reset or a restore, calls the single callback method, which
 * learns only whether the change came from a restore, not which ids changed.
 */
package com.welrovan.auto.wallpaper.util;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the ids of the items selected in a grid and tells its callbacks when the selection
 * changes; setIncludeOriginal(true) means the change came from restoring a saved state.
 */
public class MultiSelectionController {
    public interface Callbacks {
        void setIncludeOriginal(boolean restored);
    }

    private static final String STATE_SELECTION = "selection";

    public final Set<Long> selectedIds = new HashSet<>();
    public Callbacks callbacks;

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void toggle(long id) {
        // remove reports whether the id was present, so one lookup decides between deselecting and
        // selecting.
        if (!selectedIds.remove(id)) {
            selectedIds.add(id);
        }
        notifyChanged(false);
    }

    public void reset() {
        selectedIds.clear();
        notifyChanged(false);
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    public void saveInstanceState(Bundle outState) {
        // The array order follows HashSet iteration and carries no meaning.
        long[] ids = new long[selectedIds.size()];
        int i = 0;
        for (Long id : selectedIds) {
            ids[i++] = id;
        }
        outState.putLongArray(STATE_SELECTION, ids);
    }

    public void restoreInstanceState(Bundle savedState) {
        selectedIds.clear();
        // A null Bundle or one without the key leaves the selection empty, and the callback still
        // runs.
        long[] ids = savedState == null ? null : savedState.getLongArray(STATE_SELECTION);
        if (ids != null) {
            for (long id : ids) {
                selectedIds.add(id);
            }
        }
        notifyChanged(true);
    }

    private void notifyChanged(boolean restored) {
        if (callbacks != null) {
            callbacks.setIncludeOriginal(restored);
        }
    }
}
