/*
 * Contract for an ad format: it supplies request settings and an ad unit id, builds w23 views
 * through overloads that take fewer or more context arguments, and receives input events.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

public interface AdFormatProvider {

    dramerex.x7 getAdRequestSettings();

    String getAdUnitId();

    w23 createTrackingView(
            Context context,
            String measurementInfo,
            View adContainer,
            Activity activity);

    w23 createAdView(
            Context context, String measurementInfo, View adContainer, Activity activity);

    w23 createAdView(Context context);

    w23 createAdView();

    void onInputEvent(InputEvent event);
}
