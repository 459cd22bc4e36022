/*
 * A Fragment that holds a selection listener and a mutable list of entries, both public for other
 * code to fill.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** A fragment listing entries; a tap on one (ClickDispatcher4 kind 1) goes to its listener. */
public class ItemFragment extends Fragment {
    public OnItemSelectedListener listener;
    public final List<ItemEntry> items = new ArrayList<>();
}
