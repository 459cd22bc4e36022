/* Part of the IronSource stand-in (the SDK is not served): an SDK-internal banner view; no banner shows here. */
package com.unity3d.mediation.banner;

/**
 * Has no members and is not a view here, unlike the SDK's banner ad view.
 */
public final class LevelPlayBannerAdView {
}
