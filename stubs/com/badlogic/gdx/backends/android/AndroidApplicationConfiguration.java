package com.badlogic.gdx.backends.android;

/**
 * Stand-in for libGDX's Android backend class of this name (gdx-backend-android is not served here).
 * The project's code sets its switches under the single-letter names it was built against; the
 * stand-in keeps those names and has no sensors or GL surface for them to turn on.
 */
public class AndroidApplicationConfiguration {
    public boolean a = true;
    public boolean b;
    public boolean c = true;
    public boolean d;
    public boolean f = true;
}
