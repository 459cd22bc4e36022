/*
 * Shows the welcome guide theme page's short tip toast when the clicked view is tapped. The target
 * passed in at construction is held as a plain Object and is cast only when the tap arrives.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.torrovex.launcher.welcomeguide.ThemeSelectFragment;
import com.welrovan.oreo.R;

/**
 * ClickDispatcher3 case 17, carried while ClickDispatcher3 stays out of the build: the welcome
 * guide's theme page tip. Goes when ClickDispatcher3 compiles.
 */
public final class GuideThemeToastListener implements View.OnClickListener {
    public final Object target;

    public GuideThemeToastListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
                // target must be a ThemeSelectFragment, or the first tap fails with a
                // ClassCastException rather than construction failing.
                ThemeSelectFragment fragment = (ThemeSelectFragment)target;
                // The toast uses the hosting activity as its context and the fragment's resources
                // for the text.
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.quick_set_theme_toast), Toast.LENGTH_SHORT).show();
    }
}
