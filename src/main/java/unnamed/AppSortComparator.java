/*
 * Compares b's install time with a's to reverse the order: times 200 and 100 put the app with 200
 * first. Only equal times fall through to the name comparison.
 */
package unnamed;

import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.allapps.AppInfoComparator;

import java.util.Comparator;

/** The drawer's install-time order: the newest app first, apps installed together by name. */
public final class AppSortComparator implements Comparator<AppInfo> {

    public final int actionId;

    public AppSortComparator(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int compare(AppInfo a, AppInfo b) {
        int byTime = Long.compare(b.firstInstallTime, a.firstInstallTime);
        return byTime != 0 ? byTime : AppInfoComparator.getAppNameComparator().compare(a, b);
    }
}
