/*
 * Hand-written data binding for the search layout: the constructor looks up each view once by id
 * and keeps it in a public final field, and with no expressions both binding hooks do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.example.search.view.ObservableNestedScrollView;
import com.welrovan.oreo.R;

/** Binding of layout/search: the search bar's buttons, the default content and the container of the cards. */
public final class SearchBinding extends ViewDataBinding {
    public final EditText searchBox;
    public final ImageView backButton;
    public final ImageView clearButton;
    public final ImageView settingsButton;
    public final View defaultContent;
    public final View nightModeView;
    public final LinearLayout cardContainer;
    public final ObservableNestedScrollView scrollView;

    public SearchBinding(View root) {
        // No binding component and zero observed fields, since nothing in this layout is bound to
        // data.
        super(null, root, 0);
        // findViewById gives null when the id is not in the inflated layout, so each field is
        // present only if its view is.
        this.searchBox = root.findViewById(R.id.top_content);
        this.backButton = root.findViewById(R.id.search_back_button);
        this.clearButton = root.findViewById(R.id.search_clear_button);
        this.settingsButton = root.findViewById(R.id.search_settings_button);
        this.defaultContent = root.findViewById(R.id.search_default_content);
        this.nightModeView = root.findViewById(R.id.search_night_mode);
        this.cardContainer = root.findViewById(R.id.search_card_container);
        this.scrollView = root.findViewById(R.id.scrollView);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
