/*
 * Hands out ids from one static counter, so every host instance draws from the same rising
 * sequence and no two allocations in a run return the same id.
 */
package com.torrovex.launcher.themepack;

import android.appwidget.AppWidgetHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetHost;

/** Robolectric's host hands out id 0 unless told otherwise; this one hands out 1, 2, 3, ... */
@Implements(AppWidgetHost.class)
public class AllocatingAppWidgetHost extends ShadowAppWidgetHost {
    private static int sNextId = 1;

    @Implementation
    protected int allocateAppWidgetId() {
        return sNextId++;
    }
}
