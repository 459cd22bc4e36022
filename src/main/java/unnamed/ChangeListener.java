/*
 * Applies each value a LiveData observer receives to one stored target, with the branch fixed by
 * the kind given at construction. The branches cover a chosen source, a colour option applied in a
 * coroutine, a widget refresh, a span update, the gallery permission and finish flow, several tab
 * refreshes, a shape list, theme download progress with an optional icon pack download, and
 * re-attaching a preview view. Kind and target never change after construction. The target's
 * runtime class must match the cast in the chosen branch, otherwise onChanged throws
 * ClassCastException.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.android.customization.model.color.ColorOptionApplier;
import com.android.customization.model.color.ColorSectionController;
import com.android.wallpaper.util.IconColorOptionBean;
import com.welrovan.auto.wallpaper.gallery.GallerySetupActivity;
import com.welrovan.auto.wallpaper.room.Source;
import com.welrovan.auto.wallpaper.sources.ChooseSourceFragment;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.ThemeCategoryView;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.WallpaperLatestView;
import com.midelor.freestyle.util.ShapeView;
import com.midelor.manager.ThemeWidgetEvent;
import com.torrovex.launcher.widget.custom.ComposeWidgetWrapView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChangeListener implements Observer {
    /**
     * Selects the branch in onChanged: 0 to 9 have their own cases, and any other value falls to
     * the wallpaper tab refresh.
     */
    public final int kind;
    /**
     * The object the chosen branch updates; it must be of the class that branch casts it to.
     */
    public final Object target;

    public ChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        boolean z = true;
        int i2 = 0;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((ChooseSourceFragment) obj2).updateSelection((Source) obj);
                return;
            case 1:
                ColorSectionController controller = (ColorSectionController) obj2;
                ColorChoice option = (ColorChoice) obj;
                // The controller records the new choice and marks it changed before the applier
                // runs, so its state is already current while the coroutine is pending.
                controller.selectedOption = option;
                controller.optionChanged = true;
                ThemeTileItem themeTileItem = controller.tileItem;
                themeTileItem.getClass();
                WallpaperDelegate onAppliedCallback = new WallpaperDelegate(17, controller);
                ColorOptionApplier applier = themeTileItem.applier;
                Ref.BooleanRef changed = new Ref.BooleanRef();
                // changed is false only when this option is already current and no extra is set.
                // Emitting the applied option again with currentExtra null launches the job with
                // false; a new option, or the same one with a non-null extra, gives true.
                if (Intrinsics.areEqual(applier.currentOption, option)) {
                    if (Intrinsics.areEqual(applier.currentExtra, null)) {
                        z = false;
                    }
                }
                changed.element = z;
                // Storing the option and clearing the extra before launching means a later
                // emission of the same option is seen as unchanged.
                if (z) {
                    applier.currentOption = option;
                    applier.currentExtra = null;
                }
                // Applying runs asynchronously in the applier's scope; the job gets the
                // WallpaperDelegate wrapping the controller as its callback, plus the changed
                // flag.
                BuildersKt.launch(applier.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyColorJob(applier, option, onAppliedCallback, changed, null, null));
                return;
            case 2:
                ComposeWidgetView composeWidgetView = (ComposeWidgetView) obj2;
                ThemeWidgetEvent themeWidgetEvent = (ThemeWidgetEvent) obj;
                int i3 = ComposeWidgetView.DEFAULT_FLAG;
                // Only a WidgetChangedEvent with a non-empty widget name acts; other events and
                // empty names are ignored.
                if ((themeWidgetEvent instanceof WidgetChangedEvent) && ((WidgetChangedEvent) themeWidgetEvent).widget.widgetName.length() > 0) {
                    // View.post queues the update on the view's UI message queue instead of
                    // running it inline.
                    composeWidgetView.post(new ViewTask(10, composeWidgetView, themeWidgetEvent));
                    return;
                }
                return;
            case 3:
                ComposeWidgetWrapView.updateSpan((ComposeWidgetWrapView) obj2, (WidgetSpanInfo) obj);
                return;
            case 4:
                GallerySetupActivity gallerySetupActivity = (GallerySetupActivity) obj2;
                List list = (List) obj;
                int i4 = GallerySetupActivity.requestCode;
                // A null list counts as zero items.
                if (list != null) {
                    i2 = list.size();
                }
                // Permission is requested, with request code 1, only when it is missing and there
                // are no items. With no permission and 3 items the activity still finishes with
                // RESULT_OK (-1).
                if (!PermissionHelper.hasPermission(gallerySetupActivity) && i2 <= 0) {
                    PermissionHelper.requestPermission(gallerySetupActivity, 1);
                    return;
                }
                gallerySetupActivity.setResult(-1);
                gallerySetupActivity.finish();
                return;
            case 5:
                StoreTabHolder storeTabHolder = (StoreTabHolder) obj2;
                Unit unit = (Unit) obj;
                // needsRefresh is true only across the tab view update and is reset even when
                // tabView is null.
                storeTabHolder.needsRefresh = true;
                TabView tabView = storeTabHolder.tabView;
                if (tabView != null) {
                    tabView.update();
                }
                storeTabHolder.needsRefresh = false;
                return;
            case 6:
                ShapeView shapeView = (ShapeView) obj2;
                ArrayList arrayList = (ArrayList) obj;
                int i5 = ShapeView.shapeCount;
                // Copies the emitted list, so later changes to that ArrayList do not reach the
                // view's entries.
                shapeView.entries = new ArrayList<>(arrayList);
                if (shapeView.entries.size() > 0) {
                    ((Entry) shapeView.entries.get(0)).image.getWidth();
                    ((Entry) shapeView.entries.get(0)).image.getWidth();
                }
                // The refresh also runs for an empty list.
                shapeView.refresh();
                return;
            case 7:
                ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) obj2;
                DownloadState downloadState = (DownloadState) obj;
                if (downloadState instanceof DownloadProgress) {
                    DownloadProgress progress = (DownloadProgress) downloadState;
                    // Progress and pending put the button in state 1, completed in 2 and failed in
                    // 0.
                    if (themeDownloadActivity.downloadButton != null) {
                        themeDownloadActivity.downloadButton.setState(1);
                        DownLoadButton downLoadButton = themeDownloadActivity.downloadButton;
                        int i6 = progress.total;
                        // The percentage uses integer division and stays 0 when total is not
                        // positive; downloaded 37 of total 200 gives 3700 / 200 = 18.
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
                        downLoadButton3.setState(2);
                    }
                    String themeName = themeDownloadActivity.themeInfo.themeName;
                    IconPackRegistry registry = IconPackResources.registry;
                    String themeDir = DrawableUtils.themeDir;
                    // The adapter file is looked for at
                    // themeDir/themeName/icon_color_adapter.json, and the icon pack step is
                    // skipped when it does not exist.
                    File themeFolder = new File(StringUtils2.concatText(themeDir, "/", themeName));
                    themeFolder.getAbsolutePath();
                    File adapterFile = new File(themeFolder, "icon_color_adapter.json");
                    if (adapterFile.exists()) {
                        try {
                            IconColorOptionBean bean = new Gson()
                                    .fromJson(FilesKt.readText(adapterFile, Charsets.UTF_8), IconColorOptionBean.class);
                            String iconpack_url;
                            // A null bean or a missing URL becomes an empty string, which skips
                            // the download.
                            if (bean == null || (iconpack_url = bean.getIconpack_url()) == null) {
                                iconpack_url = "";
                            }
                            if (iconpack_url.length() > 0) {
                                // Pack name: last path segment of the URL, up to its first dot
                                String packName = StringsKt.split(CollectionsKt.last(StringsKt.split(iconpack_url,
                                        new String[]{"/"}, false, 0)), new String[]{"."}, false, 0).get(0);
                                File packDir = new File(new File(themeDownloadActivity.getExternalFilesDir(null), "res"),
                                        "icon_color_adapter_pack");
                                // For a URL ending in packs/blue.v2.zip the segment is blue.v2.zip
                                // and packName is blue, so the file goes to the external files dir
                                // under res/icon_color_adapter_pack/blue.
                                File packFile = new File(packDir, packName);
                                HashMap tasks = RequestRegistry.pendingDownloads;
                                // The download uses the activity as context, and the callback
                                // receives both the pack directory and the target file.
                                ResourceLoader.download(themeDownloadActivity, iconpack_url, packFile,
                                        new IconPackDownloadCallback(packDir, packFile));
                            }
                        } catch (Exception e) {
                            // Errors from reading, parsing or starting the download are logged
                            // under this tag and not rethrown, so the button keeps its completed
                            // state.
                            Log.e("IconPackComposeUtils", String.valueOf(e.getMessage()), e);
                        }
                    }
                    return;
                } else if (downloadState instanceof DownloadFailed) {
                    DownloadFailed failed = (DownloadFailed) downloadState;
                    DownLoadButton downLoadButton4 = themeDownloadActivity.downloadButton;
                    if (downLoadButton4 != null) {
                        downLoadButton4.setState(0);
                    }
                    // Shows the failure's message text, built with the activity as context.
                    MetadataReader.makeText(themeDownloadActivity, 0, failed.message).show();
                    return;
                } else {
                    // Any other state leaves the UI unchanged.
                    int i7 = ThemeDownloadActivity.INITIAL_STATE;
                    return;
                }
            case 8:
                ThemeTabFragment themeTabFragment = (ThemeTabFragment) obj2;
                Unit unit2 = (Unit) obj;
                // The flag brackets both updates, and each view is updated only when present.
                themeTabFragment.needsRefresh = true;
                ThemeLatestView themeLatestView = themeTabFragment.latestView;
                if (themeLatestView != null) {
                    themeLatestView.update();
                }
                ThemeCategoryView themeCategoryView = themeTabFragment.categoryView;
                if (themeCategoryView != null) {
                    themeCategoryView.update();
                }
                themeTabFragment.needsRefresh = false;
                return;
            case 9:
                PreviewController previewController = (PreviewController) obj2;
                Boolean bool = (Boolean) obj;
                View view = previewController.previewView;
                PreviewHolder previewHolder = previewController.holder;
                ColorChoice selected = (ColorChoice) previewController.colorModel.selection().d();
                // previewView must have a ViewGroup parent; if getParent returned null,
                // indexOfChild would throw.
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                // The index is taken before removal so that re-adding puts the view back in the
                // same slot among its siblings.
                int indexOfChild = viewGroup.indexOfChild(view);
                viewGroup.removeView(view);
                if (previewHolder != null) {
                    // The holder's cached view is cleared while the view is detached, between
                    // remove and add.
                    previewHolder.cachedView = null;
                }
                viewGroup.addView(view, indexOfChild);
                return;
            default:
                WallpaperTabHolder wallpaperTabHolder = (WallpaperTabHolder) obj2;
                Unit unit3 = (Unit) obj;
                // Same bracket as the other tab refreshes: the flag is true only across the update
                // call.
                wallpaperTabHolder.needsRefresh = true;
                WallpaperLatestView wallpaperLatestView = wallpaperTabHolder.latestView;
                if (wallpaperLatestView != null) {
                    wallpaperLatestView.update();
                }
                wallpaperTabHolder.needsRefresh = false;
                return;
        }
    }
}
