/* Part of the IronSource stand-in (the SDK is not served): an SDK-internal ad error; no ad loads here, so none is made. */
package com.unity3d.mediation;

/**
 * Carries no error code or message here, unlike the SDK's ad error.
 */
public final class LevelPlayAdError {
}
