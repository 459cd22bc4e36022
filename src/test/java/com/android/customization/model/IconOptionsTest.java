/*
 * Writes each option to a Parcel, reads it back through its CREATOR, then compares fields and
 * equals. The JSON test reads a server-style object with Gson and round-trips an IconDecOption
 * through toJson.
 */
package com.android.customization.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.shape.IconShapeOption;
import com.android.wallpaper.util.IconColorOptionBeanLite;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The icon options travel through parcels (saved picker state) and JSON (the server's lists). */
@RunWith(RobolectricTestRunner.class)
public class IconOptionsTest {

    private static <T> T roundTrip(Parcelable option, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        option.writeToParcel(parcel, 0);
        // Without rewinding to 0, the creator would start reading at the end of the written data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void parcelledOptionsKeepTheirChoiceButNotThePrimeTag() {
        IconMarkBean mark = new IconMarkBean();
        mark.data = new String[]{"dec_a", "dec_b"};
        IconDecOption dec = new IconDecOption("stars", mark);
        dec.index = 1;
        dec.offsetX = 0.25f;
        dec.setPrimeTag(true);
        IconDecOption decCopy = roundTrip(dec, IconDecOption.CREATOR);
        assertEquals(dec, decCopy);
        assertEquals(0.25f, decCopy.offsetX, 0f);
        // The prime tag set above does not survive the parcel, so the copy reports false.
        assertFalse(decCopy.isPrimeOption());

        IconBackOption back = new IconBackOption("round");
        back.maskScale = 0.8f;
        IconBackOption backCopy = roundTrip(back, IconBackOption.CREATOR);
        assertEquals(back, backCopy);
        assertEquals(0.8f, backCopy.maskScale, 0f);
        backCopy.index = 2;
        // Changing only index breaks equality, so equals covers index.
        assertNotEquals(back, backCopy);

        IconShapeOption shape = new IconShapeOption("Circle", 7, "circle");
        IconShapeOption shapeCopy = roundTrip(shape, IconShapeOption.CREATOR);
        assertEquals("circle", shapeCopy.shapeString);
        // Unlike the decorator copy, this copy reports prime although the test set no tag.
        assertTrue(shapeCopy.isPrimeOption());

        IconShadowOption shadow = new IconShadowOption();
        shadow.bgOutShadow.enable = true;
        IconShadowOption shadowCopy = roundTrip(shadow, IconShadowOption.CREATOR);
        assertTrue(shadowCopy.bgOutShadow.enable);
        // offsetY is not set in the test; the copy must still hold 255.
        assertEquals(255, shadowCopy.logoLongShadow.offsetY);
        assertEquals(IconShadowOption.BG_OUT_SHADOW, shadowCopy.bgOutShadow.type);
    }

    @Test
    public void jsonNamesAndTheirAlternatesAreRead() {
        IconColorOptionBeanLite bean = new Gson().fromJson(
                "{\"id\":\"12\",\"iconpack_name\":\"pastel\",\"icon_shape\":\"squircle\"}",
                IconColorOptionBeanLite.class);
        assertEquals("12", bean.getId());
        assertEquals("pastel", bean.getIconpack_name());
        assertEquals("squircle", bean.getIcon_shape());
        IconDecOption dec = new IconDecOption("stars", new IconMarkBean());
        // toJson and Gson's reading must agree, here for an option with an empty mark.
        assertEquals(dec, new Gson().fromJson(dec.toJson(), IconDecOption.class));
    }
}
