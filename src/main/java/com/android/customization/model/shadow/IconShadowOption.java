/*
 * Groups five shadow settings for an icon: logo inner, logo outer, background inner, background
 * outer and logo long shadow. Each one is a ShadowConfig tagged with the matching type constant.
 * The outer option is offered through ColorOptionBinder with an empty title and fixed answers.
 * Both it and the nested ShadowConfig are Parcelables, and the outer parcel nests the five configs
 * in a fixed order.
 */
package com.android.customization.model.shadow;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Keep;

import unnamed.ColorOptionBinder;
import unnamed.ColorOptionState;
import unnamed.OptionCreator;

@Keep
public class IconShadowOption implements ColorOptionBinder, Parcelable {
    public static final Creator<IconShadowOption> CREATOR = new OptionCreator(9);

    public static final int LOGO_IN_SHADOW = 1;
    public static final int LOGO_OUT_SHADOW = 2;
    public static final int BG_IN_SHADOW = 3;
    public static final int BG_OUT_SHADOW = 4;
    public static final int LOGO_LONG_SHADOW = 5;

    /**
     * Each initializer passes the type constant declared above, 1 through 5. Initializers run
     * before either constructor body, so the parcel constructor first builds defaults and then
     * replaces them.
     */
    public ShadowConfig logoInShadow = new ShadowConfig(1);
    public ShadowConfig logoOutShadow = new ShadowConfig(2);
    public ShadowConfig bgInShadow = new ShadowConfig(3);
    public ShadowConfig bgOutShadow = new ShadowConfig(4);
    public ShadowConfig logoLongShadow = new ShadowConfig(5);

    /**
     * Only the long shadow gets non-default geometry here. The other four keep radius 20, offsets
     * 0, a black color and enable false.
     */
    public IconShadowOption() {
        logoLongShadow.radius = 100;
        logoLongShadow.offsetX = 45;
        logoLongShadow.offsetY = 255;
    }

    /**
     * The five configs must be read in the order writeToParcel writes them. The long-shadow values
     * set by the no-argument constructor are not applied here, since these values come from the
     * parcel.
     */
    public IconShadowOption(Parcel parcel) {
        logoInShadow = parcel.readParcelable(ShadowConfig.class.getClassLoader());
        logoOutShadow = parcel.readParcelable(ShadowConfig.class.getClassLoader());
        bgInShadow = parcel.readParcelable(ShadowConfig.class.getClassLoader());
        bgOutShadow = parcel.readParcelable(ShadowConfig.class.getClassLoader());
        logoLongShadow = parcel.readParcelable(ShadowConfig.class.getClassLoader());
    }

    @Override
    public String getTitle() {
        return "";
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
        dest.writeParcelable(logoInShadow, i);
        dest.writeParcelable(logoOutShadow, i);
        dest.writeParcelable(bgInShadow, i);
        dest.writeParcelable(bgOutShadow, i);
        dest.writeParcelable(logoLongShadow, i);
    }

    @Keep
    public static class ShadowConfig implements Parcelable {
        public static final Creator<ShadowConfig> CREATOR = new ShadowConfigCreator();

        public boolean enable;
        public int type = 1;
        public int offsetX = 0;
        public int offsetY = 0;
        public int radius = 20;
        public int color = Color.BLACK;

        /**
         * The read order mirrors writeToParcel: type, offsetX, offsetY, radius, color, then the
         * enable byte.
         */
        public ShadowConfig(Parcel parcel) {
            type = parcel.readInt();
            offsetX = parcel.readInt();
            offsetY = parcel.readInt();
            radius = parcel.readInt();
            color = parcel.readInt();
            // enable travels as a byte. writeToParcel writes 1 or 0, and any nonzero byte reads
            // back as true.
            enable = parcel.readByte() != 0;
        }

        /**
         * Sets only the type. enable starts false, radius 20, offsets 0 and color black.
         */
        public ShadowConfig(int type) {
            this.type = type;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int i) {
            dest.writeInt(type);
            dest.writeInt(offsetX);
            dest.writeInt(offsetY);
            dest.writeInt(radius);
            dest.writeInt(color);
            dest.writeByte(enable ? (byte) 1 : (byte) 0);
        }
    }
}
