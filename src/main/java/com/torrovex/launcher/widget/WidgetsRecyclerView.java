/*
 * Sets a vertical LinearLayoutManager in the constructor, so the list can lay out as soon as an
 * adapter is set, without a layout manager given in XML.
 */
package com.torrovex.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The scrolling list of the widget list, one row a widget. */
public class WidgetsRecyclerView extends RecyclerView {

    public WidgetsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
