/* Reaches ViewPager's package-private end of a scroll (its own end-scroll runnable does the same): the state goes
 * back to idle and the pages are populated again. LayoutRunnable's kind 4 is that runnable under a lost name. */
package androidx.viewpager.widget;

public final class ViewPagerScrollEnd {
    private ViewPagerScrollEnd() {
    }

    public static void endScroll(ViewPager pager) {
        pager.setScrollState(ViewPager.SCROLL_STATE_IDLE);
        pager.populate();
    }
}
