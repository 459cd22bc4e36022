/*
 * Turns launcher gestures into the actions the user bound to them in preferences, and reads or
 * writes several appearance preferences: font face and style, drawer background, label, badge and
 * folder colors, and dock labels. startGestureAction debounces each gesture and posts a
 * DeferredAction2 to the launcher's handler. performGestureAction first stores the gesture's
 * app-string key and shortcut URI in static fields, then runs the chosen action, which reads those
 * fields. Those fields and the debounce timestamp are shared by all callers without locking. The
 * file also validates theme-pack apply payloads parsed from JSON, and deletes favorites rows
 * tagged with a theme name.
 */
package com.torrovex.launcher.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welrovan.oreo.R;
import com.torrovex.launcher.HideAppsShowActivity;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherApplication;
import com.torrovex.launcher.LauncherSettings;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.Workspace;
import com.torrovex.launcher.gesture.RotateGestureDetector;
import com.torrovex.launcher.gesture.ShoveGestureDetector;
import com.torrovex.launcher.locker.UnlockPatternActivity;
import com.torrovex.launcher.notification.NotificationListener;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.setting.SettingsActivity;
import com.torrovex.launcher.slidingmenu.lib.CustomViewAbove;
import com.torrovex.launcher.themepack.apply.ApplyResult;
import com.torrovex.launcher.themepack.apply.DedupFailedException;
import com.torrovex.launcher.themepack.parser.ApplyPayload;
import com.torrovex.launcher.themepack.parser.MalformedPayloadException;
import com.torrovex.launcher.themepack.parser.UnsupportedVersionException;
import com.torrovex.launcher.util.Themes;

import java.lang.reflect.Method;
import java.util.Collections;

import unnamed.DeferredAction2;
import unnamed.ThemeColors;
import com.google.gson.JsonSyntaxException;

/**
 * An abstract sliding-menu page listener that also declares rotate and shove gesture callbacks.
 * Its static helpers need no instance.
 */
public abstract class UserFonts implements CustomViewAbove.OnPageChangeListener {
    /**
     * The shortcut intent URI read by the most recent performGestureAction call. Action 8 parses
     * it, and each gesture overwrites it.
     */
    private static String shortcutUri = null;
    /**
     * The time in ms of the last gesture accepted by startGestureAction. It starts at 0, so the
     * first gesture always passes the 800 ms check.
     */
    private static long lastTriggerTime = 0l;
    /**
     * The preference key of the bound-app string for the last gesture, which action 7 passes to
     * getGestureAppsPkg. Gesture 9 and unlisted gestures leave the previous value in place.
     */
    private static String switchLauncherAppStr = null;

