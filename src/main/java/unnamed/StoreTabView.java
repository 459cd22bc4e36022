/*
 * TabView subclass that only passes the context on and adds no behaviour of its own.
 */
package unnamed;

import android.content.Context;

import com.welrovan.theme.store.TabView;

/** The theme page's own TabView: an empty frame, since the page shows its latest and category views. */
public final class StoreTabView extends TabView {
    public StoreTabView(Context context) {
        super(context);
    }
}
