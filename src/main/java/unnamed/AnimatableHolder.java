/*
 * Adapts an Animatable to the BitmapLoader lifecycle hooks: onStart starts the animation and
 * onStop stops it.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public final class AnimatableHolder extends BitmapLoader {
    public final Animatable animatable;

    public AnimatableHolder(Animatable animatable) {
        this.animatable = animatable;
    }

    @Override
    public final void onStart() {
        this.animatable.start();
    }

    @Override
    public final void onStop() {
        this.animatable.stop();
    }
}
