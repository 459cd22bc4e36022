/*
 * Shares one click handler across many screens: kind picks a branch, and target is cast to that
 * branch's type, so a mismatched pair fails with ClassCastException on click. The branches open a
 * store page and record the clicked package, return picked apps as an activity result, run a time
 * picker's positive listeners, show a theme sort dialog, launch the camera, save a no-show flag,
 * request a weather update, toggle the temperature unit, or just finish or dismiss the target. Any
 * kind above 12 takes the weather unit branch.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.da.config.activity.AppRecommendActivity;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.welrovan.oreo.R;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.sidebar.BubbleTextView;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.torrovex.ad.billing.PrimeActivityNew;
import com.torrovex.ad.billing.UpgradePrimeDialogActivity;
import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * The object the chosen branch acts on; its runtime type must match the cast in that branch.
     */
    public final Object target;
    /**
     * Branch selector: 0 to 12 pick a case, and any other value runs the default branch.
     */
    public final int kind;

    public ClickActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AppRecommendActivity self = (AppRecommendActivity) target;
                String pkgName = self.data.packageName;

                // The first attempt targets the store app through the market scheme; the https
                // fallbacks below clear the package so any handler of web links can open the page.
                Intent intent = (new Intent("android.intent.action.VIEW")).setData(Uri.parse("market://details?id=" + pkgName));
                intent.setPackage("com.android.vending");

                // resolveActivity returns null when no installed activity matches, so the store
                // path is only tried when the store app can take this intent.
                ComponentName componentName = intent.resolveActivity(self.getPackageManager());
                boolean hasStore = false;
                if (componentName != null) {
                    hasStore = true;
                }

                if (hasStore) {
                    intent.setComponent(componentName);
                    try {
                        self.startActivity(intent);
                    } catch (Exception e) {
                        // The same intent object is reused for the web fallback, so its component
                        // and package are cleared first; otherwise it would still be aimed at the
                        // store.
                        intent.setComponent(null);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName));
                        intent.setPackage(null);
                        DeviceFlags.startActivitySafely(self, intent);
                    }
                } else {
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName));
                    intent.setPackage(null);
                    DeviceFlags.startActivitySafely(self, intent);
                }

                String pkg = self.data.packageName;

                // Mode 0 is MODE_PRIVATE.
                SharedPreferences sp = self.getSharedPreferences("mix_ad_pref", 0);
                // copy, since the set returned by SharedPreferences must not be modified
                Set<String> set = new HashSet<>(sp.getStringSet("pref_last_click_pkg", new HashSet<>()));
                // Adding a package that is already present leaves the set unchanged, so each
                // package is kept once however often it is clicked.
                set.add(pkg);
                // commit writes to disk synchronously on the click thread; its boolean result is
                // ignored.
                sp.edit().putStringSet("pref_last_click_pkg", set).commit();

                FloatPairs.recordClick(self.data.packageName);
                break;
            }
            case 1: {
                ChoseAppsActivity self = (ChoseAppsActivity) target;
                Intent intent = new Intent();
                // The caller reads back the selection and the clicked position under these same
                // two keys.
                intent.putParcelableArrayListExtra("intent_key_apps", self.selectedApps);
                intent.putExtra("extra_click_position", self.clickPosition);
                // setResult must run before finish so the calling activity receives the result.
                self.setResult(Activity.RESULT_OK, intent);
                self.finish();
                break;
            }
            case 2: {
                ((IconThemeCustomizationFragment)target).handleClick();
                break;
            }
            case 3: {
                ((IconShapeSettingActivity)target).finish();
                break;
            }
            case 4: {
                // Material's time picker's positive button: its listeners, then dismiss.
                MaterialTimePicker self = (MaterialTimePicker)target;
                // If reflection fails, the helper returns an empty set, so the picker is only
                // dismissed and no listener runs.
                Iterator callbacks = positiveButtonListeners(self).iterator();
                while (callbacks.hasNext()) {
                    ((View.OnClickListener) callbacks.next()).onClick(v);
                }
                // Listeners run first, while the dialog is still showing.
                self.dismiss();
                break;
            }
            case 5: {
                ((PopupWindow)target).dismiss();
                break;
            }
            case 6: {
                ((PrimeActivityNew)target).finish();
                break;
            }
            case 7: {
                ((Dialog)target).dismiss();
                break;
            }
            case 8: {
                ThemeTabFragment self = (ThemeTabFragment)target;

                // Without an activity there is no context for the dialog, so the click does
                // nothing.
                if (self.getActivity() != null) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(self.getActivity(), R.style.LibTheme_MD_Dialog);
                    builder.setTitle(R.string.theme_sort);
                    // Row positions map to these values in SortOptionListener, lining up by index
                    // with the entries of theme_sort_array.
                    int[] sortValues = new int[]{0, 1, 2};
                    String[] sortNames = self.getResources().getStringArray(R.array.theme_sort_array);
                    Context context = self.getActivity();
                    int initialState = ThemeLatestView.INITIAL_STATE;
                    SharedPreferences sp = context.getSharedPreferences("store_pref_file", 0);

                    int sort;
                    try {
                        // The sort defaults to 2 when unset; SharedPreferences.getInt throws
                        // ClassCastException when the key holds a non-int value, and that case
                        // also falls back to 2.
                        sort = sp.getInt("theme_latest_sort", 2);
                    } catch (Exception e) {
                        sort = 2;
                        sp.edit().remove("theme_latest_sort");
                    }

                    SortOptionListener listener = new SortOptionListener(self, sortValues);
                    // The stored sort is used directly as the checked row index, so it has to stay
                    // between 0 and 2 to match a row.
                    builder.setSingleChoiceItems(sortNames, sort, listener);
                    Drawable background = builder.getBackground();
                    // Only a MaterialShapeDrawable takes a corner size; any other background keeps
                    // its own shape.
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable)background).setCornerSize(self.getResources().getDimension(R.dimen.theme_card_round_corner));
                    }

                    builder.show();
                }
                break;
            }
            case 9: {
                ToolListAdapter self = (ToolListAdapter) target;
                try {
                    Context c = self.context;
                    Camera camera = BubbleTextView.camera;
                    try {
                        // Opens any app that handles the still-image camera action; when none
                        // does, startActivity throws and a short toast (duration 0) is shown
                        // instead.
                        Intent cameraIntent = new Intent("android.media.action.STILL_IMAGE_CAMERA");
                        c.startActivity(cameraIntent);
                    } catch (Exception e) {
                        Toast.makeText(c, c.getString(R.string.show_disable_open), 0).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 10: {
                UpgradePrimeDialogActivity self = (UpgradePrimeDialogActivity) target;
                // The flag is written only when the box is ticked, so an unticked box leaves any
                // earlier value in place.
                if (self.noShowPopupCheckBox.isChecked()) {
                    SharedPrefsManager.get(self).putBoolean("launcher_extra_pre_name", "no_show_popup_prime", true);
                }
                int defaultState = UpgradePrimeDialogActivity.DEFAULT_STATE;
                self.getApplicationContext();
                self.finish();
                break;
            }
            case 11: {
                ((VideoPreviewActivity)target).finish();
                break;
            }
            case 12: {
                WidgetWeatherActivity self = (WidgetWeatherActivity) target;
                ArrayList list = WidgetWeatherActivity.itemList;
                self.weatherUpdater.requestUpdate();
                break;
            }
            default: {
                WeatherSettingsController self = (WeatherSettingsController) target;
                // The switch is flipped first and then read back, so the new state decides the
                // unit: checked means Celsius, unchecked Fahrenheit.
                self.unitSwitch.setChecked(!self.unitSwitch.isChecked());
                if (self.unitSwitch.isChecked()) {
                    WidgetWeatherActivity wa = self.activity;
                    // Both the preferences editor and the activity's unit field get the new value.
                    wa.prefsEditor.putString("unit", "C");
                    wa.unit = "C";
                } else {
                    WidgetWeatherActivity wa = self.activity;
                    wa.prefsEditor.putString("unit", "F");
                    wa.unit = "F";
                }
            }
        }
    }

    /** MaterialTimePicker keeps its positive button's listeners private; this case runs them. */
    private static java.util.Set positiveButtonListeners(MaterialTimePicker picker) {
        try {
            // The field is looked up by name on MaterialTimePicker; if it is missing or access is
            // refused, the catch returns an empty set.
            java.lang.reflect.Field field = MaterialTimePicker.class.getDeclaredField("positiveButtonListeners");
            field.setAccessible(true);
            return (java.util.Set) field.get(picker);
        } catch (ReflectiveOperationException e) {
            return new HashSet();
        }
    }
}
