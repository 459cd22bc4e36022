/*
 * A fragment that shows the wallpaper sources as a horizontal row of items and lets the user
 * choose between the online form and the my-photos form, toggle periodic changing, and start a
 * refresh. Two Room LiveData streams drive it: the full source list goes through
 * SelectedSourceObserver into sourceViews and then bindSourceViews, and the selected source drives
 * updateSelection, which scrolls to a row and restyles rows 0 and 1. The string preference
 * "pref_change_wallpaper_form" is the shared state for most decisions, and selectedIndex is
 * recomputed from it before styling or refreshing. A refresh puts the chosen Source into the
 * static currentSource, mirrors it into SourceManager.currentSource and sends action 1001. While a
 * refresh runs, a progress bar replaces the refresh button until a delayed runnable or a
 * wallpaper-changed broadcast swaps them back.
 */
package com.welrovan.auto.wallpaper.sources;

import androidx.core.content.ContextCompat;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.welrovan.auto.wallpaper.api.MuzeiContract;
import com.welrovan.auto.wallpaper.event.WallpaperSetSucEvent;
import com.welrovan.auto.wallpaper.gallery.GalleryDatabase;
import com.welrovan.auto.wallpaper.room.MuzeiDatabase;
import com.welrovan.auto.wallpaper.room.Source;
import com.welrovan.auto.wallpaper.room.SourceDao;
import com.welrovan.auto.wallpaper.settings.Prefs;
import com.welrovan.auto.wallpaper.util.ObservableHorizontalScrollView;
import com.welrovan.auto.wallpaper.util.WallpaperUtils;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.AnimationEndAction;
import unnamed.SourceSelectionObserver;
import unnamed.SourceLongClickListener;
import unnamed.SourceSettingsClickListener;

public class ChooseSourceFragment extends Fragment implements CompoundButton.OnCheckedChangeListener,View.OnClickListener {
    /**
     * REQUEST_REQUIRED_SOURCE_SETUP_LEFT is matched in both onActivityResult and
     * onRequestPermissionsResult; the other three codes are matched only in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_REQUIRED_SOURCE_SETUP_LEFT = 1;
    private static final int REQUEST_REQUIRED_SOURCE_SETUP_RIGHT = 2;
    private static final int REQUEST_REQUIRED_SOURCE_SETUP_REFRESH = 3;
    private static final int MY_PERMISSIONS_READ_EXTERNAL_STORAGE = 4;

    /**
     * One entry per source in the database, rebuilt by SelectedSourceObserver with the "Featured
     * art" source first; the form logic treats index 0 as the online row and index 1 as the
     * gallery row.
     */
    public final ArrayList<SourceView> sourceViews = new ArrayList<>();
    public FragmentActivity activity;
    public ImageView refreshButton;
    public ProgressBar refreshProgress;
    public ObservableHorizontalScrollView scroller;
    /**
     * Set only by updateSelection; selectSource compares against it to tell re-choosing the
     * current source from picking a new one.
     */
    public ComponentName selectedComponent;
    /**
     * Saved and restored under the key "currentInitialSetupSource", and cleared by
     * onActivityResult for request code 1 whatever the result.
     */
    public ComponentName pendingSource;
    public ViewGroup sourceContainer;
    /**
     * Written by the scroll callback, updateSelection, updateStatusText and refreshWallpaper, and
     * read by refreshWallpaper and SourceLayoutListener to choose a row; -1 means the saved form
     * matched neither known value.
     */
    public int selectedIndex;
    public boolean localReceiverRegistered = false;
    public boolean wallpaperReceiverRegistered = false;
    /**
     * Armed by selectSource for a source with a setup activity and cleared by localTipReceiver
     * after one toast, so each arming shows the tip at most once.
     */
    public boolean showLocalTip = false;
    /**
     * Cached copy of "pref_change_wallpaper_form"; each method re-reads the preference before use,
     * defaulting to "Form online wallpaper" when unset.
     */
    public String wallpaperForm;
    /**
     * Subtracted from the root view's height in updateContainerPadding to centre the row
     * vertically.
     */
    public int estimatedHeight;
    public int animDuration;
    public int itemWidth;
    public int imageSize;
    /**
     * Kept so that a new selection cancels a scroll that is still running before starting its own.
     */
    public ObjectAnimator scrollAnimator;
    /**
     * Cleared in onDestroy; SetWallpaperTask posts message 1001 here when setting the wallpaper
     * throws.
     */
    public final Handler handler = new Handler();
    /**
     * circleBounds, circlePaint and maskPaint are used only in onCreate, to draw a placeholder
     * clipped to a circle.
     */
    public final RectF circleBounds = new RectF();
    public final Paint circlePaint = new Paint();
    public final Paint maskPaint = new Paint();
    public CheckBox changeEveryCheck;
    public SharedPreferences prefs;
    /**
     * Static, so the source chosen for the last refresh outlives this fragment and is shared with
     * SourceManager.currentSource.
     */
    public static Source currentSource;
    /**
     * Raw LiveData holding the selected Source; bindSourceViews casts its current value when it
     * needs the selection without waiting for an update.
     */
    public LiveData sourcesLiveData;

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The cast to FragmentActivity means attaching to any other kind of host throws
        // ClassCastException.
        Activity activity = (Activity) context;
        this.activity = (FragmentActivity) activity;

