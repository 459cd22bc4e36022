package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * An ad manager that makes no controller and ignores every lifecycle call.
 */
public final class NoOpController extends AdManager2 {
    @Override
    public final BaseAd createController(Activity activity) {
        return null;
    }

    @Override
    public final void onAttachContext(Context context) {
    }

    @Override
    public final void onDetachContext(Context context) {
    }

    @Override
    public final void releaseController(BaseAd singleAdController, Activity activity, ViewGroup viewGroup) {
    }
}
