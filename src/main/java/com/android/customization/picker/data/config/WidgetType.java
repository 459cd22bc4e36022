/*
 * Lists widget kinds, each with a string identifier, a default span in X and Y, and a
 * standard-widget flag. Every constant except STANDARD goes through the mask constructor with mask
 * 8, which forces the flag to false. So STANDARD is the only constant whose isStandardWidget
 * returns true. The getters return these values unchanged, and the lookup of all identifiers is
 * passed on to the companion object.
 */
package com.android.customization.picker.data.config;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import unnamed.WidgetTypeCompanion;

@Keep
public enum WidgetType {
    /**
     * Spans read as X by Y. For example, GALLERY is 4 by 4, BATTERY is 2 by 2 and QUOTE is 4 by 1.
     */
    CLOCK("clock", 4, 2, false, 8, null),
    WEATHER("weather", 4, 2, false, 8, null),
    CALENDAR("calendar", 4, 2, false, 8, null),
    MUSIC("music", 4, 2, false, 8, null),
    BATTERY("battery", 2, 2, false, 8, null),
    COUNTDOWN("countdown", 4, 2, false, 8, null),
    GALLERY("gallery", 4, 4, false, 8, null),
    QUOTE("quote", 4, 1, false, 8, null),
    NEW_COMPOSE_INTERNAL("new_compose_internal", 4, 2, false, 8, null),
    COMPOSE_INTERNAL("compose_internal", 4, 2, false, 8, null),
    OS_WEATHER_INTERNAL("internal_os_weather", 2, 2, false, 8, null),
    OTHER("other", 4, 2, false, 8, null),
    /**
     * Calls the four-argument constructor directly, so its true flag is kept.
     */
    STANDARD("standard", 4, 2, true),
    FREE_STYLE("free_style", 4, 2, false, 8, null);
    
    private final int defaultSpanX;
    private final int defaultSpanY;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final WidgetTypeCompanion Companion = new WidgetTypeCompanion();
    private final boolean isStandardWidget;
    private final String typeIdentifier;

    // Bit 8 of the mask selects the default value (false) for isStandardWidget.
    WidgetType(String typeIdentifier, int defaultSpanX, int defaultSpanY, boolean isStandardWidget, int mask, DefaultConstructorMarker marker) {
        // With a mask of 0 the passed flag would be kept. Any mask with that bit set discards it.
        this(typeIdentifier, defaultSpanX, defaultSpanY, (mask & 8) != 0 ? false : isStandardWidget);
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public static java.util.Set<String> getAllTypeIdentifiers() {
        return Companion.getAllTypeIdentifiers();
    }

    private WidgetType(String typeIdentifier, int defaultSpanX, int defaultSpanY, boolean isStandardWidget) {
        this.typeIdentifier = typeIdentifier;
        this.defaultSpanX = defaultSpanX;
        this.defaultSpanY = defaultSpanY;
        this.isStandardWidget = isStandardWidget;
    }

    public final int getDefaultSpanX() {
        return this.defaultSpanX;
    }

    public final int getDefaultSpanY() {
        return this.defaultSpanY;
    }

    public final String getTypeIdentifier() {
        return this.typeIdentifier;
    }

    public final boolean isStandardWidget() {
        return this.isStandardWidget;
    }
}
