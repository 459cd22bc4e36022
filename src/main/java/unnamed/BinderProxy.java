/*
 * Couples a remote IBinder and a string with the base class dramerex.ko and presents it as a
 * RemoteServiceInterface, adding no members.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends dramerex.ko implements RemoteServiceInterface {
    public BinderProxy(IBinder remote, String idiom) {
        super(remote, idiom);
    }
}
