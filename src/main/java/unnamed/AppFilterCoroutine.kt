/*
 * Follows one pointer gesture inside a PointerEventScope, awaiting each event first in the Main
 * pass and then in the Final pass. After the Main pass, tracking ends when every change is
 * released, or when any change is consumed or lies outside the layout size widened by the touch
 * padding. After the Final pass, any consumed change also ends it. Between events, scope keeps the
 * tracked change and candidate gets that pointer's current change or null, and tracking moves to
 * another pressed pointer when the tracked one lifts. Locals are saved into result, changed, state
 * and receiverScope before each suspension and restored on resume.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Follows pointer events until the tracked pointer is lifted, consumed or leaves the bounds.
 */
class AppFilterCoroutine(
    val scope: ObjectHolder,
    val candidate: ObjectHolder,
    completion: Continuation<Any?>?
) : RestrictedSuspendBlock(completion), Function2<Any?, Continuation<Any?>?, Any?> {
    /**
     * Holds the Main-pass event across the Final-pass suspension; it is restored into event on
     * resume at state 2.
     */
    var result: PointerEventData? = null
    /**
     * Stop flag kept across suspensions: 0 keeps looping, 1 ends the block the next time the loop
     * reaches step 0.
     */
    var changed = 0
    /**
     * Resume label: 0 is a fresh start, 1 resumes after the Main-pass await, 2 after the
     * Final-pass await; any other value is rejected.
     */
    var state = 0
    /**
     * Receiver given to create, read back as the PointerEventScope on every entry.
     */
    var receiverScope: Any? = null

    /**
     * Each invocation gets its own instance sharing scope and candidate, so state, result and
     * changed start fresh for every run.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        val coroutine = AppFilterCoroutine(scope, candidate, completion)
        coroutine.receiverScope = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>?): Any? =
        (create(p1, p2) as AppFilterCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val pointerScope: PointerEventScope
        var changed: Int
        var event: PointerEventData? = null
        var mainEvent: Any? = null
        var finalEvent: Any? = null
        // 0: await the main pass, 1: inspect the main pass, 2: inspect the final pass
        var step: Int
        // Restores what the previous suspension saved and picks the step to continue from; on
        // resume, result carries the awaited event or a failure.
        when (state) {
            0 -> {
                ResultKt.throwOnFailure(result)
                pointerScope = receiverScope as PointerEventScope
                changed = 0
                step = 0
            }
            1 -> {
                changed = this.changed
                pointerScope = receiverScope as PointerEventScope
                ResultKt.throwOnFailure(result)
                mainEvent = result
                step = 1
            }
            2 -> {
                changed = this.changed
                event = this.result
                pointerScope = receiverScope as PointerEventScope
                ResultKt.throwOnFailure(result)
                finalEvent = result
                step = 2
            }
            else -> {
                ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            if (step == 0) {
                // The only normal exit. The flag is tested only here, so an event that sets it
                // still passes the Final-pass await and the candidate update before the block
                // returns Unit.
                if (changed != 0) return Unit
                receiverScope = pointerScope
                this.result = null
                this.changed = changed
                state = 1
                // awaitEvent may return the event directly, and then the code falls through to
                // step 1 without suspending; otherwise resumption comes back in at state 1.
                mainEvent = pointerScope.awaitEvent(EventPass.Main, this)
                if (mainEvent === suspended) return suspended
                step = 1
            }
            if (step == 1) {
                val current = mainEvent as PointerEventData
                event = current
                val changes: List<*> = current.changes
                val size = changes.size
                var i = 0
                // Sets the flag only when every change is released: [released, released] runs i to
                // 2 and sets it, [released, pressed] breaks at i = 1 and leaves it; an empty list
                // sets it at once.
                while (true) {
                    if (i >= size) {
                        changed = 1
                        break
                    }
                    if (!PointerChecks.isReleased(changes[i] as PointerChange)) {
                        break
                    }
                    i++
                }
                val currentChanges: List<*> = current.changes
                for (index in 0 until currentChanges.size) {
                    val change = currentChanges[index] as PointerChange
                    // One consumed change, or one outside the layout size plus touch padding, is
                    // enough to stop.
                    if (change.isConsumed() ||
                        PointerChecks.isOutside(change, pointerScope.layoutInfo.size, pointerScope.touchPadding())) {
                        changed = 1
                        break
                    }
                }
                // Saves the Main-pass event and the flag before the Final-pass await, because the
                // locals do not survive a suspension.
                receiverScope = pointerScope
                this.result = current
                this.changed = changed
                state = 2
                finalEvent = pointerScope.awaitEvent(EventPass.Final, this)
                if (finalEvent === suspended) return suspended
            }

            val finalChanges: List<*> = (finalEvent as PointerEventData).changes
            for (index in 0 until finalChanges.size) {
                if ((finalChanges[index] as PointerChange).isConsumed()) {
                    changed = 1
                    break
                }
            }
            val tracked = scope
            val current = event as PointerEventData
            // Lift detection uses the Main-pass event, not the Final one.
            val released = EventChecks.isPointerUp(current, (tracked.value as PointerChange).id)
            val changes: List<*> = current.changes
            val target = candidate
            // When the tracked pointer is up, tracking moves to the first change still pressed,
            // stored in both holders; with none pressed the block stops.
            if (released) {
                var pressed: Any? = null
                for (index in 0 until changes.size) {
                    val change = changes[index]
                    if ((change as PointerChange).pressed) {
                        pressed = change
                        break
                    }
                }
                val pressedChange = pressed as PointerChange?
                if (pressedChange != null) {
                    tracked.value = pressedChange
                    target.value = pressedChange
                } else {
                    changed = 1
                }
            } else {
                var match: Any? = null
                for (index in 0 until changes.size) {
                    val change = changes[index]
                    if (PointerIds.same((change as PointerChange).id, (tracked.value as PointerChange).id)) {
                        match = change
                        break
                    }
                }
                // Otherwise candidate receives the change with the tracked id, or null when this
                // event has no such change.
                target.value = match
            }
            // Back to step 0, which ends the block if any check above set the flag.
            step = 0
        }
    }
}
