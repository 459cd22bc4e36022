package unnamed;

import android.view.View;

/**
 * A panel whose content view fades in and out (RulerAnimationListener cases 0 and 1 set its
 * alpha). Not in the first commit: written from that caller.
 */
public abstract class AnimatedPanel {
    public View contentView;
}
