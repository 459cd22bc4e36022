/*
 * Hosts one ParallaxBeachWeatherWidgetView child and rebuilds it when the widget type changes.
 * updateType removes the old child, stores the type in that class's static tempType before
 * constructing the replacement, and then adds the new child. An empty type or the current type
 * leaves the child unchanged, and size updates only invalidate.
 */
package com.torrovex.launcher.widget.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

public class ParallaxWeatherView extends BasicWidget {

    ParallaxBeachWeatherWidgetView parallaxBeachWeatherWidgetView;
    private String mType;

    public ParallaxWeatherView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        parallaxBeachWeatherWidgetView = new ParallaxBeachWeatherWidgetView(context);
        addView(parallaxBeachWeatherWidgetView);
    }

    public String getType() {
        return mType;
    }

    @Override
    public final void updateAppWidgetSize(Object options, int minWidth, int minHeight, int maxWidth, int maxHeight) {
        invalidate();
    }

    @Override
    public final void updateType(String type) {
        if (!TextUtils.isEmpty(type) && !TextUtils.equals(type, mType)) {
            this.mType = type;
            if (parallaxBeachWeatherWidgetView != null) {
                removeView(parallaxBeachWeatherWidgetView);
                parallaxBeachWeatherWidgetView = null;
            }
            // Set before the new child is created, so the value is already in place while it is
            // constructed.
            ParallaxBeachWeatherWidgetView.tempType = mType;
            parallaxBeachWeatherWidgetView = new ParallaxBeachWeatherWidgetView(getContext());
            addView(parallaxBeachWeatherWidgetView);
        }
    }
}
