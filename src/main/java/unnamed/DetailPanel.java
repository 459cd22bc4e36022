package unnamed;

/** The detail panel; its content fades with RulerAnimationListener kind 1. */
public class DetailPanel extends AnimatedPanel {
}
