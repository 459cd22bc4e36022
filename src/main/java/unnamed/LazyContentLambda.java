/*
 * Captures every argument of one LazyLayouts.render call so the call can be made again later with
 * a Composer supplied at invoke time. Each field is passed through unchanged and in constructor
 * order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class LazyContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {

    public final StateHolder state;
    public final LayoutParam contentPadding;
    public final LayoutDirectionValue layoutDirection;
    public final LayoutParam flingBehavior;
    public final NestedBehavior behavior;
    public final float reverseLayout;
    public final ArrangementSpec verticalArrangement;
    public final ContentBlock content;

    public final int flags;

    public LazyContentLambda(StateHolder state, LayoutParam contentPadding, LayoutDirectionValue layoutDirection,
            LayoutParam flingBehavior, NestedBehavior behavior, float reverseLayout,
            ArrangementSpec verticalArrangement, ContentBlock content, int flags) {
        // Arity 2 matches Function2, whose arguments are the Composer and an int.
        super(2);
        this.state = state;
        this.contentPadding = contentPadding;
        this.layoutDirection = layoutDirection;
        this.flingBehavior = flingBehavior;
        this.behavior = behavior;
        this.reverseLayout = reverseLayout;
        this.verticalArrangement = verticalArrangement;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        ((Number) o2).intValue();
        // Bit 1 is ORed into the saved flags before ComposeFlags.updateChangedFlags, so stored
        // flags of 6 go in as 7.
        int $changed = ComposeFlags.updateChangedFlags(flags | 1);
        LazyLayouts.render(state, contentPadding, layoutDirection, flingBehavior, behavior, reverseLayout, verticalArrangement, content, $composer, $changed);
        return Unit.INSTANCE;
    }
}
