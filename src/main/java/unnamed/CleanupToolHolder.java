/*
 * Holds the views for one card. Its fields start null and are filled by whoever creates it, since
 * the constructor only hands itemView up.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.sidebar.view.CleanupToolView;

/** A sidebar card: the card's root, its content view and the context it was built with. */
public final class CleanupToolHolder extends RecyclerView.ViewHolder {
    public CleanupToolView cleanupView;
    public View rootView;
    public Context context;

    public CleanupToolHolder(View itemView) {
        super(itemView);
    }
}
