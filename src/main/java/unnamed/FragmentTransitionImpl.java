/*
 * Base for transition controllers with two public state flags. isFragmentBased tests for
 * androidx.fragment.app.e, and the default cancel and setup hooks only null-check the container,
 * throwing NullPointerException on null.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class FragmentTransitionImpl {
    public boolean isTransitionSet;
    public boolean isAnimatorReady;

    public abstract void endTransition(ViewGroup container);

    public boolean isFragmentBased() {
        return this instanceof androidx.fragment.app.e;
    }

    public abstract void startTransition(ViewGroup container);

    public void cancelTransition(ViewGroup container) {
        container.getClass();
    }

    public void setupTransition(BackEventCompat backEvent, ViewGroup container) {
        container.getClass();
    }
}
