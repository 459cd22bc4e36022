/*
 * Holds several suspend-lambda bodies in one class: invoke gets a fresh instance from create and
 * runs its first step through invokeSuspend. Each body except kind 2 is a state machine over
 * label. Step 0 checks the start result, sets the next label and makes one suspending call. If
 * that call returns COROUTINE_SUSPENDED, the body returns it, and the later resume re-enters at
 * the new label. The captured fields hold each body's inputs and are cast per kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Build
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several suspend-lambda bodies sharing one class; [kind] selects the body that runs.
 */
class WidgetCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Fixed at construction; create passes it to the copy, except that any kind outside 0 to 9
     * becomes 10, which invokeSuspend runs in its fallback branch.
     */
    @JvmField val kind: Int
    /**
     * Kinds 0, 4, 6, 7, 8 and 9 receive create's value argument here, kinds 1, 5 and the fallback
     * keep the captured one, kind 2 keeps the host, and kind 3 starts null and parks its holder
     * here so it survives suspension.
     */
    @JvmField var primary: Any? = null
    /**
     * Captured inputs that create copies unchanged into each new instance; invokeSuspend casts
     * them to the types its kind expects.
     */
    @JvmField val secondary: Any?
    @JvmField val tertiary: Any?

    // Resume label; for kind 2 it carries the newly selected position instead.
    @JvmField var label: Int = 0

    /**
     * Builds a kind 2 body; super(2, completion) gives the lambda an arity of two, and the
     * position can sit in label because this body never suspends.
     */
    constructor(
        host: ComposeWidgetHost,
        config: String,
        adapter: WidgetThemeAdapter,
        position: Int,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 2
        primary = host
        secondary = config
        tertiary = adapter
        label = position
    }

    /**
     * Leaves primary null; create sets it afterwards for kinds that take the value argument, while
     * kind 3 fills it itself.
     */
    constructor(
        secondary: Any?,
        tertiary: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Captures all three inputs; create uses it for kinds 1, 5 and the fallback.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Creates a fresh instance and runs its first step at once; for kind 2 the step's result is
     * dropped and Unit returned, otherwise the step's return value, possibly COROUTINE_SUSPENDED,
     * goes back to the caller.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (kind) {
            2 -> {
                (create(scope, completion as Continuation<*>) as WidgetCoroutine).invokeSuspend(Result.success(unit))
                unit
            }
            else -> (create(scope, completion as Continuation<*>) as WidgetCoroutine).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * Copies the captured state into a new instance so each invoke starts at label 0 with its own
     * state; kind 2 instead carries its position over in label.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> WidgetCoroutine(secondary, tertiary, continuation, 0).also { it.primary = value }
            1 -> WidgetCoroutine(primary, secondary, tertiary, continuation, 1)
            2 -> WidgetCoroutine(
                primary as ComposeWidgetHost,
                secondary as String,
                tertiary as WidgetThemeAdapter,
                label,
                continuation,
            )
            3 -> WidgetCoroutine(secondary, tertiary, continuation, 3)
            4 -> WidgetCoroutine(secondary, tertiary, continuation, 4).also { it.primary = value }
            5 -> WidgetCoroutine(primary, secondary, tertiary, continuation, 5)
            6 -> WidgetCoroutine(secondary, tertiary, continuation, 6).also { it.primary = value }
            7 -> WidgetCoroutine(secondary, tertiary, continuation, 7).also { it.primary = value }
            8 -> WidgetCoroutine(secondary, tertiary, continuation, 8).also { it.primary = value }
            9 -> WidgetCoroutine(secondary, tertiary, continuation, 9).also { it.primary = value }
            else -> WidgetCoroutine(primary, secondary, tertiary, continuation, 10)
        }
    }

    /**
     * Bodies that branch on label reject a label they never set by calling ErrorLogger.fail and
     * returning null; each first step calls throwOnFailure so a failed start result propagates
     * before any work.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            // Collects the DispatchFunction's flow through a ForwardingCollector built from a
            // fresh holder, the scope, the function and the ValueCollector; the body ends when
            // collect does.
            0 -> {
                return when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = primary as CoroutineScope
                        val holder = ObjectRef(0)
                        val dispatchFunction = secondary as DispatchFunction
                        val flow = dispatchFunction.source
                        val collector = ForwardingCollector(holder, scope, dispatchFunction, tertiary as ValueCollector, 0)
                        // Set before collect so that, if collect suspends, the resume lands in
                        // branch 1, which only rethrows a failure.
                        label = 1
                        if (flow.collect(collector, this) == suspended) suspended else Unit
                    }
                    1 -> { result.throwOnFailure(); Unit }
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); null }
                }
            }
            // Awaits the handle, then unregisters the LongValue from the tracker's registry and
            // releases the tracker. A Throwable from await or from the resumed result is held
            // until both steps run and is then rethrown.
            1 -> {
                val value = tertiary as LongValue
                val tracker = secondary as Tracker
                val registry = tracker.registry
                var error: Throwable? = null
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        try {
                            val handle = primary as Handle
                            label = 1
                            if (handle.await(this) == suspended) return suspended
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    1 -> try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        error = e
                    }
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                if (error != null) {
                    registry.unregister(value)
                    SemanticsErrors.release(tracker)
                    throw error
                }
                registry.unregister(value)
                SemanticsErrors.release(tracker)
                return Unit
            }
            // Never suspends. It loads the config into the host's view, notifies the old selected
            // row, moves the selection and notifies the new one. With selectedPosition 3 and label
            // 5, rows 3 and 5 are notified and 5 stays selected.
            2 -> {
                result.throwOnFailure()
                (primary as ComposeWidgetHost).composeWidgetView.loadConfig(secondary as String)
                val adapter = tertiary as WidgetThemeAdapter
                adapter.notifyItemChanged(adapter.selectedPosition)
                adapter.selectedPosition = label
                adapter.notifyItemChanged(adapter.selectedPosition)
                return Unit
            }
            // Loads a value through the ValueLoader into the ObjectRef holder; the holder waits in
            // primary across suspension, and on resume the value comes from result.
            3 -> {
                val holder: ObjectRef
                val loaded = when (label) {
                    0 -> {
                        result.throwOnFailure()
                        holder = secondary as ObjectRef
                        val loader = tertiary as ValueLoader
                        primary = holder
                        label = 1
                        loader.load(this)
                    }
                    1 -> {
                        holder = primary as ObjectRef
                        result.throwOnFailure()
                        result.getOrNull()
                    }
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                if (loaded == suspended) return suspended
                holder.element = loaded
                return Unit
            }
            // Sets running to true while the block runs on the target, and back to false once it
            // returns or throws, before any error is rethrown; while the block is suspended the
            // flag stays true.
            4 -> {
                val running = (secondary as ResultCallback).running
                var error: Throwable? = null
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val target = primary as Invokable
                        running.value = true
                        try {
                            val block = tertiary as Function2<Any?, Any?, Any?>
                            label = 1
                            if (block.invoke(target, this) == suspended) return suspended
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    1 -> try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        error = e
                    }
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                running.value = false
                if (error != null) throw error
                return Unit
            }
            // Asks the supplier for the key, then disposes the tertiary Disposable if present,
            // once supply finishes directly or on resume.
            5 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val supplier = primary as ValueSupplier
                        val key = secondary as RequestKey
                        label = 1
                        if (supplier.supply(key, this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                (tertiary as Disposable?)?.dispose()
                return Unit
            }
            // With no network request the prefs channel is closed at once. Otherwise a
            // NetworkWatchBlock job is launched and a callback tied to it is registered. The body
            // then waits in ResultCallbacks.awaitRelease with a DeferredAction holding the
            // registration.
            6 -> {
                val executor = tertiary as Executor2
                val connectivityManager = executor.connectivityManager
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val prefs = primary as RatePrefs
                        val request = (secondary as NetworkConstraint).networkRequest()
                        if (request == null) {
                            (prefs as RatePrefsChannel).channel.close(null, false)
                        } else {
                            val job = Dispatch.launch(prefs, null, null, NetworkWatchBlock(executor, prefs, null, 12), 3)
                            val callback = Continuation2(2, job, prefs)
                            // From API 30 registration goes through NetworkCallbackHelper; below
                            // it the callback is wrapped and registered on the ConnectivityManager
                            // directly.
                            val registration: Any? = if (Build.VERSION.SDK_INT >= 30) {
                                NetworkCallbackHelper.register(connectivityManager, request, callback)
                            } else {
                                val networkCallback = NetworkCallbackWrapper(callback)
                                // Stays false when registration throws, so the NetworkHandle
                                // records whether the callback was registered.
                                val registered = Flag(0)
                                try {
                                    Log2.get()
                                    connectivityManager.registerNetworkCallback(request, networkCallback)
                                    registered.value = true
                                } catch (e: RuntimeException) {
                                    // Only an exception whose class name matches
                                    // TooManyRequestsException is absorbed, by handing the
                                    // callback a ResultHandler2(7); any other RuntimeException
                                    // propagates.
                                    if (!StringMatcher.matches(e.javaClass.name, "TooManyRequestsException", false)) throw e
                                    Log2.get()
                                    callback.invoke(ResultHandler2(7))
                                }
                                NetworkHandle(registered, connectivityManager, networkCallback)
                            }
                            val action = DeferredAction(5, registration)
                            label = 1
                            if (ResultCallbacks.awaitRelease(prefs, action, this) == suspended) return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }
            // Runs the Function3Wrapper block with the scope and the FrameClock.
            7 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = primary as CoroutineScope
                        val block = secondary as Function3Wrapper
                        val clock = tertiary as FrameClock
                        label = 1
                        if (block.invoke(scope, clock, this) == suspended) return suspended
                    }
                    1 -> { result.throwOnFailure(); return Unit }
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                // Returns COROUTINE_SUSPENDED only when the block suspends; completion then
                // arrives through resume at label 1.
                return Unit
            }
            // Runs an ObserverBlock built from the observer, scope and tertiary function via
            // withContext on the main dispatcher's immediate variant.
            8 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = primary as CoroutineScope
                        val dispatcher = MainDispatcherHolder.dispatcher.immediate
                        val block = ObserverBlock(secondary as Observer, scope, tertiary as Function2<Any?, Any?, Any?>, null)
                        label = 1
                        if (Dispatch.withContext(dispatcher, block, this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }
            // Wraps the channel and sink target in a ForwardingSink and hands it to the
            // ColorSetUtils call, finishing when that call does.
            9 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val channel = primary as ProducerChannel
                        val colorSet = secondary as ColorSetUtils
                        val sink = ForwardingSink(6, channel, tertiary as SinkTarget)
                        label = 1
                        if (colorSet.invoke(sink, this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }
            else -> {
                // Runs the worker: an optional foreground step, then startWork, whose awaited
                // outcome becomes this body's result.
                val worker = secondary as DelayedRunnable
                val session = primary as ThemeSession
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val context = session.context
                        val spec = session.spec
                        val options = tertiary as WorkerOptions
                        val executors = session.executors
                        // Set before the optional foreground step so a suspension there resumes at
                        // 1 and falls through to startWork; if the step is skipped, label is
                        // overwritten with 2 below.
                        label = 1
                        // Before Android 12 the foreground step runs first on the serial executor.
                        if (spec.foregroundRequired && Build.VERSION.SDK_INT < 31) {
                            val executor = executors.serialExecutor as WorkExecutor
                            val block = ForegroundBlock(worker, spec, options, context, null, 8)
                            val outcome = Dispatch.withContext(ResultCallbacks.asContext(executor), block, this)
                            if (outcome == suspended) return outcome
                        }
                    }
                    1 -> result.throwOnFailure()
                    // Resume after the awaited work; its value is returned as the body's result.
                    2 -> { result.throwOnFailure(); return result.getOrNull() }
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                Log2.get()
                val work = worker.startWork()
                // Set before awaiting so a resume returns the outcome instead of starting the work
                // again.
                label = 2
                val outcome = WorkerTaskCoroutine.await(work, worker, this)
                return if (outcome == suspended) suspended else outcome
            }
        }
    }
}
