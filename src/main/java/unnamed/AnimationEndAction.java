/*
 * Runnable that sets a view's final visibility at the end of a show or hide animation.
 */
package unnamed;

import android.view.View;

/** Ends a show or hide animation of a view: it stays visible when shown, invisible when hidden. */
public final class AnimationEndAction implements Runnable {
    public final View view;
    public final boolean shown;

    public AnimationEndAction(View view, boolean shown) {
        this.view = view;
        this.shown = shown;
    }

    @Override
    public void run() {
        // INVISIBLE, not GONE, so a hidden view keeps its layout space and nothing around it
        // moves.
        view.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
    }
}
