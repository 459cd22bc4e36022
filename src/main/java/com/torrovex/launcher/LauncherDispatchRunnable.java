/*
 * Performs one of several deferred actions, chosen by type. The actions are: completing a load
 * animation, bouncing an icon that is on screen, focusing a text field and showing the keyboard,
 * handing back a reloaded item, advancing a widget, clearing pending binds, waking a waiting
 * loader task, ending a page reorder, and leaving spring-loaded drag mode.
 */
package com.torrovex.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

import com.torrovex.launcher.util.ViewOnDrawExecutor;

/**
 * One Runnable shared by several call sites; type picks the action and target is cast to the
 * class that action expects, so the pair must always match.
 */
final class LauncherDispatchRunnable implements Runnable {
    /**
     * Values 0 to 7 select the cases. Any other value falls to the default, which treats target as
     * a Workspace.
     */
    public final int type;
    final Object target;

    public LauncherDispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ViewOnDrawExecutor executor = (ViewOnDrawExecutor) target;
                // A null executor is skipped for this action only; the other cases would throw on
                // null.
                if (executor != null)
                    executor.onLoadAnimationCompleted();
                return;

            case 1:
                BubbleTextView view = (BubbleTextView) target;
                // The same shared buffer is read on the next lines, so it must be filled before
                // any of the bounds checks.
                view.getLocationInWindow(BubbleTextView.getLocationBuffer(view));
                // The full display size in pixels serves as the visible bounds, so a position
                // exactly equal to the width or height still counts as on screen.
                int widthPixels = view.getResources().getDisplayMetrics().widthPixels;
                int heightPixels = view.getResources().getDisplayMetrics().heightPixels;
                // A view whose top-left lies off screen, including exactly at x or y of 0, is
                // marked not bounced so it bounces again once it comes back into view.
                if (BubbleTextView.getLocationBuffer(view)[0] <= 0 || BubbleTextView.getLocationBuffer(view)[0] > widthPixels ||
                        BubbleTextView.getLocationBuffer(view)[1] <= 0 || BubbleTextView.getLocationBuffer(view)[1] > heightPixels) {
                    BubbleTextView.setBounced(view, false);
                } else if (!BubbleTextView.isBounced(view)) {
                    BubbleTextView.setBounced(view, true);
                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(1000L);
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    // Keyframes spread evenly over 1000 ms, about 167 ms per step: it rests, rises
                    // 30 px, drops, rises 15 px, then settles back at 0.
                    set.playTogether(ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0f, 0.0f, -30.0f, 0.0f, -15.0f, 0.0f, 0.0f}));
                    set.start();
                }
                // Reposts itself, so the check repeats every 5 s for as long as the view keeps the
                // task posted.
                view.postDelayed(this, 5000L);
                return;

            case 2:
                ExtendedEditText text = (ExtendedEditText) target;
                // The keyboard is requested only if focus was granted, but afterShowKeyboard runs
                // either way.
                if (text.requestFocus())
                    ((InputMethodManager) text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(text, InputMethodManager.SHOW_IMPLICIT);
                ExtendedEditText.afterShowKeyboard(text);
                return;

            case 3:
                IconCache.ReloadedItem cache = (IconCache.ReloadedItem) target;
                // Hands the reloaded info back to the caller stored with it.
                cache.val$caller.reapplyItemInfo(cache.val$info);
                return;

            case 4:
                // Steps the widget's auto-advancing view once; unlike case 1, it does not post
                // itself again.
                LauncherAppWidgetHostView.runDeferred((LauncherAppWidgetHostView) target);
                return;

            case 5:
                ((Launcher) target).clearPendingBinds();
                return;

            case 6:
                // The flag is set and notify is called while holding the task's monitor, so a
                // thread waiting on that task wakes and sees the flag set.
                synchronized ((LauncherModel$LoaderTask) target) {
                    LauncherModel$LoaderTask task = (LauncherModel$LoaderTask) target;
                    task.mLoadAndBindStepFinished = true;
                    task.notify();
                    return;
                }

            case 7:
                PagedView view2 = (PagedView) target;
                view2.onEndReordering();
                // Free scrolling is turned back on only after reordering has ended.
                view2.enableFreeScroll();
                return;

            default:
                ((Workspace) target).mLauncher.exitSpringLoadedDragModeDelayed(500, null, true);
        }
    }
}
