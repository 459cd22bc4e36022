package com.torrovex.launcher;

/** An item whose icon was loaded again, with the view that shows it; LauncherDispatchRunnable case 3 has the view apply it. */
final class IconCache$1 {
    final BubbleTextView val$caller;
    final ItemInfo val$info;

    IconCache$1(BubbleTextView caller, ItemInfo info) {
        this.val$caller = caller;
        this.val$info = info;
    }
}
