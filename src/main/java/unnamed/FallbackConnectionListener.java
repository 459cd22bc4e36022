/*
 * Handles the outcome of a remote service connection: success reports Event.SUCCESS through the
 * client's zzc, while failure calls zzf(16) when local fallback is enabled and zzg holds, or else
 * reports the result and forwards it to onConnectionFailed.
 */
package unnamed;

import android.os.Bundle;

public final class FallbackConnectionListener extends ConnectionTask {
    public final RemoteServiceClient client;

    public FallbackConnectionListener(RemoteServiceClient listener, int statusCode, Bundle bundle) {
        super(listener, statusCode, bundle);
        this.client = listener;
    }

    @Override
    public final void handleFailure(Event connectionResult) {
        RemoteServiceClient listener = this.client;
        // On the fallback path the failure is neither reported nor forwarded.
        if (listener.enableLocalFallback() && listener.zzg()) {
            listener.zzf(16);
        } else {
            this.client.zzc.reportResult(connectionResult);
            this.client.onConnectionFailed(connectionResult);
        }
    }

    @Override
    public final boolean handleSuccess() {
        this.client.zzc.reportResult(Event.SUCCESS);
        return true;
    }
}
