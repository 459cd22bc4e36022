/*
 * Parcelable request holding a version, an optional account-accessor binder, an Event and two
 * flags. equals compares the events first. It then turns each binder into an accessor interface
 * and compares those. writeToParcel writes the five values as numbered fields 1 to 5 inside one
 * object header, and leaves field 2 out when there is no binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AccountResolutionRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountResolutionRequest> CREATOR = new ParcelCreator(23);
    public final IBinder accountAccessorBinder;
    public final boolean clientSideOnly;
    public final boolean forceSaveDefault;
    public final Event parcelableExtra;
    public final int version;

    /**
     * Arguments map in order to version, accessor binder, event, forceSaveDefault and
     * clientSideOnly.
     */
    public AccountResolutionRequest(int i, IBinder iBinder, Event event, boolean z, boolean z2) {
        this.version = i;
        this.accountAccessorBinder = iBinder;
        this.parcelableExtra = event;
        this.forceSaveDefault = z;
        this.clientSideOnly = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountResolutionRequest)) {
            return false;
        }
        AccountResolutionRequest other = (AccountResolutionRequest) obj;
        // Only the event and the accessor take part in equality; version and both flags are
        // ignored.
        if (!this.parcelableExtra.equals(other.parcelableExtra)) {
            return false;
        }
        AccountAccessor otherAccessor = null;
        IBinder binder = this.accountAccessorBinder;
        AccountAccessor accessor;
        if (binder == null) {
            accessor = null;
        } else {
            int stubVersion = AccountAccessorStub.interfaceVersion;
            // A binder from this process returns its own implementation from queryLocalInterface;
            // otherwise it is wrapped in a proxy. The comparison therefore sees the local object
            // where one exists.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            accessor = local instanceof AccountAccessor ? (AccountAccessor) local
                    : new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
        }
        IBinder otherBinder = other.accountAccessorBinder;
        if (otherBinder != null) {
            int stubVersion = AccountAccessorStub.interfaceVersion;
            IInterface local = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            otherAccessor = local instanceof AccountAccessor ? (AccountAccessor) local
                    : new AccountAccessorProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
        }
        // Two null binders give two null accessors, which objectsEqual is handed to compare.
        return SemanticsErrors.objectsEqual(accessor, otherAccessor);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is passed back to finishObjectHeader at the end, so that pair
        // must bracket every field write.
        int versionToBuild = ReceiverCompat.beginObjectHeader(parcel, 20293);
        // Each scalar field is preceded by a header with its field number and byte size; the int
        // takes 4 bytes.
        ReceiverCompat.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        IBinder iBinder = this.accountAccessorBinder;
        // With no binder, field 2 is not written at all, so a reader finds it absent rather than
        // null.
        if (iBinder != null) {
            int versionToBuild2 = ReceiverCompat.beginObjectHeader(parcel, 2);
            parcel.writeStrongBinder(iBinder);
            ReceiverCompat.finishObjectHeader(parcel, versionToBuild2);
        }
        ReceiverCompat.writeParcelable(parcel, 3, this.parcelableExtra, i);
        ReceiverCompat.writeHeader(parcel, 4, 4);
        // Booleans travel as the ints 1 and 0.
        parcel.writeInt(this.forceSaveDefault ? 1 : 0);
        ReceiverCompat.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.clientSideOnly ? 1 : 0);
        ReceiverCompat.finishObjectHeader(parcel, versionToBuild);
    }
}
