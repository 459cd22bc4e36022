/*
 * Drives one page of the welcome guide's quick settings: theme, drawer colour, drawer style,
 * default-launcher prompt, desktop layout, icon size or dock shape. The fragment tag picks the
 * page. onCreateView records the tag, and onViewCreated then runs initView, initData and
 * initListener in that order. Those steps bind the views and show or hide the page's groups, read
 * the stored preference to check the matching radio button and preview, and wire clicks to
 * onClick. Each click updates the radio buttons by hand and writes the choice at once through
 * saveSetting or LauncherPrefs. isChange holds a flag for the current choice, which a host reads
 * through isChange().
 */
package com.torrovex.launcher.welcomeguide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.welrovan.theme.IconThemeBase;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.theme.LauncherThemeUtil;

import java.util.ArrayList;

import unnamed.IconShape;

public class QuickSettingFragment extends Fragment implements View.OnClickListener {

    private Resources res;
    private TextView chooseStyle;
    private ImageView styleToast;
    private LinearLayout llChoose;
    private RelativeLayout leftSelect;
    private RelativeLayout rightSelect;
    private RadioButton leftRadio;
    private RadioButton rightRadio;
    private ImageView leftStyleShow;
    private ImageView rightStyleShow;
    private RelativeLayout llStyle;
    /**
     * The right-hand, below, normal-size and horizontal choices set this true, and the left,
     * above, small and vertical choices set it false. Large icons and vertical-with-sections leave
     * it as it was.
     */
    private boolean isChange = false;
    /**
     * Icon scale picked on the icon-size page. It only ever takes 1.0, 0.9 or 1.1 from the same
     * float literals, so the exact comparisons in saveSetting match.
     */
    private float mSizeF;
    /**
     * Drawer style on the drawer-style page: "vertical", "horizontal", "vertical_section", or
     * whatever string was stored in the preference.
     */
    private String mStyle;

    private Group dockShapeGroup;
    private ImageView dockShapeIv;
    private RecyclerView dockShapeRv;
    private RadioButton dockShapeRb1;
    private RadioButton dockShapeRb2;
    private RadioButton dockShapeRb3;
    private FragmentActivity mContext;

    /**
     * Per-instance drawable ids for the three dock-shape choices. The adapter holds whichever of
     * these lists it was last given, by reference.
     */
    private final ArrayList<Integer> shapeDrawables1 = new ArrayList<>();
    private final ArrayList<Integer> shapeDrawables2 = new ArrayList<>();
    private final ArrayList<Integer> shapeDrawables3 = new ArrayList<>();
    /**
     * Static lists built once at class load and shared by every instance. sShape1 gets four
     * entries and sShape2 gets fifteen.
     */
    public static final ArrayList<IconShape> sShape1 = new ArrayList<>();
    public static final ArrayList<IconShape> sShape2 = new ArrayList<>();
    static {
        sShape1.add(IconShape.SHAPE2);
        sShape1.add(IconShape.SHAPE2);
        sShape1.add(IconShape.SHAPE2);
        sShape1.add(IconShape.SHAPE2);

        sShape2.add(IconShape.SHAPE1);
        sShape2.add(IconShape.SHAPE2);
        sShape2.add(IconShape.SHAPE3);
        sShape2.add(IconShape.SHAPE4);

        sShape2.add(IconShape.SHAPE5);
        sShape2.add(IconShape.SHAPE6);
        sShape2.add(IconShape.SHAPE7);
        sShape2.add(IconShape.SHAPE8);

        sShape2.add(IconShape.SHAPE9);
        sShape2.add(IconShape.SHAPE10);
        sShape2.add(IconShape.SHAPE11);
        sShape2.add(IconShape.SHAPE12);

        sShape2.add(IconShape.SHAPE13);
        sShape2.add(IconShape.SHAPE14);
        sShape2.add(IconShape.SHAPE15);
    }
    /**
     * Created only on the dock-shape page, in initData. The dock-shape click cases in onClick call
     * through it.
     */
    private DockShapeAdapter adapter;

    //****************** group set default launcher ********************//
    private Group llChooseDefaultLauncherGroup;
    private RadioButton aboveRadio;
    private RadioButton belowRadio;
    private ImageView centerStyleShow;


