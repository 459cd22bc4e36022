// Stand-in for the weather widget library's clock (com.weather.widget; no registry serves it) that the
// composed widget's weather layer fills: it inflates no layout of its own; the layer adds its views (with
// the clock's ids, such as digital_clock_time and digital_clock_temperature), then initViews finds them,
// and the clock shows the time and the saved city's weather in them as LiuDigtalClock does.
package com.weather.widget;

import android.content.Context;

public class CustomInspectLiuDigitalClock extends LiuDigtalClock {
    public CustomInspectLiuDigitalClock(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResourcesID() {
        return 0;
    }
}
