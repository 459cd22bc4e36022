/*
 * One adapter class plays many unrelated roles, chosen by the integer type set in each
 * constructor, with the target object kept in the untyped delegate field. Each interface method
 * casts delegate to the class it expects and forwards to it: wallpaper setting and clearing, ad
 * frame layout calls, menu and toolbar callbacks, window insets, theme and color option loading,
 * slider edits, a big-endian byte reader, crypto provider selection and a depth-sorted node set.
 * Only onApplyWindowInsets, onError, onValueChanged and toString branch on type. Every other
 * method that reads delegate assumes the instance was built with the matching constructor, and a
 * mismatch throws ClassCastException. getInstance keeps one shared wallpaper instance, guarded by
 * lock.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.welrovan.oreo.R;
import com.torrovex.launcher.allapps.AllAppsContainerView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

public class WallpaperDelegate implements CursorProvider, MenuPresenterCallback, MenuBuilderCallback, AdComponentViewParentApi, TypefaceCallback, EventListener, InsetsApplier, WindowInsetsListener, UpgradeListener, ThemeResultListener, LayoutHandler, UpgradeResultListener, ResultCallback, CompletionListener, ThumbnailQuery, ColorOptionsCallback, ItemMapper2, LoadResultListener, DeferredFactory {
    /**
     * Within this class only getInstance assigns it, and only while it is still null, so once set
     * it is not replaced.
     */
    public static WallpaperDelegate instance;
    // Bradford chromatic adaptation matrix
    public static final WallpaperDelegate bradford = new WallpaperDelegate(0, new float[]{0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f});
    /**
     * Fallback used by the type-default constructor when the descriptor-based factory cannot be
     * obtained by reflection.
     */
    public static final ProtoInfoFactory defaultFactory = new ProtoInfoFactory(1);
    /**
     * The only column requested by queryThumbnail.
     */
    public static final String[] projection = new String[]{"_data"};
    /**
     * Guards both the null check and the creation of instance in getInstance.
     */
    public static final Object lock = new Object();
    /**
     * Selects the role: for example 3 or the subclass for wallpaper, 9 for the remote client, 11
     * for the bottom sheet dialog, 19 for the byte reader, 22 for the node set.
     */
    public final int type;
    /**
     * Target of the forwarded calls; its runtime class must match the role the called method
     * assumes.
     */
    public Object delegate;

    public WallpaperDelegate(int i, Object obj) {
        this.type = i;
        this.delegate = obj;
    }

    /**
     * client.getClass() throws NullPointerException for a null client, so a null is rejected here
     * rather than at first use.
     */
    public WallpaperDelegate(RemoteServiceClient client) {
        this.type = 9;
        client.getClass();
        this.delegate = client;
    }

    /**
     * The boolean is not stored and delegate stays null, so methods that dereference delegate need
     * one of the other constructors.
     */
    public WallpaperDelegate(int i, boolean z) {
        this.type = i;
    }

    /**
     * Backs getUInt8, getUInt16 and skip. order() changes the caller's buffer itself, so the
     * big-endian setting also applies to anyone else reading that buffer.
     */
    public WallpaperDelegate(ByteBuffer byteBuffer) {
        this.type = 19;
        this.delegate = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Binds to the WallpaperManager of the application context; clearWallpaper and
     * setWallpaperStream rely on this constructor or the subclass.
     */
    public WallpaperDelegate(Context context) {
        this.type = 3;
        this.delegate = WallpaperManager.getInstance(context.getApplicationContext());
    }

    /**
     * Type 22 makes delegate a sorted node set ordered by NodeComparator(3) after
     * Checks.ensureInitialized runs. Every other type makes it a composite info factory.
     */
    public WallpaperDelegate(int i) {
        this.type = i;
        switch (i) {
            case 22:
                Checks.ensureInitialized(Factories.DEFAULT);
                NodeComparator comparator = new NodeComparator(3);
                this.delegate = new SortedNodeSet(comparator);
                return;
            default:
                InfoFactory factory;
                // Uses the descriptor-based factory when it is on the class path
                try {
                    factory = (InfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e) {
                    // Any exception from the lookup or the invocation lands here, not only a
                    // missing class.
                    factory = defaultFactory;
                }
                InfoFactory[] factories = {ProtoInfoFactory.DEFAULT, factory};
                CompositeInfoFactory compositeFactory = new CompositeInfoFactory();
                compositeFactory.factories = factories;
                Charset charset = ProtoCharsets.CHARSET;
                this.delegate = compositeFactory;
                return;
        }
    }

    /**
     * Forwards to WallpaperManager.clear(); any IOException reaches the caller.
     */
    public void clearWallpaper(int i) throws IOException {
        ((WallpaperManager) this.delegate).clear();
    }

    /**
     * Returns the one shared delegate and creates it on the first call. Later calls skip creation,
     * so only the first caller's context is used, and only as its application context.
     */
    public static WallpaperDelegate getInstance(Context context) {
        WallpaperDelegate wallpaperDelegate;
        synchronized (lock) {
            if (instance == null) {
                WallpaperDelegate wallpaperDelegate2;

                // Picks the subclass when WallpaperManager offers getWallpaperFile(int)
                boolean contains = false;
                try {
                    WallpaperManager.class.getMethod("getWallpaperFile", Integer.TYPE);
                    contains = true;
                } catch (NoSuchMethodException ignored) {
                }

                // On a platform whose WallpaperManager has getWallpaperFile(int), the first caller
                // gets a ModernWallpaperDelegate, and every later call returns that same object.
                if (contains) {
                    wallpaperDelegate2 = new ModernWallpaperDelegate(context.getApplicationContext());
                } else {
                    wallpaperDelegate2 = new WallpaperDelegate(context.getApplicationContext());
                }
                instance = wallpaperDelegate2;
            }
            wallpaperDelegate = instance;
        }
        return wallpaperDelegate;
    }

    private final void ignoreError(Throwable error) {
    }

    /**
     * Replaces the system wallpaper with the image read from the stream; failures reach the caller
     * as IOException.
     */
    public void setWallpaperStream(InputStream inputStream, int i) throws IOException {
        ((WallpaperManager) this.delegate).setStream(inputStream);
    }

    /**
     * Each AdComponentViewParentApi method below forwards its arguments unchanged to the matching
     * static helper on the AdComponentFrameLayout held in delegate.
     */
    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout) this.delegate, layoutParams);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public void onMeasure(int i, int i2) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout) this.delegate, i, i2);
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Does not read delegate: each call returns new params with width and height WRAP_CONTENT
        // (-2).
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public void addView(View child) {
        AdComponentFrameLayout.access$901((AdComponentFrameLayout) this.delegate, child);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public void addView(View child, int index) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout) this.delegate, child, index);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public void addView(View child, ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout) this.delegate, child, params);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public void addView(View child, int index, int width) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout) this.delegate, child, index, width);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$801((AdComponentFrameLayout) this.delegate, child, index, params);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public void setMeasuredDimension(int width, int height) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout) this.delegate, width, height);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout) this.delegate);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout) this.delegate);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public void onWindowFocusChanged(boolean z) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout) this.delegate, z);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public void onVisibilityChanged(View changedView, int visibility) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout) this.delegate, changedView, visibility);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public void bringChildToFront(View child) {
        AdComponentFrameLayout.access$501((AdComponentFrameLayout) this.delegate, child);
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        TypefaceTarget target = (TypefaceTarget) this.delegate;
        // Refreshes only when setTypefaceIfChanged reports a change, so delivering the same
        // typeface again triggers no refresh.
        if (target.setTypefaceIfChanged(typeface)) {
            target.refresh(false);
        }
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu also closes its whole root menu before the callback below is told.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        // Passes the close on to the callback read from the presenter, if one is set.
        MenuPresenterCallback callback = ((androidx.appcompat.widget.a) this.delegate).e;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuModel subMenu) {
        androidx.appcompat.widget.a presenter = (androidx.appcompat.widget.a) this.delegate;
        // When subMenu is the very object the presenter holds in c, nothing is recorded and false
        // is returned. Otherwise the submenu's item id is stored on the presenter before the
        // callback decides.
        if (subMenu != presenter.c) {
            // Any other menu passed here must be a SubMenuModel, or the cast throws
            // ClassCastException.
            presenter.y = ((SubMenuModel) subMenu).menuItem.itemId;
            MenuPresenterCallback callback = presenter.e;
            if (callback != null) {
                return callback.onOpenSubMenu(subMenu);
            }
        }
        return false;
    }

    @Override
    public void onMenuModeChange(MenuModel menuBuilder) {
        MenuBuilderCallback callback = ((ActionMenuView) this.delegate).v;
        if (callback != null) {
            callback.onMenuModeChange(menuBuilder);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menuBuilder, MenuItem menuItem) {
        // The toolbar's own handler gets the item first. The item-click listener is asked only
        // when that returns false. The result is false when no handler is set or nothing handles
        // the item.
        MenuItemClickHandler handler = ((ActionMenuView) this.delegate).A;
        if (handler != null) {
            Toolbar toolbar = ((ToolbarMenuHandler) handler).toolbar;
            boolean handled;
            if (toolbar.G.a(menuItem)) {
                handled = true;
            } else {
                ToolbarItemClickListener listener = toolbar.I;
                handled = listener != null ? listener.onMenuItemClick(menuItem) : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Type 11 re-registers the edge-to-edge callback of a bottom sheet dialog. Every other
        // type treats delegate as a CollapsingToolbarLayout.
        switch (this.type) {
            case 11:
                EdgeToEdgeBottomSheetDialog dialog = (EdgeToEdgeBottomSheetDialog) this.delegate;
                InsetsEdgeCallback oldCallback = dialog.edgeToEdgeCallback;
                // The old callback is removed before the new one is built, so the behavior's list
                // does not keep a callback tied to outdated insets.
                if (oldCallback != null) {
                    dialog.behavior.X.remove(oldCallback);
                }
                dialog.edgeToEdgeCallback = new InsetsEdgeCallback(dialog.bottomSheet, windowInsetsCompat);
                InsetsEdgeCallback newCallback = dialog.edgeToEdgeCallback;
                newCallback.setWindow(dialog.getWindow());
                BottomSheetBehavior bottomSheetBehavior = dialog.behavior;
                InsetsEdgeCallback currentCallback = dialog.edgeToEdgeCallback;
                ArrayList arrayList = bottomSheetBehavior.X;
                // The contains check keeps the same callback from being registered twice.
                if (!arrayList.contains(currentCallback)) {
                    arrayList.add(currentCallback);
                }
                return windowInsetsCompat;
            default:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.delegate;
                WeakHashMap weakHashMap = ViewCompat.a;
                // Insets are kept only when the layout fits system windows, otherwise null is
                // stored. A layout pass is requested only when the stored value actually changes.
                WindowInsetsCompat sPool = collapsingToolbarLayout.getFitsSystemWindows() ? windowInsetsCompat : null;
                if (!Objects.equals(collapsingToolbarLayout.A, sPool)) {
                    collapsingToolbarLayout.A = sPool;
                    collapsingToolbarLayout.requestLayout();
                }
                return windowInsetsCompat.a.c();
        }
    }

    @Override
    public void back(String str) {
        // Each observer is cast to AllAppsContainerView and told an app install changed; str is
        // not consulted.
        Iterator it = ((ArrayList) ((FavoriteDbTask) this.delegate).observers).iterator();
        while (it.hasNext()) {
            AllAppsContainerView allAppsContainerView = (AllAppsContainerView) ((AppInstallObserver) it.next());
            allAppsContainerView.onAppInstallChange();
        }
    }

    @Override
    public void onSuccess() {
        com.android.customization.model.color.d colorModel = ((ApplyAllColorListener) this.delegate).colorModel;
        // Posts nothing when C is null. The search setting's enabled flag is read now, on the
        // calling thread, and carried into the posted task.
        if (colorModel.C != null) {
            boolean enabled = SearchSettings.getInstance().forContext(colorModel.x.getContext()).isEnabled();
            colorModel.m.post(new ApplyResultTask(1, this, enabled));
        }
    }

    @Override
    public void onError(Throwable error) {
        // Type 16 drops every error silently. Other types log only non-null errors.
        switch (this.type) {
            case 16:
                return;
            default:
                if (error != null) {
                    Log.e("ColorSectionController", "Error loading theme bundles", error);
                }
        }
    }

    public ValueState createDeferred() {
        ThemeLoaderState loaderState = ThemeLoaderState.get();
        // A load state of 1 yields a value that is already true. Otherwise the returned state
        // starts false, and a LoadStateCallback holding that state and this delegate is registered
        // to update it later.
        if (loaderState.getLoadState() == 1) {
            return new BooleanValue(true);
        }
        MutableValueState state = BackgroundTasks.createState(Boolean.FALSE, StatePolicies.DEFAULT);
        loaderState.registerCallback(new LoadStateCallback(state, this));
        return state;
    }

    @Override
    public void onUpgrade(ArrayList themeBundles) {
        ((ThemeLogger) ((LazyLoggerHolder) this.delegate).logger.getValue()).submit(themeBundles);
    }

    @Override
    public void onResult(ArrayList themeBundles) {
        ((ThemeLogger) ((LazyLoggerHolder) this.delegate).logger.getValue()).submit(themeBundles);
    }

    @Override
    public void onReportServiceBinding(Event result) {
        // Status code 0 counts as success and requests the remote service with the client's
        // scopes. Any other code is passed to the zzl() listener when that is non-null.
        boolean isSuccess = result.statusCode == 0;
        RemoteServiceClient client = (RemoteServiceClient) this.delegate;

        if (isSuccess) {
            client.getRemoteService(null, client.getScopes());
        } else if (client.zzl() != null) {
            client.zzl().onConnectionFailed(result);
        }
    }

    @Override
    public void onItemsLoaded(LoadKey key, List infos) {
        // Hands the key and loaded infos to the holder's loader through the static deliver method.
        ListLoader.deliver((ListLoader) ((LoaderHolder) this.delegate).loader, key, infos);
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        // The Uri's last path segment is used as the image id, so a Uri ending in 42 selects
        // thumbnails of image 42. kind = 1 is MediaStore's MINI_KIND.
        String[] selectionArgs = new String[]{uri.getLastPathSegment()};
        return ((ContentResolver) this.delegate).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, "kind = 1 AND image_id = ?", selectionArgs, null);
    }

    /**
     * Sorts the loaded options into preset, bundle and custom lists, stored as i, j and k on the
     * controller. The wallpaper option always goes first into the preset list, or into the custom
     * list when the load_custom_color resource or z is true.
     */
    @Override
    public void onColorOptionsLoaded(List colorOptions) {
        com.android.customization.model.color.d controller = (com.android.customization.model.color.d) this.delegate;
        HashMap headerPositionMap = controller.c;
        ArrayList configuredSections = controller.o;
        boolean z = controller.F;
        WallpaperColorOption wpColorOpt = controller.z;
        Context context = controller.l;

        if (colorOptions != null) {
            colorOptions.size();
        }
        ThemeUtils.getThemePackageName(context);
        ThemeUtils.getThemePackageName(context).equals("com.welrovan.theme.S26_lg");
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        // When no theme is applied and the theme package matches the named one, the loaded options
        // are not sorted. Only the wallpaper option is kept, the icon pack preference is
        // overwritten, the loader is reset, apply state goes true, and a refresh task is posted.
        if (!ThemeUtils.isThemeApplied(context) &&
                ThemeUtils.getThemePackageName(context).equals("com.welrovan.theme.S26_lg")) {
            if (!context.getResources().getBoolean(R.bool.load_custom_color) && !z) {
                arrayList.add(wpColorOpt);
            } else {
                arrayList3.add(wpColorOpt);
            }

            controller.i = arrayList;
            controller.j = arrayList2;
            controller.k = arrayList3;

            DispatcherHolder.instance.log("ColorSectionController");
            CoroutineLogger.logSize(controller.k.size());

            configuredSections.clear();
            configuredSections.add(wpColorOpt);

            controller.H = true;

            PrefStore.get(context).putString("icon_pack_prefs", "icon_pack_name", "");

            // A failure to reset the loader is swallowed, so the rest of this branch still runs.
            try {
                IconPackLoader.get(context).setLoaded(false);
            } catch (Exception e) {
                e.toString();
            }

            // Skipped when the controller has no apply-state holder.
            ApplyStateHolder applyState = controller.C;
            if (applyState != null) {
                applyState.getState().postValue(Boolean.TRUE);
            }

            controller.q.post(new RefreshTask(7, this));
            return;
        }

        if (!context.getResources().getBoolean(R.bool.load_custom_color) && !z) {
            arrayList.add(wpColorOpt);
        } else {
            arrayList3.add(wpColorOpt);
        }

        HashMap tagMap = new HashMap();
        ArrayList tags = new ArrayList();
        // A null colorOptions list would throw here, although the check above tolerates null.
        Iterator<ColorOption> iterator = colorOptions.iterator();
        while (iterator.hasNext()) {
            ColorOption option = iterator.next();

            // Options that are none of the three classes are dropped.
            if (option instanceof PresetColorOption) {
                arrayList.add(option);
            } else if (option instanceof BundleColorOption) {
                arrayList2.add(option);
            } else if (option instanceof ColorCustomOption) {
                arrayList3.add(option);
                // With z set, custom options are also grouped by tag. tags keeps first-seen order
                // and tagMap holds each tag's options: tags A, B, A give tags [A, B], with two
                // options under A and one under B.
                if (z) {
                    String tag = ((ColorCustomOption) option).getTag();
                    if (tags.contains(tag)) {
                        ((ArrayList) tagMap.get(tag)).add(option);
                    } else {
                        ArrayList list3 = new ArrayList();
                        tagMap.put(tag, list3);
                        list3.add(option);
                        tags.add(tag);
                    }
                }
            }
        }

        if (z) {
            // Each tag goes to b and its index to a in first-seen order, so entry i in both refers
            // to the same tag.
            for (int i = 0; i < tags.size(); i++) {
                controller.b.add((String) tags.get(i));
                controller.a.add(i);
            }
            headerPositionMap.putAll(tagMap);
            // The wallpaper option is put at the front of the first tag's group only. With no
            // custom tags it joins no group.
            if (!tags.isEmpty()) {
                ((ArrayList) headerPositionMap.get(tags.get(0))).add(0, wpColorOpt);
            }
        }

        controller.i = arrayList;
        controller.j = arrayList2;
        controller.k = arrayList3;
        arrayList3.size();
        configuredSections.clear();
        // h receives the value H had before this call, and H is true afterwards.
        boolean wpAddTmp = controller.H;
        controller.H = true;
        configuredSections.addAll(controller.h(controller.i, controller.j, controller.k, wpAddTmp));
        controller.q.post(new DelayedRunnable(11, this));
    }

    @Override
    public void onFail(Throwable error) {
    }

    @Override
    public void onUpgrade(String str) {
        // Only checks for null: getClass() throws NullPointerException when str is null.
        str.getClass();
    }

    @Override
    public void onValueChanged(String settingKey, float value) {
        // Type 8 edits the shape fragment's background; every other type edits the color
        // fragment's color info. Offsets use (value - 50) / 100, so 75 gives 0.25 and 50 gives 0.
        // Angles subtract 180, so 90 becomes -90. Unknown keys change nothing.
        switch (type) {
            case 8:
                ShapeEditFragment shapeFragment = (ShapeEditFragment) this.delegate;
                switch (settingKey) {
                    case "vertical_dist":
                        shapeFragment.requireBackground().getOffset().setDy((value - 50.0f) / 100.0f);
                        break;
                    case "angle":
                        shapeFragment.requireBackground().setRotation(value - 180.0f);
                        break;
                    case "scale":
                        // 100 becomes size 1.0, and anything under 10 is raised to the minimum
                        // size 0.1.
                        value /= 100.0f;
                        if (value < 0.1f) {
                            value = 0.1f;
                        }
                        shapeFragment.requireBackground().setSize(value);
                        break;
                    case "horizon_dist":
                        shapeFragment.requireBackground().getOffset().setDx((value - 50.0f) / 100.0f);
                        break;
                }
                shapeFragment.requireBackground().toString();
                return;
            default:
                ColorEditBottomFragment fragment = (ColorEditBottomFragment) this.delegate;
                switch (settingKey) {
                    case "move_x":
                        fragment.getColorInfo().setOffsetX((value - 50.0f) / 100.0f);
                        break;
                    case "move_y":
                        fragment.getColorInfo().setOffsetY((value - 50.0f) / 100.0f);
                        break;
                    case "radius":
                        fragment.getColorInfo().setRadius(value);
                        break;
                    case "angle":
                        fragment.getColorInfo().setAngle(value - 180.0f);
                        break;
                    case "position_1":
                        // An array of any length other than two is replaced by a zeroed pair
                        // before one coordinate is written. In that case the other coordinate
                        // starts at 0.
                        if (fragment.getColorInfo().getStartPoints().length != 2) {
                            fragment.getColorInfo().setStartPoints(new float[2]);
                        }
                        fragment.getColorInfo().getStartPoints()[0] = (value - 50.0f) / 100.0f;
                        break;
                    case "position_2":
                        if (fragment.getColorInfo().getStartPoints().length != 2) {
                            fragment.getColorInfo().setStartPoints(new float[2]);
                        }
                        fragment.getColorInfo().getStartPoints()[1] = (value - 50.0f) / 100.0f;
                        break;
                }
                fragment.getColorInfo().toString();
        }
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.delegate).A;
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.delegate).z;
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) this.delegate).getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.delegate;
        // Measured width minus twice the collapsed padding, plus the start and end paddings. For
        // example, 200 measured, 16 collapsed padding and paddings 24 and 24 give 200 - 32 + 48 =
        // 216.
        return extendedFloatingActionButton.getMeasuredWidth() - extendedFloatingActionButton.getCollapsedPadding() * 2 + extendedFloatingActionButton.z + extendedFloatingActionButton.A;
    }

    @Override
    public Object create() {
        // Each call builds a new component from the holder's current source and config.
        ComponentHolder holder = (ComponentHolder) this.delegate;
        return new CreatedComponent((ComponentSource) holder.source, (ComponentConfig) holder.config);
    }

    public void addNode(TreeNode node) {
        // Both addNode and removeNode reject a node that is not attached before touching the set.
        if (!node.isAttached()) {
            SemanticsErrors.throwIllegalState("DepthSortedSet.add called on an unattached node");
            throw null;
        }
        ((SortedNodeSet) this.delegate).add(node);
    }

    public boolean removeNode(TreeNode node) {
        if (!node.isAttached()) {
            SemanticsErrors.throwIllegalState("DepthSortedSet.remove called on an unattached node");
            throw null;
        }
        return ((SortedNodeSet) this.delegate).remove(node);
    }

    @Override
    public boolean dismissDrawer(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.delegate;
        if (!(DrawerLayout.i(view) && drawerLayout.f(view) != 2)) {
            return false;
        }
        drawerLayout.b(view, true);
        return true;
    }

    @Override
    public int getUInt16() throws EndOfStreamException {
        // Reads big-endian: Java evaluates the left operand first, so bytes 0x12 then 0x34 give
        // 0x1234 = 4660. Either read throws EndOfStreamException when the buffer runs out.
        return getUInt8() << 8 | getUInt8();
    }

    @Override
    public long skip(long toSkip) {
        ByteBuffer buf = (ByteBuffer) this.delegate;
        // Skips at most what remains: 10 bytes left with toSkip 25 moves 10 and returns 10. The
        // minimum fits in an int because remaining() is an int.
        int min = (int) Math.min(buf.remaining(), toSkip);
        ((Buffer) buf).position(buf.position() + min);
        return (long) min;
    }

    @Override
    public short getUInt8() throws EndOfStreamException {
        ByteBuffer buf = (ByteBuffer) this.delegate;
        if (buf.remaining() < 1) {
            throw new EndOfStreamException();
        }
        // Masking with 255 turns a signed byte such as -1 into 255, keeping the result in 0..255.
        return (short) (buf.get() & 255);
    }

    @Override
    public Object getEngine(String str) {
        String[] providers = {"GmsCore_OpenSSL", "AndroidOpenSSL"};

        Exception error = null;

        ArrayList providerInstances = new ArrayList();

        // Providers that are not installed are left out, so the list may be empty.
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(providers[i]);
            if (provider != null) {
                providerInstances.add(provider);
            }
        }

        // Tries the preferred providers first, then the default one
        Iterator<Provider> it = providerInstances.iterator();
        while (it.hasNext()) {
            Provider p = it.next();
            try {
                return ((EngineWrapper) this.delegate).create(str, p);
            } catch (Exception ex) {
                // Only the first failure is kept and it is not rethrown. When all listed providers
                // fail, or none exist, the call below runs with a null provider, and any exception
                // it throws reaches the caller.
                if (error == null) {
                    error = ex;
                }
            }
        }

        return ((EngineWrapper) this.delegate).create(str, null);
    }

    public long readColorValue() {
        ColorModifierNode modifier = (ColorModifierNode) this.delegate;
        long color = ((SpringSizeModifier) modifier.style.value).color;
        // 16 marks an unset color; the local values are tried next
        if (color != 16) {
            return color;
        } else {
            ColorValue colorValue = (ColorValue) ArrayChecks.currentValueOf(modifier, ColorKeys.LOCAL_COLOR);
            if (colorValue != null) {
                long value = colorValue.value;
                if (value != 16) {
                    return value;
                }
            }

            // Last resort: the SharedConfig value is returned as is, even when it is also 16.
            return ((ContentColor) ArrayChecks.currentValueOf(modifier, SharedConfig.config)).value;
        }
    }

    @Override
    public String toString() {
        // Type 0, used by bradford, prints its label. Type 22 prints the node set's contents.
        // Other types use Object's default text.
        switch (this.type) {
            case 0:
                return "Bradford";
            case 22:
                return ((SortedNodeSet) this.delegate).toString();
            default:
                return super.toString();
        }
    }
}
