package unnamed;

/**
 * The search panel that RulerAnimationListener case 0 fades. Not in the first commit: written
 * from that caller.
 */
public class SearchPanel extends AnimatedPanel {
}
