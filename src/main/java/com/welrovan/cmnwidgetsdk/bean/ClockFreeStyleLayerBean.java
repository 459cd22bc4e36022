/*
 * Holds one layer of a free-style clock: a position, a list of views and a type string, with a
 * toString that prints only the position's size and offset.
 */
package com.welrovan.cmnwidgetsdk.bean;

import androidx.annotation.Keep;

import com.torrovex.launcher.widget.custom.ViewInfo;
import com.torrovex.launcher.widget.custom.ViewPosition;

import java.util.ArrayList;

@Keep
public final class ClockFreeStyleLayerBean {
    /**
     * position and views start null; type starts empty.
     */
    private ViewPosition position;
    private ArrayList<ViewInfo> views;
    private String type = "";

    public final ViewPosition getPosition() {
        return this.position;
    }

    public final void setPosition(ViewPosition viewPosition) {
        this.position = viewPosition;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String str) {
        this.type = str;
    }

    public final ArrayList<ViewInfo> getViews() {
        return this.views;
    }

    public final void setViews(ArrayList<ViewInfo> arrayList) {
        this.views = arrayList;
    }

    @Override
    public String toString() {
        // Each value is read only when position is non-null, so a layer without a position prints
        // "width=null height=null x=null y=null"; with width 100, height 50, x 10 and y 20 it
        // prints "width=100.0 height=50.0 x=10.0 y=20.0".
        Float f;
        ViewPosition viewPosition = this.position;
        Float valueOf = viewPosition == null ? null : Float.valueOf(viewPosition.getWidth());
        ViewPosition viewPosition2 = this.position;
        Float valueOf2 = viewPosition2 == null ? null : Float.valueOf(viewPosition2.getHeight());
        ViewPosition viewPosition3 = this.position;
        Float valueOf3 = viewPosition3 == null ? null : Float.valueOf(viewPosition3.getX());
        ViewPosition viewPosition4 = this.position;
        if (viewPosition4 == null) {
            f = null;
        } else {
            f = Float.valueOf(viewPosition4.getY());
        }
        return "width=" + valueOf + " height=" + valueOf2 + " x=" + valueOf3 + " y=" + f;
    }
}