    // tag of this page, selects which setting it shows
    private String mFragmentName;
    //****************** group quick setting icon frag ********************//
    private Group quickSettingIconGroup;
    private ImageView ivIconSize;
    private RadioButton rbSmall;
    private RadioButton rbNormal;
    private RadioButton rbLarge;

    /**
     * Fills the page chosen by mFragmentName with labels and previews, and checks the button that
     * matches the stored setting. It needs initView to have bound the views first. mContext and
     * res are set here, so onClick's toasts and saveSetting rely on this having run.
     */
    private void initData() {
        mContext = getActivity();
        res = mContext.getResources();
        switch (mFragmentName) {
            case "theme_fragment":
                //****************** Theme ****************************//
                leftStyleShow.setImageResource(R.drawable.quick_set_theme_left);
                rightStyleShow.setImageResource(R.drawable.quick_set_theme_right);
                leftRadio.setText(res.getString(R.string.quick_set_theme_left));
                rightRadio.setText(res.getString(R.string.quick_set_theme_right));
                chooseStyle.setText(res.getString(R.string.quick_set_style_theme));
                String themeName = LauncherThemeUtil.getThemePackageName(mContext, true);
                // With either of these flags, the left button stands for the s8 theme package and
                // the right for s8_no_unity. Any other stored name falls back to left.
                if (Utilities.IS_GS8_LAUNCHER || Utilities.IS_GN8_LAUNCHER) {
                    if (TextUtils.equals("com.oro.launcher.o.s8", themeName)) {
                        leftRadio.setChecked(true);
                        rightRadio.setChecked(false);
                    } else if (TextUtils.equals("com.oro.launcher.o.s8_no_unity", themeName)) {
                        leftRadio.setChecked(false);
                        rightRadio.setChecked(true);
                    } else {
                        leftRadio.setChecked(true);
                        rightRadio.setChecked(false);
                    }

                    // Replaces the left and right labels set above when these flags are on.
                    leftRadio.setText(res.getString(R.string.android_o_s8_unity_theme));
                    rightRadio.setText(res.getString(R.string.android_o_s8_theme));

                } else {
                    // Other builds map the emui package to left and the round package to right. An
                    // unknown name again checks left.
                    if (TextUtils.equals("com.oro.launcher.o.emui", themeName)) {
                        leftRadio.setChecked(true);
                        rightRadio.setChecked(false);
                    } else if (TextUtils.equals("com.oro.launcher.o.round", themeName)) {
                        leftRadio.setChecked(false);
                        rightRadio.setChecked(true);
                    } else {
                        leftRadio.setChecked(true);
                        rightRadio.setChecked(false);
                    }
                }
                break;
            case "dock_icon_shape":
                //****************** dock shape ****************************//
                chooseStyle.setText(res.getString(R.string.quick_set_dock_shape));
                // The page opens on the first shape set with its button checked. The grid gets
                // shapeDrawables1 before the adapter is attached, so no notify call is needed
                // here.
                dockShapeRb1.setChecked(true);
                dockShapeRb2.setChecked(false);
                dockShapeRb3.setChecked(false);
                dockShapeRb1.setText("Shape1");
                dockShapeRb2.setText("Shape2");
                dockShapeRb3.setText("Default Shape");
                adapter = new DockShapeAdapter(this);
                // Four columns line up with the quarter-width items the adapter binds.
                dockShapeRv.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
                DockShapeAdapter.setDrawableIds(adapter, this.shapeDrawables1);
                dockShapeRv.setAdapter(adapter);
                break;
            case "drawer_fragment":
                //****************** drawer ****************************//
                leftStyleShow.setImageResource(R.drawable.quick_set_drawer_dark);
                rightStyleShow.setImageResource(R.drawable.quick_set_drawer_light);
                leftRadio.setText(res.getString(R.string.quick_set_drawer_dark));
                rightRadio.setText(res.getString(R.string.quick_set_drawer_light));
                chooseStyle.setText(res.getString(R.string.quick_set_style_drawer_color));
                //drawer background color style
                String drawerBgColorStyle = UserFonts.getDrawerBgColorStyle(mContext);
                // Matches the "Dark" and "Light" strings that saveSetting writes. Null or any
                // other value checks the left (dark) button.
                if (drawerBgColorStyle != null && drawerBgColorStyle.equals("Dark")) {
                    leftRadio.setChecked(true);
                    rightRadio.setChecked(false);
                } else if (drawerBgColorStyle != null && drawerBgColorStyle.equals("Light")) {
                    leftRadio.setChecked(false);
                    rightRadio.setChecked(true);
                } else {
                    //default
                    leftRadio.setChecked(true);
                    rightRadio.setChecked(false);
                }
                break;
            case "drawer_style_fragment":
                //****************** drawer style ****************************//
                chooseStyle.setText(res.getString(R.string.quick_set_style_drawer_style));
                // On this page the three size buttons are relabelled as drawer layouts: small,
                // normal and large stand for vertical, horizontal and vertical_section.
                rbSmall.setText("Vertical");
                rbNormal.setText("Horizontal");
                rbLarge.setText("Vertical+Sections");

                // mStyle starts from the stored "ui_drawer_style" preference. Later, rb clicks
                // overwrite it and saveSetting writes it back.
                mStyle = LauncherPrefs.getString(mContext, R.string.default_drawer_style_orientation, "ui_drawer_style");
                if (TextUtils.equals("vertical", mStyle)) {
                    isChange = false;
                    rbSmall.setChecked(true);
                    rbNormal.setChecked(false);
                    rbLarge.setChecked(false);
                    ivIconSize.setImageDrawable(getResources().getDrawable(R.drawable.quick_set_drawer_dark_vertical));
                } else if (TextUtils.equals("horizontal", mStyle)) {
                    isChange = true;
                    rbSmall.setChecked(false);
                    rbNormal.setChecked(true);
                    rbLarge.setChecked(false);
                    ivIconSize.setImageDrawable(getResources().getDrawable(R.drawable.quick_set_drawer_dark_horizontal));
                } else if (TextUtils.equals("vertical_section", mStyle)) {
                    rbSmall.setChecked(false);
                    rbNormal.setChecked(false);
                    rbLarge.setChecked(true);
                    ivIconSize.setImageDrawable(getResources().getDrawable(R.drawable.quick_set_drawer_dark_classfy));
                }
                break;
            case "apply_fragment":
                //****************** apply default Launcher ****************************//
                centerStyleShow.setImageResource(R.drawable.quick_set_default_launcher);

                aboveRadio.setText(res.getString(R.string.quick_set_default_launcher));
                belowRadio.setText(res.getString(R.string.quick_set_default_launcher_later));

                chooseStyle.setText(res.getString(R.string.quick_set_style_default_launcher));
                // This page starts on the second ("later") choice with isChange true. Its two
                // buttons only flip isChange and save nothing.
                isChange = true;
                aboveRadio.setChecked(false);
                belowRadio.setChecked(true);
                break;

            case "desktop_fragment":
                //****************** desktop space ****************************//
                leftStyleShow.setImageResource(R.drawable.quick_set_desktop_classic);
                rightStyleShow.setImageResource(R.drawable.quick_set_desktop_pixel);
                leftRadio.setText(res.getString(R.string.quick_set_desktop_classic));
                rightRadio.setText(res.getString(R.string.quick_set_desktop_pixel));
                Context c = getContext();
                // Reads whether hotseat search is on, falling back to a boolean resource, and
                // writes the matching choice straight back through saveSetting. That save also
                // forces the dock background flag off. Example: swipeUp false checks left and
                // calls saveSetting(true), which stores pref_hotseat_search false.
                boolean swipeUp = LauncherPrefs.getBooleanCustomDefault(c, "pref_hotseat_search", c.getResources().getBoolean(R.bool.show_hotseat_search));
                if (!swipeUp) {
                    leftRadio.setChecked(true);
                    rightRadio.setChecked(false);
                    this.isChange = false;
                    saveSetting(true);
                } else {
                    leftRadio.setChecked(false);
                    rightRadio.setChecked(true);
                    this.isChange = true;
                    saveSetting(false);
                }
                chooseStyle.setText(res.getString(R.string.quick_set_style_desktop));
                break;
            case "icon_size_fragment":
                //****************** desktop icon size ****************************//
                chooseStyle.setText(res.getString(R.string.quick_set_style_icon_size));
                rbSmall.setText(R.string.small_icon);
                rbNormal.setText(R.string.normal_icon);
                rbLarge.setText(R.string.large_icon);

                // Scale buckets: 0.95 is below 1.0 and picks small with mSizeF 0.9, exactly 1.0
                // picks normal, and 1.2 picks large with 1.1. A NaN matches no branch, so no
                // button is checked and mSizeF stays 1.0.
                float scale = LauncherPrefs.getFloatCustomDefault(mContext, "ui_desktop_icon_scale");
                mSizeF = 1.0f;
                if (scale < 1.0f) {
                    this.isChange = false;
                    rbSmall.setChecked(true);
                    rbNormal.setChecked(false);
                    rbLarge.setChecked(false);
                    ivIconSize.setImageDrawable(getResources().getDrawable(R.drawable.quick_set_desktop_size_small));
                    mSizeF = 0.9F;
                } else if (scale == 1.0f) {
                    this.isChange = true;
                    rbSmall.setChecked(false);
                    rbNormal.setChecked(true);
                    rbLarge.setChecked(false);
                    ivIconSize.setImageDrawable(getResources().getDrawable(R.drawable.quick_set_desktop_size_meduim));
                    mSizeF = 1.0F;
                } else if (scale > 1.0f) {
                    rbSmall.setChecked(false);
                    rbNormal.setChecked(false);
                    rbLarge.setChecked(true);
                    ivIconSize.setImageDrawable(getResources().getDrawable(R.drawable.quick_set_desktop_size_big));
                    mSizeF = 1.1F;
                }

                break;
        }
    }

