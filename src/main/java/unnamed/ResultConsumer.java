package unnamed;

/**
 * A callback that ignores its result.
 */
public final class ResultConsumer implements ResultCallback {
    @Override
    public final void accept(final Object result) {
        // The result is ignored.
    }
}
