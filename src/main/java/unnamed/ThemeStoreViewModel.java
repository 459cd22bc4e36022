package unnamed;

import androidx.lifecycle.ViewModel;

/** The theme page's model: its scope runs the theme list fetch (ThemeFetchTask). */
public final class ThemeStoreViewModel extends ViewModel {
}
