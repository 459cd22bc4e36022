/*
 * A LinearLayout subclass that adds no behaviour; its constructor passes context and XML
 * attributes straight to LinearLayout.
 */
package com.torrovex.launcher.slidingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BaseContainer extends LinearLayout {

    public BaseContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