    /**
     * Routes the listed views' clicks to onClick, including views in groups hidden on this page.
     * All of them must already have been bound by initView.
     */
    private void initListener() {
        styleToast.setOnClickListener(this);
        leftSelect.setOnClickListener(this);
        rightSelect.setOnClickListener(this);
        rbSmall.setOnClickListener(this);
        rbNormal.setOnClickListener(this);
        rbLarge.setOnClickListener(this);
        aboveRadio.setOnClickListener(this);
        belowRadio.setOnClickListener(this);

        dockShapeRb1.setOnClickListener(this);
        dockShapeRb2.setOnClickListener(this);
        dockShapeRb3.setOnClickListener(this);
    }

    /**
     * Binds the views of the shared layout whatever the page, and refills the dock-shape id lists.
     * It gives each radio button the selector drawable, then shows the groups this page's tag
     * needs.
     */
    private void initView(View view) {
        // **************** group desktop ****************//
        llStyle = (RelativeLayout) view.findViewById(R.id.setting_drawer_style);
        // extra top space on the parallax launcher
        if(llStyle != null && Utilities.IS_PARALLAX_LAUNCHER){
            ViewGroup.LayoutParams lp = llStyle.getLayoutParams();
            // if layoutParams is  marginLayoutParams, set marginTop to 36dp
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin = (int) (36 * Resources.getSystem().getDisplayMetrics().density);
            }
        }
        llChoose = (LinearLayout) view.findViewById(R.id.setting_drawer_style_choose);
        chooseStyle = (TextView) view.findViewById(R.id.choose_style);
        styleToast = (ImageView) view.findViewById(R.id.style_toast);
        leftSelect = (RelativeLayout) view.findViewById(R.id.left_select);
        rightSelect = (RelativeLayout) view.findViewById(R.id.right_select);
        leftRadio = (RadioButton) view.findViewById(R.id.left_radio);
        rightRadio = (RadioButton) view.findViewById(R.id.right_radio);
        leftStyleShow = (ImageView) view.findViewById(R.id.left_style_show);
        rightStyleShow = (ImageView) view.findViewById(R.id.right_style_show);
        setRadioDrawable(leftRadio);
        setRadioDrawable(rightRadio);

