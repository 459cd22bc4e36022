/*
 * Cancellation exception that carries the related Job; the field is transient, so serialization
 * skips it.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class aj5 extends CancellationException {
    public final transient Job a;

    public aj5(
        String message,
        Job cause
    ) {
        super(message);
        this.a = cause;
    }
}
