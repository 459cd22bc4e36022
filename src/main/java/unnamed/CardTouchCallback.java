/*
 * Lets cards be dragged up and down to reorder them; each step of a drag swaps two entries of the
 * activity's card list and tells its adapter, so list and screen keep the same order.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.search.CardManager;

import java.util.Collections;

/** Drag to reorder in the card manager: a card dragged up or down swaps places with its neighbour. */
public final class CardTouchCallback extends ItemTouchHelper.Callback {
    public final CardManager activity;

    public CardTouchCallback(CardManager activity) {
        this.activity = activity;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe flags of 0 turn swiping off, which is why onSwiped is left empty.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        // A holder not yet laid out reports -1, and swapping with it would index outside the list.
        if (fromPosition < 0 || toPosition < 0) {
            return false;
        }
        // The list is swapped before the adapter is told, so the adapter reads the new order;
        // dragging from 2 to 1 swaps entries 1 and 2.
        Collections.swap(activity.cards, fromPosition, toPosition);
        activity.cardAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
