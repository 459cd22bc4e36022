/*
 * Rebuilds SavedState from a parcel, reading the base state first and then the two ints in their
 * written order.
 */
package com.torrovex.launcher.setting.pref;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // The constructor consumes the base state, which leaves the parcel positioned at progress.
        SavedState state = new SavedState(parcel);
        state.progress = parcel.readInt();
        state.max = parcel.readInt();
        return state;
    }

    @Override
    public Object[] newArray(int size) {
        return new SavedState[size];
    }
}
