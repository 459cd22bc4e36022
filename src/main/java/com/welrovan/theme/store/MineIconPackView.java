/*
 * Lists the icon packs installed on the device in a grid, followed by a placeholder entry that
 * opens a Play Store search for icon packs. reloadIconPacks runs five package-manager queries and
 * passes each result list to addIconPacks. addIconPacks drops packages that are already listed and
 * records each added package's index in packageIndexMap. onCreate and update both reload and then
 * append the placeholder, so after either call it sits last. Tapping a real pack opens an
 * apply/uninstall dialog handled by IconPackDeleteListener2, and applyIconPack shows a progress
 * dialog before posting ApplyIconPackTask.
 */
package com.welrovan.theme.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ApplyIconPackTask;
import unnamed.ArrayChecks;
import unnamed.DeviceFlags;
import unnamed.DimenUtils;
import unnamed.IconPackDeleteListener2;
import unnamed.ItemListAdapter;
import unnamed.MetadataReader;
import unnamed.ThemeInfo;
import unnamed.ThemeListAdapter;

public class MineIconPackView extends TabView implements AdapterView.OnItemClickListener {
    public GridView gridView;
    public Context context;
    public ArrayList<ThemeInfo> iconPacks;
    public ThemeListAdapter iconPackAdapter;
    /**
     * Maps package name to the index that addIconPacks assigned. It is cleared on every reload, so
     * it only describes the current list.
     */
    public HashMap packageIndexMap;
    /**
     * Package treated as applied, set through setApply. During a reload, entries whose package
     * equals it get applied = true.
     */
    public String applyPackage;
    /**
     * Replaced by a new dialog each time applyIconPack runs for a pack that is not yet applied.
     */
    public ProgressDialog applyProgressDialog;

    /**
     * Appends one ThemeInfo per resolved activity. Indices start at the list size on entry and
     * advance for every result, including skipped duplicates. For example, with 3 packs already
     * listed and results A, B (already listed) and C, A gets 3, B is skipped after taking 4, and C
     * gets 5.
     */
    public final void addIconPacks(PackageManager packageManager, List<ResolveInfo> resolveInfos) {
        int index = iconPacks.size();
        int resolveInfoIndex = 0;

        for (ResolveInfo ri : resolveInfos) {
            ThemeInfo item = new ThemeInfo();
            item.packageName = ri.activityInfo.packageName;
            item.name = ri.activityInfo.loadLabel(packageManager).toString();
            item.applied = TextUtils.equals(item.packageName, applyPackage);
            item.index = resolveInfoIndex + index;
            resolveInfoIndex++;

            // Skip packages already listed under another theme action
            boolean listed = false;
            // Linear scan by package name, so a package that answers several queries keeps the
            // label and index from the first query that returned it.
            for(ThemeInfo themeInfo : iconPacks) {
                if(TextUtils.equals(themeInfo.packageName, item.packageName)) {
                    listed = true;
                    break;
                }
            }
            if (listed) {
                continue;
            }

            this.iconPacks.add(item);
            // Only packages actually added reach the map, keyed by package name.
            this.packageIndexMap.put(item.packageName, item.index);
        }
    }

    /**
     * Does nothing when the pack at position is already applied. Otherwise the dialog is shown
     * first, and ApplyIconPackTask is posted to this view to run 100 ms later with the position
     * and this view.
     */
    public final void applyIconPack(int position) {
        if (!iconPacks.get(position).applied) {
            this.applyProgressDialog = new ProgressDialog(this.context);
            this.applyProgressDialog.setMessage(this.context.getString(R.string.applying_theme));
            this.applyProgressDialog.show();
            this.postDelayed(new ApplyIconPackTask(position, 1, this), 100L);
        }
    }

    /**
     * Clears the list and map, or creates them on first use, before querying, so repeated calls
     * never keep entries from earlier runs. The order of the queries decides which entry a package
     * gets when it matches more than one.
     */
    public final void reloadIconPacks() {
        if (this.iconPacks != null) {
            this.iconPacks.clear();
        } else {
            this.iconPacks = new ArrayList<ThemeInfo>();
        }

        if (this.packageIndexMap == null) {
            this.packageIndexMap = new HashMap();
        } else {
            this.packageIndexMap.clear();
        }

        // If any query throws, including OutOfMemoryError, the remaining queries are skipped
        // silently and the packs added before the failure stay listed.
        try {
            final PackageManager packageManager = context.getPackageManager();

            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(
                    (new Intent("com.gau.go.launcherex.theme")), 0);
            addIconPacks(packageManager, resolveInfos);
            resolveInfos = packageManager.
                    queryIntentActivities((new Intent("org.adw.launcher.THEMES")), 0);
            addIconPacks(packageManager, resolveInfos);
            resolveInfos = packageManager.
                    queryIntentActivities((new Intent("com.oplus.launcher.themes")), 0);
            addIconPacks(packageManager, resolveInfos);

            // The last two sources are matched by a category on a MAIN intent rather than by a
            // custom action.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("com.fede.launcher.THEME_ICONPACK");
            resolveInfos = packageManager.queryIntentActivities(intent, 0);
            addIconPacks(packageManager, resolveInfos);

            intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("com.anddoes.launcher.THEME");
            resolveInfos = packageManager.queryIntentActivities(intent, 0);
            addIconPacks(packageManager, resolveInfos);
        }catch (Exception | OutOfMemoryError ignored) {}
    }

