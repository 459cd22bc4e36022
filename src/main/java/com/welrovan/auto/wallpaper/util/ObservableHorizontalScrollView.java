/*
 * Extends HorizontalScrollView to forward each new horizontal offset to one optional listener,
 * dropping the vertical and old values.
 */
package com.welrovan.auto.wallpaper.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** A horizontal scroller that tells its callbacks each new scroll position. */
public class ObservableHorizontalScrollView extends HorizontalScrollView {
    private Callbacks callbacks;

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the view's own scroll handling is done before the callback
        // sees the offset; with no callbacks set nothing else happens.
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            callbacks.onScrollChanged(l);
        }
    }

    public interface Callbacks {
        void onScrollChanged(int scrollX);
    }
}