        // **************** group dock shape ****************//
        dockShapeGroup = view.findViewById(R.id.dock_shape_group);
        dockShapeIv = view.findViewById(R.id.dock_shape_show);
        dockShapeRv = view.findViewById(R.id.dock_shape_rv);
        dockShapeRb1 = view.findViewById(R.id.dock_shape_rb_1);
        // Clearing first stops a re-created view from appending a second copy of each id.
        shapeDrawables1.clear();
        this.shapeDrawables1.add(R.drawable.ic_adaptive_shape_teardrop);
        this.shapeDrawables1.add(R.drawable.ic_adaptive_shape_heart);
        this.shapeDrawables1.add(R.drawable.ic_adaptive_shape_12);
        this.shapeDrawables1.add(R.drawable.ic_adaptive_shape_8);

        dockShapeRb2 = view.findViewById(R.id.dock_shape_rb_2);
        shapeDrawables2.clear();
        this.shapeDrawables2.add(R.drawable.ic_adaptive_shape_15);
        this.shapeDrawables2.add(R.drawable.ic_adaptive_shape_heart);
        this.shapeDrawables2.add(R.drawable.ic_adaptive_shape_circle);
        this.shapeDrawables2.add(R.drawable.ic_adaptive_shape_flower_6);

        dockShapeRb3 = view.findViewById(R.id.dock_shape_rb_3);
        shapeDrawables3.clear();
        // The default choice shows the same rounded-square drawable in all four cells.
        this.shapeDrawables3.add(R.drawable.ic_adaptive_shape_square_round);
        this.shapeDrawables3.add(R.drawable.ic_adaptive_shape_square_round);
        this.shapeDrawables3.add(R.drawable.ic_adaptive_shape_square_round);
        this.shapeDrawables3.add(R.drawable.ic_adaptive_shape_square_round);
        setRadioDrawable(dockShapeRb1);
        setRadioDrawable(dockShapeRb2);
        setRadioDrawable(dockShapeRb3);

