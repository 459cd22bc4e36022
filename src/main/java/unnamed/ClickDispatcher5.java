/*
 * Routes clicks from many unrelated screens through one listener: the constructor stores an int
 * type code and a target object, and onClick switches on the code, casts the target to the class
 * that code expects and runs that screen's action. Codes 0 to 21 each have their own branch, and
 * any other code falls to the default, which treats the target as a WallpaperCropperActivity. The
 * code and target never change after construction, so a code paired with the wrong target class
 * fails only when the view is clicked, with a ClassCastException. Some branches also read the
 * clicked view itself, through its id or its tag.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.slice.SliceItem;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.welrovan.oreo.R;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.sidebar.BubbleTextView;
import com.welrovan.sidebar.StorageManageActivity;
import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.DownloadProgressButton;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;
import com.welrovan.theme.store.util.FlowLayout;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.material.widget.FloatingActionMenu;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget;

import java.io.File;
import java.lang.ref.WeakReference;

import rounded.corners.roundcorner.CornerStyleActivity;

// Shared click listener; the type code selects which target and action to run.
public final class ClickDispatcher5 implements View.OnClickListener {
    /**
     * Receiver of the action. Its runtime class must match what the branch for type casts to, and
     * several branches change its fields.
     */
    public final Object target;

    /**
     * Both values are fixed here and nothing checks that target suits type; for example, type 4
     * paired with anything other than a ChoseAppsActivity throws on the first click.
     */
    public ClickDispatcher5(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Selects the branch in onClick. Values 0 to 21 are handled one by one, and every other value
     * runs the default wallpaper-resolution branch.
     */
    public final int type;

    @Override
    public final void onClick(View view) {
        Message message;
        int type = this.type;
        final Object targetObject = this.target;
        switch (type) {
            case 0:
                CancelableDialog dialog = (CancelableDialog) targetObject;
                // Cancels only when all three hold: the dialog is cancelable, it is showing, and
                // its window is set to close on an outside touch. Otherwise the click is ignored.
                if (dialog.cancelable && dialog.isShowing() && dialog.shouldWindowCloseOnTouchOutside()) {
                    dialog.cancel();
                    return;
                } else {
                    return;
                }
            case 1:
                // A failure here surfaces as PendingIntent.CanceledException; it is printed and
                // the click is otherwise ignored.
                try {
                    ((SliceItem) targetObject).a(null, null);
                    return;
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                ItemHolder itemHolder = (ItemHolder) targetObject;
                // Whichever of the three views was clicked picks its stored Message.
                // Message.obtain(Message) sends a copy, so the stored one can be sent again on
                // later clicks. A view with no message, or a view that is none of the three, sends
                // nothing.
                if (view == itemHolder.firstView && itemHolder.firstMessage != null) {
                    message = Message.obtain(itemHolder.firstMessage);
                } else if (view == itemHolder.secondView && itemHolder.secondMessage != null) {
                    message = Message.obtain(itemHolder.secondMessage);
                } else if (view != itemHolder.thirdView || itemHolder.thirdMessage == null) {
                    message = null;
                } else {
                    message = Message.obtain(itemHolder.thirdMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Runs on every click, after any per-view message, posting what 1 with the item
                // position as obj.
                itemHolder.handler.obtainMessage(1, itemHolder.position).sendToTarget();
                return;
            case 3:
                int id = view.getId();
                ShortcutHolder shortcutHolder = (ShortcutHolder) targetObject;
                // The clicked id is recorded before mode is checked, so it is kept even when mode
                // is neither 0 nor 1 and nothing else happens.
                shortcutHolder.selectedId = id;
                int mode = shortcutHolder.mode;
                if (mode == 0) {
                    shortcutHolder.resetSelection();
                    return;
                }
                if (mode == 1) {
                    ShortcutTag shortcutTag = (ShortcutTag) view.getTag();
                    // A view without a ShortcutTag has no component to launch, so it falls back to
                    // clearing the selection, the same as mode 0.
                    if (shortcutTag == null) {
                        shortcutHolder.resetSelection();
                        return;
                    }
                    Intent intent = new Intent();
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when
                    // the holder's context is not an Activity.
                    intent.setFlags(268435456);
                    intent.setAction("android.intent.action.MAIN");
                    intent.setComponent(shortcutTag.componentName);
                    // Any launch failure, such as a component that cannot be resolved, is
                    // swallowed and the click does nothing.
                    try {
                        shortcutHolder.context.startActivity(intent);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            case 4:
                Activity activity = (ChoseAppsActivity) targetObject;
                // 0 is Activity.RESULT_CANCELED, so the caller sees the picker closed without a
                // choice.
                activity.setResult(0);
                activity.finish();
                return;
            case 5:
                CornerStyleActivity cornerStyleActivity = (CornerStyleActivity) targetObject;
                int selectedIndex = cornerStyleActivity.styleData.selectedIndex;
                // commit writes synchronously, so the chosen index is stored before finish; the
                // adapter is then given the same index.
                PreferenceManager.getDefaultSharedPreferences(cornerStyleActivity).edit().putInt("pref_style_selected", selectedIndex).commit();
                cornerStyleActivity.styleAdapter.setSelectedStyle(cornerStyleActivity.styleData.selectedIndex);
                cornerStyleActivity.finish();
                return;
            case 6:
                DownLoadButton downLoadButton = (DownLoadButton) targetObject;
                DownloadCallback downloadCallback = downLoadButton.listener;
                // Without a listener the click does nothing, and a listener that is set is cast to
                // ThemeDownloadActivity.
                if (downloadCallback != null) {
                    int state = downLoadButton.state;
                    ThemeDownloadActivity target = (ThemeDownloadActivity) downloadCallback;
                    // The network check runs before the state check, so applying an already
                    // downloaded theme (state 2) is also refused while offline.
                    if (!DimenUtils.isNetworkConnected(target.getApplicationContext())) {
                        MetadataReader.makeText(R.string.network_error, target, 0).show();
                        return;
                    } else if (state == 0) {
                        // Prime themes go to the prime screen for a user without prime, winner-only
                        // themes until the storage check allows them.
                        if (target.themeInfo.isPrime && !AppState.isWinnerBuild) {
                            ThemeDownloadActivity.launchPrimeActivity(target);
                            return;
                        } else if (target.themeInfo.winnerOnly && !KKStoreTabHostActivity.storageChecked) {
                            ThemeDownloadActivity.launchPrimeActivity(target);
                            return;
                        } else if (!DimenUtils.isNetworkConnected(target.getApplicationContext()) || TextUtils.isEmpty(target.themeInfo.url)) {
                            MetadataReader.makeText(R.string.network_error, target, 0).show();
                            return;
                        } else if (target.downloadButton.getState() == 0) {
                            AppState.launch(ViewModelScopes.scopeOf(target.viewModel), null, null,
                                    new DownloadThemeBlock(target.viewModel, target.themeInfo.url, target.themeInfo.title, target.themeInfo, null), 3);
                            return;
                        } else {
                            return;
                        }
                    } else if (state == 2 && !target.themeInfo.applied) {
                        target.themeInfo.applied = true;
                        Intent intent2 = new Intent("action_download_and_apply_theme");
                        intent2.putExtra("extra_theme_package_name", target.themeInfo.packageName);
                        intent2.setPackage(target.getPackageName());
                        target.sendBroadcast(intent2);
                        // The dialog can be cancelled and closes on an outside touch, and 17 is
                        // Gravity.CENTER, which centres its window.
                        target.loadingDialog = new ApplyingDialog(R.style.ThemeCustomDialog, target.activity, R.layout.theme_download_dialog);
                        target.loadingDialog.setProgressStyle(0);
                        target.loadingDialog.setCancelable(true);
                        Window window = target.loadingDialog.getWindow();
                        if (window != null) {
                            window.getAttributes().gravity = 17;
                        }
                        target.loadingDialog.setCanceledOnTouchOutside(true);
                        target.loadingDialog.show();
                        // A second broadcast, limited to this package, carries the theme file
                        // name, package and name. The icon pack is composed from the theme
                        // directory right after it.
                        Intent intent3 = new Intent(target.getPackageName() + ".ACTION_APPLY_THEME");
                        intent3.putExtra("EXTRA_THEME_FILE_NAME", target.themeInfo.themeName);
                        intent3.putExtra("EXTRA_THEME_PKG", target.themeInfo.packageName);
                        intent3.putExtra("EXTRA_THEME_NAME", target.themeInfo.themeName);
                        intent3.setPackage(target.getPackageName());
                        target.sendBroadcast(intent3);
                        ThemeManager.logger.onThemeApplied(target.themeInfo);
                        IconPackComposeUtils.makeIconCompose(target.activity, DrawableUtils.themeDir, target.themeInfo.themeName);
                        // Posts DispatchRunnable type 0 for this activity half a second later on
                        // the button.
                        target.downloadButton.postDelayed(new DispatchRunnable(0, target), 500);
                        String themeName = target.themeInfo.themeName.trim();
                        StringBuilder sb = new StringBuilder();
                        // The wallpaper is looked for as wallpaper.jpg first and wallpaper.png
                        // second, in the folder named by the trimmed theme name. A theme that has
                        // both uses the jpg.
                        String jpgFileName = StringUtils2.buildPath(sb, DrawableUtils.themeDir, themeName, "/wallpaper.jpg");
                        StringBuilder sb2 = new StringBuilder();
                        String pngFileName = StringUtils2.buildPath(sb2, DrawableUtils.themeDir, themeName, "/wallpaper.png");
                        if (DrawableUtils.fileExists(jpgFileName)) {
                            MultiModeTask multiModeTask = new MultiModeTask();
                            // The task holds the activity only through a WeakReference, so a
                            // running task does not keep the activity reachable. It runs on the
                            // shared thread pool rather than the serial AsyncTask executor.
                            multiModeTask.target = new WeakReference(target);
                            multiModeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, jpgFileName);
                            return;
                        } else if (DrawableUtils.fileExists(pngFileName)) {
                            MultiModeTask multiModeTask2 = new MultiModeTask();
                            multiModeTask2.target = new WeakReference(target);
                            multiModeTask2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pngFileName);
                            return;
                        } else {
                            // With no wallpaper file there is no background work, so the apply
                            // dialog is dismissed at once.
                            target.dismissApplyDialog();
                            return;
                        }
                    } else {
                        return;
                    }
                }
                return;
            case 7:
                FloatingActionMenu floatingActionMenu = (FloatingActionMenu) targetObject;
                // Gap between the start times of consecutive child animations.
                int cancelDelayMillis = floatingActionMenu.animationDelay;
                // An open menu goes straight to close(). A closed one is marked open before
                // animating, so a quick second click takes the close path.
                if (!floatingActionMenu.menuOpened) {
                    boolean menuOpened = floatingActionMenu.menuOpened;
                    if (!menuOpened) {
                        floatingActionMenu.menuOpened = true;
                        MenuAnimator menuAnimator = floatingActionMenu.menuAnimator;
                        int animDuration = floatingActionMenu.animationDuration;
                        MultiTypeWrapper multiTypeWrapper = (MultiTypeWrapper) menuAnimator.animatorHolder.wrapper;
                        ((ValueAnimator) multiTypeWrapper.target).cancel();
                        ((ValueAnimator) multiTypeWrapper.target).setFloatValues(menuAnimator.fromValue, menuAnimator.toValue);
                        ((ValueAnimator) multiTypeWrapper.target).setDuration(animDuration);
                        ((ValueAnimator) multiTypeWrapper.target).setInterpolator(menuAnimator.interpolator);
                        ((ValueAnimator) multiTypeWrapper.target).start();
                        int delayIndex = 0;
                        // Children are walked from index buttonCount - 1 down to 0, skipping the
                        // menu button, and the n-th child found (counting from 0) starts after n
                        // times the delay. With a delay of 50, a buttonCount of 4 and the menu
                        // button at index 2, children 3, 1 and 0 start at 0, 50 and 100 ms.
                        for (int childIndex = floatingActionMenu.buttonCount - 1; childIndex >= 0; childIndex--) {
                            View childAt = floatingActionMenu.getChildAt(childIndex);
                            if (childAt != floatingActionMenu.menuButton) {
                                floatingActionMenu.uiHandler.postDelayed(new ChildAnimRunnable(childAt, 0), cancelDelayMillis * delayIndex);
                                delayIndex++;
                            }
                        }
                        floatingActionMenu.requestFocus();
                        return;
                    }
                }
                floatingActionMenu.close();
                return;
            case 8:
                FreeStyleSettingActivity freeStyleSettingActivity = (FreeStyleSettingActivity) targetObject;
                ThumbnailGrid thumbnailGrid = freeStyleSettingActivity.thumbnailGrid;
                // getClass() throws NullPointerException when the grid is null, before any
                // preference is written.
                thumbnailGrid.getClass();
                // Only the ok button saves; any other view just finishes without setting a result.
                if (view.getId() == R.id.ok) {
                    // Extra data exists only on a CustomThumbnailGrid and is saved as JSON. When
                    // it is absent, or the grid is another kind, an empty string is saved in its
                    // place.
                    if (freeStyleSettingActivity.thumbnailGrid instanceof CustomThumbnailGrid) {
                        Object extraData = ((CustomThumbnailGrid) freeStyleSettingActivity.thumbnailGrid).extraData;
                        if (extraData != null) {
                            TextUnit.saveString(freeStyleSettingActivity, freeStyleSettingActivity.prefKey, new JsonConverter().toJson(extraData));
                        } else {
                            TextUnit.saveString(freeStyleSettingActivity, freeStyleSettingActivity.prefKey, "");
                        }
                    } else {
                        TextUnit.saveString(freeStyleSettingActivity, freeStyleSettingActivity.prefKey, "");
                    }
                    // Every save uses prefKey; the size and count come from the current grid.
                    TextUnit.saveSize(freeStyleSettingActivity.prefKey, freeStyleSettingActivity, freeStyleSettingActivity.thumbnailGrid.getSize());
                    TextUnit.saveValue(freeStyleSettingActivity, freeStyleSettingActivity.prefKey, freeStyleSettingActivity.prefValue);
                    TextUnit.saveCount(freeStyleSettingActivity.prefKey, freeStyleSettingActivity, freeStyleSettingActivity.thumbnailGrid.getCount());
                    TextUnit.resetPreference(freeStyleSettingActivity, freeStyleSettingActivity.prefKey);
                    TextUnit.resetFlag(freeStyleSettingActivity, freeStyleSettingActivity.prefKey);
                    TextUnit.saveBoolean(freeStyleSettingActivity, freeStyleSettingActivity.prefKey, true);
                    // -1 is Activity.RESULT_OK, set only after every value above is saved.
                    freeStyleSettingActivity.setResult(-1);
                }
                freeStyleSettingActivity.finish();
                return;
            case 9:
                GalaxyWeatherWidget galaxyWeatherWidget = (GalaxyWeatherWidget) targetObject;
                // Binds the widget first, then updates it with the widget's own data.
                WidgetWeatherActivity.bindWidget(galaxyWeatherWidget);
                galaxyWeatherWidget.getContext();
                WidgetWeatherActivity.updateWeather(galaxyWeatherWidget.widgetData);
                return;
            case 10:
                ((IconShapeSettingActivity) targetObject).settingsPanel.toggleSwitch.toggle();
                return;
            case 11:
                AlertDialog alertDialog = (AlertDialog) targetObject;
                // Unlike the other branches, this one tolerates a null target.
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    return;
                }
                return;
            case 12:
                StateController stateController = (StateController) targetObject;
                int currentState = stateController.state;
                // Toggles between states 1 and 2; any other state is left as it is.
                if (currentState == 2) {
                    stateController.setState(1);
                } else if (currentState == 1) {
                    stateController.setState(2);
                }
                return;
            case 13:
                com.google.android.material.timepicker.e timePicker = (com.google.android.material.timepicker.e) targetObject;
                // t becomes 1 when it is 0, and 0 for any other value, before A is called with r.
                timePicker.t = timePicker.t == 0 ? 1 : 0;
                timePicker.A(timePicker.r);
                return;
            case 14:
                // The clicked view must be a MenuItemView. Its item is marked checked only when
                // performItemAction returns false.
                MenuItemImpl itemData = ((MenuItemView) view).getItemData();
                MenuHolder menuHolder = (MenuHolder) targetObject;
                if (!menuHolder.menuBuilder.performItemAction(itemData, menuHolder.menuView, 0)) {
                    itemData.setChecked(true);
                    return;
                }
                return;
            case 15:
                NewThemeTabActivity newThemeTabActivity = (NewThemeTabActivity) targetObject;
                // The popup is 90 percent of the display width and 1.4 times that tall. On a
                // display 1080 pixels wide that is 972 by 1360 (972 * 1.4 = 1360.8, truncated).
                int width = (int) (((float) newThemeTabActivity.getWindowManager().getDefaultDisplay().getWidth()) * 0.9f);
                int width2 = (int) (((float) width) * 1.4f);
                final View popupView = LayoutInflater.from(newThemeTabActivity).inflate(R.layout.new_theme_filter_popup, newThemeTabActivity.shapeContainer, false);
                final PopupWindow popupWindow = new PopupWindow(popupView, width, width2, true);
                FlowLayout flowLayout = (FlowLayout) popupView.findViewById(R.id.pop_filter_style_fl);
                FlowLayout flowLayout2 = (FlowLayout) popupView.findViewById(R.id.pop_filter_shape_fl);
                FlowLayout flowLayout3 = (FlowLayout) popupView.findViewById(R.id.pop_filter_color_fl);
                FlowLayout flowLayout4 = (FlowLayout) popupView.findViewById(R.id.pop_filter_life_fl);
                View filterBottom = popupView.findViewById(R.id.pop_filter_bottom);
                TextView cancel = (TextView) popupView.findViewById(R.id.pop_filter_bottom_cancel);
                final TextView confirm = (TextView) popupView.findViewById(R.id.pop_filter_bottom_confirm);
                // The four name fields are cleared first, so the popup reflects only the current
                // selectedThemes.
                newThemeTabActivity.nameStyle = null;
                newThemeTabActivity.nameShape = null;
                newThemeTabActivity.nameColor = null;
                newThemeTabActivity.nameLive = null;
                int themeIndex = 0;
                // Each selected label is matched against styles, then shapes, then colors, then
                // lives, stopping at the first category that contains it. The match stores its
                // index as a string, so when two selected labels are both styles, the later one
                // wins.
                while (themeIndex < newThemeTabActivity.selectedThemes.size()) {
                    String selected = (String) newThemeTabActivity.selectedThemes.get(themeIndex);
                    boolean matched = false;
                    for (int styleIndex = 0; styleIndex < newThemeTabActivity.styles.size(); styleIndex++) {
                        if (selected.equals(newThemeTabActivity.styles.get(styleIndex))) {
                            newThemeTabActivity.nameStyle = String.valueOf(styleIndex);
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        for (int shapeIndex = 0; shapeIndex < newThemeTabActivity.shapes.size(); shapeIndex++) {
                            if (selected.equals(newThemeTabActivity.shapes.get(shapeIndex))) {
                                newThemeTabActivity.nameShape = String.valueOf(shapeIndex);
                                matched = true;
                                break;
                            }
                        }
                    }
                    if (!matched) {
                        for (int colorIndex = 0; colorIndex < newThemeTabActivity.colors.size(); colorIndex++) {
                            if (selected.equals(newThemeTabActivity.colors.get(colorIndex))) {
                                newThemeTabActivity.nameColor = String.valueOf(colorIndex);
                                matched = true;
                                break;
                            }
                        }
                    }
                    if (!matched) {
                        for (int liveIndex = 0; liveIndex < newThemeTabActivity.lives.size(); liveIndex++) {
                            if (selected.equals(newThemeTabActivity.lives.get(liveIndex))) {
                                newThemeTabActivity.nameLive = String.valueOf(liveIndex);
                                break;
                            }
                        }
                    }
                    themeIndex++;
                }
                // Each category fills its own flow layout and is given the index stored above, or
                // null when nothing in that category was selected.
                newThemeTabActivity.addFilterLabels(newThemeTabActivity.styles, flowLayout, newThemeTabActivity.nameStyle);
                newThemeTabActivity.addFilterLabels(newThemeTabActivity.shapes, flowLayout2, newThemeTabActivity.nameShape);
                newThemeTabActivity.addFilterLabels(newThemeTabActivity.colors, flowLayout3, newThemeTabActivity.nameColor);
                newThemeTabActivity.addFilterLabels(newThemeTabActivity.lives, flowLayout4, newThemeTabActivity.nameLive);
                // The bottom bar is the popup height divided by 9.66; for 1360 that is 140 pixels
                // after truncation.
                filterBottom.getLayoutParams().height = (int) (((float) width2) / 9.66f);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setAnimationStyle(R.style.animTranslate);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                // 17 is Gravity.CENTER, so the popup is centred over shapeContainer with no
                // offset.
                popupWindow.showAtLocation(newThemeTabActivity.shapeContainer, 17, 0, 0);
                // FilterLoader runs on a plain background thread. The listeners below are attached
                // after the popup is already showing.
                new Thread(new FilterLoader(newThemeTabActivity, true)).start();
                // Confirm gets all four flow layouts and the popup, cancel uses
                // ClickActionListener type 5 with the popup, and any dismissal runs
                // FilterDismissListener.
                confirm.setOnClickListener(new FilterConfirmListener(newThemeTabActivity, flowLayout, flowLayout2, flowLayout3, flowLayout4, popupWindow));
                cancel.setOnClickListener(new ClickActionListener(5, popupWindow));
                popupWindow.setOnDismissListener(new FilterDismissListener(newThemeTabActivity));
                return;
            case 16:
                ViewPager viewPager = ((PagerTabStrip) targetObject).a;
                // Moves the pager one page back from its current item.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                return;
            case 17:
                Context context = (Context) targetObject;
                context.startActivity(new Intent(context, StorageManageActivity.class));
                return;
            case 18:
                ThemeLatestAdapter themeLatestAdapter = (ThemeLatestAdapter) targetObject;
                ThemeTabFragment themeTabFragment = null;
                Activity adapterActivity = themeLatestAdapter.activity;
                // Acts only when the adapter's activity is the store host, its pager and adapter
                // are both set and the pager shows page 0; in every other case nothing happens.
                if ((adapterActivity instanceof KKStoreTabHostActivity)) {
                    KKStoreTabHostActivity hostActivity = (KKStoreTabHostActivity) adapterActivity;
                    if (hostActivity.pagerAdapter != null && hostActivity.viewPager != null) {
                        ViewPager2 viewPager2 = hostActivity.viewPager;
                        int currentItem = viewPager2.getCurrentItem();
                        if (currentItem == 0) {
                            // The key is "f" plus the current item, so "f0" here, which is the tag
                            // ViewPager2's FragmentStateAdapter uses for a fragment with the
                            // default item id.
                            androidx.fragment.app.Fragment fragment = hostActivity.getSupportFragmentManager().D("f" + currentItem);
                            if (fragment instanceof ThemeTabFragment) {
                                themeTabFragment = (ThemeTabFragment) fragment;
                            }
                        }
                    }
                    if (themeTabFragment != null) {
                        // Switches the found theme fragment to its tab at index 1.
                        themeTabFragment.selectTab(1);
                        return;
                    }
                    return;
                }
                return;
            // The clicked view's tag stored under selection_type must be an Integer; it is passed
            // to a.
            case 19:
                ((com.google.android.material.timepicker.i) targetObject).a((Integer) view.getTag(R.id.selection_type));
                return;
            case 20:
                // Delegates to BubbleTextView.handleClick with the holder's bubble.
                BubbleTextView.handleClick(((BubbleHolder) targetObject).bubble);
                return;
            case 21:
                final VideoPreviewActivity videoPreviewActivity = (VideoPreviewActivity) targetObject;
                // While the preview is playing, the click sets the video as wallpaper and
                // finishes; otherwise it starts the download below.
                if (videoPreviewActivity.videoView.isPlaying()) {
                    WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(videoPreviewActivity.getApplicationContext()).getWallpaperInfo();
                    // When no live wallpaper is set, or the current one belongs to another
                    // package, the path and name are saved and
                    // VideoWallpaperService.openLivePicker is called. Otherwise the "change_video"
                    // broadcast is sent within this package.
                    if (wallpaperInfo == null || !wallpaperInfo.getPackageName().equals(videoPreviewActivity.getPackageName())) {
                        NavBarUtils.saveVideoPath(videoPreviewActivity.activity, videoPreviewActivity.videoPath);
                        NavBarUtils.saveVideoName(videoPreviewActivity.activity, videoPreviewActivity.videoName);
                        VideoWallpaperService.openLivePicker(videoPreviewActivity.activity);
                        MetadataReader.makeText(R.string.first_set, videoPreviewActivity.activity, 1).show();
                    } else {
                        Intent intent4 = new Intent("change_video");
                        intent4.setPackage(videoPreviewActivity.getPackageName());
                        videoPreviewActivity.sendBroadcast(intent4);
                        NavBarUtils.saveVideoPath(videoPreviewActivity.activity, videoPreviewActivity.videoPath);
                        NavBarUtils.saveVideoName(videoPreviewActivity.activity, videoPreviewActivity.videoName);
                        String thumbUrl = videoPreviewActivity.thumbnailUrl;
                        // With a thumbnail url, the old thumbnail file is deleted and a
                        // ThumbnailTask fetches it again into the thumb directory. The file name
                        // joins type_video_wallpaper, the video name and .png, and a failure to
                        // start the task is ignored.
                        if (thumbUrl != null) {
                            String name = videoPreviewActivity.videoName;
                            StringBuilder builder = new StringBuilder();
                            builder.append(KKStoreTabHostActivity.storagePath);
                            String separator = File.separator;
                            StringUtils2.appendAll(builder, separator, ".ThemePlay/wallpaper/thumb", separator, "type_video_wallpaper");
                            final String thumbnailFilePath = StringUtils2.appendAndBuild(builder, name, ".png");
                            File file = new File(thumbnailFilePath);
                            if (file.exists()) {
                                file.delete();
                            }
                            String path = StringUtils2.buildPath(new StringBuilder(), KKStoreTabHostActivity.storagePath, separator, ".ThemePlay/wallpaper/thumb");
                            String thumbnailFileName = StringUtils2.joinWithSuffix("type_video_wallpaper", name, ".png");
                            try {
                                new ThumbnailTask(thumbUrl, path, thumbnailFileName).execute(new Void[0]);
                            } catch (Exception ignored) {
                            }
                        }
                        MetadataReader.makeText(R.string.second_set, videoPreviewActivity.activity, 1).show();
                    }
                    // Both wallpaper paths end by finishing the preview.
                    videoPreviewActivity.finish();
                    return;
                }
                // The button becomes unclickable before the task starts, so a second tap cannot
                // launch a second download.
                videoPreviewActivity.downloadButton.setClickable(false);
                String videoUrl = videoPreviewActivity.videoUrl;
                String thumbnailUrl = videoPreviewActivity.thumbnailUrl;
                String videoName = videoPreviewActivity.videoName;
                DownloadProgressButton downloadProgressButton = videoPreviewActivity.downloadButton;
                // The task gets the activity both in its activity field and through a
                // WeakReference, and is stored on the activity as downloadTask.
                DownloadTask downloadTask = new DownloadTask();
                downloadTask.activity = videoPreviewActivity;
                downloadTask.videoUrl = videoUrl;
                downloadTask.thumbnailUrl = thumbnailUrl;
                downloadTask.videoName = videoName;
                downloadTask.progressButton = downloadProgressButton;
                downloadTask.activityRef = new WeakReference<>(videoPreviewActivity);
                videoPreviewActivity.downloadTask = downloadTask;
                downloadTask.execute(new String[0]);
                videoPreviewActivity.getApplicationContext();
                return;
            default:
                WallpaperCropperActivity wallpaperCropperActivity = (WallpaperCropperActivity) targetObject;
                // Shows the resolution of photoBitmap, or of cachedBitmap when photoBitmap is
                // null, as width x height. With neither bitmap the click does nothing.
                if (wallpaperCropperActivity.photoBitmap != null) {
                    MetadataReader.makeTextFormatted(wallpaperCropperActivity, 0, StringUtils2.formatResolution("Wallpaper resolution: ", wallpaperCropperActivity.photoBitmap.getWidth(), wallpaperCropperActivity.photoBitmap.getHeight(), " x ")).show();
                    return;
                } else if (wallpaperCropperActivity.cachedBitmap != null) {
                    MetadataReader.makeTextFormatted(wallpaperCropperActivity, 0, StringUtils2.formatResolution("Wallpaper resolution: ", wallpaperCropperActivity.cachedBitmap.getWidth(), wallpaperCropperActivity.cachedBitmap.getHeight(), " x ")).show();
                    return;
                } else {
                    return;
                }
        }
    }
}
