/*
 * Walks an array of step kinds in order as a resumable coroutine body, giving each executed step
 * its position in the array. Ordinal 0 is only counted, ordinal 1 runs `Stepper.performStep` and
 * ordinal 2 runs `Stepper.performAlternateStep`; any other ordinal ends in the no-branch error.
 * Before each suspending call the loop variables are copied into fields and `resumeState` is set.
 * This lets `invokeSuspend` rebuild them and carry on with the next step.
 */
package unnamed

class SteppedSuspendLoop(
    @JvmField val stepsInput: Array<StepKind>,
    @JvmField val stepperInput: Stepper,
    @JvmField val sinkInput: StepSink,
    completion: CoroutineContinuation?,
) : SuspendLambda(2, completion), Function2 {

    // Values saved across a suspension.
    lateinit var steps: Array<StepKind>
    lateinit var stepper: Stepper
    lateinit var sink: StepSink

    /**
     * Counter for the step after the one that suspended; it becomes the loop counter on resume.
     */
    @JvmField var stepIndex: Int = 0
    /**
     * Array index of the step whose call suspended; the loop resumes at this index plus one.
     */
    @JvmField var savedIndex: Int = 0
    @JvmField var stepCount: Int = 0
    /**
     * 0 before the first run, 1 or 2 while waiting on `performStep` or `performAlternateStep`;
     * both values resume the same way.
     */
    @JvmField var resumeState: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return SteppedSuspendLoop(stepsInput, stepperInput, sinkInput, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // The scope is only cast to StepScope. Each call builds a fresh instance from the
        // constructor inputs, so each run starts with its own loop state.
        return (create(scope as StepScope, completion as CoroutineContinuation) as SteppedSuspendLoop)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val state = resumeState
        val count: Int
        val sink: StepSink
        val stepper: Stepper
        val steps: Array<StepKind>
        var index: Int
        var counter: Int
        if (state != 0) {
            if (state != 1 && state != 2) {
                StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            count = stepCount
            val saved = savedIndex
            counter = stepIndex
            sink = this.sink
            stepper = this.stepper
            steps = this.steps
            ResultChecks.throwOnFailure(result)
            // continue after the step that suspended
            index = saved + 1
        } else {
            ResultChecks.throwOnFailure(result)
            steps = stepsInput
            count = steps.size
            index = 0
            stepper = stepperInput
            sink = sinkInput
            counter = 0
        }
        while (index < count) {
            val kind = steps[index]
            // `counter` advances on every step, ordinal 0 included, so it equals `index` at the
            // top of the loop. Example: for ordinals 0, 1, 2, `performStep` gets 1. If that call
            // suspends, resumption sets index and counter to 2 and calls `performAlternateStep`
            // with 2.
            val next = counter + 1
            val ordinal = kind.ordinal
            if (ordinal != 0) {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        WhenErrors.noBranchMatched()
                        return null
                    }
                    this.steps = steps
                    this.stepper = stepper
                    this.sink = sink
                    this.stepIndex = next
                    this.savedIndex = index
                    this.stepCount = count
                    this.resumeState = 2
                    if (Stepper.performAlternateStep(stepper, sink, counter, this) === suspended) {
                        return suspended
                    }
                } else {
                    this.steps = steps
                    this.stepper = stepper
                    this.sink = sink
                    this.stepIndex = next
                    this.savedIndex = index
                    this.stepCount = count
                    this.resumeState = 1
                    if (Stepper.performStep(stepper, sink, counter, this) === suspended) {
                        return suspended
                    }
                }
                counter = next
            } else {
                counter = next
            }
            index++
        }
        return UnitValue.INSTANCE
    }
}
