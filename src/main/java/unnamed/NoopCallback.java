/*
 * Shared stateless Cancellable whose completion and cancellation both do nothing; use INSTANCE.
 */
package unnamed;

public final class NoopCallback implements Cancellable {

    public static final NoopCallback INSTANCE = new NoopCallback();

    @Override
    public final void onComplete() {
    }

    @Override
    public final void cancel() {
    }

}
