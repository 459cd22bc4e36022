/*
 * Sends values on to `downstream` only after `predicate` has first returned false. Leading values
 * for which it returns true are dropped. The first value it rejects sets `guard` and is emitted,
 * and after that every value is forwarded without calling `predicate`. `emit` is a resumable state
 * machine whose frame label records which suspending call it is waiting on: 1 for the direct
 * forward, 2 for the predicate and 3 for the forward after the guard is set.
 */
package unnamed

class GuardedFlowCollector(
    @JvmField val guard: BooleanFlag,
    @JvmField val downstream: ValueCollector,
    @JvmField val predicate: Function2,
) : ValueCollector {
    override fun emit(value: Any?, completion: CoroutineContinuation): Any? {
        // a frame with the high label bit set is being resumed and is reused
        val frame: GuardedEmitContinuation
        if (completion is GuardedEmitContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            // Removing the bit leaves the plain step label, so a resumed call continues at the
            // step that suspended.
            completion.label = completion.label - Int.MIN_VALUE
            frame = completion
        } else {
            frame = GuardedEmitContinuation(this, completion)
        }
        var current = value
        var result = frame.result
        val label = frame.label
        val unit = UnitValue.INSTANCE
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val collector: GuardedFlowCollector
        if (label != 0) {
            if (label == 1) {
                ResultChecks.throwOnFailure(result)
                return unit
            }
            if (label != 2) {
                if (label == 3) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resuming after the predicate, the value and collector are read back from the
            // frame, because the locals did not survive the suspension.
            current = frame.savedValue
            collector = frame.savedCollector
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            if (guard.value) {
                frame.label = 1
                if (downstream.emit(current, frame) === suspended) {
                    return suspended
                }
                return unit
            }
            frame.savedCollector = this
            frame.savedValue = current
            frame.label = 2
            result = predicate.invoke(current, frame)
            if (result === suspended) {
                return suspended
            }
            collector = this
        }
        // A true result drops the value and leaves `guard` false. Example: with a predicate of
        // value < 3 and values 1, 2, 5, 1, the first two are dropped, 5 sets the guard and is
        // emitted, and the last 1 goes straight to `downstream`.
        if (result as Boolean) {
            return unit
        }
        collector.guard.value = true
        val next = collector.downstream
        // The saved value and collector are cleared before the final emit, so the frame no longer
        // holds them.
        frame.savedCollector = null
        frame.savedValue = null
        frame.label = 3
        if (next.emit(current, frame) !== suspended) {
            return unit
        }
        return suspended
    }
}
