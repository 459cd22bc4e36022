/*
 * Hosts the theme store screen: a three-page ViewPager2 (theme, wallpaper, mine) whose page is
 * picked from a RadioGroup of tabs. onCreate resolves storage paths into shared static fields,
 * asks for dark status bar icons through vendor hooks, gives the pager adapter arguments for the
 * requested tab, tints and sizes the tab icons, and selects the starting page. launchSplash starts
 * ThemeStoreSplashActivity with the "show_dialog_key" and "EXTRA_TAB_STRING" extras, and this
 * activity reads both of them back from its own intent. Focus changes are broadcast inside the
 * app, and onDestroy ends the process when it is not the main one.
 */
package com.welrovan.theme.store;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.viewpager2.widget.ViewPager2;

import com.welrovan.oreo.R;
import com.midelor.ToolbarActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import unnamed.MultiCallbackAdapter;
import unnamed.CoroutineUtils2;
import com.torrovex.launcher.util.Themes;
import unnamed.LauncherInit;
import unnamed.FontFileReader;
import unnamed.DrawableUtils;
import unnamed.TabCheckListener;
import unnamed.MetadataReader;
import unnamed.StartActivityContract;
import unnamed.TabPagerAdapter;
import unnamed.DimenUtils;
import unnamed.DeviceFlags;
import unnamed.AppLifecycle;
import unnamed.KillProcessTask;

public class KKStoreTabHostActivity extends ToolbarActivity {
    /**
     * Set only by initStoragePaths. If neither storage directory resolves, it keeps its earlier
     * value, which may be null, and onCreate then shows a warning.
     */
    public static String storagePath;
    public static boolean storageChecked;

    /**
     * True only when the package name equals the single string tested in onCreate. It switches all
     * three tabs to the alternate icon and text-color resources.
     */
    public boolean winnerBuild;
    public ViewPager2 viewPager;
    public String initialTab;
    public RadioGroup tabGroup;
    /**
     * Ratio of the normal icon size to the large one. For example 48 / 60 gives 0.8, so a selector
     * 60 px wide is drawn at 48 px.
     */
    public float iconScale;
    public ActivityResultLauncher resultLauncher;
    public TabPagerAdapter pagerAdapter;
    public ViewGroup rootView;

    /**
     * Prefers the app-specific external files directory and falls back to shared external storage.
     * If both are null, nothing is written. wallpaperDir is built from themeDir, so it must be
     * assigned after it.
     */
    public static void initStoragePaths(ContextWrapper contextWrapper) {
        File file = contextWrapper.getExternalFilesDir(null);
        if (file != null) {
            storagePath = file.getPath();
            DrawableUtils.themeDir = storagePath + "/.ThemePlay/";
            LauncherInit.wallpaperDir = DrawableUtils.themeDir + "/wallpaper/";
        } else {
            File file2 = Environment.getExternalStorageDirectory();
            if (file2 != null) {
                storagePath = file2.getPath();
                DrawableUtils.themeDir = storagePath + "/.ThemePlay/";
                LauncherInit.wallpaperDir = DrawableUtils.themeDir + "/wallpaper/";
            }
        }
    }

    /**
     * The bounds are a square of size × size, and the icon sits above the label. An empty
     * StateListDrawable draws nothing, which hides the radio circle unless
     * DeviceFlags.keepButtonDrawable is set.
     */
    public static void setTabIcon(RadioButton radioButton, Drawable drawable, int size) {
        drawable.setBounds(0, 0, size, size);
        radioButton.setCompoundDrawablePadding(0);
        radioButton.setCompoundDrawables(null, drawable, null, null);
        if (!DeviceFlags.keepButtonDrawable) {
            radioButton.setButtonDrawable(new StateListDrawable());
        }
    }

