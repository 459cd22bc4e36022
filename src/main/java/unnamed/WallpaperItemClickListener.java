/*
 * Routes taps on wallpaper grid cells to the action each cell needs, with one listener serving
 * three host views chosen by an integer mode. In mode 0, the user's own wallpapers, the leading
 * cell launches the host activity's media picker. Any other cell is matched by its type string and
 * either opened in a setting or cropping screen, sent to the video wallpaper flow, or checked for
 * its files on storage and handed to a live-wallpaper service. Mode 1 passes the tap to search
 * handling, and any other mode serves locally cached images. Modes 0 and the default both read
 * their item lists at position minus one.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperLocalView;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.livewallpaper.bezierclock.BezierWallpaperService;
import com.welrovan.theme.store.livewallpaper.gradient.GradientWallpaperService;
import com.welrovan.theme.store.livewallpaper.hypnoclock.Clock2WallpaperService;
import com.welrovan.theme.store.livewallpaper.particle.ParticleWallpaperServices;
import com.welrovan.theme.store.livewallpaper.space.SpaceWallpaperServices;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ01WallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ02WallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ03WallpaperServices;

import java.io.File;

/**
 * Each instance keeps the mode fixed from construction, and that mode decides how parentView is
 * cast on every click, so a mismatch between mode and view type shows up as a ClassCastException
 * at the first tap.
 */