        if (!localReceiverRegistered) {
            IntentFilter filter = new IntentFilter("show_no_selected_photos_tip");
            // Not exported, so only broadcasts sent from inside this app reach localTipReceiver.
            ContextCompat.registerReceiver(activity, localTipReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            localReceiverRegistered = true;
        }

        if (!wallpaperReceiverRegistered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
            // ACTION_WALLPAPER_CHANGED is sent by the system, so this receiver has to be exported
            // to get it.
            ContextCompat.registerReceiver(this.activity, wallpaperChangedReceiver, filter, Context.RECEIVER_EXPORTED);
            wallpaperReceiverRegistered = true;
        }

        // Two observations: the full source list rebuilds the rows through SelectedSourceObserver,
        // and the selected source, kept in sourcesLiveData so bindSourceViews can read its current
        // value, drives updateSelection.
        SourceDao sourceProvider = MuzeiDatabase.getInstance(context).sourceDao();
        // Both observers use the fragment as lifecycle owner, so they stop receiving updates once
        // it is destroyed.
        sourceProvider.getAllSources().observe(this, new SelectedSourceObserver(ChooseSourceFragment.this));
        sourcesLiveData = sourceProvider.getSelectedSourcesLive();
        sourcesLiveData.observe(this, new SourceSelectionObserver(this));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Unregisters only when the matching flag says the receiver was added; the flags are
        // cleared here, so a later onAttach on the same instance registers again.
        if (localReceiverRegistered && localTipReceiver != null) {
            activity.unregisterReceiver(localTipReceiver);
            localReceiverRegistered = false;
        }
        if (wallpaperReceiverRegistered && wallpaperChangedReceiver != null) {
            activity.unregisterReceiver(wallpaperChangedReceiver);
            wallpaperReceiverRegistered = false;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops pending messages on handler, such as the 1001 message posted by SetWallpaperTask,
        // and undoes the EventBus registration made in onViewCreated.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles "show_no_selected_photos_tip" and shows a toast only when the tip is armed and row
     * 1's source is marked selected; the flag is then cleared so later broadcasts are silent until
     * selectSource arms it again.
     */
    public final BroadcastReceiver localTipReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final ArrayList<SourceView> sourceViews = ChooseSourceFragment.this.sourceViews;
            if (showLocalTip && sourceViews.get(1) != null && sourceViews.get(1).source.selected) {
                Toast.makeText(getContext(),
                        getResources().getString(R.string.refresh_local_tip), Toast.LENGTH_SHORT).show();
                ChooseSourceFragment.this.showLocalTip = false;
            }
        }
    };

    /**
     * Re-choosing the already selected source either notifies a hosting activity or re-applies the
     * source; a source with a setup activity also arms the local-photos tip and is remembered in
     * pendingSource, which survives recreation through onSaveInstanceState.
     */
    public final void selectSource(Source source) {
        ComponentName componentName = source.componentName;
        // An equal componentName means the user tapped the row that updateSelection already marked
        // as selected.
        if (componentName.equals(selectedComponent)) {
            if (getContext() instanceof Callbacks) {
                ((Callbacks) getContext()).onSourceChosen();
            } else if (getParentFragment() instanceof Callbacks) {
                // With a Callbacks parent fragment the source is selected again through
                // SourceManager instead of calling onSourceChosen.
                SourceManager.selectSource(getContext(), componentName, null);
            }
        } else if (source.setupActivity != null) {
            showLocalTip = true;
            pendingSource = componentName;
            SourceManager.selectSource(getContext(), pendingSource, null);
        } else {
            SourceManager.selectSource(getContext(), componentName, null);
        }
    }

    @Subscribe
    public void onEventMainThread(WallpaperSetSucEvent event) {
    }

    /**
     * Counts the chosen gallery photos on a background thread, then on the main thread either
     * starts a my-photos refresh using row 1's source or shows the tip toast when the count is
     * zero.
     */
    static class LocalPhotosTask extends AsyncTask<Object, Object, Integer> {
        final private View view;
        final private ChooseSourceFragment fragment;

        LocalPhotosTask(final ChooseSourceFragment fragment, final View view) {
            this.view = view;
            this.fragment = fragment;
        }

        @Override
        public final Integer doInBackground(Object... paths) {
            Context context = fragment.getContext();
            // getContext can be null once the fragment is detached, so the activity is tried as a
            // fallback.
            if (context == null) context = fragment.getActivity();
            // A blocking DAO query, which is why it runs in doInBackground and not on the main
            // thread.
            return GalleryDatabase.getInstance(context).chosenPhotoDao().getChosenPhotosBlocking().size();
        }

