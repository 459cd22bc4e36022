package unnamed;

/** The state an AdaptiveIconCompat starts from; an icon inflated from XML starts from none. */
public final class AdaptiveIconState {
}
