/*
 * Runs when the job is cancelled and tries to keep the request alive. It first retries with the
 * handle found for the fallback callback. If that fails, it reports error 2 to the request's error
 * handler, looks up the handle again and retries once more. Only if that also fails does it
 * dispatch a fallback request built by the client.
 */
package unnamed;

public final class RetryOnFailureTask extends AbstractJobNode {
    public final RequestManager client;
    public final RequestPolicy request;
    public final RequestHandle fallbackCallback;
    public final Object tag;

    public RetryOnFailureTask(RequestManager client, RequestPolicy request,
                              RequestHandle fallbackCallback, Object tag) {
        this.client = client;
        this.request = request;
        this.fallbackCallback = fallbackCallback;
        this.tag = tag;
    }

    @Override
    public final boolean isCancelling() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable throwable) {
        RequestHandle original = this.fallbackCallback;
        RequestHandle handle = RequestManager.findHandle(original);
        RequestManager client = this.client;
        RequestPolicy request = this.request;
        Object tag = this.tag;
        if (handle != null && client.retryWith(request, handle, tag))
        {
            return;
        }
        request.errorHandler.handleError(new ErrorResponse(2), 2);

        // A null handle at this point skips the second retry and goes straight to dispatching the
        // fallback.
        handle = RequestManager.findHandle(original);
        if (handle == null || !client.retryWith(request, handle, tag))
        {
            client.dispatch(client.buildFallback(request, tag));
        }
    }
}
