/*
 * Sets up the test application that every Robolectric test here runs under. On creation it marks
 * the welcome run as done. After each test it stops the launcher's loader, drains the shared
 * worker looper and resets the billing client's test products and purchase. Because of this,
 * launcher state from one test does not reach the next.
 */
package com.torrovex.launcher;

import com.android.billingclient.api.BillingClient;
import com.torrovex.launcher.setting.LauncherPrefs;

import java.lang.reflect.Method;

import org.robolectric.Shadows;
import org.robolectric.TestLifecycleApplication;

/**
 * Robolectric's application for the tests and the start runner (it takes Test + the manifest's application
 * class): the welcome run counts as done, so a started launcher shows its home screen and not the first run's
 * terms. QuickSettingActivityTest sets the flag back to start a first run.
 */
public class TestLauncherApplication extends LauncherApplication implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        LauncherPrefs.putBoolean(this, "pref_first_run_welcome", false);
    }

    /**
     * Required by the lifecycle interface. Nothing needs to happen before a test method.
     */
    @Override
    public void beforeTest(Method method) {
    }

    /**
     * Required by the lifecycle interface as well. The test object needs no preparation.
     */
    @Override
    public void prepareTest(Object test) {
    }

    /**
     * A load still running on the shared loader thread when a test ends binds nothing into the next test, and
     * the thread's queued work (an app installed, rows written) ends within the test that posted it, not after
     * its environment is torn down, where a throw would kill the thread for the next tests. The billing stand-in
     * forgets the products and the purchase that a test set.
     */
    @Override
    public void afterTest(Method method) {
        LauncherAppState.getInstance(this).getModel().stopLoader();
        // This runs after stopLoader, so any work still queued on the worker runs here, on this
        // test's thread, and finds the load already stopped.
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        BillingClient.setTestProducts(null);
        BillingClient.setTestPurchase(null, null);
    }
}
