/*
 * Binder proxy that only forwards the binder, descriptor and code to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderHandle extends BinderProxyBase {
    public RemoteBinderHandle(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
