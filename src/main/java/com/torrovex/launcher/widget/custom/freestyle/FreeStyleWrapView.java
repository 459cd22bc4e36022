/*
 * Wraps a FreeStyleWidgetView inside a BasicWidget. setAppWidget first lets the base class handle
 * the id, then creates the child view for that id and adds it. The child is kept in a protected
 * field that subclasses share.
 */
package com.torrovex.launcher.widget.custom.freestyle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.torrovex.launcher.widget.custom.BasicWidget;

import java.util.Objects;

import unnamed.FreeStyleWidgetView;

public class FreeStyleWrapView extends BasicWidget {
    /**
     * This is null until setAppWidget runs, so getFreeStyleWidgetView returns null before then.
     */
    protected FreeStyleWidgetView freeStyleWidgetView;

    public FreeStyleWrapView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }
    public FreeStyleWrapView(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
    }

    public FreeStyleWidgetView getFreeStyleWidgetView() {
        return freeStyleWidgetView;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void setAppWidget(int widgetId) {
        super.setAppWidget(widgetId);
        // The view needs a parent already: with none, the cast yields null and getTag throws.
        Objects.toString(((View) getParent()).getTag());
        freeStyleWidgetView = new FreeStyleWidgetView(getContext(), widgetId);
        addView(freeStyleWidgetView);
    }
}
