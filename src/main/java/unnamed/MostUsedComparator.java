/*
 * Hands each comparison to the store's static most-used comparison with the store given at
 * construction; compare never reads actionId.
 */
package unnamed;

import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.allapps.AllAppsStore;

import java.util.Comparator;

/** The drawer's most-used order, as the store ranks its apps. */
public final class MostUsedComparator implements Comparator<AppInfo> {

    public final int actionId;
    private final AllAppsStore mStore;

    public MostUsedComparator(int actionId, AllAppsStore store) {
        this.actionId = actionId;
        mStore = store;
    }

    @Override
    public int compare(AppInfo a, AppInfo b) {
        return AllAppsStore.compareMostUsed(mStore, a, b);
    }
}
