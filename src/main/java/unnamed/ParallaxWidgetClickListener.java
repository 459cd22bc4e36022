/*
 * Holds the parallax wallpaper widget view given at construction. On a click it casts the view
 * back from the Object field and reads the shared parallax touch flag.
 */
package unnamed;

import android.view.View;

import com.torrovex.launcher.widget.custom.ParallaxWallpaperDisplayWidgetView;

/**
 * ClickDispatcher's case 14, carried here while ClickDispatcher stays out of the build: a tap on the parallax
 * wallpaper widget outside its pages. Point the caller back at {@code new ClickDispatcher(14, this)} once
 * ClickDispatcher compiles.
 */
public final class ParallaxWidgetClickListener implements View.OnClickListener {
    /**
     * Typed as Object, but the constructor only ever sets it to the widget, so the cast in onClick
     * holds.
     */
    public final Object target;

    public ParallaxWidgetClickListener(ParallaxWallpaperDisplayWidgetView widget) {
        this.target = widget;
    }

    @Override
    public void onClick(View view) {
        ParallaxWallpaperDisplayWidgetView parallaxwallpaperdisplaywidgetview = (ParallaxWallpaperDisplayWidgetView)target;
        boolean flag1 = ParallaxWallpaperDisplayWidgetView.sParallaxWidgetTouch;
        parallaxwallpaperdisplaywidgetview.getContext();
    }
}