    /**
     * The tab string is added only when non-null. When it is absent, onCreate of this activity
     * falls back to the theme tab.
     */
    public static void launchSplash(Context context, String str, boolean z) {
        Intent intent = new Intent(context, ThemeStoreSplashActivity.class);
        intent.putExtra("show_dialog_key", z);
        if (str != null) {
            intent.putExtra("EXTRA_TAB_STRING", str);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an activity; a
            // second failure propagates.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Tints states 0 and 1 with the primary color using SRC_IN, which keeps the icon's alpha shape
     * and replaces its color. On the direct path, state 2 gets the unselected text color. Any
     * failure is caught and dropped, leaving that state untinted.
     */
    public final void tintTabDrawable(StateListDrawable stateListDrawable) {
        int color = getResources().getColor(R.color.theme_color_primary);
        Exception e;
        if (DimenUtils.hasStateDrawableApi) {
            Drawable stateDrawable = stateListDrawable.getStateDrawable(0);
            if (stateDrawable != null) {
                stateDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
            Drawable stateDrawable2 = stateListDrawable.getStateDrawable(1);
            if (stateDrawable2 != null) {
                stateDrawable2.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
            // Only the lookup of state 2 is guarded, so if it throws, the tints already set on
            // states 0 and 1 stay in place.
            try {
                Drawable stateDrawable3 = stateListDrawable.getStateDrawable(2);
                if (stateDrawable3 != null) {
                    stateDrawable3.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.theme_text_unselected_color), PorterDuff.Mode.SRC_IN));
                }
            } catch (Exception e2) {
                e = e2;
            }
        } else {
            // getStateDrawable is not public here, so reach it through reflection
            try {
                // This path tints only states 0 and 1. Any reflective failure ends the method with
                // the icon partly tinted or untinted.
                Method declaredMethod = StateListDrawable.class.getMethod("getStateDrawable", new Class[]{Integer.TYPE});
                declaredMethod.setAccessible(true);
                Object invoke = declaredMethod.invoke(stateListDrawable, new Object[]{0});
                if (invoke instanceof Drawable) {
                    ((Drawable) invoke).setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                }
                Object invoke2 = declaredMethod.invoke(stateListDrawable, new Object[]{1});
                if (invoke2 instanceof Drawable) {
                    ((Drawable) invoke2).setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                    return;
                }
                return;
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e3) {
                e = e3;
            }
        }
    }


    @Override
    public final void onDestroy() {
        // If the process list is null or no entry matches our pid, str stays null. That differs
        // from the package name, so the kill branch below runs in that case too.
        String str = null;
        View view = null;
        super.onDestroy();
        AppLifecycle.release(this);
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processes != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> it = processes.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ActivityManager.RunningAppProcessInfo next = it.next();
                if (next.pid == myPid) {
                    str = next.processName;
                    break;
                }
            }
        }
        // Outside the main process, shut the process down once the store closes
        if (!TextUtils.equals(str, getPackageName())) {
            if (getWindow() != null) {
                view = getWindow().getDecorView();
            }
            // Posting KillProcessTask after 200 ms lets the current frame and destroy work finish
            // first. Without a decor view, the process is killed at once.
            if (view != null) {
                view.postDelayed(new KillProcessTask(1), 200L);
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // The action is the package name plus "_ACTION_FOCUS_STATE". setPackage limits delivery to
        // receivers in this app's own package.
        Intent intent = new Intent(getPackageName() + "_ACTION_FOCUS_STATE");
        intent.putExtra("has_focus", z);
        intent.setPackage(getApplication().getPackageName());
        sendBroadcast(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        RadioButton radioButton;
        // setTheme runs before super.onCreate and setContentView so the layout inflates with this
        // theme. overridePendingTransition(0, 0) drops the enter animation.
        FontFileReader.prepare(this);
        setTheme(R.style.Launcher_DayNight_NoActionBar);
        overridePendingTransition(0, 0);
        super.onCreate(bundle);
        setContentView(R.layout.kkstore_main_activity_new);
        // Shared static flag that other code reads. It is refreshed on each creation of this
        // screen.
        CoroutineUtils2.isPrime = Themes.isPrimeUser(this);
        this.rootView = findViewById(R.id.root_view);
        // Paths must be resolved before the emptiness check. An empty or null storagePath only
        // shows the message; the screen still opens.
        initStoragePaths(this);
        if (TextUtils.isEmpty(storagePath)) {
            MetadataReader.makeText(this, 1, "SD card no ready, please check").show();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Window window0 = getWindow();
        if (window0 != null) {
            window0.setBackgroundDrawable(null);
        }
        // Dark status bar icons: MIUI first, then Meizu, then the stock flag
        boolean z = false;
        Window window = getWindow();
        Class layoutParamsClass = null;
        if (window != null) {
            Class cls = window.getClass();
            StringBuilder stringBuilderA = new StringBuilder();
            // The class name is assembled at runtime. If the class, the field or setExtraFlags is
            // missing, the exception sets z to false and the next hook is tried.
            stringBuilderA.append("android.view.MiuiWindowManager$");
            stringBuilderA.append("LayoutParams");
            try {
                layoutParamsClass = Class.forName(stringBuilderA.toString());
                int i = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
                // Passing the flag as both value and mask sets that bit and leaves the other extra
                // flags untouched.
                cls.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE).invoke(window, Integer.valueOf(i), Integer.valueOf(i));
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                z = true;
            } catch (Exception e) {
                z = false;
            }
        }
        if (!z) {
            Window window2 = getWindow();
            if (window2 != null) {
                try {
                    WindowManager.LayoutParams layoutParams = window2.getAttributes();
                    Field declaredField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field declaredField2 = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    declaredField.setAccessible(true);
                    declaredField2.setAccessible(true);
                    // The Meizu bit is OR-ed into the existing meizuFlags, so bits already set
                    // there are kept.
                    declaredField2.setInt(layoutParams, declaredField.getInt(null) | declaredField2.getInt(layoutParams));
                    window2.setAttributes(layoutParams);
                    z = true;
                } catch (Exception ignored) {
                    z = false;
                }
            } else {
                z = false;
            }
            // Reached only when both vendor hooks failed.
            if (!z && Build.VERSION.SDK_INT >= 23) {
                // Light status bar plus full-screen layout, available from API 23.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
        if (getIntent() != null) {
            getIntent().getBooleanExtra("show_dialog_key", false);
        }
        this.winnerBuild = "com.winner.launcher".equals(getPackageName());
        this.initialTab = getIntent().getStringExtra("EXTRA_TAB_STRING");
        TabPagerAdapter adapter;
        // Defaults to 0. Its value is passed as EXTRA_CURRENT_THEME only for the THEME or
        // WALLPAPER tab, while MINE always gets 1.
        int intExtra = getIntent().getIntExtra("EXTRA_TAB_CHILD_STRING", 0);
        this.viewPager = (ViewPager2) findViewById(R.id.view_pager);
        // Swiping is off, so the page changes only through setCurrentItem calls such as the ones
        // at the end of onCreate.
        this.viewPager.setUserInputEnabled(false);
        adapter = new TabPagerAdapter(this);
        this.pagerAdapter = adapter;
        // The arguments are stored on the adapter before setAdapter so the pages are created with
        // them.
        if (TextUtils.equals("THEME", this.initialTab)) {
            Bundle args = new Bundle();
            args.putInt("EXTRA_CURRENT_THEME", intExtra);
            adapter.themeArgs = args;
        }
        if (TextUtils.equals("WALLPAPER", this.initialTab)) {
            Bundle args = new Bundle();
            args.putInt("EXTRA_CURRENT_THEME", intExtra);
            adapter.wallpaperArgs = args;
        }
        if (TextUtils.equals("MINE", this.initialTab)) {
            Bundle args = new Bundle();
            args.putInt("EXTRA_CURRENT_THEME", 1);
            adapter.mineArgs = args;
        }
        this.viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive from any position.
        this.viewPager.setOffscreenPageLimit(2);
        this.tabGroup = findViewById(R.id.radio_group);
        this.tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
        getBottomMarginViews().add(this.tabGroup);
        Resources resources = getResources();
        float iconSize = resources.getDimension(R.dimen.app_icon_size_new);
        float largeIconSize = resources.getDimension(R.dimen.app_icon_size_large_new);
        DimenUtils.dpToPx(this, 2.0f);
        this.iconScale = iconSize / largeIconSize;
        Drawable themeIcon = resources.getDrawable(R.drawable.theme_theme_tab_selector);
        // The alternate build swaps in other icon resources and loads a text-color selector from
        // XML. A parse failure is ignored and the tab keeps its default text color. Otherwise the
        // icon is cast to StateListDrawable, which assumes the resource is a selector, and tinted.
        if (this.winnerBuild) {
            themeIcon = resources.getDrawable(R.drawable.theme_theme_tab_selector_winner);
            XmlResourceParser textColors = getResources().getXml(R.drawable.theme_theme_tab_textcolor_selector_winner);
            RadioButton themeTab = findViewById(R.id.theme_tab);
            try {
                themeTab.setTextColor(ColorStateList.createFromXml(getResources(), textColors));
            } catch (Exception ignored) {
            }
        } else {
            tintTabDrawable((StateListDrawable) themeIcon);
        }
        RadioButton themeTab = findViewById(R.id.theme_tab);
        // The size is the icon's minimum width times iconScale, truncated: 60 × 0.8 gives 48.
        setTabIcon(themeTab, themeIcon, (int) (themeIcon.getMinimumWidth() * this.iconScale));
        Drawable wallpaperIcon = resources.getDrawable(R.drawable.theme_wallpaper_tab_selector);
        if (this.winnerBuild) {
            wallpaperIcon = resources.getDrawable(R.drawable.theme_wallpaper_tab_selector_winner);
            XmlResourceParser textColors = getResources().getXml(R.drawable.theme_theme_tab_textcolor_selector_winner);
            RadioButton wallpaperTab = findViewById(R.id.wallpaper_tab);
            try {
                wallpaperTab.setTextColor(ColorStateList.createFromXml(getResources(), textColors));
            } catch (Exception ignored) {
            }
        } else {
            tintTabDrawable((StateListDrawable) wallpaperIcon);
        }
        RadioButton wallpaperTab = findViewById(R.id.wallpaper_tab);
        setTabIcon(wallpaperTab, wallpaperIcon, (int) (wallpaperIcon.getMinimumWidth() * this.iconScale));
        Drawable mineIcon = resources.getDrawable(R.drawable.theme_mine_tab_selector);
        if (this.winnerBuild) {
            mineIcon = resources.getDrawable(R.drawable.theme_mine_tab_selector_winner);
            XmlResourceParser textColors = getResources().getXml(R.drawable.theme_theme_tab_textcolor_selector_winner);
            radioButton = findViewById(R.id.mine_tab);
            try {
                radioButton.setTextColor(ColorStateList.createFromXml(getResources(), textColors));
            } catch (Exception ignored) {
            }
        } else {
            tintTabDrawable((StateListDrawable) mineIcon);
        }
        RadioButton mineTab = findViewById(R.id.mine_tab);
        setTabIcon(mineTab, mineIcon, (int) (mineIcon.getMinimumWidth() * this.iconScale));
        // WALLPAPER maps to page 1 and THEME to page 0. Any other non-null string opens the mine
        // tab on page 2, and null opens the theme tab. Pages switch without animation.
        if (this.initialTab != null) {
            if (TextUtils.equals(this.initialTab, "WALLPAPER")) {
                this.tabGroup.check(R.id.wallpaper_tab);
                this.viewPager.setCurrentItem(1, false);
            } else if (TextUtils.equals(this.initialTab, "THEME")) {
                this.tabGroup.check(R.id.theme_tab);
                this.viewPager.setCurrentItem(0, false);
            } else {
                this.tabGroup.check(R.id.mine_tab);
                this.viewPager.setCurrentItem(2, false);
            }
        } else {
            this.tabGroup.check(R.id.theme_tab);
            this.viewPager.setCurrentItem(0, false);
        }
        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // so this call must stay in onCreate.
        this.resultLauncher = registerForActivityResult(new StartActivityContract(0), new MultiCallbackAdapter(9, this));
    }

    @Override
    public final void setupWindowInsets(View rootView, boolean paddingH) {
        // The arguments are ignored: insets are always applied to rootView with paddingH set to
        // true.
        super.setupWindowInsets(this.rootView, true);
    }
}
