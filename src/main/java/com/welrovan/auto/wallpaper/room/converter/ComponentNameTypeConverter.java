/*
 * Converts both ways between ComponentName and text, mapping null to null; a text without a slash
 * unflattens to null.
 */
package com.welrovan.auto.wallpaper.room.converter;

import android.content.ComponentName;

/** Stores a ComponentName as its flattened string. */
public class ComponentNameTypeConverter {
    public static String fromComponentName(ComponentName componentName) {
        return componentName == null ? null : componentName.flattenToShortString();
    }

    public static ComponentName toComponentName(String s) {
        return s == null ? null : ComponentName.unflattenFromString(s);
    }
}