public final class WallpaperItemClickListener
        implements AdapterView.OnItemClickListener {

    /**
     * Selects the branch in onItemClick: 0 casts to MineWallpaperView, 1 to SearchView, and any
     * other value to WallpaperLocalView.
     */
    public final int mode;
    /**
     * The grid's host view, which supplies the activity, the item lists and the context used to
     * build intents; its runtime type must match mode.
     */
    public final ViewGroup parentView;

    /**
     * Both values are stored without checks; the cast against mode happens only when an item is
     * clicked.
     */
    public WallpaperItemClickListener(ViewGroup parentView, int mode) {

        this.mode = mode;
        this.parentView = parentView;
    }

    /**
     * Dispatches on mode; id is read only in the default mode, which tests id rather than position
     * to spot the picker tile.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        switch (mode) {
            case 0: {
                // This cast ties mode 0 to MineWallpaperView; its activity receives the results,
                // since startActivityForResult is called on it with request code 1.
                MineWallpaperView mineWallpaperView = (MineWallpaperView) parentView;

                Activity activity = mineWallpaperView.activity;

                // Items are offset by one because cell 0 is not a list entry: position 3 maps to
                // wallpaperItems.get(2).
                if(position == 0){
                    final int default_position = MineWallpaperView.DEFAULT_POSITION;

                    // the first item opens the image picker
                    if (mineWallpaperView.getContext() instanceof KKStoreTabHostActivity) {
                        // The picker runs only when the view's context is the tab host activity
                        // that owns resultLauncher; in any other context a tap on the first cell
                        // does nothing.
                        final ActivityResultLauncher resultLauncher = ((KKStoreTabHostActivity) mineWallpaperView.getContext()).resultLauncher;
                        // androidx.activity 1.8's request has no tab to choose: the picker opens
                        // on its default (photos) tab.
                        final PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
                        request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE);
                        request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                        // The null second argument means no activity options; the picked media
                        // comes back through the callback the launcher was registered with.
                        resultLauncher.launch(request.build(), null);
                    }
                }else{
                    // The type string picks one branch of the chain below; a type that matches
                    // none of them makes the tap do nothing.
                    WallpaperInfo2 item = (WallpaperInfo2) mineWallpaperView.wallpaperItems.get(position - 1);
                    // "normal" items are static images opened for setting, and
                    // FeatureFlags.useCropper chooses the cropping screen over the direct setting
                    // screen.
                    if (item.type.equals("normal")) {
                        Intent intent = new Intent();
                        if (FeatureFlags.useCropper) {
                            intent.setClass(mineWallpaperView.getContext(), WallpaperCropperActivity.class);
                        } else {
                            intent.setClass(mineWallpaperView.getContext(), WallpaperSetActivity.class);
                        }

                        // use the full image instead of the thumbnail, trying .jpg, .jpeg and then .png
                        String filePath = item.path.replace("thumb/", "").replace(".png", ".jpg");
                        // Worked example: "/w/thumb/a.png" becomes "/w/a.jpg"; if that file is
                        // missing it becomes "/w/a.jpeg", then "/w/a.png". The last candidate is
                        // used without an existence check, and each replace acts on every
                        // occurrence in the path, not only the extension.
                        if (!new File(filePath).exists()) {
                            filePath = filePath.replace(".jpg", ".jpeg");
                            if (!new File(filePath).exists()) {
                                filePath = filePath.replace(".jpeg", ".png");
                            }
                        }

                        // The file Uri is the intent data the target screen reads; the result
                        // comes back to the activity under request code 1, the same code used by
                        // every startActivityForResult call here.
                        Uri uri = Uri.fromFile(new File(filePath));
                        intent.setData(uri);
                        activity.startActivityForResult(intent, 1);
                    } else if (item.type.equals("type_water_ripple_wallpaper")) {
                        // Ripple wallpapers need background.png and mask.png in the item's folder
                        // under .ThemePlay/wallpaper/LiveWallpaper; the type check above routes
                        // this block to the ripple case, which builds both as paths relative to
                        // storage.
                        String pathBG;
                        String pathMask;
                        String split = File.separator;
                        switch (item.type) {
                            case "xperiaz01":
                            case "xperiaz02":
                            case "xperiaz03":
                            case "particle":
                                pathBG = LayoutMath.joinPath(".ThemePlay/wallpaper/LiveWallpaper",
                                        split, item.name, split, "background.jpg");
                                pathMask = null;
                                break;
                            case "hypnotic_clock":
                            case "bezier_clock": {
                                StringBuilder builder = new StringBuilder();
                                LayoutMath.appendAll(builder, KKStoreTabHostActivity.storagePath, split,
                                        ".ThemePlay/wallpaper/LiveWallpaper", split);
                                pathBG = LayoutMath.pathTo(builder, item.name, split, "background.jpg");
                                pathMask = null;
                                break;
                            }
                            case "type_water_ripple_wallpaper":
                                pathBG = LayoutMath.joinPath(".ThemePlay/wallpaper/LiveWallpaper",
                                        split, item.name, split, "background.png");
                                pathMask = LayoutMath.joinPath(".ThemePlay/wallpaper/LiveWallpaper",
                                        split, item.name, split, "mask.png");
                                break;
                            default:
                                pathBG = null;
                                pathMask = null;
                                break;
                        }
                        boolean allowWallpaper;
                        // Existence is checked on paths built from storagePath, the separator and
                        // each relative path, while FloatPairs later receives the relative forms.
                        // Both files must exist, otherwise the tap is ignored.
                        File fileBG = new File(LayoutMath.pathTo(new StringBuilder(), KKStoreTabHostActivity.storagePath, split, pathBG));
                        File fileMask = new File(LayoutMath.pathTo(new StringBuilder(), KKStoreTabHostActivity.storagePath, split, pathMask));
                        allowWallpaper = fileBG.exists() && fileMask.exists();
                        if (allowWallpaper) {
                            // For name "rain", this receives
                            // ".ThemePlay/wallpaper/LiveWallpaper/rain/background.png" and the
                            // matching mask.png path, without the storagePath prefix.
                            FloatPairs.applyRippleWallpaper(activity, pathBG, pathMask);
                        }
                    } else if (item.type.equals("type_video_wallpaper")) {
                        // item.name serves as the video id: name "sea" gives a file at "<external
                        // files dir>/VideoWallpaper/sea.mp4".
                        String liveId = item.name;
                        // The path is stored on mineWallpaperView.selectedWallpaper before the
                        // existence check, so the host view keeps the last tapped video even when
                        // its file is missing.
                        mineWallpaperView.selectedWallpaper = (activity.getExternalFilesDir(null) + "/").concat("VideoWallpaper/" + liveId + ".mp4");
                        boolean allowVideoWallpaper = new File(mineWallpaperView.selectedWallpaper).exists();
                        if (allowVideoWallpaper) {
                            // When VideoWallpaperService is not running, the path and name are
                            // saved through NavBarUtils first and then videoService.openLivePicker
                            // is called; when it is running, the preview screen gets the list
                            // index, position minus one, and the id instead.
                            boolean isVideoInstalled = NavBarUtils.isServiceRunning(activity, VideoWallpaperService.class.getName());
                            if (!isVideoInstalled) {
                                // switch home video to selected video
                                NavBarUtils.saveVideoPath(activity, mineWallpaperView.selectedWallpaper);
                                NavBarUtils.saveVideoName(activity, liveId);
                                mineWallpaperView.videoService.openLivePicker(activity);
                            } else {
                                VideoPreviewActivity.start(activity, position - 1, null, null, liveId);
                            }
                        }
                    } else if (item.type.equals("gradient")) {
                        // Gradient wallpapers need no files, so the service starts without any
                        // existence check.
                        FloatPairs.startLiveWallpaper(activity, GradientWallpaperService.class);
                    } else if (item.type.equals("bezier_clock")) {
                        // For bezier_clock the switch builds a path that already starts with
                        // storagePath and ends in the item folder's background.jpg, so existence
                        // is checked on path directly, unlike the particle and Xperia branches,
                        // which add storagePath at the check.
                        String path = null;
                        String split = File.separator;
                        switch (item.type) {
                            case "xperiaz01":
                            case "xperiaz02":
                            case "xperiaz03":
                            case "particle":
                                path = LayoutMath.joinPath(".ThemePlay/wallpaper/LiveWallpaper",
                                        split, item.name, split, "background.jpg");
                                break;
                            case "hypnotic_clock":
                            case "bezier_clock": {
                                StringBuilder builder = new StringBuilder();
                                LayoutMath.appendAll(builder, KKStoreTabHostActivity.storagePath, split,
                                        ".ThemePlay/wallpaper/LiveWallpaper", split);
                                path = LayoutMath.pathTo(builder, item.name, split, "background.jpg");
                                break;
                            }
                            case "type_water_ripple_wallpaper":
                                path = LayoutMath.joinPath(".ThemePlay/wallpaper/LiveWallpaper",
                                        split, item.name, split, "background.png");
                                break;
                        }
                        // If background.jpg is absent nothing happens; otherwise the path goes to
                        // FloatPairs before the Bezier service is started.
                        boolean allow = new File(path).exists();
                        if (allow) {
                            FloatPairs.applyBezierWallpaper(activity, path);
                            FloatPairs.startLiveWallpaper(activity, BezierWallpaperService.class);
                        }
                    } else if (item.type.equals("hypnotic_clock")) {
                        // Same path rule as the Bezier branch: a path starting with storagePath,
                        // then the live-wallpaper folder, the item name and background.jpg.
                        String path = null;
                        String split = File.separator;
                        switch (item.type) {
                            case "xperiaz01":
                            case "xperiaz02":
                            case "xperiaz03":
                            case "particle":
                                path = LayoutMath.joinPath(".ThemePlay/wallpaper/LiveWallpaper",
                                        split, item.name, split, "background.jpg");
                                break;
                            case "hypnotic_clock":
                            case "bezier_clock": {
                                StringBuilder builder = new StringBuilder();
                                LayoutMath.appendAll(builder, KKStoreTabHostActivity.storagePath, split,
                                        ".ThemePlay/wallpaper/LiveWallpaper", split);
                                path = LayoutMath.pathTo(builder, item.name, split, "background.jpg");
                                break;
                            }
                            case "type_water_ripple_wallpaper":
                                path = LayoutMath.joinPath(".ThemePlay/wallpaper/LiveWallpaper",
                                        split, item.name, split, "background.png");
                                break;
                        }
                        // The hypnotic clock starts only when its background exists, and
                        // Clock2WallpaperService is the service started for this type.
                        boolean allow = new File(path).exists();
                        if (allow) {
                            FloatPairs.applyHypnoWallpaper(activity, path);
                            FloatPairs.startLiveWallpaper(activity, Clock2WallpaperService.class);
                        }
                    } else if (item.type.equals("particle")) {
                        // Particle paths are relative,
                        // ".ThemePlay/wallpaper/LiveWallpaper/<name>/background.jpg", and get
                        // storagePath added only for the existence check.
                        String path = null;
                        String split = File.separator;
                        switch (item.type) {
                            case "xperiaz01":
                            case "xperiaz02":
                            case "xperiaz03":
                            case "particle":
                                path = LayoutMath.joinPath(".ThemePlay/wallpaper/LiveWallpaper",
                                        split, item.name, split, "background.jpg");
                                break;
                            case "hypnotic_clock":
                            case "bezier_clock": {
                                StringBuilder builder = new StringBuilder();
                                LayoutMath.appendAll(builder, KKStoreTabHostActivity.storagePath, split,
                                        ".ThemePlay/wallpaper/LiveWallpaper", split);
                                path = LayoutMath.pathTo(builder, item.name, split, "background.jpg");
                                break;
                            }
                            case "type_water_ripple_wallpaper":
                                path = LayoutMath.joinPath(".ThemePlay/wallpaper/LiveWallpaper",
                                        split, item.name, split, "background.png");
                                break;
                        }

                        // For name "dots", the check looks under storagePath for
                        // ".ThemePlay/wallpaper/LiveWallpaper/dots/background.jpg", and
                        // applyParticleWallpaper receives that path without the storagePath
                        // prefix.
                        boolean allow = new File(LayoutMath.pathTo(new StringBuilder(), KKStoreTabHostActivity.storagePath, split, path)).exists();
                        if (allow) {
                            FloatPairs.applyParticleWallpaper(activity, path);
                            FloatPairs.startLiveWallpaper(activity, ParticleWallpaperServices.class);
                        }
                    } else if (item.type.equals("xperiaz01")) {
                        // The three Xperia branches follow the particle rule: a relative
                        // background.jpg path is checked under storagePath, then applied, and the
                        // variant's own service is started.
                        String path = null;
                        String split = File.separator;
                        switch (item.type) {
                            case "xperiaz01":
                            case "xperiaz02":
                            case "xperiaz03":
                            case "particle":
                                path = LayoutMath.joinPath(".ThemePlay/wallpaper/LiveWallpaper",
                                        split, item.name, split, "background.jpg");
                                break;
                            case "hypnotic_clock":
                            case "bezier_clock": {
                                StringBuilder builder = new StringBuilder();
                                LayoutMath.appendAll(builder, KKStoreTabHostActivity.storagePath, split,
                                        ".ThemePlay/wallpaper/LiveWallpaper", split);
                                path = LayoutMath.pathTo(builder, item.name, split, "background.jpg");
                                break;
                            }
                            case "type_water_ripple_wallpaper":
                                path = LayoutMath.joinPath(".ThemePlay/wallpaper/LiveWallpaper",
                                        split, item.name, split, "background.png");
                                break;
                        }

                        // A missing background means neither the apply call nor the service start
                        // happens for this variant.
                        boolean allow = new File(LayoutMath.pathTo(new StringBuilder(), KKStoreTabHostActivity.storagePath, split, path)).exists();
                        if (allow) {
                            FloatPairs.applyXperiaZ01Wallpaper(activity, path);
                            FloatPairs.startLiveWallpaper(activity, XperiaZ01WallpaperServices.class);
                        }
                    } else if (item.type.equals("xperiaz02")) {
                        // Same flow as xperiaz01, using the 02 apply method and service.
                        String path = null;
                        String split = File.separator;
                        switch (item.type) {
                            case "xperiaz01":
                            case "xperiaz02":
                            case "xperiaz03":
                            case "particle":
                                path = LayoutMath.joinPath(".ThemePlay/wallpaper/LiveWallpaper",
                                        split, item.name, split, "background.jpg");
                                break;
                            case "hypnotic_clock":
                            case "bezier_clock": {
                                StringBuilder builder = new StringBuilder();
                                LayoutMath.appendAll(builder, KKStoreTabHostActivity.storagePath, split,
                                        ".ThemePlay/wallpaper/LiveWallpaper", split);
                                path = LayoutMath.pathTo(builder, item.name, split, "background.jpg");
                                break;
                            }
                            case "type_water_ripple_wallpaper":
                                path = LayoutMath.joinPath(".ThemePlay/wallpaper/LiveWallpaper",
                                        split, item.name, split, "background.png");
                                break;
                        }

                        boolean allow = new File(LayoutMath.pathTo(new StringBuilder(), KKStoreTabHostActivity.storagePath, split, path)).exists();
                        if (allow) {
                            FloatPairs.applyXperiaZ02Wallpaper(activity, path);
                            FloatPairs.startLiveWallpaper(activity, XperiaZ02WallpaperServices.class);
                        }
                    } else if (item.type.equals("xperiaz03")) {
                        // Same flow as xperiaz01, using the 03 apply method and service.
                        String path = null;
                        String split = File.separator;
                        switch (item.type) {
                            case "xperiaz01":
                            case "xperiaz02":
                            case "xperiaz03":
                            case "particle":
                                path = LayoutMath.joinPath(".ThemePlay/wallpaper/LiveWallpaper",
                                        split, item.name, split, "background.jpg");
                                break;
                            case "hypnotic_clock":
                            case "bezier_clock": {
                                StringBuilder builder = new StringBuilder();
                                LayoutMath.appendAll(builder, KKStoreTabHostActivity.storagePath, split,
                                        ".ThemePlay/wallpaper/LiveWallpaper", split);
                                path = LayoutMath.pathTo(builder, item.name, split, "background.jpg");
                                break;
                            }
                            case "type_water_ripple_wallpaper":
                                path = LayoutMath.joinPath(".ThemePlay/wallpaper/LiveWallpaper",
                                        split, item.name, split, "background.png");
                                break;
                        }

                        boolean allow = new File(LayoutMath.pathTo(new StringBuilder(), KKStoreTabHostActivity.storagePath, split, path)).exists();
                        if (allow) {
                            FloatPairs.applyXperiaZ03Wallpaper(activity, path);
                            FloatPairs.startLiveWallpaper(activity, XperiaZ03WallpaperServices.class);
                        }
                    } else if (item.type.equals("space")) {
                        // Space wallpapers use a zip and a folder with the same base name: for
                        // name "nebula", the zip is
                        // "<storagePath>/.ThemePlay/wallpaper/LiveWallpaper/nebula.zip" and the
                        // folder is that path without ".zip".
                        final String space_wallpaper = item.type;
                        final String space_name = item.name;

                        String split = File.separator;

                        StringBuilder zipBuilder = new StringBuilder();
                        LayoutMath.appendAll(zipBuilder, KKStoreTabHostActivity.storagePath, split,
                                ".ThemePlay/wallpaper/LiveWallpaper", split);
                        String path_zip = LayoutMath.concatTo(zipBuilder, space_name, ".zip");
                        StringBuilder folderBuilder = new StringBuilder();
                        LayoutMath.appendAll(folderBuilder, KKStoreTabHostActivity.storagePath, split,
                                ".ThemePlay/wallpaper/LiveWallpaper", split);
                        // path_folder is the shared prefix plus the bare name, without any
                        // extension.
                        String path_folder = folderBuilder.append(space_name).toString();

                        if (!space_wallpaper.equals("hypnotic_clock")) {
                            space_wallpaper.equals("bezier_clock");
                        }

                        // Only the zip's existence gates the apply, but FloatPairs receives the
                        // folder path, not the zip.
                        boolean allow = new File(path_zip).exists();
                        if (allow) {
                            FloatPairs.applySpaceWallpaper(activity, path_folder);
                            FloatPairs.startLiveWallpaper(activity, SpaceWallpaperServices.class);
                        }
                    }
                }

                break;
            }
            case 1: {
                // Mode 1 hands the tap to SearchViewItemClick with the raw position, without the
                // minus-one offset used by the other modes.
                SearchViewItemClick.onItemClicked((SearchView) parentView, position);
                break;
            }
            default: {
                // Any mode other than 0 or 1 lands here, so parentView must be a
                // WallpaperLocalView.
                WallpaperLocalView wallpaperLocalView = (WallpaperLocalView) parentView;

                Activity activity = wallpaperLocalView.activity;

                // The picker cell is recognised by row id 0 rather than by position, while cached
                // items below are still read at position minus one.
                if (id == 0) {
                    // TextUtils.equals is case-sensitive and accepts null, so only a brand of
                    // exactly "Xiaomi" takes the ACTION_GET_CONTENT path; every other brand,
                    // including a null one, gets ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE.
                    if (!TextUtils.equals("Xiaomi", Build.BRAND)) {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        // EXTRA_ALLOW_MULTIPLE lets the picker return several images, so the
                        // handler for request code 1 may receive more than one Uri.
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        // When an activity resolves for the intent, the intent is pinned to that
                        // component; when none resolves, it is wrapped in a chooser with an empty
                        // title.
                        ComponentName cn = intent.resolveActivity(activity.getPackageManager());
                        if (cn != null) {
                            intent.setComponent(cn);
                        } else {
                            intent = Intent.createChooser(intent, "");
                        }
                        activity.startActivityForResult(intent, 1);
                    } else {
                        // Same multi-image request sent as GET_CONTENT, with the same
                        // resolve-or-chooser step; no openable category is added on this path.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        ComponentName cn = intent.resolveActivity(activity.getPackageManager());
                        if (cn != null) {
                            intent.setComponent(cn);
                        } else {
                            intent = Intent.createChooser(intent, "");
                        }
                        activity.startActivityForResult(intent, 1);
                    }
                } else {
                    // cachedWallpapers holds file paths as strings: position 1 opens the first
                    // cached path in WallpaperSetActivity as a file Uri, with the result returned
                    // under request code 1.
                    Intent intent = new Intent(wallpaperLocalView.getContext(), WallpaperSetActivity.class);
                    Uri uri = Uri.fromFile(new File((String) wallpaperLocalView.cachedWallpapers.get(position - 1)));
                    intent.setData(uri);
                    activity.startActivityForResult(intent, 1);
                }
                break;
            }
        }
    }
}
