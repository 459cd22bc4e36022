package unnamed;

import com.android.customization.model.color.ColorCustomizationController;

import java.util.function.Supplier;

/**
 * Supplies 1 when the first stored color source is "preset" (an empty store counts as
 * "home_wallpaper"), and 0 otherwise. Loads the sources first if none are stored yet.
 */
public final class HomeWallpaperPresetSupplier implements Supplier<Integer> {
    public final ColorCustomizationController mController;

    public HomeWallpaperPresetSupplier(ColorCustomizationController controller) {
        mController = controller;
    }

    @Override
    public final Integer get() {
        ColorSourceStore store = mController.colorSourceStore;
        // Entries are loaded only when the list is empty, so a stored list is never reloaded here.
        if (ListChecks.isEmpty(store.entries)) {
            store.setEntries(store.loadEntries());
        }
        // An empty store after loading falls back to "home_wallpaper", which yields 0.
        return "preset".equals(store.entries.size() > 0 ? ((ColorSourceEntry) store.entries.get(0)).source : "home_wallpaper") ? 1 : 0;
    }
}
