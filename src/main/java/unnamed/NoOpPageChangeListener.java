package unnamed;

/**
 * Page listener whose callbacks are all empty, for use where a listener is required but no
 * reaction is needed.
 */
public final class NoOpPageChangeListener extends PageChangeCallbackBase {

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
