/*
 * Lets the user switch the dock background on or off and choose its shape, color and alpha, with a
 * live preview of the dock icons drawn over a DockShapeDrawable. onCreate reads the stored
 * preferences, builds the drawable, attaches the listeners and then pushes the stored values into
 * the widgets. Each widget callback updates both the matching field and the drawable, so the
 * preview follows every edit. mShape, mColor and mAlpha hold the working values, and nothing is
 * written back until onStop saves them along with both switch states. The static accessors are
 * what the switch lambdas and the color listener call to reach that state.
 */
package com.torrovex.launcher.setting.dock;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.Preference;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.welrovan.oreo.R;
import com.torrovex.launcher.LauncherApplication;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.setting.BaseCompatToolbarActivity;
import com.torrovex.launcher.setting.LauncherPrefs;

import java.util.Map;

import unnamed.ColorCircleDrawable;

public class DockBgSettingActivity extends BaseCompatToolbarActivity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    private RadioButton mArc;
    private ImageView mColorIcon;
    private SwitchCompat mDockBgEnable;
    private DockShapeDrawable mDrawable;
    private SwitchCompat mNavigationEnable;
    private RadioButton mPlatform;
    private RecyclerView mPreviewRecyclerView;
    private TextView mProgress;
    private RadioButton mRect;
    private RadioButton mRound;
    private SeekBar mSeekBar;
    /**
     * Shape code: 1 platform, 2 rectangle, 3 round, 4 arc, 5 the p_rounded button;
     * onCheckedChanged keeps it in step with the radio group.
     */
    private int mShape;
    private RadioGroup mShapeGroup;
    private TextView mShapeTitle;
    private TextView mSeekBatTitle;
    private View mDisableView;
    /**
     * Seek bar progress as stored. The drawable receives (100 - mAlpha) / 100 * 255, so 80 gives
     * 51 and 0 gives 255; a higher progress makes the background fainter.
     */
    private int mAlpha;
    private int mColor;
    private TextView mColorTitle;

    /**
     * Greys out or restores the dock controls to match the master switch. When disabled, the color
     * icon and the navigation switch also lose their click listeners, and the shape buttons lose
     * their backgrounds and clickability.
     */
    private void setEnable(boolean enable) {
        // Despite its name, this holds a resolved color value, not a resource id.
        int resId = enable ? ContextCompat.getColor(this, R.color.dock_setting_enable_color)
                : ContextCompat.getColor(this, R.color.dock_setting_unavailable_color);

        mShapeTitle.setTextColor(resId);
        mColorTitle.setTextColor(resId);
        mSeekBatTitle.setTextColor(resId);
        mNavigationEnable.setTextColor(resId);
        mShapeGroup.setEnabled(enable);
        mColorIcon.setEnabled(enable);
        mSeekBar.setEnabled(enable);
        mNavigationEnable.setEnabled(enable);

        // Covers every child of the group, including buttons that have no field here.
        int count = mShapeGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            mShapeGroup.getChildAt(i).setEnabled(enable);
        }

        if (enable) {
            mColorIcon.setOnClickListener(this);
            mNavigationEnable.setOnClickListener(this);
            mPlatform.setBackgroundResource(R.drawable.dock_bg_button_selector);
            mRect.setBackgroundResource(R.drawable.dock_bg_button_selector);
            mRound.setBackgroundResource(R.drawable.dock_bg_button_selector);
            mArc.setBackgroundResource(R.drawable.dock_bg_button_selector);
            mNavigationEnable.setBackgroundResource(R.drawable.dock_bg_button_selector);
            mPlatform.setClickable(true);
            mRect.setClickable(true);
            mRound.setClickable(true);
            mArc.setClickable(true);
        } else {
            mColorIcon.setOnClickListener(null);
            mNavigationEnable.setOnClickListener(null);
            mPlatform.setBackgroundDrawable(null);
            mRect.setBackgroundDrawable(null);
            mRound.setBackgroundDrawable(null);
            mArc.setBackgroundDrawable(null);
            mNavigationEnable.setBackgroundDrawable(null);
            mPlatform.setClickable(false);
            mRect.setClickable(false);
            mRound.setClickable(false);
            mArc.setClickable(false);
            mColorIcon.setClickable(false);
            mNavigationEnable.setClickable(false);
        }
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dock_bg_setting);

        mDockBgEnable = (SwitchCompat) findViewById(R.id.dock_bg_enable);
        // The listener is attached before setChecked runs further down, so the initial setChecked
        // can already call applyEnabledState; that requires mDrawable to exist by then.
        mDockBgEnable.setOnCheckedChangeListener((button, checked) -> applyEnabledState(this, checked));
        mDisableView = findViewById(R.id.disabled_dock_bg_setting_view);
        // Overlay view over the disabled settings; its click only shows a hint, and only while the
        // switch is off.
        mDisableView.setOnClickListener(this);
        mShapeTitle = (TextView) findViewById(R.id.shape_title);

        mShapeGroup = (RadioGroup) findViewById(R.id.dock_shape_group);
        mShapeGroup.setOnCheckedChangeListener(this);
        mPlatform = (RadioButton) findViewById(R.id.shape_platform);
        mRect = (RadioButton) findViewById(R.id.shape_rectangle);
        mRound = (RadioButton) findViewById(R.id.shape_round);
        mArc = (RadioButton) findViewById(R.id.shape_arc);

        mColorTitle = (TextView) findViewById(R.id.color_title);
        mColorIcon = (ImageView) findViewById(R.id.dock_color_icon);

        mSeekBatTitle = (TextView) findViewById(R.id.seekBar_title);
        mSeekBar = (SeekBar) findViewById(R.id.dock_alpha_seekBar);
        mSeekBar.setOnSeekBarChangeListener(this);
        mProgress = (TextView) findViewById(R.id.seekbar_progress);

        FrameLayout layout =
                (FrameLayout) findViewById(R.id.preview_content);

        mPreviewRecyclerView =
                (RecyclerView) findViewById(R.id.dock_preview_recyclerView);

        LauncherApplication app = (LauncherApplication) getApplication();
        Map<Integer, Drawable> mDockIcons = app.getDockIcons();
        DockPreviewAdapter mAdapter = new DockPreviewAdapter(this, mDockIcons);
        mAdapter.setFolders(app.getDockFolders());
        // GridLayoutManager rejects a span count below 1, so with no icons no layout manager is
        // set. Otherwise the span count equals the icon count, which puts every icon in a single
        // row.
        if (!mDockIcons.isEmpty()) {
            mPreviewRecyclerView.setLayoutManager(new GridLayoutManager(this, mDockIcons.size()));
        }
        mPreviewRecyclerView.setAdapter(mAdapter);

        mNavigationEnable = (SwitchCompat) findViewById(R.id.dock_navigation_bar);
        // Devices without a navigation bar never see this switch, but its stored value is still
        // loaded and saved.
        if (!Utilities.hasNavBar(getResources())) {
            mNavigationEnable.setVisibility(View.GONE);
        }
        mNavigationEnable.setOnCheckedChangeListener((button, checked) -> applyNavEnabled(this, checked));

        // Defaults when nothing is stored: shape 5 and alpha 80.
        mShape = LauncherPrefs.getIntCustomDefault$1(this, 5, "ui_dock_background_shape");
        mColor = LauncherPrefs.getInt(this, R.color.hotseat_bg, "ui_dock_background_color");
        mAlpha = LauncherPrefs.getIntCustomDefault$1(this, 80,"ui_dock_background_alpha");

        boolean dockBgEnable = LauncherPrefs.getBooleanCustomDefault$1(this, "ui_dock_background_enable",
                getResources().getBoolean(R.bool.default_dock_bg_enable));

        boolean navBgEnable = LauncherPrefs.getBooleanCustomDefault$1(this, "ui_dock_navigation_bar_bg_enable", false);

        // Same conversion as onProgressChanged; for example, the default 80 gives (20 / 100) * 255
        // = 51. The variable i is reused below for a view id.
        int i = (int) ((100 - mAlpha) / 100.0F * 255.0F);

        // The drawable must be built before the setChecked calls that follow, because their
        // listeners dereference mDrawable.
        mDrawable = new DockShapeDrawable(this, mShape, mColor, i, navBgEnable);
        mDockBgEnable.setChecked(dockBgEnable);

        this.setEnable(dockBgEnable);
        RadioGroup group = mShapeGroup;
        // Any unknown stored code falls back to the platform button.
        switch (this.mShape) {
            case 2:
                i = R.id.shape_rectangle;
                break;
            case 3:
                i = R.id.shape_round;
                break;
            case 4:
                i = R.id.shape_arc;
                break;
            case 5:
                i = R.id.shape_p_rounded;
                break;
            case 1:
            default:
                i = R.id.shape_platform;
                break;
        }

        // The group listener is already attached, so check() runs onCheckedChanged. That sets the
        // shape on the drawable again and decides whether the navigation switch is enabled.
        group.check(i);

        mColorIcon.setImageDrawable(
                new ColorCircleDrawable(this.getResources(), mColor));
        // setProgress fires onProgressChanged, which sets the drawable's alpha from mAlpha. The
        // zeroing for a disabled background must therefore come after this call, or it would be
        // overwritten.
        mSeekBar.setProgress(mAlpha);
        mProgress.setText(String.format(
                this.getResources().getString(R.string.dock_alpha_progress), mAlpha));

        if (!dockBgEnable) {
            mDrawable.setAlpha(0);
        }

        mPreviewRecyclerView.setBackgroundDrawable(mDrawable);
        // Fires applyNavEnabled if the checked state changes; the drawable already exists at this
        // point.
        mNavigationEnable.setChecked(navBgEnable);
        mDrawable.setIsSetting(true);
    }

    /**
     * Maps the checked button id to a shape code and pushes it to the drawable. An id matching
     * none of the branches leaves mShape unchanged but still enables the navigation switch.
     */
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Re-enabled up front, so that only the platform shape leaves the navigation switch
        // disabled.
        mNavigationEnable.setEnabled(true);
        if (i == R.id.shape_platform) {
            mShape = 1;
            mDrawable.setShape(1);
            mNavigationEnable.setEnabled(false);
            return;
        }

        if (i == R.id.shape_rectangle) {
            mShape = 2;
            mDrawable.setShape(2);
            return;
        }

        if (i == R.id.shape_round) {
            mShape = 3;
            mDrawable.setShape(3);
            return;
        }

        if (i == R.id.shape_p_rounded) {
            mShape = 5;
            mDrawable.setShape(5);
            return;
        }

        if (i == R.id.shape_arc) {
            mShape = 4;
            mDrawable.setShape(4);
            return;
        }
    }

    public void onClick(View view) {
        int viewId = view.getId();
        // A fresh picker is built on every click, seeded from the stored preference rather than
        // from mColor. A color picked earlier but not yet saved therefore does not show as the
        // starting color.
        if (viewId == R.id.dock_color_icon) {
            ColorPickerPreference preference = new ColorPickerPreference(this);
            preference.setKey("ui_dock_background_color");
            preference.alphaSliderEnabled = true;
            preference.hexValueEnabled = false;
            preference.setColor(
                    LauncherPrefs.getInt(this, R.color.hotseat_bg, "ui_dock_background_color"));
            preference.showDialog();
            // A chosen color updates mColor, the circle icon and the preview drawable. It is only
            // persisted by onStop.
            preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object obj) {
                    Integer integer = (Integer) obj;
                    int intValue = integer;
                    DockBgSettingActivity activity = DockBgSettingActivity.this;
                    setColor(activity, intValue);
                    getColorIcon(activity)
                            .setImageDrawable(new ColorCircleDrawable(activity.getResources(), integer));
                    getDockDrawable(activity).setColor(getColor(activity));
                    return true;
                }
            });

        } else if (viewId == R.id.disabled_dock_bg_setting_view) {
            if (!mDockBgEnable.isChecked()) {
                Toast.makeText(getApplicationContext(),
                        R.string.enable_dock_bg_first, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs for both user drags and programmatic setProgress. It updates the label and the preview
     * alpha, using the same mapping as onCreate.
     */
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.mAlpha = progress;
        mProgress.setText(String.format(
                this.getResources().getString(R.string.dock_alpha_progress), mAlpha));

        int i = (int) ((100 - this.mAlpha) / 100.0F * 255.0F);
        mDrawable.setAlpha(i);
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Writes all five values every time the activity stops, whether or not anything changed.
     */
    public final void onStop() {

        LauncherPrefs.putBoolean(this, "ui_dock_background_enable",
                mDockBgEnable.isChecked());
        LauncherPrefs.putInt(this, this.mShape, "ui_dock_background_shape");
        LauncherPrefs.putInt(this, this.mColor, "ui_dock_background_color");
        LauncherPrefs.putInt(this, this.mAlpha, "ui_dock_background_alpha");
        LauncherPrefs.putBoolean(this,"ui_dock_navigation_bar_bg_enable",
                mNavigationEnable.isChecked());
        super.onStop();
    }

    public static void setColor(DockBgSettingActivity activity, int i) {
        activity.mColor = i;
    }

    /**
     * Switching on restores the alpha computed from mAlpha. Switching off sets alpha to 0, which
     * hides the preview background while keeping its shape and color for when it is switched back
     * on.
     */
    public static void applyEnabledState(DockBgSettingActivity activity, boolean z) {
        activity.setEnable(z);
        if (z) {
            int i = (int) ((100 - activity.mAlpha) / 100.0F * 255.0F);
            activity.mDrawable.setAlpha(i);
        } else {
            activity.mDrawable.setAlpha(0);
        }
    }

    public static void applyNavEnabled(DockBgSettingActivity activity, boolean z) {
        activity.mDrawable.setNavEnable(z);
    }

    public static int getColor(DockBgSettingActivity activity) {
        return activity.mColor;
    }

    public static ImageView getColorIcon(DockBgSettingActivity activity) {
        return activity.mColorIcon;
    }

    public static DockShapeDrawable getDockDrawable(DockBgSettingActivity activity) {
        return activity.mDrawable;
    }
}
