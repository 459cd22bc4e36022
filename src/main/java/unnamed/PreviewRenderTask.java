/*
 * Main-thread runnable that carries what a launcher preview needs: the renderer, the preview
 * context, the loaded model and the icon cache entries. run dispatches on the case number given at
 * construction. Only case 3 is handled; it passes all four values to
 * PreviewSurfaceRenderer.renderPreview.
 */
package unnamed;

import com.torrovex.launcher.IconCache;
import com.torrovex.launcher.graphics.LauncherPreviewRenderer;
import com.torrovex.launcher.graphics.PreviewSurfaceRenderer;
import com.torrovex.launcher.model.BgDataModel;

import java.util.HashMap;

/** A preview's step run on the main thread; the case number picks which. */
public final class PreviewRenderTask implements Runnable {
    private final PreviewSurfaceRenderer mRenderer;
    private final LauncherPreviewRenderer.PreviewContext mContext;
    private final BgDataModel mModel;
    /**
     * Icon cache entries keyed by string, handed unchanged to renderPreview.
     */
    private final HashMap<String, IconCache.CacheEntry> mCacheEntries;
    private final int mCase;

    public PreviewRenderTask(PreviewSurfaceRenderer renderer, LauncherPreviewRenderer.PreviewContext context,
                             BgDataModel model, HashMap<String, IconCache.CacheEntry> cacheEntries, int caseNumber) {
        mRenderer = renderer;
        mContext = context;
        mModel = model;
        mCacheEntries = cacheEntries;
        mCase = caseNumber;
    }

    @Override
    public void run() {
        // Any other case number throws IllegalArgumentException on the thread that runs the task,
        // so callers must pass 3.
        switch (mCase) {
            case 3:
                // The items loaded for the preview are drawn.
                PreviewSurfaceRenderer.renderPreview(mRenderer, mContext, mModel, mCacheEntries);
                return;
            default:
                throw new IllegalArgumentException("case " + mCase);
        }
    }
}
