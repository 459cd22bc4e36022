/*
 * Holds the hot-word card's views and a one-bit dirty state. The caller passes the main views into
 * the constructor, and the loading, progress and content views are looked up by id under root.
 * invalidateAll marks the binding dirty and asks for a rebind. executeBindings binds no
 * expressions and just clears the flag, so hasPendingBindings reports false again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

/** Binding of layout/hot_word: the hot-word card with its refresh button, its loading state and its word grid. */
public final class HotWordBinding extends ViewDataBinding {
    /** Slots of mapBindings: 0 is the root. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Gives each view id its slot number; slot 0 stays with the root.
        sViewsWithIds.put(R.id.hot_word_container, 1);
        sViewsWithIds.put(R.id.hotword_refresh_content, 2);
        sViewsWithIds.put(R.id.hot_word_refresh_icon, 3);
        sViewsWithIds.put(R.id.hot_word_list, 4);
    }

    public final LinearLayout rootLayout;
    public final FrameLayout hotWordContainer;
    public final ImageButton refreshButton;
    public final ImageView refreshIcon;
    public final ImageView loadingIcon;
    public final RecyclerView recyclerView;
    public final View progressView;
    public final View contentView;
    public long mDirtyFlags;

    public HotWordBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, LinearLayout rootLayout,
            ImageView refreshIcon, ImageButton refreshButton, FrameLayout hotWordContainer) {
        // No observable fields, so the local field count passed up is 0.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.refreshIcon = refreshIcon;
        this.refreshButton = refreshButton;
        this.hotWordContainer = hotWordContainer;
        // findViewById yields null when the layout lacks the id, so these three fields can be
        // null.
        this.loadingIcon = root.findViewById(R.id.hot_word_loading_icon);
        this.progressView = root.findViewById(R.id.hot_word_progress);
        this.contentView = root.findViewById(R.id.hot_word_content);
    }

    /** Marks every field dirty and binds them again. */
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this binding's monitor, which keeps the flag
        // consistent between the call that sets it and the pass that clears it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag ends the pending state that invalidateAll began.
            mDirtyFlags = 0;
        }
    }
}
