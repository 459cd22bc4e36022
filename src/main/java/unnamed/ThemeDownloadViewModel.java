/*
 * Holds one MutableLiveData of DownloadState that the download work posts to and the screen
 * observes; it survives configuration changes along with the view model.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The theme detail screen's view model: data carries the theme download's states (pending,
 * progress, completed, failed) to the screen, which shows them on its download button.
 */
public class ThemeDownloadViewModel extends ViewModel {
    public final MutableLiveData<DownloadState> data = new MutableLiveData<>();
}
