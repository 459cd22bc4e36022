/*
 * Shows a pattern-unlock screen whose title, icon and expected pattern depend on an integer
 * request tag passed in the launching intent. startUnlockActivity packs the tag, an optional
 * flattened component name and an icon bitmap into the intent. onCreate reads them back, picks a
 * layout, fills the header and loads the stored pattern into patternBase. The pattern view reports
 * to a ChooseLockPatternListener, which reads patternBase, switchTag and the cancel runnable
 * through the static getters. For tag 1103 the target component is kept in mComponentName so
 * startAppIntent can open it later.
 */
package com.torrovex.launcher.locker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.oreo.R;
import com.torrovex.launcher.applock.AppLockActivity;
import com.torrovex.launcher.setting.LauncherPrefs;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class UnlockPatternActivity extends AppCompatActivity {
    public static final int NONE = 0;
    private String patternBase;
    private int switchTag;
    protected LockPatternView mLockPatternView;
    private final Runnable mCancelPatternRunnable = new CancelPatternRunnable(2, this);
    private ComponentName mComponentName;
    private FingerprintCore fingerprintCore;
    private FingerprintCore.IFingerprintResultListener mResultListener  = new FingerprintCore.IFingerprintResultListener() {

    };

    // Read by ChooseLockPatternListener, which checks the drawn pattern.
    static String getPatternBase(UnlockPatternActivity activity) {
        return activity.patternBase;
    }

    static int getSwitchTag(UnlockPatternActivity activity) {
        return activity.switchTag;
    }

    static Runnable getCancelPatternRunnable(UnlockPatternActivity activity) {
        return activity.mCancelPatternRunnable;
    }

    /**
     * Builds the intent: i becomes both the tag extra and the request code, the icon always
     * travels in a nested bundle, and the component name is added only when it is non-empty. Tag
     * 1103 is started without asking for a result. Every other tag expects context to be an
     * Activity and uses startActivityForResult.
     */
    public static void startUnlockActivity(Context context, int i, String componentName, Bitmap icon) {
        Intent intent = new Intent(context, UnlockPatternActivity.class);
        intent.putExtra("extra_requestcode_tag", i);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("extra_icon_bitmap", icon);
        intent.putExtra("extra_bundle", mBundle);
        if (componentName != null && !componentName.isEmpty()) {
            intent.putExtra("extra_componentname", componentName);
        }
        if (i != 1103) {
            try {
                ((Activity) context).startActivityForResult(intent, i);
                return;
            } catch (Exception e) {
                // If the first start throws, the same intent is retried once with
                // FLAG_ACTIVITY_NEW_TASK added; an exception from the retry propagates to the
                // caller.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((Activity)context).startActivityForResult(intent, i);
                return;
            }
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // NEW_TASK lets the retry start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Stays null when the intent carries no component name, which makes the layout check below
        // choose the standard layout.
        ComponentName componentName = null;
        super.onCreate(savedInstanceState);
        // The preference defaults to true, so fingerprint setup is skipped only when it was
        // switched off or the API level is below 23.
        if (LauncherPrefs.getBooleanCustomDefault(getApplicationContext(), "pref_common_unlock_by_fingerprint", true) && Build.VERSION.SDK_INT >= 23) {
            fingerprintCore = new FingerprintCore(this);
            fingerprintCore.setFingerprintManager(mResultListener);
        }
        String stringExtra = getIntent().getStringExtra("extra_componentname");
        if (stringExtra != null) {
            componentName = ComponentName.unflattenFromString(stringExtra);
        }
        int tag = getIntent().getIntExtra("extra_requestcode_tag", 1100);
        // Only tag 1103 with a target outside the app lock package gets the app-lock layout. A
        // component of another app under 1103 picks it, while the app lock package itself or any
        // other tag uses the standard layout.
        if (tag == 1103 && componentName != null && !TextUtils.equals(componentName.getPackageName(), "com.torrovex.launcher.applock")) {
            setContentView(R.layout.unlock_pattren_activity_layout_for_app_lock);
        } else {
            setContentView(R.layout.unlock_pattren_activity_layout);
        }
        FrameLayout mBannerContainer = (FrameLayout) findViewById(R.id.app_lock_ad_container);
        ImageView titleIcon = (ImageView) findViewById(R.id.titleIcon);
        TextView titleText = (TextView) findViewById(R.id.titleText);
        TextView messageText = (TextView) findViewById(R.id.messageText);
        LinearLayout mTitleBg = (LinearLayout) findViewById(R.id.title_bg);
        // A missing extra yields 1100, which matches no case below, so the header keeps what the
        // layout defines and the shared pattern is used.
        switchTag = getIntent().getIntExtra("extra_requestcode_tag", 1100);
        // The shared unlock pattern, or an empty string when none is stored; case 1103 replaces it
        // with the app lock pattern.
        patternBase = LauncherPrefs.getStringCustomDefault(this, "pref_common_change_unlock_pattern", "");
        switch (switchTag) {
            case 1101:
                titleIcon.setImageResource(R.drawable.unlock_hide_apps);
                titleText.setText(R.string.hide_apps_show_title);
                messageText.setText(R.string.unlock_draw_pattern);
                break;
            case 1102:
                titleIcon.setImageResource(R.drawable.setting_security_and_privacy);
                titleText.setText(R.string.pref_common_security_and_privacy_title);
                messageText.setText(R.string.unlock_draw_pattern);
                break;
            case 1103:
                // Dark status bar icons: MIUI first, then Meizu, then the platform flag
                statusBar:
                if (!(componentName == null || TextUtils.equals(componentName.getPackageName(), "com.torrovex.launcher.applock"))) {
                    // A white bar needs dark icons to stay readable, hence the three attempts
                    // below.
                    getWindow().setStatusBarColor(getResources().getColor(R.color.white));
                    Window window = getWindow();
                    if (window != null) {
                        try {
                            int i;
                            Class clazz = window.getClass();
                            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                            i = field.getInt(layoutParams);
                            Method extraFlagField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                            // The same value is passed as both flags and mask, so only that bit is
                            // set.
                            extraFlagField.invoke(window, i, i);
                            // These window and visibility flags are applied only if the reflective
                            // MIUI call did not throw. A successful run leaves the labelled block
                            // and skips the other attempts.
                            window.addFlags(Integer.MIN_VALUE);
                            window.clearFlags(67108864);
                            window.getDecorView().setSystemUiVisibility(8192);
                            break statusBar;
                        } catch (Exception e) {
                        }
                    }
                    // An exception from the MIUI attempt is ignored and control falls through to
                    // the Meizu attempt.
                    Window meizuWindow = getWindow();
                    if (meizuWindow != null) {
                        try {
                            WindowManager.LayoutParams lp = meizuWindow.getAttributes();
                            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                            darkFlag.setAccessible(true);
                            meizuFlags.setAccessible(true);
                            // ORs the vendor dark-icon bit into the existing vendor flags, keeping
                            // their other bits; the change reaches the window only once the params
                            // are set back on it.
                            meizuFlags.setInt(lp, meizuFlags.getInt(lp) | darkFlag.getInt(null));
                            meizuWindow.setAttributes(lp);
                            break statusBar;
                        } catch (Exception e2) {
                        }
                    }
                    // Reached only when both vendor attempts failed. Below API 23 the icons stay
                    // as they are.
                    if (Build.VERSION.SDK_INT >= 23) {
                        getWindow().getDecorView().setSystemUiVisibility(9216);
                    }
                }
                patternBase = LauncherPrefs.getStringCustomDefault(this, "pref_app_lock_unlock_pattern", "");
                // Kept in a field because startAppIntent needs the target after onCreate returns.
                mComponentName = ComponentName.unflattenFromString(getIntent().getStringExtra("extra_componentname"));
                PackageManager packageManager = getPackageManager();
                try {
                    // A failure such as getApplicationInfo throwing for a package that is no
                    // longer installed is caught and printed, leaving the header as the layout
                    // defines it.
                    if (TextUtils.equals(mComponentName.getPackageName(), "com.torrovex.launcher.applock")) {
                        // Locking the app lock screen itself shows a fixed icon and an empty
                        // title.
                        titleIcon.setImageDrawable(getResources().getDrawable(R.drawable.app_lock));
                        titleText.setText("");
                        messageText.setText(R.string.unlock_draw_pattern);
                    } else {
                        ApplicationInfo app = packageManager.getApplicationInfo(mComponentName.getPackageName(), 0);
                        Drawable icon = packageManager.getApplicationIcon(app);
                        String label = packageManager.getApplicationLabel(app).toString();
                        titleIcon.setImageDrawable(icon);
                        titleText.setText(label);
                        messageText.setText(R.string.unlock_draw_pattern);
                        String packageName = app.packageName;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }

                break;
            case 1104:
                // The bitmap comes from the nested bundle built by startUnlockActivity.
                Bundle mBundle = getIntent().getBundleExtra("extra_bundle");
                titleIcon.setImageBitmap((Bitmap) mBundle.getParcelable("extra_icon_bitmap"));
                titleText.setText(R.string.editmode_private_folder_title);
                messageText.setText(R.string.unlock_draw_pattern);

                break;
        }
        mLockPatternView = findViewById(R.id.unlockPattern);
        // Saving is disabled so a partly drawn pattern is not restored when the activity is
        // recreated.
        mLockPatternView.setSaveEnabled(false);
        mLockPatternView.setFocusable(false);
        // The listener works from patternBase and switchTag, both of which are already set by this
        // point.
        mLockPatternView.setOnPatternListener(new ChooseLockPatternListener(this, 1));

    }

    @Override
    public final void onDestroy() {
        // The fingerprint core exists only if onCreate created it; it is released and dropped
        // here.
        if (fingerprintCore != null) {
            fingerprintCore.onDestroy();
            fingerprintCore = null;
        }
        mResultListener = null;
        super.onDestroy();
        // The pattern is cleared after super.onDestroy, and then the view reference is dropped.
        mLockPatternView.clearPattern();
        mLockPatternView = null;
    }

    /**
     * Does nothing unless case 1103 stored a component. The app lock package opens
     * AppLockActivity. Any other component is launched as a main launcher activity, and a failed
     * start is ignored.
     */
    public final void startAppIntent() {
        Intent mainIntent = null;
        if (mComponentName != null) {
            if (TextUtils.equals(mComponentName.getPackageName(), "com.torrovex.launcher.applock")) {
                startActivity(new Intent(this, AppLockActivity.class));
            } else {
                String packageName = mComponentName.getPackageName();
                String mClassName = mComponentName.getClassName();
                mainIntent = new Intent("android.intent.action.MAIN");
                mainIntent.addCategory("android.intent.category.LAUNCHER");
                // setFlags replaces any earlier flags, so only this combined value applies.
                mainIntent.setFlags(270532608);
                mainIntent.setComponent(new ComponentName(packageName, mClassName));
                try {
                    startActivity(mainIntent);
                } catch (Exception e) {
                }
            }
        }
    }
}
