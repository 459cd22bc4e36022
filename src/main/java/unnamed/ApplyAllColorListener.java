/*
 * Records the toggle state on the color model as its apply-all-icons flag, then writes the same
 * value as the boolean_value column of the icon_color_apply_all_icons setting. The write goes
 * through the tile item's content resolver, using a settings provider looked up by the tile item's
 * provider key.
 */
package unnamed;

import android.content.ContentValues;
import android.widget.CompoundButton;

import com.android.customization.model.color.ColorPickerModel;

public final class ApplyAllColorListener implements CompoundButton.OnCheckedChangeListener {
    public final ColorPickerModel colorModel;

    public ApplyAllColorListener(ColorPickerModel colorModel) {
        this.colorModel = colorModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        colorModel.applyAllIcons = isChecked;
        ThemeTileItem themeTileItem = colorModel.tileItem;
        WallpaperDelegate wallpaperDelegate = new WallpaperDelegate(16, this);
        SettingsProvider settingsProvider = (SettingsProvider) ProviderLookup.resolve(themeTileItem.providerKey).provider;
        // A missing provider or authority skips the write, so only the model flag changes.
        if (settingsProvider != null && settingsProvider.authority != null) {
            ContentValues values = new ContentValues();
            values.put("boolean_value", Boolean.valueOf(isChecked));
            // The cache is cleared and the WallpaperDelegate is told of success only when the
            // update reports exactly one row.
            if (themeTileItem.contentResolver.update(settingsProvider.buildUri("icon_color_apply_all_icons"), values, null, null) == 1) {
                themeTileItem.cache.clear();
                wallpaperDelegate.onSuccess();
            }
        }
    }
}
