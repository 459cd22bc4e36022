/*
 * Subclasses supply the calls; this base only keeps the three constructor values and satisfies
 * IInterface by returning the stored binder from asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** A proxy to a remote binder: the binder, its interface descriptor and a transaction code (RemoteBinderHandle). Not in the first commit. */
public abstract class BinderProxyBase implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    public final int code;

    public BinderProxyBase(IBinder binder, String descriptor, int code) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
