/*
 * Holds one shared flow of interactions per source.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

/** Where a node's interactions go: those emitted so far reach whoever collects them. */
public final class InteractionSource {
    /**
     * There is no replay, so collectors see only later emissions. The 16-slot buffer drops the
     * oldest entry when full, so emit never suspends.
     */
    public final MutableSharedFlow<Handle> interactions = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);
}
