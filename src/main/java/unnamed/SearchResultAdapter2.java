/*
 * Adds nothing to RecentAppsAdapter: the constructor hands the activity, the untyped app list and
 * the launcher-package flag to the parent unchanged.
 */
package unnamed;

import com.example.search.SearchActivity;

import java.util.ArrayList;

/** The apps that match the typed query, in the grid of the search results; a tap starts the app. */
public final class SearchResultAdapter2 extends RecentAppsAdapter {
    public SearchResultAdapter2(SearchActivity activity, ArrayList apps, boolean isLauncherPackage) {
        super(activity, apps, isLauncherPackage);
    }
}
