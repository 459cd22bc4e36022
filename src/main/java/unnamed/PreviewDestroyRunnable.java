/*
 * Casts its Object payload to a preview context and calls its onDestroy when run. The constructor
 * accepts any Object, so a payload of another type fails with ClassCastException only at run time.
 */
package unnamed;

import com.torrovex.launcher.graphics.LauncherPreviewRenderer;

/**
 * TaskRunnable4's case 28, carried here while TaskRunnable4 stays out of the build (its other cases
 * reach into the ads, the wallpaper engine and the theme store): when a home screen preview is
 * destroyed, its preview context is destroyed too. Point PreviewSurfaceRenderer back at
 * {@code new TaskRunnable4(28, previewContext)} once TaskRunnable4 compiles.
 */
public final class PreviewDestroyRunnable implements Runnable {
    public final Object payload;

    public PreviewDestroyRunnable(final Object taskPayload) {
        this.payload = taskPayload;
    }

    @Override
    public void run() {
        LauncherPreviewRenderer.PreviewContext previewContext = (LauncherPreviewRenderer.PreviewContext) payload;
        previewContext.onDestroy();
    }
}
