package com.torrovex.launcher.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** Once the tip has faded in, it stays for the delay, then fades out and leaves its parent. */
final class PopupContainerWithArrow$10 extends AnimatorListenerAdapter {
    final View tipView;
    final long delay;

    public PopupContainerWithArrow$10(View tipView, long delay) {
        this.tipView = tipView;
        this.delay = delay;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        tipView.animate().alpha(0f).setStartDelay(delay).setDuration(400).withEndAction(() -> {
            if (tipView.getParent() instanceof ViewGroup) {
                ((ViewGroup) tipView.getParent()).removeView(tipView);
            }
        }).start();
    }
}
