/*
 * Observes the theme download's states and shows them on the download screen's button: pending and
 * progress put it in state 1 with a percentage, completion puts it in state 2, and failure resets
 * it to 0 and shows the message. On completion it also looks in the theme's folder for
 * icon_color_adapter.json and, when that file names an icon pack URL, asks ResourceLoader to fetch
 * the pack into the app's external res/icon_color_adapter_pack folder, with ZipFileCleaner as the
 * follow-up. The target must be a ThemeDownloadActivity and every value must be a DownloadState.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.android.wallpaper.util.IconColorOptionBean;
import com.google.gson.Gson;
import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.ThemeDownloadActivity;

import java.io.File;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * ChangeListener's kind 7, carried here while ChangeListener stays out of the build (its other
 * kinds reach into the colour picker, the gallery, the compose widgets and the wallpaper tabs): the
 * download screen's button follows the theme download (pending, progress, completed, failed); a
 * finished theme that names an icon pack in its icon_color_adapter.json fetches that pack too
 * (ResourceLoader's download and ZipFileCleaner stand where the case names its lost names). Point
 * the caller back at {@code new ChangeListener(7, activity)} once ChangeListener compiles.
 */
public final class ThemeDownloadStateObserver implements Observer {
    public final Object target;

    public ThemeDownloadStateObserver(ThemeDownloadActivity activity) {
        this.target = activity;
    }

    @Override
    public void onChanged(Object obj) {
        int i2 = 0;
        ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) this.target;
        // A value that is not a DownloadState throws ClassCastException here; null passes the
        // cast, fails every instanceof test and lands in the last branch.
        DownloadState downloadState = (DownloadState) obj;
        if (downloadState instanceof DownloadProgress) {
            DownloadProgress progress = (DownloadProgress) downloadState;
            // Without a button the progress is dropped, but the state is still observed.
            if (themeDownloadActivity.downloadButton != null) {
                themeDownloadActivity.downloadButton.setState(1);
                DownLoadButton downLoadButton = themeDownloadActivity.downloadButton;
                int i6 = progress.total;
                // Progress is a whole percent, such as 30 of 120 giving 25. A total of 0
                // or less shows 0, which also avoids dividing by zero.
                if (i6 > 0) {
                    i2 = (progress.downloaded * 100) / i6;
                }
                downLoadButton.setDownLoadProgress(i2);
                return;
            }
            return;
        } else if (downloadState instanceof DownloadPending) {
            DownLoadButton downLoadButton2 = themeDownloadActivity.downloadButton;
            if (downLoadButton2 != null) {
                downLoadButton2.setState(1);
                return;
            }
            return;
        } else if (downloadState instanceof DownloadCompleted) {
            DownLoadButton downLoadButton3 = themeDownloadActivity.downloadButton;
            if (downLoadButton3 != null) {
                // The button is updated first; the icon pack follow-up below runs even when there
                // is no button.
                downLoadButton3.setState(2);
            }
            String themeName = themeDownloadActivity.themeInfo.themeName;
            String themeDir = DrawableUtils.themeDir;
            // After a download finishes, the theme's folder may hold an icon color adapter
            // file naming an icon pack URL to fetch next.
            File themeFolder = new File(StringUtils2.concatText(themeDir, "/", themeName));
            themeFolder.getAbsolutePath();
            File adapterFile = new File(themeFolder, "icon_color_adapter.json");
            if (adapterFile.exists()) {
                try {
                    // Gson builds the bean from the whole file read as UTF-8 text; malformed JSON
                    // throws and is logged below, and the theme itself stays shown as downloaded.
                    IconColorOptionBean bean = new Gson()
                            .fromJson(FilesKt.readText(adapterFile, Charsets.UTF_8), IconColorOptionBean.class);
                    String iconpack_url;
                    // A missing bean or URL becomes an empty string, which skips the pack
                    // download.
                    if (bean == null || (iconpack_url = bean.getIconpack_url()) == null) {
                        iconpack_url = "";
                    }
                    if (iconpack_url.length() > 0) {
                        // Pack name: last path segment of the URL, up to its first dot
                        String packName = StringsKt.split(CollectionsKt.last(StringsKt.split(iconpack_url,
                                new String[]{"/"}, false, 0)), new String[]{"."}, false, 0).get(0);
                        // When getExternalFilesDir gives null, java.io.File treats the null parent
                        // as absent and "res" becomes a relative path.
                        File packDir = new File(new File(themeDownloadActivity.getExternalFilesDir(null), "res"),
                                "icon_color_adapter_pack");
                        // A URL ending in "/packs/neon.zip" gives the pack name "neon", so the
                        // pack goes to res/icon_color_adapter_pack/neon; a last segment with no
                        // dot is used whole.
                        File packFile = new File(packDir, packName);
                        HashMap tasks = RequestRegistry.pendingDownloads;
                        ResourceLoader.downloadFileIfMissing(themeDownloadActivity, iconpack_url, packFile,
                                new ZipFileCleaner(packDir, packFile));
                    }
                } catch (Exception e) {
                    // Any failure while reading, parsing or starting the fetch is only logged
                    // under this tag, so the button keeps state 2.
                    Log.e("IconPackComposeUtils", String.valueOf(e.getMessage()), e);
                }
            }
            return;
        } else if (downloadState instanceof DownloadFailed) {
            DownloadFailed failed = (DownloadFailed) downloadState;
            DownLoadButton downLoadButton4 = themeDownloadActivity.downloadButton;
            if (downLoadButton4 != null) {
                // Puts the button back to state 0 and shows the failure message.
                downLoadButton4.setState(0);
            }
            // The message comes from the DownloadFailed value, and the toast shows even when there
            // is no button.
            MetadataReader.makeText(themeDownloadActivity, 0, failed.message).show();
            return;
        } else {
            // Other download states change nothing.
            int i7 = ThemeDownloadActivity.INITIAL_STATE;
            return;
        }
    }
}
