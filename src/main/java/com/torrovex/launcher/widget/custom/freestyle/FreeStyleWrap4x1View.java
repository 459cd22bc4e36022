/*
 * Hosts a free-style widget view in the 4x1 wrapper layout. For a new widget id it first stores a
 * default unit setting, then builds the child view. Unlike its parent, setAppWidget here builds
 * the child without calling the BasicWidget implementation.
 */
package com.torrovex.launcher.widget.custom.freestyle;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import unnamed.FreeStyleWidgetView;
import unnamed.TextUnit;

public class FreeStyleWrap4x1View extends FreeStyleWrapView {

    public FreeStyleWrap4x1View(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public FreeStyleWrap4x1View(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
    }

    @Override
    public FreeStyleWidgetView getFreeStyleWidgetView() {
        return freeStyleWidgetView;
    }

    @Override
    public void setAppWidget(int widgetId) {
        // Apply the default setting when none has been stored for this widget yet
        int unit = TextUnit.readUnitCode(getContext(), widgetId);
        String label = TextUnit.readUnitName(getContext(), widgetId);
        // The default is written only when both reads show nothing stored: an empty label and the
        // code 100.
        if (TextUtils.isEmpty(label) && unit == 100) {
            TextUnit.writeUnit(widgetId, getContext(), 25919);
        }
        freeStyleWidgetView = new FreeStyleWidgetView(getContext(), widgetId);
        addView(freeStyleWidgetView);
    }
}
