/*
 * Keeps an InsetsStateHolder's source and target insets, read with type mask 8, in step with
 * window insets, whether they arrive directly or during an insets animation. onPrepare marks an
 * animation pending, so onApplyWindowInsets only stores the insets and updates the target.
 * onProgress then applies each frame, and onEnd settles source and target on the last stored
 * insets. Outside an animation, onApplyWindowInsets updates the source and applies at once. Both
 * insets-returning callbacks return WindowInsetsCompat.b instead of the insets when the holder
 * consumes them.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsAnimationCallback
        extends ShaderVariable
        implements Runnable, WindowInsetsListener, View.OnAttachStateChangeListener {
    public final InsetsStateHolder insetsHolder;
    public boolean isDeferred;
    public WindowInsetsCompat lastInsets;
    public boolean isAnimating;

    public InsetsAnimationCallback(InsetsStateHolder holder) {
        // Passes 1 to the superclass when the holder does not consume insets, and 0 when it does.
        super(!holder.consumes ? 1 : 0);
        this.insetsHolder = holder;
    }

    @Override
    public final void onEnd(CompatAnimationHolder animation) {
        this.isAnimating = false;
        this.isDeferred = false;
        WindowInsetsCompat windowInsetsCompat = this.lastInsets;
        // A zero-duration animation or missing stored insets skips the final sync, but the stored
        // insets are dropped in both cases.
        if (animation.impl.getDurationMillis() != 0L && windowInsetsCompat != null) {
            InsetsHolder insetsCompat = windowInsetsCompat.a;
            InsetsStateHolder holder = this.insetsHolder;
            int typeMask = 8;
            holder.sourceInsets.update(InsetsConverter.toValue(insetsCompat.getInsets(typeMask)));
            holder.targetInsets.update(InsetsConverter.toValue(insetsCompat.getInsets(typeMask)));
            InsetsStateHolder.applyInsets(holder, windowInsetsCompat);
        }
        this.lastInsets = null;
    }

    @Override
    public final void onPrepare() {
        this.isAnimating = true;
        this.isDeferred = true;
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat windowInsetsCompat, List list) {
        InsetsStateHolder holder = this.insetsHolder;
        InsetsStateHolder.applyInsets(holder, windowInsetsCompat);
        return holder.consumes ? WindowInsetsCompat.b : windowInsetsCompat;
    }

    @Override
    public final WallpaperTaskHolder onStart(WallpaperTaskHolder bounds) {
        this.isAnimating = false;
        return bounds;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        this.lastInsets = windowInsetsCompat;
        InsetsStateHolder holder = this.insetsHolder;
        holder.targetInsets.update(InsetsConverter.toValue(windowInsetsCompat.a.getInsets(8)));
        if (this.isAnimating) {
            // On API 30 a posted run() applies the stored insets if the animation was prepared but
            // onStart has not yet cleared isAnimating.
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.isDeferred) {
            holder.sourceInsets.update(InsetsConverter.toValue(windowInsetsCompat.a.getInsets(8)));
            InsetsStateHolder.applyInsets(holder, windowInsetsCompat);
        }
        return holder.consumes ? WindowInsetsCompat.b : windowInsetsCompat;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {}

    @Override
    public final void run() {
        if (this.isAnimating) {
            this.isAnimating = false;
            this.isDeferred = false;
            WindowInsetsCompat windowInsetsCompat = this.lastInsets;
            if (windowInsetsCompat != null) {
                InsetsStateHolder holder = this.insetsHolder;
                holder.sourceInsets.update(InsetsConverter.toValue(windowInsetsCompat.a.getInsets(8)));
                InsetsStateHolder.applyInsets(holder, windowInsetsCompat);
                this.lastInsets = null;
            }
        }
    }
}
