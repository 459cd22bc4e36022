package com.badlogic.gdx.backends.android;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.badlogic.gdx.ApplicationListener;

/**
 * Stand-in for libGDX's Android backend class of this name (gdx-backend-android is not served here):
 * a fragment whose view runs an ApplicationListener through AndroidHost while the fragment is
 * resumed (there is no GL surface here; the view draws nothing).
 */
public class AndroidFragmentApplication extends Fragment {
    /** What the hosting activity offers the fragment: it is told when the game asks to end. */
    public interface Callbacks {
        /** The fragment's game asks to end; the welcome guide's host ignores it. */
        default void exit() {
        }
    }

    private AndroidHost host;

    /**
     * No Callbacks are looked up here, whereas libGDX's fragment throws on attach when neither its
     * activity nor its parent fragment implements them.
     */
    @SuppressLint("ClickableViewAccessibility")
    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        host = new AndroidHost(requireContext(), listener);
        View view = new View(requireContext()) {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                host.sizeChanged(w, h);
                host.setShown(isResumed());
            }
        };
        view.setOnTouchListener((v, event) -> {
            host.touch(event);
            return true;
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (host != null) host.setShown(true);
    }

    @Override
    public void onPause() {
        if (host != null) host.setShown(false);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (host != null) host.destroy();
        super.onDestroy();
    }
}
