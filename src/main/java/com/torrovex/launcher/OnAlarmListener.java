/*
 * A single callback with no arguments and no result.
 */
package com.torrovex.launcher;

/** Called when an alarm set by a drag (a reorder or a drag exit) goes off. */
public interface OnAlarmListener {
    void onAlarm();
}
