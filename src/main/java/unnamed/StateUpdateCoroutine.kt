/*
 * Applies a new value to a view model's snapshot, marks it as loading, and hands a copied snapshot
 * to DelayedUpdater together with a lambda that can set a shared UpdateFlag. After runUpdate
 * returns, the flag decides the stop code of the returned StateUpdateResult.
 */
package unnamed

import java.util.concurrent.CancellationException

suspend fun stateUpdateCoroutine(
    viewModel: StateViewModel,
    newValue: Any?,
    source: StateSource,
    delayMs: Long,
    updateAction: (StateSnapshot) -> Boolean
): StateUpdateResult {
    val updateFlag = UpdateFlag()

    try {
        val converter = viewModel.config.converter
        viewModel.snapshot.state = converter.invoke(newValue) as SnapshotState<Any>?
        val value = source.getValue()
        viewModel.valueState.value = value

        viewModel.loadingState.value = true

        val snapshot = viewModel.snapshot
        val snapshotValue = snapshot.valueFlow.value
        val stateSnap = CommonUtils.copyState(
            snapshot.state
        )
        val snapshot1 = StateSnapshot(
            snapshot.key,
            snapshotValue,
            stateSnap,
            snapshot.version,
            Long.MIN_VALUE,
            snapshot.isLoading
        )

        val update = StateUpdateLambda(
            viewModel = viewModel,
            snapshot = snapshot1,
            updateAction = updateAction,
            flag = updateFlag
        )

        DelayedUpdater.runUpdate(snapshot1, source, delayMs, update)

        // A set flag gives stop code 1 and otherwise 2, while the second result field is always 1.
        val stopCode = if (updateFlag.flag) {
            1
        } else {
            2
        }

        StateViewModel.release(viewModel)
        return StateUpdateResult(stopCode, 1, snapshot1)
    } catch (e: CancellationException) {
        // Releasing before rethrowing means release also runs on the cancel path, not only on the
        // normal return.
        StateViewModel.release(viewModel)
        throw e
    }
}
