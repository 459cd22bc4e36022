/*
 * Initialization listener for the ironSource SDK that ignores the completion callback.
 */
package unnamed;

import com.ironsource.mediationsdk.sdk.InitializationListener;

public final class IronSourceInitListener implements InitializationListener {

	@Override
	public final void onInitializationComplete() {
	}
}
