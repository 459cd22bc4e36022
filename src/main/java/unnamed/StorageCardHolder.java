/*
 * RecyclerView holder whose three public fields start null and are filled in after construction;
 * the constructor only hands the item view to the base class.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.sidebar.view.StorageManageView;

/** A sidebar card: the card's root, its content view and the context it was built with. */
public final class StorageCardHolder extends RecyclerView.ViewHolder {
    public StorageManageView storageView;
    public View rootView;
    public Context context;

    public StorageCardHolder(View itemView) {
        super(itemView);
    }
}
