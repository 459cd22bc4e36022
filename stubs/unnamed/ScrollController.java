/* Stand-in for a library scroller's state holder (R8 merged it; not served under this name): its scroll state,
 * which LayoutRunnable's kind 3 puts back to idle when a scroll ends. */
package unnamed;

public class ScrollController {
    public int scrollState;

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }
}
