/*
 * Lists apps with a badge switch each and stores the chosen package names as one ";"-joined string
 * under KEY. The default list (mIsMore false) rebuilds its rows from the launcher model's app
 * list, keeping only chosen packages, and adds one extra last row. That row opens the full list
 * when mCharged is set and PrimeActivity otherwise. The full list shows the caller's apps as
 * given. Every switch reads the stored string afresh when bound and writes it back on each change,
 * so the preference is the only shared state.
 */
package com.torrovex.launcher.appbadge;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.ad.billing.PrimeActivity;
import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The apps that may show a badge, each with a switch; the chosen packages are kept
 * ";"-separated in "pref_show_badge_app". The default list holds the chosen apps and a last row
 * that opens the full list (a prime feature); the full list holds every app.
 */
public class BadgeAppListAdapter extends RecyclerView.Adapter<BadgeAppListAdapter.Holder> {
    static final String KEY = "pref_show_badge_app";
    private final Context mContext;
    /**
     * True for the full list, which shows the apps it was given and no extra row; false for the
     * default list, whose rows refreshDefaults rebuilds.
     */
    private final boolean mIsMore;
    /**
     * The caller's list, used in place: in the default list refreshDefaults clears and refills
     * this same object, so the caller sees those contents too.
     */
    private final ArrayList<AppInfo> mApps;
    private Activity mActivity;
    private NotificationAccessGuideAnimManager mGuideAnimManager;
    private GuideAnimToast mGuideAnimToast;
    /**
     * Chooses what the last row opens; false until updateChargeState is first called.
     */
    private boolean mCharged;

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final SwitchCompat toggle;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.badge_app_icon);
            title = view.findViewById(R.id.badge_app_title);
            toggle = view.findViewById(R.id.badge_app_switch);
        }
    }

    public BadgeAppListAdapter(Context context, boolean isMore, ArrayList<AppInfo> apps) {
        mContext = context;
        mIsMore = isMore;
        mApps = apps;
        refreshDefaults();
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setGuideAnimManager(NotificationAccessGuideAnimManager manager) {
        mGuideAnimManager = manager;
    }

    public void setGuideAnimToast(GuideAnimToast toast) {
        mGuideAnimToast = toast;
    }

    /** Whether the user has prime, which the full app list needs. */
    public void updateChargeState(boolean charged) {
        mCharged = charged;
        refreshDefaults();
        notifyDataSetChanged();
    }

    /**
     * Reads KEY on every call, so rows always see the latest write. Example: "a;b;" splits to [a,
     * b], because split drops trailing empty strings; remove("") then drops one empty entry, such
     * as the one a leading ";" leaves.
     */
    static ArrayList<String> selected(Context context) {
        String value = LauncherPrefs.getStringCustomDefault(context, KEY, "");
        ArrayList<String> packages = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            packages.addAll(Arrays.asList(value.split(";")));
            packages.remove("");
        }
        return packages;
    }

    private void setSelected(String packageName, boolean on) {
        ArrayList<String> packages = selected(mContext);
        // ArrayList.remove drops only the first occurrence, and turning on appends, so a chosen
        // app moves to the end. Example: [a, b] with c on stores "a;b;c;", with a off stores "b;",
        // and an empty list stores the empty string rather than ";".
        packages.remove(packageName);
        if (on) {
            packages.add(packageName);
        }
        LauncherPrefs.putString(mContext, KEY, TextUtils.join(";", packages) + (packages.isEmpty() ? "" : ";"));
    }

    /** The default list follows the chosen packages when it is made and when the charge state is set. */
    private void refreshDefaults() {
        if (mIsMore) {
            return;
        }
        // Rows follow the model's app order, not the stored order; a stored package the model no
        // longer lists gets no row.
        mApps.clear();
        ArrayList<String> packages = selected(mContext);
        for (AppInfo app : LauncherAppState.getInstance(mContext).getModel().mBgAllAppsList.data) {
            if (packages.contains(app.componentName.getPackageName())) {
                mApps.add(app);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The default list has one row more than it has apps: two chosen apps give three rows, the
        // last being the open-more row.
        return mApps.size() + (mIsMore ? 0 : 1);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.badge_app_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Cleared before setChecked below: a recycled holder still carries its former row's
        // listener, which would otherwise write that row's package when the switch is set here.
        holder.toggle.setOnCheckedChangeListener(null);
        // Only the default list can reach this branch, since the full list has exactly
        // mApps.size() rows.
        if (position == mApps.size()) {
            holder.icon.setImageDrawable(null);
            holder.title.setText(R.string.badge_more_apps);
            holder.toggle.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                // The activity given through setActivity is used when there is one, else the
                // adapter's own context.
                Context context = mActivity != null ? mActivity : mContext;
                if (mCharged) {
                    SetMoreAppsShowBadgeActivity.startMoreAppsActivity(context, mApps);
                } else {
                    PrimeActivity.startPrimeActivity(context);
                }
            });
            return;
        }
        final AppInfo app = mApps.get(position);
        final String packageName = app.componentName.getPackageName();
        holder.icon.setImageDrawable(app.iconBitmap == null ? null
                : new BitmapDrawable(mContext.getResources(), app.iconBitmap));
        holder.title.setText(app.title);
        holder.toggle.setVisibility(View.VISIBLE);
        // The switch shows the stored state, not a cached one; a click anywhere on the row flips
        // the switch, and its listener then writes the new state.
        holder.toggle.setChecked(selected(mContext).contains(packageName));
        holder.toggle.setOnCheckedChangeListener((button, checked) -> setSelected(packageName, checked));
        holder.itemView.setOnClickListener(v -> holder.toggle.toggle());
    }
}
