/*
 * When the ripple ends, selects tab 1 of the target, which must be a ThemeTabFragment; kind is
 * stored but never read here.
 */
package unnamed;

/** A store page's second tab was tapped (kind 14: the theme page's categories). */
public final class CategoryTabAction implements OnRippleCompleteListener {
    public final int kind;
    public final Object target;

    public CategoryTabAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete() {
        ((ThemeTabFragment) target).selectTab(1);
    }
}
