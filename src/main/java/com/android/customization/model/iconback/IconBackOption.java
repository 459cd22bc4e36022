/*
 * Holds one icon background choice: a title, a scale, an x/y offset, a mask scale, a position
 * index and an IconMarkBean. It is offered as a selectable option through ColorOptionBinder, which
 * here returns fixed values. It is passed between components as a Parcelable, and the parcel
 * constructor reads values back in the order writeToParcel writes them.
 */
package com.android.customization.model.iconback;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;

import com.android.customization.model.decorator.IconMarkBean;

import unnamed.ColorOptionBinder;
import unnamed.ColorOptionState;
import unnamed.OptionCreator;

@Keep
public class IconBackOption implements ColorOptionBinder, Parcelable {
    public static final Creator<IconBackOption> CREATOR = new OptionCreator(6);

    @Deprecated
    public int iconMaskId;
    public String backTitle;
    public float scale = 1.0F;
    public float offsetX = 0.0F;
    public float offsetY = 0.0F;
    public float maskScale = 1.0F;
    @Deprecated
    public int[] backIds;
    public int index = -1;
    public IconMarkBean iconMarkBean;

    private boolean primeTag;

    /**
     * Reads the title, four floats, the bean and the index in the same order writeToParcel writes
     * them. The deprecated iconMaskId and backIds are not in the parcel, so they come back as 0
     * and null.
     */
    public IconBackOption(Parcel parcel) {
        backTitle = parcel.readString();
        scale = parcel.readFloat();
        offsetX = parcel.readFloat();
        offsetY = parcel.readFloat();
        maskScale = parcel.readFloat();
        iconMarkBean = parcel.readParcelable(IconMarkBean.class.getClassLoader());
        index = parcel.readInt();
    }

    public IconBackOption(String backTitle, IconMarkBean iconMarkBean) {
        this.backTitle = backTitle;
        this.iconMarkBean = iconMarkBean;
    }

    /**
     * Unlike the two-argument constructor, this one never leaves iconMarkBean null, because it
     * creates a fresh bean.
     */
    public IconBackOption(String backTitle) {
        this.backTitle = backTitle;
        iconMarkBean = new IconMarkBean();
    }

    /**
     * Shares the source's IconMarkBean instance instead of copying it. primeTag and the deprecated
     * fields keep their defaults.
     */
    public IconBackOption(IconBackOption iconBackOption) {
        backTitle = iconBackOption.backTitle;
        iconMarkBean = iconBackOption.iconMarkBean;
        scale = iconBackOption.scale;
        offsetX = iconBackOption.offsetX;
        offsetY = iconBackOption.offsetY;
        maskScale = iconBackOption.maskScale;
        index = iconBackOption.index;
    }

    @Override
    public String getTitle() {
        return backTitle;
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

    public void setPrimeTag(boolean primeTag) {
        this.primeTag = primeTag;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Compares the title, the IconMarkBean and the index only; scale, offsets and maskScale take
     * no part.
     */
    public boolean equals(Object obj) {
        if (obj instanceof IconBackOption) {
            IconBackOption item = (IconBackOption) obj;
            return TextUtils.equals(backTitle, item.backTitle) && iconMarkBean.equals(item.iconMarkBean) && index == item.index;
        }
        return false;
    }

    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(backTitle);
        dest.writeFloat(scale);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
        dest.writeFloat(maskScale);
        dest.writeParcelable(iconMarkBean, 0);
        dest.writeInt(index);
    }
}
