package com.torrovex.launcher.gesture;

/**
 * The home screen's two-finger rotate gesture, as UserFonts's subclasses receive it at its begin
 * and end.
 */
public class RotateGestureDetector {
}
