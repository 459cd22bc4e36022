/*
 * Binds a list of HotWordItem into rows that show each word as white text on a rounded two-colour
 * gradient. The colour pair is drawn at random from colorPairs on every bind. Taps go to
 * clickListener when one is set.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.Random;

/** The hot-word card's grid: each word on a colour picked from colorPairs; a tap goes to clickListener. */
public final class HotWordAdapter extends RecyclerView.Adapter<HotWordAdapter.Holder> {
    /** Told which word was tapped. */
    public interface WordClickListener {
        void onWordClick(HotWordItem word);
    }

    public SearchActivity activity;
    /**
     * A raw list: every element must be a HotWordItem, since onBindViewHolder casts it.
     */
    public ArrayList hotWords;
    public Random random;
    /** Pairs of {text colour, background colour}. */
    public String[][] colorPairs;
    /** Sizes by position, set by the search page from the screen's diagonal. */
    public float[] textSizes;
    public WordClickListener clickListener;

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView word;

        public Holder(View view) {
            super(view);
            word = view.findViewById(R.id.search_hot_word);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_hot_word_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HotWordItem item = (HotWordItem) hotWords.get(position);
        holder.word.setText(item.word);
        // A new random pair is chosen on every bind, so a word's colours can change when its row
        // is rebound or scrolled back in.
        String[] colors = colorPairs[random.nextInt(colorPairs.length)];
        holder.word.setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        // Both entries of the pair become the gradient's start and end stops, and each must be a
        // string Color.parseColor accepts.
        background.setColors(new int[] {Color.parseColor(colors[0]), Color.parseColor(colors[1])});
        // 16 dp in pixels: at density 3 the radius is 48 px.
        background.setCornerRadius(holder.itemView.getResources().getDisplayMetrics().density * 16);
        holder.word.setBackground(background);
        holder.itemView.setOnClickListener(v -> {
            // The listener is read when the tap happens, so one set after binding still receives
            // it.
            if (clickListener != null) {
                clickListener.onWordClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return hotWords == null ? 0 : hotWords.size();
    }
}
