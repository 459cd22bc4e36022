package unnamed;

/**
 * The detail panel that RulerAnimationListener case 1 fades. Not in the first commit: written
 * from that caller.
 */
public class DetailPanel extends AnimatedPanel {
}