        @Override
        public final void onPostExecute(Integer count) {
            Context context = fragment.getContext();
            if (context == null) context = fragment.getActivity();
            // No context means the fragment has left its host, so the views are not touched.
            if (context == null) {
                return;
            }
            if (count > 0) {
                view.setVisibility(View.INVISIBLE);
                fragment.refreshProgress.setVisibility(View.VISIBLE);
                LocalPhotosRefreshRunnable refreshRunnable = new LocalPhotosRefreshRunnable(this);
                // Restores the refresh button after 2000 ms; wallpaperChangedReceiver can restore
                // it sooner if a wallpaper-changed broadcast arrives first.
                fragment.delayHandler.postDelayed(refreshRunnable, 2000);
                currentSource = fragment.sourceViews.get(1).source;
                // SourceManager reads this static field when handling request 1001, so it must be
                // set before calling sendAction.
                SourceManager.currentSource = currentSource;
                SourceManager.sendAction(context, 1001);
            } else {
                // When there are no loaded photos, it shows a notification to load photos
                Toast.makeText(fragment.getActivity(),
                        context.getResources().getString(R.string.refresh_local_tip), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Delayed step of a my-photos refresh that swaps the progress bar back to the refresh button,
     * reaching the fragment through the task it holds.
     */
    static class LocalPhotosRefreshRunnable implements Runnable {
        final private LocalPhotosTask task;

        LocalPhotosRefreshRunnable(final LocalPhotosTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            task.fragment.refreshProgress.setVisibility(View.INVISIBLE);
            task.fragment.refreshButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores the refresh button only while a refresh is showing, meaning the progress bar is
     * visible and the button is invisible; in any other state the broadcast changes nothing.
     */
    public final BroadcastReceiver wallpaperChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (refreshProgress != null && refreshButton != null &&
                    refreshProgress.getVisibility() == View.VISIBLE &&
                    refreshButton.getVisibility() == View.INVISIBLE) {
                refreshProgress.setVisibility(View.INVISIBLE);
                refreshButton.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Carries the refresh timeouts posted by refreshWallpaper and LocalPhotosTask; it is a
     * separate Handler from handler.
     */
    public final Handler delayHandler = new Handler();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.requestFitSystemWindows();

        refreshButton = view.findViewById(R.id.source_refresh);
        refreshButton.setOnClickListener(this);
        refreshProgress = view.findViewById(R.id.pb_refresh);

        scroller = view
                .findViewById(R.id.source_scroller);
        // Converts scroll offset to the nearest row, e.g. scrollX 250 with itemWidth 200 gives
        // round(1.25) = 1.
        scroller.setCallbacks(new ObservableHorizontalScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int scrollX) {
                selectedIndex =
                        Math.round(scrollX / (float) itemWidth);
            }
        });
        sourceContainer = view
                .findViewById(R.id.source_container);

        view.findViewById(R.id.iv_store).setOnClickListener(this);
        changeEveryCheck = view.findViewById(R.id.bottom_checked);
        // prefs must be set here, before bindSourceViews and the listeners below read it.
        prefs = Prefs.getSharedPreferences(getContext());
        boolean checked = prefs.getBoolean("pref_change_wallpaper_every", false);
        // The saved value is applied before the listener is attached, so restoring it does not
        // fire SourceCheckedListener and select or unselect a source.
        changeEveryCheck.setChecked(checked);

        bindSourceViews();
        changeEveryCheck.setOnCheckedChangeListener(new SourceCheckedListener(this));
        view.setVisibility(View.VISIBLE);
        // Needs real sizes, so padding and the initial scroll wait for layout passes instead of
        // running here.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new SourceLayoutListener(this, view));
        view.setAlpha(1.0f);
        view.animate()
                .alpha(1f)
                .setDuration(500L);
        // onViewCreated can run again on the same instance after its view is recreated, and
        // EventBus throws when an object is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.settings_choose_source_fragment, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores a source waiting for setup, so an onActivityResult that arrives after
            // recreation can still select it.
            pendingSource = savedInstanceState.getParcelable("currentInitialSetupSource");
        }
        // The platform's short animation time is used both for the scroll animation and for the
        // row fade.
        animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Row positions are derived from this width: row i sits at scrollX i * itemWidth.
        itemWidth = getResources().getDimensionPixelSize(R.dimen.settings_choose_source_item_width);
        estimatedHeight = getResources().getDimensionPixelSize(R.dimen.settings_choose_source_item_estimated_height);
        imageSize = getResources().getDimensionPixelSize(R.dimen.settings_choose_source_item_image_size);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        Drawable placeholderDrawable = ResourcesCompat.getDrawable(getResources(),
                R.drawable.wall_disabled_sel, null);
        // Draws a white circle of imageSize pixels, then renders the placeholder over it inside a
        // layer.
        Bitmap drawableBitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888);
        Canvas drawableCanvas = new Canvas(drawableBitmap);
        circleBounds.set(0, 0, imageSize, imageSize);
        drawableCanvas.drawOval(circleBounds, circlePaint);
        if (placeholderDrawable != null) {
            // maskPaint uses PorterDuff SRC, so when the layer is restored its pixels replace the
            // white oval beneath instead of blending with it.
            drawableCanvas.saveLayer(0, 0, imageSize, imageSize, maskPaint,
                    Canvas.ALL_SAVE_FLAG);
            placeholderDrawable.setBounds(0, 0, imageSize, imageSize);
            placeholderDrawable.draw(drawableCanvas);
            drawableCanvas.restore();
        }
        new BitmapDrawable(getResources(), drawableBitmap);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Written even when null; onCreate reads it back under the same key.
        outState.putParcelable("currentInitialSetupSource", pendingSource);
    }

    /**
     * Rebuilds one row per SourceView: inflates it, wires the click, long-click, lockscreen and
     * settings listeners, styles rows 0 and 1 from the saved form, and finishes by applying the
     * current selection.
     */
    public final void bindSourceViews() {
        wallpaperForm = prefs.getString("pref_change_wallpaper_form", "Form online wallpaper");
        // The list observer can fire before onViewCreated has set sourceContainer or after the
        // fragment has left its host, so binding stops quietly in those cases.
        if (sourceContainer == null || !isAdded()) {
            return;
        }

        final ArrayList<SourceView> sourceViews = this.sourceViews;
        // Clearing first keeps a rebind after a list change from adding a second copy of every
        // row.
        sourceContainer.removeAllViews();

        for (SourceView sourceView : sourceViews) {
            sourceView.itemView = getLayoutInflater().inflate(
                    R.layout.settings_choose_source_item, sourceContainer, false);
            sourceView.imageView = sourceView.itemView.findViewById(R.id.source_image);

            final Source source = sourceView.source;
            // One listener is shared by the image and the status area, so tapping either one
            // selects the row.
            SourceClickListener clickListener = new SourceClickListener(this, source, sourceView);
            sourceView.imageView.setOnClickListener(clickListener);
            View statusContainer = sourceView.itemView.findViewById(R.id.source_status_container);
            if (statusContainer != null) {
                statusContainer.setOnClickListener(clickListener);
            }

            sourceView.imageView.setOnLongClickListener(new SourceLongClickListener(this, source));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int tintColor = source.color;
            }
            sourceView.itemView.setAlpha(1f);
            // Each icon was mutated in SelectedSourceObserver, so this filter changes only this
            // row's drawable before setSourceViewState recolours it.
            sourceView.icon.setColorFilter(Color.parseColor("#ffffffff"), PorterDuff.Mode.SRC_ATOP);
            sourceView.imageView.setBackground(sourceView.icon);
            sourceView.settingsButton = sourceView.itemView.findViewById(R.id.source_settings_button);
            sourceView.lockscreenContainer = sourceView.itemView.findViewById(R.id.check_is_apply_lookscreen);
            // The lockscreen option stays hidden, but its checkbox is still restored from
            // "check_is_apply_lockscreen" and wired to onCheckedChanged.
            sourceView.lockscreenContainer.setVisibility(View.GONE);
            sourceView.lockscreenCheck = sourceView.itemView.findViewById(R.id.check_is_apply_lookscreen_check);
            boolean checked = prefs.getBoolean("check_is_apply_lockscreen", false);
            sourceView.lockscreenCheck.setChecked(checked);
            sourceView.lockscreenCheck.setOnCheckedChangeListener(ChooseSourceFragment.this);
            TooltipCompat.setTooltipText(sourceView.settingsButton,
                    sourceView.settingsButton.getContentDescription());
            sourceView.settingsButton.setOnClickListener(new SourceSettingsClickListener(0,
                    ChooseSourceFragment.this,
                    sourceView.source));
            // Runs inside the loop, so every pass restyles rows 0 and 1; setSourceViewState skips
            // rows whose itemView is still null, and with a form other than the two known values
            // no row is styled here.
            if (TextUtils.equals(wallpaperForm, "Form online wallpaper")) {
                setSourceViewState(true, sourceViews.get(0));
                setSourceViewState(false, sourceViews.get(1));
                animateSettingsButton(sourceView.settingsButton, false);
            } else if (TextUtils.equals(wallpaperForm, "Form my photos")) {
                setSourceViewState(true, sourceViews.get(1));
                setSourceViewState(false, sourceViews.get(0));
                animateSettingsButton(sourceView.settingsButton, true);
            }

            sourceContainer.addView(sourceView.itemView);

        }

        // The value is null until the selected-source query has loaded, in which case
        // updateSelection clears selectedComponent.
        updateSelection((Source) sourcesLiveData.getValue());
    }