    /**
     * The first switch maps a gesture number to its preference keys and reads the action number,
     * which is stored as a string and parsed to an int. The second switch performs that action.
     * Gesture 9 and gestures with no case leave actionType at 0, which matches no action, so
     * nothing runs. A stored value that is not a number makes parseInt throw NumberFormatException
     * out of this method.
     */
    static public void performGestureAction(int gestureType, Launcher launcher) {
        // 0 has no case in the action switch, so it means do nothing.
        int actionType=0;
        switch (gestureType) {
            case 5: // pinch in
                // Defaults differ per gesture: pinch in defaults to 13, which opens gesture
                // settings.
                actionType = Integer.parseInt(LauncherPrefs.getStringCustomDefault(launcher, "pref_gesture_pinch_in", "13"));
                switchLauncherAppStr = "pref_gesture_pinch_in_string";
                shortcutUri = UserFonts.getShortcutIntent(launcher, "pref_gesture_pinch_in");
                break;
            case 6: // pinch out
                actionType = Integer.parseInt(LauncherPrefs.getStringCustomDefault(launcher, "pref_gesture_pinch_out", "0"));//default setting nothing
                switchLauncherAppStr = "pref_gesture_pinch_out_string";
                shortcutUri = UserFonts.getShortcutIntent(launcher, "pref_gesture_pinch_out");
                break;

            case 10: // two fingers up
                // Two fingers up defaults to action 1, the hidden apps list.
                actionType = Integer.parseInt(LauncherPrefs.getStringCustomDefault(launcher, "pref_gesture_two_fingers_up", "1"));
                switchLauncherAppStr = "pref_gesture_two_fingers_up_string";
                shortcutUri = UserFonts.getShortcutIntent(launcher, "pref_guesture_two_fingers_up");
                break;
            case 11: // two fingers down
                actionType = Integer.parseInt(LauncherPrefs.getStringCustomDefault(launcher, "pref_gesture_two_fingers_down", "0"));//default setting nothing
                switchLauncherAppStr = "pref_gesture_two_fingers_down_string";
                shortcutUri = UserFonts.getShortcutIntent(launcher, "pref_gesture_two_fingers_down");
                break;
            case 13: // two fingers rotate clockwise
                actionType = Integer.parseInt(LauncherPrefs.getStringCustomDefault(launcher, "pref_gesture_two_fingers_rotate_cw", "0"));//default setting: Nothing
                switchLauncherAppStr = "pref_gesture_two_fingers_rotate_cw_string";
                shortcutUri = UserFonts.getShortcutIntent(launcher, "pref_gesture_two_fingers_rotate_cw");
                break;
            case 12: // two fingers rotate counter-clockwise
                actionType = Integer.parseInt(LauncherPrefs.getStringCustomDefault(launcher, "pref_gesture_two_fingers_rotate_ccw", "0"));//default setting: Nothing
                switchLauncherAppStr = "pref_gesture_two_fingers_rotate_ccw_string";
                shortcutUri = UserFonts.getShortcutIntent(launcher, "pref_gesture_two_fingers_rotate_ccw");
                break;
            case 3: // swipe up
                // Swipe up defaults to 5, the app drawer. Swipe down, below, defaults to 2, the
                // notification panel.
                actionType = Integer.parseInt(LauncherPrefs.getStringCustomDefault(launcher, "pref_gesture_swipe_up", "5"));
                switchLauncherAppStr = "pref_gesture_swipe_up_string";
                shortcutUri = UserFonts.getShortcutIntent(launcher, "pref_gesture_swipe_up");
                break;
            case 4: // swipe down
                actionType = Integer.parseInt(LauncherPrefs.getStringCustomDefault(launcher, "pref_gesture_swipe_down", "2"));
                switchLauncherAppStr = "pref_gesture_swipe_down_string";
                shortcutUri = UserFonts.getShortcutIntent(launcher, "pref_gesture_swipe_down");
                break;
            case 7: // desktop double tap
                // Double tap defaults to 13, like pinch in.
                actionType = Integer.parseInt(LauncherPrefs.getStringCustomDefault(launcher, "pref_gesture_desktop_double_tap", "13"));
                switchLauncherAppStr = "pref_gesture_desktop_double_tap_string";
                shortcutUri = UserFonts.getShortcutIntent(launcher, "pref_gesture_desktop_double_tap");
                break;
            case 9:
                // Gesture 9 clears the shortcut URI but keeps actionType at 0, so no action runs.
                shortcutUri = null;
                break;
            default:
        }

        // Read once up front; only the default-screen action uses it.
        final Workspace mWorkspace = launcher.mWorkspace;
        switch (actionType) {
            case 1: // hidden apps
                // With the lock option on, the hidden list opens only through the unlock pattern
                // screen with request code 1101, and only once a pattern is saved. With no saved
                // pattern, nothing happens.
                boolean lockHiddenApp = LauncherPrefs.getBooleanCustomDefault(launcher, "pref_common_lock_hidden_app", false);
                if(lockHiddenApp){
                    String mUnlockPattern = LauncherPrefs.getStringCustomDefault(launcher, "pref_common_change_unlock_pattern", "");
                    if (!TextUtils.isEmpty(mUnlockPattern)) {
                        UnlockPatternActivity.startUnlockActivity(launcher, 1101, null, null);//unlock pattern
                    }
                }else{
                    // The drag layer is hidden before the hidden-apps activity starts. A null drag
                    // layer is skipped.
                    if(launcher.getDragLayer() != null)
                        launcher.getDragLayer().setVisibility(View.INVISIBLE);
                    HideAppsShowActivity.startActivity(launcher);// go to hidden apps
                }
                break;
            case 2: // expand notification panel
                // StatusBarManager is not public API, so both calls go through reflection.
                // expandNotificationsPanel is tried first, then expand if that throws.
                Object statusBarService = launcher.getSystemService("statusbar");
                try {
                    Class<?> clazz = Class.forName("android.app.StatusBarManager");
                    Method expand = clazz.getDeclaredMethod("expandNotificationsPanel");
                    expand.invoke(statusBarService);
                } catch (Exception e3) {
                    try {
                        Class<?> clazz = Class.forName("android.app.StatusBarManager");
                        // Only the fallback checks for a null service. In the first try, invoking
                        // on a null target throws NullPointerException, which lands in this catch.
                        if(statusBarService != null) {
                            Method expand = clazz.getDeclaredMethod("expand");
                            expand.invoke(statusBarService);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 6: // default screen
                mWorkspace.moveToDefaultScreen(true);
                break;
            case 3: // system settings
                String deviceModel;
                try {
                    // The component defaults to the stock Settings class, swapped for a vendor
                    // class on Xiaomi, Huawei or HONOR brands. If starting it throws, the generic
                    // android.settings.SETTINGS action is tried, and a second failure is ignored.
                    deviceModel = "com.android.settings.Settings";
                    String deviceBrand = Build.BRAND;
                    if (TextUtils.equals(deviceBrand, "Xiaomi")) {
                        deviceModel = "com.android.settings.MiuiSettings";
                    } else if (TextUtils.equals(deviceBrand, "Huawei") || TextUtils.equals(deviceBrand, "HONOR")) {
                        deviceModel = "com.android.settings.HWSettings";
                    }
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.LAUNCHER");
                    // 0x10200000 is FLAG_ACTIVITY_NEW_TASK (0x10000000) combined with
                    // FLAG_ACTIVITY_RESET_TASK_IF_NEEDED (0x00200000).
                    intent.setFlags(0x10200000);
                    intent.setComponent(new ComponentName("com.android.settings", deviceModel));
                    launcher.startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent("android.settings.SETTINGS");
                    intent.setFlags(0x10200000);
                    try {
                        launcher.startActivity(intent);
                    } catch (Exception e2) {
                    }
                }
                break;
            case 4: // launcher settings
                launcher.startActivity(new Intent(launcher, SettingsActivity.class));
                break;
            case 5: // app drawer
                launcher.showAppsView(true, false);
                break;
            case 12: // voice search
                launcher.startVoice();
                break;
            case 11: // global search
                launcher.startSearch(null, false, null, true);
                break;
            case 7: // launch the chosen app unless it is hidden
                try {
                    // Hidden apps are stored as a ';'-separated package list. The bound app string
                    // splits into package then class, so "com.example;com.example.Main" starts
                    // com.example.Main. Any failure is swallowed, such as an unset app string
                    // (initStringData returns null), an entry with no class part, or a missing
                    // activity.
                    String mAppPackageName = UserFonts.getHideAppsPkg(launcher);
                    final String[] mHideApps = mAppPackageName.split(";");
                    final String[] mStrings = initStringData(getGestureAppsPkg(launcher, switchLauncherAppStr));
                    boolean isSame = false;
                    // The app launches only if its package is absent from the hidden list. An
                    // empty hidden list splits into one empty entry, which matches no real
                    // package.
                    for (int i = 0; i < mHideApps.length; i++) {
                        if (TextUtils.equals(mHideApps[i], mStrings[0])) {
                            isSame = true;
                            break;
                        }
                    }
                    if (!isSame) {
                        ComponentName compName = new ComponentName(mStrings[0], mStrings[1]);
                        Intent i = new Intent();
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setComponent(compName);
                        i.setAction(Intent.ACTION_MAIN);
                        launcher.startActivity(i);
                    }
                } catch (Exception e) {
                }
                break;
            case 8: // shortcut
                try {
                    // The URI was set by the first switch. An unsaved shortcut defaults to an
                    // intent for the Launcher activity itself. Parse and start failures are
                    // printed and ignored.
                    launcher.startActivity(Intent.parseUri(shortcutUri,0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9: // overview mode
                launcher.showOverviewMode(false);
                break;
            case 10: // recent apps
                Intent allAppIntent= new Intent("com.android.systemui.recent.action.TOGGLE_RECENTS");
                // 0x10800000 is FLAG_ACTIVITY_NEW_TASK (0x10000000) combined with
                // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS (0x00800000).
                allAppIntent.setFlags(0x10800000);
                allAppIntent.setComponent(new ComponentName("com.android.systemui", "com.android.systemui.recent.RecentsActivity"));
                try {
                    launcher.startActivity(allAppIntent);
                } catch (Exception e) {
                }
                break;
            case 13: // gesture settings
                int fragmentIndex = SettingsActivity.sFragmentIndex;
                // The same settings activity as action 4, plus a fragment_title extra.
                Intent gestureIntent = new Intent(launcher, SettingsActivity.class);
                gestureIntent.putExtra("fragment_title", "gueture");
                launcher.startActivity(gestureIntent);
                break;
        }
    }

    /**
     * Subclasses receive the start and end of rotate and shove gestures; this class gives them no
     * body.
     */
    public abstract void onRotateBegin(RotateGestureDetector detector);

    public abstract void onRotateEnd(RotateGestureDetector detector);

    public abstract void onShoveBegin(ShoveGestureDetector detector);

    public abstract void onShoveEnd(ShoveGestureDetector detector);

    /**
     * Page scrolls from the sliding menu are ignored.
     */
    @Override
    public void onPageScrolled() {
    }

    /**
     * Splits a ';'-separated preference value, and null in gives null out. String.split drops
     * trailing empty strings, so "a;b;" yields two parts.
     */
    public static String[] initStringData(String app) {
        if (app == null) {
            return null;
        }
        return app.split(";");
    }

    /**
     * The font preference holds ';'-separated fields. The default value splits into exactly five
     * because the trailing empty field is dropped. This returns null when the value is empty, has
     * fewer than five fields, or has face DEFAULT with style NORMAL. Otherwise it builds a
     * typeface from the stored selection.
     */
    public static Typeface getTypefaceFromPref(Context context) {
        String font = LauncherPrefs.getStringCustomDefault(context, "pref_theme_select_font", "DEFAULT;NORMAL;system;null;null;");
        if (font == null || font.isEmpty()) {
            return null;
        }
        String[] parts = font.split(";");
        if (parts.length < 5) {
            return null;
        }
        if (parts[0].equals("DEFAULT") && parts[1].equals("NORMAL")) {
            return null;
        }
        return getTypefaceFromSelect(context);
    }

    /**
     * Reads the same preference again and maps its first field to a built-in Typeface family;
     * unknown names fall back to DEFAULT. It then applies the style from getTypefaceStyleFromPref.
     * Example: "SERIF;BOLD;custom;x;y" gives Typeface.create(SERIF, 1), a bold serif.
     */
    public static Typeface getTypefaceFromSelect(Context context) {
        context.getPackageManager();
        String font = LauncherPrefs.getStringCustomDefault(context, "pref_theme_select_font", "DEFAULT;NORMAL;system;null;null;");
        // The first field names one of Typeface's own faces (as "DEFAULT" in the default value).
        String face = (font == null || font.isEmpty()) ? "" : font.split(";")[0];
        Typeface base = "SERIF".equals(face) ? Typeface.SERIF : "MONOSPACE".equals(face) ? Typeface.MONOSPACE
                : "SANS_SERIF".equals(face) ? Typeface.SANS_SERIF : Typeface.DEFAULT;
        return Typeface.create(base, getTypefaceStyleFromPref(context));
    }

    /**
     * Returns a Typeface style constant: BOLD is 1, ITALIC 2, BOLD_ITALIC 3, and anything else is
     * 0, NORMAL. An empty or short value, or a third field of "system" as in the default, also
     * yields 0, whatever the second field says.
     */
    public static int getTypefaceStyleFromPref(Context context) {
        String font = LauncherPrefs.getStringCustomDefault(context, "pref_theme_select_font", "DEFAULT;NORMAL;system;null;null;");
        if (font == null || font.isEmpty()) {
            return 0;
        }
        String[] parts = font.split(";");
        if (parts.length < 5) {
            return 0;
        }
        if (parts[2].equals("system")) {
            return 0;
        }
        if (parts[1].equals("BOLD")) {
            return 1;
        }
        if (parts[1].equals("ITALIC")) {
            return 2;
        }
        if (parts[1].equals("BOLD_ITALIC")) {
            return 3;
        }
        return 0;
    }

    /**
     * Reports whether to show the first-run guide, which defaults to true. In the parallax build
     * the flag applies only within 17,280,000 ms (4.8 hours) of the stored install time; otherwise
     * the result is false. An absent install time reads as -1, so the difference exceeds the
     * window and the result is false.
     */
    public static boolean getIsFirstRunGuide(Context mContext){
        try{
            boolean isFirst = LauncherPrefs.getBooleanCustomDefault(mContext, "pref_first_run_guide", true);
            if(Utilities.IS_PARALLAX_LAUNCHER){
                //only shortly after install and while the usage stats permission is missing
                long currentTime = System.currentTimeMillis();
                long installTime = PreferenceManager.getDefaultSharedPreferences(mContext).getLong("key_current_version_install_time", -1L);
                if (currentTime - installTime <= 17280000L && !Themes.hasUsageStatsPermission(mContext)) {
                    return isFirst;
                }
                return false;
            }else {
                return isFirst;
            }
        }catch (Exception e){
            // Any exception stores false with commit, which writes synchronously, so the guide is
            // not offered again.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().remove("pref_first_run_guide").putBoolean("pref_first_run_guide", false).commit();
            return false;
        }
    }

    /**
     * Returns the stored app string for one of nine known keys. The lookup key is the type itself.
     * Any other type, or an unset value, gives null. A null type throws NullPointerException.
     */
    public static String getGestureAppsPkg(Context context, String type) {
        if (type.equals("pref_gesture_swipe_down_string")) {
            return LauncherPrefs.getStringCustomDefault(context, "pref_gesture_swipe_down_string", null);
        }
        if (type.equals("pref_gesture_swipe_up_string")) {
            return LauncherPrefs.getStringCustomDefault(context, "pref_gesture_swipe_up_string", null);
        }
        if (type.equals("pref_gesture_pinch_in_string")) {
            return LauncherPrefs.getStringCustomDefault(context, "pref_gesture_pinch_in_string", null);
        }
        if (type.equals("pref_gesture_pinch_out_string")) {
            return LauncherPrefs.getStringCustomDefault(context, "pref_gesture_pinch_out_string", null);
        }
        if (type.equals("pref_gesture_desktop_double_tap_string")) {
            return LauncherPrefs.getStringCustomDefault(context, "pref_gesture_desktop_double_tap_string", null);
        }
        if (type.equals("pref_gesture_two_fingers_up_string")) {
            return LauncherPrefs.getStringCustomDefault(context, "pref_gesture_two_fingers_up_string", null);
        }
        if (type.equals("pref_gesture_two_fingers_down_string")) {
            return LauncherPrefs.getStringCustomDefault(context, "pref_gesture_two_fingers_down_string", null);
        }
        if (type.equals("pref_gesture_two_fingers_rotate_ccw_string")) {
            return LauncherPrefs.getStringCustomDefault(context, "pref_gesture_two_fingers_rotate_ccw_string", null);
        }
        if (type.equals("pref_gesture_two_fingers_rotate_cw_string")) {
            return LauncherPrefs.getStringCustomDefault(context, "pref_gesture_two_fingers_rotate_cw_string", null);
        }
        return null;
    }

    public static String getHideAppsPkg(Context context) {
        // An empty default means no hidden apps.
        return LauncherPrefs.getStringCustomDefault(context, "pref_hide_apps", "");
    }

    public static String getDrawerBgColorStyle(Context context) {
        // Unset means "Dark", which getDrawerBgColor and setDrawerBgColorStyle both recognize.
        return LauncherPrefs.getStringCustomDefault(context, "pref_drawer_bg_color_style", "Dark");
    }

    /**
     * Saves the style and, for the three named styles, a matching label color: Light gets black
     * labels, and Dark and Transparent get white. Any other style sets the marker 100, which skips
     * the label write and keeps the stored label color.
     */
    public static void setDrawerBgColorStyle(final FragmentActivity mFragmentActivity, final String color) {
        int getColor = 0xFFFFFFFF;
        if (TextUtils.equals(color, "Light")) {
            getColor = Color.BLACK;
        } else if (TextUtils.equals(color, "Dark")) {
            getColor = Color.WHITE;
        } else if (TextUtils.equals(color, "Transparent")) {
            getColor = Color.WHITE;
        } else {
            getColor = 100;
        }
        if (getColor != 100) {
            LauncherPrefs.putInt(mFragmentActivity, getColor, "pref_drawer_icon_label_color");
        }
        LauncherPrefs.putString(mFragmentActivity, "pref_drawer_bg_color_style", color);
    }

    /**
     * The check uses the last accepted time, so dropped gestures do not extend the window. For
     * example, after one accepted at t=1000, one at 1500 is dropped and one at 1800 passes. The
     * action runs later on the launcher's handler, not in this call.
     */
    public static void startGestureAction(int gestureType, Launcher launcher) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore gestures fired within 800 ms of the previous one
        if (currentTimeMillis - lastTriggerTime < 800L) {
            return;
        }
        lastTriggerTime = currentTimeMillis;
        launcher.mHandler.post(new DeferredAction2(gestureType, launcher));
    }

    public static String getShortcutIntent(Context context, String preferenceKey) {
        // The key is the gesture key plus "_shortcut_intent". The default is an intent URI for the
        // Launcher activity.
        return LauncherPrefs.getStringCustomDefault(context, preferenceKey + "_shortcut_intent", new Intent(context, Launcher.class).toUri(0));
    }

    public static Boolean getShowDockAppLabel(Context context) {
        // The default comes from the show_app_name boolean resource, read through the application
        // context rather than the one passed in.
        return LauncherPrefs.getBooleanCustomDefault(context, "pref_dock_show_label", LauncherApplication.getContext().getResources().getBoolean(R.bool.show_app_name));
    }

    public static int getBadgeColor(Context context) {
        // Red when no badge color is stored.
        return LauncherPrefs.getIntCustomDefault(context, Color.RED, "pref_badge_color");
    }

    /**
     * Maps the drawer style to an ARGB background. Light gives 0xFFF2F2F2, and Transparent gives
     * 0. Dark gives 0x60000000 (black at alpha 0x60, about 38%) when getDarkModeColor(context, 2)
     * is white, and 0 otherwise. Blur wallpaper gives opaque black. Any other style reads a custom
     * color, defaulting to black.
     */
    public static int getDrawerBgColor(Context context) {
        int getColor;
        String color = getDrawerBgColorStyle(context);
        if (TextUtils.equals(color, "Light")) {
            getColor = 0xFFF2F2F2;//light conter background
        } else if (TextUtils.equals(color, "Dark")) {
            if (Themes.getDarkModeColor(context,2) == Color.WHITE)
                getColor = 0x60000000;//dark not darkmode conter background
            else
                getColor = 0;//dark conter background
        } else if (TextUtils.equals(color, "Transparent")) {
            getColor = 0;
        } else if (TextUtils.equals(color, "Blur wallpaper")) {
            getColor = Color.BLACK;
        } else {
            getColor = LauncherPrefs.getIntCustomDefault(context, Color.BLACK, "pref_drawer_bg_color");
        }
        return getColor;
    }

    //Checks to see if the notification listener is enabled
    public static boolean isNotificationListenerServiceEnabled(Context context) {
        // The setting lists enabled listeners as flattened component names. The test is a
        // substring match on this app's listener class name, and null or empty means disabled.
        String enabledNotificationListeners = android.provider.Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (enabledNotificationListeners != null && !enabledNotificationListeners.isEmpty()) {
            return enabledNotificationListeners.contains(NotificationListener.class.getName());
        }
        return false;
    }

    /**
     * The preference key embeds the folder id, so id 42 gives "pref_folder_background_color_42".
     * ThemeColors gets the theme key, that key and a resource default, and returns the chosen
     * color.
     */
    public static int getPrefFolderBackgroundColor(Context context, long id) {
        ThemeColors tct = ThemeColors.getInstance(context);
        String colorPropKey = ThemeColors.getThemeKey(context);
        String colorPrefKey = "pref_folder_background_color_" + id;
        int colorDefault = ((Context) tct.context).getResources().getInteger(R.color.folder_background_color_default);
        return tct.getColorOrDefault(colorDefault, colorPropKey, colorPrefKey);
    }

    /**
     * Deletes each favorites row whose intent text contains the URI-encoded tag
     * "themepack:<name>". Encoding turns ':' into %3A, so "Ocean" is searched as
     * themepack%3AOcean. An empty name throws IllegalArgumentException before any delete. Resolver
     * failures are rethrown as DedupFailedException with the cause.
     */
    public static void deleteTaggedRows(Context context, String themeName)
    {

        // Dereferencing context makes a null context fail here with NullPointerException.
        context.getClass();

        if (themeName.length() <= 0) {
            throw new IllegalArgumentException("themeName must not be empty");
        }

        final String tagNeedle = android.net.Uri.encode("themepack:" + themeName);
        // The tag is matched as Intent.toUri stores the extra: '%themepack%3A<name>%'
        final String[] likeArgs = new String[] { "%" + tagNeedle + "%" };

        try {

            context.getContentResolver().delete(
                    LauncherSettings.Favorites.CONTENT_URI,
                    "intent LIKE ?",
                    likeArgs
            );

        } catch (Exception e) {

            throw new DedupFailedException("dedup delete failed for theme=" + themeName, e);

        }

    }

    /**
     * Reads a theme-pack apply payload with the shared Gson instance, then validates it. A null
     * json throws NullPointerException before parsing. JSON syntax and state errors become
     * MalformedPayloadException.
     */
    public static ApplyPayload parse(String json) {
        json.getClass();
        ApplyPayload payload;
        try {
            payload = ApplyResult.SHARED_GSON.fromJson(json, ApplyPayload.class);
        } catch (JsonSyntaxException e) {
            throw new MalformedPayloadException("json syntax error", e);
        } catch (IllegalStateException e) {
            throw new MalformedPayloadException("illegal state", e);
        }
        String themeName = payload.getThemeName();
        // A null or empty theme name is rejected as malformed.
        if (themeName == null || themeName.length() == 0) {
            throw new MalformedPayloadException("theme_name missing", null);
        }
        Integer version = payload.getVersion();
        // The version is a boxed Integer, so null is checked before unboxing. Only version 1 is
        // accepted, and an absent version counts as unsupported.
        if (version == null || version.intValue() != 1) {
            throw new UnsupportedVersionException("unsupported apply payload version: " + payload.getVersion()
                    + " (expected 1)");
        }
        if (payload.getWidgets() == null) {
            // Callers can iterate the widgets without a null check. Collections.emptyList is
            // immutable, so nothing may be added to it.
            payload.setWidgets(Collections.emptyList());
        }
        return payload;
    }
    

}
