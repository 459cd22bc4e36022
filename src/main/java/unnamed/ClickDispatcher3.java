/*
 * Routes clicks from many unrelated screens through one listener: each instance holds an integer
 * type and a target object, and onClick switches on the type, casts the target to the class that
 * case expects and runs that screen's action. The actions include navigation, activity launches, a
 * broadcast, dialogs, toasts and permission requests. Type and target must be paired correctly at
 * construction, because a wrong pairing only fails, with ClassCastException, when the view is
 * clicked.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.example.feedback_client.FeedbackFAQActivity;
import com.example.feedback_client.MainActivity;
import com.example.search.CardManager;
import com.example.search.SearchActivity;
import com.google.android.material.search.SearchView;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.welrovan.auto.wallpaper.ArtDetailFragment;
import com.welrovan.auto.wallpaper.IntroFragment;
import com.welrovan.auto.wallpaper.MuzeiWallpaperService;
import com.welrovan.auto.wallpaper.settings.AboutActivity;
import com.welrovan.oreo.R;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.sidebar.EyeProtectionActivity;
import com.torrovex.ad.billing.UpgradePrimeDialogActivity;
import com.torrovex.launcher.flip.FlipWidgetConfigBottomSheet;
import com.torrovex.launcher.welcomeguide.ThemeSelectFragment;
import com.torrovex.launcher.welcomeguide.WallpaperSelectFragment;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherWidgetView;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;
import java.util.Iterator;

import dramerex.gu;
import dramerex.xo1;

public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick and is fixed at construction.
     */
    public final int type;
    /**
     * Receiver of the action; its runtime class must match the class that the chosen case casts
     * to.
     */
    public final Object target;

    public ClickDispatcher3(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        final var target = this.target;
        switch (this.type) {
            case 0 -> ((AboutActivity)target).onNavigateUp();
            case 1 -> ((ArtDetailFragment)target).popupMenu.show();
            case 2 -> WidgetWeatherActivity.launch(((ComposeClockWeatherWidgetView)target).getContext());
            case 3 -> {
                EyeProtectionActivity activity = (EyeProtectionActivity)target;
                // Three-way choice. A device whose brand is exactly "Xiaomi", running MIUI above
                // version 8 or flagged as MIUI, and lacking floating-window permission gets the
                // MIUI permission flow first. Otherwise any MIUI device without overlay permission
                // gets the overlay request. Only when neither gap applies does the time picker
                // open.
                if (TextUtils.equals("Xiaomi", Build.BRAND) && (RomCheck.getMiuiVersion() > 8 || RomCheck.isMiui) && !RomCheck.hasFloatWindowPermission(activity)) {
                    activity.requestMiuiPermission();
                } else if (RomCheck.isMiui && !PermissionCheck.canDrawOverlays(activity)) {
                    activity.requestOverlayPermission();
                } else {
                    // The stored time has the form "hour:minute"
                    String[] parts = SettingsPrefs.getScheduledTime(activity).split(":");
                    // Integer.valueOf throws NumberFormatException for a non-numeric part, and a
                    // value without a colon makes parts[1] throw ArrayIndexOutOfBoundsException;
                    // neither is caught here. Example: "14:05" gives hour 14 and minute 5.
                    int hour = Integer.valueOf(parts[0]);
                    int minute = Integer.valueOf(parts[1]);
                    PickerTime time = new PickerTime(0);
                    // Hours from 12 to 23 give period 1 and earlier hours give 0, so 14 gives 1
                    // and 9 gives 0; the hour itself is kept in 24-hour form.
                    time.period = hour >= 12 ? 1 : 0;
                    time.hour = hour;
                    time.setMinute(minute);
                    // The second model is built from the hour and minute read back from the first,
                    // so whatever setMinute does on the first carries over; only the second model
                    // reaches the picker.
                    int currentHour = time.hour;
                    int currentMinute = time.minute;
                    PickerTime pickerTime = new PickerTime(1);
                    pickerTime.setMinute(currentMinute);
                    pickerTime.period = currentHour >= 12 ? 1 : 0;
                    pickerTime.hour = currentHour;
                    MaterialTimePicker timePicker = new MaterialTimePicker();
                    Bundle bundle = new Bundle();
                    // MaterialTimePicker reads its time model and options from these argument
                    // keys, so the bundle is attached before show; input mode, title, button texts
                    // and theme override are all passed as 0.
                    bundle.putParcelable("TIME_PICKER_TIME_MODEL", pickerTime);
                    bundle.putInt("TIME_PICKER_INPUT_MODE", 0);
                    bundle.putInt("TIME_PICKER_TITLE_RES", 0);
                    bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
                    bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
                    bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
                    timePicker.setArguments(bundle);
                    IndexedClickListener listener = new IndexedClickListener(1, activity, timePicker);
                    timePicker.a.add(listener);
                    timePicker.show(activity.getSupportFragmentManager(), "time_set");
                }
            }
            case 4 -> FlipWidgetConfigBottomSheet.handleClick((FlipWidgetConfigBottomSheet)target, v);
            case 5 -> {
                HomeActivity activity = (HomeActivity)target;
                Intent intent = new Intent("apply_icon_pack");
                // Restricting the broadcast to the app's own package keeps it from reaching
                // receivers in other apps.
                intent.setPackage(activity.getApplication().getPackageName());
                activity.sendBroadcast(intent);
            }
            case 6 -> {
                var fragment = (IntroFragment)target;

                try {
                    fragment.startActivity(
                            new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
                                    .putExtra(
                                            "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                                            new ComponentName(fragment.getContext(), MuzeiWallpaperService.class)
                                    )
                                    .addFlags(268435456)
                    );
                } catch (ActivityNotFoundException e) {
                    // When no activity handles the direct live-wallpaper preview, the general live
                    // wallpaper chooser is tried next; if that is missing too, a long toast
                    // reports the error and the click ends there.
                    try {
                        fragment.startActivity(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER").addFlags(268435456));
                    } catch (ActivityNotFoundException ignored) {
                        Toast.makeText(fragment.getContext(), R.string.error_wallpaper_chooser, Toast.LENGTH_LONG).show();
                    }
                }
            }
            case 7 -> LiuDigtalClock.handleClick((LiuDigtalClock)target, v);
            case 8 -> {
                IconPackSelectFragment fragment = (IconPackSelectFragment)target;
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                // The callback is attached before the dialog is shown, and the dialog goes on the
                // parent fragment manager rather than this fragment's child manager.
                IndexedCallback callback = new IndexedCallback(3, fragment);
                IconPackSelectDialog dialog = new IconPackSelectDialog();
                dialog.callback = callback;
                dialog.show(parentFragmentManager, "IconPackSelectFragment");
            }
            case 9 -> {
                MainActivity activity = (MainActivity)target;
                activity.startActivity(new Intent(activity, FeedbackFAQActivity.class));
            }
            case 10 -> {
                ((ClickTarget)target).handleClick();
                throw null;
            }
            case 11 -> {
                SearchActivity activity = (SearchActivity)target;
                Intent intent = new Intent(activity, CardManager.class);
                // The card list travels under "list", and the result returns to the search
                // activity's onActivityResult with request code 1.
                intent.putStringArrayListExtra("list", activity.cardList);
                activity.startActivityForResult(intent, 1);
            }
            case 12 -> {
                SearchView searchView = (SearchView)target;
                // Does nothing while the search view's transition state is HIDDEN or HIDING.
                if (!searchView.B.equals(SearchTransitionState.HIDDEN) && !searchView.B.equals(SearchTransitionState.HIDING)) {
                    searchView.o.l();
                }
            }
            case 13 -> {
                SelectAppsActivity activity = (SelectAppsActivity)target;
                // Clicks are ignored until isLoaded is true and the shared static app list is
                // non-null.
                if (activity.isLoaded) {
                    ArrayList appItems = SelectAppsActivity.appList;
                    if (appItems != null) {
                        Intent intent = new Intent();
                        ArrayList<ComponentName> list = new ArrayList<>();
                        Iterator iterator = appItems.iterator();
                        while (iterator.hasNext()) {
                            AppBean item = (AppBean)iterator.next();
                            // Only selected items that have a non-null component name are
                            // collected; a selected item without one is dropped and does not count
                            // toward the minimum.
                            if (item.selected) {
                                ComponentName componentName = item.componentName;
                                if (componentName != null) {
                                    list.add(componentName);
                                }
                            }
                        }
                        int size = list.size();
                        int minSelectCount = activity.minCount;
                        // Example: with minCount 3 and two apps collected, the toast reads "Please
                        // select at least 3 apps" and the activity stays open; with three or more,
                        // the list is returned as "extra_selected" with RESULT_OK and the activity
                        // finishes.
                        if (size < minSelectCount) {
                            Toast.makeText(activity, "Please select at least " + minSelectCount + " apps", Toast.LENGTH_SHORT).show();
                        } else {
                            intent.putExtra("extra_selected", list);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    }
                }
            }
            case 14 -> {
                ActionPresenter actionpresenter = (ActionPresenter)target;
                // actionTaken and the state reset to 0 are both in place before dismissInternal
                // runs; all three dismiss flags are false.
                actionpresenter.actionTaken = true;
                actionpresenter.stateHolder.setState(0);
                actionpresenter.dismissInternal(false, false, false);
            }
            case 15 -> {
                ShapeEditFragment fragment = (ShapeEditFragment)target;

                var shapeFrag = fragment;
                FragmentManager childFragmentManager = shapeFrag.getChildFragmentManager();
                // The color sheet is seeded with the shape style's current fill and shown on this
                // fragment's child fragment manager.
                ColorInfo colorInfo = shapeFrag.getShapeStyle().getFill();

                ColorEditBottomFragment colorEditFragment = new ColorEditBottomFragment();
                colorEditFragment.colorInfo = colorInfo;
                colorEditFragment.show(childFragmentManager, "ColorEditBottomSheetFragment");
            }
            case 16 -> {
                FragmentManager parentFragmentManager = ((TextureSettingsFragment)target).getParentFragmentManager();
                ImageSelectDialog dialog = new ImageSelectDialog();
                dialog.imageType = "texture";
                dialog.show(parentFragmentManager, "ImageSelectDialog");
            }
            case 17 -> {
                ThemeSelectFragment fragment = (ThemeSelectFragment)target;
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.quick_set_theme_toast), Toast.LENGTH_SHORT).show();
            }
            case 18 -> ((UpgradePrimeDialogActivity)target).finish();
            case 19 -> {
                WallpaperSelectFragment fragment = (WallpaperSelectFragment)target;
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.quick_set_wallpaper_toast), Toast.LENGTH_SHORT).show();
            }
            case 20 -> gu.b((gu)target, v);
            // Any type other than 0 through 20 lands here, so the target must then be an xo1.
            default -> xo1.a((xo1)target, v);
        }
    }
}
