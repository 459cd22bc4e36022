/*
 * Completion listener for item animator fades (mode 0, holder is a ViewHolder) and moves (any
 * other mode, holder is an AnimationInfo). On end it detaches itself from the ViewPropertyAnimator
 * and restores the view's alpha, plus its translation for moves. It then reports the holder
 * finished, drops it from the matching running list and calls dispatchIfDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class RecyclerAnimatorListener extends AnimatorListenerAdapter {
	public final Object holder;
	public final ItemAnimatorImpl adapter;
	public final View view;
	public final ViewPropertyAnimator animator;
	public final int mode;

	public RecyclerAnimatorListener(ItemAnimatorImpl adapter, Object holder, ViewPropertyAnimator animator, View view, int mode) {
		this.mode = mode;
		this.adapter = adapter;
		this.holder = holder;
		this.animator = animator;
		this.view = view;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		switch (mode) {
			case 0:
				this.animator.setListener(null);
				this.view.setAlpha(1.0F);
				androidx.recyclerview.widget.RecyclerView.ViewHolder holder = (androidx.recyclerview.widget.RecyclerView.ViewHolder) this.holder;
				this.adapter.dispatchFinished(holder);
				this.adapter.fadeAnimations.remove(holder);
				this.adapter.dispatchIfDone();
				break;
			default:
				this.animator.setListener(null);
				this.view.setAlpha(1.0F);
				this.view.setTranslationX(0.0F);
				this.view.setTranslationY(0.0F);
				AnimationInfo item = (AnimationInfo) this.holder;
				this.adapter.dispatchFinished(item.holder);
				this.adapter.moveAnimations.remove(item.holder);
				this.adapter.dispatchIfDone();
		}
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		switch (mode) {
			case 0:
				this.adapter.getClass();
				break;
			default:
				this.adapter.getClass();
		}
	}
}
