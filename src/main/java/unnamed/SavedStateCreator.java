/*
 * A Parcelable creator that builds one of two saved-state types from a parcel, chosen by the kind
 * given at construction. The loader-less createFromParcel passes a null class loader on to the
 * two-argument form. newArray returns an array of the matching type, so both methods agree on the
 * kind. Any kind other than 0 or 2 throws IllegalStateException in both.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads the saved states back from a parcel: kind 0 SavedState, kind 2 SearchViewSavedState. Not in the first commit. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (this.kind) {
            case 0:
                return new SavedState(parcel, loader);
            case 2:
                return new SearchViewSavedState(parcel, loader);
            default:
                throw new IllegalStateException("unknown saved state kind " + this.kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new SavedState[size];
            case 2:
                return new SearchViewSavedState[size];
            default:
                throw new IllegalStateException("unknown saved state kind " + this.kind);
        }
    }
}
