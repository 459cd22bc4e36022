/*
 * Refreshes an icon list adapter with a new list and then refreshes one row of the owning hd2
 * host. The row at position is notified only when it differs from the index of adapter2's item.
 */
package unnamed;

import java.util.ArrayList;

public final class UpdateIconsRunnable implements Runnable {
    public final x41 owner;
    public final bs3 adapter;
    public final ArrayList adaptersList;
    public final zc2 adapter2;
    public final int position;

    public UpdateIconsRunnable(x41 owner, bs3 adapter, ArrayList adaptersList, zc2 adapter2, int position) {
        this.owner = owner;
        this.adapter = adapter;
        this.adaptersList = adaptersList;
        this.adapter2 = adapter2;
        this.position = position;
    }

    @Override
    public final void run() {
        bs3 listAdapter = adapter;
        // The list is both passed to b and stored as h before the change notification.
        listAdapter.b(adaptersList);
        listAdapter.h = adaptersList;
        listAdapter.g.notifyDataSetChanged();

        hd2 host = (hd2) owner.e;
        host.j.a().k(true);
        int idx = host.g.indexOf(adapter2.b);
        // An ri1 always counts as index 0, whatever indexOf found.
        if (adapter2 instanceof ri1) {
            idx = 0;
        }
        // For example, position 2 with index 0 refreshes row 2. An item that isn't found gives -1,
        // so the row is always refreshed.
        if (position != idx) {
            host.c.notifyItemChanged(position);
        }
    }
}