    /**
     * Runs over three layout passes: the first sets the container padding, the second scrolls to
     * the selected row and shows the root, and any later pass removes the listener.
     */
    static class SourceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final private View rootView;
        final private ChooseSourceFragment fragment;
        int pass = 0;

        SourceLayoutListener(final ChooseSourceFragment fragment, final View view) {
            this.rootView = view;
            this.fragment = fragment;
        }

        @Override
        public void onGlobalLayout() {
            if (pass == 0) {
                fragment.updateContainerPadding();
                pass++;
            } else if (pass == 1 & fragment.selectedIndex >= 0) {
                fragment.scroller.setScrollX(fragment.selectedIndex * fragment.itemWidth);
                rootView.setVisibility(View.VISIBLE);
                pass++;
            } else {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }

    /**
     * Reacts to the change-every checkbox: checking it selects the source of the saved form's row,
     * unchecking it hands that row's component to CheckChangeSelectSource on the thread pool, and
     * either way the new value is stored.
     */
    static class SourceCheckedListener implements CompoundButton.OnCheckedChangeListener {
        final private ChooseSourceFragment chooseSourceFragment;

        SourceCheckedListener(final ChooseSourceFragment chooseSourceFragment) {
            this.chooseSourceFragment = chooseSourceFragment;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            final ChooseSourceFragment fragment = chooseSourceFragment;
            final ArrayList<SourceView> sourceViews = fragment.sourceViews;
            String wallpaperForm = fragment.prefs.getString("pref_change_wallpaper_form", "Form online wallpaper");
            if (isChecked) {
                if (TextUtils.equals(wallpaperForm, "Form online wallpaper")) {
                    SourceManager.selectSource(fragment.getContext(), sourceViews.get(0).source.componentName, null);
                } else if (TextUtils.equals(wallpaperForm, "Form my photos")) {
                    SourceManager.selectSource(fragment.getContext(), sourceViews.get(1).source.componentName, null);
                }
            } else {
                if (TextUtils.equals(wallpaperForm, "Form online wallpaper")) {
                    CheckChangeSelectSource task = new CheckChangeSelectSource(fragment.getContext(), sourceViews.get(0).source.componentName);
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else if (TextUtils.equals(wallpaperForm, "Form my photos")) {
                    CheckChangeSelectSource task = new CheckChangeSelectSource(fragment.getContext(), sourceViews.get(1).source.componentName);
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
            SharedPreferences.Editor editor = fragment.prefs.edit();
            editor.putBoolean("pref_change_wallpaper_every", isChecked);
            // commit writes synchronously, so the flag is on disk before the handler returns.
            editor.commit();
        }
    }

    /**
     * Handles the lockscreen checkbox; a checked box starts SetWallpaperTask only when the
     * reflection lookup succeeds, and every path stores the new checked value.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            try {
                // Tests whether this platform's WallpaperManager declares getWallpaperFile(int);
                // when it does not, a toast is shown and the checked value is still saved.
                WallpaperManager.class.getMethod("getWallpaperFile", new Class[]{Integer.TYPE});
            } catch (NoSuchMethodException e) {
                Toast.makeText(getContext(), "Cannot apply wallpaper on lockscreen", Toast.LENGTH_SHORT).show();
                prefs.edit().putBoolean("check_is_apply_lockscreen", isChecked).commit();
                return;
            }
            SetWallpaperTask task = new SetWallpaperTask(getContext());
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            prefs.edit().putBoolean("check_is_apply_lockscreen", isChecked).commit();
        } else {
            // Unchecking shows the same toast as the failed lookup above and stores false.
            Toast.makeText(getContext(), "Cannot apply wallpaper on lockscreen", Toast.LENGTH_SHORT).show();
            prefs.edit().putBoolean("check_is_apply_lockscreen", isChecked).commit();
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.source_refresh) {
            refreshWallpaper(v);
        }else if (R.id.iv_store == v.getId()) {
            KKStoreTabHostActivity.launchSplash(getContext(), "WALLPAPER", false);
        }
    }

    /**
     * Centres the row: e.g. width 1080, itemWidth 300, two rows and a 40 px minimum side padding
     * give 600 + 80 < 1080, so each side gets (1080 - 600) / 2 - 1 = 239; with five rows, 1500 +
     * 80 is not below 1080, so each side gets (1080 - 300) / 2 = 390, which lets the first and
     * last rows scroll to the centre.
     */
    public final void updateContainerPadding() {
        int width = getView() != null ? getView().getWidth() : 0;
        // Width is 0 before layout; SourceLayoutListener calls this once the first layout pass has
        // given the view a size.
        if (width == 0) {
            return;
        }
        // With height 1600 and estimatedHeight 400 the top padding is 600; the bottom padding is
        // always 0.
        int verticalPadding = Math.max(0, (getView().getHeight() - estimatedHeight) / 2);
        int horizontalPadding;
        if (sourceViews.size()
                * itemWidth
                + (2 * getResources()
                .getDimensionPixelSize(R.dimen.settings_choose_source_min_side_padding)) < width) {
            horizontalPadding = (width - (sourceViews.size())
                    * itemWidth) / 2 - 1;
        } else {
            horizontalPadding = Math.max(0, (width - itemWidth) / 2);
        }
        sourceContainer.setPadding(horizontalPadding, verticalPadding,
                horizontalPadding, 0);
    }

    public final void animateSettingsButton(View settingsButton, boolean selected) {
        // Nothing to do if the button is already in the requested state
        if ((selected && settingsButton.getVisibility() == View.VISIBLE)
                || (!selected && settingsButton.getVisibility() == View.INVISIBLE)) {
            return;
        }
        // The button is made visible before animating, so a hide also starts from a visible
        // button.
        settingsButton.setVisibility(View.VISIBLE);
        // Duration 0 makes the change immediate: the hidden state is lifted by the animate
        // distance, made transparent and turned -90 degrees, and AnimationEndAction receives the
        // requested state when it ends.
        settingsButton.animate()
                .translationY(selected
                        ? 0
                        : -getResources()
                        .getDimensionPixelSize(R.dimen.settings_choose_source_settings_button_animate_distance))
                .alpha(selected ? 1f : 0f)
                .rotation(selected ? 0 : -90)
                .setDuration(0)
                .setStartDelay(0)
                .withLayer()
                .withEndAction(new AnimationEndAction(settingsButton, selected));
    }

    /**
     * Colors a row green when selected and white otherwise, shows the check mark only when
     * selected, and shows the settings button only for a selected source that has a settings activity.
     */
    public final void setSourceViewState(boolean selected, final SourceView sourceView) {
        if (sourceView == null) {
            return;
        }
        final Source source = sourceView.source;
        if (sourceView.itemView == null) {
            return;
        }
        View sourceButtonView = sourceView.itemView.findViewById(R.id.source_image);
        TextView statusText = sourceView.itemView.findViewById(R.id.source_status);
        statusText.setVisibility(View.VISIBLE);
        // This is the row's own mutated icon, so recolouring it here and setting it as the
        // background affects only this row.
        Drawable placeholderDrawable = sourceView.icon;
        final ImageView checkbox = sourceView.itemView.findViewById(R.id.source_status_checkbox);
        if (selected) {
            placeholderDrawable.setColorFilter(Color.parseColor("#86ffab"), PorterDuff.Mode.SRC_ATOP);
            statusText.setTextColor(Color.parseColor("#86ffab"));
            checkbox.setColorFilter(null);
            checkbox.setVisibility(View.VISIBLE);
        } else {
            placeholderDrawable.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
            statusText.setTextColor(Color.parseColor("#ffffff"));
            checkbox.setColorFilter(Color.WHITE);
            checkbox.setVisibility(View.INVISIBLE);
        }

        sourceButtonView.setBackground(placeholderDrawable);

        if (!selected && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int tintColor = source.color;
        }

        sourceView.itemView.animate()
                .alpha(1f)
                .setDuration(animDuration);

        updateStatusText(sourceView);
        // Because updateStatusText resets selectedIndex from the saved form, every restyle also
        // realigns the index.
        animateSettingsButton(sourceView.settingsButton, selected && source.settingsActivity != null);
    }

    /**
     * Records the new selected component; if it equals the previous one, only that row's status
     * text is refreshed, otherwise the matching row is searched for, scrolled into view and rows 0
     * and 1 are restyled from the saved form.
     */
    public final void updateSelection(final Source source) {
        final ComponentName previouslySelectedComponent = selectedComponent;
        selectedComponent = source != null ? source.componentName : null;
        final ArrayList<SourceView> sourceViews = this.sourceViews;
        if (previouslySelectedComponent != null
                && previouslySelectedComponent.equals(selectedComponent)) {
            // Simply update the status text
            for (SourceView sourceView : sourceViews) {
                if (!sourceView.source.componentName.equals(selectedComponent) || sourceView.itemView == null) {
                    continue;
                }
                updateStatusText(sourceView);
            }
        } else {
            // Example: with rows [A, B], previous A and new B, the match is at index 1 and the
            // scroll target is itemWidth; a null or unknown component matches no row, so
            // selectedIndex keeps its earlier value.
            int index = -1;
            for (SourceView sourceView : sourceViews) {
                ++index;

                if (!sourceView.source.componentName.equals(previouslySelectedComponent) &&
                        sourceView.source.componentName.equals(selectedComponent)) {
                    selectedIndex = index;
                }
            }

            if (selectedIndex >= 0) {
                if (scrollAnimator != null) {
                    scrollAnimator.cancel();
                }
                scrollAnimator = ObjectAnimator.ofInt(scroller, "scrollX", selectedIndex * itemWidth);
                scrollAnimator.setDuration(animDuration);
                scrollAnimator.start();
            }

            wallpaperForm = prefs.getString("pref_change_wallpaper_form", "Form online wallpaper");
            // The styling below reads rows 0 and 1 directly, so it is skipped when fewer than two
            // rows exist.
            if (sourceViews.size() < 2) {
                return;
            }
            // Any form other than the online one marks row 1 selected here, whereas
            // bindSourceViews leaves rows unstyled for an unknown form.
            if (TextUtils.equals(wallpaperForm, "Form online wallpaper")) {
                setSourceViewState(true, sourceViews.get(0));
                setSourceViewState(false, sourceViews.get(1));
            } else {
                setSourceViewState(true, sourceViews.get(1));
                setSourceViewState(false, sourceViews.get(0));
            }
        }
    }

    /**
     * Labels the row as online when its label is "Featured art", otherwise as gallery, and then
     * resets selectedIndex from the saved form, using -1 for an unknown form.
     */
    public final void updateStatusText(final SourceView sourceView) {
        if (sourceView.itemView == null) {
            return;
        }
        boolean isFeaturedArt = TextUtils.equals(sourceView.source.label, "Featured art");
        View itemView = sourceView.itemView;
        if (isFeaturedArt) {
            TextView statusText = itemView.findViewById(R.id.source_status);
            statusText.setText(R.string.source_from_online);
        } else {
            TextView statusText = itemView.findViewById(R.id.source_status);
            statusText.setText(R.string.source_from_gallery);
        }

        // This reset overrides any index set by scrolling or by updateSelection's search.
        wallpaperForm = prefs.getString("pref_change_wallpaper_form", "Form online wallpaper");
        if (TextUtils.equals(wallpaperForm, "Form online wallpaper")) {
            selectedIndex = 0;
        } else if (TextUtils.equals(wallpaperForm, "Form my photos")) {
            selectedIndex = 1;
        } else {
            selectedIndex = -1;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled; pendingSource is selected on RESULT_OK and cleared for
        // every result, so a cancelled setup drops it.
        switch (requestCode) {
            case REQUEST_REQUIRED_SOURCE_SETUP_LEFT:
                if (resultCode == Activity.RESULT_OK && pendingSource != null) {
                    SourceManager.selectSource(getContext(), pendingSource, null);
                }
                pendingSource = null;
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        final ArrayList<SourceView> sourceViews = this.sourceViews;
        // Codes 1 and 2 select the source of row 0 or row 1, and code 3 restarts the refresh; an
        // empty grantResults array, as after a cancelled request, leaves everything unchanged.
        switch (requestCode) {
            case REQUEST_REQUIRED_SOURCE_SETUP_LEFT:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectSource(sourceViews.get(0).source);
                }
                break;
            case REQUEST_REQUIRED_SOURCE_SETUP_RIGHT:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectSource(sourceViews.get(1).source);
                }
                break;
            case REQUEST_REQUIRED_SOURCE_SETUP_REFRESH:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    refreshWallpaper(refreshButton);
                }
                break;
            case MY_PERMISSIONS_READ_EXTERNAL_STORAGE:
                if (grantResults.length > 0) {
                    int result = grantResults[0];
                }
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the refresh path from the saved form; an unknown form leaves selectedIndex as it was
     * and takes the last branch.
     */
    public final void refreshWallpaper(View view) {
        wallpaperForm = prefs.getString("pref_change_wallpaper_form", "Form online wallpaper");
        if (TextUtils.equals(wallpaperForm, "Form online wallpaper")) {
            selectedIndex = 0;
        } else if (TextUtils.equals(wallpaperForm, "Form my photos")) {
            selectedIndex = 1;
        }
        // Online refresh: the button is swapped for the progress bar for up to 8000 ms, and row
        // 0's source is made current before action 1001 is sent, since SourceManager reads
        // currentSource while handling it.
        if (selectedIndex == 0) {
            view.setVisibility(View.INVISIBLE);
            refreshProgress.setVisibility(View.VISIBLE);
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshProgress.setVisibility(View.INVISIBLE);
                    refreshButton.setVisibility(View.VISIBLE);
                }
            }, 8000);
            currentSource = sourceViews.get(0).source;
            SourceManager.currentSource = currentSource;
            SourceManager.sendAction(getContext(), 1001);

        } else if (selectedIndex == 1) {
            // The my-photos path first counts chosen photos in LocalPhotosTask, which uses a 2000
            // ms timeout and row 1's source.
            LocalPhotosTask task = new LocalPhotosTask(this, view);
            task.execute();
        } else {
            // Reached when selectedIndex is neither 0 nor 1, e.g. -1; this path uses row 0's
            // source with a 5000 ms timeout.
            view.setVisibility(View.INVISIBLE);
            refreshProgress.setVisibility(View.VISIBLE);
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshProgress.setVisibility(View.INVISIBLE);
                    refreshButton.setVisibility(View.VISIBLE);
                }
            }, 5000);
            currentSource = sourceViews.get(0).source;
            SourceManager.currentSource = currentSource;
            SourceManager.sendAction(getContext(), 1001);
        }
    }

