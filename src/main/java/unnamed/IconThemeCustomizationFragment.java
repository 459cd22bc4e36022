/*
 * Builds and drives the icon and theme customization screen. onCreateView inflates a
 * collapsing-toolbar layout and takes three view models from the activity's store. It then picks a
 * list of sections using resource flags, filters them into sectionList, binds them, and sizes the
 * header from the display width. applyOrSetWallpaper shows a set-wallpaper dialog when a
 * recommended wallpaper is selected, and otherwise calls applySelections, which writes each
 * section's choice to its store, content provider, preferences or broadcast. onDestroyView and
 * onSaveInstanceState store scroll position and section state in a bundle that the next
 * onCreateView reads back.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.android.customization.model.color.ColorOptionsLoader;
import com.android.customization.model.color.ColorSection;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconpack.IconPack2Option;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.android.wallpaper.picker.WallpaperRecommendSimpleSectionView;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.reflect.TypeToken;
import com.welrovan.oreo.R;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class IconThemeCustomizationFragment extends BaseFragment {

    /**
     * Read by applyOrSetWallpaper and onActivityResult; both skip their wallpaper work while it is
     * null.
     */
    public RecommendSection recommendSection;
    public NestedScrollView scrollContainer;
    public IconPackAdapter iconPackAdapter;

    /**
     * Filled by onDestroyView and used once by the next onCreateView, which then clears it. This
     * lets a recreated view restore its state without a framework bundle.
     */
    @Nullable
    public Bundle savedInstanceState;

    /**
     * When true, onDestroyView does not publish the theme view model's cache to
     * WallpaperCache.sharedCache.
     */
    public boolean restoringState;
    /**
     * The section fields below are each null-checked in applySelections, so a section that was
     * never set is left out of the apply pass.
     */
    public WallpaperCardHolder shapeSection;
    public WallpaperSourceHolder backDecorSection;
    public ThemeSection themeViewModel;
    public StrokeSection strokeSection;
    public ColorSection colorSection;
    /**
     * Holds the sections that are live for the current view. onCreateView fills it, and
     * onDestroyView, onSaveInstanceState and onSettingsIntent iterate it with forEach actions.
     */
    public final ArrayList sectionList = new ArrayList<>();
    public WallpaperSectionView wallpaperSectionView =  null;
    public WallpaperRecommendSectionView recommendSectionView;
    public WallpaperRecommendSimpleSectionView recommendSimpleSectionView;
    public IconPackSectionController iconPackSection;

    public IconThemeCustomizationFragment() {
    }


    /**
     * Writes the selections in this order: mask and back-decor items, the stroke option, the icon
     * pack, the tile preview flag, shapes, and then either icon color options or theme color
     * options. It returns at once when the fragment has no context.
     */
    public final void applySelections() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Mask and back-decor items are written only when the resource flag is on and both
        // sections exist.
        if (context.getResources().getBoolean(R.bool.icon_back_dec_mask_enable)) {
            if (shapeSection != null && backDecorSection != null) {
                IconMaskStore maskStore = IconMaskStore.getInstance(context);
                // Each store's enabled flag is cleared before its write.
                maskStore.enabled = false;
                maskStore.setItems(shapeSection.cardItems, new StoreCallback(9));

                BackDecorStore backDecorStore = BackDecorStore.getInstance(context);
                backDecorStore.enabled = false;
                backDecorStore.setItems(backDecorSection.sourceItems, new MaskCallback(19));
            }

        }

        if (strokeSection != null) {
            StrokeStore strokeStore = StrokeStore.getInstance(context);
            strokeStore.enabled = false;
            IconStrokeOption option = strokeSection.option;
            ProviderHolder holder = strokeStore.holder;
            // The stroke option is serialized to JSON and stored in the "name" column through the
            // content resolver of the holder's context.
            String json = new JsonConverter().toJson(option);
            // preview is read after enabled was set to false, so the update always targets the
            // "icon_stroke_name" key rather than the preview key.
            boolean preview = strokeStore.enabled;
            ContentValues values = new ContentValues();
            values.put("name", json);
            ((Context) holder.context).getContentResolver()
                    .update(((ContentUriFactory) holder.uriFactory).buildUri(
                            preview ? "icon_stroke_name_preview" : "icon_stroke_name"), values, null, null);
        }


        // Only the first selected option's name is applied.
        if (iconPackSection !=null && !iconPackSection.selectedOptions.isEmpty()) {
            String name = ((IconPack2Option) iconPackSection.selectedOptions.get(0)).name;
            // The preview key is cleared on both branches, and the chosen pack name is stored so
            // the section selects it again on reload.
            if (TextUtils.equals(name, "Default")) {
                BitmapUtils.getPrefs(context).edit()
                        .putString("theme_icon_pack_preview", "")
                        .putString("theme_icon_pack", name)
                        .apply();
            } else {
                BitmapUtils.getPrefs(context).edit()
                        .putString("theme_icon_pack_preview", "")
                        .putString("theme_icon_pack", name)
                        .apply();
            }

            // setPackage limits the broadcast to this app's own package, and the receiver gets the
            // pack name in "extra_icon_pack".
            Intent applyIntent = new Intent("apply_icon_pack");
            applyIntent.setPackage(context.getPackageName());
            applyIntent.putExtra("extra_icon_pack", name);
            context.sendBroadcast(applyIntent);
            Preconditions.makeToast(context, 0, "Apply success").show();
        }

        Context activity = getActivity();
        // The tile item is created lazily with the application context and then shared through the
        // static instance.
        if (ThemeTileItem.instance == null) {
            Context applicationContext = activity.getApplicationContext();
            ThemeTileItem.instance = new ThemeTileItem(applicationContext, new ColorOptionsLoader(applicationContext, applicationContext.getPackageName()), applicationContext.getContentResolver());

        }
        ThemeTileItem tileItem = ThemeTileItem.instance;
        tileItem.previewMode = false;

        if (strokeSection != null) {
            IconShapeStore iconShapeStore = IconShapeStore.getInstance(context);
            iconShapeStore.enabled = false;
            iconShapeStore.setShapes(strokeSection.shapes, new ResultCallback(21));
        }

        // The icon pack adapter's options take precedence over colorSection. Theme color options
        // are applied only when there is no adapter, and they run as a task on
        // ThemeTileItem.executor instead of inline.
        if (iconPackAdapter !=null) {
            IconColorOptionState state = IconColorOptionState.getInstance(context);
            state.enabled = false;
            state.setOptions(iconPackAdapter.options, new MultiHandler(13, this));

        } else if (colorSection != null) {
            ServiceHolder2 callback = new ServiceHolder2(18, this);
            ThemeTileItem.executor.submit(new ApplyTask(tileItem, colorSection.options, callback, 0));
        }
    }
    /**
     * With a selected recommended wallpaper, this builds a Wall and shows the set-wallpaper
     * dialog, whose listener carries the apply step. Without one, it goes straight to
     * applySelections.
     */
    public final void applyOrSetWallpaper() {
        if (recommendSection != null && recommendSection.selectedWallpaper != null) {
            LauncherDependencies deps = Preconditions.getDependencies();
            Context activity = getActivity();
            WallpaperPersister persister;
            // The persister is created lazily under the dependencies lock, so concurrent callers
            // share one instance.
            synchronized (deps) {
                if (deps.wallpaperPersister == null) {
                    Context applicationContext = activity.getApplicationContext();
                    deps.wallpaperPersister = new WallpaperPersister(applicationContext);
                }
                persister = deps.wallpaperPersister;
            }
            ImageCache imageCache = deps.getImageCache(getActivity());
            Wall wall = new Wall();
            wall.savedOrientation = Optional.empty();
            wall.persister = persister;
            wall.imageCache = imageCache;
            FragmentActivity act = requireActivity();
            FragmentManager fm = getParentFragmentManager();
            PopupContainer popupView = new PopupContainer(12, this, wall, false);
            // savedOrientation was just set to empty, so this branch runs: the activity's current
            // requested orientation is kept in the Wall before being replaced.
            if (!((Optional) wall.savedOrientation).isPresent()) {
                // lock the current orientation while the wallpaper is applied
                wall.savedOrientation = Optional.of(act.getRequestedOrientation());
                act.setRequestedOrientation(14);
            }
            ImageCache viewCache = new ImageCache(wall, popupView, act);
            LauncherDependencies statusDeps = Preconditions.getDependencies();
            if (statusDeps.wallpaperStatusChecker == null) {
                statusDeps.wallpaperStatusChecker = new ResultCallback(25);
            }
            WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(act).getWallpaperInfo();
            // A non-null WallpaperInfo means a live wallpaper is set.
            boolean isLiveWallpaper = wallpaperInfo != null;
            boolean isDefaultWallpaper = true;
            if (!isLiveWallpaper) {
                // The file descriptor serves only to test whether a system wallpaper file exists,
                // so it is closed right away and a close failure is only logged.
                ParcelFileDescriptor descriptor = Preconditions.getDependencies().getWallpaperCompat(act).getWallpaperFile(1);
                boolean hasSystemWallpaper = descriptor != null;
                if (descriptor != null) {
                    try {
                        descriptor.close();
                    } catch (IOException e) {
                        Log.e("DefaultWallpaperStatusChecker", "Unable to close system wallpaper ParcelFileDescriptor",
                                e);
                    }
                }
                // Case by case: live wallpaper gives isDefault false; a static image with a file
                // gives isDefault false; no live wallpaper and no file gives isDefault true.
                if (hasSystemWallpaper) {
                    isDefaultWallpaper = false;
                }
            } else {
                isDefaultWallpaper = false;
            }
            ActionPresenter dailyView = new ActionPresenter();
            dailyView.titleRes = R.string.set_wallpaper_dialog_message;
            dailyView.listener = viewCache;
            // The dialog is made non-cancelable and prepared only for a live or default wallpaper.
            // A static system image leaves it cancelable.
            if (isLiveWallpaper || isDefaultWallpaper) {
                dailyView.cancelable = false;
                dailyView.prepareDialog();
            }
            dailyView.show(fm, "set_wallpaper_dialog");
        } else {
            applySelections();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            String downloadUrl = data.getStringExtra("extra_wallpaper_download_url");
            String previewUrl = data.getStringExtra("extra_wallpaper_preview_url");
            if (downloadUrl != null && recommendSection != null) {
                TraceLog traceLog = LogHolder.traceLog;
                traceLog.tag("WallpaperPicker");
                TraceLog.end();
                RecommendSection sec = recommendSection;
                traceLog.tag("WallpaperOnline");
                TraceLog.end();
                ArrayList list = sec.wallpapers;
                // Slot 0 of the wallpaper list is replaced by the network item unless that slot
                // holds type 3. The URLs are saved in the "wallpaper_recommend_selected"
                // preferences so the choice persists, and the adapter is refreshed to show it
                // selected.
                if (!list.isEmpty() && ((WallpaperItem)list.get(0)).type != 3) {
                    list.set(0, new WallpaperItem(2, 0, -1, previewUrl, downloadUrl));
                    sec.context.getSharedPreferences("wallpaper_recommend_selected", 0).edit().putString("network_wallpaper_thumb", previewUrl).putString("network_wallpaper_download", downloadUrl).apply();
                    sec.selectedIndex = 0;
                    if (sec.adapter != null) {
                        sec.adapter.notifyDataSetChanged();
                    }
                }
                // The wallpaper is built from the download URL, not the preview URL, and is set
                // only when a wallpaper helper is present.
                if (sec.wallpaperHelper != null) {
                    Uri parsedUri = Uri.parse(downloadUrl);
                    sec.selectedWallpaper = new NetworkWallpaper(parsedUri);
                    traceLog.tag("WallpaperOnline");
                    TraceLog.end();
                    sec.setWallpaper(sec.selectedWallpaper);
                }
            }

        }
    }


    /**
     * Static helper that shows the bottom sheet under the "IconEditBottomSheet" tag. mode is reset
     * to 0 before show, and the requested mode and listener are assigned after show is called.
     */
    public static void showIconEditSheet(FragmentManager manager, int mode, IconEditListener listener) {
        IconEditBottomSheet view = new IconEditBottomSheet();
        view.mode = 0;
        view.show(manager, "IconEditBottomSheet");

        view.mode = mode;
        view.listener = listener;
    }

    @Nullable
    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // The outer container holds the collapsing header. The picker layout is inflated into
        // content_frame after any existing children are removed.
        View view = inflater.inflate(
                R.layout.collapsing_toolbar_container_layout,
                container,
                false);

        ViewGroup mContentView = view.findViewById(R.id.content_frame);
        if (mContentView != null) {
            mContentView.removeAllViews();
        }
        LayoutInflater.from(view.getContext()).inflate(R.layout.fragment_customization_picker, mContentView);

        mToolbar = view.findViewById(R.id.action_bar);
        titleView = mToolbar.findViewById(R.id.custom_toolbar_title);
        mToolbar.setBackgroundResource(android.R.color.transparent);

        getActivity().getWindow().setStatusBarColor(
                getActivity().getResources().getColor(android.R.color.transparent));
        CharSequence title;
        // Uses the title from the "ToolbarFragment.title" argument when given, and falls back to
        // the customize-icon string otherwise.
        if (getArguments() != null) {
            title = getArguments().getCharSequence("ToolbarFragment.title",
                    getString(R.string.customize_icon_title));
        } else {
            title = getString(R.string.customize_icon_title);
        }

        if (!TextUtils.isEmpty(title) && mToolbar != null) {
            // When a custom title view exists, the toolbar's own title is set to null so the text
            // is not drawn twice.
            if (this.titleView != null) {
                mToolbar.setTitle(null);
                this.titleView.setText(title);
            } else {
                mToolbar.setTitle(title);
            }

            if (getActivity() != null) {
                // TextUtils.isEmpty(null) is true, so the activity title is always set to the
                // resolved title.
                getActivity().setTitle(!TextUtils.isEmpty(null) ? null : title);
            }
        }

        mToolbar.inflateMenu(R.menu.theme_wallpaper_apply_menu);
        mToolbar.setOnMenuItemClickListener(this);
        ClickActionListener applyListener = new ClickActionListener(2, this);
        mToolbar.getMenu().findItem(R.id.action_apply_theme).getActionView().setOnClickListener(applyListener);

        ViewGroup sectionsLayout = view.findViewById(R.id.section_container);
        sectionsLayout.setOnApplyWindowInsetsListener(new InsetsPassthrough());
        scrollContainer = view.findViewById(R.id.scroll_container);
        // In card style the sections get a divider drawable, and the content frame gets a card
        // background when it is a CardView.
        if (getActivity().getResources().getBoolean(R.bool.theme_icon_card_style)) {
            ((LinearLayout) sectionsLayout).setDividerDrawable(getResources().getDrawable(R.drawable.section_card_divider, null));
            ViewGroup collapsingToolbarLayout = view.findViewById(R.id.content_frame);
            if (collapsingToolbarLayout instanceof CardView) {
                ((CardView) collapsingToolbarLayout).setCardBackgroundColor(-789506);
            }
        }

        // state kept from onDestroyView wins over the framework's saved state
        Bundle restoreState = this.savedInstanceState;
        // Clearing the field makes the kept state apply to one view creation only. Later creations
        // fall back to the framework bundle.
        if (restoreState != null) {
            this.savedInstanceState = null;
        } else {
            restoreState = savedInstanceState;
        }
        View contentFrame = view.findViewById(R.id.content_frame);
        if (contentFrame != null) {
            // The content frame is hidden before the sections are bound.
            contentFrame.setVisibility(View.INVISIBLE);
        }
        DisposeAction disposeAction = new DisposeAction(1);
        ArrayList arrayList = sectionList;
        // Sections left over from an earlier view are disposed and dropped, so none is bound
        // twice.
        arrayList.forEach(disposeAction);
        arrayList.clear();

        FragmentActivity act = getActivity();
        ViewModelStore store = act.getViewModelStore();
        ViewModelProvider.Factory defaultFactory = act.getDefaultViewModelProviderFactory();
        CreationExtras defaultExtras = act.getDefaultViewModelCreationExtras();

        // Each view model comes from the activity's ViewModelStore, so fragments of the same
        // activity share it. The key follows ViewModelProvider's default-key format, which yields
        // the same instance a plain ViewModelProvider(activity).get would return.
        FavoriteDbTask provider = new FavoriteDbTask(store, defaultFactory, defaultExtras);
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ThemeViewModel.class);
        String qualifiedName = orCreateKotlinClass.getQualifiedName();
        // getQualifiedName is null for local or anonymous classes. The helper throws in that case,
        // and the view is never returned.
        if (qualifiedName == null) {
            ColorSpaces.throwIllegalArgumentMessage("Local and anonymous classes can not be ViewModels");
            return null;
        }
        final String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName);
        ThemeViewModel theVm = (ThemeViewModel) provider.getViewModel(orCreateKotlinClass, key);

        FragmentActivity wallAct = IconThemeCustomizationFragment.this.getActivity();
        ViewModelStore wallStore = wallAct.getViewModelStore();
        ViewModelProvider.Factory wallFactory = wallAct.getDefaultViewModelProviderFactory();
        CreationExtras wallExtras = wallAct.getDefaultViewModelCreationExtras();


        FavoriteDbTask wallProvider = new FavoriteDbTask(wallStore, wallFactory, wallExtras);
        KClass wallClass = Reflection.getOrCreateKotlinClass(WallpaperViewModel.class);
        String wallName = wallClass.getQualifiedName();
        if (wallName == null) {
            ColorSpaces.throwIllegalArgumentMessage("Local and anonymous classes can not be ViewModels");
            return null;
        }
        final String wallKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(wallName);
        WallpaperViewModel wallVm = (WallpaperViewModel) wallProvider.getViewModel(wallClass, wallKey);

        FragmentActivity iconAct = IconThemeCustomizationFragment.this.getActivity();
        ViewModelStore iconStore = iconAct.getViewModelStore();
        ViewModelProvider.Factory iconFactory = iconAct.getDefaultViewModelProviderFactory();
        CreationExtras iconExtras = iconAct.getDefaultViewModelCreationExtras();


        FavoriteDbTask iconProvider = new FavoriteDbTask(iconStore, iconFactory, iconExtras);
        KClass iconClass = Reflection.getOrCreateKotlinClass(IconViewModel.class);
        String iconName = iconClass.getQualifiedName();
        if (iconName == null) {
            ColorSpaces.throwIllegalArgumentMessage("Local and anonymous classes can not be ViewModels");
            return null;
        }
        final String iconKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(iconName);
        IconViewModel iconVm = (IconViewModel) iconProvider.getViewModel(iconClass, iconKey);


        LauncherDependencies deps = Preconditions.getDependencies();
        // The memory loader is created lazily, only on the first view creation that finds it
        // missing.
        if(null == deps.memoryLoader) {
            deps.memoryLoader = new ResultCallback(23);
        }

        BaseFragment frag = IconThemeCustomizationFragment.this;
        FragmentActivity context = frag.getActivity();
        LifecycleOwner owner = frag.getViewLifecycleOwner();
        WallpaperHost wallpaperHost = (WallpaperHost) frag.getActivity();
        ArrayList available = new ArrayList<>();

        // The adaptive flag picks the section set. When adaptive and supported, the sections are
        // theme, recommend, color and adaptive color. When adaptive but unsupported, they are
        // theme, wallpaper color, color, then recommend. When not adaptive, they are theme,
        // recommend and the icon-pack or color/stroke/decor sections.
        boolean isAdaptive = context.getResources().getBoolean(R.bool.color_section_wallpaper_adaptive);
        ThemeSection themeSection = new ThemeSection(context, owner, theVm, wallVm);
        available.add(themeSection);
        RecommendSection recommendSection = null;

        if (context.getResources().getBoolean(R.bool.wallpaper_recommend_section_enable)) {
            RecommendSection recommendSection2 = new RecommendSection(context, theVm, wallVm, themeSection);
            recommendSection = recommendSection2;
            // In the adaptive but unsupported case, recommend is not added here but after the
            // color section below, which moves it lower in the list.
            if (!isAdaptive || AdaptiveUtils.isSupported(context)) {
                available.add(recommendSection2);
            }
        }
        if (isAdaptive) {
            if (AdaptiveUtils.isSupported(context)) {
                available.add(new ColorSection(context, theVm, wallVm, owner, restoreState));
                available.add(new AdaptiveColorSection(context, theVm, wallVm));
            } else {
                available.add(new WallpaperColorSection(context, owner, wallVm));
                available.add(new ColorSection(context, theVm, wallVm, owner, restoreState));
                if (recommendSection != null) {
                    available.add(recommendSection);
                }
            }
        } else {
            ThemeInitializer.initialize(context);
            if (context.getResources().getBoolean(R.bool.icon_pack_3d_shadow_section)) {
                IconMaskStore maskStore = IconMaskStore.getInstance(context);
                available.add(new IconPackSectionController(maskStore, theVm, wallVm));
            }

            if (context.getResources().getBoolean(R.bool.icon_pack_adapter)) {
                IconPackAdapter adapter = new IconPackAdapter(context, wallVm, recommendSection);
                // For three specific package names, the icon pack adapter goes to index 0, ahead
                // of the theme section.
                if (context.getPackageName().equals("com.t.launcher.cool") || context.getPackageName().equals("com.welrovan.os14.launcher") || context.getPackageName().equals("com.super.launcher.galaxy.s.oneui")) {
                    available.add(0, adapter);
                } else {
                    available.add(adapter);
                }
            } else {
                available.add(new ColorSection(context, theVm, wallVm, owner, restoreState));
                available.add(new StrokeSection(IconShapeStore.getInstance(context), wallVm));
                Resources res = context.getResources();
                if (res.getBoolean(R.bool.icon_back_dec_mask_enable)) {
                    BackDecorStore backDecorStore = BackDecorStore.getInstance(context);

                    // Both holders are built field by field, and their list fields are initialized
                    // before any other use.
                    WallpaperSourceHolder decorHolder = new WallpaperSourceHolder();
                    decorHolder.sources = new ArrayList<>();
                    decorHolder.sourceItems = new ArrayList<>();
                    decorHolder.store = backDecorStore;
                    decorHolder.context = context;
                    decorHolder.appContext = context.getApplicationContext();
                    decorHolder.viewModel = wallVm;
                    decorHolder.iconVm = iconVm;
                    decorHolder.owner = owner;
                    decorHolder.listener = new OptionsListener(decorHolder);
                    available.add(decorHolder);

                    IconMaskStore iconMaskStore = IconMaskStore.getInstance(context);
                    WallpaperCardHolder cardHolder = new WallpaperCardHolder();
                    cardHolder.cards = new ArrayList<>();
                    cardHolder.cardItems = new ArrayList<>();
                    cardHolder.rows = 2;
                    cardHolder.maskManager = iconMaskStore;
                    cardHolder.context = context;
                    cardHolder.appContext = context.getApplicationContext();
                    cardHolder.viewModel = wallVm;
                    cardHolder.iconVm = iconVm;
                    cardHolder.owner = owner;
                    // The preset of 2 rows is overwritten by the resource integer.
                    cardHolder.rows = res.getInteger(R.integer.color_shape_display_rows);
                    cardHolder.listener = new MultiHandler(22, cardHolder);
                    available.add(cardHolder);

                    IconMaskStore iconMaskStore2 = IconMaskStore.getInstance(context);
                    // The mask manager is a lazily created static singleton backed by a grid
                    // options loader on the application context.
                    if (IconMaskManager.instance == null) {
                        Context applicationContext = context.getApplicationContext();
                        applicationContext.getString(R.string.grid_control_metadata_name);
                        GridOptionsLoader gridOptionsLoader = new GridOptionsLoader(applicationContext, 0);
                        IconMaskManager.instance = new IconMaskManager(gridOptionsLoader);
                    }
                    IconMaskManager iconMaskManager = IconMaskManager.instance;
                    IconMaskSaveTask iconMaskSaveTask = new IconMaskSaveTask(context, iconMaskStore2, iconMaskManager, wallVm);
                    available.add(iconMaskSaveTask);
                }
            }
        }

        // The category filter, given this fragment, decides which candidates reach sectionList;
        // order is kept.
        sectionList.addAll((List) available.stream().filter(new CategoryFilter(0, frag)).collect(Collectors.toList()));

        // load the themed icon marks
        Type type = TypeToken.get(IconMarkBean.class).getType();
        WallpaperDelegate callback = new WallpaperDelegate(18, iconVm);
        // Loads the "themed_icon" JSON from the base URL, parses it as IconMarkBean, and hands it
        // to a callback holding the icon view model.
        ResourceLoader.loadJson(getContext(), LauncherDependencies.BASE_URL, "themed_icon", "themed_icon", callback, type);

        ViewBinder view2 = new ViewBinder(this, contentFrame, view, sectionsLayout);
        // Each section is bound into the sections layout through ViewBinder, in list order.
        sectionList.forEach(view2);
        // post delays the restore task until after the current UI thread work, so it runs against
        // the bound sections.
        scrollContainer.post(new BitmapPostTask(15, this, restoreState));
        DisplaySizeHelper manager = DisplaySizeHelper.getInstance();
        WindowManager windowManager = requireActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point displaySize = manager.getRealSize(display);

        Context context2 = getContext();
        boolean isNineSixteen = context2.getResources().getBoolean(R.bool.wallpaper_home_preview_9_16);
        float aspectRatio = WallpaperSectionView.getPreviewAspectRatio(getContext());
        // A 9:16 preview uses scale 0.8 and 80dp padding; other previews use
        // WallpaperSectionView.previewScale and 64dp.
        float result = getContext().getResources().getBoolean(R.bool.wallpaper_home_preview_9_16) ? 0.8f : WallpaperSectionView.previewScale;
        float screenWidth = (float) displaySize.x;
        float paddingDp = 80f;
        if (!isNineSixteen) {
            paddingDp = 64f;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int padding = PermissionUtils.toPixels(paddingDp, metrics);
        // Header height is scale × screen width × aspect ratio + padding in pixels. For example,
        // width 1080, scale 0.8, aspect 2.0 and 80dp at density 3 (240 px) give 1728 + 240 = 1968
        // px.
        int height = (int)(result * screenWidth * aspectRatio + padding);

        CollapsingToolbarLayout collapsingView = view.findViewById(R.id.collapsing_toolbar);
        ViewGroup.LayoutParams collapsingParams = collapsingView.getLayoutParams();
        collapsingParams.height = height;
        // The scrim shows once the visible header height drops below half the screen width, for
        // example 540 px on a 1080 px wide screen.
        float trigger = screenWidth * 0.5f;
        collapsingView.setScrimVisibleHeightTrigger((int)trigger);

        Context context3 = getContext();
        int noActionBarResId = R.bool.theme_icon_color_no_actionbar;
        Resources res3 = context3.getResources();
        if (res3.getBoolean(noActionBarResId)) {
            // without an action bar the collapsing area loses the toolbar height
            DisplayMetrics metrics2 = getResources().getDisplayMetrics();
            int toolbarHeight = PermissionUtils.toPixels(64f, metrics2);
            // For example, 64dp at density 3 takes 192 px off the header, so 1968 becomes 1776.
            collapsingParams.height = height - toolbarHeight;
            View actionBar = view.findViewById(R.id.action_bar);
            if (actionBar != null) {
                actionBar.setVisibility(View.GONE);
            }
            // Insets go to a dedicated listener that receives the 9:16 flag, and the menu
            // container gets its own insets handler.
            collapsingView.setOnApplyWindowInsetsListener(new InsetsApplier(this, isNineSixteen));

            View menuContainer = view.findViewById(R.id.menu_container);
            if (menuContainer != null) {
                menuContainer.setOnApplyWindowInsetsListener(new MenuInsetsApplier(this));
            }
            // show the apply button
            View applyBtn = view.findViewById(R.id.apply_wallpaper);
            if (applyBtn != null) {
                applyBtn.setVisibility(View.VISIBLE);
                applyBtn.setOnClickListener(new ApplyClickListener(this, 1));
            }
            view.findViewById(R.id.export);
        }

        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar);
        // In 9:16 mode, scroll flags of 0 stop the header from collapsing. The bar is expanded
        // without animation and given 12dp of top padding.
        if (isNineSixteen) {
            View collapsingfinalView = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar);
            AppBarLayout.LayoutParams finalParams = (AppBarLayout.LayoutParams) collapsingfinalView.getLayoutParams();
            finalParams.setScrollFlags(0);
            appBarLayout.setExpanded(true, false);
            float extra = 12.0f;
            Resources finalRes = getResources();
            DisplayMetrics finalMetrics = finalRes.getDisplayMetrics();
            int paddingTop = PermissionUtils.toPixels(extra, finalMetrics);
            collapsingfinalView.setPaddingRelative(collapsingfinalView.getPaddingStart(), paddingTop, collapsingfinalView.getPaddingEnd(), collapsingfinalView.getPaddingBottom());
        } else {
            // Otherwise the theme view model, when present, follows the bar offset, and an extra
            // listener is added with a threshold of minus 200dp in pixels.
            if (themeViewModel != null) {
                appBarLayout.addOnOffsetChangedListener(themeViewModel);
            }
            float offsetValue = 200f;
            Resources resources = getResources();
            DisplayMetrics metrics3 = resources.getDisplayMetrics();
            int offset = -PermissionUtils.toPixels(offsetValue, metrics3);
            appBarLayout.addOnOffsetChangedListener(new OffsetListener(offset));
        }


        return view;
    }

    @Override
    public final void onDestroyView() {
        savedInstanceState = new Bundle();
        if (scrollContainer != null) {
            savedInstanceState.putInt("SCROLL_POSITION_Y", scrollContainer.getScrollY());
        }

        SaveStateAction saveAction = new SaveStateAction(1, savedInstanceState);
        ArrayList sections = sectionList;
        sections.forEach(saveAction);

        sections.forEach(new DisposeAction(1));
        sections.clear();

        // The theme view model's cache is published as the shared cache only when not restoring
        // state and when a cache exists.
        if (!restoringState) {
            if (null != themeViewModel) {
                WallpaperCache wallpaperCache = themeViewModel.cache;
                if (null != wallpaperCache) {
                    WallpaperCache.sharedCache = wallpaperCache;
                }
            }
        }
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        if (scrollContainer != null) {
            outState.putInt("SCROLL_POSITION_Y", scrollContainer.getScrollY());
        }
        SaveStateAction saveAction = new SaveStateAction(1, outState);
        sectionList.forEach(saveAction);
    }

    @Override
    public final void onSettingsIntent() {
        Intent intent = getActivity().getIntent();
        if (intent == null || !intent.hasExtra(":settings:fragment_args_key")) {
            return;
        }

        SettingsAction action = new SettingsAction();
        sectionList.forEach(action);
    }

}
