/*
 * Bundles many unrelated small jobs behind one Runnable. run switches on the final taskType and
 * casts the mutable target to the type that job expects, so pairing an object with the wrong type
 * fails with a ClassCastException when run. Most cases make one UI, animation or content-provider
 * update and return. The reference-queue case and the task-runner case instead loop on the calling
 * thread. Any taskType outside the listed constants, like the no-argument constructor, selects the
 * timeout handling in the default branch, which clears target so its work happens at most once per
 * instance.
 */
package unnamed;

import static android.graphics.Color.alpha;
import static android.os.SystemClock.uptimeMillis;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.a;

import com.example.search.SearchActivity;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.welrovan.sidebar.view.RippleView;
import com.welrovan.theme.store.WallpaperEachCategoryActivity;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.weather.widget.LiuDigtalClock7;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherDataParser;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.views.SVGImageView;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Delayed;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public final class Renderer implements Runnable {
    // Kinds of work this runnable performs, selected by taskType
    private static final int ACTION_BAR_OVERLAY_LAYOUT_ANIMATE = 0;
    private static final int EMOJI_METADATA_HOLDER_PROCESS_QUEUE = 1;
    private static final int AD_SHOW = 2;
    private static final int POPUP_HOLDER_RUN = 3;
    private static final int RIPPLE_DRAWABLE_SHOW = 4;
    private static final int GRADIENT_DRAWABLE_START = 5;
    private static final int SNACK_BAR_LAYOUT_ANIMATE = 6;
    private static final int BITMAP_BLURER_BLUR_WALLPAPER = 7;
    private static final int THEME_TILE_ITEM_COLOR_PREVIEW = 8;
    private static final int DRAWER_LAYOUT_PEEK_DRAWER = 9;
    private static final int FRAGMENT_START_TRANSITION = 10;
    private static final int WALLPAPER_GALLERY_SETTLE = 11;
    private static final int GUIDE_SET_DEFAULT_VIEW_START_ANIMATION = 12;
    private static final int ICON_SHAPE_SETTING_ACTIVITY_LOAD_INSTALLED_APP_ICON = 13;
    private static final int ICON_STROKE_SETTING_COLOR_PREFERENCE_SHOW_COLOR_PICKER = 14;
    private static final int LIST_POPUP_WINDOW_FORWARD_LIST_FOCUS = 15;
    private static final int LIU_DIGTAL_CLOCK7_ICON_ANIMATION = 16;
    private static final int TIMED_REMOVE_ON_TIME = 17;
    private static final int ANIMATED_DRAWABLE_TICK = 18;
    private static final int RIPPLE_VIEW_CALL_ON_CLICK_LISTENER = 19;
    private static final int SEARCH_RIPPLE_VIEW_CALL_ON_CLICK_LISTENER = 20;
    private static final int SEARCH_ACTIVITY_TOP_SITES_LOAD = 21;
    private static final int TASK_RUNNER_LOOP = 22;
    private static final int LAYOUT_INFLATER_FACTORY_2_UPDATE_MENU = 23;
    private static final int WALLPAPER_EACH_CATEGORY_ACTIVITY_LOAD_WALLPAPER = 24;
    private static final int WIDGET_WEATHER_ACTIVITY_LOAD_WEATHER_DATA = 25;
    private static final int DISPATCH_TARGET_VALUE = 26;
    private static final int WT_BILLING_CLIENT_NOTIFY_ESSENCE_CHANGED = 27;
    private static final int TASK_STATE = 28;

    /**
     * Cast afresh in every case. The TASK_STATE job sets it to null once it has a delegate, so
     * running that job again does nothing.
     */
    public Object target;

    @Override
    public final void run() {
        // Cases 1 and 22 loop until they return or throw, so neither falls into the next case.
        switch (taskType) {
            case ACTION_BAR_OVERLAY_LAYOUT_ANIMATE: {
                ActionBarOverlayLayout aboll = ((ActionBarOverlayLayout) target);
                // h is called first. Then view d is animated to a translationY of minus its own
                // height, for example -56 for a 56-pixel view, and the returned animator is kept
                // in w with listener x.
                aboll.h();
                aboll.w = aboll.d.animate().translationY(-aboll.d.getHeight()).setListener(aboll.x);
                break;
            }
            // This job returns only when its thread is interrupted and never falls through to the
            // next case. The thread that runs it is given over to draining the reference queue.
            case EMOJI_METADATA_HOLDER_PROCESS_QUEUE: {
                EmojiMetadataHolder metadataHolder = (EmojiMetadataHolder) target;

                while (true) {
                    try {
                        while (true) {
                            // remove blocks until a reference is enqueued, and each one is handed
                            // to cleanUp. Only InterruptedException leaves the loop.
                            metadataHolder.cleanUp((QueuedReference) ((ReferenceQueue) metadataHolder.referenceQueue).remove());
                        }
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored because throwing InterruptedException
                        // clears it, so code further up the thread can still see the interruption.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case AD_SHOW: {
                ((AdShowEvent) target).listener.onShow(AdManager2.application);
                break;
            }
            case POPUP_HOLDER_RUN: {
                PopupHolder holder = (PopupHolder) target;
                // pendingFeatures is a bit mask: bit 1 invalidates panel 0 and bit 4096
                // invalidates panel 108, so a mask of 4097 invalidates both.
                if ((holder.pendingFeatures & 1) != 0) {
                    holder.invalidatePanelMenu(0);
                }

                if ((holder.pendingFeatures & 4096) != 0) {
                    holder.invalidatePanelMenu(108);
                }

                // Clearing the posted flag and the mask after the work means a later request
                // starts from an empty mask.
                holder.invalidatePosted = false;
                holder.pendingFeatures = 0;
                break;
            }
            case RIPPLE_DRAWABLE_SHOW: {
                DelayedShowView rippleDrawable = (DelayedShowView) target;
                if (rippleDrawable.showDelay > 0) {
                    SystemClock.uptimeMillis();
                }

                // 0 is View.VISIBLE.
                rippleDrawable.setVisibility(0);
                break;
            }
            case GRADIENT_DRAWABLE_START: {
                ((StartFlag) target).started = true;
                break;
            }
            case SNACK_BAR_LAYOUT_ANIMATE: {
                TransientBar bar = ((TransientBar) target);
                TransientBarLayout barLayout = bar.view ;
                // Nothing happens when the bar has no view. The view is made visible only if it is
                // already attached to a parent.
                if (barLayout != null) {
                    if (barLayout.getParent() != null) {
                        barLayout.setVisibility(0);
                    }

                    // Animation mode 1 fades from 0 to 1 while scaling from 0.8 to 1. Every other
                    // mode slides the bar up from below.
                    if (barLayout.getAnimationMode() == 1) {
                        ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                        fadeAnimator.setInterpolator(bar.fadeInterpolator);
                        fadeAnimator.addUpdateListener(new BarUpdateListener(bar));
                        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8F, 1.0F);
                        scaleAnimator.setInterpolator(bar.scaleInterpolator);
                        scaleAnimator.addUpdateListener(new AnimationUpdateListener(0, bar));
                        AnimatorSet animatorSet;
                        (animatorSet = new AnimatorSet()).playTogether(fadeAnimator, scaleAnimator);
                        animatorSet.setDuration(bar.fadeDuration);
                        animatorSet.addListener(new FadeAnimationListener(bar));
                        animatorSet.start();
                    } else {
                        // The slide starts one full height plus any bottom margin below the
                        // resting place. A 120-pixel bar with a 16-pixel margin starts at
                        // translationY 136 and animates to 0.
                        int height = barLayout.getHeight();
                        ViewGroup.LayoutParams layoutParams;
                        if ((layoutParams = barLayout.getLayoutParams()) instanceof ViewGroup.MarginLayoutParams) {
                            height += ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                        }

                        // Translation is set before the animator starts, so the bar is already
                        // below its resting place before the first animation frame.
                        barLayout.setTranslationY(height);
                        ValueAnimator slideAnimator;
                        (slideAnimator = new ValueAnimator()).setIntValues(height, 0);
                        slideAnimator.setInterpolator(bar.slideInterpolator);
                        slideAnimator.setDuration(bar.slideDuration);
                        slideAnimator.addListener(new SlideAnimationListener(bar));
                        slideAnimator.addUpdateListener(new BarUpdateListener(bar, height));
                        slideAnimator.start();
                    }
                }
                break;
            }
            case BITMAP_BLURER_BLUR_WALLPAPER: {
                WallpaperBlurer blurer = ((WallpaperBlurer) target);
                Iterator<BlurredDrawable> iterator = ((ArrayList<BlurredDrawable>) blurer.drawables).iterator();
                while (iterator.hasNext()) {
                    BlurredDrawable blurredDrawable = iterator.next();
                    // getWallpaperInfo returns null when no live wallpaper is set, so drawables
                    // are refreshed only for a static wallpaper. The check is repeated for each
                    // drawable.
                    if (blurer.wallpaperManager.getWallpaperInfo() == null) {
                        blurredDrawable.refresh();
                        blurredDrawable.invalidateSelf();
                    }
                }
                break;
            }
            case THEME_TILE_ITEM_COLOR_PREVIEW: {
                ThemeTileItem item = (ThemeTileItem) target;
                ColorUriProvider provider = (ColorUriProvider) UriProviderHolder.getInstance(item.context).provider;
                // Copies the current color setting into the preview entry: the first column of the
                // first row of color_cfg is written as string_value to color_cfg_preview. A
                // missing provider, a null or empty cursor, or an empty string leaves the preview
                // unchanged. The cursor is closed whether or not a row was written.
                if (provider != null) {
                    Uri uri = provider.buildUri("color_cfg");
                    Cursor cursor = item.contentResolver.query(uri, null, null, null, null);
                    if (cursor != null) {
                        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                            String colorText = cursor.getString(0);
                            if (!TextUtils.isEmpty(colorText)) {
                                ContentValues values = new ContentValues();
                                values.put("string_value", colorText);
                                item.contentResolver.update(provider.buildUri("color_cfg_preview"), values, null, null);
                            }
                        }
                        cursor.close();
                    }
                }
                break;

            }
            case DRAWER_LAYOUT_PEEK_DRAWER: {
                DrawerLayout drawerLayout = ((a) target).d;
                boolean leftGravity = false;
                int computedPeekSize;
                View drawerView;
                // A value of 3 in field a selects the drawer from d(3); any other value selects
                // the one from d(5). 3 and 5 equal Gravity.LEFT and Gravity.RIGHT.
                if (((a) target).a == 3) {
                    leftGravity = true;
                }
                // The peek size b.o becomes a target left edge. On the 3 side it is the size minus
                // the drawer width, so a 300-pixel drawer with size 20 targets -280. On the other
                // side it is the layout width minus the size, so a 1080-pixel layout targets 1060.
                computedPeekSize = ((a) target).b.o;
                if (leftGravity) {
                    drawerView = drawerLayout.d(3);
                    computedPeekSize = (drawerView != null ? -drawerView.getWidth() : 0) + computedPeekSize;
                } else {
                    drawerView = drawerLayout.d(5);
                    computedPeekSize = drawerLayout.getWidth() - computedPeekSize;
                }

                // The drawer moves only if it exists, lies further out than the target edge, and f
                // returns 0 for it. b.u receives the target left edge and the drawer's current
                // top.
                if (drawerView != null && (leftGravity && drawerView.getLeft() < computedPeekSize || !leftGravity && drawerView.getLeft() > computedPeekSize) && drawerLayout.f(drawerView) == 0) {
                    DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) drawerView.getLayoutParams();
                    ((a) target).b.u(drawerView, computedPeekSize, drawerView.getTop());
                    layoutParams.c = true;
                    drawerLayout.invalidate();
                    // The drawer on the opposite side is then passed to b with true, if it exists.
                    drawerView = drawerLayout.d(((a) target).a == 3 ? 5 : 3);
                    if (drawerView != null) {
                        drawerLayout.b(drawerView, true);
                    }

                    // One ACTION_CANCEL stamped with the current uptime is sent to every child and
                    // then recycled. q is then set, so the cancel is not sent again while q stays
                    // true.
                    if (!drawerLayout.q) {
                        MotionEvent cancelEvent;
                        long now = SystemClock.uptimeMillis();
                        cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                        int childCount = drawerLayout.getChildCount();

                        for(int i = 0; i < childCount; ++i) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent);
                        }

                        cancelEvent.recycle();
                        drawerLayout.q = true;
                    }
                }
                break;
            }
            case FRAGMENT_START_TRANSITION: {
                ((androidx.fragment.app.Fragment) target).callStartTransitionListener(false);
            }
            break;
            case WALLPAPER_GALLERY_SETTLE: {
                WallpaperGallery wallpaperGalleryI = ((WallpaperGallery) target);
                wallpaperGalleryI.flinging = false;
                wallpaperGalleryI.settle();
                break;
            }
            case GUIDE_SET_DEFAULT_VIEW_START_ANIMATION: {
                GuideSetDefaultView defaultView = ((GuideAnimationRunnable) target).guideView;
                // repeatCount counts runs down: from 3, three runs start the animator and later
                // runs do nothing. A negative count never reaches 0, so every run starts it. The
                // count drops even when no animator exists.
                if (defaultView.repeatCount != 0) {
                    if (defaultView.guideAnimator != null) {
                        defaultView.guideAnimator.start();
                    }
                    --defaultView.repeatCount;
                }
                break;
            }
            case ICON_SHAPE_SETTING_ACTIVITY_LOAD_INSTALLED_APP_ICON: {
                IconShapeSettingActivity iconShapeSettingActivity = ((IconShapeSettingActivity) target);

                ArrayList sampleIcons = iconShapeSettingActivity.sampleIcons;
                final PackageManager pm = iconShapeSettingActivity.getPackageManager();
                // One bitmap is appended per sample app, in list order. An app with a resolved
                // activity uses the first match's icon, converted through DeviceFlags.toBitmap; an
                // app with no match gets a bitmap made from its fallbackIcon.
                for (int i = 0; i < IconShapeSettingActivity.sampleApps.size(); i++) {
                    AppItem appItem = (AppItem) IconShapeSettingActivity.sampleApps.get(i);

                    List<ResolveInfo> info = pm.queryIntentActivities(appItem.intent, 0);
                    if (info.size() > 0) {
                        ResolveInfo resolveInfo = info.get(0);
                        Drawable iconDrawable = resolveInfo.loadIcon(pm);
                        Bitmap iconBitmap = DeviceFlags.toBitmap(iconDrawable, iconShapeSettingActivity.getApplicationContext());
                        sampleIcons.add(iconBitmap);
                    } else {
                        Bitmap iconBitmap = Bitmap.createBitmap(appItem.fallbackIcon);
                        sampleIcons.add(iconBitmap);
                    }
                }
                // Called after every app has been handled, including when sampleApps is empty.
                iconShapeSettingActivity.onIconsLoaded();
                break;
            }
            case ICON_STROKE_SETTING_COLOR_PREFERENCE_SHOW_COLOR_PICKER: {
                // Uses the same copy pattern as the color preview: the first column of
                // icon_stroke_name is written under name to icon_stroke_name_preview. Nothing is
                // written for a null cursor, no rows or an empty string.
                StrokeSettings bc = ((StrokePreviewTask) target).settings;
                StrokeUriProvider provider = (StrokeUriProvider) bc.uriProvider;
                Uri uri = provider.buildUri("icon_stroke_name");
                Cursor cursor = ((Context) bc.context).getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        String colorText = cursor.getString(0);
                        if (!TextUtils.isEmpty(colorText)) {
                            ContentValues values = new ContentValues();
                            values.put("name", colorText);
                            ((Context) bc.context).getContentResolver().update(provider.buildUri("icon_stroke_name_preview"), values, null, null);
                        }
                    }
                    cursor.close();
                }
                break;
            }
            case LIST_POPUP_WINDOW_FORWARD_LIST_FOCUS:
                ListPopupWindow listPopupWindow = (ListPopupWindow) target;
                PopupListView dropDownList = listPopupWindow.c;
                // When the list exists, its selection highlight is hidden and a layout is
                // requested. A list not yet created is left alone.
                if (dropDownList != null) {
                    dropDownList.setListSelectionHidden(true);
                    dropDownList.requestLayout();
                }
                break;
            case LIU_DIGTAL_CLOCK7_ICON_ANIMATION:
                LiuDigtalClock7 lc7 = ((LiuDigtalClock7) target);
                SVGImageView weatherIconIv = (SVGImageView) lc7.weatherIconIv;
                Drawable icon = weatherIconIv.getDrawable();
                 // Only an Animatable weather icon is stopped. Other drawables, and a null
                 // drawable, are skipped because instanceof is false for null.
                 if (icon instanceof Animatable) {
                     ((Animatable) icon).stop();
                 }
                break;
            case TIMED_REMOVE_ON_TIME: {
                TimedRemove timedRemove = (TimedRemove) target;
                // The object removes itself from its owner when this job runs.
                timedRemove.owner.remove(timedRemove);
                break;
            }
            case ANIMATED_DRAWABLE_TICK: {
                AnimatedRippleDrawable animatedDrawable = (AnimatedRippleDrawable) target;
                Renderer runnable = animatedDrawable.updater;
                TimeInterpolator interpolator = animatedDrawable.outInterpolator;
                TimeInterpolator radiusInterpolator = animatedDrawable.inInterpolator;
                PointF gravity = animatedDrawable.center;
                int radiusDuration = animatedDrawable.radiusDuration;
                // rippleType 0 or -1 animates both alpha and radius, while type 1 animates only
                // the radius. Any other type changes nothing and is not rescheduled.
                switch (animatedDrawable.rippleType) {
                    case 0:
                    case -1:
                        int color = animatedDrawable.color;
                        int alphaDuration = animatedDrawable.alphaDuration;
                        // State 4 is the exit phase; any other state is the enter phase. Both
                        // measure time from startTime and clamp the fraction at 1, so a 200 ms
                        // alphaDuration gives 0.5 after 100 ms and 1 from 200 ms on.
                        if (animatedDrawable.state == 4) {
                            float alphaTime = Math.min(1f, (float) (uptimeMillis() - animatedDrawable.startTime) / alphaDuration);
                            // Exit fades from the color's alpha to 0 through outInterpolator; with
                            // a linear interpolator, alpha 255 and alphaTime 0.5 give 0.5. The
                            // radius grows from maxRadius to 1.5 times maxRadius while progress
                            // falls from 1 to 0.
                            animatedDrawable.alphaPercent = (1f - interpolator.getInterpolation(alphaTime)) * alpha(color) / 255f;
                            float radiusTime = Math.min(1f, (float) (uptimeMillis() - animatedDrawable.startTime) / radiusDuration);
                            animatedDrawable.progress = 1f - interpolator.getInterpolation(radiusTime);
                            animatedDrawable.updateRipple(gravity.x, gravity.y, animatedDrawable.maxRadius * (1f + 0.5f * interpolator.getInterpolation(radiusTime)));
                            // The ripple returns to state 0 only when both clamped fractions have
                            // reached 1.
                            if (alphaTime == 1f && radiusTime == 1f)
                                animatedDrawable.setRippleState(0);

                        } else {
                            float alphaTime = Math.min(1f, (float) (uptimeMillis() - animatedDrawable.startTime) / alphaDuration);
                            // Enter raises alpha up to the color's alpha and grows the radius up
                            // to maxRadius, both through inInterpolator.
                            animatedDrawable.alphaPercent = radiusInterpolator.getInterpolation(alphaTime) * alpha(color) / 255f;
                            float radiusTime = Math.min(1f, (float) (uptimeMillis() - animatedDrawable.startTime) / radiusDuration);
                            animatedDrawable.progress = radiusInterpolator.getInterpolation(radiusTime);
                            animatedDrawable.updateRipple(gravity.x, gravity.y, animatedDrawable.maxRadius * radiusInterpolator.getInterpolation(radiusTime));
                            // At the end of enter the clock restarts for the next phase: state 1
                            // moves to 2, and any other state moves to 4, the exit phase.
                            if (alphaTime == 1f && radiusTime == 1f) {
                                animatedDrawable.startTime = uptimeMillis();
                                animatedDrawable.setRippleState(animatedDrawable.state == 1 ? 2 : 4);
                            }
                        }
                        // While isRunning is true, the same updater is scheduled again 16 ms
                        // later. The drawable is invalidated for this frame either way.
                        if (animatedDrawable.isRunning())
                            animatedDrawable.scheduleSelf(runnable, uptimeMillis() + 16L);
                        animatedDrawable.invalidateSelf();
                        break;
                    case 1:
                        if (animatedDrawable.state == 4) {
                            // In type 1 the exit phase grows the radius from 0 to maxRadius
                            // through outInterpolator and ends in state 0.
                            float radiusTime = Math.min(1f, (float) (uptimeMillis() - animatedDrawable.startTime) / radiusDuration);
                            animatedDrawable.updateRipple(gravity.x, gravity.y, animatedDrawable.maxRadius * interpolator.getInterpolation(radiusTime));
                            if (radiusTime == 1f) animatedDrawable.setRippleState(0);

                        } else {
                            float radiusTime = Math.min(1f, (float) (uptimeMillis() - animatedDrawable.startTime) / radiusDuration);
                            animatedDrawable.updateRipple(gravity.x, gravity.y, animatedDrawable.maxRadius * radiusInterpolator.getInterpolation(radiusTime));
                            // When enter finishes from state 1, the ripple moves to 2. Otherwise
                            // the radius is reset to 0 before state 4, so the exit grows again
                            // from the centre.
                            if (radiusTime == 1f) {
                                animatedDrawable.startTime = uptimeMillis();
                                if (animatedDrawable.state == 1) {
                                    animatedDrawable.setRippleState(2);
                                } else {
                                    animatedDrawable.updateRipple(gravity.x, gravity.y, 0f);
                                    animatedDrawable.setRippleState(4);
                                }
                            }

                        }
                        if (animatedDrawable.isRunning())
                            animatedDrawable.scheduleSelf(runnable, uptimeMillis() + 16L);
                        animatedDrawable.invalidateSelf();
                        break;
                }
                break;
            }
            case RIPPLE_VIEW_CALL_ON_CLICK_LISTENER: {
                ((RippleView) target).invalidate();
                break;
            }
            case SEARCH_RIPPLE_VIEW_CALL_ON_CLICK_LISTENER: {
                ((com.example.search.view.RippleView) target).invalidate();
                break;
            }
            case SEARCH_ACTIVITY_TOP_SITES_LOAD: {
                // The activity is reached through the delegate's own target field.
                SearchActivity activity = (SearchActivity) ((MultiTypeDelegate) target).target;
                String content = null;
                File file = FileUtils.getFile(activity, "TopSites.txt");
                if (file != null) {
                    content = FileUtils.readText(file);
                }

                // A missing file or empty text hides the top-sites container, since
                // TextUtils.isEmpty is true for null. Otherwise the parsed list is kept on the
                // activity and also given to the adapter before the adapter is notified.
                if (!TextUtils.isEmpty(content)) {
                    activity.topSitesBinding.container.setVisibility(View.VISIBLE);
                    activity.topSites = TopSitesParser.parse(content);
                    TopSitesAdapter topSitesAdapter = activity.topSitesAdapter;
                    topSitesAdapter.items = activity.topSites;
                    topSitesAdapter.notifyDataSetChanged();
                } else {
                    activity.topSitesBinding.container.setVisibility(View.GONE);
                }
                break;
            }
            case TASK_RUNNER_LOOP: {
                while (true) {
                    QueueRunner runner = (QueueRunner) target;
                    QueuedTask task;
                    synchronized (runner) {
                        // Each pass takes the next task while holding the runner's monitor. A null
                        // task ends the loop, and the thread leaves run.
                        task = runner.awaitTaskToRun();
                    }

                    if (task == null) {
                        return;
                    }

                    RunnerQueue queue = task.queue;
                    long startNs = -1L;

                    QueueRunner currentRunner = (QueueRunner) target;
                    // Logging is decided once per task, so the start time and the starting,
                    // finished and failed lines appear only at FINE level.
                    boolean loggable = QueueRunner.logger.isLoggable(Level.FINE);
                    if (loggable) {
                        startNs = System.nanoTime();
                        ErrorLogger.log(task, queue, "starting");
                    }

                    try {
                        QueueRunner.runTask(currentRunner, task);
                    } catch (Throwable e) {
                        try {
                            ((ThreadPoolExecutor) currentRunner.backend.executor).execute(this);
                            throw e;
                        } finally {
                            if (loggable) {
                                ErrorLogger.log(task, queue, "failed a run in " + ErrorLogger.formatDuration(System.nanoTime() - startNs));
                            }
                        }
                    }

                    if (loggable) {
                        ErrorLogger.log(task, queue, "finished run in " + ErrorLogger.formatDuration(System.nanoTime() - startNs));
                    }
                }
            }
            case LAYOUT_INFLATER_FACTORY_2_UPDATE_MENU: {
                PanelMenuOwner lif2 = ((PanelMenuOwner) target);
                Menu menu = lif2.getMenu();
                final Window.Callback cb = lif2.windowCallback;
                final ItemMenuHolder builder = menu instanceof ItemMenuHolder ? (ItemMenuHolder) menu : null;
                if (builder != null) {
                    // Item-change dispatch is paused while the menu is rebuilt and resumed in
                    // finally, even if a callback throws.
                    builder.stopDispatchingItemsChanged();
                }

                try {
                    menu.clear();
                    // onPreparePanel runs only if onCreatePanelMenu returns true. If either
                    // returns false, the menu is cleared again and left empty.
                    if (!cb.onCreatePanelMenu(0, menu) ||
                            !cb.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (builder != null) {
                        builder.startDispatchingItemsChanged();
                    }
                }
                break;
            }
            case WALLPAPER_EACH_CATEGORY_ACTIVITY_LOAD_WALLPAPER: {
                WallpaperEachCategoryActivity wallpaperEachCategoryActivity = (WallpaperEachCategoryActivity) target;
                if (wallpaperEachCategoryActivity.progressDialog != null) {
                    wallpaperEachCategoryActivity.progressDialog.dismiss();
                }
                // The timeout message is shown only for a non-null, empty list. A null list only
                // dismisses the dialog.
                if (wallpaperEachCategoryActivity.wallpapers != null && wallpaperEachCategoryActivity.wallpapers.size() <= 0) {
                    MetadataReader.makeToast(wallpaperEachCategoryActivity, 0, "Time out, please check later").show();
                }
                break;
            }
            case WIDGET_WEATHER_ACTIVITY_LOAD_WEATHER_DATA: {
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) target;
                try {
                    String forecast = null;
                    try {
                        // getString throws ClassCastException when the key holds another type. The
                        // bad entry is then removed, and forecast stays null and is still passed
                        // to the parser.
                        forecast = widgetWeatherActivity.preferences.getString("last_weather_forecast", null);
                    } catch (ClassCastException e) {
                        widgetWeatherActivity.preferences.edit().remove("last_weather_forecast").commit();
                    }
                    WeatherData weatherData = WeatherDataParser.parse(forecast);
                    // The location's city and country replace the parsed ones only when a city is
                    // known.
                    if (weatherData != null && !TextUtils.isEmpty(widgetWeatherActivity.location.city)) {
                        weatherData.city = widgetWeatherActivity.location.city;
                        weatherData.country = widgetWeatherActivity.location.country;
                    }

                    // The result, possibly null, is sent with what = 105 for the handler to
                    // process. Any exception in this block is printed and dropped.
                    Message msg = Message.obtain();
                    msg.what = 105;
                    msg.obj = weatherData;
                    widgetWeatherActivity.handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case DISPATCH_TARGET_VALUE: {
                ((DispatchTarget) target).dispatch();
                break;
            }
            case WT_BILLING_CLIENT_NOTIFY_ESSENCE_CHANGED: {
                BillingNotifier billingCache = (BillingNotifier) target;

                BillingCache cache = billingCache.cache;
                // The cache is reset with 0 before the payload is put under key 24 with the
                // default result. Listeners are then notified with that same result.
                cache.reset(0);
                BillingResultInfo info = BillingResults.DEFAULT;
                cache.put(24, billingCache.payload, info);
                billingCache.notifyChanged(info);

                break;
            }
            case TASK_STATE:
            default: {
                TaskState task = (TaskState) target;
                // A null target, as left by the no-argument constructor or by an earlier run of
                // this job, makes this a no-op.
                if (task != null) {
                    Value value = task.delegate;
                    if (value != null) {
                        // target is cleared before any work, so running the same instance again
                        // does nothing.
                        target = null;

                        boolean delayedTooLong = false;
                        // A delegate already done means the job ran after the delegate finished.
                        // Its value is copied into the task by compare-and-set, and complete runs
                        // only if this call installed it.
                        if (value.isDone()) {
                            Object obj = task.result;
                            if (obj == null) {
                                if (value.isDone()) {
                                    Object futureValue = TaskState.getFutureValue(value);
                                    if (AtomicStateUpdater.HELPER.compareAndSetValue(task, null, futureValue)) {
                                        TaskState.complete(task);
                                        return;
                                    }
                                    return;
                                }
                                ValueSetter setter = new ValueSetter(task, value);
                                if (AtomicStateUpdater.HELPER.compareAndSetValue(task, null, setter)) {
                                    try {
                                        value.addListener(setter, InlineExecutor.INSTANCE);
                                    } catch (Throwable th) {
                                        Failure failure;
                                        try {
                                            failure = new Failure(th);
                                        } catch (Exception | Error ignored) {
                                            failure = Failure.FALLBACK;
                                        }
                                        AtomicStateUpdater.HELPER.compareAndSetValue(task, setter, failure);
                                        return;
                                    }
                                } else {
                                    obj = task.result;
                                }
                            }
                            // If the task already holds a Cancellation, the delegate is cancelled
                            // with the same interrupt choice.
                            if (obj instanceof Cancellation) {
                                value.cancel(((Cancellation) obj).interrupted);
                                return;
                            }
                            return;
                        }
                        try {
                            // Otherwise the delegate timed out. The timer is taken and cleared. A
                            // remaining delay more than 10 ms away from 0 is reported; for
                            // example, -25 gives "timeout delayed by 25 ms after scheduled time".
                            Delayed delayedFuture = task.timer;
                            task.timer = null;
                            String message = "Timed out";
                            String fullMessage;
                            try {
                                if (delayedFuture != null) {
                                    long delay = delayedFuture.getDelay(TimeUnit.MILLISECONDS);
                                    if (Math.abs(delay) > 10) {
                                        delayedTooLong = true;
                                    }
                                    if (delayedTooLong) {
                                        message = "Timed out (timeout delayed by " + Math.abs(delay) + " ms after scheduled time)";
                                    }
                                }
                                // value.toString is called inside the try. If it throws, the task
                                // still fails with the shorter message before the error is
                                // rethrown.
                                fullMessage = message + ": " + value.toString();
                            } catch (Throwable th) {
                                TaskTimeoutException timeout = new TaskTimeoutException(message);
                                Failure failure = new Failure(timeout);
                                if (AtomicStateUpdater.HELPER.compareAndSetValue(task, null, failure)) {
                                    TaskState.complete(task);
                                }
                                throw th;
                            }
                            TaskTimeoutException e = new TaskTimeoutException(fullMessage);
                            Failure failure;
                            failure = new Failure(e);
                            // Setting from null leaves a task that already has a result untouched
                            // and skips complete.
                            if (AtomicStateUpdater.HELPER.compareAndSetValue(task, null, failure)) {
                                TaskState.complete(task);
                                return;
                            }
                            return;
                        } finally {
                            // On the timeout path the delegate is always cancelled with
                            // interruption, whether or not the task was failed here.
                            value.cancel(true);
                        }
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Fixed at construction and selects the case that run executes.
     */
    public final int taskType;

    public Renderer(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    public Renderer() {
        // Selects TASK_STATE with no target; until target is assigned, run does nothing.
        this.taskType = TASK_STATE;
    }
}