    /**
     * Applies the current artwork as a wallpaper: onPreExecute decodes it from
     * MuzeiContract.Artwork.CONTENT_URI, doInBackground scales it to twice the screen width by the
     * full display height and sets it, and the inner class reaches the fragment's handler and
     * activity.
     */
    public class SetWallpaperTask extends AsyncTask<Void, Void, Boolean> {

        public final Context context;

        public final int target;

        public Bitmap sourceBitmap = null;

        public SetWallpaperTask(Context context) {
            this.context = context;
            // Fixed at 2, which sets only the lock-screen wallpaper; 3 would set both the system
            // and lock wallpapers.
            this.target = 2;
        }

        @Override
        public final Boolean doInBackground(Void... args) {
            try {
                Context context = this.context;
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                int width = dm.widthPixels;
                int height = dm.heightPixels;

                // getRealMetrics includes the system bars, so the taller real height wins:
                // resource metrics of 1080x2160 with a real height of 2280 give a target size of
                // 2160x2280.
                DisplayMetrics dm2 = new DisplayMetrics();
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay().getRealMetrics(dm2);
                int realHeight = dm2.heightPixels;

                if (height < realHeight) {
                    height = realHeight;
                }

                PointF size = new PointF(width * 2, height);
                Bitmap bitmap = WallpaperUtils.resizeBitmap(this.sourceBitmap, size);

                WallpaperUtils.prepareWallpaper(context);

                if (target == 3) {
                    WallpaperUtils.setWallpaper(context, bitmap, size, WallpaperManager.FLAG_SYSTEM);
                    WallpaperUtils.setWallpaper(context, bitmap, size, WallpaperManager.FLAG_LOCK);
                } else if (target == 2) {

                    WallpaperUtils.setWallpaper(context, bitmap, size, WallpaperManager.FLAG_LOCK);

                }

                return true;
            } catch (OutOfMemoryError ex) {
                System.gc();
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
                if (handler != null) {
                    handler.sendEmptyMessage(1001);
                }
            }
            return false;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            try {
                // Decoding runs in onPreExecute, on the main thread; if it throws, the exception
                // is printed and sourceBitmap stays null.
                InputStream inputStream = context.getContentResolver().openInputStream(MuzeiContract.Artwork.CONTENT_URI);
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream);
                sourceBitmap = bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (activity != null
                    && !activity.isFinishing()) {
                if (activity != null) {
                    activity.isDestroyed();
                }
            }
        }

