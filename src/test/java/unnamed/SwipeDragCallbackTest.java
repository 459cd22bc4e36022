/*
 * Checks SwipeDragCallback under Robolectric: which drag and swipe directions getMovementFlags
 * grants for a vertical list and for a three-column grid, and which of onMove, clearView and
 * onSwiped reach the OnItemMoveListener in its itemTouchListener field. Each test uses a bare
 * RecyclerView and anonymous ViewHolders over plain Views, so no adapter or layout pass takes
 * part.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeDragCallbackTest {

    @Test
    public void rowsDragAlongTheListAndSwipeAcrossIt() {
        SwipeDragCallback callback = new SwipeDragCallback();
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder row = new RecyclerView.ViewHolder(new View(list.getContext())) { };

        list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.VERTICAL, false));
        // makeMovementFlags packs the drag and swipe directions into one int, so one equality
        // checks both: a vertical list drags only up and down.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT), callback.getMovementFlags(list, row));
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 3));
        // 15 is UP|DOWN|LEFT|RIGHT (1+2+4+8), so in the grid rows also drag sideways, while swipes
        // stay left and right.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(15, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT),
                callback.getMovementFlags(list, row));
    }

    @Test
    public void aMoveIsTakenOnlyWithAListenerAndOnlyASwipeDismisses() {
        SwipeDragCallback callback = new SwipeDragCallback();
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder a = new RecyclerView.ViewHolder(new View(list.getContext())) { };
        RecyclerView.ViewHolder b = new RecyclerView.ViewHolder(new View(list.getContext())) { };
        // Without a listener the move is refused.
        assertFalse(callback.onMove(list, a, b));

        List<String> told = new ArrayList<>();
        // told keeps the listener's calls in order, so the last check covers both which events
        // came and in what sequence.
        callback.itemTouchListener = new OnItemMoveListener() {
            @Override
            public void onItemMove(RecyclerView.ViewHolder src, RecyclerView.ViewHolder target) {
                told.add("move");
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder src) {
                told.add("dismiss");
            }
        };
        assertTrue(callback.onMove(list, a, b));
        // the end of a drag clears the row without dismissing it
        callback.clearView(list, a);
        callback.onSwiped(a, ItemTouchHelper.LEFT);
        assertEquals(List.of("move", "dismiss"), told);
    }
}
