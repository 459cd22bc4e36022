/*
 * Settings screen for a tinted overlay window drawn over other apps. A switch turns it on and off,
 * a timing switch with start and end times schedules it, and two seek bars set the tint strength
 * and the dim amount. onCreate picks one of two overlay objects, and useXiaomiOverlay then routes
 * every show, hide, color and dim change to that one. Before a switch or time change takes effect,
 * the overlay permission is checked, and a dialog is shown if it is missing. Choices are stored in
 * the default SharedPreferences and through TimeStorage, and the enabled state is broadcast within
 * this app.
 */
package com.welrovan.sidebar;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.torrovex.launcher.BaseActivity;
import com.welrovan.oreo.R;

import java.util.Calendar;
import java.util.Locale;

import unnamed.ActivityHelper;
import unnamed.ArrayChecks;
import unnamed.DeviceFlags;
import unnamed.DisplayUtils;
import unnamed.EyeProtectionOverlay;
import unnamed.InsetsPaddingListener;
import unnamed.TimeStorage;
import unnamed.XiaomiEyeProtectionOverlay;

public class EyeProtectionActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Base of the default stored color: 0 + 64 gives 64 when none was saved.
     */
    public static final int DEFAULT_VALUE = 0x00;

    // Enable/Disable EyeProtection mode
    public SwitchMaterial switchEyeProtection, switchTiming;

    /**
     * Mirrors the main switch; it is set in onCreate and in onCheckedChanged.
     */
    public boolean isEnabled = false;

    public TextView turnOnTimeText,  turnOffTimeText;

    /**
     * Rows that open the time picker for the start time and the end time.
     */
    public LinearLayout endTimeLayout, turnOnTimeLayout;

    // seekBar for Progress setting
    public SeekBar colorSeekBar, brightnessSeekBar;

    // For system alert window between devices
    public EyeProtectionOverlay overlay;

    /**
     * onCreate assigns one of overlay and xiaomiOverlay and sets the other to null, recording the
     * choice in useXiaomiOverlay.
     */
    public XiaomiEyeProtectionOverlay xiaomiOverlay;

    // For xiaomi device
    public boolean useXiaomiOverlay;

    // Display alert manually
    public final void showOverlay() {
        // On the xiaomiOverlay path the overlay is shown at once; otherwise timingMode is set
        // before applyTiming is called.
        if (useXiaomiOverlay) {
            xiaomiOverlay.show();
        } else {
            overlay.timingMode = true;
            overlay.applyTiming();
        }
    }

    /**
     * True only when hour2:minute2 is strictly later on the same day than hour1:minute1. For
     * example, 9:30 then 10:00 gives true, while 10:00 against itself gives false.
     */
    public static boolean isLaterTime(int hour1, int minute1, int hour2, int minute2) {
        return hour2 > hour1 || (hour1 == hour2 && minute2 > minute1);
    }

    /**
     * Reads the stored start and end as "H:M" text, which must split into two integers or parsing
     * throws. If start is before end, the window is same-day and holds start ≤ now < end:
     * 08:00–18:00 holds 12:00 but not 18:00. Otherwise the window wraps midnight and holds now ≥
     * start or now < end: 22:00–06:00 holds 23:00 and 05:00 but not 12:00. Equal start and end
     * hold nothing.
     */
    public final boolean isInTimeWindow() {
        String s = TimeStorage.getStartTime(this);
        String e = TimeStorage.getEndTime(this);
        Calendar calendar = Calendar.getInstance();
        int cur_h = calendar.get(Calendar.HOUR_OF_DAY);
        int cur_m = calendar.get(Calendar.MINUTE);
        String[] s_data = s.split(":");
        int s_h = Integer.valueOf(s_data[0]);
        int s_m = Integer.valueOf(s_data[1]);
        String[] e_data = e.split(":");
        int e_h = Integer.valueOf(e_data[0]);
        int e_m = Integer.valueOf(e_data[1]);
        if (isLaterTime(s_h, s_m, e_h, e_m)) {
            if (isLaterTime(cur_h, cur_m, s_h, s_m)) {
                return false;
            }
            if (!isLaterTime(cur_h, cur_m, e_h, e_m)) {
                return false;
            }
        } else if ((s_h == e_h && s_m == e_m)
                || (isLaterTime(cur_h, cur_m, s_h, s_m)
                && !isLaterTime(cur_h, cur_m, e_h, e_m))) {
            return false;
        }
        return true;
    }

    public final void showOverlayPermissionDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this,
                ArrayChecks.getDialogTheme(this));
        builder.setTitle(R.string.notice);
        builder.setMessage(R.string.request_draw_over_app);
        // Got it opens the system screen that grants drawing over other apps.
        builder.setPositiveButton(R.string.got_it, (dialog, which) -> DeviceFlags.startActivitySafely(this,
                new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + getPackageName()))));
        Drawable background = builder.getBackground();
        // The corner radius changes only when the background is a MaterialShapeDrawable. 28 dp
        // becomes pixels through the system display metrics, for example 84 px at density 3.
        if (background instanceof MaterialShapeDrawable) {
            float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                    Resources.getSystem().getDisplayMetrics());
            ((MaterialShapeDrawable) background).setCornerSize((int) radius);
        }
        builder.show();
    }

    public final void showXiaomiPopupPermissionDialog() {
        // A one-element array is used because the lambdas may only capture effectively final
        // locals. It tells the dismiss listener whether Got it was pressed, since Back or a tap
        // outside also dismisses the dialog.
        final boolean[] allowShowPopup = new boolean[]{false};
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this,
                ArrayChecks.getDialogTheme(this));
        builder.setTitle(R.string.notice);
        builder.setMessage(R.string.set_popup_window_perm_on_xiaomi_text);
        // Got it opens MIUI's permission editor for this app once the dialog closes.
        builder.setPositiveButton(R.string.got_it, (dialog, which) -> allowShowPopup[0] = true);
        builder.setOnDismissListener(dialog -> {
            if (allowShowPopup[0]) {
                DeviceFlags.startActivitySafely(this, new Intent("miui.intent.action.APP_PERM_EDITOR")
                        .putExtra("extra_pkgname", getPackageName()));
            }
        });
        builder.show();
    }

    // On check listeners for switchView
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both switches use this listener, so each setChecked call below runs it again. A switch
        // turned off after a refused permission therefore passes through the unchecked path, which
        // for the main switch stores, hides and broadcasts the off state.
        if (compoundButton == switchEyeProtection) {
            isEnabled = switchEyeProtection.isChecked();
            // On the checked brand with getMiuiVersion() above 8 or Android N and later,
            // DisplayUtils.checkOverlayPermission decides. Otherwise the general canDrawOverlays
            // check below applies on N and later.
            if (isEnabled
                    && TextUtils.equals("Xiaomi", Build.BRAND)
                    && (DisplayUtils.getMiuiVersion() > 8 || DisplayUtils.isAndroidNOrLater)
                    && !DisplayUtils.checkOverlayPermission(this)) {
                showXiaomiPopupPermissionDialog();
                switchEyeProtection.setChecked(false);
                return;
            }
            if (isEnabled && DisplayUtils.isAndroidNOrLater && !Settings.canDrawOverlays(this)) {
                showOverlayPermissionDialog();
                switchEyeProtection.setChecked(false);
                return;
            }
            // The stored state is written before the overlay is shown or hidden.
            TimeStorage.setEyeProtectionEnabled(this, isEnabled);
            if (isEnabled) {
                if (useXiaomiOverlay) {
                    xiaomiOverlay.show();
                } else {
                    overlay.show();
                }
            } else if (useXiaomiOverlay) {
                xiaomiOverlay.hide();
            } else {
                overlay.hide();
            }
            Intent intent = new Intent();
            intent.setAction("action_update_tools_view_eye_protection");
            intent.putExtra("eyeProtection", isEnabled);
            // setPackage limits delivery to this app, and the "eyeProtection" extra carries the
            // new state.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        } else if (compoundButton == switchTiming) {
            // The parameter is replaced by the switch's current state.
            isChecked = switchTiming.isChecked();
            if (isChecked
                    && TextUtils.equals("Xiaomi", Build.BRAND)
                    && (DisplayUtils.getMiuiVersion() > 8 || DisplayUtils.isAndroidNOrLater)
                    && !DisplayUtils.checkOverlayPermission(this)) {
                showXiaomiPopupPermissionDialog();
                switchTiming.setChecked(false);
                return;
            }
            if (isChecked && DisplayUtils.isAndroidNOrLater && !Settings.canDrawOverlays(this)) {
                showOverlayPermissionDialog();
                switchTiming.setChecked(false);
                return;
            }
            // commit writes synchronously, so the timing flag is stored before showOverlay runs.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(
                    "pref_protection_timing", isChecked).commit();
            if (isChecked) {
                showOverlay();
            }
            // If timing is turned on inside the window, the main switch goes on too, which runs
            // the branch above. Turning timing off leaves the main switch as it is.
            if (isChecked && isInTimeWindow()) {
                switchEyeProtection.setChecked(true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
        setContentView(R.layout.eye_protection_mode);
        DeviceFlags.applyToView(getWindow().getDecorView(), true);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.show();
            }
        }

        switchEyeProtection = (SwitchMaterial) findViewById(R.id.eye_protection_switch);
        // Listeners are attached before the saved states are applied further down, so restoring
        // them goes through onCheckedChanged.
        switchEyeProtection.setOnCheckedChangeListener(this);
        switchTiming = (SwitchMaterial) findViewById(R.id.eye_protection_timing_switch);
        switchTiming.setOnCheckedChangeListener(this);
        turnOnTimeLayout = (LinearLayout) findViewById(R.id.eye_turn_on_time);
        endTimeLayout = (LinearLayout) findViewById(R.id.eye_end_time);
        turnOnTimeText = (TextView) findViewById(R.id.eye_turn_on_tv);
        turnOffTimeText = (TextView) findViewById(R.id.eye_turn_off_tv);
        turnOnTimeLayout.setOnClickListener(v -> pickTime(true));
        endTimeLayout.setOnClickListener(v -> pickTime(false));
        // SeekBars to quickly change color and transparency 
        colorSeekBar = (SeekBar) findViewById(R.id.eye_protection_seekBar);
        brightnessSeekBar = (SeekBar) findViewById(R.id.eye_protection_brightness_seekBar);
        // Likewise, if setProgress below changes the brightness bar, onProgressChanged runs and
        // stores the value again.
        brightnessSeekBar.setOnSeekBarChangeListener(this);
        // xiaomiOverlay is used only when Build.BRAND matches, getMiuiVersion() is exactly 8 and
        // the SDK is below 25; every other device gets overlay.
        if (TextUtils.equals("Xiaomi", Build.BRAND)
                && DisplayUtils.getMiuiVersion() == 8
                && Build.VERSION.SDK_INT < 25) {
            xiaomiOverlay = XiaomiEyeProtectionOverlay.getInstance(this);
            overlay = null;
            useXiaomiOverlay = true;
        } else {
            overlay = EyeProtectionOverlay.getInstance(this);
            xiaomiOverlay = null;
            useXiaomiOverlay = false;
        }
        View contentView = findViewById(R.id.toolbar_container);
        View decor = getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decor, new InsetsPaddingListener(contentView, 0));
        // Load saved color values, normalized for SeekBar 
        final int savedColorValue = PreferenceManager.getDefaultSharedPreferences(this).getInt(
                "pref_eye_protection_color", DEFAULT_VALUE + 64);
        // Stored color runs 0–255 and progress runs 0–100, so 64 × 100 / 255 = 25 in integer
        // division.
        colorSeekBar.setProgress(savedColorValue * 100 / 255);
        // Listened to only from here on, so showing the saved value does not store it again
        // truncated (64 would come back as 63, then smaller on every launch).
        colorSeekBar.setOnSeekBarChangeListener(this);
        float savedBrightnessValue = PreferenceManager.getDefaultSharedPreferences(this).getFloat(
                "pref_eye_protection_brightness", 0.0f);
        // Dim amount 0–1 maps inversely to progress: 0.3 gives 70. The default 0.0 gives 100,
        // which onProgressChanged, if the bar moves, stores as 0.09.
        int b = (int) ((1.0f - savedBrightnessValue) * 100);
        brightnessSeekBar.setProgress(b);
        boolean enabled = TimeStorage.isEyeProtectionEnabled(this);
        // A saved true that changes the switch runs onCheckedChanged, which shows the overlay and
        // rebroadcasts. If permission has gone, the dialog appears and the switch goes back off.
        switchEyeProtection.setChecked(enabled);
        isEnabled = enabled;
        boolean timing = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
                "pref_protection_timing", false);
        // A saved true here runs the timing branch, which calls showOverlay and turns the main
        // switch on when now lies inside the window.
        switchTiming.setChecked(timing);
        String startTime = TimeStorage.getStartTime(this);
        turnOnTimeText.setText(startTime);
        String endTime = TimeStorage.getEndTime(this);
        turnOffTimeText.setText(endTime);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.eye_protection_mode));
            actionBar.show();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            // Looks up the platform's "up" view by id to swap the home arrow image; 0 means no
            // such id exists. The catch covers a missing or non-ImageView view. The 17 dp padding
            // on each side is 34 px at density 2.
            int upId = Resources.getSystem().getIdentifier("up", "id", "android");
            if (upId > 0) {
                try {
                    ImageView upView = (ImageView) getWindow().findViewById(upId);
                    upView.setImageResource(R.drawable.back);
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    int i = Math.round(TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 17, metrics));
                    metrics = getResources().getDisplayMetrics();
                    int i2 = Math.round(TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 17, metrics));
                    upView.setPadding(i, 0, i2, 0);
                } catch (Exception e) {
                }
            }
            // Zero elevation drops the bar's shadow.
            actionBar.setElevation(0.0f);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // finish closes the screen, and the call still falls through to super.
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // Settings for seekBar 
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progressVal, boolean fromUser) {
        if (seekBar == colorSeekBar) {
            // Progress 0–100 becomes a stored 0–255 value, then is divided by 2.55 back to 0–100
            // for getOverlayColor. Progress 50 gives 127, then 49.
            int overlayColor = (int) (255.0f * (progressVal / 100.0f));
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("pref_eye_protection_color", overlayColor).apply();
            if (useXiaomiOverlay) {
                XiaomiEyeProtectionOverlay xiaomiOverlay = this.xiaomiOverlay;
                // The overlay view is built on demand, so the color can change before the overlay
                // has ever been shown.
                if (xiaomiOverlay.overlayView == null) {
                    xiaomiOverlay.initView();
                    xiaomiOverlay.refreshView();
                }
                xiaomiOverlay.overlayView.setBackgroundColor(
                        XiaomiEyeProtectionOverlay.getOverlayColor((int) ((double) overlayColor / 2.55d)));
            } else {
                EyeProtectionOverlay systemOverlay = overlay;
                if (systemOverlay.overlayView == null || systemOverlay.windowManager == null
                        || systemOverlay.layoutParams == null) {
                    systemOverlay.initView();
                }
                overlay.overlayView.setBackgroundColor(
                        EyeProtectionOverlay.getOverlayColor((int) ((double) overlayColor / 2.55d)));
            }
        } else if (seekBar == brightnessSeekBar) {
            // Higher progress means less dimming, never below 0.09: progress 40 gives 0.6, and
            // progress 100 gives 0.09.
            int invertedProgress = 100 - progressVal;
            float dimAmount = Math.max(0.09f, invertedProgress / 100.0f * 1.0f);
            PreferenceManager.getDefaultSharedPreferences(this).edit().putFloat("pref_eye_protection_brightness", dimAmount).apply();
            if (useXiaomiOverlay) {
                XiaomiEyeProtectionOverlay xiaomiOverlay = this.xiaomiOverlay;
                WindowManager.LayoutParams layoutParams = xiaomiOverlay.layoutParams;
                // The value is stored either way. The params change only when they exist, and the
                // window is updated only while the overlay is showing.
                if (layoutParams != null) {
                    layoutParams.dimAmount = dimAmount;
                    if (xiaomiOverlay.overlayView != null && xiaomiOverlay.isShowing) {
                        xiaomiOverlay.windowManager.updateViewLayout(xiaomiOverlay.overlayView, layoutParams);
                    }
                }
            } else {
                EyeProtectionOverlay systemOverlay = overlay;
                WindowManager.LayoutParams layoutParams = systemOverlay.layoutParams;
                if (layoutParams != null) {
                    layoutParams.dimAmount = dimAmount;
                    if (systemOverlay.overlayView != null && systemOverlay.isShowing) {
                        systemOverlay.windowManager.updateViewLayout(systemOverlay.overlayView, layoutParams);
                    }
                }
            }
        }
    }

    /**
     * Required by SeekBar.OnSeekBarChangeListener; all work happens in onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Asks for the timing window's start (or end) time; the chosen time is saved as "HH:MM", shown,
     * and eye protection turns on at once when timing is on and the window holds now.
     */
    public final void pickTime(boolean start) {
        // Applies the same permission gate as the switches: without permission the dialog shows
        // and no picker opens.
        if (TextUtils.equals("Xiaomi", Build.BRAND)
                && (DisplayUtils.getMiuiVersion() > 8 || DisplayUtils.isAndroidNOrLater)
                && !DisplayUtils.checkOverlayPermission(this)) {
            showXiaomiPopupPermissionDialog();
            return;
        }
        if (DisplayUtils.isAndroidNOrLater && !Settings.canDrawOverlays(this)) {
            showOverlayPermissionDialog();
            return;
        }
        // The saved time seeds the picker, so it must be "H:M" text.
        String[] time = (start ? TimeStorage.getStartTime(this) : TimeStorage.getEndTime(this)).split(":");
        MaterialTimePicker picker = new MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_24H)
                .setHour(Integer.valueOf(time[0])).setMinute(Integer.valueOf(time[1])).build();
        picker.addOnPositiveButtonClickListener(v -> {
            // Locale.US keeps ASCII digits so isInTimeWindow can parse the value back. %02d pads,
            // so 7:05 is saved as "07:05", and % 24 holds the hour in 0–23.
            String chosen = String.format(Locale.US, "%02d:%02d", picker.getHour() % 24, picker.getMinute());
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString(start ? "pref_protection_start_time" : "pref_protection_end_time", chosen).commit();
            showOverlay();
            (start ? turnOnTimeText : turnOffTimeText).setText(chosen);
            // If timing is on and the new window holds now, changing a time turns the main switch
            // on.
            if (isInTimeWindow() && switchTiming.isChecked()) {
                switchEyeProtection.setChecked(true);
            }
        });
        // "time_set" tags the picker fragment in the fragment manager.
        picker.show(getSupportFragmentManager(), "time_set");
    }
}
