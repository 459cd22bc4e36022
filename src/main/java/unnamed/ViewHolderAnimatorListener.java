/*
 * Listens to a view-holder move animation. A cancel resets the view's translation on the axes with
 * a nonzero delta. The end clears the listener and tells the item animator that the move has
 * finished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewHolderAnimatorListener extends AnimatorListenerAdapter {

    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator viewAnimator;
    public final int clearX;
    public final View view;
    public final int clearY;
    public final ItemAnimator itemAnimator;

    public ViewHolderAnimatorListener(
        ItemAnimator itemAnimator, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int clearX,
        View view, int clearY, ViewPropertyAnimator viewAnimator) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.clearX = clearX;
        this.view = view;
        this.clearY = clearY;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        this.itemAnimator.getClass();
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
        // Only axes with a nonzero clearX or clearY are reset, so clearX 0 with clearY 40 resets
        // just translationY.
        if (this.clearX != 0) {
            this.view.setTranslationX(0.0f);
        }
        if (this.clearY != 0) {
            this.view.setTranslationY(0.0f);
        }
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // The listener is removed first so the view's ViewPropertyAnimator does not call back into
        // this holder's bookkeeping on a later animation, and the holder leaves moveAnimations
        // before dispatchFinishedWhenDone checks for remaining work.
        this.viewAnimator.setListener(null);
        ItemAnimator itemAnimator = this.itemAnimator;
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = this.holder;
        itemAnimator.dispatchMoveFinished(viewHolder);
        itemAnimator.moveAnimations.remove(viewHolder);
        itemAnimator.dispatchFinishedWhenDone();
    }
}
