package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.welrovan.theme.store.data.model.ThemeEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The store's record of themes: the events of the session (downloaded, installed), the installed
 * themes, and the applied theme, which observers can follow.
 */
public final class ThemeManager {
    public static final ThemeManager instance = new ThemeManager();
    public static final ThemeManager logger = instance;
    public static final AppliedTheme appliedTheme = new AppliedTheme();
    public static final List<ThemeInfo> installed = new CopyOnWriteArrayList<>();

    public final List<ThemeEvent> events = new CopyOnWriteArrayList<>();

    private ThemeManager() {
    }

    public void add(ThemeEvent event) {
        events.add(event);
    }

    public void onThemeApplied(ThemeInfo theme) {
        appliedTheme.update(theme);
    }

    public void setAppliedTheme(ThemeInfo theme) {
        appliedTheme.update(theme);
    }

    /** The applied theme, set from any thread. */
    public static final class AppliedTheme extends MutableLiveData<ThemeInfo> {
        public void update(ThemeInfo theme) {
            postValue(theme);
        }
    }
}
