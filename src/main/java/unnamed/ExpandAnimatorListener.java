/*
 * Runs at each animation end and uses the expanded flag captured at construction, not the view's
 * current state, to pick the end state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** At the end of an expand or collapse: the view takes its natural height again, or is hidden. */
public final class ExpandAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final int kind;
    public final boolean expanded;

    public ExpandAnimatorListener(View view, int kind, boolean expanded) {
        this.view = view;
        this.kind = kind;
        this.expanded = expanded;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!expanded) {
            view.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Height returns to WRAP_CONTENT even when collapsing, so a later expand measures the
        // view's natural height; setLayoutParams applies the change and requests a layout.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
    }
}
