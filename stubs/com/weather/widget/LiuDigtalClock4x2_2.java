// Stand-in for the weather widget library's second 4x2 clock (com.weather.widget; not served): the clock on its 4x2 layout.
package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welrovan.oreo.R;

public class LiuDigtalClock4x2_2 extends LiuDigtalClock {
    public LiuDigtalClock4x2_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResourcesID() {
        return R.layout.liu_digital_clock_4x2;
    }
}
