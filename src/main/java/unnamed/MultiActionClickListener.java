/*
 * One click listener shared by several screens: kind chooses the action, and holder and data
 * supply the objects it works on. Each branch casts those objects to the types its action expects,
 * so a mismatched pair fails with a ClassCastException on click. Kind 0 saves a picked start time,
 * 1 opens a hot word link, 2 opens or downloads a theme, 3 launches a search result, and 4
 * forwards a prebuilt menu item. Any other kind handles a tap on a wallpaper grid item.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.search.SearchActivity;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.welrovan.oreo.R;
import com.welrovan.sidebar.EyeProtectionActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.torrovex.launcher.LauncherApplication;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; values outside 0 to 4 take the wallpaper branch.
     */
    public final int kind;
    public final Object data;
    public final Object holder;

    /**
     * Sets kind 4; the item is built once here, so every click passes the same instance.
     */
    public MultiActionClickListener(ToolbarWidgetWrapper holder) {
        this.kind = 4;
        this.holder = holder;
        Context context = holder.a.getContext();
        CharSequence title = holder.h;
        // Menu item handed to the window callback when navigation is clicked
        NavigationMenuItem item = new NavigationMenuItem();
        item.shortcutNumericModifiers = 4096;
        item.shortcutAlphabeticModifiers = 4096;
        item.iconTintList = null;
        item.iconTintMode = null;
        item.hasIconTint = false;
        item.hasIconTintMode = false;
        item.flags = 16;
        item.context = context;
        item.title = title;
        this.data = item;
    }

    public MultiActionClickListener(int kind, Object holder, Object data) {
        this.kind = kind;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Both parts are padded to two digits: hour 7 and minute 5 give "07:05", and an
                // hour of 24 wraps to "00".
                NumberFormat format = new DecimalFormat("00");
                int int_hour = ((MaterialTimePicker) data).u.hour % 24;
                int int_min = ((MaterialTimePicker) data).u.minute;
                String str_hour = format.format(int_hour);
                String str_minute = format.format(int_min);

                String mTime = str_hour + ":" + str_minute;

                EyeProtectionActivity activity = ((EyeProtectionActivity) this.holder);
                // commit writes synchronously, so the time is stored before the overlay and label
                // updates run.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().
                        putString("pref_protection_start_time", mTime).commit();

                activity.showOverlay();
                activity.turnOnTimeText.setText(mTime);

                // This branch only ever switches protection on, and only when isInTimeWindow holds
                // and the timing switch is checked.
                if (activity.isInTimeWindow() && activity.switchTiming.isChecked()) {
                    activity.switchEyeProtection.setChecked(true);
                }
                break;
            case 1:
                int position = ((HotWordViewHolder) data).getPosition();
                SearchActivity searchActivity = (SearchActivity) ((HotWordAdapter) holder).host.activity;
                // The holder's position indexes the activity's hot word list, and the stored link
                // is appended to "http:" unchanged.
                LinkUtils.openUrl(searchActivity, "http:" + ((HotWord) searchActivity.hotWords.get(position)).link);
                break;
            case 2:
                Activity context2 = ((ThemeGridAdapter) holder).activity;
                ThemeInfo theme = (ThemeInfo) data;
                // Themes flagged needDownload go to the download screen with the theme as the
                // "theme_data" extra; the others open by package.
                if (theme.needDownload) {
                    Intent intent = new Intent(context2, ThemeDownloadActivity.class);
                    intent.putExtra("theme_data", theme);
                    context2.startActivity(intent);
                } else {
                    DimenUtils.openTheme(context2, theme.themePackage);
                }
                break;
            case 3:
                int pos = ((SearchResultViewHolder) data).getPosition();
                Context context3 = ((SearchResultAdapter2) holder).context;
                ArrayList results = ((SearchResultAdapter2) holder).results;
                // Results without an intent are ignored.
                if (((SearchResultItem) results.get(pos)).intent != null) {
                    try {
                        if (context3.getApplicationContext() instanceof LauncherApplication) {
                            try {
                                ((SearchResultItem) results.get(pos)).intent.getComponent();
                            } catch (Exception e) {
                            }
                        }
                        // A failed launch only shows a toast, so the keyboard is still hidden
                        // afterwards.
                        try {
                            context3.startActivity(((SearchResultItem) results.get(pos)).intent);
                        } catch (Exception e2) {
                            Toast.makeText(context3, "App not found", Toast.LENGTH_LONG).show();
                        }
                        // The outer catch also covers the cast of the context to Activity, which
                        // this step needs.
                        if (((Activity) context3).getCurrentFocus() != null) {
                            ((InputMethodManager) context3.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) context3).getWindow().getDecorView().getWindowToken(), 0);
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                break;

            case 4:
                var wrapper = (ToolbarWidgetWrapper) holder;
                var call = wrapper.k;
                // Nothing is sent unless k is non-null and l is true; the item is passed with id
                // 0.
                if (call != null && wrapper.l) {
                    call.onMenuItemSelected(0, (NavigationMenuItem) data);
                }
                break;
            default:
                // Default branch: a tap on a wallpaper grid item.
                var section = (WallpaperRecommendSection) ((SectionAdapter) holder).section;
                int adapterPosition = ((WallpaperItemHolder) data).getBindingAdapterPosition();
                // Positions outside the list are ignored, such as -1 from
                // getBindingAdapterPosition for an unbound holder.
                if (adapterPosition >= 0 && adapterPosition < section.items.size()) {
                    WallpaperItem wallpaperItem = (WallpaperItem) section.items.get(adapterPosition);
                    int wallpaperIndex = wallpaperItem.index;
                    // Type 3 opens the wallpaper picker with request code 1001 instead of
                    // selecting an item. It returns whether or not the launch succeeds, so the
                    // selection is left unchanged.
                    if (wallpaperItem.type == 3) {
                        if (section.context.getResources().getBoolean(R.bool.wallpaper_recommend_section_bottom_show)) {
                            FragmentManager supportFragmentManager = ((AppCompatActivity) section.activity).getSupportFragmentManager();
                            Fragment fragment = supportFragmentManager.findFragmentByTag("WallpaperRecommendBottomSheetFragment");
                            if (fragment != null) {
                                BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                                transaction.l(fragment);
                                transaction.h(true, true);
                            }
                        }
                        DispatcherHolder.instance.onEvent("WallpaperMore");
                        CoroutineLogger.log();
                        Intent intent3 = new Intent("com.welrovan.lib.theme.ACTION_SELECT_WALLPAPER");
                        intent3.setPackage(section.context.getPackageName());
                        intent3.addCategory("android.intent.category.DEFAULT");
                        try {
                            section.activity.startActivityForResult(intent3, 1001);
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    // Both rows redraw when an adapter exists: the previous one only if it is
                    // still inside the list, the new one always.
                    int lastSelectedIndex = section.selectedPosition;
                    section.selectedPosition = adapterPosition;
                    if (section.adapter != null) {
                        if (lastSelectedIndex >= 0 && lastSelectedIndex < section.items.size()) {
                            section.adapter.notifyItemChanged(lastSelectedIndex);
                        }
                        section.adapter.notifyItemChanged(adapterPosition);
                    }
                    Uri uri;
                    // Type 2 items carry their own path; the others take a URI from the static
                    // list.
                    if (wallpaperItem.type == 2) {
                        uri = Uri.parse(wallpaperItem.path);
                    } else {
                        ArrayList uris = WallpaperRecommendSection.wallpaperUris;
                        // The lookup relies on wallpaperResIds and wallpaperUris sharing
                        // positions.
                        if (wallpaperIndex < 0 || wallpaperIndex >= uris.size()) {
                            // Look the wallpaper up by its resource id, falling back to the first one.
                            int resId = wallpaperItem.resId;
                            int matchedIndex = 0;
                            ArrayList resIds = WallpaperRecommendSection.wallpaperResIds;
                            for (int i = 0; i < resIds.size(); i++) {
                                if (((Integer) resIds.get(i)).intValue() == resId) {
                                    matchedIndex = i;
                                    break;
                                }
                            }
                            wallpaperIndex = matchedIndex;
                        }
                        uri = Uri.parse((String) WallpaperRecommendSection.wallpaperUris.get(wallpaperIndex));
                    }
                    // The source is stored on the section before it is applied.
                    section.selectedWallpaper = new UriWallpaperSource(uri);
                    section.applyWallpaper(section.selectedWallpaper);
                }
        }
    }
}
