/*
 * One runnable with two jobs, picked by the constructor that is used. The AnimatorSet constructor
 * sets action 0 and the FolderInfo constructor sets action 1. run switches on action and casts
 * val$anim and the list to match.
 */
package com.torrovex.launcher;

import android.animation.AnimatorSet;

import java.util.ArrayList;

/**
 * Action 0 plays the bounce animations together; action 1 adds copies of the shortcuts to the
 * folder.
 */
final class BounceOrFolderCopyRunnable implements Runnable {
    public final int action;
    // AnimatorSet for action 0, FolderInfo for action 1
    final Object val$anim;
    final ArrayList val$bounceAnims;

    public BounceOrFolderCopyRunnable(final AnimatorSet val$anim, final ArrayList val$bounceAnims) {
        this.action = 0;
        this.val$anim = val$anim;
        this.val$bounceAnims = val$bounceAnims;
    }

    public BounceOrFolderCopyRunnable(final FolderInfo folderInfo, final ArrayList list) {
        this.action = 1;
        this.val$bounceAnims = list;
        this.val$anim = folderInfo;
    }

    @Override
    public final void run() {
        // Any action other than 0 falls to the folder copy, so action 1 relies on the default
        // branch.
        switch (this.action) {
            case 0:
                final AnimatorSet animatorSet = (AnimatorSet) this.val$anim;
                // playTogether is called before start, so all the bounce animators in the list
                // begin at the same moment.
                animatorSet.playTogether(this.val$bounceAnims);
                animatorSet.start();
                return;
            default:
                for (int i = 0; i < this.val$bounceAnims.size(); ++i) {
                    // A new ShortcutInfo is built from each list entry, so every element must be a
                    // ShortcutInfo when action is 1.
                    final ShortcutInfo shortcutInfo = new ShortcutInfo((ShortcutInfo) this.val$bounceAnims.get(i));
                    // Each copy gets container -1 before it is added, and the source shortcut is
                    // left unchanged.
                    shortcutInfo.container = ItemInfo.NO_ID;
                    ((FolderInfo) this.val$anim).add(shortcutInfo, false);
                }
        }
    }
}
