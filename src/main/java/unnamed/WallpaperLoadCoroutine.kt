/*
 * A coroutine body with two behaviours picked by `kind`, which each constructor sets. Kind 0
 * animates the holder's `FloatAnimator` toward a target with a motion spec and finishes when that
 * single call completes. Kind 1 repeatedly waits for frames from the frame clock until its scope
 * is no longer active, handing each frame a new `FrameCallback` built from the ticker and the
 * duration scale. `receiver` and `amount` also hold the values saved across a suspension.
 */
package unnamed

class WallpaperLoadCoroutine : SuspendLambda, Function2 {
    @JvmField var resumeLabel: Int = 0
    @JvmField val kind: Int
    /**
     * Kind 0: the AnimatedHolder; kind 1: the TaskScope given to `create`.
     */
    @JvmField var receiver: Any? = null
    /**
     * Kind 0: the animation target; kind 1: the duration scale, saved before each frame wait.
     */
    @JvmField var amount: Float = 0f
    @JvmField val argument: Any?

    constructor(
        holder: AnimatedHolder,
        target: Float,
        spec: MotionSpec,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        kind = 0
        receiver = holder
        amount = target
        argument = spec
    }

    constructor(
        ticker: FrameTicker,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        kind = 1
        argument = ticker
    }

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return when (kind) {
            // Kind 0 ignores `value` and copies its own inputs; kind 1 stores `value` as the scope
            // the frame loop checks.
            0 -> WallpaperLoadCoroutine(receiver as AnimatedHolder, amount, argument as MotionSpec, completion)
            else -> {
                val coroutine = WallpaperLoadCoroutine(argument as FrameTicker, completion)
                coroutine.receiver = value
                coroutine
            }
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val taskScope = scope as TaskScope
        val continuation = completion as CoroutineContinuation
        return when (kind) {
            // Both branches do the same thing; `create` makes the per-kind choice.
            0 -> (create(taskScope, continuation) as WallpaperLoadCoroutine).invokeSuspend(unit)
            else -> (create(taskScope, continuation) as WallpaperLoadCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result: Any? = UnitValue.INSTANCE
        val suspended = SuspendState.COROUTINE_SUSPENDED
        if (kind == 0) {
            when (resumeLabel) {
                1 -> ResultChecks.throwOnFailure(o)
                0 -> {
                    ResultChecks.throwOnFailure(o)
                    val animator = (receiver as AnimatedHolder).animator as FloatAnimator
                    val target: Float = amount
                    val spec = argument as MotionSpec
                    // Set before the call so a resumption takes the label 1 branch and finishes
                    // with Unit.
                    resumeLabel = 1
                    if (FloatAnimator.animateToDefault(animator, target, spec, null, this, 12) === suspended) {
                        result = suspended
                    }
                }
                else -> {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    result = null
                }
            }
            return result
        }

        val u: Float
        val scope: TaskScope
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            u = amount
            scope = receiver as TaskScope
            ResultChecks.throwOnFailure(o)
        } else {
            ResultChecks.throwOnFailure(o)
            scope = receiver as TaskScope
            // Read once on the first run; resumptions reuse the copy kept in `amount`.
            u = FrameTiming.durationScale(scope.currentContext())
        }
        // runs one frame callback per frame while the scope stays active
        while (ScopeChecks.isActive(scope)) {
            val callback = FrameCallback(argument as FrameTicker, u)
            receiver = scope
            amount = u
            resumeLabel = 1
            // If the wait completes without suspending, the loop moves straight on to the next
            // frame. Otherwise the coroutine returns, and on resume it re-enters the loop at the
            // scope check.
            if (FrameClocks.clockOf(context).awaitFrame(callback, this) === suspended) {
                result = suspended
                break
            }
        }
        return result
    }
}
