/*
 * Zero-argument action that calls the controller's primary action for mode 0, or its secondary
 * action for any other mode. It then resets the holder's state to IdleState.
 */
package unnamed;

import kotlin.Unit;

public final class StateUpdateAction extends kotlin.jvm.internal.Lambda implements ValueSupplier {
    public final int mode;
    public final StateHolder state;
    public final ActionController controller;

    public StateUpdateAction(StateHolder state, ActionController controller, int mode) {
        super(0);
        this.mode = mode;
        this.state = state;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        IdleState idleState = IdleState.instance;
        StateHolder state = this.state;
        ActionController controller = this.controller;

        switch (mode) {
            case 0:
                // The reset happens after the controller call, so if that call throws, the state
                // is left unchanged.
                controller.onPrimary();
                state.state.setValue(idleState);
                return unit;
            default:
                controller.onSecondary();
                state.state.setValue(idleState);
                return unit;
        }
    }
}
