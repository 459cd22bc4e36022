/*
 * Kotlin function reference to ChannelSegments.createSegment, shared as CREATE_SEGMENT, that
 * builds a new ChannelSegment following a given one.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function2;

public final class CreateSegmentFunction extends FunctionReferenceImpl implements Function2 {
    /**
     * Arity 2 matches invoke's two arguments. The descriptor string gives the referenced
     * function's JVM signature: a long id and the previous segment.
     */
    public static final CreateSegmentFunction CREATE_SEGMENT = new CreateSegmentFunction(2, ChannelSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    @Override
    public final Object invoke(Object p0, Object p1) {
        long id = ((Number) p0).longValue();
        ChannelSegment prev = (ChannelSegment) p1;
        ChannelSegment nullSegment = ChannelSegments.NULL_SEGMENT;
        // The new segment gets the id and links to prev. It reuses prev's channel, and
        // requireNonNull throws NullPointerException when that channel is null.
        return new ChannelSegment(id, prev, Objects.requireNonNull(prev.channel), 0);
    }

    public CreateSegmentFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
