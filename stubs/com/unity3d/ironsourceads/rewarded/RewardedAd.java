/* Part of the IronSource stand-in (the SDK is not served): an SDK-internal rewarded ad; no ad loads here, so none is made. */
package com.unity3d.ironsourceads.rewarded;

/**
 * Has no load or show methods here, unlike the SDK's rewarded ad.
 */
public final class RewardedAd {
}
