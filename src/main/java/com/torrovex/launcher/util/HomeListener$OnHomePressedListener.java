/*
 * A single callback for code that must react to Home presses.
 */
package com.torrovex.launcher.util;

/** Told when Home is pressed while the launcher shows. */
public interface HomeListener$OnHomePressedListener {
    void onHomePressed();
}
