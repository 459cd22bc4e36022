/*
 * Runs one of twenty unrelated tasks on whichever thread executes it, chosen by an integer kind
 * fixed at construction, so one Runnable type can carry work with up to three arguments. Each
 * branch casts arg1, arg2 and arg3 to the types it expects, so a caller must pair each kind with
 * matching argument types or run() fails with a ClassCastException. Kinds 0 to 12 do app work such
 * as applying a color option, scaling a bitmap, counting favorite apps, reporting a request
 * failure and starting a theme load. Kinds 13 to 18 and the default forward the three arguments to
 * static methods of the imported ad mediation SDK.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.ColorCustomizationManager;
import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.iconpack.IconPack2Option;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.welrovan.oreo.R;
import com.lib.request.NodeBean;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WeatherCallback;
import com.weather.widget.WeatherData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;

public final class DispatchRunnable6 implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 18 have their own case, and any other value takes
     * the default branch.
     */
    public final int kind;
    /**
     * The three arguments have no fixed type. Each branch of run() casts them, so their meaning
     * depends entirely on kind.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Kind comes last in the parameter list, after the three arguments it governs.
     */
    public DispatchRunnable6(Object arg1, Object arg2, Object arg3, int kind) {
        super();
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // new Handler() binds to the calling thread's Looper, so this kind must run on a
                // thread that has one. The task then fires 100 ms later on that same thread.
                new Handler().postDelayed(new DelayedTask((ColorCustomizationManager) this.arg1, (ColorOption2) this.arg2, (ColorOption2) this.arg3, 1), 100L);
                break;
            }
            case 1: {
                ColorSectionController controller = (ColorSectionController) this.arg1;
                ColorOption2 first = (ColorOption2) this.arg2;
                ColorOption2 second = (ColorOption2) this.arg3;
                ColorCustomizationManager manager = controller.manager;
                // Applies whatever option the manager currently has selected, not either argument
                // option. The two options travel only inside the completion callback.
                manager.apply(manager.selectedOption, new ColorPickerTask(controller, first, second, 7, false));
                break;
            }
            case 2: {
                ((RecyclerView) this.arg1).addItemDecoration(new GridSpacingDecoration((ArrayList) this.arg2, (GridLayoutManager) this.arg3));
                break;
            }
            case 3: {
                Bitmap source = (Bitmap) this.arg1;
                Rect bounds = (Rect) this.arg2;
                ScaleBitmapTask task = (ScaleBitmapTask) this.arg3;
                try {
                    // Scales to exactly the bounds' width and height with filtering and ignores
                    // the source aspect ratio. For example, a 400x300 bitmap with 100x100 bounds
                    // becomes 100x100.
                    Bitmap scaled = Bitmap.createScaledBitmap(source, bounds.width(), bounds.height(), true);
                    // Success and failure are both handed back through the main looper, so the
                    // scaling may run on a background thread while the task hears back on the UI
                    // thread.
                    new Handler(Looper.getMainLooper()).post(new SwitchRunnable(16, task, scaled));
                } catch (OutOfMemoryError e) {
                    // Only OutOfMemoryError is caught here. The error object goes to the task
                    // instead of propagating out of run().
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable4(13, task, e));
                }
                break;
            }
            case 4: {
                PendingResult pending = (PendingResult) this.arg1;
                ResourceResolver2 resolver = (ResourceResolver2) this.arg2;
                resolver.onError((ResultKey) pending.key, (Throwable) this.arg3);
                break;
            }
            case 5: {
                ViewGroup container = (ViewGroup) this.arg1;
                View view = (View) this.arg2;
                androidx.fragment.app.c animationInfo = (androidx.fragment.app.c) this.arg3;
                container.endViewTransition(view);
                animationInfo.c.a.c(animationInfo);
                break;
            }
            case 6: {
                androidx.fragment.app.f0 firstOut = (androidx.fragment.app.f0) this.arg1;
                androidx.fragment.app.f0 lastIn = (androidx.fragment.app.f0) this.arg2;
                androidx.fragment.app.g transitionInfo = (androidx.fragment.app.g) this.arg3;
                if (transitionInfo.o) {
                    lastIn.c.getEnterTransitionCallback();
                } else {
                    firstOut.c.getEnterTransitionCallback();
                }
                break;
            }
            case 7: {
                // arg2 holds ComponentNames and arg3 their install times, paired by index. Each
                // pair either inserts a favorite row or updates the existing one.
                FavoriteDbTask task = (FavoriteDbTask) this.arg1;
                ArrayList names = (ArrayList) this.arg2;
                ArrayList installTimes = (ArrayList) this.arg3;
                SQLiteOpenHelper helper = (FavoriteDbHelper) task.dbHelper;
                // Lists of different lengths skip the whole batch, so three names with two times
                // write nothing.
                if (names.size() == installTimes.size()) {
                    int i = 0;
                    while (i < names.size()) {
                        ComponentName name = (ComponentName) names.get(i);
                        Long installed = (Long) installTimes.get(i);
                        long installedTime = installed;
                        try {
                            // A null lookup result means the component is new and gets a row with
                            // count 1. Otherwise the existing row's count is bumped.
                            FavoriteEntry entry = task.findEntry(name);
                            ContentValues values = new ContentValues();
                            if (entry == null) {
                                long now = System.currentTimeMillis();
                                values.put("componentname", name.flattenToString());
                                values.put("package", name.getPackageName());
                                values.put("installed", installed);
                                values.put("count", Integer.valueOf(1));
                                values.put("lastAccess", Long.valueOf(now));
                                SQLiteDatabase database = helper.getWritableDatabase();
                                long rowId = database.insert("favorite", null, values);
                                FavoriteEntry newEntry = new FavoriteEntry(name);
                                // The insert's row id is narrowed to int for the cached entry. The
                                // entry is then appended to the task's list, where later lookups
                                // in this loop can find it.
                                newEntry.id = (int) rowId;
                                newEntry.packageName = name.getPackageName();
                                newEntry.count = 1;
                                newEntry.installed = installedTime;
                                newEntry.lastAccess = now;
                                ((ArrayList) task.entries).add(newEntry);
                                // A new component skips the update below and moves on to the
                                // next pair in the lists.
                                i++;
                                continue;
                            }
                            // The in-memory count is incremented first and that same value is
                            // written, along with the new install time and access time.
                            int count = ++entry.count;
                            values.put("installed", installed);
                            values.put("count", Integer.valueOf(count));
                            Long now = System.currentTimeMillis();
                            values.put("lastAccess", now);
                            SQLiteDatabase database = helper.getWritableDatabase();
                            String[] whereArgs = new String[1];
                            // The row id is passed as a string selection argument to match _id.
                            whereArgs[0] = "" + entry.id;
                            database.update("favorite", values, "_id=?", whereArgs);
                        } catch (Exception e) {
                            // A failure for one component is only printed, and the loop still
                            // advances to the next pair.
                            e.printStackTrace();
                        }
                        i++;
                    }
                }
                break;
            }
            case 8: {
                IconPackSectionController controller = (IconPackSectionController) this.arg1;
                // arg2 is the list to fill and arg3 holds the fetched NodeBeans. The four built-in
                // packs always come first, before any fetched entries.
                ArrayList options = (ArrayList) this.arg2;
                ArrayList nodes = (ArrayList) this.arg3;
                ArrayList shown = controller.options;
                options.add(new IconPack2Option("Default", "", "", R.drawable.theme_defualt_phone));
                options.add(new IconPack2Option("Cube 3d", "", "", R.drawable.theme_cube_3d_default));
                options.add(new IconPack2Option("Cube 3d 2", "", "", R.drawable.theme_cube_3d_2_default));
                options.add(new IconPack2Option("Default furry", "", "", R.drawable.theme_cube_3d_3_default));
                int index = 0;
                while (index < nodes.size()) {
                    NodeBean bean = (NodeBean) nodes.get(index);
                    // Each bean's resources object is reused as the option itself, with the bean's
                    // preview URL and name written onto it.
                    IconPack2Option option = (IconPack2Option) bean.getResources();
                    option.preview_url = bean.getPreview();
                    option.name = bean.getName();
                    options.add(option);
                    index++;
                }
                // The controller's shown list is replaced wholesale and the adapter is refreshed
                // before the indicator is rebuilt.
                shown.clear();
                shown.addAll(options);
                controller.adapter.notifyDataSetChanged();
                // one indicator dot per page of 8 options
                int pageCount = shown.size() / 8;
                // Rounds up to whole pages. For example, 4 built-ins plus 13 nodes give 17
                // options: 17/8 = 2 with remainder 1, so 3 dots.
                if ((shown.size() % 8) > 0) {
                    pageCount++;
                }
                LinearLayout indicator = (LinearLayout) controller.sectionView.findViewById(R.id.indicator);
                int dotWidth = (int) controller.context.getResources().getDimension(R.dimen.preview_indicator_width);
                int dotHeight = (int) controller.context.getResources().getDimension(R.dimen.preview_indicator_height);
                // Old dots are removed first so repeated runs don't pile them up. Each new dot is
                // tinted with the primary color.
                indicator.removeAllViews();
                int page = 0;
                while (page < pageCount) {
                    ImageView dot = new ImageView(controller.context);
                    indicator.addView(dot, new ViewGroup.LayoutParams(dotWidth, dotHeight));
                    dot.setImageResource(R.drawable.major_a_b);
                    dot.setImageTintList(ColorStateList.valueOf(controller.context.getResources().getColor(R.color.colorPrimary)));
                    page++;
                }
                break;
            }
            case 9: {
                CronetCallbackHolder holder = (CronetCallbackHolder) this.arg1;
                UrlResponseInfo info = (UrlResponseInfo) this.arg2;
                CronetException error = (CronetException) this.arg3;
                ChannelHolder channel = holder.channel;
                try {
                    // The callback gets the channel, response info and error. An exception it
                    // throws is reported under the name onFailed instead of escaping.
                    holder.callback.onFailed(channel, info, error);
                } catch (Exception e) {
                    ChannelHolder.reportCallbackError(channel, "onFailed", e);
                }
                // finish() and the decrement run whether or not the callback threw, so the pending
                // count drops by one for every failure delivered.
                holder.finish();
                channel.state.pendingCount.decrementAndGet();
                break;
            }
            case 10: {
                // The flag is read once before any work. If it is already set, neither callback is
                // called. A Throwable from invoke() or from onSuccess itself is routed to onError.
                if (!((AtomicBoolean) this.arg1).get()) {
                    try {
                        ((ResultCallback2) this.arg2).onSuccess(((Action0) this.arg3).invoke());
                    } catch (Throwable e) {
                        ((ResultCallback2) this.arg2).onError(e);
                    }
                }
                break;
            }
            case 11: {
                LiuDigtalClock.updateWeather((WeatherData[]) this.arg1, (String) this.arg2, (WeatherCallback) this.arg3);
                break;
            }
            case 12: {
                // arg1 gives the repository, arg2 the request and arg3 a listener that may be
                // null.
                WallpaperTaskHolder holder = (WallpaperTaskHolder) this.arg1;
                ThemeRequest request = (ThemeRequest) this.arg2;
                ColorPickerTask listener = (ColorPickerTask) this.arg3;
                ThemeRepository repository = (ThemeRepository) holder.repository;
                ThemeKey key = request.key;
                String id = key.id;
                ArrayList list = new ArrayList<>();
                // The same list is handed to the cache lookup here and to the ThemeLoader built
                // below.
                ThemeCache cached = (ThemeCache) repository.cache.load(new ServerRepository(repository, list, id, 0));
                // With no cached entry, a fresh load is dispatched for the key.
                if (cached == null) {
                    Log2.get();
                    key.toString();
                    repository.dispatchLoad(key);
                } else {
                    // The loading check, session registration and waiting-set update all happen
                    // under the repository lock, so concurrent requests for one id see one
                    // consistent state.
                    synchronized (repository.lock) {
                        if (repository.isLoading(id)) {
                            Set waitingRequests = (Set) repository.waiting.get(id);
                            // This assumes the waiting set for an id that is loading holds at
                            // least one request. A request joins that set only when its version
                            // matches the first waiting request; otherwise a separate load is
                            // dispatched.
                            if (((ThemeRequest) waitingRequests.iterator().next()).key.version == key.version) {
                                waitingRequests.add(request);
                                Log2.get();
                                key.toString();
                            } else {
                                repository.dispatchLoad(key);
                            }
                            // These returns leave run() directly, skipping the log calls after the
                            // synchronized block.
                            return;
                        }
                        // A cached entry of another version is handled like a missing one.
                        if (cached.version != key.version) {
                            repository.dispatchLoad(key);
                            return;
                        }
                        // The listener is attached only when one was given.
                        ThemeLoader loader = new ThemeLoader(repository.context, repository.prefs, repository.dataSource, repository, repository.cache, cached, list);
                        if (listener != null) {
                            loader.listener = listener;
                        }
                        ThemeSession session = new ThemeSession(loader);
                        // The session runs on the loader's context plus a new job. The completion
                        // task is registered on the data source's executor and runs once the
                        // launched future finishes.
                        LaunchedFuture future = CoroutineUtils.launch(((CoroutineContextHolder2) session.loader.context).plus(Checks.createJob()), new SessionLaunchBlock(session, null, 8));
                        DelayedTask completion = new DelayedTask(repository, future, session, 7);
                        Executor2 executor = (Executor2) repository.dataSource.executor;
                        future.future.addListener(completion, executor);
                        repository.sessions.put(id, session);
                        HashSet requests = new HashSet<>();
                        requests.add(request);
                        repository.waiting.put(id, requests);
                    }
                    Log2.get();
                    key.toString();
                }
                break;
            }
            case 13: {
                // Kinds 13 to 18 and the default forward their three arguments unchanged to static
                // SDK methods.
                com.ironsource.mediationsdk.c.f((AbstractAdapter) this.arg1, (String) this.arg2, (List) this.arg3);
                break;
            }
            case 14: {
                com.ironsource.ck.d((InitRequest) this.arg1, (Context) this.arg2, (InitListener) this.arg3);
                break;
            }
            case 15: {
                com.ironsource.ct.e((Context) this.arg1, (com.ironsource.vs) this.arg2, (com.ironsource.ts) this.arg3);
                break;
            }
            case 16: {
                com.ironsource.d5.b((com.ironsource.d5) this.arg1, (ImpressionDataListener) this.arg2, (ImpressionData) this.arg3);
                break;
            }
            case 17: {
                com.ironsource.go.Q((com.ironsource.go) this.arg1, (AdapterNativeAdData) this.arg2, (AdapterNativeAdViewBinder) this.arg3);
                break;
            }
            case 18: {
                com.ironsource.ml.m((LevelPlayAdInfo) this.arg1, (LevelPlayAdError) this.arg2, (com.ironsource.ml) this.arg3);
                break;
            }
            // Any kind outside 0 to 18 lands here, so an unexpected kind still makes this call
            // with its arguments cast to these types.
            default: {
                com.ironsource.wm.d((Context) this.arg1, (LevelPlayInitRequest) this.arg2, (LevelPlayInitListener) this.arg3);
            }
        }
    }
}
