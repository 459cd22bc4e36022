/*
 * Checks DecorationAdapter inside a real RecyclerView: one row per decoration plus a trailing add
 * row. Taps on an icon and on the add slot both report through the selection callback and move
 * selectedIndex. The edit control only shows on the selected row and reports through the edit
 * callback. Rows are read back as ItemHolder bindings after a measured layout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.Decoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The icon studio's decoration list: its slots, the add slot after them, and the taps on each. */
@RunWith(RobolectricTestRunner.class)
public class DecorationAdapterTest {
    @Test
    public void slotsAndTaps() {
        Context context = RuntimeEnvironment.getApplication();
        ImageSelectFragment owner = new ImageSelectFragment();
        // The owning fragment is given a DecorationHost before the adapter binds any row.
        owner.iconPackManager = new DecorationHost(context);
        ArrayList<Decoration> decorations = new ArrayList<>();
        decorations.add(new Decoration());
        decorations.add(new Decoration());
        List<Integer> selected = new ArrayList<>();
        List<Integer> edited = new ArrayList<>();
        // The method references record the positions that the adapter passes to its select and
        // edit callbacks, in call order.
        DecorationAdapter adapter = new DecorationAdapter(owner, context, decorations, selected::add, edited::add);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        FrameLayout root = new FrameLayout(context);
        root.addView(list, 600, 600);
        // RecyclerView creates view holders only after measure and layout. A 600 × 600 exact size
        // gives room for all three rows, so findViewHolderForAdapterPosition finds each of them.
        root.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 600, 600);
        // Two decorations plus the add slot give 3 rows.
        assertEquals(3, adapter.getItemCount());

        // The add slot sits at position decorations.size(), here 2, and shows its add view instead
        // of an icon.
        ItemHolder add = (ItemHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals(View.VISIBLE, add.binding.addView.getVisibility());
        assertEquals(View.GONE, add.binding.iconView.getVisibility());
        ItemHolder second = (ItemHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(View.GONE, second.binding.addView.getVisibility());
        assertEquals(View.GONE, second.binding.editView.getVisibility());

        // The icon tap reports 1 and the add tap reports 2 through the same select callback, and
        // selectedIndex ends at the last tapped position.
        second.binding.iconView.performClick();
        add.binding.addView.performClick();
        assertEquals(List.of(1, 2), selected);
        assertEquals(2, adapter.selectedIndex);

        // The edit view hides on an unselected row. Making row 1 selected and rebinding it shows
        // the selected mark, and its edit tap reports 1.
        adapter.selectedIndex = 1;
        adapter.onBindViewHolder(second, 1);
        assertEquals(View.VISIBLE, second.binding.selectedMark.getVisibility());
        second.binding.editView.performClick();
        assertEquals(List.of(1), edited);
    }
}
