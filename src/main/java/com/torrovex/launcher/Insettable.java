/*
 * Implemented by views that pad themselves by the system-bar insets they are given.
 */
package com.torrovex.launcher;

import android.graphics.Rect;

/** A view that keeps clear of the system bars by the insets it is handed. */
public interface Insettable {
    void setInsets(Rect insets);
}
