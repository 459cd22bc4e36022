/*
 * Resumption frame for ArrayChecks.fetch that keeps the request, options, session, result and
 * label across suspensions. On resume it calls fetch again with null arguments and itself as the
 * continuation.
 */
package unnamed;

public final class FetchContinuation extends ContinuationFrame {
    public FetchRequest request;
    public FetchOptions options;
    public FetchSession session;
    public Object result;
    public int label;

    public FetchContinuation(yt0 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed before re-entering fetch
        this.label |= Integer.MIN_VALUE;
        return ArrayChecks.fetch(null, null, null, this);
    }
}
