/*
 * Builds the sidebar panel: a root layout inflated from resources, whose list container is filled
 * with cards for a tool grid, favorite apps, storage, memory cleanup and battery. reloadSidebar is
 * the entry point. It reloads favorite components from the "sidebar_pref" preferences and converts
 * older tool entries that were stored by label. It then empties the container and adds the enabled
 * cards again, in an order that depends on the layout mode. Each card holder is built once and
 * kept in a field, so later reloads only attach its existing view again. A receiver registered in
 * the constructor calls reloadSidebar when sidebar settings or eye protection change, but only
 * while initialized is true.
 */
package com.welrovan.sidebar;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.text.format.Formatter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torrovex.launcher.Utilities;

import com.welrovan.oreo.R;
import com.welrovan.sidebar.view.BatteryManageView;
import com.welrovan.sidebar.view.CleanupToolView;
import com.welrovan.sidebar.view.SidebarItemBaseView;
import com.welrovan.sidebar.view.StorageManageView;
import com.welrovan.sidebar.view.StorageMemoryView;

import java.util.ArrayList;

import unnamed.BatteryCardHolder;
import unnamed.CleanupToolHolder;
import unnamed.DimensionUtils;
import unnamed.DisplayUtils;
import unnamed.DeviceFlags;
import unnamed.FavoritesCardHolder;
import unnamed.MemoryCleanupTask;
import unnamed.StorageCardHolder;
import unnamed.ToolListAdapter;
import unnamed.ToolListHolder;
import unnamed.AppLifecycle;

public class SidebarContainerView extends LinearLayout {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Card holders stay null until their add method first runs with the card enabled; after that
     * the same holder and views are reused on every reload.
     */
    public BatteryCardHolder batteryCard;
    public CleanupToolHolder memoryCleanCard;
    public StorageCardHolder storageCard;
    public FavoritesCardHolder favoritesCard;
    public ToolListHolder toolListCard;
    /**
     * Unlike the holders above, this view is replaced by a new instance on every addStorageCard
     * call for the matching package name.
     */
    public StorageMemoryView storageMemoryView;
    public final View rootView;
    public final LayoutInflater inflater;
    /**
     * Holds the per-card show flags; a missing flag counts as shown, because every read uses true
     * as its default.
     */
    public final SharedPreferences prefs;
    public View loadingView;
    /**
     * Holds the ComponentName entries of the favorite apps. reloadSidebar clears and refills this
     * list in place, and the favorites card is given this same list object.
     */
    public final ArrayList favoriteComponents;
    /**
     * toolIcons and toolLabels are parallel: index i of each describes the same tool, so both must
     * keep the same length when a tool is added.
     */
    public final int[] toolIcons;
    public final int[] toolLabels;
    public ToolListAdapter toolListAdapter;
    /**
     * Filled with one BubbleTextView per label the first time the tool grid is built; it is the
     * adapter's item list.
     */
    public final ArrayList toolItems;
    public final LinearLayout listContainer;
    public final BroadcastReceiver sidebarReceiver;
    /**
     * The receiver ignores broadcasts until this is true, so the cards are not rebuilt before the
     * panel has been shown.
     */
    public boolean initialized;

