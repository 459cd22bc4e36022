/*
 * Orders ResolveInfo entries by their user-visible labels, loaded through the given PackageManager
 * and compared with a Collator for locale-aware alphabetical order.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.text.Collator;
import java.util.Comparator;

public final class AppLabelComparator
    implements Comparator {

    public final PackageManager packageManager;
    public final Collator collator;

    public AppLabelComparator(final PackageManager packageManager) {
        this.packageManager = packageManager;
        // The Collator is for the default locale at construction time, so a later locale change is
        // not picked up.
        this.collator = Collator.getInstance();
    }

    @Override
    public int compare(Object ai1obj, Object ai2obj) {
        ResolveInfo ai1 = (ResolveInfo) ai1obj;
        ResolveInfo ai2 = (ResolveInfo) ai2obj;

        PackageManager packageManager = this.packageManager;

        CharSequence first = ai1.loadLabel(packageManager);
        CharSequence second = ai2.loadLabel(packageManager);

        return this.collator.compare(first, second);
    }
}
