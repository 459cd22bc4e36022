/*
 * Parcelable creator that always rebuilds an IconShapeOption from the parcel, whatever value type
 * holds.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.shape.IconShapeOption;

/** Creator of the icon shape options (type 9). */
public final class ShapeParcelCreator implements Parcelable.Creator {
    public final int type;

    public ShapeParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new IconShapeOption(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        // A typed IconShapeOption[] so the result can be cast to that array type.
        return new IconShapeOption[size];
    }
}
