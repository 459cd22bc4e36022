/*
 * Rebuilds ShadowConfig objects from a Parcel through their Parcel constructor and makes arrays of
 * them, as Parcelable.Creator requires.
 */
package com.android.customization.model.shadow;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of one shadow layer's settings. */
final class ShadowConfigCreator implements Parcelable.Creator<IconShadowOption.ShadowConfig> {
    @Override
    public IconShadowOption.ShadowConfig createFromParcel(Parcel parcel) {
        return new IconShadowOption.ShadowConfig(parcel);
    }

    @Override
    public IconShadowOption.ShadowConfig[] newArray(int size) {
        return new IconShadowOption.ShadowConfig[size];
    }
}
