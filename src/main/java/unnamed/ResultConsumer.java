package unnamed;

/**
 * A callback that ignores its result.
 */
public final class ResultConsumer implements java.util.function.Consumer {
    @Override
    public final void accept(final Object result) {
        // The result is ignored.
    }
}
