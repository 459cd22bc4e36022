/*
 * Callable that dispatches on a case number fixed at construction: case 0 casts its target to
 * PreviewSurfaceRenderer and returns that renderer's surface host.
 */
package unnamed;

import com.torrovex.launcher.graphics.PreviewSurfaceRenderer;

import java.util.concurrent.Callable;

/** Work handed to the main thread that answers a value; the case number picks which. */
public final class SurfaceHostCallable implements Callable<Object> {
    private final int mCase;
    private final Object mTarget;

    public SurfaceHostCallable(int caseNumber, Object target) {
        mCase = caseNumber;
        mTarget = target;
    }

    @Override
    public Object call() {
        switch (mCase) {
            case 0:
                // The host of a preview's views is made on the main thread.
                return PreviewSurfaceRenderer.createSurfaceHost((PreviewSurfaceRenderer) mTarget);
            default:
                // An unknown case fails only when called, not when built, so a wrong number shows
                // up once the work runs.
                throw new IllegalArgumentException("case " + mCase);
        }
    }
}
