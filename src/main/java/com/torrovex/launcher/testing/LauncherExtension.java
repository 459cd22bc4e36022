/*
 * Launcher variant whose callbacks object can fill the workspace's custom content page with a
 * plain gray frame whenever it is asked to populate it.
 */
package com.torrovex.launcher.testing;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.Launcher$CustomContentCallbacks;

/**
 * Launcher that installs {@link LauncherExtensionCallbacks} before the activity is created.
 */
public class LauncherExtension extends Launcher {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters: if this came after super.onCreate, the base creation would run with no
        // callbacks set yet.
        setLauncherCallbacks(new LauncherExtensionCallbacks(this));
        super.onCreate(savedInstanceState);
    }

    public static final class LauncherExtensionCallbacks {
        final LauncherExtension extension;
        final Launcher$CustomContentCallbacks mCustomContentCallbacks;

        public LauncherExtensionCallbacks(final LauncherExtension extension) {
            this.extension = extension;
            // Anonymous implementation with no overrides, made once per callbacks object and
            // passed along with every frame added.
            this.mCustomContentCallbacks = new Launcher$CustomContentCallbacks() {

            };
        }

        public final void populateCustomContentContainer() {
            final Launcher launcher = this.extension;

            // Gray placeholder page for the custom content slot
            final FrameLayout frame = new FrameLayout(extension);
            frame.setBackgroundColor(0xFF888888);

            final Launcher$CustomContentCallbacks mCustomContentCallbacks = this.mCustomContentCallbacks;
            launcher.mWorkspace.addToCustomContentPage(frame, mCustomContentCallbacks);
        }
    }
}
