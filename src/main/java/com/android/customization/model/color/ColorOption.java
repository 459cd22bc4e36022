/*
 * Holds one colour choice of the picker and turns it into the JSON that applies it. Subclasses
 * supply the source and the preview; the base keeps the title, the packages per category, the
 * style and the index, and serves the tile layout and title to the binder. getJsonPackages merges
 * the category packages with source, style and index. getContentDescription reads out the title
 * with a one-based position, and a prime flag can be set from outside.
 */
package com.android.customization.model.color;

import android.content.Context;

import com.welrovan.oreo.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import unnamed.ColorOptionBinder;
import unnamed.PreviewInfo;
import unnamed.Style;

/**
 * A colour choice of the picker. What it applies is written by {@link #getJsonPackages} and
 * stored by the launcher's customization provider under "color_cfg".
 */
public abstract class ColorOption implements ColorOptionBinder {
    /** Keys of the stored JSON beside the packages: the option's source and style. */
    public static final String KEY_SOURCE = "source";
    public static final String KEY_STYLE = "style";
    /**
     * The option's position, stored zero-based as given; the content description shows it plus
     * one.
     */
    public static final String KEY_INDEX = "index";
    /**
     * Written only when getJsonPackages is asked for it, as the current wall-clock time in
     * milliseconds.
     */
    public static final String KEY_TIMESTAMP = "timestamp";

    /** The swatches of the option's tile (layout color_option), in order. */
    public final int[] mPreviewColorIds = {
            R.id.color_preview_0, R.id.color_preview_1, R.id.color_preview_2, R.id.color_preview_3};
    public final Style style;
    protected final String mTitle;
    protected final Map<String, String> mPackagesByCategory;
    protected final boolean mIsDefault;
    protected final int mIndex;
    /**
     * Kept only in memory: getJsonPackages never writes it.
     */
    private boolean mPrimeTag;

    protected ColorOption(String title, Map<String, String> packagesByCategory, boolean isDefault,
            Style style, int index) {
        mTitle = title;
        mPackagesByCategory = packagesByCategory;
        mIsDefault = isDefault;
        this.style = style;
        mIndex = index;
    }

    /** Where the colours come from, such as "custom". */
    public abstract String getSource();

    public abstract PreviewInfo getPreviewInfo();

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.color_option;
    }

    public boolean isPrimeOption() {
        return mPrimeTag;
    }

    public void setPrimeTag(boolean primeTag) {
        mPrimeTag = primeTag;
    }

    /** The packages, source, style and index; with a timestamp when it is to be applied anew. */
    public JSONObject getJsonPackages(boolean insertTimestamp) throws JSONException {
        JSONObject json = new JSONObject();
        // Category packages go in first, so a category whose key equals source, style or index is
        // overwritten by the values put below.
        for (Map.Entry<String, String> entry : mPackagesByCategory.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        json.put(KEY_SOURCE, getSource());
        json.put(KEY_STYLE, style.toString());
        json.put(KEY_INDEX, mIndex);
        if (insertTimestamp) {
            json.put(KEY_TIMESTAMP, System.currentTimeMillis());
        }
        return json;
    }

    public CharSequence getContentDescription(Context context) {
        // Index 0 is read out as position 1.
        return context.getString(R.string.color_option_content_description, mTitle, mIndex + 1);
    }
}
