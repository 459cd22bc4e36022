package unnamed;

public final class CollectContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public ValueCollector collector;
    public Object savedState;
    public final FlowSource flow;

    public CollectContinuation(FlowSource flow, yt0 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed before re-entering collect
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
