/*
 * A suspending lambda that, when invoked, emits the interaction it was built with into its
 * source's shared flow.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Emits one interaction into its source (IconPackLoader kind 0). */
class InteractionEmitLambda(
    private val source: InteractionSource,
    private val interaction: Handle,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.interactions.emit(interaction)
    }
}
