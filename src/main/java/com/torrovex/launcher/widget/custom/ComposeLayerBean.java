/*
 * Data holder for one layer of a compose widget: a position, a list of views and a type string.
 * Its toString prints the position's size and coordinates.
 */
package com.torrovex.launcher.widget.custom;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class ComposeLayerBean {
    private ViewPosition position;
    private ArrayList<ViewInfo> views;
    /**
     * Starts empty; setType rejects null by throwing a NullPointerException from getClass.
     */
    private String type = "";

    public final ViewPosition getPosition() {
        return position;
    }

    public final String getType() {
        return type;
    }

    public final ArrayList<ViewInfo> getViews() {
        return views;
    }

    public final void setPosition(ViewPosition viewPosition) {
        position = viewPosition;
    }

    public final void setType(String layerType) {
        layerType.getClass();
        type = layerType;
    }

    public final void setViews(ArrayList<ViewInfo> arrayList) {
        views = arrayList;
    }

    /**
     * Each value prints as null when no position is set, for example "width=null height=null
     * x=null y=null".
     */
    public String toString() {
        Float height, width, x, y;
        if (position != null) width = Float.valueOf(position.getWidth()); else width = null;
        if (position != null) height = Float.valueOf(position.getHeight()); else height = null;
        if (position != null) x = Float.valueOf(position.getX()); else x = null;
        if (position != null) y = Float.valueOf(position.getY()); else y = null;

        return  "width=" + width +
                " height=" + height +
                " x=" + x +
                " y=" + y;
    }
}
