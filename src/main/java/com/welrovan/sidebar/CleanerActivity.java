/*
 * Lists installed apps with label, icon, install date and storage size, and offers sorting and
 * uninstalling. onCreate runs initView, initData and initListener in that order. initData starts a
 * HandlerThread for icon loading, fills mAppsListItem, mAppsMapItem and packages through
 * getAllApps, binds the adapter, then starts a background thread. The same PackageItem objects sit
 * in the flat list and in the per-package map, so sizes written through the map show up in the
 * list. getAllAppsNoSystem writes sizes per package and, after the last one, sends INSTALL to
 * myHandler, which totals each item's size on the main thread and refreshes the list.
 */
package com.welrovan.sidebar;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welrovan.oreo.R;
import com.torrovex.launcher.LauncherApplication;

import java.lang.reflect.Method;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import androidx.core.content.ContextCompat;

import unnamed.AppItem;
import unnamed.PackageItem;

@Deprecated
public class CleanerActivity extends AppCompatActivity {

    /**
     * Names the system's package-removed broadcast, not an uninstall request. initListener pairs
     * it with the "package" data scheme because that broadcast carries the removed package as a
     * package: URI.
     */
    public static final String ACTION_UNINSTALL = "android.intent.action.PACKAGE_REMOVED";

    /**
     * Message code that getAllAppsNoSystem sends to myHandler once every package has been counted.
     */
    public static final int INSTALL= 1;

    private Button mUninstallButton;

    private ListView mListView;

    /**
     * Maps a package name to every item of that package. A package with several launcher
     * activities yields several items under one key, and all of them receive the same sizes.
     */
    HashMap<String, ArrayList<PackageItem>> mAppsMapItem = new HashMap<>();
    /**
     * Items the screen lists. getAllApps refills it in label order and setData replaces the
     * reference.
     */
    ArrayList<PackageItem> mAppsListItem = new ArrayList<>();

    /**
     * One ApplicationInfo per item whose package lookups succeeded, so a package with several
     * items appears several times. It is created on the first getAllApps and cleared on later
     * ones.
     */
    List<ApplicationInfo> packages = null;

    /**
     * Created with the activity on the main thread. The icon worker posts redraws through it, and
     * getHandler hands it out.
     */
    private Handler mHandler = new Handler();

    /**
     * Guards count, which getAllAppsNoSystem raises once per processed package and compares to the
     * list size to decide when INSTALL is due.
     */
    private Lock lock = new ReentrantLock();
    private int count = 0;

    /**
     * Static, so every instance shares it. It is stepped once per package whose sizes were read,
     * and put back to 0 when it reaches the list size or when INSTALL is sent.
     */
    static int index = 0;

    private PackageManager packageManager;

    private Handler mLoadDataHandler;  //子线程的Handler
    private HandlerThread mLoadDataThread; //加载数据子线程

    private Thread start;

    public AppListAdapter mInstallAdapter;

    private AppRemovedReceiver mUninstallReceiver;

    private Toolbar mToolBar;

    /**
     * Runs LoadAppsRunnable, which holds this activity, on a new thread named search_thread, so
     * that work stays off the main thread.
     */
    private void LoadData() {
        start = new Thread(new LoadAppsRunnable(this),
                "search_thread");
        start.start();
    }

    /**
     * Scans the public methods of the runtime PackageManager class, inherited ones included, and
     * returns the first whose name matches, whatever its parameters. It returns null when no
     * method has that name.
     */
    private Method getMethod(String methodName) {
        Method method = null;
        Method[] methods = packageManager.getClass().getMethods();
        for (Method m : methods) {
            if (m.getName().equals(methodName)) {
                method = m;
                break;
            }
        }
        return method;
    }

    /**
     * Order matters here. packageManager must be set before getMethod is used, and the load thread
     * must exist before getAllApps because the launcher-query branch posts to mLoadDataHandler.
     * mListView must already have been found by initView.
     */
    private void initData() {
        packageManager = getPackageManager();
        initLoadDataThread();
        getAllApps();
        mInstallAdapter = new AppListAdapter(this);
        mListView.setAdapter(mInstallAdapter);
        LoadData();
    }