    /**
     * Unlike the other two constructors, this one leaves context unset and inflates no layout.
     */
    public MineIconPackView(Context context) {
        super(context);
    }

    /**
     * Inflates theme_list_view into this view; onCreate later looks up its grid_view.
     */
    public MineIconPackView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.theme_list_view, this, true);
    }

    public MineIconPackView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.theme_list_view, this, true);
    }

    /**
     * Each call releases the previous adapter's items, rebuilds the list, and then adds the
     * placeholder entry last. onItemClick finds the placeholder by its label, so it must keep
     * exactly the theme_page_empty string.
     */
    @Override
    public final void onCreate() {
        gridView = (GridView) findViewById(R.id.grid_view);
        gridView.setOnItemClickListener(this);
        packageIndexMap = new HashMap<String, Integer>();

        // On the first call there is no adapter yet, so nothing is released.
        if(iconPackAdapter != null) {
            iconPackAdapter.inflater = null;
            iconPackAdapter.context = null;
            List themes = iconPackAdapter.themes;
            for (ThemeInfo theme : (List<ThemeInfo>) themes) {
                theme.recycle();
            }
            themes.clear();
        }
        reloadIconPacks();

        ThemeInfo noneTheme = new ThemeInfo();
        noneTheme.name = getResources().getString(R.string.theme_page_empty);
        iconPacks.add(noneTheme);
        iconPackAdapter = new ThemeListAdapter(context, iconPacks);
        gridView.setAdapter(iconPackAdapter);
    }

    @Override
    public final void onDestroy() {
        // Uses the same release steps as onCreate, then empties the view's own list and map. Both
        // collections must already exist, so onCreate has to run before this.
        if(iconPackAdapter != null) {
            iconPackAdapter.inflater = null;
            iconPackAdapter.context = null;
            List themes = iconPackAdapter.themes;
            for (ThemeInfo theme : (List<ThemeInfo>) themes) {
                theme.recycle();
            }
            themes.clear();
        }

        iconPacks.clear();
        packageIndexMap.clear();
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Context context = this.context;
        // The position range check guards against clicks beyond the list. Matching is done by
        // label, so any entry whose name equals theme_page_empty takes this branch.
        if (position < iconPacks.size() && TextUtils.equals(iconPacks.get(position).name,
                getResources().getString(R.string.theme_page_empty))) {
            boolean flag = DimenUtils.enabled;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://search?q=icon pack&c=apps"));
            intent.setPackage("com.android.vending");
            // Tries the Play Store app first. If that launch fails, it retries the same search as
            // a web URL with no package set. The toast appears only when both launches fail.
            if (!DeviceFlags.startActivitySafely(context, intent)) {
                intent.setData(Uri.parse("https://play.google.com/store/search?q=icon pack&c=apps"));
                intent.setPackage(null);
                if (!DeviceFlags.startActivitySafely(context, intent)) {
                    MetadataReader.makeText(context, 0, context.getString(R.string.no_google_play_toast)).show();
                    return;
                }
            }
        } else {
            // For a real pack, shows a two-item dialog (apply, then uninstall). Its clicks go to
            // IconPackDeleteListener2 along with the position and package name.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, ArrayChecks.getDialogTheme(context));
            String packageName = iconPacks.get(position).packageName;
            ListView listView = new ListView(context);
            ArrayList list = new ArrayList();
            list.add(context.getString(R.string.theme_apply));
            list.add(context.getString(R.string.theme_uninstall));
            ItemListAdapter itemAdapter = new ItemListAdapter();
            itemAdapter.items = list;
            itemAdapter.context = context;
            listView.setAdapter(itemAdapter);
            CharSequence[] items = (CharSequence[]) list.toArray(new String[0]);
            IconPackDeleteListener2 listener2 = new IconPackDeleteListener2(this, position, packageName);
            builder.setItems(items, listener2);
            builder.show();
            if (iconPackAdapter != null) {
                iconPackAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setApply(String applyPackage) {
        this.applyPackage = applyPackage;
        if (applyPackage == null) {
            this.applyPackage = context.getPackageName();
        }
        super.setApply(applyPackage);
    }

    /**
     * update reloads the list and adds the placeholder again. The adapter refreshed here is the
     * one onCreate built over the same iconPacks list.
     */
    @Override
    public final void update() {
        reloadIconPacks();
        ThemeInfo noneTheme = new ThemeInfo();
        noneTheme.name = getResources().getString(R.string.theme_page_empty);
        iconPacks.add(noneTheme);
        // Before onCreate has built an adapter, the list is refilled but nothing is redrawn.
        if (iconPackAdapter != null) {
            iconPackAdapter.notifyDataSetChanged();
        }
    }
}
