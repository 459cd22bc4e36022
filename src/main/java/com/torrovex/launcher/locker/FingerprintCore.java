/*
 * Wraps FingerprintManager. The two checks guard each call against a missing service or a
 * SecurityException. setFingerprintManager starts one authentication session whose callback
 * forwards success and failure to the current listener. onDestroy cancels that session and drops
 * the listener so that late callbacks are ignored, and it must be called when the screen goes away
 * for the session to be cancelled.
 */
package com.torrovex.launcher.locker;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Fingerprint unlock through the platform's FingerprintManager: whether the device has the
 * hardware and an enrolled finger, and a listening session that reports to the listener.
 */
public class FingerprintCore {
    private final FingerprintManager mManager;
    private CancellationSignal mCancel;
    private IFingerprintResultListener mListener;

    /**
     * Both methods have empty defaults, so a listener implements only what it needs; errors and
     * help messages are forwarded to neither.
     */
    public interface IFingerprintResultListener {
        default void onAuthenticateSuccess() {
        }

        default void onAuthenticateFailed() {
        }
    }

    public FingerprintCore(Context context) {
        // May be null on devices without the service, which is why every use checks for null
        // first.
        mManager = context.getSystemService(FingerprintManager.class);
    }

    public boolean isSupport() {
        try {
            return mManager != null && mManager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean isHasEnrolledFingerprints() {
        try {
            return mManager != null && mManager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Starts listening for a finger when one is enrolled; results go to the listener. */
    public void setFingerprintManager(IFingerprintResultListener listener) {
        // The listener is stored even when no session starts, so this call does not tell the
        // caller whether listening began.
        mListener = listener;
        if (!isSupport() || !isHasEnrolledFingerprints()) {
            return;
        }
        mCancel = new CancellationSignal();
        try {
            // With no crypto object and flags 0, a success only says that an enrolled finger
            // matched.
            mManager.authenticate(null, mCancel, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    if (mListener != null) {
                        mListener.onAuthenticateSuccess();
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    if (mListener != null) {
                        mListener.onAuthenticateFailed();
                    }
                }
            }, null);
        } catch (SecurityException e) {
            // A refused start leaves no signal, so onDestroy has nothing to cancel.
            mCancel = null;
        }
    }

    public void onDestroy() {
        if (mCancel != null) {
            mCancel.cancel();
            mCancel = null;
        }
        mListener = null;
    }
}
