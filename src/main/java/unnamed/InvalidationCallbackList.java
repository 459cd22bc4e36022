/*
 * Keeps Room's multi-instance invalidation callbacks. When a callback's process dies, it removes
 * that client's entry from the service's client-name collection, using the registration cookie as
 * the key.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        super();
        this.service = multiInstanceInvalidationService;
    }

    @Override
    public final void onCallbackDied(IInterface callback, Object cookie) {
        ((androidx.room.IMultiInstanceInvalidationCallback) callback).getClass();
        // A null cookie throws NullPointerException here, before anything is removed.
        cookie.getClass();
        // The cookie must be the Integer client id registered with the callback, since it is cast
        // and used as the key.
        this.service.getClientNames$room_runtime_release().remove((Integer) cookie);
    }
}
