/*
 * Hosts a libGDX application inside a fragment. onCreateView builds the application configuration
 * and a wallpaper config from a bundled background image. It then replaces that config's variant
 * with a random one and wraps the config in a listener bound to the activity. Finally it hands the
 * listener to initializeForView, which returns the view to show. getApplicationListener returns
 * that listener and throws if onCreateView has not run yet.
 */
package net.rbgrn.android.glwallpaperservice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import unnamed.XperiaZConfig;
import unnamed.XperiaZWallpaperListener;

public final class XperiaZWallpaperFragment extends AndroidFragmentApplication implements AndroidFragmentApplication.Callbacks {
    public XperiaZWallpaperListener mApplicationListener;
    public XperiaZConfig xperiaZConfig;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AndroidApplicationConfiguration initialize = new AndroidApplicationConfiguration();
        initialize.a = false;
        initialize.f = false;
        xperiaZConfig = new XperiaZConfig("file:///android_asset/wavez/xperia_background_1.jpg", "5");
        Random random = Random.Default;
        // Overwrites the variant with a random element of XperiaZConfig.variants; ArraysKt.random
        // throws NoSuchElementException if that array is empty.
        xperiaZConfig.variant = (String) ArraysKt.random(XperiaZConfig.variants, random);
        mApplicationListener = new XperiaZWallpaperListener(getActivity(), xperiaZConfig);
        System.currentTimeMillis();

        // Goes through getApplicationListener rather than the field, so an unassigned listener
        // fails with a named exception instead of a null listener.
        return initializeForView(getApplicationListener(), initialize);
    }

    public final XperiaZWallpaperListener getApplicationListener() {
        XperiaZWallpaperListener listener = mApplicationListener;
        if (listener != null) {
            return listener;
        } else {
            // Kotlin lateinit-style check: reading the listener before onCreateView assigns it
            // throws UninitializedPropertyAccessException naming the field; the throw null after
            // it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mApplicationListener");
            throw null;
        }
    }
}
