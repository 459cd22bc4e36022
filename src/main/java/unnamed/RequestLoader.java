/*
 * Declares five ways to start a fetch, from a spec, an AdRequest, a BaseRequest or a boolean, each
 * returning an untyped result.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

public interface RequestLoader {
    Object fetchFromSpec(dramerex.dr2 request);
    Object fetchAd(AdRequest adRequest);
    Object fetchBaseRequest(BaseRequest request);
    Object fetchIfAllowed(boolean var);
    Object fetchCached(boolean var);
}
