/*
 * Calls appcompat SearchView's hidden onItemClicked through reflection, looking it up by its exact
 * signature (int, int, String) on every call.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.appcompat.widget.SearchView;

import java.lang.reflect.Method;

/**
 * A click on a SearchView's suggestion, handed to appcompat's SearchView as its own list does
 * (onItemClicked with no action key); that method is package-private in appcompat, so it is
 * reached by name.
 */
public final class SearchViewItemClick {
    private SearchViewItemClick() {
    }

    public static boolean onItemClicked(SearchView searchView, int position) {
        try {
            Method method = SearchView.class.getDeclaredMethod("onItemClicked", int.class, int.class, String.class);
            method.setAccessible(true);
            // The boolean result comes back boxed from invoke and is unboxed here.
            return (Boolean) method.invoke(searchView, position, KeyEvent.KEYCODE_UNKNOWN, null);
        } catch (ReflectiveOperationException e) {
            // A missing method, denied access or an exception thrown inside it (wrapped as
            // InvocationTargetException) all end as false.
            return false;
        }
    }
}
