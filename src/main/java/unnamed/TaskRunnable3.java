/*
 * Runs one of several unrelated tasks chosen by mode, with first and second holding that task's
 * two inputs. The tasks deliver a finished future's result to a billing callback, launch an
 * activity, apply wallpapers, remove a preference, hand an item to a controller, run a queued task
 * and schedule the next one, or report a service-connection outcome. Each branch casts the two
 * fields to the types its mode expects, so a mismatched mode and argument pair fails with
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Build;
import android.util.Log;
import android.view.WindowManager;

import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.livewallpaper.hypnoclock.Clock2WallpaperService;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class TaskRunnable3 implements Runnable {

    public final Object second;
    public final Object first;
    public final int mode;

    public TaskRunnable3(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /**
     * This constructor takes the inputs in second-then-first order, and its boolean only selects
     * this overload and is not stored.
     */
    public TaskRunnable3(int mode, Object second, Object first, boolean reversed) {
        this.mode = mode;
        this.second = second;
        this.first = first;
    }

    @Override
    public void run() {
        switch (this.mode) {

            case 0: {
                Future future = (ListenableResult) this.first;
                LicenseCheckCallback callback = (LicenseCheckCallback) this.second;
                // A failure already recorded on the future is delivered directly, without calling
                // get().
                if (future instanceof AtomicStateUpdater) {
                    Throwable throwable = ((AtomicStateUpdater) future).getFailure();
                    if (throwable != null) {
                        callback.onFailure(throwable);
                        return;
                    }
                }
                Object res;
                try {
                    // Reading a future that is not done would block, so it is rejected with an
                    // IllegalStateException, which the outer handler passes to onFailure.
                    if (!future.isDone()) {
                        throw new IllegalStateException(StringFormatter.lenientFormat("Future was expected to be done: %s", future));
                    }

                    boolean set = false;

                    // get() is retried after each interrupt, which is remembered in set, and the
                    // interrupt status is restored once get() returns or throws so the
                    // interruption is not lost.
                    while (true) {
                        try {
                            res = future.get();
                        } catch (InterruptedException e) {
                            set = true;
                            continue;
                        } catch (Throwable e) {
                            if (set) Thread.currentThread().interrupt();
                            throw e;
                        }
                        if (set) Thread.currentThread().interrupt();
                        break;
                    }
                } catch (ExecutionException e) {
                    // The task's own exception is reported rather than its ExecutionException
                    // wrapper.
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable e) {
                    callback.onFailure(e);
                    return;
                }
                Integer overrideResult = (Integer) res;
                BillingClientCore billingClient = (BillingClientCore) callback.billingClient;
                // A positive value is treated as an override: 3, for example, becomes a billing
                // result with code 3, is logged with 93 and the callback's operationId, and goes
                // to the result listener, while 0 or less runs the no-override path.
                if (overrideResult > 0) {
                    int code = callback.operationId;
                    billingClient.getClass();
                    BillingOutcome result = BillingResultFactory.create(overrideResult.intValue(), "Billing override value was set by a license tester.");
                    billingClient.logBillingResult(93, code, result);
                    ((ResultCallback) callback.resultListener).accept(result);
                } else {
                    ((Runnable) callback.onNoOverride).run();
                }

                return;
            }

            case 1: {
                ActivityHandler activity = (ActivityHandler) this.first;
                Activity target = (Activity) this.second;

                // Any exception from the handler is swallowed, so failures leave no trace.
                try {
                    activity.handle(target);
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            case 2: {
                Context c = (Context) this.first;
                Intent in = (Intent) this.second;

                try {
                    c.startActivity(in);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }

            case 3: {
                WallpaperInfo3 entry = (WallpaperInfo3) this.first;
                WallpaperApplyHost me = (WallpaperApplyHost) this.second;
                Context context = me.context;
                String fp = entry.backgroundPath;
                File f = new File(fp);
                // Nothing is applied if the background file is missing; otherwise the clock
                // background path is stored before the live wallpaper service is applied.
                if (f.exists()) {
                    WallpaperUtils.setClockBackground(context, fp);
                    WallpaperUtils.applyLiveWallpaper(context, Clock2WallpaperService.class);
                }
                return;
            }

            case 4: {
                SharedPreferences.Editor ed = (SharedPreferences.Editor) this.first;
                String str = (String) this.second;

                // commit() writes synchronously, unlike apply(), so the removal is persisted when
                // run() returns.
                ed.remove(str).commit();
                return;
            }

            case 5: {
                ListItem item = (ListItem) this.first;
                ItemController me = (ItemController) this.second;

                me.handleItem(item);
                return;
            }

            case 6: {
                Runnable r = (Runnable) this.second;
                SerialTaskQueue conn = (SerialTaskQueue) this.first;

                // The finally block schedules the next task even when this one throws, so the
                // queue does not stall, and the exception still propagates.
                try {
                    r.run();
                } finally {
                    synchronized (conn.lock) {
                        conn.scheduleNext();
                    }
                }

                return;
            }

            case 7: {
                String str = (String) this.first;
                ThemeApplyActivity activity = (ThemeApplyActivity) this.second;

                // On devices flagged by DeviceFlags the apply first waits two seconds, and an
                // interrupt just ends the wait early.
                if (DeviceFlags.needsApplyDelay()) {
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        // Ignore
                    }
                }

                Bitmap bitmap = null;

                // An exception or an OutOfMemoryError from decoding leaves bitmap null, which
                // skips the whole apply.
                try {
                    bitmap = BitmapFactory.decodeFile(str);
                } catch (OutOfMemoryError | Exception e) {
                    bitmap = null;
                } // Ignore

                if (bitmap != null) {
                    activity.getResources();
                    WindowManager windowManager = (WindowManager) activity.getSystemService("window");

                    PointF screenSize = WallpaperSetter.getScreenSize(windowManager);

                    // The decoded image is scaled to the screen size before it is set, and on API
                    // 24 and up it is set a second time through setWallpaperFor with 2.
                    bitmap = WallpaperSetter.scaleToScreen(bitmap, screenSize);
                    WallpaperSetter.setWallpaper(activity, bitmap, screenSize);

                    if (Build.VERSION.SDK_INT >= 24) {
                        WallpaperSetter.setWallpaperFor(activity, bitmap, screenSize, 2);
                    }

                    WallpaperSetter.saveWallpaperPath(activity, str, screenSize);
                    WallpaperSetter.notifyApplied(activity);
                }

                return;
            }

            default: {
                ConnectionStatus status = (ConnectionStatus) this.first;
                ServiceConnectionCallback connection = (ServiceConnectionCallback) this.second;
                ApiClient client = connection.client;
                // With no runner registered for this API key there is nobody to notify, so the
                // result is dropped.
                ApiCallRunner runner = (ApiCallRunner) connection.apiManager.apiCallsByKey.get(connection.apiKey);
                if (runner != null) {
                    // Code 0 is treated as connected, and any other status goes straight to the
                    // runner as a connection failure.
                    if (status.statusCode == 0) {
                        connection.connected = true;
                        // Clients that require sign-in need an account accessor before the remote
                        // service is requested, and without one nothing happens yet.
                        if (client.requiresSignIn()) {
                            if (connection.connected) {
                                AccountAccessor accountAccessor = connection.accountAccessor;
                                if (accountAccessor != null) {
                                    client.getRemoteService(accountAccessor, connection.scopes);
                                }
                            }
                        } else {
                            // A SecurityException while fetching the connectionless service
                            // disconnects the client and reports a new status with code 10 to the
                            // runner.
                            try {
                                client.getRemoteService(null, client.getConnectionlessScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.disconnect("Failed to get service from broker.");
                                runner.onConnectionFailed(new ConnectionStatus(10, null, null), null);
                            }
                        }
                    } else {
                        runner.onConnectionFailed(status, null);
                    }
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only mode 0 gets a custom description, made of the class's simple name followed by one
        // entry holding the billing callback, appended at the holder's tail.
        if (this.mode == 0) {
            FavoriteDbTask localMessage = new FavoriteDbTask(TaskRunnable3.class.getSimpleName());
            LicenseCheckCallback callback = (LicenseCheckCallback) this.second;
            ToStringEntry entry = new ToStringEntry();
            ((ToStringEntry) localMessage.holderTail).next = entry;
            localMessage.holderTail = entry;
            entry.value = callback;
            return localMessage.toString();
        } else {
            return super.toString();
        }
    }
}
