/*
 * Holds an interaction source, the coroutine scope to launch emissions in, and the interaction
 * last reported.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A node that reports its interaction to an interaction source once (IconPackLoader kind 0): the
 * interaction it reported stays in pendingInteraction.
 */
public class InteractionNode {
    /**
     * Null until an interaction is reported.
     */
    public Handle pendingInteraction;
    public InteractionSource interactionSource;
    private final CoroutineScope coroutineScope;

    public InteractionNode(InteractionSource interactionSource, CoroutineScope coroutineScope) {
        this.interactionSource = interactionSource;
        this.coroutineScope = coroutineScope;
    }

    public final CoroutineScope getCoroutineScope() {
        return coroutineScope;
    }
}
