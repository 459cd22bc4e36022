/* Part of the IronSource stand-in (the SDK is not served): an SDK-internal init listener; nothing calls it here. */
package com.unity3d.mediation;

/**
 * Declares no callbacks here, unlike the SDK's listener, which declares success and failure
 * callbacks.
 */
public interface LevelPlayInitListener {
}
