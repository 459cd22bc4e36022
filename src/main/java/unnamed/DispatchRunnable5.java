/*
 * Runs one of many unrelated small jobs, chosen by taskId, and each job reads its inputs from
 * firstArg and secondArg, whose types depend on the id. The three constructors fill those fields
 * differently: the four-argument one stores them in order, the three-argument one swaps them, and
 * the editor one fixes the id at 8. The jobs cover overflow-menu popups, a reflective activity
 * stop, ad loading, media and list animation, image-callback delivery, a batched task queue,
 * preference commits, UI text, theme-catalogue parsing, future completion, sign-in results and
 * billing updates. Only job 7 writes firstArg after construction, replacing it with each next
 * queued task.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.da.config.activity.AppRecommendActivity;
import com.example.search.SearchActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.torrovex.ad.billing.PrimeActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DispatchRunnable5 implements Runnable {
    /**
     * Selects the branch in run; ids 0 to 14 each have their own case, and any other value falls
     * to the billing-update default.
     */
    public final int taskId;
    /**
     * Not final because job 7 keeps reusing this object for its queue and stores each next task
     * here before running or re-dispatching it.
     */
    public Object firstArg;
    public final Object secondArg;

    /**
     * Stores the arguments in the order given; the boolean only gives this constructor a distinct
     * signature and is not stored.
     */
    public DispatchRunnable5(int taskId, Object firstArg, Object secondArg, boolean unused) {
        this.taskId = taskId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Builds job 8: the editor goes to secondArg to be committed and the text to firstArg; the tag
     * parameter is not stored.
     */
    public DispatchRunnable5(SharedPreferences.Editor editor, Object text, String tag) {
        this.taskId = 8;
        this.firstArg = text;
        this.secondArg = editor;
    }

    /**
     * Swaps its arguments, so the first parameter becomes secondArg and the second becomes
     * firstArg; for example new DispatchRunnable5(7, queue, task) leaves the queue in secondArg
     * and the task in firstArg, which is how job 7 reads them.
     */
    public DispatchRunnable5(int taskId, Object firstArg, Object secondArg) {
        this.taskId = taskId;
        this.secondArg = firstArg;
        this.firstArg = secondArg;
    }

    /**
     * Casts firstArg and secondArg to the types each job expects, so pairing an id with the wrong
     * argument types fails with ClassCastException at the first cast.
     */
    public void run() {
        switch (this.taskId) {
            case 0: {
                // AppCompat's overflow-open step: ActionMenuPresenter is package-private, so its
                // fields are reached through ActionMenuPresenters.
                MenuPopupHelper showMenuPopup = (MenuPopupHelper) this.firstArg;
                // The presenter is kept as a plain Object and read and written only by field name
                // through ActionMenuPresenters.
                Object actionMenuPresenter = this.secondArg;
                MenuBuilder supportItemInvoker = (MenuBuilder) ActionMenuPresenters.get(actionMenuPresenter, "mMenu");
                if (supportItemInvoker != null) {
                    // Tells the menu's callback (onMenuModeChange) when there is one.
                    supportItemInvoker.changeMenuMode();
                }
                View menuView2 = (View) ActionMenuPresenters.get(actionMenuPresenter, "mMenuView");
                // A null window token means the menu view is not attached, so no popup is shown;
                // the posted-runnable field is still cleared below either way.
                if (menuView2 != null && menuView2.getWindowToken() != null) {
                    // tryShow keeps a showing popup, and shows one with an anchor.
                    if (showMenuPopup.tryShow()) {
                        // The popup is recorded as the open overflow only when tryShow reports
                        // that it is showing.
                        ActionMenuPresenters.set(actionMenuPresenter, "mOverflowPopup", showMenuPopup);
                    }
                }
                // Cleared on every path of this job, including when no popup was shown, so a later
                // open request starts from an empty field.
                ActionMenuPresenters.set(actionMenuPresenter, "mPostedOpenRunnable", null);
                break;
            }
            case 1: {
                final Object activity = this.firstArg;
                final Object activityToken = this.secondArg;

                try {
                    // Prefers the stop method that also takes a reason string and falls back to
                    // the two-parameter form when that lookup is null; both receive the token and
                    // false.
                    Method stopWithReason = RecreateReflection.performStopActivity3ParamsMethod;
                    if (stopWithReason != null) {
                        stopWithReason.invoke(activity, activityToken, false, "AppCompat recreation");
                    } else {
                        RecreateReflection.performStopActivity2ParamsMethod.invoke(activity, activityToken, false);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and other messages are swallowed, and any other
                    // Throwable, such as a reflection failure, is only logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                break;
            }
            // Starts the ad load, passing the Context held in secondArg.
            case 2:
                ((BaseAd)this.firstArg).load((Context)this.secondArg);
                break;
            case 3:
                AppRecommendActivity activity2 = (AppRecommendActivity) ((ActivityHolder)this.secondArg).activity;
                File f = (File)firstArg;
                // Skips a finishing activity and a null or missing file; the file name picks the
                // view, so a.png loads as an image, a.gif goes to the web view and every other
                // name, such as a.mp4 or A.PNG, is played as video because the match is
                // case-sensitive.
                if (!activity2.isFinishing() && f != null && f.exists()) {
                    String fileName = f.getName();
                    if (fileName.endsWith(".png")) {
                        activity2.mediaView.loadImage(f);
                    } else if (fileName.endsWith(".gif")) {
                        activity2.mediaView.setWebView(f);
                    } else {
                        activity2.mediaView.setVideoView(f);
                    }
                }
                break;
            case 4:
                ItemAnimator itemAnimator = (ItemAnimator) this.secondArg;
                // firstArg is one batch of pending moves; the same list object is also an element
                // of itemAnimator.movesList, which is why it is removed from there at the end.
                ArrayList<ScrollInfo> jumpingMoves = (ArrayList<ScrollInfo>) this.firstArg;

                ScrollInfo moveInfo;

                int i1 = 0;

                int size = jumpingMoves.size();

                while(i1 < size) {
                    moveInfo = jumpingMoves.get(i1);
                    androidx.recyclerview.widget.RecyclerView.ViewHolder holder = moveInfo.viewHolder;
                    int fromX = moveInfo.fromPosition;
                    int fromY = moveInfo.toPosition;
                    int toX = moveInfo.fromOffset;
                    int toY = moveInfo.toOffset;
                    final int deltaX;
                    final int deltaY;
                    View view;
                    final ViewPropertyAnimator animation;

                    // Each delta is the end value minus the start value as the fields are read
                    // above; for example toX 40 and fromX 100 give deltaX of -60.
                    deltaX = toX - fromX;
                    deltaY = toY - fromY;
                    view = holder.itemView;
                    // Only an axis with a nonzero delta has its translation animated to zero; an
                    // axis with a delta of zero keeps its current translation.
                    if (deltaX != 0) {
                        view.animate().translationX(0.0F);
                    }

                    if (deltaY != 0) {
                        view.animate().translationY(0.0F);
                    }

                    animation = view.animate();
                    // The holder is added to moveAnimations before the animation starts, and the
                    // listener is given the holder, both deltas, the view and the animator.
                    itemAnimator.moveAnimations.add(holder);
                    animation.setDuration(itemAnimator.moveDuration).setListener(new ViewHolderAnimatorListener(itemAnimator, holder, deltaX, view, deltaY, animation)).start();

                    ++i1;
                }

                // The batch is emptied and then removed from movesList; remove matches by equals,
                // so it takes the first list there that equals the now empty batch.
                jumpingMoves.clear();
                itemAnimator.movesList.remove(jumpingMoves);
                break;
            // Reports a load failure to the listener for the given ad with error code -1 and a
            // fixed message instead of loading anything.
            case 5:
                ((AdListener)this.firstArg).onError((Ad)this.secondArg, new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder."));
                break;
            case 6: {
                ViewTargetListener viewTargetListener = (ViewTargetListener) this.firstArg;
                viewTargetListener.stateVerifier.throwIfRecycled();
                // Locks the listener's request lock first and the job second, and holds both while
                // delivering the resource and updating the job's counts.
                synchronized(viewTargetListener.requestLock) {
                    synchronized((ResourceJob)this.secondArg) {
                        // Delivers only if the job still holds an entry for this listener with the
                        // direct executor, decided by entry equality; when it does not, nothing is
                        // delivered but the pending count still drops.
                        if (((ResourceJob)this.secondArg).callbacks.entries.contains(new CallbackEntry((ViewTargetListener)this.firstArg, CallbackExecutors.DIRECT))) {
                            ((ResourceJob)this.secondArg).engineResource.acquire();
                            ResourceJob job = (ResourceJob)this.secondArg;
                            // The resource is acquired before the callback runs; a throwing
                            // callback is wrapped in CallbackException, which leaves this job
                            // before removeCallback and decrementPendingCallbacks run.
                            try {
                                ((ViewTargetListener)this.firstArg).onResourceReady(job.engineResource, job.dataSource);
                            } catch (Throwable e) {
                                throw new CallbackException(e);
                            }
                            ((ResourceJob)this.secondArg).removeCallback((ViewTargetListener)this.firstArg);
                        }

                        ((ResourceJob)this.secondArg).decrementPendingCallbacks();
                    }
                }
                break;
            }
            case 7:
                TaskQueueDispatcher queue = (TaskQueueDispatcher) this.secondArg;
                // The dispatcher is read once and used for the whole batch to decide whether to
                // yield the thread.
                CoroutineContextHolder2 dispatcher = queue.dispatcher;
                int i = 0;

                // After 16 tasks, hand the worker back to the dispatcher if it asks for it.
                do {
                    try {
                        ((Runnable)this.firstArg).run();
                    } catch (Throwable t) {
                        // A failing task goes to the coroutine exception handler with an empty
                        // context, so one bad task does not stop the rest of the batch.
                        ExceptionHandlers.handleCoroutineException(EmptyContext.INSTANCE, t);
                    }

                    // An empty queue ends the job here without re-dispatching.
                    Runnable next = queue.obtainTask();
                    if (next == null) {
                        return;
                    }

                    // Storing the next task in firstArg means a re-dispatched run resumes with it
                    // instead of losing it.
                    this.firstArg = next;
                } while (++i < 16 || !DrawableUtils.isDispatchNeeded(dispatcher, queue));
                // Re-submits this same object, carrying its queue and pending task, rather than
                // running more tasks on the current thread.
                DrawableUtils.dispatch(dispatcher, queue, this);
                break;
            case 8:
                Objects.toString(firstArg);

                // commit writes synchronously and returns a success flag that is not read here; an
                // exception from it is printed and dropped.
                try {
                    ((SharedPreferences.Editor)secondArg).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 9:
                String price = (String) firstArg;
                PrimeActivity host = (PrimeActivity) secondArg;
                // Skips the update when the view is absent; the price is inserted as given, so
                // "9.99" yields "Yearly plan: 9.99/year".
                if (host.yearSubTextView != null) {
                    host.yearSubTextView.setText("Yearly plan: " + price + "/year");
                }

                break;
            case 10:
                // Marks the preview loaded only when the load task's state is exactly 2; any other
                // state leaves the activity unchanged.
                if (((LoadTask) this.firstArg).state == 2) {
                    ((WallpaperPickerActivity) this.secondArg).setPreviewLoaded(true);
                }
                break;
            case 11:
                Context key = (Context) firstArg;
                ActivityHolder binding = (ActivityHolder) secondArg;

                // A null cache file leads to null text, which isEmpty treats the same as an empty
                // file.
                File wrapper = TextUnit.getCacheFile(key, "HotWord.txt");
                String str = wrapper == null ? null : TextUnit.readText(wrapper);
                boolean empty = TextUtils.isEmpty(str);
                SearchActivity activity3 = (SearchActivity) binding.activity;
                // Non-empty text shows the container, replaces hotWordItems with the parsed words
                // and then refreshes; empty or missing text hides the container with GONE so it
                // takes no space.
                if (!empty) {
                    activity3.hotWordBinding.hotWordContainer.setVisibility(View.VISIBLE);
                    activity3.hotWordItems = SizeFormatter.parseWords(str);
                    activity3.refreshHotWords();
                } else {
                    activity3.hotWordBinding.hotWordContainer.setVisibility(View.GONE);
                }

                break;
            case 12: {
                // zip receives the chosen themes, while t supplies the context, the page counter
                // and the current item list.
                ArrayList zip = (ArrayList) this.firstArg;
                ThemeLatestView t = (ThemeLatestView) this.secondArg;
                Context context = t.activity;
                ArrayList arrayList = t.items;
                String configJson = null;
                try {
                    // Any exception while loading the config is ignored and leaves configJson
                    // null, so the job ends at the empty check below.
                    configJson = ThemeConfigService.loadConfig();
                } catch (Exception ignored) {
                }

                if (TextUtils.isEmpty(configJson)) {
                    break;
                }

                try {
                    JSONObject configObject = new JSONObject(configJson);
                    // A missing themes array adds no candidates, leaving only what zip already
                    // held.
                    JSONArray configArr = configObject.optJSONArray("themes");

                    ArrayList themes = new ArrayList();

                    if (configArr != null) {
                        for(int i4 = 0; i4 < configArr.length(); ++i4) {
                            String enCodeStr;
                            JSONObject themeJson = configArr.getJSONObject(i4);
                            ThemeInfo info = new ThemeInfo();
                            // An entry with theme_version above 2 is skipped entirely, and a
                            // missing version counts as 1.
                            int version = themeJson.optInt("theme_version", 1);
                            if (version <= 2) {
                                info.themeName = themeJson.optString("theme_name");
                                info.savePath = DrawableUtils.themeDir;
                                info.themeId = themeJson.optInt("theme_id");
                                info.likeNum = themeJson.optInt("theme_like");
                                info.zipSize = themeJson.optDouble("zip_size");
                                // The theme is prime only when prime_tag is exactly 1; a missing
                                // tag reads as 0.
                                info.isPrime = themeJson.optInt("prime_tag") == 1;
                                info.tagCategories.clear();
                                JSONArray cat = themeJson.optJSONArray("tag_category");
                                int i5;
                                if (cat != null) {
                                    for(i5 = 0; i5 < cat.length(); ++i5) {
                                        info.tagCategories.add(cat.getString(i5));
                                    }
                                }

                                info.previewUrls.clear();
                                JSONArray preview = themeJson.optJSONArray("theme_preview");
                                if (preview != null) {
                                    for(i5 = 0; i5 < preview.length(); ++i5) {
                                        enCodeStr = preview.getString(i5);
                                        // Uri.encode leaves the listed characters as they are so
                                        // URL separators survive, while spaces and other
                                        // characters are percent-encoded, so a space becomes %20.
                                        String optStr = Uri.encode(enCodeStr, "-![.:/,%?&=]");
                                        if (optStr != null) {
                                            // Ordinary preview URLs are appended in order; a
                                            // marked variant URL is used only when the running
                                            // package matches, and is dropped otherwise.
                                            if (!optStr.contains("ZZZ_winner_")) {
                                                info.previewUrls.add(optStr);
                                            } else if ("com.winner.launcher".equals(context.getPackageName())) {
                                                // Replace the regular preview that this variant stands for.
                                                String value = Pattern.compile("\\?.*").matcher(optStr.replace("ZZZ_winner_", "")).replaceAll("");

                                                // Only the first preview containing that base is
                                                // replaced; if none does, the variant is dropped, so
                                                // a variant listed before its regular preview
                                                // replaces nothing.
                                                for(int j = 0; j < info.previewUrls.size(); ++j) {
                                                    if (((String)info.previewUrls.get(j)).contains(value)) {
                                                        info.previewUrls.set(j, optStr);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Tall previews replace that list only when the key is present,
                                // and they are encoded without any variant handling.
                                JSONArray tallPreview = themeJson.optJSONArray("theme_preview_9-19");
                                if (tallPreview != null) {
                                    info.tallPreviewUrls.clear();

                                    for(int i6 = 0; i6 < tallPreview.length(); ++i6) {
                                        info.tallPreviewUrls.add(Uri.encode(tallPreview.getString(i6), "-![.:/,%?&=]"));
                                    }
                                }

                                // The cover preview is the first tall preview, else the first
                                // regular one; with neither, previewUrl keeps whatever value it
                                // had.
                                if (MathUtil.isNotEmpty(info.tallPreviewUrls)) {
                                    info.previewUrl = (String)info.tallPreviewUrls.get(0);
                                } else if (MathUtil.isNotEmpty(info.previewUrls)) {
                                    info.previewUrl = (String)info.previewUrls.get(0);
                                }

                                info.categoryNames.clear();
                                // An absent category_name leaves the category list empty, so the
                                // theme is skipped below.
                                JSONArray categories = themeJson.optJSONArray("category_name");

                                for(int i7 = 0; categories != null && i7 < categories.length(); ++i7) {
                                    info.categoryNames.add(categories.getString(i7));
                                }

                                if (info.categoryNames != null) {
                                    if (info.categoryNames.size() <= 0) {
                                        continue;
                                    }
                                    // The first category name becomes the theme's category, which
                                    // the Latest filter below compares.
                                    info.category = (String)info.categoryNames.get(0);
                                }

                                String text = "zip_url";
                                // optString returns an empty string for a missing key, and
                                // encoding keeps it empty, so a theme without zip_url is skipped.
                                info.url = Uri.encode(themeJson.optString(text), "-![.:/,%?&=]");
                                if (TextUtils.isEmpty(info.url)) {
                                    continue;
                                }

                                info.isNetTheme = true;
                                info.packageName = "com.welrovan.theme." + info.themeName;
                                // Strips the 19-character prefix "com.welrovan.theme." so the file
                                // name is the bare theme name.
                                String name = info.packageName.substring(19);
                                // Only themes with no file yet under savePath are kept, and each
                                // takes the next page index, so positions count up from
                                // t.pageIndex in config order.
                                File themeFile = new File(info.savePath + name);
                                if (!themeFile.exists()) {
                                    info.position = t.pageIndex++;
                                    themes.add(info);
                                }
                            }
                        }
                    }

                    ArrayList featured = new ArrayList();
                    Iterator themeIterator = themes.iterator();

                    themeLoop:
                    while(themeIterator.hasNext()) {
                        ThemeInfo candidate = (ThemeInfo)themeIterator.next();
                        // The tag filter string is empty, so this check never runs.
                        if (!TextUtils.isEmpty("")) {
                            Iterator tagIterator = candidate.tagCategories.iterator();

                            while(tagIterator.hasNext()) {
                                String tag = (String)tagIterator.next();
                                if ("".contains(tag)) {
                                    zip.add(candidate);
                                    featured.add(candidate);
                                    continue themeLoop;
                                }
                            }
                        }

                        // Keeps a candidate whose category equals either of these words ignoring
                        // case; any other category is left out of zip.
                        if (candidate.category.equalsIgnoreCase("Latest") || candidate.category.equalsIgnoreCase("Lastest")) {
                            zip.add(candidate);
                        }
                    }

                    // With nothing collected, the job returns before reading the sort preference.
                    if (!MathUtil.isNotEmpty(zip)) {
                        return;
                    }

                    SharedPreferences sharedPreferences = context.getSharedPreferences("store_pref_file", 0);
                    int sortMode = 2;

                    // A stored value of another type makes getInt throw, which keeps the default
                    // of 2, the mode that neither shuffles nor sorts.
                    try {
                        sortMode = sharedPreferences.getInt("theme_latest_sort", 2);
                    } catch (Exception ex) {
                        sharedPreferences.edit().remove("theme_latest_sort");
                    }

                    // Mode 0 shuffles, mode 1 sorts with IndexedComparator(8), and any other mode,
                    // including the default 2, keeps config order.
                    if (sortMode == 0) {
                        Collections.shuffle(zip);
                        if (MathUtil.isNotEmpty(featured)) {
                            Collections.shuffle(featured);
                            // The string comparison is always false, so only the size decides:
                            // with more than two featured themes the first two shuffled ones are
                            // swapped into slots 0 and 1, otherwise all featured themes move to
                            // the front in shuffled order.
                            if (!TextUtils.equals("", "Win") && featured.size() > 2) {
                                Collections.swap(zip, 0, zip.indexOf(featured.get(0)));
                                Collections.swap(zip, 1, zip.indexOf(featured.get(1)));
                            } else {
                                zip.removeAll(featured);
                                zip.addAll(0, featured);
                            }
                        }
                    } else if (sortMode == 1) {
                        Collections.sort(zip, new IndexedComparator(8));
                    }

                    // For one host package only, four built-in theme entries are inserted into zip
                    // at random positions.
                    if (TextUtils.equals(t.getContext().getPackageName(), "launcher.mi.launcher.v2")) {
                        ThemeInfo lightLuxury = new ThemeInfo();
                        lightLuxury.themeName = "MIUI Light Luxury";
                        lightLuxury.packageName = t.getContext().getPackageName() + ".Mi10";
                        lightLuxury.isInstalled = false;
                        lightLuxury.previewUrls.add("https://themes.example/constellation_theme/miui_preview_defalut_2.jpg");
                        lightLuxury.previewUrl = "https://themes.example/constellation_theme/miui_preview_defalut_2.jpg";
                        lightLuxury.savePath = DrawableUtils.themeDir;
                        lightLuxury.isNetTheme = true;
                        // Each built-in entry's position is the current item count, so all four
                        // get the same position value.
                        lightLuxury.position = arrayList.size();
                        lightLuxury.zipSize = 0.12;
                        lightLuxury.wallpaperResId = R.drawable.wallpaper_default;
                        lightLuxury.likeNum = 7398;
                        lightLuxury.likeBase = 7398;
                        ThemeInfo man = new ThemeInfo();
                        man.themeName = "MIUI Man";
                        man.packageName = "com.welrovan.theme.MIUI Man";
                        man.isNetTheme = true;
                        man.url = "https://themes.example/constellation_theme/MIUI Man.zip";
                        man.previewUrls.add("https://themes.example/constellation_theme/miui_preview_man_2.jpg");
                        man.previewUrl = "https://themes.example/constellation_theme/miui_preview_man_2.jpg";
                        man.savePath = DrawableUtils.themeDir;
                        man.isInstalled = false;
                        man.position = arrayList.size();
                        man.likeNum = 5342;
                        man.zipSize = 0.12;
                        ThemeInfo lady = new ThemeInfo();
                        lady.themeName = "MIUI Lady";
                        lady.packageName = "com.welrovan.theme.MIUI Lady";
                        lady.isNetTheme = true;
                        lady.url = "https://themes.example/constellation_theme/MIUI Lady.zip";
                        lady.previewUrls.add("https://themes.example/constellation_theme/miui_preview_lady_2.jpg");
                        lady.previewUrl = "https://themes.example/constellation_theme/miui_preview_lady_2.jpg";
                        lady.savePath = DrawableUtils.themeDir;
                        lady.isInstalled = false;
                        lady.position = arrayList.size();
                        lady.likeNum = 4811;
                        lady.zipSize = 0.12;
                        ThemeInfo business = new ThemeInfo();
                        business.themeName = "MIUI Business";
                        business.packageName = "com.welrovan.theme.MIUI Business";
                        business.isNetTheme = true;
                        business.url = "https://themes.example/constellation_theme/MIUI Business.zip";
                        business.previewUrls.add("https://themes.example/constellation_theme/miui_preview_business_2.jpg");
                        business.previewUrl = "https://themes.example/constellation_theme/miui_preview_business_2.jpg";
                        business.savePath = DrawableUtils.themeDir;
                        business.isInstalled = false;
                        business.position = arrayList.size();
                        business.zipSize = 0.13;
                        business.likeNum = 3951;
                        // nextInt(n) returns 0 to n-1, and each bound is one larger than the last
                        // as the list grows, so business lands at index 0 to 3 and lightLuxury at
                        // 0 to 6.
                        zip.add((new Random()).nextInt(4), business);
                        zip.add((new Random()).nextInt(5), man);
                        zip.add((new Random()).nextInt(6), lady);
                        zip.add((new Random()).nextInt(7), lightLuxury);
                    }

                    // This break skips the catch; a JSON error anywhere above is printed and
                    // leaves zip with whatever had already been added.
                    break;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            }
            case 13: {
                ListenableFuture future = (ListenableFuture) firstArg;
                ContinuationHandle continuation = (ContinuationHandle) secondArg;
                // A cancelled future is never read, and the continuation is cancelled with no
                // cause.
                if (!future.isCancelled()) {
                    boolean nearCompletion = false;

                    ExecutionException e;

                    while (true) {
                        Object value;
                        try {
                            // get blocks until the future completes; an interrupt is remembered
                            // and the wait is retried, so an interrupt cannot end it early.
                            value = future.get();
                        } catch (InterruptedException e2) {
                            nearCompletion = true;
                            continue;
                        } catch (ExecutionException e3) {
                            if (nearCompletion) {
                                // The remembered interrupt is restored on every exit path once
                                // waiting is over, so later code still sees the thread as
                                // interrupted.
                                Thread.currentThread().interrupt();
                            }

                            e = e3;
                            break;
                        } catch (Throwable t3) {
                            if (nearCompletion) {
                                Thread.currentThread().interrupt();
                            }

                            throw t3;
                        }

                        if (nearCompletion) {
                            Thread.currentThread().interrupt();
                        }

                        continuation.resumeWith(value);
                        return;
                    }
                    // The continuation receives the future's own cause, not the ExecutionException
                    // that wraps it.
                    Throwable cause = e.getCause();
                    continuation.resumeWith(new ResultFailure(cause));
                    return;
                }

                continuation.cancel(null);
                break;
            }
            case 14:
                this.handleSignInResult();
                break;
            default:
                // Any id outside 0 to 14 lands here and treats firstArg as the billing client.
                BillingClientWrapper client = (BillingClientWrapper) this.firstArg;
                BillingStatus status = (BillingStatus) this.secondArg;
                PurchaseUpdateListener listener = client.receiverHolder.listener;
                // Delivers the status with a null purchase list; when no listener is set the
                // result is dropped and only a loggability check runs.
                if (listener != null) {
                    client.receiverHolder.listener.onUpdated(status, null);
                } else {
                    Log.isLoggable("BillingClient", 5);
                }
        }

    }

    /**
     * Handles a sign-in response for job 14, and every path that doesn't throw disconnects the
     * sign-in client, the resolve-failure path doing so before its early return.
     */
    private final void handleSignInResult() {
        SignInHandler handler = (SignInHandler)this.secondArg;
        SignInResponse response = (SignInResponse)this.firstArg;
        Event result = response.connectionResult;
        // A code of 0 goes on to the account resolution, and any other code is passed straight to
        // the connector.
        if (result.code == 0) {
            AccountResolution resolution = response.resolveResponse;
            Checks.checkNotNull(resolution);
            Event resolveResult = resolution.connectionResult;
            if (resolveResult.code != 0) {
                String text = String.valueOf(resolveResult);
                Exception exception = new Exception();
                // The new Exception only records a stack trace for the log; the failing resolve
                // result is what the connector receives.
                Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(text), exception);
                handler.connector.dispatchPending(resolveResult);
                handler.signInClient.disconnect();
                return;
            }

            ServiceConnector connector = handler.connector;
            IBinder binder = resolution.binder;
            Subscription accessor;
            if (binder == null) {
                accessor = null;
            } else {
                // A binder in the same process returns its local object, and a remote one is
                // wrapped in a proxy that carries the same descriptor.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                if (localInterface instanceof Subscription) {
                    accessor = (Subscription)localInterface;
                } else {
                    accessor = new RemoteInterfaceProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                }
            }

            Set scopes = handler.scopes;
            // Both the accessor and the scopes are required; the pair is stored as pending and
            // forwarded at once only if the connector has already dispatched.
            if (accessor != null && scopes != null) {
                connector.pending = accessor;
                connector.pendingSet = scopes;
                if (connector.dispatched) {
                    connector.callback.getRemoteService(accessor, scopes);
                }
            } else {
                Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                // A missing accessor or scope set is reported to the connector as a result with
                // code 4.
                connector.dispatchPending(new Event(4, null, null));
            }
        } else {
            handler.connector.dispatchPending(result);
        }

        handler.signInClient.disconnect();
    }
}
