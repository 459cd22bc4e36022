/*
 * Packs one of many deferred actions into a Runnable. kind picks the branch in run, and arg1 and
 * arg2 hold the two objects that branch casts and uses, so each kind must be built with its own
 * pair of types. Cases 0 to 19 cover lifecycle cleanup, ad preparation, list-diff results, post
 * delivery, item animations, wallpaper intents, crop screen updates, and billing timeouts and
 * callbacks. Any other kind falls to the app set ID lookup. The fields are final, so a runnable
 * holds the same objects from construction to run. The PostDispatcher constructor fixes kind 6 and
 * pairs the dispatcher with a queue it creates.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaperpicker.WallpaperCropActivity;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.da.config.activity.AppRecommendActivity;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    // Note: this variant stores its two objects in swapped order.
    public DispatchRunnable2(int kind, Object second, Object first, boolean swapped) {
        // Choosing this overload puts the third argument in arg1 and the second in arg2. For
        // example, (k, a, b, true) gives arg1 == b and arg2 == a.
        this.kind = kind;
        this.arg1 = first;
        this.arg2 = second;
    }

    public DispatchRunnable2(int kind, Object first, Object second) {
        this.kind = kind;
        this.arg1 = first;
        this.arg2 = second;
    }

    /**
     * Fixes kind 6, with arg2 as the dispatcher and arg1 as a PostQueue built here, so run polls
     * that queue for the post it delivers.
     */
    public DispatchRunnable2(PostDispatcher dispatcher) {
        this.kind = 6;
        this.arg2 = dispatcher;
        this.arg1 = new PostQueue(18, false);
    }

    @Override
    public final void run() {
        // Each case casts arg1 and arg2 to the types its kind expects. A mismatched pair only
        // shows up as a ClassCastException when run executes, not at construction.
        switch (this.kind) {
            // Kind 0 removes the tracker in arg2 from the lifecycle callbacks of the application
            // in arg1.
            case 0:
                ((Application) this.arg1).unregisterActivityLifecycleCallbacks((ActivityLifecycleTracker) this.arg2);
                return;
            case 1:
                // Any exception from onPrepare is caught here, so it never propagates out of run
                // to the thread executing it.
                try {
                    ((BaseAd) this.arg1).onPrepare((Activity) this.arg2);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 2:
                Context context = (Context) this.arg1;
                // The recommendation comes from the activity's data field. It is opened by package
                // name with its big resource string parsed as a Uri, under the label big_resource.
                RecommendItem recommendItem = ((AppRecommendActivity) this.arg2).data;
                RecommendRepository.openRecommend(context, recommendItem.packageName, Uri.parse(recommendItem.bigResource), "big_resource");
                return;
            case 3:
                ((Runnable) this.arg1).run();
                // The callback is optional. arg1 always runs first, and only after it returns
                // normally is a non-null arg2 called with an empty string.
                ResultCallback resultCallback = (ResultCallback) this.arg2;
                if (resultCallback != null) {
                    resultCallback.back("");
                    return;
                }
                return;
            case 4:
                DiffResultTask diffTask = (DiffResultTask) this.arg2;
                ListDiffer listDiffer = diffTask.differ;
                // A diff result is applied only while maxScheduledGeneration still equals this
                // task's generation. For example, a task tagged 3 is dropped once the differ's
                // value is 4, so a stale result never overwrites a newer list.
                if (listDiffer.maxScheduledGeneration == diffTask.generation) {
                    List list = diffTask.newList;
                    ListDiffResult diffResult = (ListDiffResult) this.arg1;
                    // Both list fields are set before updates are dispatched, so anything the
                    // update callback reads already reflects newList. Readers get the unmodifiable
                    // view.
                    listDiffer.list = list;
                    listDiffer.readOnlyList = Collections.unmodifiableList(list);
                    diffResult.dispatchUpdatesTo(listDiffer.updateCallback);
                    listDiffer.notifyCurrentListChanged();
                    return;
                }
                return;
            case 5:
                PagedDiffTask pagedTask = (PagedDiffTask) this.arg2;
                PagedListDiffer pagedDiffer = pagedTask.differ;
                // Same generation check as kind 4: only the result of the newest scheduled diff is
                // applied.
                if (pagedDiffer.maxScheduledGeneration == pagedTask.generation) {
                    PagedItems newList = pagedTask.newList;
                    PagedItems diffSnapshot = pagedTask.diffSnapshot;
                    ListDiffResult pagedDiffResult = (ListDiffResult) this.arg1;
                    int lastAccessIndex = pagedTask.previousList.lastLoadIndex;
                    PagedItems previousSnapshot = pagedDiffer.snapshot;
                    // Applying requires snapshot state, meaning a snapshot is held and no live
                    // paged list is set. Otherwise the problem is reported through
                    // ErrorLogger.illegalState and the method returns with nothing changed.
                    if (previousSnapshot == null || pagedDiffer.pagedList != null) {
                        ErrorLogger.illegalState("must be in snapshot state to apply diff");
                        return;
                    }
                    PagedStorage oldStorage = previousSnapshot.storage;
                    // Leaves snapshot state before any callback fires: the new list becomes
                    // current and the snapshot is cleared.
                    pagedDiffer.pagedList = newList;
                    pagedDiffer.snapshot = null;
                    ListChangeCallback updateCallback = pagedDiffer.updateCallback;
                    PagedStorage newStorage = newList.storage;
                    int oldTrailing = oldStorage.countTrailingNulls();
                    int newTrailing = newStorage.countTrailingNulls();
                    int oldLeading = oldStorage.countLeadingNulls();
                    int newLeading = newStorage.countLeadingNulls();
                    // Placeholder null counts at both ends are reconciled first, then the item
                    // diff is dispatched. With no nulls on either side, the diff goes straight to
                    // the callback.
                    if (oldTrailing != 0 || newTrailing != 0 || oldLeading != 0 || newLeading != 0) {
                        if (oldTrailing > newTrailing) {
                            // Example: old trailing 3, new trailing 1, old size 20 gives
                            // onItemsRemoved(18, 2), which trims from the end.
                            int removed = oldTrailing - newTrailing;
                            updateCallback.onItemsRemoved(oldStorage.size() - removed, removed);
                        } else if (oldTrailing < newTrailing) {
                            // Extra trailing nulls are inserted at the old end. For example, old
                            // size 20, old trailing 1 and new trailing 4 gives onItemsInserted(20,
                            // 3).
                            updateCallback.onItemsInserted(oldStorage.size(), newTrailing - oldTrailing);
                        }
                        // Leading changes are reported at index 0 after the trailing ones. This
                        // keeps the trailing positions, computed from the old size, valid when
                        // they are sent.
                        if (oldLeading > newLeading) {
                            updateCallback.onItemsRemoved(0, oldLeading - newLeading);
                        } else if (oldLeading < newLeading) {
                            updateCallback.onItemsInserted(0, newLeading - oldLeading);
                        }
                        // When the new list has leading nulls, the callback is wrapped in an
                        // OffsetChangeCallback carrying newLeading. With zero leading nulls the
                        // plain callback is used.
                        if (newLeading != 0) {
                            pagedDiffResult.dispatchUpdatesTo(new OffsetChangeCallback(newLeading, updateCallback));
                        } else {
                            pagedDiffResult.dispatchUpdatesTo(updateCallback);
                        }
                    } else {
                        pagedDiffResult.dispatchUpdatesTo(updateCallback);
                    }
                    // Attaches the differ's list callback to the new list together with the diff
                    // snapshot, before the load index is recomputed.
                    newList.addCallback(diffSnapshot, pagedDiffer.listCallback);
                    PagedStorage latchedStorage = newList.storage;
                    // Turns the last loaded index into a position among the old loaded items by
                    // removing the leading nulls. For example, index 12 with 5 leading nulls gives
                    // 7. A position outside the loaded range skips the search and goes to the
                    // fallback.
                    int oldPosition = lastAccessIndex - oldStorage.leadingNullCount;
                    if (oldPosition >= 0 && oldPosition < oldStorage.storageCount) {
                        // Search outward from the old anchor for an item that survived the diff.
                        for (int attempt = 0; attempt < 30; attempt++) {
                            // Offsets run 0, 0, 1, -1, 2, -2 and so on up to 14, -14. The 30
                            // attempts therefore probe 29 distinct positions, nearest first, and
                            // attempts 0 and 1 both test the anchor itself.
                            int offset = (attempt / 2) * (attempt % 2 == 1 ? -1 : 1);
                            int position = oldPosition + offset;
                            // Positions that fall outside the old loaded items are skipped; they
                            // do not end the search.
                            if (position >= 0 && position < oldStorage.storageCount) {
                                int oldListSize = pagedDiffResult.oldListSize;
                                // Checks the position against the diff's old list size. An
                                // out-of-range position is reported through
                                // BoundsErrors.outOfBounds, and the method returns without
                                // updating lastLoadIndex.
                                if (position < 0 || position >= oldListSize) {
                                    BoundsErrors.outOfBounds(MessageFormats.joinPair("Index out of bounds - passed position = ", position, oldListSize, ", old list size = "));
                                    return;
                                }
                                int status = pagedDiffResult.oldItemStatuses[position];
                                int newPosition;
                                // The status keeps flags in its low 4 bits and the new position
                                // above them. All-zero flags yield -1, meaning no new position.
                                // Otherwise, for example, status 82 gives 82 >> 4 = 5.
                                if ((status & 15) == 0) {
                                    newPosition = -1;
                                } else {
                                    newPosition = status >> 4;
                                }
                                if (newPosition != -1) {
                                    // The first item found with a new position sets the anchor:
                                    // the new leading nulls are added back, and the result is
                                    // clamped to 0..size of the new storage.
                                    int anchor = newPosition + latchedStorage.leadingNullCount;
                                    PagedItems latchedItems = pagedDiffer.pagedList;
                                    latchedItems.lastLoadIndex = Math.max(0, Math.min(latchedItems.storage.size(), anchor));
                                    return;
                                }
                            }
                        }
                    }
                    // If no nearby item maps to the new list, the old index is kept but clamped to
                    // the last slot. For example, index 50 with new size 20 gives 19, and an empty
                    // new storage gives 0.
                    int fallbackAnchor = Math.max(0, Math.min(lastAccessIndex, latchedStorage.size() - 1));
                    PagedItems latchedList = pagedDiffer.pagedList;
                    latchedList.lastLoadIndex = Math.max(0, Math.min(latchedList.storage.size(), fallbackAnchor));
                    return;
                }
                return;
            case 6:
                // Each run takes one post from the queue. A null result is reported through
                // ErrorLogger.illegalState instead of being delivered.
                QueuedPost post = ((PostQueue) this.arg1).poll();
                if (post != null) {
                    ((PostDispatcher) this.arg2).deliver(post);
                    return;
                } else {
                    ErrorLogger.illegalState("No pending post available");
                    return;
                }
            // Kind 7 hands the Bundle in arg1 to the warmup callback held by arg2.
            case 7:
                ((WarmupCallbackHolder) this.arg2).callback.onWarmupCompleted((Bundle) this.arg1);
                return;
            case 8:
                ResultDelivery delivery = (ResultDelivery) this.arg2;
                // Delivers the payload in arg1 to the receiver together with the request key both
                // stored on the delivery object.
                delivery.receiver.onResult(delivery.requestKey, (ResultPayload) this.arg1);
                return;
            case 9:
                FadeItemAnimator itemAnimator = (FadeItemAnimator) this.arg2;
                ArrayList additions = (ArrayList) this.arg1;
                // Each pending holder is added to addAnimations before its fade to alpha 1 starts.
                // Its listener receives the animator, holder, view and animation.
                for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) additions) {
                    itemAnimator.getClass();
                    View view = holder.itemView;
                    ViewPropertyAnimator animate = view.animate();
                    itemAnimator.addAnimations.add(holder);
                    animate.alpha(1.0f).setDuration(itemAnimator.addDuration).setListener(new AddAnimationListener(itemAnimator, holder, view, animate)).start();
                }
                // The batch is emptied and removed from additionsList only after every animation
                // in it has started, so the loop still sees all of its holders.
                additions.clear();
                itemAnimator.additionsList.remove(additions);
                return;
            // Kind 10 passes the ThemeCache in arg1 to the listener of the update task in arg2.
            case 10:
                Log2.getInstance().getClass();
                int sequence = ThemeUpdateTask.sequence;
                ((ThemeUpdateTask) this.arg2).listener.onThemeReady((ThemeCache) this.arg1);
                return;
            case 11:
                ViewTargetListener viewTargetListener = (ViewTargetListener) this.arg1;
                // The lifecycle check runs before either lock is taken.
                viewTargetListener.lifecycle.ensureActive();
                // Locks the listener's lock first and the registry second. Any other code that
                // takes both locks must use the same order to avoid deadlock.
                synchronized (viewTargetListener.lock) {
                    synchronized ((ListenerRegistry) this.arg2) {
                        ListenerList listenerList = ((ListenerRegistry) this.arg2).listeners;
                        ViewTargetListener viewTargetListener2 = (ViewTargetListener) this.arg1;
                        ArrayList entries = listenerList.entries;
                        DirectExecutor directExecutor = DirectExecutors.INSTANCE;
                        // The listener is notified only while an equal entry pairing it with the
                        // direct executor is registered, so a listener removed before this runs is
                        // skipped.
                        if (entries.contains(new ListenerEntry(viewTargetListener2, directExecutor))) {
                            ListenerRegistry registry = (ListenerRegistry) this.arg2;
                            ViewTargetListener viewTargetListener3 = (ViewTargetListener) this.arg1;
                            try {
                                // A Throwable from notifyState is rethrown as ListenerException.
                                // That skips drainPending, and both monitors are released as the
                                // exception leaves the synchronized blocks.
                                viewTargetListener3.notifyState(registry.currentValue, 5);
                            } catch (Throwable t) {
                                throw new ListenerException(t);
                            }
                        }
                        ((ListenerRegistry) this.arg2).drainPending();
                    }
                }
                return;
            case 12:
                // Acts only when the load task's state is 2; any other state does nothing here.
                if (((PickerLoadTask) this.arg1).state == 2) {
                    ((WallpaperPickerActivity) this.arg2).u(true);
                    return;
                }
                return;
            case 13:
                // Resumes the intercepted continuation in arg1 with the Throwable in arg2 as a
                // failure result.
                ContinuationHelper.intercept((SuspendedCall) this.arg1).resumeWith(ResultFactory.failure((Throwable) this.arg2));
                return;
            case 14:
                Context context2 = (Context) this.arg1;
                // Three intents are tried in turn, and each catches only
                // ActivityNotFoundException. The first is the live wallpaper change screen for the
                // component built from arg2's class, the second is the live wallpaper chooser, and
                // the third is a fallback action. If all three fail, each error is printed and run
                // returns.
                try {
                    Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    Class<?> cls = (Class) this.arg2;
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(context2, cls));
                    intent.addFlags(268435456);
                    context2.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    try {
                        Intent intent2 = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                        intent2.addFlags(268435456);
                        context2.startActivity(intent2);
                        return;
                    } catch (ActivityNotFoundException e2) {
                        e2.printStackTrace();
                        try {
                            Intent intent3 = new Intent();
                            intent3.setAction("com.bn.nook.CHANGE_WALLPAPER");
                            intent3.addFlags(268435456);
                            context2.startActivity(intent3);
                            return;
                        } catch (ActivityNotFoundException e3) {
                            e3.printStackTrace();
                            return;
                        }
                    }
                }
            case 15:
                int loadState = ((CropLoadTask) this.arg1).state;
                WallpaperCropActivity wallpaperCropActivity = (WallpaperCropActivity) this.arg2;
                // State 2 enables d. Any other state counts as a failure: the load-failed toast is
                // shown and the activity finishes.
                if (loadState == 2) {
                    wallpaperCropActivity.d.setEnabled(true);
                    return;
                } else {
                    Toast.makeText(wallpaperCropActivity, R.string.wallpaper_load_fail, 1).show();
                    wallpaperCropActivity.finish();
                    return;
                }
            case 16:
                WallpaperCropActivity wallpaperCropActivity2 = (WallpaperCropActivity) this.arg2;
                // Uses an identity comparison: c's visibility is set to 0 only if h still refers
                // to this exact CropSource. A late result for a replaced source therefore has no
                // effect.
                if (wallpaperCropActivity2.h == ((CropSource) this.arg1)) {
                    wallpaperCropActivity2.c.setVisibility(0);
                    return;
                }
                return;
            case 17:
                Future future = (Future) this.arg1;
                // A future that is already done or cancelled is left alone. Otherwise it is
                // cancelled with interruption, and then the optional runnable in arg2 runs.
                if (future.isDone() || future.isCancelled()) {
                    return;
                }
                Runnable runnable = (Runnable) this.arg2;
                future.cancel(true);
                int logLevel = BillingLogger.logLevel;
                Log.isLoggable("BillingClient", 5);
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 18:
                BillingConnection connection = (BillingConnection) this.arg1;
                PurchasesListener purchasesListener = (PurchasesListener) this.arg2;
                BillingOutcome timeoutOutcome = BillingOutcomes.timeoutOutcome;
                // Reports a timeout. The event is logged with the codes 24 and 7, and the listener
                // receives the timeout outcome with a purchase list built from
                // RegularList.INSTANCE.
                connection.logEvent(24, 7, timeoutOutcome);
                ListSupplier listSupplier = ListSuppliers.DEFAULT;
                purchasesListener.onPurchasesResult(timeoutOutcome, new PurchaseList(RegularList.INSTANCE));
                return;
            case 19:
                WallpaperTaskHolder wallpaperTaskHolder = (WallpaperTaskHolder) this.arg1;
                BillingOutcome outcome = (BillingOutcome) this.arg2;
                try {
                    ((BillingConnection) wallpaperTaskHolder.client).setupListener.onSetupFinished(outcome);
                    return;
                } catch (Throwable e) {
                    BillingLogger.warn("BillingClient");
                    return;
                }
            default:
                // Handles every kind not matched above. It reads the stored app set ID and its
                // last-used time, then completes the task with an ID or an exception.
                AppSetIdStore idStore = (AppSetIdStore) this.arg1;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.arg2;
                Context context3 = idStore.context;
                String appSetId = AppSetIdStore.preferences(context3).getString("app_set_id", null);
                long lastUsedTime = AppSetIdStore.preferences(context3).getLong("app_set_id_last_used_time", -1L);
                // An ID expires 390 days after its last use. A missing last-used time (-1) makes
                // the expiry -1, so any current time exceeds it and a new ID is generated.
                long expiryTime = lastUsedTime == -1 ? -1L : TimeUnit.DAYS.toMillis(390L) + lastUsedTime;
                if (appSetId == null || System.currentTimeMillis() > expiryTime) {
                    appSetId = UUID.randomUUID().toString();
                    try {
                        // The new UUID is saved with commit, so the outcome is known before
                        // continuing. A failed write is logged and turned into a MessageException,
                        // which the catch uses to fail the task.
                        if (!context3.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", appSetId).commit()) {
                            String packageName = String.valueOf(context3.getPackageName());
                            Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName) : new String("Failed to store app set ID generated for App "));
                            throw new MessageException("Failed to store the app set ID.");
                        }
                        // The last-used time is refreshed before the creation time is stored. A
                        // MessageException from either step fails the task and skips setResult.
                        AppSetIdStore.touchLastUsedTime(context3);
                        SharedPreferences sharedPreferences = context3.getSharedPreferences("app_set_id_storage", 0);
                        long currentTimeMillis = System.currentTimeMillis();
                        if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            String packageName2 = String.valueOf(context3.getPackageName());
                            Log.e("AppSet", packageName2.length() != 0 ? "Failed to store app set ID creation time for App ".concat(packageName2) : new String("Failed to store app set ID creation time for App "));
                            throw new MessageException("Failed to store the app set ID creation time.");
                        }
                    } catch (MessageException e) {
                        taskCompletionSource.setException(e);
                        return;
                    }
                } else {
                    try {
                        // A still-valid ID keeps its value; only its last-used time is refreshed
                        // here.
                        AppSetIdStore.touchLastUsedTime(context3);
                    } catch (MessageException e) {
                        taskCompletionSource.setException(e);
                        return;
                    }
                }
                // Every failure path returned earlier with setException, so the task is completed
                // only once, here with the kept or new ID.
                taskCompletionSource.setResult(new AppSetIdInfo(appSetId, 1));
                return;
        }
    }
}
