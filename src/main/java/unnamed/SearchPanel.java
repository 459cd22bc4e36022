package unnamed;

/** The search panel; its content fades with RulerAnimationListener kind 0. */
public class SearchPanel extends AnimatedPanel {
}
