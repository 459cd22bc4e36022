/*
 * Awaits a handle on the main target; a non-null handle is finished, a failure report launched and
 * a NullPointerException thrown, otherwise finishTask is launched and the listener refreshed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun collectLoop(
    scopeArg: FlowSource,
    scope: CoroutineScope,
    refresher: AppRefresher,
    holder: ResultHolder,
    task: TargetBlock,
) {
    val handle = awaitHandle(scopeArg, DispatchTarget.Main)

    if (handle != null) {
        handle.finish()
        scope.launch { reportFailure(task) }
        throw NullPointerException()
    }

    scope.launch { finishTask(task) }
    val time = (holder.value as TaskHandle).time
    (refresher.listener as RefreshListener).refresh()
}
