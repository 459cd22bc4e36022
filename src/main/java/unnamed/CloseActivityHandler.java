/*
 * Synchronous handler for GMSG_CLOSE messages: if the ad context holds an overlay, it records
 * CUSTOM as the close reason and finishes the overlay's activity, then completes with Unit.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CloseActivityHandler implements GmsgHandler {
    @Override
    public final dramerex.ru0 getType() {
        return dramerex.ru0.GMSG_CLOSE;
    }

    @Override
    public final boolean isAsync() {
        return false;
    }

    @Override
    public final GmsgHandler self() {
        return this;
    }

    @Override
    public final void setArgument(String str) {
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final Object handle(dramerex.lw0 adContext, Map map, Continuation continuation) {
        AdOverlay overlay = adContext.m;
        if (overlay != null) {
            // Record the close reason and finish the hosting activity
            dramerex.ds0 overlayImpl = (dramerex.ds0) overlay;
            overlayImpl.t = dramerex.nu.CUSTOM;
            Activity activity = overlayImpl.l;
            if (activity != null) {
                activity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
