/*
 * RecyclerView holder whose three fields start null; whoever builds it assigns the battery view,
 * root view and context after construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.sidebar.view.BatteryManageView;

/** A sidebar card: the card's root, its content view and the context it was built with. */
public final class BatteryCardHolder extends RecyclerView.ViewHolder {
    public BatteryManageView batteryView;
    public View rootView;
    public Context context;

    public BatteryCardHolder(View itemView) {
        super(itemView);
    }
}
