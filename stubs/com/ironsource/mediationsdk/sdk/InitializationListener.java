/*
 * Stand-in for IronSource's mediation SDK (an ad service, not served here): the listener that the
 * SDK tells when it has started. The stand-in SDK starts nothing.
 */
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
