/*
 * Pairs a request kind with the object it is for; both are fixed at construction for the handler
 * that reads them later.
 */
package unnamed;

/**
 * Carries a preview request's answer back to the handler that asked (PreviewSurfaceHandler, kind 20;
 * BackgroundTaskRunnable case 2 reads its target on the main thread). Not in the first commit:
 * written from those callers.
 */
public final class IdCallback {
    public final int kind;
    public final Object target;

    public IdCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
