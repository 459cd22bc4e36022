/* Part of the IronSource stand-in (the SDK is not served): an SDK-internal test-suite screen; never started here. */
package com.ironsource.mediationsdk.testSuite;

public final class TestSuiteActivity {
}
