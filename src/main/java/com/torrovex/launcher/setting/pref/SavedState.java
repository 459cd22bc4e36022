/*
 * Saved instance state carrying a seek value and its maximum, written after the base state.
 */
package com.torrovex.launcher.setting.pref;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

final class SavedState extends Preference.BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    int max;
    int progress;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here, progress then max, must match the read order in SavedStateCreator.
        dest.writeInt(progress);
        dest.writeInt(max);
    }

    public SavedState(Parcel source) {
        super(source);
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }

}
