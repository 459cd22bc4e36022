/*
 * Shows the welcome guide wallpaper page's short tip toast on a tap. The fragment is kept as an
 * Object and is cast only when the click arrives.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.torrovex.launcher.welcomeguide.WallpaperSelectFragment;
import com.welrovan.oreo.R;

/**
 * ClickDispatcher3 case 19, carried while ClickDispatcher3 stays out of the build: the welcome
 * guide's wallpaper page tip (WallpaperSelectFragment named ClickDispatcher, whose case 19 is an
 * SDK's; its case is ClickDispatcher3's). Goes when ClickDispatcher3 compiles.
 */
public final class GuideWallpaperToastListener implements View.OnClickListener {
    public final Object target;

    public GuideWallpaperToastListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
                // Passing anything but a WallpaperSelectFragment makes this cast throw on the
                // first tap, not at construction.
                WallpaperSelectFragment fragment = (WallpaperSelectFragment)target;
                // The hosting activity is the toast's context, and the fragment's resources supply
                // the quick_set_wallpaper_toast string.
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.quick_set_wallpaper_toast), Toast.LENGTH_SHORT).show();
    }
}
