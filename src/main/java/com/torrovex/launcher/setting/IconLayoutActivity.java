/*
 * Screen that previews and edits how launcher icons and their labels look, either on the desktop
 * or in the app drawer, depending on the "AppearanceType" intent extra. onCreate binds the first
 * apps into the preview BubbleTextViews. For each setting it reads a value stored under a desktop-
 * or drawer-specific key, applies it to every preview icon and to its control, and attaches a
 * listener class built with this activity and that key. When the icon shape panel is shown, a
 * background HandlerThread runs preview redraws queued by refreshIconPreviews, and onClick handles
 * the shape radio buttons by storing the chosen shape name. The static accessors expose the
 * activity's views and state to code that holds a reference to it.
 */
package com.torrovex.launcher.setting;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;

import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerSwatch;
import com.welrovan.oreo.R;
import com.material.widget.Switch;
import com.torrovex.launcher.AllAppsList;
import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.BaseActivity;
import com.torrovex.launcher.BubbleTextView;
import com.torrovex.launcher.DeviceProfile;
import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.databinding.IconLayoutActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.Checks;
import unnamed.DeviceFlags;
import unnamed.IconShapeHelper;
import unnamed.ListUtils;
import unnamed.SharedPrefsManager;
import androidx.databinding.DataBindingUtil;

/**
 * Implements View.OnClickListener only for the icon shape radio buttons; the other controls get
 * their own listener objects in onCreate.
 */