    private void initListener() {
        mUninstallButton.setOnClickListener(new UninstallClickListener(this));
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UNINSTALL);
        filter.addDataScheme("package");
        // The null check keeps a repeated call from registering a second receiver; onDestroy
        // unregisters it and clears the field.
        if (mUninstallReceiver == null) {
            mUninstallReceiver = new AppRemovedReceiver(this);
            // Not exported, so other apps cannot send to it, while the system's package broadcasts
            // still arrive.
            ContextCompat.registerReceiver(this, mUninstallReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        mToolBar.setOnMenuItemClickListener(new SortMenuClickListener(this));
    }

    private void initLoadDataThread() {
        mLoadDataThread = new HandlerThread("LoadDataThread");
        mLoadDataThread.start();
        // Each item posted here gets its icon loaded on the worker thread; the list then redraws.
        mLoadDataHandler = new Handler(mLoadDataThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                PackageItem item = (PackageItem) msg.obj;
                if (item.resolveInfo != null) {
                    item.icon = item.resolveInfo.loadIcon(getPackageManager());
                }
                // The adapter is only touched on the main thread, via mHandler, and one redraw is
                // posted per loaded icon.
                mHandler.post(() -> {
                    if (mInstallAdapter != null) {
                        mInstallAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
    }

    private void initView() {
        setContentView(R.layout.installed);
        Window window;
        mListView = (ListView) findViewById(android.R.id.list);
        mUninstallButton= (Button) findViewById(R.id.uninstall);

        mToolBar = findViewById(R.id.installer_toolbar);
        mToolBar.setOverflowIcon(getResources().getDrawable(R.drawable.sort_menu));
        final int color = Color.parseColor("#00a8ff");
        try {
            window = getWindow();
            // Bar colors only take effect once the translucent flags are cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            window.setNavigationBarColor(color);
        } catch (Exception e2) {
        } catch (NoSuchMethodError noSuchMethodError) {
        }
        // Sets the navigation bar a second time, so it ends white while the status bar keeps the
        // color set above.
        window = getWindow();
        window.setNavigationBarColor(Color.WHITE);
        // getSupportActionBar returns the toolbar only after it is installed here.
        setSupportActionBar(mToolBar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Rebuilds the item lists from one of two sources. If the application is a
     * LauncherApplication, its app list is used; otherwise PackageManager is queried for
     * MAIN/LAUNCHER activities. Each item goes into mAppsListItem and into its package's group in
     * mAppsMapItem, and its ApplicationInfo goes into packages. The list ends sorted by label.
     */
    public void getAllApps() {
        if (mAppsListItem.size() > 0) {
            mAppsListItem.clear();
        }
        if (packages == null) {
            packages = new ArrayList<ApplicationInfo>();
        } else {
            packages.clear();
        }

        if (getApplication() instanceof LauncherApplication) {
            ArrayList<AppItem> apps = ((LauncherApplication)getApplication()).getAllApps();
            if (apps != null && !apps.isEmpty()) {
                PackageManager pm = getPackageManager();
                for (AppItem info : apps) {
                    PackageItem item = new PackageItem();
                    // The package name comes only from an explicit component in the item's intent;
                    // if there is none, no name is set here.
                    if (info.intent != null && info.intent.getComponent() != null && info.intent.getComponent().getPackageName() != null) {
                        item.packageName = info.intent.getComponent().getPackageName();
                    }
                    item.label = info.title;
                    // Label and icon are taken from the AppItem as they are, so this branch queues
                    // nothing for icon loading.
                    item.icon = info.icon;
                    mAppsListItem.add(item);
                    if (mAppsMapItem.containsKey(item.packageName)) {
                        mAppsMapItem.get(item.packageName).add(item);
                    } else {
                        ArrayList<PackageItem> items = new ArrayList<>();
                        items.add(item);
                        mAppsMapItem.put(item.packageName, items);
                    }
                    // The item is already in the list and the map, so a package that cannot be
                    // found stays listed. It just has no install date and no entry in packages.
                    try {
                        ApplicationInfo applicationInfo = pm
                                .getApplicationInfo(item.packageName, 0);
                        PackageInfo mPackageInfo = pm
                                .getPackageInfo(item.packageName, 0);
                        long firstInstallTime = mPackageInfo.firstInstallTime;
                        item.installDate = new Date(firstInstallTime);
                        int flags = applicationInfo.flags;
                        packages.add(applicationInfo);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {

            PackageManager localPackageManager = getPackageManager();

            // Every launcher entry point matches MAIN with category LAUNCHER, so one package can
            // return several ResolveInfo entries.
            Intent mainIntent = new Intent("android.intent.action.MAIN", null);
            mainIntent.addCategory("android.intent.category.LAUNCHER");

            // 通过查询，获得所有ResolveInfo对象.
            List<ResolveInfo> resolveInfos = localPackageManager
                    .queryIntentActivities(mainIntent, PackageManager.GET_ACTIVITIES);

            //通过getPackageManager()的queryIntentActivities方法遍历
            for (ResolveInfo resolveInfo : resolveInfos) {
                // In this branch both lookups run before anything is stored, so a package that
                // cannot be found is left out entirely.
                try {
                    PackageItem item = new PackageItem();
                    // The assignment inside the call stores the package name on the item and
                    // passes it to the lookup in one step.
                    ApplicationInfo applicationInfo = localPackageManager
                            .getApplicationInfo(
                                    item.packageName = resolveInfo.activityInfo.packageName,
                                    0);
                    PackageInfo mPackageInfo = localPackageManager
                            .getPackageInfo(
                                    item.packageName,
                                    0);
                    item.resolveInfo = resolveInfo;
                    item.label = resolveInfo.loadLabel(getPackageManager()).toString();
                    long firstInstallTime = mPackageInfo.firstInstallTime;
                    item.installDate = new Date(firstInstallTime);
                    int flags = applicationInfo.flags;
                    mAppsListItem.add(item);
                    if (mAppsMapItem.containsKey(item.packageName)) {
                        mAppsMapItem.get(item.packageName).add(item);
                    } else {
                        ArrayList<PackageItem> items = new ArrayList<>();
                        items.add(item);
                        mAppsMapItem.put(item.packageName, items);
                    }
                    packages.add(applicationInfo);

                    // Only this branch sends items to the worker, which loads each icon from its
                    // ResolveInfo and then redraws the list.
                    Message message = mLoadDataHandler.obtainMessage();
                    message.obj = item;
                    this.mLoadDataHandler.sendMessage(message);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // Items start in label order, and initData creates the adapter after this call returns.
        sortByName(mAppsListItem);
    }

    /**
     * For each ApplicationInfo, reads StorageStats by the app's storage volume and uid. It writes
     * data, cache and app bytes to every item of that package through mAppsMapItem. Below API 26
     * the loop body does nothing, so count never moves and INSTALL is not sent; an empty list also
     * sends nothing. With three entries, count reaches 3 on the third package and INSTALL goes out
     * once.
     */
    public void getAllAppsNoSystem(List<ApplicationInfo> packageInfos) {
        getMethod("getPackageSizeInfo");
        for (int i = 0; i < packageInfos.size(); i++) {
            ApplicationInfo packageInfo = packageInfos.get(i);
            // Sizes are only read through StorageStatsManager (API 26+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // queryStatsForUid needs usage-access permission for another app's uid. Without
                // it, a SecurityException reaches the catch below and that package's sizes stay
                // unchanged.
                StorageStatsManager storageStatsManager = (StorageStatsManager) this.getSystemService(STORAGE_STATS_SERVICE);
                try {
                    ApplicationInfo info = getPackageManager().getApplicationInfo(packageInfo.packageName, 0);
                    // storageUuid names the volume the app is installed on, taken from a fresh
                    // lookup by package name.
                    UUID storageUuid = info.storageUuid;
                    StorageStats storageStats = storageStatsManager.queryStatsForUid(storageUuid, packageInfo.uid);
                    ArrayList<PackageItem> list = mAppsMapItem.get(packageInfo.packageName);
                    // Throws NullPointerException if the package has no map entry; the outer catch
                    // then skips the sizes for that package.
                    for (PackageItem appItem : list) {
                        appItem.dataSize = storageStats.getDataBytes();  // 程序数据
                        appItem.cacheSize = storageStats.getCacheBytes(); // 缓存数据
                        appItem.appSize = storageStats.getAppBytes();
                    }
                    if (index >= packageInfos.size()) {
                        index = 0;
                    } else {
                        index++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every package is counted, whether its sizes were read or not, so INSTALL is sent
                // once the last one is done.
                lock.lock();
                try {
                    count++;
                    if (count >= packageInfos.size()) {
                        Message msg = myHandler.obtainMessage();
                        msg.what = INSTALL;
                        myHandler.sendMessage(msg);
                        index = 0;
                    }
                } catch (Exception e) {
                }
                lock.unlock();
            }
        }
    }

    /**
     * Bound to the main thread's looper because it is created with the activity, so the totals and
     * setData run there even when getAllAppsNoSystem runs on another thread.
     */
    private Handler myHandler = new Handler(msg -> {
        // INSTALL: every package's sizes are read; each row shows its total.
        if (msg.what == INSTALL) {
            for (PackageItem item : mAppsListItem) {
                // Worked example: 40 MB of app, 12 MB of data and 3 MB of cache give a size of 55
                // MB, the value sortByCodeSize orders by.
                item.size = item.appSize + item.dataSize + item.cacheSize;
            }
            // The same list is passed back, so setData only refreshes the adapter.
            setData(mAppsListItem, false);
        }
        return true;
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initData and initListener use the list view, button and
        // toolbar it finds.
        this.initView();
        this.initData();
        this.initListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // pack_menu fills the toolbar that initView installed as the action bar.
        inflater.inflate(R.menu.pack_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUninstallReceiver != null) {
            try {
                unregisterReceiver(mUninstallReceiver);
                mUninstallReceiver = null;
            } catch (Exception e) {
            }
        }
        if (mLoadDataThread != null) {
            try {
                // quit stops the icon worker and drops any icon loads still queued.
                mLoadDataThread.quit();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initView acts like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Points mAppsListItem at the given list and refreshes the adapter, or creates and binds an
     * adapter if none exists yet.
     */
    public void setData(ArrayList<PackageItem> list, boolean delCache) {
        mAppsListItem = list;
        if (mInstallAdapter != null) {
            mInstallAdapter.notifyDataSetChanged();
        } else {
            mInstallAdapter = new AppListAdapter(this);
            mListView.setAdapter(mInstallAdapter);
        }
    }

    public void sortByCodeSize(ArrayList<PackageItem> list) {
        // Largest first.
        Collections.sort(list, (a, b) -> Long.compare(b.size, a.size));
    }

    public void sortByInstallDate(ArrayList<PackageItem> list) {
        // Newest first; an app without a date goes last.
        Collections.sort(list, (a, b) -> a.installDate == null ? (b.installDate == null ? 0 : 1)
                : b.installDate == null ? -1 : b.installDate.compareTo(a.installDate));
    }

    public void sortByName(ArrayList<PackageItem> list) {
        // Collator orders labels by the default locale's rules rather than by char codes, so
        // "apple" comes before "Banana". String.valueOf turns a null label into "null" instead of
        // throwing.
        Collator collator = Collator.getInstance();
        Collections.sort(list, (a, b) -> collator.compare(String.valueOf(a.label), String.valueOf(b.label)));
    }

    public void uninstallAPK(String pkgName) {
        // ACTION_DELETE with a package: URI opens the system's uninstall confirmation. If the user
        // confirms, the package-removed broadcast registered in initListener follows.
        Uri packageURI = Uri.parse("package:" + pkgName);
        Intent intent = new Intent(Intent.ACTION_DELETE, packageURI);
        startActivity(intent);
    }

    /**
     * Static access to a given activity's main-thread mHandler.
     */
    public static Handler getHandler(CleanerActivity cliActivity) {
        return cliActivity.mHandler;
    }
}
