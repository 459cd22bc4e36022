/*
 * Saves the suspended state of a wallpaper-loading call so that it can resume later.
 */
package unnamed;

import com.welrovan.theme.store.WallpaperLatestView;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for WallpaperLatestView.loadWallpapers.
 */
public final class LoadLatestContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final WallpaperLatestView view;

    public LoadLatestContinuation(final WallpaperLatestView view, final ContinuationImpl continuation) {
        super(continuation);
        this.view = view;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label before re-entering loadWallpapers with this object lets
        // the callee tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object obj = WallpaperLatestView.loadWallpapers(this.view, this);
        return obj;
    }
}
