/*
 * Describes a flow that is run through a channel with a coroutine context, a buffer capacity and
 * an overflow policy, all fixed at construction. fuse merges further settings into these and asks
 * the subclass, through create, for a new instance only when something changed. collect runs
 * collection inside WithContextHelper.withContext. produceIn starts a producer coroutine over a
 * new channel. Subclasses supply collectTo and create.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

public abstract class AbstractChannelFlow implements FusibleFlow {

    public final CoroutineContext context;
    public final BufferOverflow onBufferOverflow;
    /**
     * Capacity may hold the negative values -3 and -2, which fuse, produceIn and toString treat as
     * special cases.
     */
    public final int capacity;

    public AbstractChannelFlow(CoroutineContext coroutineContext, int capacity, BufferOverflow onBufferOverflow) {
        this.context = coroutineContext;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public final Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        int i = capacity;
        // With CoroutineContext.plus the right-hand elements win, so this flow's own context
        // overrides any key also present in the incoming one.
        CoroutineContext plus = context.plus(this.context);
        BufferOverflow bufferOverflow2 = this.onBufferOverflow;
        int i2 = this.capacity;
        BufferOverflow bufferOverflow = onBufferOverflow;
        // Only under SUSPEND are the two capacities combined and this flow's overflow policy kept;
        // any other incoming policy replaces both capacity and policy outright.
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            if (i2 != -3) {
                if (i == -3) {
                    i = i2;
                } else {
                    if (i2 != -2) {
                        if (i != -2) {
                            // Sum both capacities, saturating at Integer.MAX_VALUE on overflow.
                            int i3 = i2 + i;
                            // Example: 4 and 6 give 10; Integer.MAX_VALUE plus 1 wraps to a
                            // negative sum and is clamped back to Integer.MAX_VALUE.
                            if (i3 < 0) {
                                i = Integer.MAX_VALUE;
                            } else {
                                i = i3;
                            }
                        } else {
                            i = i2;
                        }
                    }
                }
            }
            bufferOverflow = bufferOverflow2;
        }
        // When context, capacity and policy all come out unchanged, this instance is returned and
        // no new flow is created.
        if ((Intrinsics.areEqual(plus, this.context) && i == i2) && bufferOverflow == bufferOverflow2) {
            return this;
        }
        return create(plus, i, bufferOverflow);
    }

    public abstract Object collectTo(ChannelSink channelSink, Continuation continuation);

    public abstract AbstractChannelFlow create(CoroutineContext coroutineContext, int capacity, BufferOverflow onBufferOverflow);

    @Override
    public Object collect(FlowCollectorState flowCollectorState, Continuation continuation) {
        // withContext may return the COROUTINE_SUSPENDED marker, which must be passed straight
        // back so the caller suspends; any other result means collection finished, and Unit is
        // returned.
        Object withContext = WithContextHelper.withContext(new CollectContinuation(flowCollectorState, this, null, 1), continuation);
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    public String getName() {
        return null;
    }

    public Flow getFusedFlow() {
        return null;
    }

    public ReceiveChannel produceIn(CoroutineScope coroutineScope) {
        int capacity = this.capacity;
        // The channel is never built with -3; that value is swapped for -2 first.
        if (capacity == -3) {
            capacity = -2;
        }
        ProduceBlock produceBlock = new ProduceBlock(this, null, 4);
        Channel channel = TextUnit.createChannel(capacity, 4, this.onBufferOverflow);
        ProducerCoroutine producerCoroutine = new ProducerCoroutine(AppLifecycle.newCoroutineContext(coroutineScope, this.context), channel);
        // An ATOMIC start lets the producer body begin even if the scope is cancelled before it
        // runs, and the producer coroutine itself is returned as the receive channel.
        producerCoroutine.start(CoroutineStart.ATOMIC, producerCoroutine, produceBlock);
        return producerCoroutine;
    }

    @Override
    public String toString() {
        // Only non-default settings are listed: with no name, an empty context, SUSPEND and
        // capacity 64, the text is the simple class name followed by [capacity=64].
        ArrayList arrayList = new ArrayList(4);
        String name = getName();
        if (name != null) {
            arrayList.add(name);
        }
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        CoroutineContext coroutineContext = this.context;
        if (coroutineContext != emptyCoroutineContext) {
            arrayList.add("context=" + coroutineContext);
        }
        int i = this.capacity;
        if (i != -3) {
            arrayList.add("capacity=" + i);
        }
        BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
        BufferOverflow bufferOverflow2 = this.onBufferOverflow;
        if (bufferOverflow2 != bufferOverflow) {
            arrayList.add("onBufferOverflow=" + bufferOverflow2);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append('[');
        return Interpolator2.concat(sb, CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null), ']');
    }
}
