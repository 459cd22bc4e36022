/*
 * Wraps one non-null Drawable as a reusable resource: get returns an independent copy when the
 * drawable can be cloned, and initialize prepares its bitmap for drawing ahead of time.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableResource implements ReusableItem, Initializable
{

    public final Drawable drawable;

    public DrawableResource(Drawable drawable)
    {
        Preconditions.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    /**
     * newDrawable gives each caller its own instance, so state changes on one copy do not affect
     * the held drawable; without constant state the shared instance is returned.
     */
    @Override
    public final Object get()
    {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        }
        return constantState.newDrawable();
    }

    /**
     * Calling prepareToDraw early prepares the bitmap before it is first drawn; other drawable
     * types are left alone.
     */
    @Override
    public void initialize() {
        Drawable drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof DrawableWrapper) {
            ((DrawableWrapper) drawable).state.loader.bitmap.prepareToDraw();
        }
    }

}
