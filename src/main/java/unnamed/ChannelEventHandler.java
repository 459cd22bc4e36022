/*
 * Holds enabled and visible flags for a layout modifier and passes each dispatched
 * SemanticsSettings straight to the stored callback. enabled and callback are non-final and can be
 * reassigned after construction, while visible is fixed once set.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ChannelEventHandler extends LayoutModifierBase implements SemanticsProvider {

	public boolean enabled;

	public final boolean visible;

	public Function1 callback;

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	@Override
	public final boolean isVisible() {
		return visible;
	}

	@Override
	public final void dispatch(SemanticsSettings parent) {
		callback.invoke(parent);
	}

	public ChannelEventHandler(boolean enabled, boolean visible, Function1 callback) {
		super();
		this.enabled = enabled;
		this.visible = visible;
		this.callback = callback;
	}
}