    public SidebarContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        favoriteComponents = new ArrayList();
        toolItems = new ArrayList();
        toolIcons = new int[]{R.drawable.sidebar_tools_music, R.drawable.sidebar_tools_camera, R.drawable.sidebar_tools_calculator, R.drawable.sidebar_tools_ring, R.drawable.sidebar_tools_eye_protection};
        toolLabels = new int[]{R.string.tool_music, R.string.tool_camera, R.string.tool_calc, R.string.tool_alarm, R.string.tool_eye_protect};
        initialized = false;
        inflater = LayoutInflater.from(context);
        // The inflated root is not attached to this layout; callers get it through getView and
        // place it themselves.
        rootView = inflater.inflate(R.layout.sidebar_activity, this, false);
        listContainer = rootView.findViewById(R.id.sider_list);
        loadingView = rootView.findViewById(R.id.sidebar_loading);
        prefs = context.getSharedPreferences("sidebar_pref", Context.MODE_PRIVATE);
        // In layout mode 1 only the status bar height is kept clear at the top; other modes also
        // add horizontal padding from a dimension resource.
        if (1 == AppLifecycle.getLayoutMode(context)) {
            rootView.setPadding(0, DisplayUtils.getStatusBarHeight(context), 0, 0);
        } else {
            int padding = getResources().getDimensionPixelSize(R.dimen.sidebar_container_padding);
            rootView.setPadding(padding, DisplayUtils.getStatusBarHeight(context), padding, 0);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_update_tools_view_eye_protection");
        filter.addAction("action_update_sidebar");
        // This action is registered, but onReceive skips it, so closing system dialogs never
        // triggers a reload.
        filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        sidebarReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // A changed setting or eye protection state rebuilds the cards once the panel has
                // been opened.
                if (!"android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(intent.getAction()) && initialized) {
                    reloadSidebar();
                    if (toolListAdapter != null) {
                        toolListAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        // Not exported, so only broadcasts from this app arrive; the config activity sends its
        // update with its own package set for this reason.
        ContextCompat.registerReceiver(getContext(), sidebarReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Stores each component as its flattened string followed by ";;", so two components give
     * "pkg/ClsA;;pkg/ClsB;;". reloadSidebar splits on ";;", and split drops the trailing empty
     * piece. An empty list stores an empty string, which reload treats as no favorites. commit
     * writes synchronously, so a reload started right after sees the new value.
     */
    public static void saveFavorites(Context context, ArrayList components) {
        SharedPreferences prefs = context.getSharedPreferences("sidebar_pref", Context.MODE_PRIVATE);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < components.size(); i++) {
            ComponentName cn = (ComponentName) components.get(i);
            builder.append(cn.flattenToString()).append(";;");
        }
        prefs.edit().putString("sidebar_favorites", new String(builder)).commit();
    }

    /**
     * Returns without adding anything when the card is switched off. Otherwise the card is built
     * on the first call only, and the cached item view is attached to the container on every call.
     */
    public final void addBatteryCard(final Context context, ViewGroup container) {
        if (!prefs.getBoolean("showBatteryManage", true)) return;
        if (batteryCard == null) {
            SidebarItemBaseView baseView = (SidebarItemBaseView) inflater.inflate(R.layout.sidebar_item_base_layout, this, false);
            final View cardView = inflater.inflate(R.layout.battery_manage_view, baseView, true);
            BatteryCardHolder holder = new BatteryCardHolder(cardView);
            RelativeLayout layout = cardView.findViewById(R.id.battery_manage_view);
            holder.batteryView = cardView.findViewById(R.id.battery_view);
            holder.rootView = cardView;
            holder.context = context;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // The 10dp side margins are converted to pixels with the current display density, so
            // the inset looks the same on every screen.
            params.leftMargin = Utilities.pxFromDp(10.0f, metrics);
            params.rightMargin = Utilities.pxFromDp(10.0f, metrics);
            params.bottomMargin = Utilities.pxFromDp(0.0f, metrics);
            RelativeLayout.LayoutParams innerParams = (RelativeLayout.LayoutParams) holder.batteryView.getLayoutParams();
            innerParams.leftMargin = Utilities.pxFromDp(0.0f, metrics);
            holder.batteryView.setLayoutParams(innerParams);
            RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.recycler_divide_size_blur));
            dividerParams.addRule(12);
            View divider = new View(context);
            // Mode 1 gives the card a fixed height and a bottom divider. The divider color is the
            // divider resource mixed with the accent color, or the plain resource when
            // getAccentColor returns -1. Other modes use the card style and a 50dp height, and
            // they add no divider.
            if (1 == AppLifecycle.getLayoutMode(context)) {
                params.height = context.getResources().getDimensionPixelSize(R.dimen.sidebar_content_layout_height_default);
                int accent = DimensionUtils.getAccentColor(context);
                if (accent != -1) {
                    divider.setBackgroundColor(DimensionUtils.mixColor(accent, context.getResources().getColor(R.color.news_item_divide_blur)));
                } else {
                    divider.setBackgroundColor(context.getResources().getColor(R.color.news_item_divide_blur));
                }
                layout.addView(divider, dividerParams);
            } else {
                ((SidebarItemBaseView) cardView).applyCardStyle();
                (layout.getLayoutParams()).height = Utilities.pxFromDp(50.0f, context.getResources().getDisplayMetrics());
            }
            batteryCard = holder;
            cardView.setVisibility(View.VISIBLE);
            BatteryManageView batteryView = batteryCard.batteryView;
            int oldPercent = batteryView.batteryLevel;
            // With no receiver, this only reads the last sticky battery state
            Intent batteryIntent = ContextCompat.registerReceiver(batteryView.context, null, new IntentFilter("android.intent.action.BATTERY_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);
            if (batteryIntent != null && batteryIntent.getExtras() != null) {
                batteryView.batteryState = batteryIntent.getExtras().getInt("level");
                int scale = batteryIntent.getExtras().getInt("scale");
                // The level is scaled to a percentage with integer math; for example, level 45
                // with scale 50 gives 45 * 100 / 50 = 90. The text and the gauge are updated only
                // when this differs from the previously stored percentage.
                if ((batteryView.batteryLevel = batteryView.batteryState * 100 / scale) != oldPercent) {
                    batteryView.availedPowerText.setText(Html.fromHtml(String.format(batteryView.context.getResources().getString(R.string.remain_power_card2), Integer.valueOf(batteryView.batteryLevel), "%")));
                    batteryView.updateBatteryLevel(oldPercent);
                }
            } else {
                // With no battery extras, the card shows a full level and the generic battery
                // label instead of a percentage.
                batteryView.batteryState = 100;
                batteryView.batteryLevel = 100;
                batteryView.availedPowerText.setText(batteryView.context.getResources().getString(R.string.battery_manage));
                batteryView.updateBatteryLevel(oldPercent);
            }
            View target = batteryCard.rootView;
            // The card opens the system's battery usage screen.
            target.setOnClickListener(v -> DeviceFlags.startActivitySafely(context, new Intent(Intent.ACTION_POWER_USAGE_SUMMARY)));
        }
        // reloadSidebar empties the container before calling this, so the cached item view has no
        // parent when it is added again.
        container.addView(batteryCard.itemView);
    }

    /**
     * The holder receives the favorites list only when it is created. Later reloads change the
     * contents of that same list but do not call setFavorites again.
     */
    public final void addFavoritesCard(Context context, ViewGroup container) {
        if (!prefs.getBoolean("showFavorites", true)) return;
        if (favoritesCard == null) {
            SidebarItemBaseView baseView = (SidebarItemBaseView) inflater.inflate(R.layout.sidebar_item_base_layout, this, false);
            View cardView = inflater.inflate(R.layout.tool_list, baseView, true);
            favoritesCard = new FavoritesCardHolder(context, cardView);
            favoritesCard.setFavorites(favoriteComponents);
            ViewGroup.LayoutParams lp = baseView.getLayoutParams();
            // Only layout mode 2 gets the extra top margin, and only when the base view's layout
            // params support margins.
            if (2 == AppLifecycle.getLayoutMode(context) && (lp instanceof ViewGroup.MarginLayoutParams)) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin = (int) context.getResources().getDimension(R.dimen.side_item_margin);
            }
        }
        container.addView(favoritesCard.itemView);
    }

    /**
     * The memory card always gets a divider, whose side margins are each half of the divider
     * margin dimension. Its height comes from a different dimension in mode 1 than in other modes.
     */
    public final void addMemoryCleanCard(final Context context, ViewGroup container) {
        if (!prefs.getBoolean("showMemoryClean", true)) return;
        if (memoryCleanCard == null) {
            SidebarItemBaseView baseView = (SidebarItemBaseView) inflater.inflate(R.layout.sidebar_item_base_layout, this, false);
            final View cardView = inflater.inflate(R.layout.memory_clean_viewholder, baseView, true);
            CleanupToolHolder holder = new CleanupToolHolder(cardView);
            holder.rootView = cardView;
            RelativeLayout layout = cardView.findViewById(R.id.memory_clean_view);
            holder.cleanupView = cardView.findViewById(R.id.clean_tool_view);
            holder.context = context;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
            params.leftMargin = Utilities.pxFromDp(10.0f, metrics);
            params.rightMargin = Utilities.pxFromDp(10.0f, metrics);
            params.bottomMargin = Utilities.pxFromDp(0.0f, metrics);
            params.topMargin = Utilities.pxFromDp(0.0f, metrics);
            RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.recycler_divide_size_blur));
            dividerParams.addRule(12);
            dividerParams.leftMargin = (int) context.getResources().getDimension(R.dimen.recycler_divide_margin_size_blur2) / 2;
            dividerParams.rightMargin = (int) context.getResources().getDimension(R.dimen.recycler_divide_margin_size_blur2) / 2;
            View divider = new View(context);
            if (1 == AppLifecycle.getLayoutMode(context)) {
                params.height = context.getResources().getDimensionPixelSize(R.dimen.sidebar_content_layout_height_default);
                int accent = DimensionUtils.getAccentColor(context);
                if (accent != -1) {
                    divider.setBackgroundColor(DimensionUtils.mixColor(accent, context.getResources().getColor(R.color.news_item_divide_blur)));
                } else {
                    divider.setBackgroundColor(context.getResources().getColor(R.color.news_item_divide_blur));
                }
            } else {
                params.height = context.getResources().getDimensionPixelSize(R.dimen.sidebar_content_layout_height);
                ((SidebarItemBaseView) cardView).applyCardStyle();
            }
            layout.addView(divider, dividerParams);
            memoryCleanCard = holder;
            // The memory card opens the cleaner, which lists the apps to remove.
            cardView.setOnClickListener(v -> context.startActivity(new Intent(context, CleanerActivity.class)));
            CleanupToolView target = holder.cleanupView;
            (target.ramInfo = new MemoryCleanupTask(target)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[0]);
        }
        container.addView(memoryCleanCard.itemView);
    }

