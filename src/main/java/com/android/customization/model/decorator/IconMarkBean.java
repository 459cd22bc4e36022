/*
 * Carries an icon mark's piece names and preview URL, and moves them through a Parcel in a fixed
 * order: data as a string array, then previewUrl. Equality and the hash code use data alone, so
 * two marks with the same pieces but different preview URLs count as equal.
 */
package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.Arrays;

/**
 * The art of a themed icon mark (an icon back or decorator): the names of its pieces and the URL
 * they are previewed from. Read from the "themed_icon" JSON and stored with the options.
 */
@Keep
public class IconMarkBean implements Parcelable {
    public static final Creator<IconMarkBean> CREATOR = new Creator<IconMarkBean>() {
        @Override
        public IconMarkBean createFromParcel(Parcel parcel) {
            return new IconMarkBean(parcel);
        }

        @Override
        public IconMarkBean[] newArray(int size) {
            return new IconMarkBean[size];
        }
    };

    /**
     * Starts empty rather than null, so equals and hashCode on a fresh bean work on an empty
     * array.
     */
    public String[] data = new String[0];
    public String previewUrl;

    public IconMarkBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; changing one order without the
     * other misreads the parcel.
     */
    public IconMarkBean(Parcel parcel) {
        data = parcel.createStringArray();
        previewUrl = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(data);
        dest.writeString(previewUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IconMarkBean && Arrays.equals(data, ((IconMarkBean) obj).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
