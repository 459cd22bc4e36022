/*
 * Carries the stroke settings for icons: whether a stroke shape is drawn, its color, two auto-fit
 * flags and a stroke type. The values make a round trip through a Parcel as six ints in a fixed
 * order. Each boolean is written as 1 or 0, and any non-zero value reads back as true. The display
 * methods return fixed empty values, and isActive always answers true.
 */
package com.android.customization.model.stroke;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Keep;

import unnamed.ColorOptionBinder;
import unnamed.ColorOptionState;
import unnamed.OptionCreator;

@Keep
public class IconStrokeOption implements ColorOptionBinder, Parcelable {
    /**
     * These are the known values for strokeType. Its default of -1 matches neither constant.
     */
    public static final int STROKE_TYPE_NO_MONO_AUTO_FIT_COLOR_OPTION = 2;
    public static final int STROKE_TYPE_NO_MONO_AUTO_FIT_SOURCE_COLOR = 1;
    public static final Creator<IconStrokeOption> CREATOR = new OptionCreator(10);
    public boolean autoFitColor = false;
    public boolean autoFitColorOption = false;
    public boolean autoFitSourceColor = false;
    public int strokeColor = -1;
    public boolean strokeShape = false;
    public int strokeType = -1;

    public int getLayoutResId() {
        return 0;
    }

    public String getTitle() {
        return "";
    }

    public boolean isPrimeOption() {
        return false;
    }

    public void bindThumbnailTile(View view) {
    }

    public int describeContents() {
        return 0;
    }

    public IconStrokeOption() {
    }

    /**
     * Must read in the same order writeToParcel writes: strokeShape, autoFitColor, strokeColor,
     * autoFitColorOption, autoFitSourceColor, strokeType.
     */
    public IconStrokeOption(Parcel parcel) {
        this.strokeShape = parcel.readInt() != 0;
        this.autoFitColor = parcel.readInt() != 0;
        this.strokeColor = parcel.readInt();
        this.autoFitColorOption = parcel.readInt() != 0;
        this.autoFitSourceColor = parcel.readInt() != 0;
        this.strokeType = parcel.readInt();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.strokeShape ? 1 : 0);
        parcel.writeInt(this.autoFitColor ? 1 : 0);
        parcel.writeInt(this.strokeColor);
        parcel.writeInt(this.autoFitColorOption ? 1 : 0);
        parcel.writeInt(this.autoFitSourceColor ? 1 : 0);
        parcel.writeInt(this.strokeType);
    }

    public boolean isActive(ColorOptionState colorOptionState) {
        return true;
    }
}