    public final void addStorageCard(final Context context, ViewGroup container) {
        if (!prefs.getBoolean("showStorageManage", true)) return;
        // For this one package name, the storage card is replaced by a StorageMemoryView that is
        // built, refreshed and added on every call, and the cached storageCard is never used.
        if ("com.welrovan.android13".equals(context.getPackageName())) {
            storageMemoryView = new StorageMemoryView(context, null);
            storageMemoryView.refresh();
            container.addView(storageMemoryView);
            return;
        }
        if (storageCard == null) {
            SidebarItemBaseView baseView = (SidebarItemBaseView) inflater.inflate(R.layout.sidebar_item_base_layout, this, false);
            final View cardView = inflater.inflate(R.layout.storage_manage_view, baseView, true);
            StorageCardHolder holder = new StorageCardHolder(cardView);
            RelativeLayout layout = cardView.findViewById(R.id.storage_manage_view);
            holder.storageView = cardView.findViewById(R.id.storage_view);
            holder.rootView = cardView;
            holder.context = context;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int density = metrics.densityDpi;
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            Math.sqrt(height * height + width * width);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
            DisplayMetrics m2 = context.getResources().getDisplayMetrics();
            params.leftMargin = Utilities.pxFromDp(10.0f, m2);
            params.rightMargin = Utilities.pxFromDp(10.0f, m2);
            params.bottomMargin = Utilities.pxFromDp(0.0f, m2);
            RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.recycler_divide_size_blur));
            dividerParams.addRule(12);
            View divider = new View(context);
            if (AppLifecycle.getLayoutMode(context) == 1) {
                params.height = context.getResources().getDimensionPixelSize(R.dimen.sidebar_content_layout_height_default);
                int accent = DimensionUtils.getAccentColor(context);
                if (accent != -1) {
                    divider.setBackgroundColor(DimensionUtils.mixColor(accent, context.getResources().getColor(R.color.news_item_divide_blur)));
                } else {
                    divider.setBackgroundColor(context.getResources().getColor(R.color.news_item_divide_blur));
                }
            } else {
                ((SidebarItemBaseView) cardView).applyCardStyle();
            }
            layout.addView(divider, dividerParams);
            storageCard = holder;
            cardView.setVisibility(View.VISIBLE);
            StorageManageView storageView = storageCard.storageView;
            // The free space of the data directory is formatted into a readable size and stored on
            // the view before it is shown in the label.
            String remain = storageView.remainSize = Formatter.formatFileSize(context, storageView.getAvailableSize(Environment.getDataDirectory().getAbsolutePath()));
            storageView.remainView.setText(Html.fromHtml(String.format(storageView.context.getResources().getString(R.string.remain_storage_card2), remain)));
            // Casting to float before dividing keeps the fraction; for example, 32 used of 128
            // total gives 0.25 * 360 = 90 degrees of arc.
            int angle = (int) ((float) storageView.usedSize / storageView.totalSize * 360.0f);
            storageView.progressView.setAngle(angle);
            storageCard.rootView.setOnClickListener(v -> context.startActivity(new Intent(context, StorageManageActivity.class)));
        }
        container.addView(storageCard.itemView);
    }

    /**
     * Rebuilds the panel's contents from preferences. Favorites are parsed first so that the
     * favorites card sees the current list. The container is then emptied and each enabled card is
     * added again, in an order that depends on the layout mode.
     */
    public final void reloadSidebar() {
        Context context = getContext();
        inflater.from(context);
        // The list is cleared and refilled inside one synchronized block, so code that locks on it
        // never sees it partly rebuilt.
        synchronized (favoriteComponents) {
            favoriteComponents.clear();
            ArrayList components = new ArrayList();
            String saved = context.getSharedPreferences("sidebar_pref", Context.MODE_PRIVATE).getString("sidebar_favorites", "");
            if (!TextUtils.isEmpty(saved)) {
                for (String entry : saved.split(";;")) {
                    if (entry != null) {
                        // Entries that do not parse as a component give null and are skipped. An
                        // empty preference string skips parsing altogether.
                        ComponentName cn = ComponentName.unflattenFromString(entry);
                        if (cn != null) {
                            components.add(cn);
                        }
                    }
                }
            }
            favoriteComponents.addAll(components);
        }
        ViewGroup container = listContainer;
        container.removeAllViews();
        Context mContext = getContext();
        ArrayList names = new ArrayList();
        SharedPreferences prefs = mContext.getSharedPreferences("sidebar_pref", Context.MODE_PRIVATE);
        // Older settings stored up to five tools by label under keys saved_tool_0 to saved_tool_4;
        // blank slots are ignored.
        for (int i = 0; i < 5; i++) {
            String name = prefs.getString("saved_tool_" + i, null);
            if (!TextUtils.isEmpty(name)) names.add(name);
        }
        // Tools saved by label are converted into favorite components
        if (!names.isEmpty()) {
            try {
                PackageManager pm = getContext().getPackageManager();
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.LAUNCHER");
                // Each launcher activity whose label matches a saved name is added as a favorite
                // component. Matching is by visible label, so two apps with the same label are
                // both added.
                for (ResolveInfo info : pm.queryIntentActivities(intent, 1)) {
                    if (names.contains((String) info.loadLabel(pm)) && info.activityInfo != null) {
                        favoriteComponents.add(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                    }
                }
                SharedPreferences.Editor editor = context.getSharedPreferences("sidebar_pref", Context.MODE_PRIVATE).edit();
                // The old keys are removed and the merged favorites are saved, so this conversion
                // runs only once. If an exception is thrown first, the keys remain and the
                // conversion is tried again on the next reload.
                for (int i = 0; i < 5; i++) editor.remove("saved_tool_" + i);
                saveFavorites(context, favoriteComponents);
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Mode 1 shows the tool grid, then favorites, storage, memory and battery. Other modes
        // never build the tool grid, and they put favorites last.
        if (AppLifecycle.getLayoutMode(context) == 1) {
            ArrayList items = toolItems;
            int[] labels = toolLabels;
            if (this.prefs.getBoolean("showToolbox", true)) {
                if (toolListCard == null) {
                    // Items are created only with the holder, so toolItems is not filled twice
                    // across reloads.
                    for (int i = 0; i < labels.length; i++) {
                        BubbleTextView bubble = new BubbleTextView(context);
                        bubble.setText(labels[i]);
                        Drawable d = getResources().getDrawable(toolIcons[i]);
                        bubble.setCompoundDrawables(null, d, null, null);
                        bubble.setmContext(context);
                        items.add(bubble);
                    }
                    ToolListAdapter adp = new ToolListAdapter();
                    adp.sidebarMode = true;
                    adp.context = context;
                    adp.items = items;
                    adp.inflater = LayoutInflater.from(context);
                    toolListAdapter = adp;
                    SidebarItemBaseView baseView = (SidebarItemBaseView) inflater.inflate(R.layout.sidebar_item_base_layout, this, false);
                    final View cardView = inflater.inflate(R.layout.tool_list, baseView, true);
                    ToolListHolder holder = new ToolListHolder(cardView);
                    RelativeLayout layout = cardView.findViewById(R.id.tool_list_view);
                    holder.recyclerView = cardView.findViewById(R.id.sidebar_tool_collection);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
                    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    params.topMargin = Utilities.pxFromDp(8.0f, metrics);
                    RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.recycler_divide_size_blur));
                    dividerParams.addRule(12);
                    dividerParams.leftMargin = (int) context.getResources().getDimension(R.dimen.recycler_divide_margin_size_blur2);
                    dividerParams.rightMargin = (int) context.getResources().getDimension(R.dimen.recycler_divide_margin_size_blur2);
                    View divider = new View(context);
                    if (1 == AppLifecycle.getLayoutMode(context)) {
                        int accent = DimensionUtils.getAccentColor(context);
                        if (accent != -1) {
                            divider.setBackgroundColor(DimensionUtils.mixColor(accent, context.getResources().getColor(R.color.news_item_divide_blur)));
                        } else {
                            divider.setBackgroundColor(context.getResources().getColor(R.color.news_item_divide_blur));
                        }
                    } else {
                        ((SidebarItemBaseView) cardView).applyCardStyle();
                    }
                    layout.addView(divider, dividerParams);
                    toolListCard = holder;
                    // Five columns, so the five tools fit in a single row.
                    holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
                    toolListCard.recyclerView.setAdapter(toolListAdapter);
                }
                container.addView(toolListCard.itemView);
            }
            addFavoritesCard(context, container);
            addStorageCard(context, container);
            addMemoryCleanCard(context, container);
            addBatteryCard(context, container);
        } else {
            addStorageCard(context, container);
            addMemoryCleanCard(context, container);
            addBatteryCard(context, container);
            addFavoritesCard(context, container);
        }
    }

    /**
     * Returns the inflated root, not this layout itself, because the root was never attached here.
     */
    public View getView() {
        return rootView;
    }
}
