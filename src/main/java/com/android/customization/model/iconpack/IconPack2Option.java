/*
 * Describes one downloadable icon pack entry by its name, preview and download URLs and a drawable
 * id, and offers it as a selectable option through ColorOptionBinder.
 */
package com.android.customization.model.iconpack;

import android.view.View;

import androidx.annotation.Keep;

import unnamed.ColorOptionBinder;
import unnamed.ColorOptionState;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class IconPack2Option implements ColorOptionBinder {
    public String name;
    public String preview_url;
    public String preview_name;
    public String download_url;
    public int drawableId;

    public IconPack2Option(String name, String preview_url, String download_url, int drawableId) {
        // Calling getClass on each argument throws NullPointerException for a null name,
        // preview_url or download_url before any field is set.
        name.getClass();
        preview_url.getClass();
        download_url.getClass();
        // preview_name is not a constructor argument. It starts empty and can be assigned later
        // through the public field.
        preview_name = "";
        this.name = name;
        this.preview_url = preview_url;
        this.download_url = download_url;
        this.drawableId = drawableId;
    }

    // Default-argument constructor: bit 3 of the mask selects the default drawable id (0).
    public IconPack2Option(String name, String previewUrl, String downloadUrl, int drawableId, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, a mask of 8 with drawableId 5 passes 0, while a mask of 0 keeps 5. Other
        // mask bits and the marker are ignored.
        this(name, previewUrl, downloadUrl, (defaultsMask & 8) != 0 ? 0 : drawableId);
    }

    @Override
    public String getTitle() {
        return name;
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
        // Only rejects a null view with NullPointerException; nothing is bound.
        view.getClass();
    }

    public boolean isPrimeOption() {
        return false;
    }
}
