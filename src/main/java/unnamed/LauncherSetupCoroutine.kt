// The stdlib's SuspendLambda is internal to Kotlin callers: it is named here as the compiled lambdas name it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import com.welrovan.oreo.R
import com.welrovan.select.activities.SelectAppsActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several suspend lambda bodies that share one class; [type] selects the body that runs.
 */
class LauncherSetupCoroutine(
    var first: Any?,
    var second: Any?,
    completion: Continuation<Any?>?,
    val type: Int
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>?, Any?> {
    /**
     * Resume point within the body chosen by type: 0 is a fresh start, and each suspension sets
     * the label its resumption continues from.
     */
    var label = 0

    /**
     * Leaves first null; types 3, 8, 10 and 11 use this form and later store a receiver or a
     * parked handler into first.
     */
    constructor(second: Any?, completion: Continuation<Any?>?, type: Int) : this(null, second, completion, type)

    /**
     * Form used by type 1, whose receiver arrives later in second.
     */
    constructor(owner: PressHandlerNode?, completion: Continuation<Any?>?) : this(owner, null, completion, 1)

    /**
     * Copies the captured values into a fresh instance of the same type, so each run has its own
     * label. Types 1, 3, 10 and 11 also store the invocation receiver: in second for type 1, in
     * first for the rest. Any type outside 0–10 is rebuilt as 11.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") val completion = continuation as Continuation<Any?>
        when (type) {
            0 -> return LauncherSetupCoroutine(first as PressHandlerNode?, second as PressStart?, completion, 0)
            1 -> {
                val coroutine = LauncherSetupCoroutine(first as PressHandlerNode?, completion)
                coroutine.second = value
                return coroutine
            }
            2 -> return LauncherSetupCoroutine(first as Function2<*, *, *>?, second as BlockReceiver?, completion, 2)
            3 -> {
                val coroutine = LauncherSetupCoroutine(second as GestureListener?, completion, 3)
                coroutine.first = value
                return coroutine
            }
            4 -> return LauncherSetupCoroutine(first as PointerScope?, second as GestureHandler?, completion, 4)
            5 -> return LauncherSetupCoroutine(first as CancellableTask?, second as BlinkState?, completion, 5)
            6 -> return LauncherSetupCoroutine(first as ActivityWatcher?, second as Activity?, completion, 6)
            7 -> return LauncherSetupCoroutine(first as SelectAppsActivity?, second as String?, completion, 7)
            8 -> return LauncherSetupCoroutine(second as ParallelState?, completion, 8)
            9 -> return LauncherSetupCoroutine(first as Function2<*, *, *>?, second, completion, 9)
            10 -> {
                val coroutine = LauncherSetupCoroutine(second as StateSource?, completion, 10)
                coroutine.first = value
                return coroutine
            }
            else -> {
                val coroutine = LauncherSetupCoroutine(second as ScopedRunner?, completion, 11)
                coroutine.first = value
                return coroutine
            }
        }
    }

    /**
     * Both paths create a new instance and start it with a successful Unit; p2 must be non-null.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>?): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (type) {
            // these bodies never complete normally
            5, 10 -> {
                (create(p1, p2!!) as LauncherSetupCoroutine).invokeSuspend(Result.success(Unit))
                suspended
            }
            else -> (create(p1, p2!!) as LauncherSetupCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Dispatches on type, then on label. Each body checks the incoming result with throwOnFailure
     * and answers COROUTINE_SUSPENDED when a callee suspends; resumption re-enters with that
     * callee's value or failure in outcome. A label a body never sets is reported through
     * ErrorLogger.fail and returns null.
     */
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val result: Any? = outcome.value
        val suspended = COROUTINE_SUSPENDED
        when (type) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val listener = (first as PressHandlerNode).interactionSink
                        // With no sink, nothing is emitted and the body completes at once.
                        if (listener != null) {
                            val release = PressRelease(second as PressStart)
                            label = 1
                            // Label 1 is set before emit, so a suspended emit resumes at a step
                            // that only checks for failure.
                            if (listener.emit(release, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }

            1 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // The receiver from create is the PointerScope; the node captured at
                        // construction supplies the PressBlock handler and the NodeCallback.
                        val w = second as PointerScope
                        val v = first as PressHandlerNode
                        label = 1
                        val handler = PressBlock(v, null)
                        val listener = NodeCallback(4, v)
                        GestureDefaults.handler
                        // runScoped gets this coroutine as continuation; if it suspends,
                        // completion returns through label 1.
                        if (ScopeRunner.runScoped(
                                TapGestureBlock(w, handler, listener, PressGestureScope(w), null, 2),
                                this
                            ) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }

            2 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        // Runs the stored suspend function on the stored receiver; its direct
                        // return value, or the value it later resumes with at label 1, is this
                        // body's result.
                        val r = (first as Function2<Any?, Any?, Any?>).invoke(second as BlockReceiver, this)
                        if (r === suspended) return suspended; return r
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return result
                    }
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
            }

            3 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        // Runs GestureLoops.awaitEach over the receiver scope, with the captured
                        // listener wrapped in ListenerCallback and GestureLoopBlock.
                        if (GestureLoops.awaitEach(
                                first as PointerScope,
                                GestureLoopBlock(ListenerCallback(6, second as GestureListener), null, 0),
                                this
                            ) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }

            4 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        // Runs HandlerBlock for the captured scope and handler inside runScoped.
                        if (ScopeRunner.runScoped(
                                HandlerBlock(first as PointerScope, second as GestureHandler, null),
                                this
                            ) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }

            5 -> {
                // Blink body: once any previous task is cancelled and joined, alpha alternates
                // between 1 and 0 every 500 ms until an exception ends it.
                val progress = second as BlinkState
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // With no previous task, the body goes straight to the loop without
                        // suspending.
                        val r = first as CancellableTask?
                        if (r != null) {
                            label = 1
                            r.cancel(null)
                            if (r.join(this) === suspended) return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    // Resuming after the alpha-1 delay: alpha goes to 0 and the second 500 ms
                    // delay starts, after which the loop sets alpha back to 1.
                    2 -> try {
                        ResultKt.throwOnFailure(result)
                        progress.alpha.update(0f)
                        label = 3
                        if (SuspendFunction2Helper.delay(500L, this) === suspended) return suspended
                    } catch (e: Throwable) {
                        progress.alpha.update(0f)
                        throw e
                    }
                    // Resuming after the alpha-0 delay falls through to the loop, which starts the
                    // next cycle at alpha 1.
                    3 -> try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        progress.alpha.update(0f)
                        throw e
                    }
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                // Any exception, whether delivered on resumption or thrown inside the loop, first
                // resets alpha to 0, so the view is not left at 1.
                try {
                    while (true) {
                        progress.alpha.update(1f)
                        label = 2
                        if (SuspendFunction2Helper.delay(500L, this) === suspended) return suspended
                        progress.alpha.update(0f)
                        label = 3
                        if (SuspendFunction2Helper.delay(500L, this) === suspended) return suspended
                    }
                } catch (e: Throwable) {
                    progress.alpha.update(0f)
                    throw e
                }
            }

            6 -> {
                // Collects the watcher's source for this activity into an ActivityCollector, after
                // mapping it through the watcher and dropping repeats with distinct.
                val v = first as ActivityWatcher
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val producer = SourceProducerBlock(v.source, second as Activity, null, 6)
                        val policy = OverflowPolicy.SUSPEND
                        val emptyContext = EmptyContext.instance
                        val flow = ProducerFlow(producer, emptyContext, -2, policy)
                        AppDispatchers.background
                        val context = FlowContexts.target
                        // FlowContexts.target must not carry a Job; if it does,
                        // ArgumentErrors.fail reports it and the body returns null without
                        // collecting.
                        if (context.get(JobKey.key) == null) {
                            // The context change applies only when the target differs from the
                            // empty context; otherwise the flow is used as built.
                            val upstream: FlowSource =
                                if (context != emptyContext) FlowOperators.changeContext(flow, context, 0, null, 6) else flow
                            val distinct = FlowFilters.distinct(MappedFlow(upstream, v, 1))
                            val collector = ActivityCollector(3, v)
                            label = 1
                            // Whether collect completes directly or after resuming at label 1, the
                            // body ends with Unit.
                            if (distinct.collect(collector, this) === suspended) return suspended
                            return Unit
                        }
                        ArgumentErrors.fail(context, "Flow context cannot contain job in it. Had ")
                        return null
                    }
                    1 -> { ResultKt.throwOnFailure(result); return Unit }
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
            }

            7 -> {
                val activity = first as SelectAppsActivity
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val dispatcher = AppDispatchers.background
                        // Loading runs on the background dispatcher through withContext and yields
                        // a Triple of the app list, the section names and the map of section
                        // positions.
                        val task = AppLoadingCoroutine(activity, second as String, null, 8)
                        label = 1
                        loaded = ContextSwitcher.withContext(dispatcher, task, this)
                        if (loaded === suspended) return suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        loaded = result
                    }
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }

                val load = loaded as Triple<*, *, *>
                // All UI work below is skipped if the activity finished or was destroyed while
                // loading.
                if (activity.isFinishing || activity.isDestroyed) return Unit
                val apps = load.first as kotlin.collections.ArrayList<Any?>
                val sectionNames = load.second as Array<String>
                val sectionPositions = load.third as java.util.HashMap<String, Any?>
                // The list is kept in the class-level appList and read back from there; the body
                // returns if that read gives null.
                SelectAppsActivity.appList = apps
                activity.pkgNames = sectionNames
                activity.pkgMap = sectionPositions
                apps.size
                val list = SelectAppsActivity.appList ?: return Unit

                activity.progressView?.visibility = android.view.View.GONE
                activity.confirmContainer?.visibility = android.view.View.VISIBLE
                activity.isLoaded = true
                activity.updateTitleCount()

                val metrics = activity.resources.displayMetrics
                val width = metrics.widthPixels
                val height = metrics.heightPixels
                val shortSide = minOf(width, height)

                // Pager layout: columnCount multiplies the cell height to size the pager, and a
                // page holds columnCount × cellDivisor apps.
                if (activity.usePager) {
                    val pager = activity.appViewPager ?: return Unit
                    activity.appRecyclerView?.visibility = android.view.View.GONE
                    pager.visibility = android.view.View.VISIBLE

                    activity.columnCount = 5
                    activity.cellDivisor = 4

                    // Defaults are 5 and 4. A portrait screen taller than 1920 px gets 6, a
                    // landscape phone gets 3 with divisor 6, and a tablet gets divisor 6 and keeps
                    // its count.
                    if (height > 1920 && metrics.heightPixels > metrics.widthPixels) {
                        activity.columnCount = 6
                    }
                    if (activity.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE &&
                        activity.resources.getBoolean(R.bool.is_tablet).not()) {
                        activity.cellDivisor = 6
                        activity.columnCount = 3
                    }
                    if (activity.resources.getBoolean(R.bool.is_tablet)) {
                        activity.cellDivisor = 6
                    }

                    val gridHeight = shortSide - DeviceFlags.dpToPx(16f, metrics) * 2
                    // Row height is gridHeight / cellDivisor × 1.2 × 0.85, truncated, then times
                    // the count: gridHeight 984 with divisor 4 gives 250.92, truncated to 250, so
                    // six rows need 1500 px.
                    var baseHeight = ((gridHeight / activity.cellDivisor) * 1.2f * 0.85f).toInt() * activity.columnCount

                    // drop rows until the pager fits above the bottom margin
                    while (baseHeight > height - (86f * android.content.res.Resources.getSystem().displayMetrics.density).toInt()) {
                        // The limit is the screen height minus 86 dp at the system density; at
                        // density 3 that is 258 px, so a 2340 px screen allows 2082.
                        activity.columnCount = maxOf(1, activity.columnCount - 1)
                        // Rows keep the first pass's height; rows never fall below 1, so with one
                        // row still too tall this loop does not end.
                        baseHeight = activity.columnCount * ((gridHeight / activity.cellDivisor) * 1.2f * 0.85f).toInt()
                    }

                    val lp = pager.layoutParams.apply { this.height = baseHeight }
                    pager.layoutParams = lp

                    // Items per page; the scrubber uses it as itemsPerPage and its page listener
                    // receives it too.
                    val cols = activity.columnCount * activity.cellDivisor
                    val adapter = AppPagerAdapter(activity, list, activity.columnCount, activity.cellDivisor, activity.darkMode, activity.pagerAdapter)
                    pager.adapter = adapter
                    pager.offscreenPageLimit = 1

                    val trace = TraceLog(pager as Any)
                    activity.scrubber?.apply {
                        pageSource = trace
                        itemsPerPage = cols
                        pager.b(PageChangeCallbackWrapper(2, ScrubberPageListener(cols, 2, this)))
                    }
                    adapter.itemCount
                } else {
                    val grid = activity.appRecyclerView ?: return Unit
                    activity.appViewPager?.visibility = android.view.View.GONE
                    grid.visibility = android.view.View.VISIBLE
                    grid.setPadding(0, 0, 0, 0)
                    grid.clipToPadding = true
                    // Four spans in vertical orientation (1), not reversed.
                    grid.layoutManager = GridLayoutManager(activity, 4, 1, false)

                    val adapter = AppSelectAdapter(activity, list, activity.darkMode).also {
                        // Item events go to the same pagerAdapter listener the pager path hands to
                        // its adapter.
                        it.itemListener = activity.pagerAdapter
                    }
                    grid.adapter = adapter
                    activity.scrubber?.setRecycler(grid)
                }

                // Both layouts end by giving the scrubber the section names and positions and
                // refreshing it.
                activity.scrubber?.apply {
                    sections = activity.pkgNames
                    sectionMap = activity.pkgMap
                    refresh()
                }
                return Unit
            }

            8 -> {
                // Worker body: takes items from the ItemChannel and passes each to the action
                // until the pending count held by ParallelState reaches 0.
                val channel = second as ParallelState
                val remaining = channel.pending as AtomicInteger
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val count = remaining.get()
                        // A count of 0 or less at the start is a failed check and returns null.
                        if (count <= 0) { ErrorLogger.fail("Check failed."); return null }
                    }
                    1 -> {
                        // Resuming after receive: the handler was parked in first during the
                        // suspension and is cleared before it runs.
                        val handler = first as ItemAction
                        ResultKt.throwOnFailure(result)
                        first = null
                        label = 2
                        if (handler.invoke(result, this) === suspended) return suspended
                        // Each handled item decrements the count, and the decrement that reaches 0
                        // ends this body: with a count of 2 and no other worker, it handles two
                        // items and returns.
                        if (remaining.decrementAndGet() == 0) return Unit
                    }
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        if (remaining.decrementAndGet() == 0) return Unit
                    }
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                while (true) {
                    // Checked against the scope's context before every receive.
                    Checks.ensureActive((channel.scope as TaskScope).context())
                    val handler = channel.action as ItemAction
                    val provider = channel.source as ItemChannel
                    first = handler
                    label = 1
                    val result_ = provider.receive(this)
                    if (result_ === suspended) return suspended
                    first = null
                    label = 2
                    if (handler.invoke(result_, this) === suspended) return suspended
                    if (remaining.decrementAndGet() == 0) return Unit
                }
            }

            9 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        // Same as type 2, except the receiver is passed uncast.
                        val r = (first as Function2<Any?, Any?, Any?>).invoke(second, this)
                        if (r === suspended) return suspended; return r
                    }
                    1 -> { ResultKt.throwOnFailure(result); return result }
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
            }

            10 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // The receiver is the ValueCollector; CountingCollector pairs it with a
                        // CountHolder starting at 0 while the source is collected.
                        val counter = first as ValueCollector
                        val count = CountHolder(0)
                        val source = second as StateSource
                        val collector = CountingCollector(1, count, counter)
                        label = 1
                        // Whatever collect returns directly, the body answers COROUTINE_SUSPENDED
                        // below, as invoke does for this type.
                        source.collect(collector, this)
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        // If collection ever completes and resumes here, the body throws
                        // UnexpectedEndException instead of returning.
                        throw UnexpectedEndException(0, 0)
                    }
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return suspended
            }

            else -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        // Runs ScopedRunner.run with the captured runner and the receiver scope;
                        // its result is returned directly or after resuming at label 1.
                        val r = ScopedRunner.run(second as ScopedRunner, first as RunnerScope, this)
                        if (r === suspended) return suspended; return r
                    }
                    1 -> { ResultKt.throwOnFailure(result); return result }
                    else -> { ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }
            }
        }
    }
}
