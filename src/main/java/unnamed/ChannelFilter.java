/*
 * Base for matchers that accept a ThemeCache only when accepts(themeCache) holds and the current
 * value of the shared ValueTracker passes the subclass's matchesValue test. asFlow wraps an
 * ObserveBlock for this matcher in a CallbackFlowSource with the suspend overflow policy.
 */
package unnamed;

public abstract class ChannelFilter implements ValueMatcher {

	public final ValueTracker source;

	@Override
	public final boolean matches(ThemeCache themeCache) {
		// The && short-circuits, so source.readValue() is read only when accepts returns true.
		return this.accepts(themeCache) && this.matchesValue(source.readValue());
	}

	public abstract int getBufferSize();

	public abstract boolean matchesValue(Object o);

	@Override
	public final CallbackFlowSource asFlow(FlowSettings callback) {
		ObserveBlock block = new ObserveBlock(this, null, 4);
		OverflowPolicy chan = OverflowPolicy.SUSPEND;
		EmptyContext ctx = EmptyContext.INSTANCE;
		return new CallbackFlowSource(block, ctx, -2, chan);
	}

	public ChannelFilter(ValueTracker source) {
		this.source = source;
	}
}
