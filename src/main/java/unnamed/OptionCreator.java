package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;

/**
 * One creator for the icon mark options; the type picks the class: 6 icon back, 7 decorator,
 * 8 mask.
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
            default:
                return new IconMaskOption(parcel);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (type) {
            case 6:
                return new IconBackOption[size];
            case 7:
                return new IconDecOption[size];
            default:
                return new IconMaskOption[size];
        }
    }
}
