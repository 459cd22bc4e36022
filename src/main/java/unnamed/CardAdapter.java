/*
 * Adapter over the CardManager's cards list; each row shows a card's title and a check box bound
 * to the card's checked flag. Ticking the box writes straight into the CardItem, so the edits live
 * in the list itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.CardManager;
import com.welrovan.oreo.R;

/** The card manager's list: each card's title with a check box that shows or hides the card. */
public final class CardAdapter extends RecyclerView.Adapter<CardAdapter.Holder> {
    public final CardManager activity;
    public final int mode;

    public CardAdapter(CardManager activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final CheckBox checkBox;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.card_title);
            checkBox = view.findViewById(R.id.card_check);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_manager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The list is read on every bind and cast per item, so its entries must be CardItem.
        CardItem card = (CardItem) activity.cards.get(position);
        holder.title.setText(card.title);
        // The old listener is removed first; otherwise setChecked on a recycled holder would write
        // its change into the previous card.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(card.checked);
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> card.checked = checked);
    }

    @Override
    public int getItemCount() {
        return activity.cards.size();
    }
}
