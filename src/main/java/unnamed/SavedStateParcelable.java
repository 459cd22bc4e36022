/*
 * Carries a Bundle of extra view state through parcels on top of AbsSavedState's superclass state,
 * with CREATOR rebuilding it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;

public final class SavedStateParcelable extends AbsSavedState {
    public static final Parcelable.Creator<SavedStateParcelable> CREATOR = new ParcelCreator2(2);
    public Bundle state;

    /**
     * Reads in the same order that writeToParcel writes: superclass state first, then the bundle.
     */
    public SavedStateParcelable(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readBundle(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeBundle(this.state);
    }

    /**
     * state stays null until the caller assigns it.
     */
    public SavedStateParcelable(Parcelable parcelable) {
        super(parcelable);
    }
}
