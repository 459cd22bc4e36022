/*
 * Serves as the Parcelable creator for five icon option classes. It switches on the type given at
 * construction, both to build one option from a parcel and to make a typed array of the matching
 * class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.stroke.IconStrokeOption;

/**
 * One creator for the icon options; the type picks the class: 6 icon back, 7 decorator, 8 mask,
 * 9 shadow, 10 stroke.
 */
public final class OptionCreator implements Parcelable.Creator {
    public final int type;

    public OptionCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 6:
                return new IconBackOption(parcel);
            case 7:
                return new IconDecOption(parcel);
            case 9:
                return new IconShadowOption(parcel);
            case 10:
                return new IconStrokeOption(parcel);
            // Any type other than 6, 7, 9 or 10, including 8 and unknown values, builds an
            // IconMaskOption, so no type throws here.
            default:
                return new IconMaskOption(parcel);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // This switch mirrors the one above. A change to either must go into both, so that arrays
        // match the objects created.
        switch (type) {
            case 6:
                return new IconBackOption[size];
            case 7:
                return new IconDecOption[size];
            case 9:
                return new IconShadowOption[size];
            case 10:
                return new IconStrokeOption[size];
            default:
                return new IconMaskOption[size];
        }
    }
}
