package com.torrovex.launcher.appbadge;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import android.util.Log;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.midelor.ToolbarActivity;
import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.util.Themes;

import java.util.ArrayList;



/**
 * Lists apps for badge selection and previews the current badge position, size and color. Entry
 * point for granting notification listener access.
 */
public class DefaultBadgeAppsActivity extends ToolbarActivity {
    public final static int DEFAULT_INDEX = 0;

    private RecyclerView mDefaultBadgeList;
    private BadgeAppListAdapter mBadgeAppListAdapter;
    private final ArrayList<AppInfo> mDefaultApps = new ArrayList<>();
    private final int[] mBadgeSizeRes = {R.drawable.badge_small, R.drawable.badge_medium,
            R.drawable.badge_large};
    private NotificationAccessGuideAnimManager mGuideAnimManager;
    private GuideAnimToast mGuideAnimToast;
    private Context mContext;

    public static Context getAppContext(DefaultBadgeAppsActivity activity) {
        return activity.mContext;
    }

    @Override
    public final int getToolbarBackgroundColor() {
        return getResources().getColor(R.color.choose_badge_app_color);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1234 is the request code this result is matched against. The list refreshes only if
        // listener access is now enabled.
        if (requestCode == 1234) {
            if (UserFonts.isNotificationListenerServiceEnabled(mContext)) {
                mBadgeAppListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_badge_apps);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        Window window = getWindow();
        int toolbarColor = getResources().getColor(
                R.color.choose_badge_app_color);
        if (window != null) {
            try {
                View decor = window.getDecorView();
                // The status bar icons are made dark when the toolbar color is light.
                WindowCompat.getInsetsController(window, decor)
                        .setAppearanceLightStatusBars(ColorUtils.calculateLuminance(toolbarColor) >= 0.5);
            } catch (Exception e) {
                Log.w("DefaultBadgeApps", "status bar appearance not set", e);
            }
        }

        mContext = this.getApplicationContext();
        LauncherAppState appState = LauncherAppState.getInstance(mContext);
        // The model's app list is cloned so it can be read without sharing the live list. The
        // adapter, however, is given mDefaultApps, which nothing here fills.
        ArrayList<AppInfo> allApps = (ArrayList<AppInfo>) appState.getModel().mBgAllAppsList.data.clone();

        mDefaultBadgeList = findViewById(R.id.default_badge_apps_list);
        mDefaultBadgeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        UserFonts.isNotificationListenerServiceEnabled(mContext);
        // This branch covers Xiaomi devices with MIUI 8 or later below Android 7.1. They get the
        // toast-style guide; every other device gets the animated guide manager. Exactly one of
        // the two is non-null.
        if (TextUtils.equals("Xiaomi", Build.BRAND) &&
                Themes.getMiuiVersion() >= 8 && !Utilities.ATLEAST_NOUGAT_MR1) {
            mGuideAnimToast = GuideAnimToast.getInstance(mContext);
            mGuideAnimManager = null;
        } else {
            mGuideAnimManager = NotificationAccessGuideAnimManager.getInstance(mContext);
            mGuideAnimToast = null;
        }

        mBadgeAppListAdapter = new BadgeAppListAdapter(this,
                false, mDefaultApps);
        mBadgeAppListAdapter.setActivity(this);
        mBadgeAppListAdapter.setGuideAnimManager(mGuideAnimManager);
        mBadgeAppListAdapter.setGuideAnimToast(mGuideAnimToast);
        mDefaultBadgeList.setAdapter(mBadgeAppListAdapter);

        boolean isPrime = Themes.isPrimeUser(this);
        mBadgeAppListAdapter.updateChargeState(isPrime);

        findViewById(R.id.iv_badge_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DefaultBadgeAppsActivity.this, BadgeSettingActivity.class);
                // NEW_TASK is added even though the call is made from an activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        findViewById(R.id.iv_badge_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DefaultBadgeAppsActivity.this, BadgeSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_badge_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.unread_card).setOnClickListener(v -> {
            // The toast explaining what to enable is shown before opening the system listener
            // settings. The try block guards against devices where that settings screen cannot be
            // launched.
            Toast.makeText(getAppContext(DefaultBadgeAppsActivity.this),
                    R.string.access_notification_toast, Toast.LENGTH_LONG).show();
            try {
                Intent intent =
                        new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        mDefaultBadgeList.setAdapter(null);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The list shows the apps picked on the more-apps screen when the user comes back.
        mBadgeAppListAdapter.updateChargeState(Themes.isPrimeUser(this));

        // Any guide overlay shown while the user was in system settings is removed on return.
        if (mGuideAnimManager != null) {
            mGuideAnimManager.removeGuideView();
        }
        if (mGuideAnimToast != null) {
            mGuideAnimToast.removeGuideView();
        }

        // "pref_first_enable_permission" stays true until access is seen granted. The register
        // broadcast is then sent once. If access is revoked later, the flag resets, so the next
        // grant broadcasts again.
        if (UserFonts.isNotificationListenerServiceEnabled(mContext)) {
            if (LauncherPrefs.getBooleanCustomDefault(mContext, "pref_first_enable_permission", true)) {
                Intent intent = new Intent("com.welrovan.oreo." +
                        "action_register_notification_listener");
                intent.setPackage("com.welrovan.oreo");
                sendBroadcast(intent);
                LauncherPrefs.putBoolean(mContext, "pref_first_enable_permission", false);
                mBadgeAppListAdapter.notifyDataSetChanged();
            }
        } else {
            if (!LauncherPrefs.getBooleanCustomDefault(mContext, "pref_first_enable_permission", true)) {
                LauncherPrefs.putBoolean(mContext, "pref_first_enable_permission", true);
            }
        }

        if (UserFonts.isNotificationListenerServiceEnabled(mContext)) {
            findViewById(R.id.unread_card).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.unread_card).setVisibility(View.VISIBLE);
        }

        // Same defaults and position codes as BadgeSettingActivity. The preview is refreshed here
        // on every resume, so changes made there appear on return.
        int position = LauncherPrefs.getIntCustomDefault(this,
                1, "pref_badge_position");
        int color = UserFonts.getBadgeColor(this);
        int size = LauncherPrefs.getIntCustomDefault(this,
                1, "pref_badge_size");

        ImageView tl = findViewById(R.id.badge_tl);
        ImageView tr = findViewById(R.id.badge_tr);
        ImageView bl = findViewById(R.id.badge_bl);
        ImageView br = findViewById(R.id.badge_br);

        int[] sizeRes = this.mBadgeSizeRes;
        // An unknown position matches no case and leaves the preview views as they are in the
        // layout.
        switch (position) {
            case 0:
                tl.setVisibility(View.VISIBLE);
                tr.setVisibility(View.GONE);
                bl.setVisibility(View.GONE);
                br.setVisibility(View.GONE);
                tl.setImageResource(sizeRes[size]);
                tl.setColorFilter(color);
                break;
            case 1:
                tl.setVisibility(View.GONE);
                tr.setVisibility(View.VISIBLE);
                bl.setVisibility(View.GONE);
                br.setVisibility(View.GONE);
                tr.setImageResource(sizeRes[size]);
                tr.setColorFilter(color);
                break;
            case 2:
                tl.setVisibility(View.GONE);
                tr.setVisibility(View.GONE);
                bl.setVisibility(View.VISIBLE);
                br.setVisibility(View.GONE);
                bl.setImageResource(sizeRes[size]);
                bl.setColorFilter(color);
                break;
            case 3:
                tl.setVisibility(View.GONE);
                tr.setVisibility(View.GONE);
                bl.setVisibility(View.GONE);
                br.setVisibility(View.VISIBLE);
                br.setImageResource(sizeRes[size]);
                br.setColorFilter(color);
                break;
        }
    }

    @Override
    public final void setupWindowInsets(View root, boolean immersiveMode) {
        View rootView = findViewById(R.id.root_view);
        View toolBar = getToolbarContainer();
        if (toolBar != null) {
            ((ArrayList<View>)getTopPaddingViews()).add(toolBar);
        }
        super.setupWindowInsets(rootView, false);
    }
}
