package unnamed;

import android.animation.AnimatorSet;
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
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.welrovan.auto.wallpaper.render.BitmapRegionLoader;
import com.welrovan.auto.wallpaper.render.RenderController;
import com.welrovan.auto.wallpaper.settings.SettingsActivity;
import com.welrovan.sidebar.SidebarContainerView;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of many unrelated actions chosen by type, each casting payload to its own expected
 * class; a mismatched pair throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object payload;

    public DispatchRunnable(int i, Object obj) {
        this.type = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        boolean done;
        Object obj = null;
        switch (this.type) {
            case 0:
                ProgressEvent event = (ProgressEvent) this.payload;
                DownloadTask task = event.task;
                Logger2 logger2 = task.logger;
                String bundleID = task.bundleId;
                long currentBytes = event.bytesWritten;
                long totalBytes = task.body.contentLength();
                logger2.getClass();
                // Progress is reported only for downloads with a bundle id that has a registered
                // listener.
                if (!TextUtils.isEmpty(bundleID)) {
                    Map<String, ActivityRef> map = DownloadListeners.listeners;
                    if (map != null && map.size() != 0) {
                        Object entry = DownloadListeners.listeners.get(bundleID);
                        obj = (ActivityRef) entry;
                    }
                    if (obj != null) {
                        // A zero total length yields infinity or NaN; the int cast turns infinity
                        // into a value of 100 or more and NaN into 0.
                        int percent = (int) ((((float) currentBytes) * 1.0f) / ((float) totalBytes) * 100f);
                        if (percent >= 100) {
                            done = true;
                        } else {
                            done = false;
                        }
                        ActivityRef ref = (ActivityRef) obj;
                        ref.activity.runOnUiThread(new SwitchTask(percent, 3, obj));
                        // The listener is dropped once the download reaches 100 percent so it gets
                        // no further updates.
                        if (done && !TextUtils.isEmpty(bundleID)) {
                            DownloadListeners.listeners.remove(bundleID);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;


            case 1:
                RenderController renderController = (RenderController) this.payload;
                BitmapRegionLoader loader = renderController.pendingLoader;
                if (loader != null) {
                    renderController.renderer.setLoader(loader);
                    // Cleared after handing over so the same loader is not set twice.
                    renderController.pendingLoader = null;
                    return;
                }
                return;

            case 2:
                RewardedAdLoader.b((com.ironsource.dn) this.payload);
                return;
            case 3:
                SearchView searchView = (SearchView) this.payload;
                searchView.k();
                return;
            case 4:
                SlideAnimator slideAnimator = (SlideAnimator) this.payload;
                View view = slideAnimator.view;
                // Starts the view one full height below its place so the animation slides it in.
                view.setTranslationY(view.getHeight());
                AnimatorSet animatorSet = slideAnimator.createAnimator(true);
                animatorSet.addListener(new AnimatorCallback(6, slideAnimator));
                animatorSet.start();
                return;
            case 5:
                ViewGroup viewGroup = (ViewGroup) this.payload;
                int[] settingsIds = SettingsActivity.ids;
                viewGroup.setVisibility(8);
                return;
            case 6:
                SettleTracker tracker = (SettleTracker) this.payload;
                // Cleared first so a new settle pass can be scheduled while this one runs.
                tracker.scheduled = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) tracker.owner;
                DragHelper dragHelper = sideSheetBehavior.i;
                // Keeps rescheduling while the drag helper is still settling; once finished the
                // target state is applied only if the behavior is still in state 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.x(tracker.targetState);
                        return;
                    }
                    return;
                }
            case 7:
                SidebarContainerView sidebar = (SidebarContainerView) ((ViewRef) this.payload).target;
                int defaultFlag = SidebarContainerView.DEFAULT_FLAG;
                sidebar.reloadSidebar();
                return;

            case 8:
                TestSuiteActivity.c((TestSuiteActivity) this.payload);
                return;
            case 9:
                ((TextInputLayout) this.payload).d.requestLayout();
                return;
            case 10:
                TextInputDispatcher dispatcher = (TextInputDispatcher) this.payload;
                InputController controller = dispatcher.controller;
                // Cleared first so commands queued from here on schedule a fresh run.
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
                        // Ordinal 0 sets both flags true and ordinal 1 both false; 2 and 3 only
                        // change the keyboard, and only unless a restart false was already queued.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal == 2 || ordinal == 3) {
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
                // Emptied before acting so the same commands are never replayed.
                commands.clear();
                // A restart to true happens before showing or hiding the keyboard, a restart to
                // false after it.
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
                if (ValueChecks.areEqual(restart, Boolean.FALSE)) {
                    ((InputMethodManager) ((LazyHolder) controller.imm).getValue()).restartInput((View) controller.view);
                }
                return;
            case 11:
                ((Toolbar) this.payload).n();
                return;
            case 12:
                ((DeferredAction) this.payload).execute();
                return;
            case 13:
                androidx.recyclerview.widget.q adapter = ((ListHost) this.payload).adapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(0);
                    return;
                }
                return;
            case 14:
                WebViewCompat.WebViewStartUpCallback callback = (WebViewCompat.WebViewStartUpCallback) this.payload;
                Uri uri = WebViewCompat.a;
                callback.onSuccess(new ResourceLoader(15));
                return;
            case 15:
                ((AtomicBoolean) this.payload).set(true);
                return;
            case 16:
                com.ironsource.bw.h((com.ironsource.bw) this.payload);
                return;
            case 17:
                com.ironsource.ct.f((com.ironsource.qt) this.payload);
                return;
            case 18:
                com.ironsource.cw.k((com.ironsource.cw) this.payload);
                return;
            case 19:
                com.ironsource.kw.e((com.ironsource.kw) this.payload);
                return;
            case 20:
                com.ironsource.n1.f((com.ironsource.n1) this.payload);
                return;
            case 21:
                com.ironsource.nd.b((com.ironsource.nd) this.payload);
                return;
            case 22:
                com.ironsource.od.d((com.ironsource.od) this.payload);
                return;
            case 23:
                com.ironsource.p6.f((com.ironsource.p6) this.payload);
                return;
            case 24:
                ((HttpURLConnection) this.payload).disconnect();
                return;
            case 25:
                ((dramerex.rj1) this.payload).c();
                return;
            case 26:
                com.ironsource.t3.f((com.ironsource.uk) this.payload);
                return;
            case 27:
                com.ironsource.wv.h((com.ironsource.oi) this.payload);
                return;
            default:
                com.ironsource.z.h((com.ironsource.z) this.payload);
        }
    }
}
