/*
 * Reads a stored millisecond count back as a Date; a NULL column gives null.
 */
package com.welrovan.auto.wallpaper.room.converter;

import java.util.Date;

/** Stores a Date as its milliseconds. */
public class DateTypeConverter {
    public static Date toDate(Long millis) {
        return millis == null ? null : new Date(millis);
    }
}
