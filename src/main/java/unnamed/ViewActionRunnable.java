/*
 * One Runnable class stands for many unrelated deferred UI, ad, billing and fragment actions. run
 * casts target to the type its action number expects, so a mismatched number and target throw
 * ClassCastException. Actions 18 and 22 reschedule a frame callback while their animation runs.
 * Action 3 removes pending copies of this runnable from its host.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.slice.widget.SliceView;

import com.android.photos.views.TiledImageView;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.RippleView;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.material.widget.FloatingActionButton;

import java.util.ArrayList;

/** Runs one of several deferred actions on {@link #target}, selected by {@link #kind}. */
public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewActionRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The decoder thread is interrupted and joined before any queue is touched, so it cannot be
     * using tiles while they are freed.
     */
    private final void releaseResources() {
        TileRenderer renderer = ((TiledImageView) this.target).e.tileRenderer;
        renderer.stopRequested = true;
        Thread decoderThread = renderer.decoderThread;
        decoderThread.interrupt();
        try {
            decoderThread.join();
        } catch (InterruptedException unused) {
        }
        synchronized (renderer.queueLock) {
            renderer.recycleQueue.head = null;
            renderer.uploadQueue.head = null;
            TileQueue decodeQueue = renderer.decodeQueue;
            // Every tile in the decode queue is popped, reset, and has its content freed if it
            // holds any, until the queue is empty.
            Tile tile = (Tile) decodeQueue.head;
            if (tile != null) {
                decodeQueue.head = tile.nextTile;
            }
            while (tile != null) {
                tile.reset();
                if (tile.content != null) {
                    tile.freeContent();
                }
                TileQueue queue = renderer.decodeQueue;
                tile = (Tile) queue.head;
                if (tile != null) {
                    queue.head = tile.nextTile;
                }
            }
        }
        // Active tiles are reset and freed outside queueLock, and the map is then emptied along
        // with the visible rectangle.
        int size = renderer.activeTiles.size();
        for (int i = 0; i < size; i++) {
            Tile activeTile = (Tile) renderer.activeTiles.valueAt(i);
            activeTile.reset();
            if (activeTile.content != null) {
                activeTile.freeContent();
            }
        }
        renderer.activeTiles.clear();
        renderer.visibleRect.set(0, 0, 0, 0);
        // Drain the shared pool.
        while (TileRenderer.sharedPool.poll() != null) {
        }
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            // Actions 0 to 2 put their ad wrapper into the closed state once the ad is dismissed.
            case 0:
                ((InterstitialCloseEvent) obj).adWrapper.setState(AdManager2.closedState);
                return;
            case 1:
                ((RewardedInterstitialCloseEvent) obj).adWrapper.setState(AdManager2.closedState);
                return;
            case 2:
                ((AppOpenEventListener) obj).adWrapper.setState(AdManager2.closedState);
                return;
            case 3:
                AccessibilityHostView hostView = (AccessibilityHostView) obj;
                // Removing queued copies first means only one replay runs. The last event is
                // replayed only if it did not end the gesture. For a mouse (tool type 3),
                // HOVER_EXIT (10) and UP (1) end it; for other tools only UP does. A HOVER_MOVE
                // (7) or HOVER_ENTER (9) is replayed as HOVER_MOVE (7), and anything else as MOVE
                // (2).
                hostView.removeCallbacks(this);
                MotionEvent previousEvent = hostView.previousMotionEvent;
                if (previousEvent != null) {
                    boolean fromMouse = previousEvent.getToolType(0) == 3;
                    int actionMasked = previousEvent.getActionMasked();
                    if (fromMouse ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
                        hostView.sendSimulatedEvent(previousEvent, actionMasked != 7 && actionMasked != 9 ? 2 : 7, hostView.previousEventTime, false);
                    }
                }
                return;
            case 4:
                PopupHolder popupHolder = (PopupHolder) this.target;
                View view = popupHolder.popupView;
                // Gravity 55 is TOP | FILL_HORIZONTAL. Any running fade is cancelled first. The
                // popup fades in from alpha 0 only when animation is enabled and the host is laid
                // out; otherwise it is shown fully opaque at once.
                popupHolder.popupWindow.showAtLocation(view, 55, 0, 0);
                ViewFadeAnimation fadeAnimation = popupHolder.fadeAnimation;
                if (fadeAnimation != null) {
                    fadeAnimation.cancel();
                }
                if (popupHolder.animationEnabled) {
                    View view2 = popupHolder.hostView;
                    if (view2 != null && view2.isLaidOut()) {
                        popupHolder.popupView.setAlpha(0.0f);
                        ViewFadeAnimation fadeIn = ViewAnimations.animate(popupHolder.popupView);
                        fadeIn.alpha(1.0f);
                        popupHolder.fadeAnimation = fadeIn;
                        fadeIn.setListener(new AnimationCallback(0, this));
                        return;
                    }
                }
                popupHolder.popupView.setAlpha(1.0f);
                popupHolder.popupView.setVisibility(0);
                return;
            case 5:
                ProgressIndicatorView indicatorView = (ProgressIndicatorView) obj;
                ((AnimatedVisibilityDrawable) indicatorView.getCurrentDrawable()).setVisible(false, false, true);
                // The view becomes INVISIBLE (4) only when neither the progress drawable nor the
                // indeterminate drawable is still visible.
                if ((indicatorView.getProgressDrawable() == null || !indicatorView.getProgressDrawable().isVisible()) && (indicatorView.getIndeterminateDrawable() == null || !indicatorView.getIndeterminateDrawable().isVisible())) {
                    indicatorView.setVisibility(4);
                    return;
                }
                return;
            case 6:
                ((PendingAction) obj).perform();
                return;
            case 7:
                BillingManager billingManager = (BillingManager) obj;
                // The follow-up task runs immediately when already connected. Otherwise a
                // connection is started, and its callback carries the task.
                billingManager.listener.onBillingClientSetupFinished();
                TaskRunnable taskRunnable = new TaskRunnable(4, billingManager);
                if (billingManager.connected) {
                    taskRunnable.run();
                    return;
                } else {
                    billingManager.client.startConnection(new ConnectionCallback(7, billingManager, taskRunnable, false));
                    return;
                }
            case 8:
                Carousel carousel = (Carousel) obj;
                carousel.p.setProgress(0.0f);
                throw null;
            case 9:
                LongPressHelper longPressHelper = (LongPressHelper) obj;
                View longPressView = longPressHelper.view;
                // Fires at most once per press: the view must be long-clickable, attached,
                // focused, and not already long-pressed. The flag is set only when
                // performLongClick reports the click as handled.
                if (longPressView.isLongClickable() && longPressView.getParent() != null && longPressView.hasWindowFocus() && !longPressHelper.longPressed && longPressView.performLongClick()) {
                    longPressView.setPressed(false);
                    longPressHelper.longPressed = true;
                    return;
                }
                return;
            case 10:
                androidx.fragment.app.i dialogFragment = (androidx.fragment.app.i) obj;
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            case 11:
                View fabView = (View) obj;
                ((FloatingActionButton) fabView).b();
                View label = (View) fabView.getTag(R.id.fab_label);
                return;
            case 12:
                // Stops ancestors from intercepting the current touch stream, so this view keeps
                // the gesture.
                ViewParent parent = ((ScrollTouchHandler) obj).targetView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            case 13:
                androidx.fragment.app.h pendingOps = (androidx.fragment.app.h) obj;
                // e runs only when b holds entries.
                if (pendingOps.b.isEmpty()) {
                    return;
                }
                pendingOps.e();
                return;
            case 14:
                ((androidx.fragment.app.y) obj).z(true);
                return;
            case 15:
                DecoratorPreviewTask previewTask = (DecoratorPreviewTask) obj;
                DecoratorProvider provider = previewTask.provider;
                // Runs only when a decorator is active. The first column of the first row of
                // icon_decorator_name is written as "name" into icon_decorator_name_preview. Empty
                // names are skipped, and a non-null cursor is always closed.
                if (ThemeManager.get(previewTask.context).decorator == null) {
                    return;
                }
                Cursor query = previewTask.resolver.query(provider.uriFactory.buildUri("icon_decorator_name"), null, null, null, null);
                if (query != null) {
                    if (query.getCount() > 0 && query.moveToFirst()) {
                        String string = query.getString(0);
                        if (!TextUtils.isEmpty(string)) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("name", string);
                            previewTask.resolver.update(provider.uriFactory.buildUri("icon_decorator_name_preview"), contentValues, null, null);
                        }
                    }
                    query.close();
                    return;
                }
                return;
            case 16:
                IconColorOptionState iconColorOptionState = (IconColorOptionState) obj;
                iconColorOptionState.appliedValue = iconColorOptionState.pendingValue;
                return;
            case 17:
                ChannelHolder channelHolder = (ChannelHolder) obj;
                // The pending queue becomes the active one and the pending slot is cleared before
                // the open-connection event is dispatched.
                channelHolder.activeQueue = channelHolder.pendingQueue;
                channelHolder.pendingQueue = null;
                ChannelTask channelTask = new ChannelTask(channelHolder, 1);
                channelHolder.dispatch(new ChannelEvent(channelHolder, channelTask, 1), "fireOpenConnection");
                return;
            case 18:
                FadeTransitionDrawable fadeDrawable = (FadeTransitionDrawable) obj;
                // The fraction is elapsed time over duration, capped at 1; 150 ms into 300 ms
                // gives 0.5, which then goes through the interpolator. At 1 the target state is
                // applied uninterpolated and running is cleared. Otherwise the callback is
                // rescheduled about 16 ms later.
                float min = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - fadeDrawable.startTime)) / fadeDrawable.duration);
                int i = fadeDrawable.targetState;
                if (min == 1.0f) {
                    fadeDrawable.applyProgress(1.0f, i);
                    fadeDrawable.running = false;
                } else {
                    fadeDrawable.applyProgress(fadeDrawable.interpolator.getInterpolation(min), i);
                }
                if (fadeDrawable.running) {
                    fadeDrawable.scheduleSelf(fadeDrawable.frameCallback, SystemClock.uptimeMillis() + 16);
                    return;
                }
                return;
            case 19:
                ListPopupWindow listPopupWindow = (ListPopupWindow) obj;
                View listView = listPopupWindow.c;
                // The popup is re-shown with INPUT_METHOD_NOT_NEEDED (2) only when the list is
                // attached, holds more items than child views, and has no more than m children.
                if (listView == null || !listView.isAttachedToWindow() || listPopupWindow.c.getCount() <= listPopupWindow.c.getChildCount() || listPopupWindow.c.getChildCount() > listPopupWindow.m) {
                    return;
                }
                listPopupWindow.z.setInputMethodMode(2);
                listPopupWindow.show();
                return;
            case 20:
                ObserverSet observerSet = (ObserverSet) obj;
                Object pending;
                // The pending value is taken and the slot reset to NOT_SET under dataLock, then
                // delivered with setValue after the lock is released.
                synchronized (observerSet.dataLock) {
                    pending = observerSet.pendingData;
                    observerSet.pendingData = ObserverSet.NOT_SET;
                }
                observerSet.setValue(pending);
                return;
            case 21:
                ((ViewGroup) obj).setNestedScrollingEnabled(true);
                return;
            case 22:
                AnimatedProgressDrawable progressDrawable = (AnimatedProgressDrawable) this.target;
                // Uses the same capped-fraction timing as action 18, but stores the fraction and
                // invalidates on every tick, including the last.
                progressDrawable.progress = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - progressDrawable.startTime)) / progressDrawable.duration);
                if (progressDrawable.progress == 1.0f) {
                    progressDrawable.running = false;
                }
                if (progressDrawable.running) {
                    progressDrawable.scheduleSelf(progressDrawable.frameCallback, SystemClock.uptimeMillis() + 16);
                }
                progressDrawable.invalidateSelf();
                return;
            case 23:
                ((RippleView) obj).invalidate();
                return;
            case 24:
                RefreshableView refreshableView = (RefreshableView) obj;
                refreshableView.refresh();
                // The pending flag is cleared only after refresh returns.
                refreshableView.refreshPending = false;
                return;
            case 25:
                ((SearchView) obj).s();
                return;
            case 26:
                SliceView sliceView = (SliceView) obj;
                View.OnLongClickListener onLongClickListener;
                // Requires A and a listener. B is set before the listener runs, and haptic
                // feedback 0 is LONG_PRESS.
                if (!sliceView.A || (onLongClickListener = sliceView.c) == null) {
                    return;
                }
                sliceView.B = true;
                onLongClickListener.onLongClick(sliceView);
                sliceView.performHapticFeedback(0);
                return;
            case 27:
                ThemeEachCategoryActivity themeEachCategoryActivity = (ThemeEachCategoryActivity) this.target;
                int initialState = ThemeEachCategoryActivity.INITIAL_STATE;
                Dialog dialog2 = themeEachCategoryActivity.progressDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                ArrayList arrayList = themeEachCategoryActivity.themes;
                // The timeout toast appears only when the theme list exists and is empty. A null
                // list or any loaded theme returns silently.
                if (arrayList == null || arrayList.size() > 0) {
                    return;
                }
                MetadataReader.makeToast(themeEachCategoryActivity, 0, "Time out, please check later").show();
                return;
            case 28:
                releaseResources();
                return;
            // Any other action number, including negative ones, treats target as a Toolbar.
            default:
                ((Toolbar) obj).v();
                return;
        }
    }
}
