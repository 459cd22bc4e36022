/*
 * RecyclerView adapter for the purchase screen's feature cards. It reads the activity's parallel
 * featureIcons and featureTitles arrays, so position i uses entry i of each. Each row is built
 * through the generated binding of activity_prime_s20_item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.ad.billing.PrimeActivityNew;
import com.torrovex.launcher.databinding.ActivityPrimeS20ItemBindingImpl;
import com.welrovan.oreo.R;

/** Lists the prime features of the purchase screen, one card (image and title) each. */
public final class PrimeAdapter extends RecyclerView.Adapter<PrimeAdapter.Holder> {
    public final PrimeActivityNew activity;

    public PrimeAdapter(PrimeActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_prime_s20_item, parent, false);
        return new Holder(new ActivityPrimeS20ItemBindingImpl(view));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The arrays are read at bind time, so a change to them shows only after the adapter is
        // notified.
        holder.binding.iv.setImageResource(activity.featureIcons[position]);
        holder.binding.tv.setText(activity.featureTitles[position]);
    }

    @Override
    public int getItemCount() {
        // Taking the shorter length keeps binding inside both arrays: with 5 icons and 4 titles,
        // only 4 cards appear.
        return Math.min(activity.featureIcons.length, activity.featureTitles.length);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ActivityPrimeS20ItemBindingImpl binding;

        public Holder(ActivityPrimeS20ItemBindingImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
