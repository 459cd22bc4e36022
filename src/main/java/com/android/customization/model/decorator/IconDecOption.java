/*
 * Holds one icon decoration choice: a title, a scale, an x/y offset, a position index and an
 * IconMarkBean, plus legacy integer ids. It is offered as a selectable option through
 * ColorOptionBinder, whose methods here return fixed values. It also travels as a Parcelable, and
 * the parcel constructor reads fields back in exactly the order writeToParcel writes them. toJson
 * gives a Gson text form of the same object.
 */
package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;

import unnamed.ColorOptionBinder;
import unnamed.ColorOptionState;
import unnamed.OptionCreator;
import com.google.gson.Gson;

@Keep
public class IconDecOption implements ColorOptionBinder, Parcelable {
    public static final Creator<IconDecOption> CREATOR = new OptionCreator(7);

    @Deprecated
    public int[] decIds;
    public String decTitle;
    public float decScale = 1.0F;
    public float offsetX = 0.0F;
    public float offsetY = 0.0F;
    public int index = -1;
    public IconMarkBean iconMarkBean;

    /**
     * Not written to the parcel and not copied by the copy constructor, so it is false on any
     * object rebuilt either way. Gson does include it in toJson, because Gson serializes private
     * instance fields.
     */
    private boolean primeTag;

    /**
     * The read order must match writeToParcel exactly: title, decIds, scale, offsetX, offsetY, the
     * bean, then index.
     */
    public IconDecOption(Parcel parcel) {
        decTitle = parcel.readString();
        decIds = parcel.createIntArray();
        decScale = parcel.readFloat();
        offsetX = parcel.readFloat();
        offsetY = parcel.readFloat();
        iconMarkBean = parcel.readParcelable(IconMarkBean.class.getClassLoader());
        index = parcel.readInt();
    }

    public IconDecOption(String decTitle, int[] decIds) {
        this.decTitle = decTitle;
        this.decIds = decIds;
        iconMarkBean = new IconMarkBean();
    }

    public IconDecOption(String decTitle, IconMarkBean iconMarkBean) {
        this.decTitle = decTitle;
        this.iconMarkBean = iconMarkBean;
    }

    public IconDecOption() {
    }

    /**
     * Copies the title, scale, offsets and index, but shares the same IconMarkBean instance rather
     * than cloning it, so a change to that bean shows through both objects. decIds is left null.
     */
    public IconDecOption(IconDecOption iconDecOption) {
        decTitle = iconDecOption.decTitle;
        decScale = iconDecOption.decScale;
        offsetX = iconDecOption.offsetX;
        offsetY = iconDecOption.offsetY;
        index = iconDecOption.index;
        iconMarkBean = iconDecOption.iconMarkBean;
    }

    @Override
    public String getTitle() {
        return decTitle;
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
        return primeTag;
    }

    public void setPrimeTag(boolean isPrimeTag) {
        this.primeTag = isPrimeTag;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Equality uses only the title, the index and the IconMarkBean. Scale, offsets and decIds are
     * ignored, so two options that differ only in offsetX compare equal.
     */
    public boolean equals(Object obj) {
        if (obj instanceof IconDecOption) {
            IconDecOption iconDecOption = (IconDecOption) obj;
            return TextUtils.equals(decTitle, iconDecOption.decTitle) && index == iconDecOption.index && iconMarkBean.equals(iconDecOption.iconMarkBean);
        }
        return false;
    }

    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(decTitle);
        dest.writeIntArray(decIds);
        dest.writeFloat(decScale);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
        dest.writeParcelable(iconMarkBean, 0);
        dest.writeInt(index);
    }
}
