/*
 * Handles a click on the theme download screen's button according to the button's state. State 0
 * starts the download in the view model's coroutine scope unless the theme is gated. State 2
 * applies the downloaded theme once: it sends two in-app broadcasts, logs the apply, composes the
 * icon pack, schedules ThemeWallpaperPathsRunnable, and sets the theme's wallpaper on a background
 * task while a dialog is shown. The button's listener must be a ThemeDownloadActivity, and that
 * activity's fields themeInfo, viewModel, downloadButton and loadingDialog are read and written
 * directly.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModelKt;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * ClickDispatcher5's case 6, carried here while ClickDispatcher5 stays out of the build (its other
 * cases reach into classes the first commit lacks): the download screen's button downloads the
 * theme in state 0 (a prime theme sends a user without prime to the prime screen) and applies it
 * once downloaded (state 2). The case's lost names stand here as the build names them: AppState's
 * isWinnerBuild is the store's prime state (CoroutineUtils2.isPrime), its launch is kotlinx's,
 * makeIconCompose is IconPackComposeUtils.compose; its DispatchRunnable 0 is carried by
 * ThemeWallpaperPathsRunnable, its MultiModeTask (wallpaper mode) by ThemeWallpaperSetTask, whose
 * work it repeats, with the apply dialog dismissed after. Point DownLoadButton back at
 * {@code new ClickDispatcher5(6, this)} once ClickDispatcher5 compiles.
 */
public final class ThemeDownloadClickListener implements View.OnClickListener {
    public final Object target;

    public ThemeDownloadClickListener(DownLoadButton button) {
        this.target = button;
    }

    @Override
    public void onClick(View view) {
        // Both casts rely on the download screen's wiring; a listener of any other kind throws
        // ClassCastException.
        DownLoadButton downLoadButton = (DownLoadButton) target;
        OnDownLoadButtonClickListener downloadCallback = downLoadButton.listener;
        if (downloadCallback == null) {
            return;
        }
        // The state is read once here; the state-0 branch checks the activity's downloadButton
        // again before it launches.
        int state = downLoadButton.state;
        ThemeDownloadActivity target = (ThemeDownloadActivity) downloadCallback;
        // Network is checked first for every state, so an offline click only shows the error toast.
        if (!DimenUtils.isNetworkConnected(target.getApplicationContext())) {
            MetadataReader.makeText(R.string.network_error, target, 0).show();
        } else if (state == 0) {
            // Prime themes go to the prime screen for a user without prime, winner-only themes
            // until the storage check allows them.
            if (target.themeInfo.isPrime && !CoroutineUtils2.isPrime) {
                ThemeDownloadActivity.launchPrimeActivity(target);
            } else if (target.themeInfo.winnerOnly && !KKStoreTabHostActivity.storageChecked) {
                ThemeDownloadActivity.launchPrimeActivity(target);
            } else if (!DimenUtils.isNetworkConnected(target.getApplicationContext()) || TextUtils.isEmpty(target.themeInfo.url)) {
                MetadataReader.makeText(R.string.network_error, target, 0).show();
            } else if (target.downloadButton.getState() == 0) {
                // The coroutine belongs to the view model's scope, so it is cancelled when the
                // view model is cleared, not when the screen rotates.
                BuildersKt.launch(ViewModelKt.getViewModelScope(target.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new DownloadThemeBlock(target.viewModel, target.themeInfo.url, target.themeInfo.title, target.themeInfo, null));
            }
        } else if (state == 2 && !target.themeInfo.applied) {
            // The flag is set before anything else, so a second tap in state 2 is ignored even
            // while the apply is still running.
            target.themeInfo.applied = true;
            // This broadcast carries only the package name; the second one below carries the file
            // name, package and display name.
            Intent intent2 = new Intent("action_download_and_apply_theme");
            intent2.putExtra("extra_theme_package_name", target.themeInfo.packageName);
            intent2.setPackage(target.getPackageName());
            target.sendBroadcast(intent2);
            // The dialog is stored on the activity so that dismissApplyDialog can close it from
            // either exit path below.
            target.loadingDialog = new ApplyingDialog(R.style.ThemeCustomDialog, target.activity, R.layout.theme_download_dialog);
            target.loadingDialog.setProgressStyle(0);
            target.loadingDialog.setCancelable(true);
            Window window = target.loadingDialog.getWindow();
            if (window != null) {
                // Gravity.CENTER places the dialog in the middle of the screen.
                window.getAttributes().gravity = Gravity.CENTER;
            }
            target.loadingDialog.setCanceledOnTouchOutside(true);
            target.loadingDialog.show();
            Intent intent3 = new Intent(target.getPackageName() + ".ACTION_APPLY_THEME");
            intent3.putExtra("EXTRA_THEME_FILE_NAME", target.themeInfo.themeName);
            intent3.putExtra("EXTRA_THEME_PKG", target.themeInfo.packageName);
            intent3.putExtra("EXTRA_THEME_NAME", target.themeInfo.themeName);
            intent3.setPackage(target.getPackageName());
            target.sendBroadcast(intent3);
            ThemeManager.logger.onThemeApplied(target.themeInfo);
            IconPackComposeUtils.compose(target.activity, DrawableUtils.themeDir, target.themeInfo.themeName);
            // Runs the follow-up 500 ms later, after the apply broadcasts are sent.
            target.downloadButton.postDelayed(new ThemeWallpaperPathsRunnable(target), 500);
            // trim keeps stray spaces out of the paths: with themeDir "/t/" and the name " Ocean
            // ", the first path is "/t/Ocean/wallpaper.jpg".
            String themeName = target.themeInfo.themeName.trim();
            String jpgFileName = DrawableUtils.themeDir + themeName + "/wallpaper.jpg";
            String pngFileName = DrawableUtils.themeDir + themeName + "/wallpaper.png";
            // The JPG wallpaper is preferred over the PNG; with neither present the apply dialog is
            // dismissed here since no task will do it.
            String wallpaper = DrawableUtils.fileExists(jpgFileName) ? jpgFileName
                    : DrawableUtils.fileExists(pngFileName) ? pngFileName : null;
            if (wallpaper == null) {
                target.dismissApplyDialog();
                return;
            }
            // The wallpaper is set off the main thread; the callback ignores the result and only
            // closes the dialog.
            BackgroundTasks.execute(new ThemeWallpaperSetTask(target, wallpaper), result -> {
                // The screen may have finished while the wallpaper was set.
                if (!target.isFinishing()) {
                    target.dismissApplyDialog();
                }
            });
        }
    }
}