public class IconLayoutActivity extends BaseActivity implements View.OnClickListener {

    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
    }

    private ViewGroup mPreviewIconParent;
    private AppCompatCheckedTextView mLabelShadowCheckBox;
    private DeviceProfile mDeviceProfile;
    /**
     * Filled from the children of preview_icons in layout order, so slot i previews apps.get(i).
     */
    private final ArrayList<BubbleTextView> mIcons = new ArrayList<>();
    private AppCompatSeekBar mIconSizeSeekBar;
    private TextView mIconSizeTextView;
    private Context mContext;
    private ColorPickerSwatch mLabelColorSwatch;
    private AppCompatSeekBar mLabelSizeSeekBar;
    private AppCompatCheckedTextView mLabelSingleLineCheckBox;
    private Switch mLabelVisibleSwitch;
    private View mLabelShadowContainer;
    private View mLabelSingleContainer;

    @Override
    public final void setupWindowInsets(View root, boolean isImmersiveMode) {
        // Always passes false, whatever isImmersiveMode the caller gives, so this screen is laid
        // out as non-immersive.
        super.setupWindowInsets(root, false);
    }

    private Toolbar mToolbar;

    private AllAppsList mAppsList;
    /**
     * 1 means desktop and 0 means drawer; it picks every preference key, the default label color
     * and the base label text size below.
     */
    private int mLayoutType = 1;

    private IconLayoutActivityBindingImpl binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero animation resources turn off the enter transition; onPause does the same for the
        // exit.
        overridePendingTransition(0,0);
        binding = (IconLayoutActivityBindingImpl) DataBindingUtil.setContentView(this, R.layout.icon_layout_activity);
        mContext = getApplicationContext();
        DeviceFlags.applyToView(getWindow().getDecorView(), true);
        DeviceFlags.setupStatusBar(getWindow());
        LauncherAppState app = LauncherAppState.getInstance(mContext);
        mDeviceProfile = app.getInvariantDeviceProfile().getDeviceProfile(mContext);
        float densityRatio = getResources().getDisplayMetrics().density;
        String type = getIntent().getStringExtra("AppearanceType");

        if (!Utilities.IS_O_LAUNCHER) {
            binding.iconLayoutMain.iconShape.setVisibility(View.GONE);
        }

        // TextUtils.equals accepts null, so a missing extra or any value other than "desktop"
        // selects the drawer.
        if (TextUtils.equals("desktop", type)) {
            mLayoutType = 1;
        } else {
            mLayoutType = 0;
            // Together with the check above, the shape panel stays visible only for the desktop on
            // an IS_O_LAUNCHER build, and the block at the end of onCreate depends on that.
            binding.iconLayoutMain.iconShape.setVisibility(View.GONE);
        }
        // find views
        mToolbar = findViewById(R.id.toolbar);
        ViewGroup mFragmentContainer = findViewById(R.id.fragment_container);

        mPreviewIconParent = findViewById(R.id.preview_icons);
        // The cast requires every child of preview_icons to be a BubbleTextView, or a
        // ClassCastException ends onCreate.
        for (int i = 0; i < mPreviewIconParent.getChildCount(); i++) {
            mIcons.add((BubbleTextView) mPreviewIconParent.getChildAt(i));
        }

        mIconSizeSeekBar = findViewById(R.id.scale_seekbar);
        Switch mIconScaleSwitch = findViewById(R.id.scale_switch);
        mIconSizeTextView = findViewById(R.id.scale_textview);

        mLabelVisibleSwitch = findViewById(R.id.label_visible);
        mLabelSizeSeekBar = findViewById(R.id.label_size_seekbar);

        mLabelSingleContainer = findViewById(R.id.label_single_line_frame);
        mLabelShadowContainer = findViewById(R.id.label_shadow_frame);

        mLabelShadowCheckBox = findViewById(R.id.label_shadow);
        mLabelSingleLineCheckBox = findViewById(R.id.label_single_line);

        mLabelColorSwatch = findViewById(R.id.label_color);

        // set main title and toolbar
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new IconLayoutNavigationListener(this));

        mAppsList = app.getModel().mBgAllAppsList;
        ArrayList<AppInfo> apps = mAppsList.data;

        boolean notEmpty = ListUtils.isNotEmpty(apps);
        if (notEmpty) {
            // Bounded by both lists, so with fewer apps than preview slots the extra slots are not
            // bound to any app, and with an empty list the loop body never runs.
            for (int i = 0; i < apps.size() && i < mIcons.size(); i++) {
                BubbleTextView btv = mIcons.get(i);
                AppInfo info = apps.get(i);
                iconInfos.add(info);
                // Overwritten on each pass, so it ends as the width of the last bound app's icon;
                // with no apps it keeps its default of 144.
                iconSizePx = info.iconBitmap.getWidth();
                btv.applyFromApplicationInfo(info);

                // Source bitmaps are collected only for the desktop, which is also the only case
                // where the shape panel that uses them can be shown.
                if (mLayoutType == 1) {
                    sourceBitmap.add(info.iconBitmap);
                }
            }
        }

        // set update IconScale
        String iconScaleKey = mLayoutType == 1 ?
                "ui_desktop_icon_scale" : "ui_drawer_icon_scale";
        float iconScale = LauncherPrefs.getFloatCustomDefault(mContext,iconScaleKey);
        for (BubbleTextView btv : mIcons) {
            btv.updateIconScale(iconScale);
        }

        // Maps the scale to seek progress as scale times 100 minus 80, so 1.0 gives 20 and 0.8
        // gives 0; the int cast truncates toward zero.
        int seekValue = (int) (iconScale * 100 - 80);
        mIconSizeSeekBar.setProgress(seekValue);
        // Evaluated left to right, so the int sum is formed first: progress 20 shows "100 %".
        mIconSizeTextView.setText(seekValue + 80 + " %");
        mIconSizeSeekBar.setOnSeekBarChangeListener(new IconLayoutScaleSeekBarListener(this, iconScaleKey));

        // label color
        String labelColorKey;
        int labelColor;
        if (mLayoutType == 1) {
            labelColorKey = "ui_desktop_text_color_dark";
            // The color resource is only the fallback used when nothing is stored under the key.
            labelColor = LauncherPrefs.getIntCustomDefault(mContext,ContextCompat.getColor(mContext, R.color.workspace_icon_text_color), labelColorKey);
        } else {
            labelColorKey = "ui_drawer_color";
            labelColor = LauncherPrefs.getIntCustomDefault(mContext,ContextCompat.getColor(mContext, R.color.allapps_icon_text_color),labelColorKey);
        }
        for (BubbleTextView btv : mIcons) {
            btv.setTextColor(labelColor);
        }
        mLabelColorSwatch.setColor(labelColor);
        mLabelColorSwatch.setOnClickListener(new IconLayoutLabelColorClickListener(this, labelColorKey));

        // label size
        String labelSizeKey;
        float labelSize;
        if (mLayoutType == 1) {
            labelSizeKey = "ui_desktop_text_size";
            labelSize = LauncherPrefs.getFloatCustomDefault(mContext,"ui_desktop_text_size");
        } else {
            labelSizeKey = "ui_drawer_text_size";
            labelSize = LauncherPrefs.getFloatCustomDefault(mContext,"ui_drawer_text_size");
        }
        // The stored value is a multiplier on the profile's pixel size, e.g. a base of 36 px times
        // 1.2 gives 43.2 px; COMPLEX_UNIT_PX below applies it with no further density scaling.
        float textsize = (mLayoutType == 1 ? mDeviceProfile.iconTextSizePx : mDeviceProfile.allAppsIconTextSizePx) * labelSize;
        for (BubbleTextView btv : mIcons) {
            btv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
        }
        // Progress is the multiplier times 10 minus 8, so 1.0 gives progress 2;
        // IconLayoutLabelSizeSeekBarListener inverts this.
        mLabelSizeSeekBar.setProgress((int) (labelSize * 10 - 8));
        mLabelSizeSeekBar.setOnSeekBarChangeListener(new IconLayoutLabelSizeSeekBarListener(this, labelSizeKey));

        // label shadow
        String labelShadowKey;
        boolean shadow;
        if (mLayoutType == 1) {
            labelShadowKey = "ui_desktop_text_shadow";
            // Shadow defaults to off, while single line and label visibility below default to on.
            shadow = LauncherPrefs.getBooleanCustomDefault(mContext,"ui_desktop_text_shadow",false);
        } else {
            labelShadowKey = "ui_drawer_text_shadow";
            shadow = LauncherPrefs.getBooleanCustomDefault(mContext,"ui_drawer_text_shadow",false);
        }
        mLabelShadowCheckBox.setChecked(shadow);
        for (BubbleTextView btv : mIcons) {
            btv.setShadow(shadow);
        }
        mLabelShadowCheckBox.setOnClickListener(new IconLayoutShadowClickListener(this, labelShadowKey));

        // label single line
        String labelSingleLineKey;
        boolean singleLine;
        if (mLayoutType == 1) {
            labelSingleLineKey = "ui_desktop_text_single_lines";
            singleLine = LauncherPrefs.getBooleanCustomDefault(mContext,labelSingleLineKey,true);
        } else {
            labelSingleLineKey = "ui_drawer_text_single_lines";
            singleLine = LauncherPrefs.getBooleanCustomDefault(mContext,labelSingleLineKey,true);
        }
        mLabelSingleLineCheckBox.setChecked(singleLine);
        for (BubbleTextView btv : mIcons) {
            btv.setSingleLine(singleLine);
        }

        mLabelSingleLineCheckBox.setOnClickListener(new IconLayoutSingleLineClickListener(this, labelSingleLineKey));
        // label visible
        String labelVisibleKey;
        boolean visible;
        if (mLayoutType == 1) {
            labelVisibleKey = "ui_desktop_text_visible";
            visible = LauncherPrefs.getBooleanCustomDefault(mContext,labelVisibleKey,true);
        } else {
            labelVisibleKey = "ui_drawer_text_visible";
            visible = LauncherPrefs.getBooleanCustomDefault(mContext,labelVisibleKey,true);
        }
        mLabelVisibleSwitch.setChecked(visible);
        for (BubbleTextView btv : mIcons) {
            btv.setTextVisibility(visible);
        }
        mLabelVisibleSwitch.setOnCheckedChangeListener(new IconLayoutLabelVisibleListener(this, labelVisibleKey));

        // Label options follow the visibility switch, as IconLayoutLabelVisibleListener does on each toggle.
        mLabelShadowCheckBox.setEnabled(visible);
        mLabelSingleLineCheckBox.setEnabled(visible);
        mLabelColorSwatch.setEnabled(visible);
        mLabelSizeSeekBar.setEnabled(visible);

        if (binding.iconLayoutMain.iconShape.getVisibility() == View.VISIBLE) {
            // A dedicated looper thread lets preview redraws run off the main thread; mHandler is
            // set only here, so refreshIconPreviews needs this block to have run.
            mThread = new HandlerThread("iconShapePreview");
            mThread.start();
            mHandler = new Handler(mThread.getLooper());
            // Uses the first source bitmap's width; with no apps bound, the default icon size is
            // used instead.
            iconShapeHelper = new IconShapeHelper(IconLayoutActivity.this,
                    sourceBitmap.isEmpty() ? iconSizePx : sourceBitmap.get(0).getWidth());
            // All shape buttons share this activity's onClick, which maps each button to a stored
            // shape name.
            binding.iconLayoutMain.shapeSquircle.setOnClickListener(this);
            binding.iconLayoutMain.shapeSquareSmallCorners.setOnClickListener(this);
            binding.iconLayoutMain.shapeSquare.setOnClickListener(this);
            binding.iconLayoutMain.shapeRoundedSquare.setOnClickListener(this);
            binding.iconLayoutMain.shapeCircle.setOnClickListener(this);
            binding.iconLayoutMain.shape3.setOnClickListener(this);
            binding.iconLayoutMain.shapeTeardrop.setOnClickListener(this);
            binding.iconLayoutMain.shapeLemon.setOnClickListener(this);
            binding.iconLayoutMain.shape8.setOnClickListener(this);
            binding.iconLayoutMain.shapeHeart.setOnClickListener(this);
            String iconShape = Checks.getIconShape(this);

            // Each performClick runs onClick, which stores the same name again and calls
            // refreshIconPreviews, so mHandler and iconShapeHelper have to be created before this
            // switch. A stored name matching no case, such as "icon_custom_path", leaves every
            // button unchecked.
            switch (iconShape) {
                case "teardrop":
                    binding.iconLayoutMain.shapeTeardrop.performClick();
                    break;
                case "circle":
                    binding.iconLayoutMain.shapeCircle.performClick();
                    break;
                case "shape3":
                    binding.iconLayoutMain.shape3.performClick();
                    break;
                case "shape8":
                    binding.iconLayoutMain.shape8.performClick();
                    break;
                case "square":
                    binding.iconLayoutMain.shapeSquare.performClick();
                    break;
                case "squircle":
                    binding.iconLayoutMain.shapeSquircle.performClick();
                    break;
                case "heart":
                    binding.iconLayoutMain.shapeHeart.performClick();
                    break;
                case "lemon":
                    binding.iconLayoutMain.shapeLemon.performClick();
                    break;
                case "square_small_corner":
                    binding.iconLayoutMain.shapeSquareSmallCorners.performClick();
                    break;
                case "round_square":
                    binding.iconLayoutMain.shapeRoundedSquare.performClick();
                    break;
                case "customize":
                    // "customize" is what onClick stores for shapeSquare, but here the button is
                    // checked directly and both option panels are shown, without going through
                    // onClick or queuing a redraw.
                    binding.iconLayoutMain.shapeSquare.setChecked(true);
                    selectedButton = binding.iconLayoutMain.shapeSquare;
                    binding.iconLayoutMain.roundCornerContainer.setVisibility(View.VISIBLE);
                    binding.iconLayoutMain.shapeStrokeContainer.setVisibility(View.VISIBLE);
                    break;
            }

            // Runs IconLayoutOriginIconLoader on its own thread, so its work stays off the main
            // thread.
            new Thread(new IconLayoutOriginIconLoader(this)).start();
            // The corner label always starts at "0%". The same seek bar listener class gets 0 here
            // and 1 for the stroke bar below, which tells the two bars apart.
            binding.iconLayoutMain.roundSize.setText("0%");
            binding.iconLayoutMain.roundSeekbar.setOnSeekBarChangeListener(new IconLayoutShapeSeekBarListener(this, 0));

            // Transparent is the default when no stroke color is stored; the value is also kept in
            // strokeColor, which getStrokeColor and setStrokeColor read and write.
            int color = SharedPrefsManager.get(this).getInt(Color.TRANSPARENT, SharedPrefsManager.getPrefName(this), "icon_stroke_color");
            strokeColor = color;
            binding.iconLayoutMain.strokeColor.setColor(color);
            binding.iconLayoutMain.strokeColor.setOnClickListener(new IconLayoutStrokeColorOrFinishListener(this, 0));

            // SharedPreferences are cached per file name in the manager
            SharedPrefsManager prefsManager = SharedPrefsManager.get(this);
            String prefName = SharedPrefsManager.getPrefName(this);
            HashMap preferencesMap = prefsManager.preferencesMap;
            SharedPreferences preferences = (SharedPreferences) preferencesMap.get(prefName);
            // On the first lookup for this file name, the private preferences file is opened and
            // put in the manager's map so later lookups reuse the same instance.
            if (preferences == null) {
                preferences = prefsManager.context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
                preferencesMap.put(prefName, preferences);
            }
            // A width of 1.0 shows "100%" at progress 100, and 0.35 gives 35; the int cast
            // truncates any further fraction.
            float thickness = preferences.getFloat("icon_stroke_width", 1.0F);
            binding.iconLayoutMain.strokeSize.setText(((int) (thickness * 100)) + "%");
            binding.iconLayoutMain.strokeSeekbar.setProgress((int) (thickness * 100));
            binding.iconLayoutMain.strokeSeekbar.setOnSeekBarChangeListener(new IconLayoutShapeSeekBarListener(this, 1));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        overridePendingTransition(0,0);
    }

    /**
     * Holds the desktop icons' bitmaps in preview order and is left empty for the drawer; the
     * first entry's width sizes the IconShapeHelper.
     */
    final ArrayList<Bitmap> sourceBitmap = new ArrayList<>();
    final ArrayList<Bitmap> originBitmap = new ArrayList<>();
    /**
     * Fallback icon size used when no app bitmap was bound in onCreate.
     */
    private int iconSizePx = 144;
    private IconShapeHelper iconShapeHelper;
    private HandlerThread mThread;
    /**
     * Mirrors the stored stroke color so code holding the activity can read and change it through
     * the accessors.
     */
    private int strokeColor = android.graphics.Color.TRANSPARENT;
    private Handler mHandler;
    /**
     * The shape button currently checked; onClick unchecks the previous one itself before storing
     * the new one.
     */
    RadioButton selectedButton;
    private final ArrayList<AppInfo> iconInfos = new ArrayList<>();

    /**
     * These static accessors give code outside the activity that holds a reference to it access to
     * its private views and state; they return the live objects, not copies.
     */
    public static IconLayoutActivityBindingImpl getBinding(IconLayoutActivity activity) {
        return activity.binding;
    }

    public static ArrayList<AppInfo> getIconInfos(IconLayoutActivity activity) {
        return activity.iconInfos;
    }

    public static IconShapeHelper getIconShapeHelper(IconLayoutActivity activity) {
        return activity.iconShapeHelper;
    }

    public static int getIconSizePx(IconLayoutActivity activity) {
        return activity.iconSizePx;
    }

    public static Context getActivityContext(IconLayoutActivity activity) {
        return activity.mContext;
    }

    public static DeviceProfile getDeviceProfile2(IconLayoutActivity activity) {
        return activity.mDeviceProfile;
    }

    public static TextView getIconSizeTextView(IconLayoutActivity activity) {
        return activity.mIconSizeTextView;
    }

    public static ArrayList<BubbleTextView> getIcons(IconLayoutActivity activity) {
        return activity.mIcons;
    }

    public static ColorPickerSwatch getLabelColorSwatch(IconLayoutActivity activity) {
        return activity.mLabelColorSwatch;
    }

    public static AppCompatCheckedTextView getLabelShadowCheckBox(IconLayoutActivity activity) {
        return activity.mLabelShadowCheckBox;
    }

    public static AppCompatCheckedTextView getLabelSingleLineCheckBox(IconLayoutActivity activity) {
        return activity.mLabelSingleLineCheckBox;
    }

    public static AppCompatSeekBar getLabelSizeSeekBar(IconLayoutActivity activity) {
        return activity.mLabelSizeSeekBar;
    }

    public static int getLayoutType(IconLayoutActivity activity) {
        return activity.mLayoutType;
    }

    public static int getStrokeColor(IconLayoutActivity activity) {
        return activity.strokeColor;
    }

    public static void setStrokeColor(IconLayoutActivity activity, int strokeColor) {
        // Only updates the field; nothing is stored to preferences and no redraw is queued here.
        activity.strokeColor = strokeColor;
    }

    public static void refreshIconPreviews(IconLayoutActivity activity) {
        // Dropping every pending callback first means a burst of changes, such as ten seek bar
        // moves within 100 ms, produces a single redraw 100 ms after the last one.
        activity.mHandler.removeCallbacksAndMessages(null);
        activity.mHandler.postDelayed(new IconLayoutPreviewRedrawTask(activity), 100L);
    }

    @Override
    public void onClick(View view) {
        // Clicking the already selected shape returns early, so nothing is stored again and no
        // redraw is queued.
        if(view == selectedButton) {
            return;
        }
        if(selectedButton != null){
            selectedButton.setChecked(false);
        }
        selectedButton = (RadioButton) view;
        // The "shape selected" flag is set before the shape name itself is stored.
        Checks.setIconShapeSelected(this, true);
        if (view == binding.iconLayoutMain.shapeSquare) {
            // The square button is stored as "customize" rather than "square", which is why
            // onCreate's "customize" case restores it.
            Checks.setIconShape(this, "customize");
        } else if (view == binding.iconLayoutMain.shapeSquareSmallCorners) {
            Checks.setIconShape(this, "square_small_corner");
        } else if (view == binding.iconLayoutMain.shapeCircle) {
            Checks.setIconShape(this, "circle");
        } else if (view == binding.iconLayoutMain.shapeSquircle) {
            Checks.setIconShape(this, "squircle");
        } else if (view == binding.iconLayoutMain.shapeRoundedSquare) {
            Checks.setIconShape(this, "round_square");
        } else if (view == binding.iconLayoutMain.shapeTeardrop) {
            Checks.setIconShape(this, "teardrop");
        } else if (view == binding.iconLayoutMain.shapeLemon) {
            Checks.setIconShape(this, "lemon");
        } else if (view == binding.iconLayoutMain.shape3) {
            Checks.setIconShape(this, "shape3");
        } else if (view == binding.iconLayoutMain.shape8) {
            Checks.setIconShape(this, "shape8");
        } else if (view == binding.iconLayoutMain.shapeHeart) {
            Checks.setIconShape(this, "heart");
        }

        // The stroke options appear after any shape click, while the corner options appear only
        // for the square button or when the stored shape is "icon_custom_path".
        binding.iconLayoutMain.shapeStrokeContainer.setVisibility(View.VISIBLE);
        binding.iconLayoutMain.roundCornerContainer.setVisibility(view == binding.iconLayoutMain.shapeSquare || TextUtils.equals(Checks.getIconShape(this), "icon_custom_path")
                ? View.VISIBLE : View.GONE);

        // Queues the debounced redraw, which runs on the background thread created in onCreate.
        refreshIconPreviews(this);
    }

}
