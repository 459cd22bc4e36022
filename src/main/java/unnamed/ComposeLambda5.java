/*
 * Wraps three captured objects in a two-argument lambda whose behaviour is picked by mode. Mode 0
 * renders an item through ContentRenderer, mode 1 shows content through Checks, and any other mode
 * feeds a float position into scroll state. The first two branches take a Composer and an int of
 * flags; the last takes two numbers and only uses the first.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ComposeLambda5 extends kotlin.jvm.internal.Lambda implements BinaryFunction {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeLambda5(ContentState first, ActionController second, ContentSlot third, int mode) {
        super(2);
        // This constructor ignores its mode argument and always stores 1, so lambdas built through
        // it always take the Checks branch.
        this.mode = 1;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ComposeLambda5(Object first, Object second, Object third, int mode) {
        super(2);
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;

        switch (mode) {
            case 0: {
                Composer composer = (Composer) obj;
                // Rendering is skipped only when the low two bits of the flags equal 2 and the
                // composer allows skipping; e.g. flags 6 (binary 110) give 6 & 3 = 2, so it may
                // skip, while flags 7 give 3 and always render.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).canSkip()) {
                    ContentRenderer.render((ItemModel) first, (ItemStyle) second, (BinaryFunction) third, composer, 0);
                    return unit;
                } else {
                    ((Composer) composer).skip();
                    return unit;
                }
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming flags are read but the call is given updateFlags(385) instead.
                Checks.show((ContentState) first, (ActionController) second, (ContentSlot) third, composer, FontFileReader.updateFlags(385));
                return unit;
            }
            default: {
                float touch = ((Number) obj).floatValue();
                ((Number) obj2).floatValue();

                ScrollAccumulator state = (ScrollAccumulator) first;
                // drag is how far the new position lies past what has already been consumed; e.g.
                // touch 30 with total 20 gives 10.
                float drag = touch - state.total;

                ScrollLogic interp1 = (ScrollLogic) second;
                ScrollDispatcher decayAnim = (ScrollDispatcher) third;

                long duration = interp1.toOffset(interp1.adjust(drag));
                ScrollLogic interp2 = decayAnim.logic;

                // The drag is converted to an offset, dispatched through the dispatcher's logic
                // and scope, then converted back, and only that returned amount is added to total,
                // so the next call measures from there.
                float consumed = interp1.adjust(interp1.toDelta(ScrollLogic.dispatch(interp2, interp2.scope, duration, 1)));

                state.total += consumed;
                return unit;
            }
        }
    }
}
