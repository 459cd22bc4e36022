/*
 * Constant state for eb6 drawables that holds the wrapped state, tint, tint mode and its own
 * changing-configuration flags.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class WrappedDrawableState extends Drawable.ConstantState {
    public int changingConfigs;
    public Drawable.ConstantState wrappedState;
    public ColorStateList tint;
    public PorterDuff.Mode tintMode;

    @Override
    public final int getChangingConfigurations() {
        int changingConfigs = this.changingConfigs;
        Drawable.ConstantState constantState = this.wrappedState;
        // Own flags are ORed with the wrapped state's, or with 0 when none is wrapped: 0x1 and 0x4
        // give 0x5.
        return changingConfigs | (constantState != null ? constantState.getChangingConfigurations() : 0);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        eb6 wrapper = new eb6();
        // Each new wrapper points back to this shared state.
        wrapper.d = this;
        Drawable.ConstantState constantState = this.wrappedState;
        if (constantState != null) {
            // The wrapper gets a fresh inner drawable, built with the given resources, only when a
            // wrapped state exists.
            wrapper.g(constantState.newDrawable(res));
        }
        // Looks up Drawable.isProjected once and caches it in eb6.h. A failed lookup is swallowed,
        // leaving h null, so the lookup is tried again on the next call.
        if (eb6.h == null) {
            try {
                eb6.h = Drawable.class.getDeclaredMethod("isProjected", new Class[0]);
            } catch (Exception e) {
            }
        }
        return wrapper;
    }

    @Override
    public final Drawable newDrawable() {
        // Delegates with null resources.
        return newDrawable(null);
    }
}
