/*
 * Base page fragment whose view is the inflated store_tab_fragment layout, kept in container for
 * subclasses to fill. Once that view exists, onViewCreated calls loadThemeData, which subclasses
 * override to start fetching. Both hooks do nothing here.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.TabView;

/**
 * A page of the theme store's tab host: its view is a frame (container) that the page fills when
 * it first resumes; loadThemeData starts the page's data fetch once that view exists.
 */
public class BaseTabFragment extends Fragment {
    public ViewGroup container;

    /** The page's own view, for pages that show one TabView. */
    public TabView createTabView() {
        return null;
    }

    public void loadThemeData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to parent
        // itself.
        container = (ViewGroup) inflater.inflate(R.layout.store_tab_fragment, parent, false);
        return container;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadThemeData();
    }
}
