/*
 * Routes many unrelated callback interfaces to one object. Each method casts target to the type it
 * expects and acts on it, so an instance only works for the callbacks that match its target's
 * type. runTask, createInstance, onActivityResult and onComplete serve several target kinds and
 * switch on mode to pick both the cast and the action. The other methods ignore mode. The work
 * covers a logo reveal animation, viewport syncing, database reads and rescheduling, inset
 * padding, reflective instance creation, upload setup, picked-image handling and forwarding to
 * ironsource helpers.
 */
package unnamed;

import com.torrovex.launcher.welcomeguide.LauncherLoadingTermsView;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.OvershootInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.welrovan.auto.wallpaper.ArtDetailFragment;
import com.welrovan.auto.wallpaper.ArtDetailViewport;
import com.welrovan.auto.wallpaper.gallery.GallerySettingsActivity;
import com.welrovan.auto.wallpaper.util.AnimatedMuzeiLogoFragment;
import com.welrovan.auto.wallpaper.util.AnimatedMuzeiLogoView;
import com.welrovan.auto.wallpaper.util.MultiSelectionController;
import com.welrovan.auto.wallpaper.util.PanScaleProxyView;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.Launcher$State;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherWidgetView;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * Adapter for several unrelated callbacks; {@link #mode} selects the behaviour of the methods
 * that serve more than one kind of target.
 */
public final class MultiCallbackAdapter implements com.ironsource.n6, AnimatedMuzeiLogoView.OnStateChangeListener, PanScaleProxyView.OnViewportChangedListener, DoubleMapper, ActivityResultHandler, SharedCallback, MultiSelectionController.Callbacks, IoTask, SliderChangeListener, InstanceFactory, AccessibilityManager.TouchExplorationStateChangeListener, WindowInsetsListener, GuardedTask, WindowInsetsListener2, CompletionListener, com.ironsource.j9.d {

    /**
     * Read only by the four switching methods; a value without its own case falls to that method's
     * default branch, which casts target accordingly.
     */
    public final int mode;
    /**
     * Cast on every call, never checked; a target of the wrong type throws ClassCastException.
     */
    public final Object target;

    public MultiCallbackAdapter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onStateChanged(int view) {
        // Only state 2 starts the reveal; every other state is ignored.
        if (view == 2) {

            AnimatedMuzeiLogoFragment animatedMuzeiLogoFragment = ((AnimatedMuzeiLogoFragment) target);

            // The height is read before the caption is made visible; if it has not been laid out
            // yet the height is 0 and the caption only fades in.
            int height = animatedMuzeiLogoFragment.captionView.getHeight();
            animatedMuzeiLogoFragment.captionView.setAlpha(0f);
            animatedMuzeiLogoFragment.captionView.setVisibility(View.VISIBLE);
            // Parks the caption one full height above its rest position, fully transparent, so the
            // animation slides it down while fading it in.
            animatedMuzeiLogoFragment.captionView.setTranslationY(-height);

            AnimatorSet animatorSet = new AnimatorSet();

            OvershootInterpolator interpolator = new OvershootInterpolator();
            Animator logoCurrentAnimator = ObjectAnimator
                    .ofFloat(animatedMuzeiLogoFragment.logoView, View.TRANSLATION_Y, 0f);
            Animator logoPendingAnimator = ObjectAnimator
                    .ofFloat(animatedMuzeiLogoFragment.captionView, View.TRANSLATION_Y, 0f);
            Animator textAnimator = ObjectAnimator
                    .ofFloat(animatedMuzeiLogoFragment.captionView, View.ALPHA, 1f);
            // Only the two slides overshoot; the fade keeps its default interpolator.
            logoCurrentAnimator.setInterpolator(interpolator);
            logoPendingAnimator.setInterpolator(interpolator);
            // The duration set on the AnimatorSet applies to all three children, so they run
            // together for 500 ms.
            animatorSet.setDuration(500L).playTogether(logoCurrentAnimator,
                    logoPendingAnimator,
                    textAnimator);
            animatorSet.start();
            // Runs as soon as the animation starts, not when it ends.
            if (animatedMuzeiLogoFragment.startCallback != null) {
                animatedMuzeiLogoFragment.startCallback.run();
            }
        }
    }

    @Override
    public void onViewportChanged() {
        ArtDetailFragment artDetailFragment = ((ArtDetailFragment) target);
        // While the fragment suppresses updates, viewport changes are not pushed to the shared
        // viewport.
        if (artDetailFragment.suppressViewportUpdates) {
            return;
        }
        RectF currentViewport = artDetailFragment.panScaleView.getCurrentViewport();
        // Writes this fragment's current viewport rectangle into the shared ArtDetailViewport
        // under its viewportIndex.
        ArtDetailViewport.instance.setViewport(artDetailFragment.viewportIndex,
                currentViewport.left,
                currentViewport.top,
                currentViewport.right,
                currentViewport.bottom, true);
    }

    @Override
    public Object runTask() {
        switch (mode) {
            // Mode 16 builds a report of dropped-event counts from the store.
            case 16: {
                EventStore store = (EventStore) target;
                // Starts the builder empty; the reader fills entries and uses the map while
                // walking the rows.
                MetricsBuilder builder = new MetricsBuilder(5, false);
                builder.window = null;
                builder.entries = new ArrayList<>();
                builder.totals = null;
                builder.namespace = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.openDatabase();
                // The read happens inside a transaction. endTransaction sits in finally, so the
                // transaction is closed even if the read throws. It is marked successful only when
                // readCursor returns, and any exception still propagates.
                database.beginTransaction();
                MetricsReport report;
                try {
                    // Each row carries a log source, a reason and a dropped count, and
                    // DroppedEventsReader receives each row together with the map and builder.
                    report = (MetricsReport) EventStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new DroppedEventsReader(store, map, builder));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return report;
            }
            default: {
                ContextScheduler contextScheduler = (ContextScheduler) target;
                // Every other mode reschedules each target returned by the query, which runs
                // inside a store transaction, passing 1 and false to the scheduler; it returns
                // null.
                for (TransportTarget transportTarget : (Iterable<TransportTarget>) contextScheduler.store.runInTransaction(new DatabaseQuery(13))) {
                    contextScheduler.scheduler.schedule(transportTarget, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets2(View view, WindowInsetsCompat windowInsetsCompat, VersionNumber VersionNumber) {
        SearchView searchView = (SearchView) target;
        View container = searchView.getToolbar();
        boolean isRtl = ViewUtils.isLayoutRtl(container);
        // Swaps the start and end padding in RTL. For example, with major 16, patch 8 and a left
        // inset of 24, LTR gives a left padding of 40 and a right padding of 8 plus the right
        // inset, while RTL gives a left padding of 32. Top and bottom take no inset.
        int leftPadding = isRtl ? VersionNumber.patch : VersionNumber.major;
        int rightPadding = isRtl ? VersionNumber.major : VersionNumber.patch;
        container.setPadding(
                leftPadding + windowInsetsCompat.getSystemWindowInsetLeft(),
                VersionNumber.top,
                rightPadding + windowInsetsCompat.getSystemWindowInsetRight(),
                VersionNumber.bottom);
        return windowInsetsCompat;
    }

    @Override
    public void setIncludeOriginal(boolean z) {
        final GallerySettingsActivity gallerySettingsActivity = (GallerySettingsActivity) target;
        // The flag is inverted before it reaches the activity.
        gallerySettingsActivity.updateSelection(!z);
    }

    @Override
    public double toLinear(double logSpace) {
        ColorSpace colorSpace = (ColorSpace) target;
        // Delegates to the helper with this color space; the adapter adds no math.
        return ColorSpaceHelper.transfer(colorSpace, logSpace);
    }

    @Override
    public Object createInstance() {
        Object instance = null;
        switch (mode) {
            // Mode 3 calls a no-argument constructor reflectively.
            case 3: {
                Constructor constructor = (Constructor) target;
                try {
                    // A null argument array is treated as zero arguments.
                    instance = constructor.newInstance(null);
                } catch (InstantiationException e) {
                    // InstantiationException is wrapped and rethrown; the other two failures go to
                    // ReflectionErrors.fail.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                            + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // Reports the constructor's own exception rather than the reflective wrapper.
                    ReflectionErrors.fail("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    ReflectionErrors.fail("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
                return instance;
            }
            default: {
                // Any other mode builds an empty EnumSet. For EnumSet<Color>, the first type
                // argument is Color.class and noneOf(Color.class) is returned. A raw EnumSet, or a
                // type variable as the argument, goes to TypeErrors.invalidType.
                Type type = (Type) target;
                if (type instanceof ParameterizedType) {
                    Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        instance = EnumSet.noneOf((Class) elementType);
                    } else {
                        TypeErrors.invalidType(type, "Invalid EnumSet type: ");
                    }
                } else {
                    TypeErrors.invalidType(type, "Invalid EnumSet type: ");
                }
                return instance;
            }
        }
    }

    @Override
    public void runTransfer() throws IOException {
        OutputStreamUploadSink counter = (OutputStreamUploadSink) target;
        // A non-null channel means the connection is already open, so it is only connected on the
        // first call; state is set just before and just after connect.
        if (counter.outputChannel == null) {
            counter.request.state = 10;

            counter.connection.setDoOutput(true);
            counter.connection.connect();
            counter.request.state = 12;

            counter.outputStream = counter.connection.getOutputStream();
            counter.outputChannel = Channels.newChannel(counter.outputStream);
        }
        // Resets the sink state on every call before queuing the readFromProvider task.
        counter.sinkState.set(0);
        counter.execute(new SinkTask(7, counter), "readFromProvider");
    }

    @Override
    public void onActivityResult(Object o) {
        switch (mode) {
            // A picked URI opens WallpaperSetActivity with request code 1; a null result, such as
            // a cancelled pick, does nothing.
            case 9:
                KKStoreTabHostActivity kKStoreTabHostActivity = (KKStoreTabHostActivity) target;
                Uri uri = (Uri) o;
                if (uri != null) {
                    Intent intent = new Intent(kKStoreTabHostActivity, WallpaperSetActivity.class);
                    intent.setData(uri);
                    kKStoreTabHostActivity.startActivityForResult(intent, 1);
                }
                break;
            default:
                // Every other mode hands the picked photo to the launcher's clock-weather widget,
                // if one exists.
                Launcher selectWeatherBackground = (Launcher) target;
                Uri uri1 = (Uri) o;
                if (uri1 != null) {
                    ComposeClockWeatherWidgetView customClockWeatherWidgetView = selectWeatherBackground.customClockWeatherWidgetView;
                    if (customClockWeatherWidgetView != null) {
                        customClockWeatherWidgetView.onPhotoSelect(uri1);
                    }
                } else {
                    // On a null URI only the static state is read; nothing changes.
                    Launcher$State mState = Launcher.mState;
                }
                break;
        }
    }

    @Override public WindowInsetsCompat onApplyWindowInsets(View windowInsets, WindowInsetsCompat logoView) {
        View appBar = (View) target;
        // Dispatches to the target view a copy of the insets with the top and bottom zeroed and
        // the left and right kept. The original insets are returned unchanged to the caller.
        ViewCompat.dispatchApplyWindowInsets(appBar, logoView.replaceSystemWindowInsets(logoView.getSystemWindowInsetLeft(), 0, logoView.getSystemWindowInsetRight(), 0));
        return logoView;
    }

    @Override
    public void onComplete() {
        // Each mode targets a different tab holder, but all go to the first tab; mode 11 is the terms view's go button.
        switch (mode) {
            case 11:
                // The terms view's go button: the quick setting screen opens for a new user.
                LauncherLoadingTermsView.startQuickSetting((LauncherLoadingTermsView)target);
                return;
            case 13:
                ((TabbedScreen)target).selectTab(0);
                return;
            case 15:
                ((ThemeTabFragment)target).selectTab(0);
                return;
            // Any mode other than 11, 13 and 15 lands here and casts target as a TabbedPanel.
            default:
                ((TabbedPanel)target).selectTab(0);
                return;
        }
    }

    @Override
    public void onTouchExplorationStateChanged(boolean autoFocus) {
        InputIconDelegate placeAutocompleteFragment = (InputIconDelegate) target;
        if (placeAutocompleteFragment.inputView != null) {
            // Acts only when an input view exists and its input type is 0; an editable input
            // returns without touching the icon.
            if (placeAutocompleteFragment.inputView.getInputType() != 0) {
                return;
            }
            View boundView = placeAutocompleteFragment.iconView;
            // While touch exploration is on, the icon is hidden from accessibility; when it is
            // off, the icon is exposed.
            int importance = autoFocus ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
            WeakHashMap views = ViewCompatHelper.viewAnimators;
            boundView.setImportantForAccessibility(importance);
            return;
        }

    }

    /**
     * Maps raw slider values to settings. For angle, 270 gives 90. For radius, 150 gives 0.5 and
     * 100 gives 0. Opacity passes through unchanged. An unknown key sets nothing.
     */
    @Override public void onSliderChanged(String which, float value) {
        GradientSettingsFragment fragment = (GradientSettingsFragment) target;
        switch (which) {
            case "angle" -> fragment.getSettings().setAngle(value - 180.0f);
            case "radius" -> fragment.getSettings().setRadius((value - 100.0f) / 100.0f);
            case "opacity" -> fragment.getSettings().setOpacity(value);
        }
        fragment.getSettings().getAngle();
        fragment.getSettings().getRadius();
        fragment.getSettings().getOpacity();
    }

    @Override
    public void a(com.ironsource.bf event) {
        // Forwards the event to the target's static helper.
        com.ironsource.sdk.controller.v.l((com.ironsource.sdk.controller.v)target, event);
    }

    @Override
    public com.ironsource.l6 a(final boolean z) {
        // Forwards the flag to the target's static helper and returns its result.
        return com.ironsource.v5.b((com.ironsource.v5) target, z);
    }
}
