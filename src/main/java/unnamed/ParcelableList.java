/*
 * Parcelable carrying an int and a list, with CREATOR to rebuild it. writeToParcel must keep the
 * value returned by the opening header call and pass it to the closing call after both fields are
 * written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableList extends x1 {
    public static final Parcelable.Creator<ParcelableList> CREATOR = new c4(17);
    public List items;
    public final int value;

    public ParcelableList(int i, List list) {
        this.value = i;
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // field 1: the int value, field 2: the list
        int headerStart = mk2.n0(parcel, 20293);
        mk2.m0(parcel, 1, 4);
        parcel.writeInt(this.value);
        mk2.l0(parcel, 2, this.items);
        mk2.o0(parcel, headerStart);
    }
}
