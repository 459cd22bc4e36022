/*
 * Two suspend functions written as classes. SessionRunTask stores the spec resolved by the
 * controller in state.current before suspending in state.await with a start and an end callback.
 * EventLoopTask hands its source to EventLoops.run with a block that carries the scope, handler,
 * callback and state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SessionRunTask(
    private val state: SessionState,
    private val controller: SessionController,
    private val spec: SessionSpec,
    private val job: Job,
) : suspend (SessionScope) -> Unit {
    override suspend fun invoke(scope: SessionScope) {
        state.current = SessionController.resolve(controller, spec)
        state.await(
            SessionStartCallback(controller, job, scope, 1),
            SessionEndCallback(controller, state, spec, 1)
        )
    }
}

class EventLoopTask(
    private val source: EventSource,
    private val handler: EventHandler,
    private val callback: EventCallback,
    private val state: EventState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventLoops.run(source, EventLoopBlock(scope, handler, callback, state, null))
    }
}
