/*
 * Holds an EventDispatcher built from the given alignment source, together with fixed start, end,
 * top, bottom and center alignment constants. dispatch forwards the event, alignment function and
 * handler to that dispatcher unchanged. The constants are the same for every instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransitionHolder {
    public final EventDispatcher dispatcher;
    public final HorizontalAlignment startAlignment;
    public final OppositeAlignment startAlignmentOpposite;
    public final VerticalAlignment topAlignment;
    public final VerticalAlignment bottomAlignment;
    public final HorizontalAlignment endAlignment;
    public final OppositeAlignment endAlignmentOpposite;
    public final VerticalAlignment centerAlignment;

    /**
     * Only the dispatcher depends on the argument.
     */
    public TransitionHolder(AlignmentSource alignment) {
        this.dispatcher = new EventDispatcher(alignment);
        this.startAlignment = HorizontalAlignment.START;
        this.startAlignmentOpposite = OppositeAlignment.START;
        this.topAlignment = VerticalAlignment.TOP;
        this.bottomAlignment = VerticalAlignment.BOTTOM;
        this.endAlignment = HorizontalAlignment.END;
        this.endAlignmentOpposite = OppositeAlignment.END;
        this.centerAlignment = VerticalAlignment.CENTER;
    }

    public final void dispatch(TransitionEvent event, Function1 alignment, ValueSupplier handler) {
        this.dispatcher.dispatch(event, alignment, handler);
    }
}
