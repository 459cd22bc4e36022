/*
 * Restores a theme resource id and calendar constraints, taking them from the saved state when
 * there is one and from the fragment arguments otherwise. onSaveInstanceState writes the same
 * three keys back, so a recreated fragment reads what it saved.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DateSelectorFragment<S> extends BaseFragment {
    public CalendarConstraints calendarConstraints;
    public int themeResId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On a first start there is no saved bundle, so the arguments must carry the same keys.
        if (bundle == null) {
            bundle = getArguments();
        }
        themeResId = bundle.getInt("THEME_RES_ID_KEY");
        // Constraints are read only when no date selector is stored; otherwise DebugChecks.fail is
        // called and the constraints stay unset.
        if (bundle.getParcelable("DATE_SELECTOR_KEY") == null) {
            calendarConstraints = (CalendarConstraints) bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
        } else {
            DebugChecks.fail();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.cloneInContext(new ContextThemeWrapper(getContext(), themeResId));
        throw null;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("THEME_RES_ID_KEY", themeResId);
        bundle.putParcelable("DATE_SELECTOR_KEY", null);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", calendarConstraints);
    }
}
