/*
 * Forwards the two handwriting-gesture calls to the GestureConnection held by
 * InputConnectionDelegate and does nothing when that connection is null.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingInputConnection extends InputConnectionDelegate {
    @Override
    public final void performHandwritingGesture(HandwritingGesture gesture, Executor executor,
            IntConsumer consumer) {
        final GestureConnection ic = this.inputConnection;
        // With no connection the consumer is never called, so the caller gets no result code at
        // all.
        if (ic == null) return;
        ic.performHandwritingGesture(gesture, executor, consumer);
    }

    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture gesture,
            CancellationSignal cancellationSignal) {
        final GestureConnection ic = this.inputConnection;
        // With no connection, false is returned.
        if (ic == null) return false;
        return ic.previewHandwritingGesture(gesture, cancellationSignal);
    }

    /**
     * Both arguments go unchanged to the delegate.
     */
    public HandwritingInputConnection(GestureConnection inputConnection, Block block) {
        super(inputConnection, block);
    }
}
