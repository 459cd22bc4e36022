/*
 * Holds one icon-shape choice made of a display title, a drawable resource id and a shape key
 * string, and sends it through a Parcel. The Parcel path carries only those three values, in the
 * order title, drawableId, shapeString. The stroke and auto-fit fields go back to their defaults
 * on the receiving side. The binder methods are empty or return fixed values, and isPrimeOption
 * depends only on the shape key.
 */
package com.android.customization.model.shape;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;

import unnamed.ColorOptionBinder;
import unnamed.ColorOptionState;
import unnamed.ShapeParcelCreator;

@Keep
public class IconShapeOption implements ColorOptionBinder, Parcelable {
    public static final Creator<IconShapeOption> CREATOR = new ShapeParcelCreator(9);
    public int drawableId;
    public boolean strokeShape;
    public boolean autoFitColor;
    public int strokeColor;
    public String shapeString;
    public String title;

    public IconShapeOption(String title, int drawableId, String shapeString) {
        this.strokeShape = false;
        this.autoFitColor = false;
        this.strokeColor = -1;
        this.title = title;
        this.drawableId = drawableId;
        this.shapeString = shapeString;
    }

    public String getTitle() {
        return this.title;
    }

    public void bindThumbnailTile(View view) {
    }

    public int getLayoutResId() {
        return 0;
    }

    /**
     * Reads in the same order writeToParcel writes. Swapping any two reads would move values into
     * the wrong string and int slots.
     */
    public IconShapeOption(Parcel parcel) {
        this.drawableId = 0;
        this.strokeShape = false;
        this.autoFitColor = false;
        this.strokeColor = -1;
        this.title = parcel.readString();
        this.drawableId = parcel.readInt();
        this.shapeString = parcel.readString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeInt(this.drawableId);
        parcel.writeString(this.shapeString);
    }

    public int describeContents() {
        return 0;
    }

    public boolean isPrimeOption() {
        // A null key also counts as prime, because TextUtils.equals(null, "squircle") is false.
        return !TextUtils.equals(this.shapeString, "squircle");
    }

    public boolean isActive(ColorOptionState colorOptionState) {
        return true;
    }
}
