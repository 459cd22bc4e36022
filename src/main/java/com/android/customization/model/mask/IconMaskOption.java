/*
 * Holds one icon mask choice: a title, a drawable resource id, a mask name, a scale and an x/y
 * offset. It is offered as a selectable option through ColorOptionBinder and passed between
 * components as a Parcelable. The parcel constructor reads fields back in the order writeToParcel
 * writes them.
 */
package com.android.customization.model.mask;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Keep;

import unnamed.ColorOptionBinder;
import unnamed.ColorOptionState;
import unnamed.OptionCreator;

@Keep
public class IconMaskOption implements ColorOptionBinder, Parcelable {
    public static final Creator<IconMaskOption> CREATOR = new OptionCreator(8);

    public float scale = 1.0F;
    public String title;
    public float offsetX = 0.0F;
    public float offsetY = 0.0F;
    public String iconMaskName;
    public int drawableId = 0;

    /**
     * The read order must match writeToParcel exactly: title, drawableId, iconMaskName, then
     * scale, offsetX and offsetY. Swapping two same-typed fields would silently mix up their
     * values.
     */
    public IconMaskOption(Parcel parcel) {
        title = parcel.readString();
        drawableId = parcel.readInt();
        iconMaskName = parcel.readString();
        scale = parcel.readFloat();
        offsetX = parcel.readFloat();
        offsetY = parcel.readFloat();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public boolean isActive(ColorOptionState colorOptionState) {
        return true;
    }

    @Override
    public void bindThumbnailTile(View view) {
    }

    public boolean isPrimeOption() {
        return false;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(title);
        dest.writeInt(drawableId);
        dest.writeString(iconMaskName);
        dest.writeFloat(scale);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
    }

    /**
     * Leaves scale at its initializer value of 1 and both offsets at 0.
     */
    public IconMaskOption(String title, int drawableId, String iconMaskName) {
        this.title = title;
        this.drawableId = drawableId;
        this.iconMaskName = iconMaskName;
    }
}
