/*
 * Packs one deferred action into a Runnable: the constructor stores an integer selector and two
 * untyped operands, and run() switches on the selector to cast the operands and carry out that
 * action. Cases 0 to 6 do app work: they refresh theme lists, put a decoded bitmap into an image
 * view, finish wiring a preview surface, run a task that reports to a counter, stamp or clear view
 * tags, and copy a wallpaper stream into a cache file. The remaining cases forward both operands
 * to static methods on ad SDK classes. Nothing is shared between instances, and each run acts only
 * on the operands it was built with.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.ThemeLatestView;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayAdSize;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class BackgroundTaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 21 each have a case, and every other value falls to
     * the default branch.
     */
    public final int type;
    /**
     * These are the operands for the chosen branch. Their expected types differ per case, and a
     * mismatch fails with ClassCastException only when run executes.
     */
    public final Object first;
    public final Object second;

    public BackgroundTaskRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MineThemeView.refreshThemeList((MineThemeView) this.first, (ArrayList) this.second);
                return;
            case 1:
                ((ImageView) this.first).setImageBitmap(((DecodedImage) this.second).bitmap);
                return;
            case 2:
                IdCallback relay = (IdCallback) this.first;
                Bundle bundle = (Bundle) this.second;
                PreviewSurfaceHandler controller = (PreviewSurfaceHandler) relay.target;
                // Clears the ready flag before any check, so it ends up false even when the bundle
                // or the surface is missing.
                controller.surfaceReady.set(false);
                // Continues only with a callback bundle and a live surface; otherwise loading
                // simply stops.
                if (bundle != null && controller.surface != null) {
                    // Keeps the callback Message from the bundle so it can be sent later by
                    // sendPendingMessage.
                    controller.pendingMessage = (Message) bundle.getParcelable("callback");
                    // Re-attaches a preview view if one is cached under this controller's callback
                    // id.
                    View attachedView = (View) PreviewSurfaceHandler.previewCache.get(controller.callbackId);
                    if (attachedView != null) {
                        controller.attachPreviewView(attachedView);
                    }
                    // Sends only if a send was asked for while loading was still in progress.
                    if (controller.replyPending) {
                        controller.sendPendingMessage();
                    }
                }
                return;
            case 3:
                ThemeLoadCallback callback = (ThemeLoadCallback) this.first;
                ArrayList themes = (ArrayList) this.second;
                // Replaces the list contents while holding the list's own lock, so code that also
                // locks the list never sees it half cleared or half filled.
                synchronized (((ThemeLatestView) callback.view).themes) {
                    ((ThemeLatestView) callback.view).themes.clear();
                    ((ThemeLatestView) callback.view).themes.addAll(themes);
                }
                ((ThemeLatestView) callback.view).themes.size();
                ThemeLatestView latestView = (ThemeLatestView) callback.view;
                // Hides the loading view (8 is View.GONE) only when at least one theme arrived; an
                // empty result leaves it visible.
                if (latestView.loadingView != null && !latestView.themes.isEmpty()) {
                    latestView.loadingView.setVisibility(8);
                }
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = latestView.adapter;
                // Lets the adapter redraw from the replaced contents, but only once an adapter has
                // been set.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            case 4:
                Runnable runnable = (Runnable) this.first;
                TaskCounter counter = (TaskCounter) this.second;
                // The finally tells the counter the task is done even when the task throws, so its
                // count stays balanced; the exception still propagates to the caller.
                try {
                    runnable.run();
                    return;
                } finally {
                    counter.onTaskDone();
                }
            case 5:
                ViewTagUpdater updater = (ViewTagUpdater) this.first;
                View[] viewArr = (View[]) this.second;
                // A tag id of -1 turns this step off. Otherwise every view gets the current
                // System.nanoTime value under the timestamp tag.
                if (updater.timestampTagId != -1) {
                    for (View view : viewArr) {
                        view.setTag(updater.timestampTagId, Long.valueOf(System.nanoTime()));
                    }
                }
                // Separately from the timestamp step, every view's clear tag is set to null
                // whenever that id is not -1.
                if (updater.clearTagId != -1) {
                    for (View view2 : viewArr) {
                        view2.setTag(updater.clearTagId, null);
                    }
                    return;
                }
                return;
            case 6:
                // Copies the wallpaper stream into the image cache, then rewinds the stream.
                Context context = (Context) this.first;
                InputStream inputStream = (InputStream) this.second;
                FileOutputStream fileOutputStream = null;
                try {
                    // getDir with mode 0 (private) returns the app's image directory. The cache
                    // file name is fixed, so each run replaces the previous wallpaper cache.
                    File dir = new ContextWrapper(context).getDir("image", 0);
                    File file = new File(dir, "wallpaper_cache");
                    // Stops if the directory is missing and cannot be made; the finally then finds
                    // no stream to close.
                    if (!dir.exists() && !dir.mkdirs()) {
                        Log.e("d46", "创建缓存目录失败：" + dir.getAbsolutePath());
                        return;
                    }
                    // Deletes any earlier cache first, so createNewFile and the copy start from an
                    // empty file; a failed delete is ignored.
                    if (file.exists()) {
                        String unused = LogSettings.tag;
                        try {
                            file.delete();
                        } catch (Throwable ignored) {
                        }
                    }
                    try {
                        file.createNewFile();
                        try {
                            fileOutputStream = new FileOutputStream(file);
                            // Copies in 4096-byte chunks until read returns -1. If an exception
                            // interrupts the copy, the partly written file is kept without any
                            // log.
                            byte[] bArr = new byte[4096];
                            while (true) {
                                int read = inputStream.read(bArr);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(bArr, 0, read);
                            }
                            fileOutputStream.flush();
                            file.getAbsolutePath();
                        } catch (Exception ignored) {
                        }
                    } catch (IOException e) {
                        // Only a failure to create the file is logged; errors during the copy are
                        // caught silently by the inner catch.
                        Log.e("d46", "保存壁纸缓存失败", e);
                    }
                    // Rewinds the input to its mark so the caller can read the same data again.
                    // This relies on the stream having been marked, and a failing reset is
                    // absorbed by the catch below.
                    inputStream.reset();
                } catch (Throwable ignored) {
                } finally {
                    // Closes the output file on every path, including the early return. The input
                    // stream is left open for its owner.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                return;
            case 7:
                // This case and all later ones pass the two operands, each cast, to a static
                // method on another class. The argument order differs per case; for example, case
                // 16 and case 17 pass the stored second object last and the first object first
                // with swapped roles.
                com.ironsource.ct.i((com.ironsource.ts) this.first, (IronSourceError) this.second);
                return;
            case 8:
                com.ironsource.cw.j((com.ironsource.cw) this.first, (com.ironsource.iq[]) this.second);
                return;
            case 9:
                com.ironsource.hm.p((com.ironsource.hm) this.first, (LevelPlayAdInfo) this.second);
                return;
            case 10:
                dramerex.jt1.a((dramerex.jt1) this.first, (String) this.second);
                return;
            case 11:
                com.ironsource.ld.b((com.ironsource.ld) this.first, (LevelPlayAdInfo) this.second);
                return;
            case 12:
                com.ironsource.lj.c((com.ironsource.lj) this.first, (com.ironsource.zj) this.second);
                return;
            case 13:
                com.ironsource.ml.c((com.ironsource.ml) this.first, (LevelPlayBannerAdViewListener) this.second);
                return;
            case 14:
                com.ironsource.ml.q((com.ironsource.ml) this.first, (String) this.second);
                return;
            case 15:
                com.ironsource.ml.k((com.ironsource.ml) this.first, (LevelPlayAdSize) this.second);
                return;
            case 16:
                com.ironsource.ml.g((LevelPlayAdInfo) this.first, (com.ironsource.ml) this.second);
                return;
            case 17:
                com.ironsource.nj.c((InterstitialAd) this.first, (com.ironsource.nj) this.second);
                return;
            case 18:
                com.ironsource.qm.f((com.ironsource.qm) this.first, (com.ironsource.sm) this.second);
                return;
            case 19:
                com.ironsource.tr.c((com.ironsource.tr) this.first, (IronSourceError) this.second);
                return;
            case 20:
                com.ironsource.tv_2.c((com.ironsource.tv_2) this.first, (TestSuiteActivity) this.second);
                return;
            case 21:
                com.ironsource.wm.e((LevelPlayInitListener) this.first, (com.ironsource.fm) this.second);
                return;
            default:
                com.ironsource.x5.L((com.ironsource.x5) this.first, (com.ironsource.xw) this.second);
                return;
        }
    }
}
