package unnamed;

import java.util.concurrent.CancellationException;

public final class aj5 extends CancellationException {
    /**
     * Transient, so the wrapped cause is dropped if the exception is serialized.
     */
    public final transient CallbackWrapper a;

    public aj5(
        String message,
        bj5 cause
    ) {
        super(message);
        this.a = cause;
    }
}
