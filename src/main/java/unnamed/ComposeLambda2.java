/*
 * A two-argument composable lambda whose switchCase picks between two lazy layouts: 0 reads list
 * intervals from a LazyItemsProvider, and any other value reads grid intervals from a
 * GridItemsProvider. Both branches look up the interval entry at index, convert the global index
 * to one local to that interval, and call the interval's item content with it, unless the call may
 * be skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeLambda2 extends kotlin.jvm.internal.Lambda implements Function2 {
    /**
     * Fixed at construction; it decides which provider type state is cast to, so a mismatch fails
     * with ClassCastException.
     */
    public final int switchCase;
    public final ItemsSource state;
    public final int index;

    public ComposeLambda2(ItemsSource stateRef, int index, int switchCase) {
        super(2);
        this.switchCase = switchCase;
        this.state = stateRef;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (switchCase) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When the low two bits of changed equal 2 and the composer is skipping, the body
                // is skipped through skipToGroupEnd; otherwise it runs, e.g. changed 6 with
                // skipping false.
                if (((changed & 3) != 2 || !((Composer) composer).getSkipping())) {
                    ItemsSource state = this.state;
                    IntervalEntry r = ((LazyItemsProvider) state).itemContent.intervals.get(this.index);
                    // Example: index 12 inside an interval starting at 10 gives local index 2.
                    int localIndex = this.index - r.startIndex;
                    ComposableBlock content = ((ListInterval) r.value).item;
                    // The list item receives the shared ItemScope and changed flags 6, while the
                    // grid branch passes the provider's own scope and 0.
                    content.invoke(ItemScope.INSTANCE, localIndex, composer, 6);
                    return Unit.INSTANCE;
                } else {
                    Composer composerState = (Composer) composer;
                    composerState.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (((changed & 3) != 2 || !((Composer) composer).getSkipping())) {
                    ItemsSource state = this.state;
                    IntervalEntry entry = ((GridItemsProvider) state).itemContent.intervalList.get(this.index);
                    int localIndex = this.index - entry.startIndex;
                    ((GridInterval) entry.value).item.invoke(((GridItemsProvider) state).scope, localIndex, composer, 0);
                    return Unit.INSTANCE;
                } else {
                    Composer composerState = (Composer) composer;
                    composerState.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
