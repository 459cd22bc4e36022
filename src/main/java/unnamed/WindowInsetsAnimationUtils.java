/*
 * Delivers window-insets animation events depth first through a view tree, to callbacks stored in
 * each view's animation-callback tag. Each dispatch method calls the callback on the current view,
 * if there is one, then recurses into ViewGroup children. A callback whose dispatchMode is 0 keeps
 * the event from its subtree.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.welrovan.oreo.R;

import java.util.List;

public final class WindowInsetsAnimationUtils extends AnimationCallbackBase {
    /**
     * The second control point has y 1.1, above 1, so the output briefly exceeds 1: about 1.0016
     * at curve parameter 0.8.
     */
    public static final PathInterpolator emphasizedInterpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
    public static final AnimationCurve animationCurve = new AnimationCurve();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static void dispatchOnPrepare(View view, CompatAnimationHolder compatAnimationHolder) {
        ShaderVariable callback = getCallback(view);
        if (callback != null) {
            callback.onPrepare(compatAnimationHolder);
            // Mode 0 stops here, so descendants never see this prepare event.
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchOnPrepare(viewGroup.getChildAt(i), compatAnimationHolder);
            }
        }
    }

    public static void dispatchInsets(View view, CompatAnimationHolder compatAnimationHolder, WindowInsets windowInsets, boolean stopped) {
        ShaderVariable callback = getCallback(view);
        if (callback != null) {
            // Every callback in the tree gets the insets, even inside a stopped subtree.
            callback.lastInsets = windowInsets;
            if (!stopped) {
                callback.onStart();
                // Once a mode-0 callback has started, stopped stays true for its subtree, so
                // descendants get lastInsets but no onStart.
                stopped = callback.dispatchMode == 0;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchInsets(viewGroup.getChildAt(i), compatAnimationHolder, windowInsets, stopped);
            }
        }
    }

    public static void dispatchOnProgress(View view, InsetsSnapshot insets, List runningAnimations) {
        ShaderVariable callback = getCallback(view);
        if (callback != null) {
            // Children receive the insets this callback returns, not the ones passed in, so a
            // callback's changes reach its descendants.
            insets = callback.onProgress(insets, runningAnimations);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchOnProgress(viewGroup.getChildAt(i), insets, runningAnimations);
            }
        }
    }

    public static void dispatchOnEnd(View view, CompatAnimationHolder compatAnimationHolder, WallpaperTaskHolder wallpaperTaskHolder) {
        ShaderVariable callback = getCallback(view);
        if (callback != null) {
            callback.onEnd(wallpaperTaskHolder);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchOnEnd(viewGroup.getChildAt(i), compatAnimationHolder, wallpaperTaskHolder);
            }
        }
    }

    public static WindowInsets applyWindowInsetsIfNeeded(View view, WindowInsets windowInsets) {
        // A view with an apply-window-insets listener tag gets the insets back unchanged;
        // otherwise the view's own onApplyWindowInsets runs.
        return view.getTag(R.id.tag_on_apply_window_listener) != null ? windowInsets : view.onApplyWindowInsets(windowInsets);
    }

    public static ShaderVariable getCallback(View view) {
        // Only a TagHolder tag counts; a missing or different tag means no callback.
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        if (tag instanceof TagHolder) {
            return ((TagHolder) tag).callback;
        }
        return null;
    }

    public WindowInsetsAnimationUtils(int dispatchMode, Interpolator interpolator, long durationMillis) {
        // Passes mode, interpolator and duration straight to the base class.
        super(dispatchMode, interpolator, durationMillis);
    }
}
