/*
 * Three coroutine bodies written as suspend functions of a CoroutineScope. BitmapUpdateTask loads
 * a bitmap on the IO dispatcher into a shared ref and applies it on Main. StateCollectTask
 * collects a flow into a collector and releases its owner afterwards. HostRunnerTask records its
 * job and registers a callback, then adds the host's info to the shared runningHosts set. It then
 * drains the host's pending tasks, runs its loop, and in its finally block undoes the registration
 * and the job.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The bitmap goes into bitmapRef rather than a local, so the code that created the ref can read it
 * too.
 */
class BitmapUpdateTask(
    private val bitmapRef: Ref.ObjectRef<Bitmap?>,
    private val source: ImageSource,
    private val request: ImageRequest,
    private val target: ImageTarget,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 在 IO 线程加载，然后在主线程应用
        bitmapRef.element = withContext(Dispatchers.IO, BitmapLoadBlock(source, request, null, 3))
        // The non-null assertion fails if the IO block returned null, so the main-thread step
        // never runs with a missing bitmap.
        val bitmap = bitmapRef.element!!
        withContext(Dispatchers.Main, BitmapApplyBlock(target, source, request, bitmap, null))
    }
}

class StateCollectTask(
    private val owner: ObserverHandle,
    private val observed: ObservedState,
    private val target: TargetState,
    private val spec: UpdateSpec,
    private val sink: UpdateSink,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val reader = StateReader(5, observed)
            val emitBlock = EmitBlock(reader, null)
            val flow = BlockFlow(1, emitBlock)
            flow.collect(StateCollector(owner, target, spec, sink))
        } finally {
            // Runs on normal end, failure and cancellation, so owner is always released once
            // collection stops.
            CoroutineHelpers.release(owner)
        }
    }
}

class HostRunnerTask(
    private val host: RunnerHost,
    private val config: RunnerConfig,
    private val clock: RunnerClock,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The job comes from this coroutine's own context, so it identifies this particular run of
        // the host.
        val job = CoroutineHelpers.jobOf(scope.coroutineContext)
        // The job is recorded before registering, so the finally block can tell whether host still
        // points at this run.
        RunnerHost.attachRunnerJob(host, job)
        val registration = Registrations.register(HostCallback(6, host))
        val info = host.info
        // 把 info 加入共享的有序集合，compareAndSet 失败时重试
        var current: OrderedKeySet
        var updated: OrderedKeySet
        // Appends info to the end of a linked ordered set by copy-on-write. If info is already
        // present the loop stops with no write. Otherwise it retries when another writer swapped
        // the value first.
        do {
            val running = RunnerHost.runningHosts
            current = running.value
            val end = ChainEnd
            val links = current.links
            if (links.containsKey(info)) {
                updated = current
            } else if (current.isEmpty()) {
                val newLinks = links.put(info, LinkNode(end, end))
                updated = OrderedKeySet(info, info, newLinks)
            } else {
                // Example: a set a, b plus info c. b's node keeps a as previous and gets c as
                // next, c's node gets b and the end marker, and the new set runs from a to c.
                val last = current.last
                val lastNode = links[last]!!
                // The old last node keeps its previous link and gets info as its next link. The
                // new node points back to last and forward to the end marker.
                val newLinks = links.put(last, LinkNode(lastNode.previous, info)).put(info, LinkNode(last, end))
                updated = OrderedKeySet(current.first, info, newLinks)
            }
        } while (current !== updated && !running.compareAndSet(current, updated))
        try {
            // The pending list is taken under the lock, but the tasks run outside it so they can
            // take the lock themselves.
            val tasks = synchronized(host.lock) {
                host.pendingTasks()
            }
            val size = tasks.size
            for (i in 0 until size) {
                tasks[i].run()
            }
            ScopeBuilders.runScoped(RunnerLoopBlock(config, clock, null, 7))
        } finally {
            // The callback registration is dropped first, so HostCallback is gone before the
            // host's job and state are reset.
            registration.dispose()
            synchronized(host.lock) {
                // The job is cleared only if no newer run has replaced it in the meantime.
                if (host.runnerJob === job) {
                    host.runnerJob = null
                }
                // onStateChanged runs under the lock whether or not the job was cleared.
                host.onStateChanged()
            }
            HostRegistry.unregister(host.info)
        }
    }
}
