package com.torrovex.launcher.gesture;

/**
 * The home screen's two-finger shove (both fingers up or down) gesture, as UserFonts's subclasses receive it at its begin
 * and end.
 */
public class ShoveGestureDetector {
}
