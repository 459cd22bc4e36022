/*
 * Frame layout base for launcher widgets that binds itself to an app widget id. setAppWidget
 * stores the id and strips the parent's padding. It then hands the widget type saved in shared
 * preferences to the updateType hook. Last, it reads the saved color and stops early when that
 * color matches a preset in WidgetConfigUtils.colorArray.
 */
package com.torrovex.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class BasicWidget extends FrameLayout {
    public int widgetId;

    /**
     * Delegates to the three-argument constructor with a default style attribute of 0.
     */
    public BasicWidget(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Empty here, so all the size values are ignored.
     */
    public void updateAppWidgetSize(Object options, int minWidth, int minHeight, int maxWidth, int maxHeight) {
    }

    /**
     * Empty hook; setAppWidget passes it the type string stored for the widget id.
     */
    public void updateType(String type) {
    }

    public void setAppWidget(int appWidgetId) {
        int color;
        widgetId = appWidgetId;
        ViewGroup viewGroup = (ViewGroup) getParent();
        if (viewGroup != null) {
            viewGroup.setPadding(0, 0, 0, 0);
        }
        updateType(ColorWidgetBean$Companion.getWidgetType(getContext(), appWidgetId));
        Context context = getContext();
        // Mode 0 opens the file privately, and a widget with no saved color reads as 0.
        color = context.getSharedPreferences("widget_cfg_pref_name", 0).getInt("pref_widget_color" + appWidgetId, 0);
        // Nothing more to do when the saved color is one of the preset colors
        for (ArrayList arrayList : WidgetConfigUtils.colorArray) {
            // Only the first element of each preset entry is compared, and null first elements are
            // skipped.
            Integer num = (Integer) arrayList.get(0);
            if (num != null) {
                if (num.intValue() == color) {
                    return;
                }
            }
        }
        ArrayList arrayList2 = (ArrayList) WidgetConfigUtils.colorArray.get(1);
    }

    public BasicWidget(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
