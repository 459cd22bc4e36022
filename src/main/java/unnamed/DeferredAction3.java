/*
 * Runs one of many small deferred jobs, chosen by an integer type given to the constructor
 * together with a target object. run() switches on that type and casts target to the class the
 * chosen case expects, so a mismatched pair fails with a ClassCastException. Several cases post
 * this same instance again to keep a loop going: cases 3 and 16 use postOnAnimation for a
 * per-frame loop, and case 26 uses postDelayed to repeat every 60000 ms. Each loop stops when its
 * case no longer posts itself. Any type not matched by cases 0 to 28 falls to the default branch,
 * which clicks a TextInputLayout end icon.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.slice.widget.SliceView;

import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.welrovan.sidebar.CleanerActivity;
import com.welrovan.theme.store.MineWallpaperView;
import com.midelor.launcherguide.GuideSetDefaultActivity;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.material.widget.Switch;
import com.torrovex.ad.billing.PrimeActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.WeakHashMap;

import rounded.corners.roundcorner.Views.RippleView;
import rounded.corners.roundcorner.protectprocess.OnePixelActivity;

public final class DeferredAction3 implements Runnable {
    /**
     * Selects the branch in run(); it never changes after construction, so a posted instance
     * always repeats the same job.
     */
    public final int type;

    /**
     * The object the selected case acts on; each case casts it to a different class and reads or
     * mutates its fields.
     */
    public final Object target;

    public DeferredAction3(int type, Object target)
    {
        super();
        this.type = type;
        this.target = target;
    }

    @Override public final void run() {
        // Each case ends with return, so exactly one job runs per call.
        switch(this.type) {

        case 0: {
            ActionBarOverlayLayout overlayLayout = (ActionBarOverlayLayout) this.target;
            // Calls h first, then stores in w the animation that moves d back to translationY 0
            // with listener x.
            overlayLayout.h();
            overlayLayout.w = overlayLayout.d.animate().translationY(0f).setListener(overlayLayout.x);
            return;
        }
            // Sends the DEFAULT event to the target.
            case 1:
                ((ActionTarget)this.target).dispatch(ActionEvent.DEFAULT);
                return;
            case 2:
                try {
                    // Refreshes the static cached value from the Context-based lookup; on any
                    // exception the trace is printed and cachedValue keeps its previous value.
                    ConfigCache.cachedValue = ConfigCache.get(((Context)this.target)).value;
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                return;
            case 3:
                final ListScrollAssist scrollHelper = (ListScrollAssist) this.target;
                final PopupListView listView = scrollHelper.targetView;
                final ScrollRamp scroller = scrollHelper.scroller;
                // Nothing happens unless scrolling was started; once animating is cleared this
                // runnable stops posting itself, which ends the loop.
                if(scrollHelper.animating) {
                    // A pending reset restarts the ramp clock: startTime and deltaTime become now
                    // and stopTime -1, so the stop check below cannot fire until a positive
                    // stopTime is set.
                    if(scrollHelper.needsReset) {
                        scrollHelper.needsReset = false;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.startTime = startTime;
                        scroller.stopTime = -1L;
                        scroller.deltaTime = startTime;
                        scroller.stopValue = 0.5f;
                    }

                    // Stops once the ramp-down period after a positive stopTime has passed, or as
                    // soon as shouldAnimate reports false; for example, stopTime 1000 and
                    // rampDownDuration 500 keep scrolling until the clock passes 1500.
                    if(scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !scrollHelper.shouldAnimate()) {
                        scrollHelper.animating = false;
                        return;
                    }

                    // Sends a one-time ACTION_CANCEL (action 3) event to the list so that any
                    // touch gesture in progress does not also act while auto-scrolling.
                    if(scrollHelper.needsCancel) {
                        scrollHelper.needsCancel = false;
                        long cancelTime = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(cancelTime, cancelTime, 3, 0f, 0f, 0);
                        listView.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }

                    // A deltaTime of 0 means the ramp was never started, so computing a delta is
                    // refused with a runtime error instead of using a meaningless elapsed time.
                    if(scroller.deltaTime != 0L) {
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.getValueAt(now);
                        long elapsed = now - scroller.deltaTime;
                        scroller.deltaTime = now;
                        // Scroll speed follows the curve 4v - 4v^2 of the ramp value
                        int delta = (int)(elapsed * (value * 4.0f + -4.0f * value * value) * scroller.targetVelocityY);
                        // Worked case: ramp value 0.5 gives 4·0.5 − 4·0.25 = 1, so 16 ms elapsed
                        // at targetVelocityY 2 scrolls by 32 px; value 0.25 gives 0.75. The int
                        // cast truncates toward zero, so very small products scroll by 0.
                        scrollHelper.targetList.scrollListBy(delta);
                        // Re-posting itself makes this a frame-by-frame loop that continues until
                        // one of the stop conditions above returns.
                        listView.postOnAnimation(this);
                    }
                    else {
                        ChaChaParameterParser.throwRuntime("Cannot compute scroll delta before calling start()");
                    }
                }

                return;
            case 4:
                BillingManager billingManager = (BillingManager)this.target;
                BillingConnection client = billingManager.client;
                // Without a connected client neither purchase query is attempted.
                if(client != null) {
                    PurchasesListener inAppListener = new ServiceHolder2(6, this);
                    // Queries in-app purchases with a 30000 ms timeout; a null return means the
                    // task was not scheduled, so the listener still gets a callback, with the
                    // client's error result and an empty purchase list.
                    if(BillingConnection.runWithTimeout(new PurchasesQueryTask(client, inAppListener, "inapp"), 30000L, new DispatchTask(11, client, inAppListener), client.getCallbackHandler(), client.getWorkerExecutor()) == null) {
                        QueryResult inAppResult = client.errorResult();
                        client.logResult(25, 9, inAppResult);
                        inAppListener.onPurchasesResult(inAppResult, PurchaseLists.EMPTY);
                    }
                    // Subscriptions are queried the same way, but only when the manager reports
                    // support, and with a separate listener.
                    if(billingManager.supportsSubscriptions()) {
                        BillingConnection subsClient = billingManager.client;
                        PurchasesListener subsListener = new WallpaperDelegate(10, this);
                        if(BillingConnection.runWithTimeout(new PurchasesQueryTask(subsClient, subsListener, "subs"), 30000L, new DispatchTask(11, subsClient, subsListener), subsClient.getCallbackHandler(), subsClient.getWorkerExecutor()) == null) {
                            QueryResult subsResult = subsClient.errorResult();
                            subsClient.logResult(25, 9, subsResult);
                            subsListener.onPurchasesResult(subsResult, PurchaseLists.EMPTY);
                        }
                    }
                }

                return;
            case 5:
                SettleTracker tracker = (SettleTracker)this.target;
                // Clearing posted first lets the tracker post this runnable again while it handles
                // the state below.
                tracker.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)tracker.behavior;
                ThemeSelector dragHelper = bottomSheetBehavior.M;
                // While the drag helper is still settling, continueSettling keeps the motion
                // going; once it is absent or finished, the target state is applied only when L
                // equals 2.
                if(dragHelper == null || !dragHelper.isSettling()) {
                    if(bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.M(tracker.targetState);
                    }
                }
                else {
                    tracker.continueSettling(tracker.targetState);
                }

                return;
            case 6:
                Object holderActivity = ((ActivityHolder)this.target).activity;
                BaseAdapter installAdapter = ((CleanerActivity)holderActivity).mInstallAdapter;
                // The adapter may not exist yet, in which case there is nothing to refresh.
                if(installAdapter != null) {
                    installAdapter.notifyDataSetChanged();
                }

                return;
            case 7:
                AnimatedIconDrawable iconDrawable = (AnimatedIconDrawable)this.target;
                // Advances the animation and then invalidates so the new state is actually drawn.
                iconDrawable.advance(true);
                iconDrawable.invalidateSelf();
                return;
            case 8:
                PopupListView popupList = (PopupListView)this.target;
                // Clearing the pending reference lets a new hover resolve be scheduled before the
                // drawable state is refreshed.
                popupList.pendingHoverResolve = null;
                popupList.drawableStateChanged();
                return;
            case 9: {
                androidx.recyclerview.widget.d fastScroller = (androidx.recyclerview.widget.d)this.target;
                ValueAnimator valueAnimator = fastScroller.z;
                int animationState = fastScroller.A;
                // A value of 1 first cancels the running animator; a value of 2 goes straight on;
                // any other value leaves the scroller untouched.
                if(animationState != 1) {
                    if(animationState != 2) {
                        return;
                    }
                }
                else {
                    valueAnimator.cancel();
                }

                // Animates from the current animated value down to 0 over 500 ms, so a fade in
                // progress reverses smoothly from where it is.
                fastScroller.A = 3;
                valueAnimator.setFloatValues((Float)valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            }
            case 10:
                TouchForwarder forwarder = (TouchForwarder)this.target;
                // Pending callbacks are cleared first so this forwarding start does not fire
                // twice.
                forwarder.clearCallbacks();
                View sourceView = forwarder.sourceView;
                // Forwarding starts only for an enabled view that is not long-clickable, and
                // onForwardingStarted is called only when both of those hold.
                if(sourceView.isEnabled() && !sourceView.isLongClickable() && forwarder.onForwardingStarted()) {
                    sourceView.getParent().requestDisallowInterceptTouchEvent(true);
                    long downTime = SystemClock.uptimeMillis();
                    // Once the parent may no longer intercept, an ACTION_CANCEL sent to the source
                    // view ends its own handling of the gesture so that the forwarded target takes
                    // over.
                    MotionEvent touchEvent = MotionEvent.obtain(downTime, downTime, 3, 0f, 0f, 0);
                    sourceView.onTouchEvent(touchEvent);
                    touchEvent.recycle();
                    forwarder.forwarding = true;
                }

                return;
            // Resumes the fragment's enter transition that was postponed earlier.
            case 11:
                ((androidx.fragment.app.Fragment)this.target).startPostponedEnterTransition();
                return;
            case 12: {
                GuideSetDefaultActivity guideActivity = (GuideSetDefaultActivity)this.target;
                // Makes the content visible at full alpha before both entrance animators start.
                guideActivity.contentView.setAlpha(1f);
                guideActivity.fadeInAnimator.start();
                guideActivity.slideInAnimator.start();
                GuideSetDefaultView guideView = guideActivity.guideView;
                if(guideView != null) {
                    int remaining = guideView.remainingRepeats;
                    // The guide animation runs only while remainingRepeats is nonzero, and each
                    // run uses one repeat; for example, 2 runs now and leaves 1. A negative count
                    // is decremented without ever reaching 0.
                    if(remaining != 0) {
                        AnimatorSet animatorSet = guideView.animatorSet;
                        if(animatorSet != null) {
                            animatorSet.start();
                        }

                        guideView.remainingRepeats = remaining - 1;
                    }
                }

                return;
            }
            case 13: {
                IconBackPresenter iconBackPresenter = (IconBackPresenter)this.target;
                IconBackRepository iconBackRepository = iconBackPresenter.provider;
                IconTheme currentTheme = ThemePrefs.get(iconBackPresenter.context).current;
                // Without a current icon theme nothing is copied.
                if(currentTheme != null) {
                    Cursor cursor = iconBackPresenter.resolver.query(iconBackRepository.store.uriFor("icon_back_name"), null, null, null, null);
                    if(cursor != null) {
                        // Reads column 0 of the first row; an empty cursor or an empty name leaves
                        // the preview entry unchanged.
                        if(cursor.getCount() > 0 && cursor.moveToFirst()) {
                            String name = cursor.getString(0);
                            if(!TextUtils.isEmpty(name)) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("name", name);
                                iconBackPresenter.resolver.update(iconBackRepository.store.uriFor("icon_back_name_preview"), contentValues, null, null);
                            }
                        }

                        // The cursor is closed whether or not a name was written.
                        cursor.close();
                    }
                }

                return;
            }
            case 14: {
                IconShapeStore iconShapeStore = (IconShapeStore)this.target;
                IconMaskRepository iconMaskRepository = iconShapeStore.provider;
                IconTheme currentTheme = ThemePrefs.get(iconShapeStore.context).current;
                // Mirrors case 13, but copies the icon shape name into its preview entry instead
                // of the icon back name.
                if(currentTheme != null) {
                    Cursor cursor = iconShapeStore.resolver.query(iconMaskRepository.store.uriFor("icon_shape_name"), null, null, null, null);
                    if(cursor != null) {
                        if(cursor.getCount() > 0 && cursor.moveToFirst()) {
                            String name = cursor.getString(0);
                            if(!TextUtils.isEmpty(name)) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("name", name);
                                iconShapeStore.resolver.update(iconMaskRepository.store.uriFor("icon_shape_name_preview"), contentValues, null, null);
                            }
                        }

                        cursor.close();
                    }
                }

                return;
            }
            case 15: {
                IconShapeSettingActivity settingActivity = (IconShapeSettingActivity)this.target;
                ArrayList sourceIcons = settingActivity.sourceIcons;
                ArrayList previewIcons = settingActivity.previewIcons;
                // Marks the activity as refreshing and empties the processed-bitmap map so that
                // icons from an earlier pass are not treated as done.
                settingActivity.refreshing = true;
                ShapeIconFactory.processedBitmaps.clear();
                IconUtils.init(settingActivity);
                if(IconShapeSettingActivity.entries.size() > 0) {
                    for(int index = 0; index < IconShapeSettingActivity.entries.size(); ++index) {
                        Entry entry = (Entry)IconShapeSettingActivity.entries.get(index);
                        // Uses the preview bitmap at this index when one exists, otherwise the
                        // source bitmap; sourceIcons must therefore hold at least as many bitmaps
                        // as there are entries.
                        Bitmap bitmap = previewIcons.size() <= index ? (Bitmap)sourceIcons.get(index) : ((Bitmap)previewIcons.get(index));
                        // With a custom shape stored, every icon is rebuilt with that shape;
                        // otherwise the source bitmap is used directly.
                        if(Checks.hasCustomShape(settingActivity.getApplicationContext())) {
                            entry.icon = settingActivity.iconFactory.createIcon(bitmap, Checks.getShape(settingActivity.getApplicationContext()), new ThemeRepository2(25), 0);
                        }
                        else {
                            Bitmap sourceBitmap = (Bitmap)sourceIcons.get(index);
                            // The extra shaping step runs only when the app's package name matches
                            // this value; for any other package the source bitmap is used
                            // unchanged.
                            if("com.color.launcher".equals(settingActivity.getPackageName())) {
                                ShapeProfile shapeProfile = ShapeProfile.DEFAULT;
                                ThemeRepository2 themeRepository = new ThemeRepository2(25);
                                IconBounds[] bounds = new IconBounds[1];
                                ShapeIconFactory.measure(sourceBitmap, bounds);
                                bounds[0].inset = 0;
                                int shapeFlag = (TextUtils.equals("", "com.android.vending") || ShapeIconFactory.excludedPackages.contains("") ? -1 : 0);
                                if(TextUtils.equals("com.whatsapp", "")) {
                                    IconBounds previous = bounds[0];
                                    bounds[0] = new IconBounds(previous.scale, previous.width, previous.height, ShapeProfile.STANDARD, previous.mode);
                                }

                                IconBounds iconBounds = bounds[0];
                                iconBounds.fillRatio = 1f;
                                iconBounds.scale *= 1f;
                                iconBounds.inset = 0;
                                // Bounds are reset to full fill, unchanged scale and no inset
                                // before shaping; a null result keeps the unshaped source bitmap.
                                Bitmap shapedBitmap = IconUtils.applyShape(shapeProfile, sourceBitmap, ShapeIconFactory.shapeMask, iconBounds, shapeFlag, themeRepository);
                                if(shapedBitmap != null) {
                                    sourceBitmap = shapedBitmap;
                                }

                                // Records the bitmap as processed before building the final icon
                                // from it.
                                ShapeIconFactory.processedBitmaps.put(sourceBitmap, Boolean.TRUE);
                                entry.icon = settingActivity.iconFactory.createIcon(sourceBitmap, shapeProfile, themeRepository, 0);
                            }
                            else {
                                entry.icon = sourceBitmap;
                            }
                        }

                        // Each entry is handed to the UI thread with its index, so icons update
                        // one by one as they are built.
                        settingActivity.runOnUiThread(new IconUpdateTask(this, index, 1, entry));
                    }
                }

                return;
            }
            case 16: {
                androidx.recyclerview.widget.h touchHelper = (androidx.recyclerview.widget.h)this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder selected = touchHelper.c;
                // Auto-scrolling applies only while an item is selected; otherwise the loop ends
                // without posting again.
                if(selected != null) {
                    long now = System.currentTimeMillis();
                    long dragStart = touchHelper.B;
                    // Long.MIN_VALUE in B serves as a "no start time" marker, so elapsed is 0
                    // until a scroll actually begins.
                    long elapsed = dragStart == 0x8000000000000000L ? 0L : now - dragStart;
                    androidx.recyclerview.widget.v layoutManager = touchHelper.r.getLayoutManager();
                    // The Rect is created once and reused to receive decoration insets on later
                    // frames.
                    if(touchHelper.A == null) {
                        touchHelper.A = new Rect();
                    }

                    layoutManager.calculateItemDecorationsForChild(selected.itemView, touchHelper.A);
                    int scrollX;
                    int scrollY = 0;
                    // When h is negative, a negative scrollX is how far the left edge computed
                    // from j + h, less the left inset and padding, lies before the start. When h
                    // is positive, scrollX is how far the item's right side plus its right inset
                    // passes the inner right edge, clamped at 0. For example, 20 px past the edge
                    // gives 20.
                    if(layoutManager.canScrollHorizontally()) {
                        int currentX = (int)(touchHelper.j + touchHelper.h);
                        int leftDiff = currentX - touchHelper.A.left - touchHelper.r.getPaddingLeft();
                        if(touchHelper.h < 0.0f && leftDiff < 0) {
                            scrollX = leftDiff;
                        }
                        else if(touchHelper.h > 0f) {
                            scrollX = currentX + touchHelper.c.itemView.getWidth() + touchHelper.A.right - (touchHelper.r.getWidth() - touchHelper.r.getPaddingRight());
                            if(scrollX <= 0) {
                                scrollX = 0;
                            }
                        }
                        else {
                            scrollX = 0;
                        }
                    }
                    else {
                        scrollX = 0;
                    }

                    // Same calculation on the vertical axis using k, i, the top and bottom insets
                    // and the padding; when the list cannot scroll vertically, scrollY stays 0.
                    if(layoutManager.canScrollVertically()) {
                        int currentY = (int)(touchHelper.k + touchHelper.i);
                        int topDiff = currentY - touchHelper.A.top - touchHelper.r.getPaddingTop();
                        if(touchHelper.i < 0.0f && topDiff < 0) {
                            scrollY = topDiff;
                        }
                        else if(touchHelper.i > 0f) {
                            scrollY = currentY + touchHelper.c.itemView.getHeight() + touchHelper.A.bottom - (touchHelper.r.getHeight() - touchHelper.r.getPaddingBottom());
                            if(scrollY <= 0) {
                                scrollY = 0;
                            }
                        }
                    }

                    // The raw overshoot is turned into a scroll step by computeScrollSpeed, which
                    // also takes the item size and the elapsed time.
                    if(scrollX != 0) {
                        scrollX = touchHelper.m.computeScrollSpeed(touchHelper.r, touchHelper.c.itemView.getWidth(), scrollX, elapsed);
                    }

                    if(scrollY != 0) {
                        scrollY = touchHelper.m.computeScrollSpeed(touchHelper.r, touchHelper.c.itemView.getHeight(), scrollY, elapsed);
                    }

                    // With nothing to scroll the start time goes back to the marker and the loop
                    // stops; otherwise the first nonzero frame records now as the start.
                    if(scrollX == 0 && scrollY == 0) {
                        touchHelper.B = 0x8000000000000000L;
                    }
                    else {
                        if(touchHelper.B == 0x8000000000000000L) {
                            touchHelper.B = now;
                        }

                        touchHelper.r.scrollBy(scrollX, scrollY);
                        androidx.recyclerview.widget.RecyclerView.ViewHolder current = touchHelper.c;
                        if(current != null) {
                            touchHelper.k(current);
                        }

                        touchHelper.r.removeCallbacks(touchHelper.s);
                        View recyclerView = touchHelper.r;
                        WeakHashMap viewMap = ViewStateCache.weakViews;
                        // Removes the pending s callback and posts this runnable on the next
                        // animation frame, so scrolling continues every frame while the item stays
                        // near an edge.
                        recyclerView.postOnAnimation(this);
                    }
                }

                return;
            }
            case 17: {
                Context context = ((MineWallpaperView)this.target).activity;
                ArrayList wallpapers = ((MineWallpaperView)this.target).installedWallpapers;
                // The list is reused or created empty, so each run rebuilds it from scratch.
                if(wallpapers == null) {
                    ((MineWallpaperView)this.target).installedWallpapers = new ArrayList();
                }
                else {
                    wallpapers.clear();
                }

                // Collects themes from five launcher intent kinds. Any Exception or
                // OutOfMemoryError is swallowed, which leaves whatever was collected before the
                // failure.
                try {
                    PackageManager packageManager = context.getPackageManager();
                    ((MineWallpaperView)this.target).addInstalledWallpapers(packageManager, packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
                    ((MineWallpaperView)this.target).addInstalledWallpapers(packageManager, packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
                    ((MineWallpaperView)this.target).addInstalledWallpapers(packageManager, packageManager.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0));
                    Intent iconPackIntent = new Intent("android.intent.action.MAIN");
                    iconPackIntent.addCategory("com.fede.launcher.THEME_ICONPACK");
                    ((MineWallpaperView)this.target).addInstalledWallpapers(packageManager, packageManager.queryIntentActivities(iconPackIntent, 0));
                    Intent themeIntent = new Intent("android.intent.action.MAIN");
                    themeIntent.addCategory("com.anddoes.launcher.THEME");
                    ((MineWallpaperView)this.target).addInstalledWallpapers(packageManager, packageManager.queryIntentActivities(themeIntent, 0));
                }
                catch(Exception | OutOfMemoryError ignored) {
                }

                for(Object item: ((MineWallpaperView)this.target).installedWallpapers) {
                    InputStream inputStream = null;
                    FileOutputStream fileOutputStream = null;
                    BufferedOutputStream bufferedOutputStream = null;
                    ThemeInfo themeInfo = (ThemeInfo)item;
                    try {
                        // Flag 2 is CONTEXT_IGNORE_SECURITY, so the theme package's resources can
                        // be read without loading its code.
                        Resources resources = context.createPackageContext(themeInfo.packageName, 2).getResources();
                        int nameId = resources.getIdentifier("theme_wallpaper", "string", themeInfo.packageName);
                        // The theme's "theme_wallpaper" string holds the name of its wallpaper
                        // drawable; a missing string or drawable skips the theme. No stream is
                        // open yet at these skips, so the close calls are not needed.
                        if(nameId <= 0) {
                            continue;
                        }

                        int drawableId = resources.getIdentifier(resources.getString(nameId), "drawable", themeInfo.packageName);
                        if(drawableId <= 0) {
                            continue;
                        }

                        // Copy the theme's wallpaper drawable into the local wallpaper file
                        inputStream = resources.openRawResource(drawableId);
                        // Overwrites the file at the theme's wallpaperPath with the raw drawable
                        // bytes.
                        fileOutputStream = new FileOutputStream(new File(themeInfo.wallpaperPath));
                        bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                        // Both loops copy one byte at a time; the first runs while at least 1024
                        // bytes are reported available, and the second drains the rest until read
                        // returns -1.
                        while(inputStream.available() >= 1024) {
                            bufferedOutputStream.write(inputStream.read());
                        }

                        int read = inputStream.read();
                        while(read != -1) {
                            bufferedOutputStream.write(read);
                            read = inputStream.read();
                        }
                    }
                    catch(Exception exception) {
                        // An Exception only prints its trace, and the streams are then closed
                        // below so the next theme can be processed.
                        exception.printStackTrace();
                    }
                    catch(Throwable throwable) {
                        // Any other Throwable closes the streams first and is then rethrown,
                        // ending the whole loop.
                        DrawableUtils.closeInput(inputStream);
                        DrawableUtils.closeOutput(bufferedOutputStream);
                        DrawableUtils.closeOutput(fileOutputStream);
                        throw throwable;
                    }

                    DrawableUtils.closeInput(inputStream);
                    DrawableUtils.closeOutput(bufferedOutputStream);
                    DrawableUtils.closeOutput(fileOutputStream);
                }

                return;
            }
            case 18:
                ((MotionLayout)this.target).f0.a();
                return;
            // Passing true moves the whole task to the back even when this activity is not its
            // root.
            case 19:
                ((OnePixelActivity)this.target).moveTaskToBack(true);
                return;
            // Writes the pending edits synchronously with commit.
            case 20:
                ((SharedPreferences.Editor)this.target).commit();
                return;
            case 21:
                ((PrimeActivity)this.target).dismissLoadingDialog();
                return;
            case 22:
                ((DialogController)this.target).dialog.dismiss();
                return;
            case 23:
                ((RippleView)this.target).invalidate();
                return;
            // Wraps another Runnable so that an Exception is logged under "Executor" instead of
            // propagating; Errors still propagate.
            case 24:
                try {
                    ((Runnable)this.target).run();
                }
                catch(Exception exception) {
                    ExceptionManager.logError("Executor", "Background execution failure.", exception);
                }
                return;
            case 25:
                BaseCursorAdapter suggestionsAdapter = ((SearchView)this.target).O;
                // The cursor is cleared only when the suggestions adapter is a
                // QuerySuggestionsAdapter.
                if(suggestionsAdapter instanceof QuerySuggestionsAdapter) {
                    suggestionsAdapter.changeCursor(null);
                }

                return;
            case 26:
                SliceView sliceView = (SliceView)this.target;
                SliceCacheEntry sliceCacheEntry = sliceView.e;
                // Once the cached entry has expired, the "last updated" display is turned on and
                // the content is set again.
                if(sliceCacheEntry != null && sliceCacheEntry.isExpired()) {
                    sliceView.b.setShowLastUpdated(true);
                    sliceView.b.setSliceContent(((SliceView)this.target).a);
                }

                // Re-posts itself every 60000 ms (0xEA60), so the expiry check repeats each minute
                // for as long as this chain keeps running.
                sliceView.d.postDelayed(this, 0xEA60L);
                return;
            case 27:
                ((StaggeredGridLayoutManager)this.target).c();
                return;
            case 28: {
                Switch switchView = (Switch)this.target;
                // Progress is elapsed time over duration, capped at 1; for example, 75 ms into a
                // 150 ms animation gives 0.5.
                float progress = Math.min(1f, ((float)(SystemClock.uptimeMillis() - switchView.animationStartTime)) / switchView.animationDuration);
                float interpolation = switchView.interpolator.getInterpolation(progress);
                boolean toChecked = switchView.targetChecked;
                float startPosition = switchView.startPosition;
                // When moving to unchecked the thumb shrinks from its start position; for example,
                // start 1 and interpolation 0.25 give 0.75.
                switchView.thumbPosition = toChecked ? FloatOps.blend(1f, interpolation, startPosition, interpolation) : (1f - interpolation) * startPosition;
                // At full progress the animation is stopped, so running is expected to be false
                // below and no further frame is posted.
                if(progress == 1f) {
                    switchView.stopAnimation();
                }

                // While still running, the next frame is scheduled 16 ms later; with no handler
                // the animation stops instead.
                if(switchView.running) {
                    if(switchView.getHandler() != null) {
                        switchView.getHandler().postAtTime(switchView.animationRunnable, SystemClock.uptimeMillis() + 16L);
                    }
                    else {
                        switchView.stopAnimation();
                    }
                }

                switchView.invalidate();
                return;
            }
            // Any type outside 0 to 28 clicks the end icon view and then jumps its drawables to
            // their final state, so no state-change animation shows.
            default:
                View endIconView = ((TextInputLayout)this.target).c.g;
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
        }
    }
}
