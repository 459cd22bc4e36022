/*
 * An abstract base kept through code shrinking by @Keep, and built by subclasses only through the
 * public marker constructor.
 */
package com.midelor.manager;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class ThemeWidgetEvent {
    private ThemeWidgetEvent() {
    }

    public ThemeWidgetEvent(DefaultConstructorMarker marker) {
        this();
    }
}
