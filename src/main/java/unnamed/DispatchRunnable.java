/*
 * Packs a type code and a target object into one Runnable, so that many small deferred actions can
 * share a class. run switches on the code, casts target and performs that action, usually by
 * handing the target to another class's method. Only a few cases hold logic of their own: saving a
 * theme's wallpaper file list to shared preferences, forwarding download progress to a registered
 * activity, handing a pending bitmap loader to a renderer, running a side sheet's settle step and
 * applying queued keyboard commands. Instances are immutable, so posting the same one twice
 * repeats its action.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.widget.Toolbar;
import androidx.webkit.WebViewCompat;
import com.google.android.material.search.SearchView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.torrovex.launcher.welcomeguide.ThemeSelectFragment;
import com.torrovex.launcher.welcomeguide.WallpaperSelectFragment;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;
import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.auto.wallpaper.render.BitmapRegionLoader;
import com.welrovan.auto.wallpaper.render.RenderController;
import com.welrovan.auto.wallpaper.settings.SettingsActivity;
import com.welrovan.oreo.R;
import com.welrovan.sidebar.SidebarContainerView;
import com.welrovan.theme.store.ThemeDownloadActivity;
import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.collections.CollectionsKt;

/**
 * Runs one of several actions picked by type on target; target must be of the type the case casts
 * to, or run throws ClassCastException. Types 0 to 23 (and any type not listed) are the theme,
 * wallpaper, weather and ad actions; types 100 to 128 are the download, render, input and ad
 * actions.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the switch case, and with it the type that target must have.
     */
    public final int type;
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        ExpandedMenuItem expandedItem = null;

        switch (this.type) {
            case 0:
                // Lists the theme's folder under DrawableUtils.themeDir and stores the absolute
                // paths of matching wallpaper files in the default shared preferences, but only
                // when at least two match.
                ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) this.target;
                int state = ThemeDownloadActivity.INITIAL_STATE;
                // These getClass calls, here and below, do nothing except throw
                // NullPointerException on a null receiver.
                themeDownloadActivity.getClass();
                Context context = themeDownloadActivity.activity;
                String themeDir = DrawableUtils.themeDir;
                String themeName = themeDownloadActivity.themeInfo.themeName;
                context.getClass();
                // listFiles returns null when the folder is missing or unreadable, which ends the
                // case without writing anything.
                File[] listFiles = new File(themeDir, themeName).listFiles();
                if (listFiles != null) {
                    ArrayList arrayList = new ArrayList();
                    for (File file : listFiles) {
                        String name = file.getName();
                        name.getClass();
                        String name2 = file.getName();
                        name2.getClass();
                        // The suffix test has no dot, so any name that starts with wallpaper and
                        // ends in png passes, such as wallpaper_1.png.
                        if (StringExtensions.startsWith(name, "wallpaper", false) &
                                StringExtensions.endsWith(name2, "png", false)) {
                            arrayList.add(file);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(((File) it.next()).getAbsolutePath());
                    }
                    int size = arrayList2.size();
                    // With one match or none, nothing is written, and any list saved earlier is
                    // left in preferences.
                    if (size > 1) {
                        StringBuilder prefsName = new StringBuilder();
                        prefsName.append(context.getPackageName());
                        prefsName.append("_preferences");
                        // Mode 4 is Context.MODE_MULTI_PROCESS.
                        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName.toString(), 4);
                        sharedPreferences.getClass();
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.getClass();
                        int index = 0;
                        // Writes the keys picPreURL_0, picPreURL_1 and so on in list order; the
                        // negative-index check only guards against int overflow of the counter.
                        for (Iterator it2 = arrayList2.iterator(); it2.hasNext(); it2 = it2) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                ScreenInfo.throwIndexOverflow();
                                throw null;
                            }
                            edit.putString("picPreURL_" + index, (String) it2.next());
                            index = nextIndex;
                        }
                        // The count is stored with the paths so readers know how many picPreURL_
                        // keys exist; commit writes synchronously on the calling thread.
                        edit.putInt("picPreURL_size", size);
                        edit.commit();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ThemeSelectFragment themeSelectFragment = (ThemeSelectFragment) this.target;
                // Applies the default gradient wallpaper only while WallpaperState reports that
                // none has been applied yet.
                if (!WallpaperState.isApplied()) {
                    WallpaperApplier.applyDrawable(R.drawable.ic_wallpaper_gradient_1, themeSelectFragment.getActivity(), themeSelectFragment.getResources());
                    return;
                }
                return;
            case 2:
                ((TimeChangeListener) this.target).onTimeChange();
                return;
            case 3:
                Toolbar toolbar = (Toolbar) this.target;
                // Collapses the toolbar's current expanded action view, but only if the presenter
                // exists and holds one.
                Toolbar.ExpandedActionViewMenuPresenter presenter = toolbar.mExpandedMenuPresenter;
                if (presenter != null) {
                    expandedItem = presenter.mCurrentExpandedItem;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            case 4:
                ((VisibilityTarget) this.target).setVisible(false);
                return;
            case 5:
                ((WallpaperChangeListener) this.target).onWallpaperChange();
                return;
            case 6:
                WallpaperSelectFragment.refresh((WallpaperSelectFragment) this.target);
                return;
            case 7:
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) this.target;
                // 4 is View.INVISIBLE, so the weather view keeps its layout space while hidden
                // before refreshWeather is called.
                widgetWeatherActivity.weatherView.setVisibility(4);
                widgetWeatherActivity.refreshWeather();
                return;
            case 8:
                Tracker tracker = (Tracker) this.target;
                ((TaskQueue) tracker.queue).post(new MultiCallbackAdapter(18, tracker));
                return;
            case 9:
                // Cases 9 to 23 each hand target to a single method of another class, or call one
                // method on it, and do nothing else.
                com.ironsource.lifecycle.b.c((com.ironsource.lifecycle.b) this.target);
                return;
            case 10:
                com.ironsource.bw.k((com.ironsource.bw) this.target);
                return;
            case 11:
                com.ironsource.ck.c((InitListener) this.target);
                return;
            case 12:
                com.ironsource.ct.k((IronSourceError) this.target);
                return;
            case 13:
                com.ironsource.go.P((com.ironsource.go) this.target);
                return;
            case 14:
                ((dramerex.h02) this.target).c();
                return;
            case 15:
                com.ironsource.hm.i((com.ironsource.hm) this.target);
                return;
            case 16:
                ((dramerex.ls0) this.target).b();
                return;
            case 17:
                com.ironsource.ml.i((com.ironsource.ml) this.target);
                return;
            case 18:
                com.ironsource.od.e((com.ironsource.od) this.target);
                return;
            case 19:
                com.ironsource.p6.d((com.ironsource.p6) this.target);
                return;
            case 20:
                com.ironsource.qd.i((com.ironsource.qd) this.target);
                return;
            case 21:
                com.ironsource.rl.b((com.ironsource.rl) this.target);
                return;
            case 22:
                com.ironsource.ul.b((com.ironsource.ul) this.target);
                return;
            case 23:
                com.ironsource.wv.f((com.ironsource.wv) this.target);
                return;

            case 100:
                boolean done;
                Object obj = null;
                // Turns bytes written into a whole percent and posts it to the UI thread of the
                // activity registered for this bundle id. An empty id, a missing or empty listener
                // map, or no entry for the id means nothing happens.
                ProgressEvent event = (ProgressEvent) this.target;
                DownloadTask task = event.task;
                Logger2 logger2 = task.logger;
                String bundleID = task.bundleId;
                long currentBytes = event.bytesWritten;
                // With a contentLength of 0, the division gives infinity or NaN, which the int
                // cast turns into Integer.MAX_VALUE or 0.
                long totalBytes = task.body.contentLength();
                logger2.getClass();
                if (!TextUtils.isEmpty(bundleID)) {
                    Map<String, ActivityRef> map = DownloadListeners.listeners;
                    if (map != null && map.size() != 0) {
                        Object entry = DownloadListeners.listeners.get(bundleID);
                        obj = (ActivityRef) entry;
                    }
                    if (obj != null) {
                        // Example: 512 of 2048 bytes gives 0.25 * 100 = 25.
                        int percent = (int) ((((float) currentBytes) * 1.0f) / ((float) totalBytes) * 100f);
                        if (percent >= 100) {
                            done = true;
                        } else {
                            done = false;
                        }
                        ActivityRef ref = (ActivityRef) obj;
                        // A SwitchTask of type 3 carries the percent and the listener entry onto
                        // the UI thread.
                        ref.activity.runOnUiThread(new SwitchTask(percent, 3, obj));
                        // Once the download is done the listener is removed, so later progress
                        // events for the same id find no entry and stop here.
                        if (done && !TextUtils.isEmpty(bundleID)) {
                            DownloadListeners.listeners.remove(bundleID);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;


            case 101:
                // Hands the queued loader to the renderer once and clears it, so running this
                // action again does nothing until a new loader is queued.
                RenderController renderController = (RenderController) this.target;
                BitmapRegionLoader loader = renderController.pendingLoader;
                if (loader != null) {
                    renderController.renderer.setLoader(loader);
                    renderController.pendingLoader = null;
                    return;
                }
                return;

            case 102:
                RewardedAdLoader.b((com.ironsource.dn) this.target);
                return;
            case 103:
                SearchView searchView = (SearchView) this.target;
                searchView.k();
                return;
            case 104:
                // Places the view one full height below its resting spot, then animates it with
                // the set from createAnimator(true). AnimatorCallback type 6 is attached before
                // start, so it also receives the start callback.
                SlideAnimator slideAnimator = (SlideAnimator) this.target;
                View view = slideAnimator.view;
                view.setTranslationY(view.getHeight());
                AnimatorSet animatorSet = slideAnimator.createAnimator(true);
                animatorSet.addListener(new AnimatorCallback(6, slideAnimator));
                animatorSet.start();
                return;
            case 105:
                ViewGroup viewGroup = (ViewGroup) this.target;
                int[] settingsIds = SettingsActivity.ids;
                // 8 is View.GONE.
                viewGroup.setVisibility(8);
                return;
            case 106:
                // Runs one settle step for the side sheet, first clearing the scheduled flag.
                // While the drag helper keeps settling, settleTo is called again with the same
                // target. Otherwise x is called with the target state, but only when h is 2.
                SettleTracker settleTracker = (SettleTracker) this.target;
                settleTracker.scheduled = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTracker.owner;
                DragHelper dragHelper = sideSheetBehavior.i;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTracker.settleTo(settleTracker.targetState);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.x(settleTracker.targetState);
                        return;
                    }
                    return;
                }
            case 107:
                // target is a reference wrapper, and the sidebar it holds is what gets reloaded.
                SidebarContainerView sidebar = (SidebarContainerView) ((ViewRef) this.target).target;
                int defaultFlag = SidebarContainerView.DEFAULT_FLAG;
                sidebar.reloadSidebar();
                return;

            case 108:
                TestSuiteActivity.c((TestSuiteActivity) this.target);
                return;
            case 109:
                ((TextInputLayout) this.target).d.requestLayout();
                return;
            case 110:
                // Drains the queued input commands and applies their net effect to the input
                // method. Ordinal 0 asks for a restart with the keyboard shown, and ordinal 1 for
                // a restart with it hidden. Ordinals 2 and 3 set show or hide alone, depending on
                // whether the command is ShowKeyboard.
                TextInputDispatcher dispatcher = (TextInputDispatcher) this.target;
                InputController controller = dispatcher.controller;
                dispatcher.pendingTask = null;
                ObjectBuffer commands = dispatcher.commands;
                // null means the queued commands did not ask for a change
                Boolean restart = null;
                Boolean showKeyboard;
                int count = commands.size;
                if (count > 0) {
                    Object[] items = commands.items;
                    showKeyboard = null;
                    int index = 0;
                    do {
                        InputCommand command = (InputCommand) items[index];
                        int ordinal = command.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal == 2 || ordinal == 3) {
                                    // Later commands overwrite earlier ones, except that a show or
                                    // hide is ignored after a hide-and-restart. So the queue
                                    // [ordinal 1, ShowKeyboard] leaves showKeyboard false, while a
                                    // later ordinal 0 would still switch both values to true.
                                    if (!ValueChecks.areEqual(restart, Boolean.FALSE)) {
                                        showKeyboard = command == InputCommand.ShowKeyboard ? Boolean.TRUE : Boolean.FALSE;
                                    }
                                }
                            } else {
                                showKeyboard = Boolean.FALSE;
                                restart = showKeyboard;
                            }
                        } else {
                            showKeyboard = Boolean.TRUE;
                            restart = showKeyboard;
                        }
                        index++;
                    } while (index < count);
                } else {
                    showKeyboard = null;
                }
                // The queue is emptied before any input method call, so commands queued by those
                // calls form a new batch.
                commands.clear();
                // Order matters here: a restart requested together with show runs before the
                // keyboard is shown.
                if (ValueChecks.areEqual(restart, Boolean.TRUE)) {
                    ((InputMethodManager) ((LazyHolder) controller.imm).getValue()).restartInput((View) controller.view);
                }
                if (showKeyboard != null) {
                    if (showKeyboard.booleanValue()) {
                        ((KeyboardController) ((KeyboardController) controller.keyboard).delegate).show();
                    } else {
                        ((KeyboardController) ((KeyboardController) controller.keyboard).delegate).hide();
                    }
                }
                // A restart requested together with hide runs only after the keyboard has been
                // hidden.
                if (ValueChecks.areEqual(restart, Boolean.FALSE)) {
                    ((InputMethodManager) ((LazyHolder) controller.imm).getValue()).restartInput((View) controller.view);
                }
                return;
            case 111:
                ((Toolbar) this.target).n();
                return;
            case 112:
                ((DeferredAction) this.target).execute();
                return;
            case 113:
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = ((ListHost) this.target).adapter;
                if (adapter != null) {
                    // Refreshes only the first item; a host without an adapter is left unchanged.
                    adapter.notifyItemChanged(0);
                    return;
                }
                return;
            case 114:
                WebViewCompat.WebViewStartUpCallback callback = (WebViewCompat.WebViewStartUpCallback) this.target;
                Uri uri = WebViewCompat.a;
                // Reports success to the callback at once, with a new ResourceLoader of type 15.
                callback.onSuccess(new ResourceLoader(15));
                return;
            case 115:
                ((AtomicBoolean) this.target).set(true);
                return;
            case 116:
                // Cases 116 to 128, except 124, likewise hand target to one method of another
                // class, or call one on it.
                com.ironsource.bw.h((com.ironsource.bw) this.target);
                return;
            case 117:
                com.ironsource.ct.f((com.ironsource.qt) this.target);
                return;
            case 118:
                com.ironsource.cw.k((com.ironsource.cw) this.target);
                return;
            case 119:
                com.ironsource.kw.e((com.ironsource.kw) this.target);
                return;
            case 120:
                com.ironsource.n1.f((com.ironsource.n1) this.target);
                return;
            case 121:
                com.ironsource.nd.b((com.ironsource.nd) this.target);
                return;
            case 122:
                com.ironsource.od.d((com.ironsource.od) this.target);
                return;
            case 123:
                com.ironsource.p6.f((com.ironsource.p6) this.target);
                return;
            case 124:
                ((HttpURLConnection) this.target).disconnect();
                return;
            case 125:
                ((dramerex.rj1) this.target).c();
                return;
            case 126:
                com.ironsource.t3.f((com.ironsource.uk) this.target);
                return;
            case 127:
                com.ironsource.wv.h((com.ironsource.oi) this.target);
                return;
            case 128:
                com.ironsource.z.h((com.ironsource.z) this.target);
                return;
            default:
                // Codes 24 to 99, negative codes and codes above 128 all land here, so a code
                // meant for another case throws ClassCastException unless its target happens to
                // match.
                com.ironsource.x5.M((com.ironsource.x5) this.target);
                return;
        }
    }
}
