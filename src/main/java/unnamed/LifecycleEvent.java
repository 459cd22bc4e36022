package unnamed;

import androidx.lifecycle.Lifecycle;

public enum LifecycleEvent {
    /**
     * ON_ANY is a wildcard event and has no target state, so getTargetState throws for it.
     */
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

    public static final LifecycleEventCompanion Companion = new LifecycleEventCompanion();

    /**
     * Returns the state that a lifecycle reaches after reporting this event.
     *
     * @return the state that this event results in.
     * @throws java.lang.IllegalArgumentException if called on {@link #ON_ANY}, which has no
     *     target state.
     */
    public final Lifecycle.State getTargetState() {
        // ON_STOP maps back down to CREATED and ON_PAUSE down to STARTED, so a target state can be
        // lower than the current one.
        switch (this) {
            case ON_CREATE:
            case ON_STOP:
                return Lifecycle.State.CREATED;
            case ON_START:
            case ON_PAUSE:
                return Lifecycle.State.STARTED;
            case ON_RESUME:
                return Lifecycle.State.RESUMED;
            case ON_DESTROY:
                return Lifecycle.State.DESTROYED;
        }
        throw new IllegalArgumentException(this + " has no target state");
    }
}
