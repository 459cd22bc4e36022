/*
 * Captures a painter modifier, start time, alpha, duration and mode, and when invoked with a
 * composer passes all of them to IndicatorContent.draw, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final float alpha;
    public final long duration;
    public final int mode;
    public final Modifier painter;
    public final long startTime;

    public ActionLambda(Modifier painter, long startTime, float alpha, long duration, int mode, int flags) {
        // Passing 2 to the lambda base records an arity matching the two arguments that invoke
        // takes from Function2.
        super(2);
        this.painter = painter;
        this.startTime = startTime;
        this.alpha = alpha;
        this.duration = duration;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object receiver, Object changed) {
        Composer composer = (Composer) receiver;
        ((Number) changed).intValue();
        // Only the captured fields reach draw; the second argument is unboxed above but its value
        // is not passed on.
        IndicatorContent.draw(this.painter, this.startTime, this.alpha, this.duration, this.mode, composer, FontFileReader.changedFlags(1));
        return Unit.INSTANCE;
    }
}
