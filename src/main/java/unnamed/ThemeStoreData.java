package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

/** Tells the store's pages that a new theme list (the theme config) has been stored. */
public final class ThemeStoreData {
    public static final MutableLiveData<Unit> themeList = new MutableLiveData<>();

    private ThemeStoreData() {
    }
}