        // **************** group quick setting icon ****************//
        quickSettingIconGroup = (Group) view.findViewById(R.id.quick_setting_icon_size_group);

        rbSmall = (RadioButton) view.findViewById(R.id.rb_small);
        rbNormal = (RadioButton) view.findViewById(R.id.rb_normal);
        rbLarge = (RadioButton) view.findViewById(R.id.rb_large);
        ivIconSize = (ImageView) view.findViewById(R.id.iv_icon_size);
        setRadioDrawable(rbSmall);
        setRadioDrawable(rbNormal);
        setRadioDrawable(rbLarge);

        // **************** group set default launcher ****************//
        llChooseDefaultLauncherGroup = (Group) view.findViewById(R.id.quick_setting_set_default_launcher_group);
        RelativeLayout aboveSelect = (RelativeLayout) view.findViewById(R.id.center_select);
        aboveRadio = (RadioButton) view.findViewById(R.id.above_radio);
        belowRadio = (RadioButton) view.findViewById(R.id.below_radio);
        centerStyleShow = (ImageView) view.findViewById(R.id.center_style_show);
        setRadioDrawable(aboveRadio);
        setRadioDrawable(belowRadio);

        // A tag that matches no case leaves the groups at their layout visibility. A null tag
        // throws in the switch, and the try blocks in onViewCreated absorb that.
        switch (mFragmentName) {
            case "theme_fragment":
            case "drawer_fragment":
            case "desktop_fragment":
                llStyle.setVisibility(View.VISIBLE);
                llChoose.setVisibility(View.VISIBLE);
                quickSettingIconGroup.setVisibility(View.GONE);
                llChooseDefaultLauncherGroup.setVisibility(View.GONE);
                break;
            case "drawer_style_fragment":
            case "icon_size_fragment":
                llStyle.setVisibility(View.VISIBLE);
                llChoose.setVisibility(View.GONE);
                quickSettingIconGroup.setVisibility(View.VISIBLE);
                llChooseDefaultLauncherGroup.setVisibility(View.GONE);
                dockShapeGroup.setVisibility(View.GONE);
                break;
            case "apply_fragment":
                llStyle.setVisibility((View.VISIBLE));
                llChoose.setVisibility(View.GONE);
                quickSettingIconGroup.setVisibility(View.GONE);
                llChooseDefaultLauncherGroup.setVisibility(View.VISIBLE);
                break;
            case "dock_icon_shape":
                llChoose.setVisibility(View.GONE);
                quickSettingIconGroup.setVisibility(View.GONE);
                llChooseDefaultLauncherGroup.setVisibility(View.GONE);
                dockShapeGroup.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Writes the page's choice to preferences. For the theme, drawer and desktop pages, state true
     * means the left button. The drawer-style and icon-size pages ignore state, save mStyle or
     * mSizeF instead, and update isChange as they go. Other tags write nothing.
     */
    private void saveSetting(boolean state) {
        switch (mFragmentName) {
            case "theme_fragment":
                // Fallback kept only when state is true on a build with none of the GS8, GN8 or RR
                // flags. With only IS_RR_LAUNCHER set, state true stores the RR-specific package
                // instead. State false always replaces this value.
                String themeName = "appfilter_android_o_round";
                if (state) {
                    if (Utilities.IS_GS8_LAUNCHER || Utilities.IS_GN8_LAUNCHER) {
                        themeName = "com.oro.launcher.o.s8";
                    } else if(Utilities.IS_RR_LAUNCHER){
                        themeName = "com.oro.launcher.wallpaper_adapter_samsung";
                    }
                    IconThemeBase.setThemePackageName(mContext,
                            themeName);
                } else {
                    if (Utilities.IS_GS8_LAUNCHER || Utilities.IS_GN8_LAUNCHER) {
                        themeName = "com.oro.launcher.o.s8_no_unity";
                    } else {
                        themeName = "com.oro.launcher.o.round";
                    }
                    IconThemeBase.setThemePackageName(mContext,
                            themeName);
                }
                break;
            case "drawer_fragment":
                if (state) {
                    UserFonts.setDrawerBgColorStyle(mContext, "Dark");
                    // Dark stores a fixed colour parsed from a literal as the drawer colour, while
                    // Light stores a colour resource.
                    LauncherPrefs.putInt(getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                } else {
                    UserFonts.setDrawerBgColorStyle(mContext, "Light");
                    LauncherPrefs.putInt(getActivity(), getResources().getColor(R.color.allapps_icon_text_dark_color), "ui_drawer_color");
                }
                break;
            case "drawer_style_fragment":
                if (TextUtils.equals("vertical", mStyle)) {
                    LauncherPrefs.putString(mContext, "ui_drawer_style", "vertical");
                    isChange = false;
                } else if (TextUtils.equals("horizontal", mStyle)) {
                    LauncherPrefs.putString(mContext, "ui_drawer_style", "horizontal");
                    isChange = true;
                } else if (TextUtils.equals("vertical_section", mStyle)) {
                    LauncherPrefs.putString(mContext, "ui_drawer_style", "vertical_section");
                }
                break;
            case "desktop_fragment":
                // Both choices turn the dock background off. The right-hand choice also turns
                // hotseat search on and, when the device has a navigation bar, enables the
                // navigation-bar dock background.
                if(state){
                    LauncherPrefs.putBoolean(mContext,
                            "ui_dock_background_enable", false);
                    LauncherPrefs.putBoolean(mContext,
                            "pref_hotseat_search", false);
                }else {
                    LauncherPrefs.putBoolean(mContext,
                            "ui_dock_background_enable", false);
                    if(Utilities.hasNavBar(getResources())){
                        LauncherPrefs.putBoolean(mContext,
                                "ui_dock_navigation_bar_bg_enable", true);
                    }
                    LauncherPrefs.putBoolean(mContext,
                            "pref_hotseat_search", true);
                }
                break;
            case "icon_size_fragment":
                // Each size writes the same scale to both the desktop and drawer preferences.
                // Large leaves isChange unchanged.
                if (mSizeF == 0.9F) {//small
                    LauncherPrefs.putFloat(mContext, "ui_desktop_icon_scale", mSizeF);
                    LauncherPrefs.putFloat(mContext, "ui_drawer_icon_scale", mSizeF);
                    isChange = false;
                } else if (mSizeF == 1.0F) {//meduim
                    LauncherPrefs.putFloat(mContext, "ui_desktop_icon_scale", mSizeF);
                    LauncherPrefs.putFloat(mContext, "ui_drawer_icon_scale", mSizeF);
                    isChange = true;
                } else if (mSizeF == 1.1F) {//large
                    LauncherPrefs.putFloat(mContext, "ui_desktop_icon_scale", mSizeF);
                    LauncherPrefs.putFloat(mContext, "ui_drawer_icon_scale", mSizeF);
                }
                break;
        }
    }

    /**
     * setCompoundDrawables draws with the bounds set here: a 20 dp square converted to pixels,
     * placed to the left of the button text.
     */
    private void setRadioDrawable(RadioButton radioButton) {
        Drawable drawable = getResources().getDrawable(R.drawable.quick_set_selector);
        drawable.setBounds(0, 0, Utilities.pxFromDp(20, getResources().getDisplayMetrics()), Utilities.pxFromDp(20, getResources().getDisplayMetrics()));
        radioButton.setCompoundDrawables(drawable, null, null, null);
    }

    public final boolean isChange() {
        return isChange;
    }

    /**
     * Keeps each set of buttons mutually exclusive by unchecking siblings by hand, then records
     * the choice.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // The info icon shows a toast specific to the page. The dock-shape page has no case
            // here, so it shows none.
            case R.id.style_toast:
                switch (mFragmentName) {
                    case "theme_fragment":
                        Toast.makeText(mContext, res.getString(R.string.quick_set_theme_toast), Toast.LENGTH_SHORT).show();
                        break;
                    case "drawer_fragment":
                        Toast.makeText(mContext, res.getString(R.string.quick_set_drawer_toast), Toast.LENGTH_SHORT).show();
                        break;
                    case "drawer_style_fragment":
                        Toast.makeText(mContext, res.getString(R.string.quick_set_drawer_style_toast), Toast.LENGTH_SHORT).show();
                        break;
                    case "apply_fragment":
                        Toast.makeText(mContext, res.getString(R.string.quick_set_default_launcher_toast),
                                Toast.LENGTH_SHORT).show();
                        break;
                    case "desktop_fragment":
                        Toast.makeText(mContext, res.getString(R.string.quick_set_desktop_toast),
                                Toast.LENGTH_SHORT).show();
                        break;
                    case "icon_size_fragment":
                        Toast.makeText(mContext, res.getString(R.string.quick_set_icon_size_toast),
                                Toast.LENGTH_SHORT).show();
                        break;

                }
                break;
            case R.id.left_select:
                if (rightRadio.isChecked()) {
                    rightRadio.setChecked(false);
                }
                leftRadio.setChecked(true);
                // saveSetting runs before isChange is set. The left/right chooser only appears on
                // the theme, drawer and desktop pages, whose branches don't touch isChange, so the
                // value set here is final.
                saveSetting(true);
                this.isChange = false;
                break;
            case R.id.right_select:
                if (leftRadio.isChecked()) {
                    leftRadio.setChecked(false);
                }
                rightRadio.setChecked(true);
                saveSetting(false);
                this.isChange = true;
                break;
            // The default-launcher buttons change only isChange; nothing is saved.
            case R.id.above_radio:
                if (belowRadio.isChecked()) {
                    belowRadio.setChecked(false);
                }
                aboveRadio.setChecked(true);
                this.isChange = false;
                break;
            case R.id.below_radio:
                if (aboveRadio.isChecked()) {
                    aboveRadio.setChecked(false);
                }
                belowRadio.setChecked(true);
                this.isChange = true;
                break;
            // The three size buttons serve both the drawer-style and icon-size pages. The tag
            // picks which preview and value change, and saveSetting then reads mStyle or mSizeF,
            // so its boolean argument has no effect here.
            case R.id.rb_small:
                if (rbNormal.isChecked()) {
                    rbNormal.setChecked(false);
                }
                if (rbLarge.isChecked()) {
                    rbLarge.setChecked(false);
                }
                rbSmall.setChecked(true);
                switch (mFragmentName) {
                    case "drawer_style_fragment":
                        ivIconSize.setImageDrawable(getResources().getDrawable(R.drawable.quick_set_drawer_dark_vertical));
                        mStyle = "vertical";
                        break;
                    case "icon_size_fragment":
                        ivIconSize.setImageDrawable(getResources().getDrawable(R.drawable.quick_set_desktop_size_small));
                        mSizeF = 0.9f;
                        break;
                }
                saveSetting(false);

                break;
            case R.id.rb_normal:
                if (rbSmall.isChecked()) {
                    rbSmall.setChecked(false);
                }
                if (rbLarge.isChecked()) {
                    rbLarge.setChecked(false);
                }
                rbNormal.setChecked(true);
                switch (mFragmentName) {
                    case "drawer_style_fragment":
                        ivIconSize.setImageDrawable(getResources().getDrawable(R.drawable.quick_set_drawer_dark_horizontal));
                        mStyle = "horizontal";
                        break;
                    case "icon_size_fragment":
                        ivIconSize.setImageDrawable(getResources().getDrawable(R.drawable.quick_set_desktop_size_meduim));
                        mSizeF = 1.0f;
                        break;
                }
                saveSetting(false);

                break;
            case R.id.rb_large:
                if (rbSmall.isChecked()) {
                    rbSmall.setChecked(false);
                }
                if (rbNormal.isChecked()) {
                    rbNormal.setChecked(false);
                }
                rbLarge.setChecked(true);
                switch (mFragmentName) {
                    case "drawer_style_fragment":
                        ivIconSize.setImageDrawable(getResources().getDrawable(R.drawable.quick_set_drawer_dark_classfy));
                        mStyle = "vertical_section";
                        break;
                    case "icon_size_fragment":
                        ivIconSize.setImageDrawable(getResources().getDrawable(R.drawable.quick_set_desktop_size_big));
                        mSizeF = 1.1f;
                        break;
                }
                saveSetting(false);
                break;
            // Dock shapes bypass saveSetting. The grid's list is swapped and redrawn through
            // notifyDataSetChanged, and the choice is stored as 0, 1 or -1 for the first, second
            // and default buttons.
            case R.id.dock_shape_rb_1:
                if (dockShapeRb2.isChecked()) {
                    dockShapeRb2.setChecked(false);
                }
                if (dockShapeRb3.isChecked()) {
                    dockShapeRb3.setChecked(false);
                }
                DockShapeAdapter.setDrawableIds(adapter, shapeDrawables1);
                adapter.notifyDataSetChanged();
                LauncherPrefs.setDockShape(getContext(), 0);
                break;
            case R.id.dock_shape_rb_2:
                if (dockShapeRb1.isChecked()) {
                    dockShapeRb1.setChecked(false);
                }
                if (dockShapeRb3.isChecked()) {
                    dockShapeRb3.setChecked(false);
                }
                DockShapeAdapter.setDrawableIds(adapter, shapeDrawables2);
                adapter.notifyDataSetChanged();
                LauncherPrefs.setDockShape(getContext(), 1);
                break;
            case R.id.dock_shape_rb_3:
                if (dockShapeRb1.isChecked()) {
                    dockShapeRb1.setChecked(false);
                }
                if (dockShapeRb2.isChecked()) {
                    dockShapeRb2.setChecked(false);
                }
                DockShapeAdapter.setDrawableIds(adapter, shapeDrawables3);
                adapter.notifyDataSetChanged();
                LauncherPrefs.setDockShape(getContext(), -1);
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tag given when the fragment was added decides the page. It is stored before the view
        // exists because initView and initData both switch on it.
        mFragmentName = getTag();
        return inflater.inflate(R.layout.quick_setting_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Each init step sits in its own try, so an exception in one, such as from a null tag,
        // doesn't stop the later steps from running.
        try {
            initView(view);
        } catch (Exception e) {

        }
        try {
            initData();
        } catch (Exception e) {

        }
        try {
            initListener();
        } catch (Exception e) {

        }
    }

    /**
     * Static accessor the adapter uses to size its items from the preview's measured width.
     */
    public static ImageView getDockShapeIv(QuickSettingFragment quickSettingFragment) {
        return quickSettingFragment.dockShapeIv;
    }
}
