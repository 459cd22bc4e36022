/*
 * A Parcelable creator with a kind switch that knows only kind 2. Any other kind fails at first
 * use, not at construction.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a saved state back from a parcel: kind 2 SavedStateParcelable. Not in the first commit. */
public final class ParcelCreator2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelCreator2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        if (this.kind == 2) {
            return new SavedStateParcelable(parcel, loader);
        }
        throw new IllegalStateException("unknown saved state kind " + this.kind);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The loader-less call passes null as the loader, so both entry points build the same
        // object.
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        if (this.kind == 2) {
            return new SavedStateParcelable[size];
        }
        // newArray fails the same way for any kind but 2.
        throw new IllegalStateException("unknown saved state kind " + this.kind);
    }
}
