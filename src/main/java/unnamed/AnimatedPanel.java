/*
 * A base panel with a content view that fades in and out.
 */
package unnamed;

import android.view.View;

/** A panel whose content view fades in and out (RulerAnimationListener kinds 0 and 1). */
public abstract class AnimatedPanel {
    public View contentView;
}
