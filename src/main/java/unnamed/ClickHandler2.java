/*
 * Routes view clicks to one of four behaviors chosen by the kind fixed at construction, casting
 * owner and payload to the types that behavior expects. Kind 0 launches an app intent from a
 * recent-apps list. Kind 1 toggles a floating overlay window after checking permissions. Kind 2
 * hands a Uri to a wallpaper crop screen, and any other kind opens or returns a wallpaper from a
 * list. The handler keeps no state of its own; kind 1 reads and writes fields on its
 * ToolListAdapter owner, and those fields persist across clicks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.wallpaperpicker.WallpaperCropActivity;
import com.example.search.SearchActivity;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperLatestView;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.torrovex.launcher.LauncherApplication;

public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final Object owner;

    /**
     * The second argument becomes owner and the third becomes payload, the reverse of the field
     * order; passing them the other way round makes the casts in onClick fail with
     * ClassCastException.
     */
    public ClickHandler2(int i10, Object obj, Object obj2) {
        this.kind = i10;
        this.payload = obj2;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i10 = this.kind;
        Object obj = this.owner;
        Object obj2 = this.payload;
        switch (i10) {
            case 0:
                // Kind 0: owner is the adapter whose activity starts the app, and payload is the
                // AppItem; a null intent makes the click do nothing.
                RecentAppsAdapter recentAppsAdapter = (RecentAppsAdapter) obj;
                SearchActivity searchActivity = recentAppsAdapter.activity;
                AppItem appItem = (AppItem) obj2;
                if (appItem.intent != null) {
                    if (searchActivity.getApplicationContext() instanceof LauncherApplication) {
                        try {
                            appItem.intent.getComponent();
                            ((LauncherApplication) searchActivity.getApplicationContext()).getClass();
                        } catch (Exception unused) {
                        }
                    }
                    // Starting an unresolvable intent throws, so the failure is caught and
                    // reported with a toast instead of crashing the activity.
                    try {
                        searchActivity.startActivity(appItem.intent);
                    } catch (Exception unused2) {
                        Toast.makeText(searchActivity, "App not found", 1).show();
                    }
                    // The keyboard is hidden only when some view holds focus, because its window
                    // token is needed to close the input method.
                    View currentFocus = searchActivity.getCurrentFocus();
                    if (currentFocus != null) {
                        ((InputMethodManager) searchActivity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                    }
                }
                return;
            case 1:
                // Kind 1: owner is the ToolListAdapter, and payload is the row's
                // ToolItemViewHolder whose icon shows the overlay state.
                ToolListAdapter toolListAdapter = (ToolListAdapter) obj;
                Context context = toolListAdapter.context;
                // On one device brand with version code 8 below API 25 the legacy window is used;
                // otherwise the newer window is used. Each is created lazily, and the unused one
                // is set to null so only one window is held.
                if (TextUtils.equals("Xiaomi", Build.BRAND) && DisplayUtils.versionCode() == 8 && Build.VERSION.SDK_INT < 25) {
                    if (toolListAdapter.legacyFloatingWindow == null) {
                        toolListAdapter.legacyFloatingWindow = LegacyFloatingWindow.create(context);
                    }
                    toolListAdapter.floatingWindow = null;
                    toolListAdapter.useLegacyWindow = true;
                } else {
                    if (toolListAdapter.floatingWindow == null) {
                        toolListAdapter.floatingWindow = FloatingWindow.create(context);
                    }
                    toolListAdapter.legacyFloatingWindow = null;
                    toolListAdapter.useLegacyWindow = false;
                }
                // Permission checks come before toggling. On that brand with a newer version code
                // or a supported display, a missing popup permission shows one notice; otherwise,
                // a missing draw-over-apps permission shows a different notice. Both paths clear
                // permissionGranted, so this click does not toggle.
                if (TextUtils.equals("Xiaomi", Build.BRAND) && (DisplayUtils.versionCode() > 8 || DisplayUtils.isSupported)
                        && !DisplayUtils.hasPopupPermission(context)) {
                    toolListAdapter.permissionGranted = false;
                    // This is a one-element array so the click and dismiss listeners, which cannot
                    // reassign a captured local, can share and change the same flag.
                    boolean[] zArr = {false};
                    TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(DialogThemeAttrs.themeAttrs);
                    // The dialog theme comes from the first styled attribute; -1 means it is unset
                    // and falls back to the Material day-night alert theme.
                    int resourceId = obtainStyledAttributes.getResourceId(obtainStyledAttributes.getIndex(0), -1);
                    if (resourceId == -1) {
                        resourceId = R.style.Theme_MaterialComponents_DayNight_Dialog_Alert;
                    }
                    // Recycling returns the TypedArray for reuse, so it must happen only after the
                    // resource id has been read.
                    obtainStyledAttributes.recycle();
                    InsetDialogBuilder dialogBuilder = new InsetDialogBuilder(context, resourceId);
                    dialogBuilder.setTitle(R.string.notice);
                    dialogBuilder.setMessage(R.string.set_popup_window_perm_on_xiaomi_text);
                    dialogBuilder.setNegativeButton(R.string.got_it, new NoticeClickListener(toolListAdapter, zArr, 1));
                    // The corner radius is applied only when the builder's drawable is a
                    // SurfaceDrawable, the type its constructor installs.
                    Drawable drawable = dialogBuilder.insets;
                    if (drawable instanceof SurfaceDrawable) {
                        ((SurfaceDrawable) drawable).setCornerRadius(context.getResources().getDimension(R.dimen.card_radius_bg));
                    }
                    NoticeDismissListener dismissListener = new NoticeDismissListener(toolListAdapter, zArr, 1);
                    ((DialogParams) dialogBuilder.params).onDismissListener = dismissListener;
                    dialogBuilder.show();
                } else if (DisplayUtils.isSupported && !DeviceFlags.canDrawOverlays(context)) {
                    toolListAdapter.permissionGranted = false;
                    TypedArray obtainStyledAttributes2 = context.getTheme().obtainStyledAttributes(DialogThemeAttrs.themeAttrs);
                    int resourceId2 = obtainStyledAttributes2.getResourceId(obtainStyledAttributes2.getIndex(0), -1);
                    if (resourceId2 == -1) {
                        resourceId2 = R.style.Theme_MaterialComponents_DayNight_Dialog_Alert;
                    }
                    obtainStyledAttributes2.recycle();
                    InsetDialogBuilder dialogBuilder2 = new InsetDialogBuilder(context, resourceId2);
                    dialogBuilder2.setTitle(R.string.notice);
                    dialogBuilder2.setMessage(R.string.request_draw_over_app);
                    dialogBuilder2.setNegativeButton(R.string.got_it, new DialogClickAction(3, toolListAdapter));
                    Drawable drawable2 = dialogBuilder2.insets;
                    if (drawable2 instanceof SurfaceDrawable) {
                        ((SurfaceDrawable) drawable2).setCornerRadius(context.getResources().getDimension(R.dimen.card_radius_bg));
                    }
                    dialogBuilder2.show();
                }
                // permissionGranted is only ever cleared in this handler, and when it is false the
                // toggle below is skipped.
                if (toolListAdapter.permissionGranted) {
                    boolean enabled = AppLifecycle.isOverlayEnabled(context);
                    ImageView icon = ((ToolItemViewHolder) obj2).icon;
                    // When the overlay is on, the icon filter is set to -1 (opaque white as an
                    // ARGB int), the stored state is turned off and the active window is hidden.
                    // Otherwise the icon is tinted, the state is turned on and the window is
                    // shown.
                    if (enabled) {
                        icon.setColorFilter(-1);
                        AppLifecycle.setOverlayEnabled(context, false);
                        if (toolListAdapter.useLegacyWindow) {
                            toolListAdapter.legacyFloatingWindow.hide();
                            return;
                        } else {
                            toolListAdapter.floatingWindow.hide();
                            return;
                        }
                    }
                    icon.setColorFilter(Color.parseColor("#69DF4D"));
                    AppLifecycle.setOverlayEnabled(context, true);
                    if (toolListAdapter.useLegacyWindow) {
                        toolListAdapter.legacyFloatingWindow.show();
                        return;
                    } else {
                        toolListAdapter.floatingWindow.show();
                        return;
                    }
                }
                return;
            case 2:
                // Kind 2: owner is the crop activity and payload is the Uri. The held view, when
                // present, is hidden (8 is View.GONE) before the Uri is passed to i with null and
                // false.
                WallpaperCropActivity wallpaperCropActivity = (WallpaperCropActivity) obj;
                View view2 = wallpaperCropActivity.e;
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                wallpaperCropActivity.i((Uri) obj2, null, false);
                return;
            default:
                // Default kind: payload is the WallpaperItem and owner is the list adapter, whose
                // context must be an Activity for the casts below to succeed.
                WallpaperItem wallpaper = (WallpaperItem) obj2;
                Context context2 = ((WallpaperListAdapter) obj).context;
                // In pick mode, the preview and download URLs go back to the caller with result
                // code -1 (RESULT_OK) and the screen finishes, skipping the crop and set screens.
                if (WallpaperLatestView.isPickMode) {
                    Intent intent = new Intent();
                    intent.putExtra("extra_wallpaper_preview_url", wallpaper.previewUrl);
                    intent.putExtra("extra_wallpaper_download_url", wallpaper.downloadUrl);
                    ((Activity) context2).setResult(-1, intent);
                    ((Activity) context2).finish();
                    return;
                }
                Intent intent2 = new Intent();
                // Otherwise the whole WallpaperItem is passed to the cropper or the set screen,
                // chosen by a global setting, and that screen is started for a result with request
                // code 1.
                if (WallpaperSettings.useCropper) {
                    intent2.setClass(context2, WallpaperCropperActivity.class);
                } else {
                    intent2.setClass(context2, WallpaperSetActivity.class);
                }
                intent2.putExtra("wallpaper_data", wallpaper);
                ((Activity) context2).startActivityForResult(intent2, 1);
                return;
        }
    }
}
