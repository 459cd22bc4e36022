/*
 * Hands the error reported when the ad inspector closes straight to the static method v51.a, doing
 * nothing else.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;
import com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener;

public final class AdInspectorClosedHandler implements OnAdInspectorClosedListener {
  @Override
  public final void onAdInspectorClosed(AdInspectorError error) {
    dramerex.v51.a(error);
  }
}