        @Override
        public final void onPostExecute(Boolean success) {
            super.onPostExecute(success);

            // A null result counts as failure, so the Boolean is checked before unboxing.
            if (success != null && success) {
                new Intent().putExtra("order","finish");
            }
        }
    }

    /**
     * Implemented by a hosting context to be told when the already selected source is chosen
     * again.
     */
    public interface Callbacks {
        void onSourceChosen();
    }

    /**
     * Per-row holder: SelectedSourceObserver sets source and icon, and bindSourceViews fills in
     * the views, so itemView stays null until the row is bound, which setSourceViewState and
     * updateStatusText check for.
     */
    public class SourceView {
        public Source source;
        public View itemView;
        public View imageView;
        public View settingsButton;
        public Drawable icon;
        public View lockscreenContainer;
        public CheckBox lockscreenCheck;
    }

    /**
     * Keeps the rows in step with the sources table: the online source (label "Featured art") is
     * row 0 and the others follow, then the rows are bound again.
     */
    static class SelectedSourceObserver implements androidx.lifecycle.Observer<java.util.List<Source>> {
        private final ChooseSourceFragment fragment;

        SelectedSourceObserver(ChooseSourceFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onChanged(java.util.List<Source> sources) {
            ArrayList<Source> ordered = new ArrayList<>();
            for (Source source : sources) {
                if (TextUtils.equals(source.label, "Featured art")) {
                    // Inserting at index 0 puts the "Featured art" source first; if several
                    // sources carry that label, the last one seen ends up first.
                    ordered.add(0, source);
                } else {
                    ordered.add(source);
                }
            }
            // The old rows are dropped so sourceViews always mirrors the latest list and never
            // accumulates entries.
            fragment.sourceViews.clear();
            for (Source source : ordered) {
                SourceView sourceView = fragment.new SourceView();
                sourceView.source = source;
                Drawable icon = ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.wall_disabled_sel, null);
                // mutate gives each row a drawable with its own state, so one row's colour filter
                // does not change the others that share the same resource.
                sourceView.icon = icon != null ? icon.mutate() : null;
                fragment.sourceViews.add(sourceView);
            }
            fragment.bindSourceViews();
        }
    }

    /**
     * A tap on a row stores its form (row 0 online wallpaper, the others my photos) and picks its
     * source.
     */
    static class SourceClickListener implements View.OnClickListener {
        private final ChooseSourceFragment fragment;
        private final Source source;
        private final SourceView sourceView;

        SourceClickListener(ChooseSourceFragment fragment, Source source, SourceView sourceView) {
            this.fragment = fragment;
            this.source = source;
            this.sourceView = sourceView;
        }

        @Override
        public void onClick(View v) {
            // apply updates the in-memory preferences at once, so updateSelection and
            // updateStatusText see the new form while they run after this selection.
            String form = fragment.sourceViews.indexOf(sourceView) == 0 ? "Form online wallpaper" : "Form my photos";
            fragment.prefs.edit().putString("pref_change_wallpaper_form", form).apply();
            fragment.selectSource(source);
        }
    }
}
