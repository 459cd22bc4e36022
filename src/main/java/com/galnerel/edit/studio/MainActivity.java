/*
 * Runs the icon studio editor screen. onCreate binds the layout and starts two background tasks,
 * one that loads the config and one that observes state. It then builds three configuration tabs
 * with their tool entries, wires the buttons, a pinch-scale gesture and an UPDATE_ICONS receiver,
 * and asks for storage permission and folder access. Editor state is kept in mutable state flows,
 * most of them paired with a read-only StateFlow view. The static exportIconPack writes the config
 * and a preview, then assembles an export folder. refreshIcons and throttledRefresh launch icon
 * work on the IO dispatcher, and onDestroy cancels the activity's own scope and unregisters the
 * receiver.
 */
package com.galnerel.edit.studio;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.UriPermission;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.gson.Gson;
import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.bean.IconConfig;
import com.welrovan.oreo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.ActionClickListener;
import unnamed.ActivityHelper;
import unnamed.ActivityMainBinding;
import unnamed.BackgroundTabFragment;
import unnamed.IconConfigFragment;
import unnamed.BroadcastReceiverHandler;
import unnamed.ButtonClickListener;
import unnamed.ConfigFragment;
import unnamed.ColorSelectListener;
import unnamed.ConfigPagerAdapter;
import unnamed.CopyFilter;
import unnamed.DecorationHost;
import unnamed.DialogClickListener;
import unnamed.DispatchRunnable3;
import unnamed.FileFilters;
import unnamed.FileSaveClickListener;
import unnamed.IconPackLoader;
import unnamed.InsetsListener;
import unnamed.LazyFlowInitializer;
import unnamed.LoadIconsTask;
import unnamed.LogoTabFragment;
import unnamed.MenuClickListener;
import unnamed.ObserveTask;
import unnamed.PagerPageSelectListener;
import unnamed.PermissionResultCallback;
import unnamed.PermissionUtils;
import unnamed.RefreshIconsAction;
import unnamed.ScaleGestureListener;
import unnamed.ScaleTouchListener;
import unnamed.StringUtils2;
import unnamed.TabSelectListener;
import unnamed.TextUnit;
import unnamed.Throttle;
import unnamed.ToolEntry;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG;
    /**
     * Assigned in onCreate from the data-binding inflation; read it through getBinding, which
     * throws an uninitialized-property exception while this is still null.
     */
    public ActivityMainBinding binding;
    /**
     * When non-null, exportIconPack serializes this config in preference to the current
     * configState value, and export also updates its title.
     */
    public IconConfig loadedConfig;
    public int selectedIndex;
    // Set while no icon pack has been created yet; custom icons are blocked until then
    public boolean requiresNewPack;
    public ActivityResultLauncher folderAccessLauncher;
    public BroadcastReceiverHandler broadcastReceiver;
    /**
     * A scope on the IO dispatcher that belongs to the activity rather than its lifecycle, so it
     * keeps running until onDestroy cancels it explicitly.
     */
    public final CoroutineScope scope;
    public final MutableStateFlow layersFlow;
    /**
     * Read-only view of layersFlow; it starts as an empty list.
     */
    public final StateFlow layers;
    public final MutableStateFlow configFlow;
    /**
     * Read-only view of configFlow; it starts as null, so readers must handle an unloaded config.
     */
    public final StateFlow configState;
    /**
     * throttledRefresh launches a refresh only while this holds a non-null value.
     */
    public final MutableStateFlow pendingUpdate;
    public final String logoTabName;
    public final String backgroundTabName;
    /**
     * The three tab names are used as both text and tag of the tabs added in onCreate, in the
     * order Logo, Background, Global.
     */
    public final String globalTabName;
    public final MutableStateFlow decorationsFlow;
    public final StateFlow decorations;
    public final MutableStateFlow iconPackFlow;
    public final StateFlow iconPackState;
    /**
     * Created on first access through getIconPackFlow; this is a separate flow from the
     * iconPackFlow field, and exportIconPack reads this lazy one.
     */
    public final Lazy iconPackFlowLazy;
    public final Lazy lazyState;
    /**
     * Holds the three tab fragments; onCreate reads indices 0, 1 and 2 as the Logo, Background and
     * Global fragments, so that order must be kept.
     */
    public final MutableStateFlow tabAdapterFlow;
    /**
     * Comes from the intent's "config" extra, or is empty when there is none. Export replaces it
     * with the chosen title, and showSaveDialog looks for the exact value "IconPack" before making
     * a unique name.
     */
    public String configName;
    /**
     * Stores the last launch time; throttledRefresh lets through at most one refresh per 100 ms.
     */
    public final Throttle refreshThrottle;

    static {
        DEFAULT_FLAG = 0;
    }

    public MainActivity() {
        CoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // Every call to launch on this scope runs on IO, not on the main thread.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        List emptyList = CollectionsKt.emptyList();
        this.layersFlow = StateFlowKt.MutableStateFlow(emptyList);
        this.layers = FlowKt.asStateFlow(this.layersFlow);
        this.configFlow = StateFlowKt.MutableStateFlow(null);
        this.configState = FlowKt.asStateFlow(this.configFlow);
        this.pendingUpdate = StateFlowKt.MutableStateFlow(null);
        this.logoTabName = "Logo";
        this.backgroundTabName = "Background";
        this.globalTabName = "Global";
        // Unlike the layer list, this starts as a fresh mutable ArrayList rather than the shared
        // empty list.
        this.decorationsFlow = StateFlowKt.MutableStateFlow(new ArrayList<>());
        this.decorations = FlowKt.asStateFlow(this.decorationsFlow);
        this.iconPackFlow = StateFlowKt.MutableStateFlow(null);
        this.iconPackState = FlowKt.asStateFlow(this.iconPackFlow);
        iconPackFlowLazy = LazyKt.lazy(new LazyFlowInitializer(4, this));
        lazyState = LazyKt.lazy(new ColorSelectListener(5, this));
        this.tabAdapterFlow = StateFlowKt.MutableStateFlow(emptyList);
        this.configName = "";
        this.refreshThrottle = new Throttle();
    }

    /**
     * Writes configs.json and preview.png into icon_studio, then builds the export folder from the
     * decorations, the texture and either the source icon pack or the bundled fallback. After that
     * it merges configsDir into icon_studio and updates the activity's name and flags. It does
     * file I/O throughout, so callers must keep it off the main thread; the final step posts back
     * to the UI with runOnUiThread.
     */
    public static final void exportIconPack(MainActivity activity, Context context, File icon_studio, String title, File configsDir)
            throws IOException {
        File configFile = new File(icon_studio, "configs.json");
        IconConfig config = activity.loadedConfig;
        // Falls back to the observed config when no config was loaded directly. If both are null,
        // Gson writes the JSON null and the getClass check further down throws.
        if (config == null) {
            config = (IconConfig) activity.configState.getValue();
        }
        // The live config in configFlow gets the new title as well, so the editor state and the
        // saved JSON agree even when they are different objects.
        IconConfig icon = (IconConfig) activity.configFlow.getValue();
        if (icon != null) {
            icon.setTitle(title);
        }
        if (config != null) {
            config.setTitle(title);
        }
        FilesKt.writeText(configFile, new Gson().toJson(config), Charsets.UTF_8);
        File preview = new File(icon_studio, "preview.png");
        Drawable drawable = activity.getBinding().previewImage.getDrawable();
        // The preview is rasterized at the drawable's intrinsic size. A drawable with no intrinsic
        // size (-1) would make toBitmap fail.
        Bitmap preview1 = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
        FileOutputStream fos = new FileOutputStream(preview);
        // If compress throws, closeFinally closes the stream and the error is rethrown. On success
        // the explicit close below runs, so the stream is closed on both paths. The same shape is
        // used for each later write.
        try {
            preview1.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Throwable compressError) {
            try {
                throw compressError;
            } finally {
                CloseableKt.closeFinally(fos, compressError);
            }
        }
        fos.close();
        // getClass is called only for its NullPointerException when config is null, before any
        // field of config is read.
        config.getClass();
        DecorationHost iconPackData = (DecorationHost) activity.getIconPackFlow().getValue();
        // Same null guard for the icon pack data, which the fallback branch needs for its icon
        // mappings.
        iconPackData.getClass();
        String iconPack = config.getIconPack();
        String packTitle = config.getTitle();
        // The source pack path is derived from the config's icon pack name, and the destination
        // from its title. The title is the one just set, so the export folder follows the name the
        // user chose.
        String srcPath = TextUnit.getIconPackPath(context, iconPack);
        String destPath = TextUnit.getExportPath(context, packTitle);
        File dest_icon_studio = new File(destPath);
        File src_icon_studio = new File(srcPath);
        // The decorations, the texture and the bundled appfilter below are written into it.
        dest_icon_studio.mkdirs();
        // Each decoration is looked up by name under <external files>/icon_studio/decoration/. It
        // is re-encoded as PNG into the export folder under that same name, and missing or
        // undecodable files are skipped silently.
        for (Decoration decoration : config.getGlobal().getDecorations()) {
            String decorationName = decoration.getName();
            decorationName.getClass();
            // getExternalFilesDir can return null when shared storage is unavailable; null is then
            // passed to concatPath as the base.
            File externalFilesDir = context.getExternalFilesDir(null);
            String decorationPath = StringUtils2.concatPath(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null,
                    "/icon_studio/decoration/", decorationName);
            File decorationFile = new File(decorationPath);
            Bitmap bitmap2 = decorationFile.exists() ? BitmapFactory.decodeFile(decorationFile.getAbsolutePath()) : null;
            if (bitmap2 != null) {
                FileOutputStream outStream = new FileOutputStream(new File(dest_icon_studio, decoration.getName()));
                try {
                    bitmap2.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                } catch (Throwable compressError) {
                    try {
                        throw compressError;
                    } finally {
                        CloseableKt.closeFinally(outStream, compressError);
                    }
                }
                outStream.close();
            }
        }

        // The texture is exported only when it is enabled; its type string doubles as the file
        // name, both under icon_studio/texture/ and in the export folder.
        if (config.getGlobal().getTexture().getEnabled()) {
            String textureFile = config.getGlobal().getTexture().getType();
            textureFile.getClass();
            Bitmap textureBitmap = null;
            File externalFilesDir = context.getExternalFilesDir(null);
            String textureType = StringUtils2.concatPath(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null,
                    "/icon_studio/texture/", textureFile);
            File textureFile1 = new File(textureType);
            if (textureFile1.exists()) {
                textureBitmap = BitmapFactory.decodeFile(textureFile1.getAbsolutePath());
            }
            if (textureBitmap != null) {
                String textureFile2 = config.getGlobal().getTexture().getType();
                File textureOutFile = new File(dest_icon_studio, textureFile2);
                FileOutputStream textureOutStream = new FileOutputStream(textureOutFile);
                try {
                    textureBitmap.compress(Bitmap.CompressFormat.PNG, 100, textureOutStream);
                } catch (Throwable compressError) {
                    try {
                        throw compressError;
                    } finally {
                        CloseableKt.closeFinally(textureOutStream, compressError);
                    }
                }
                textureOutStream.close();
            }
        }

        if (src_icon_studio.exists()) {
            if (!dest_icon_studio.exists()) {
                dest_icon_studio.mkdirs();
            }
            // The third argument is overwrite = true, so files already written above (decorations,
            // texture) are replaced by same-named files from the source pack.
            // FileFilters.defaultFilter decides what happens on copy errors.
            FilesKt.copyRecursively(src_icon_studio, dest_icon_studio, true, FileFilters.defaultFilter);
        } else {
            // No source pack on disk: fall back to the bundled appfilter and drawable icons
            File appfilterFile = new File(dest_icon_studio, "appfilter.xml");
            try {
                InputStream input = context.getResources().openRawResource(R.raw.appfilter_android_wallpaper_iconpack);
                try {
                    FileOutputStream output = new FileOutputStream(appfilterFile);
                    try {
                        // Streams the raw appfilter resource into appfilter.xml with an 8 KB
                        // buffer.
                        ByteStreamsKt.copyTo(input, output, 8192);
                    } catch (Throwable copyError) {
                        try {
                            throw copyError;
                        } finally {
                            CloseableKt.closeFinally(output, copyError);
                        }
                    }
                    output.close();
                } catch (Throwable outputError) {
                    try {
                        throw outputError;
                    } finally {
                        CloseableKt.closeFinally(input, outputError);
                    }
                }
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Every resource name in every mapping list becomes <name>.png in the export folder.
            // getIdentifier returns 0 for an unknown drawable name, so the resId > 0 check skips
            // names the app doesn't bundle.
            Collection collection = iconPackData.getIconMappings().values();
            for (List component : (Collection<List>) collection) {
                for (String resName : (List<String>) component) {
                    int resId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
                    if (resId > 0) {
                        Bitmap icon1 = BitmapFactory.decodeResource(context.getResources(), resId);
                        File outBit = new File(dest_icon_studio, StringUtils2.concat(resName, ".png"));
                        FileOutputStream outFos = new FileOutputStream(outBit);
                        try {
                            icon1.compress(Bitmap.CompressFormat.PNG, 100, outFos);
                        } catch (Throwable compressError) {
                            try {
                                throw compressError;
                            } finally {
                                CloseableKt.closeFinally(outFos, compressError);
                            }
                        }
                        outFos.close();
                    }
                }
            }
        }

        // Here copyRecursively runs with overwrite = false, so configsDir entries whose names
        // already exist in icon_studio are not copied over them. configsDir is then deleted, which
        // makes this a move, and a null configsDir skips the whole step.
        if (configsDir != null) {
            FilesKt.copyRecursively(configsDir, icon_studio, false, new CopyFilter(4));
            FilesKt.deleteRecursively(configsDir);
        }
        activity.configName = title;
        IconConfig config1 = activity.loadedConfig;
        if (config1 != null) {
            config1.setTitle(title);
        }
        // Clearing this flag lets refreshIcons proceed once a pack has been exported.
        activity.requiresNewPack = false;
        activity.runOnUiThread(new DispatchRunnable3(3, context, title));
    }

    /**
     * Always shows the dialog; recursive is true unless bit 2 of i is set. For example, i = 1
     * gives recursive true, while i = 3 gives recursive false.
     */
    public static void requestFolderAccess$default(MainActivity activity, int i) {
        activity.requestFolderAccess(true, (i & 2) == 0);
    }

    /**
     * While requiresNewPack is set, it shows the save dialog with a prompt instead of loading.
     * Otherwise it swaps the empty state for the loading view and runs LoadIconsTask on IO within
     * the lifecycle scope, so the work is cancelled when the activity's lifecycle ends.
     */
    public final void refreshIcons(boolean showSavePrompt) {
        if (requiresNewPack) {
            showSaveDialog("需要先新建新的IconPack 才能使用自定义图标功能");
            return;
        }
        this.getBinding().emptyState.setVisibility(View.GONE);
        this.getBinding().loadingView.setVisibility(View.VISIBLE);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadIconsTask(this, showSavePrompt, null, 0));
    }

    public final void requestFolderAccess(boolean showDialog, boolean recursive) {
        Uri uri = Uri.parse("file://"
                .concat(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/icon_studio"));
        // Nothing to do when read access to the icon_studio folder is already persisted
        for (UriPermission uriPermission : getContentResolver().getPersistedUriPermissions()) {
            Uri uri2 = uriPermission.getUri();
            uriPermission.isReadPermission();
            Objects.toString(uri2);
            Objects.toString(uri);
            String uriString = uriPermission.getUri().toString();
            uriString.getClass();
            // The match is a case-sensitive substring test for "icon_studio" on any persisted URI
            // with read access. When it matches, the method returns before registering a launcher
            // or showing the dialog.
            if (StringsKt.contains(uriString, "icon_studio", false) && uriPermission.isReadPermission()) {
                return;
            }
        }
        ActivityResultContracts.OpenDocumentTree permissionContract = new ActivityResultContracts.OpenDocumentTree();
        // registerForActivityResult is only allowed before the activity is started. The onCreate
        // paths pass true here, and the permission-result path uses mode 3, which gives false, so
        // it doesn't register again.
        if (recursive) {
            folderAccessLauncher = registerForActivityResult(permissionContract, new PermissionResultCallback(8, this));
        }
        if (showDialog) {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this, 0);
            dialogBuilder.setTitle("获取文件权限");
            dialogBuilder.setMessage(StringUtils2.concatText("请授予",
                    StringUtils2.concat(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .getAbsolutePath(), "/icon_studio"),
                    "读写权限，如果没有文件，先创建icon_studio文件夹"));
            Drawable background = dialogBuilder.getBackground();
            ((MaterialShapeDrawable) background).setCornerSize(new AbsoluteCornerSize((int) (24.0F * Resources.getSystem().getDisplayMetrics().density)));
            // The dialog has only a neutral button, and its listener holds this activity.
            dialogBuilder.setNeutralButton("确定", new DialogClickListener(2, this));
            dialogBuilder.show();
        }
    }

    public final ActivityMainBinding getBinding() {
        ActivityMainBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Returns the lazily created flow, building it on first call.
     */
    public final MutableStateFlow getLazyState() {
        return (MutableStateFlow) this.lazyState.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.enableEdgeToEdge(this);
        // The binding must be assigned before any getBinding call below, because every view lookup
        // in onCreate goes through it.
        ViewDataBinding inflated = DataBindingUtil.setContentView(this, R.layout.activity_main);
        inflated.getClass();
        this.binding = (ActivityMainBinding) inflated;
        // The insets listener is attached to the root view R.id.main, which edge-to-edge display
        // needs.
        View mainView = this.findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(27);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
        Intent intent = this.getIntent();
        String name = "";
        if (intent != null) {
            String ic = intent.getStringExtra("config");
            if (ic != null) {
                name = ic;
            }
        }
        // An absent intent or a missing "config" extra leaves the name empty rather than null.
        this.configName = name;
        // Config loading runs on the lifecycle scope, while the observer runs on the activity's
        // own IO scope, which is cancelled in onDestroy.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IconPackLoader(this, null, 3));
        ObserveTask observeTask = new ObserveTask(this, null, 2);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, observeTask);
        IconConfigFragment logoFragment = new LogoTabFragment();
        MutableStateFlow configFlow = this.configFlow;
        // Each fragment receives the config value present at this moment, which may still be null
        // if loading has not finished.
        logoFragment.iconConfig = (IconConfig) configFlow.getValue();
        IconConfigFragment backgroundFragment = new BackgroundTabFragment();
        backgroundFragment.iconConfig = (IconConfig) configFlow.getValue();
        IconConfigFragment globalFragment = new ConfigFragment();
        globalFragment.iconConfig = (IconConfig) configFlow.getValue();
        // The fixed order here is what indices 0, 1 and 2 below depend on.
        List fragments = CollectionsKt.listOf(new IconConfigFragment[]{logoFragment, backgroundFragment, globalFragment});
        this.tabAdapterFlow.setValue(fragments);
        Object logoTab = ((List) this.tabAdapterFlow.getValue()).get(0);
        ArrayList items = new ArrayList<>();
        items.add(new ToolEntry("Logo", R.drawable.ic_launcher_foreground));
        items.add(new ToolEntry("Color", R.drawable.ic_fill_light));
        items.add(new ToolEntry("Stroke", R.drawable.ic_storke));
        items.add(new ToolEntry("InnerShadow", R.drawable.icon_in_shadow_ic));
        items.add(new ToolEntry( "Shadow", R.drawable.icon_out_shadow_ic));
        items.add(new ToolEntry( "LongShadow", R.drawable.icon_long_shadow_ic));
        items.add(new ToolEntry( "Blur", R.drawable.ic_logo_blur));
        // This last logo tool entry reuses the long-shadow icon.
        items.add(new ToolEntry( "第三方前景图",  R.drawable.icon_long_shadow_ic));
        ((IconConfigFragment) logoTab).setItems(items);
        Object backgroundTab = ((List) this.tabAdapterFlow.getValue()).get(1);
        ArrayList backgroundItems = new ArrayList<>();
        backgroundItems.add(new ToolEntry("Shape",  R.drawable.lib_ic_adaptive_shape_square_round));
        backgroundItems.add(new ToolEntry("Color", R.drawable.ic_fill_light));
        backgroundItems.add(new ToolEntry("Stroke", R.drawable.ic_storke));
        backgroundItems.add(new ToolEntry( "InnerShadow", R.drawable.icon_in_shadow_ic));
        backgroundItems.add(new ToolEntry( "Shadow", R.drawable.icon_out_shadow_ic));
        ((IconConfigFragment) backgroundTab).setItems(backgroundItems);
        Object globalTab = ((List) this.tabAdapterFlow.getValue()).get(2);
        ArrayList globalItems = new ArrayList<>();
        globalItems.add(new ToolEntry("Glossy", R.drawable.lib_ic_adaptive_shape_square_round));
        globalItems.add(new ToolEntry( "Texture", R.drawable.lib_ic_adaptive_shape_square_round));
        globalItems.add(new ToolEntry( "Decoration", R.drawable.lib_ic_adaptive_shape_square_round));
        ((IconConfigFragment) globalTab).setItems(globalItems);
        TabLayout tab1 = this.getBinding().tabLayout;
        TabLayout.Tab item1 = this.getBinding().tabLayout.newTab();
        String temp = this.logoTabName;
        item1.setText(temp);
        item1.setTag(temp);
        int pos = tab1.getTabCount();
        boolean isFirst = pos == 0;
        // The third argument selects the tab only when the layout was empty, so Logo, added first,
        // becomes the selected tab and the other two are added unselected.
        tab1.addTab(item1, pos, isFirst);
        TabLayout tab2 = this.getBinding().tabLayout;
        TabLayout.Tab item2 = this.getBinding().tabLayout.newTab();
        String temp1 = this.backgroundTabName;
        item2.setText(temp1);
        item2.setTag(temp1);
        int pos1 = tab2.getTabCount();
        boolean isFirst1 = pos1 == 0;
        tab2.addTab(item2, pos1, isFirst1);
        TabLayout tab3 = this.getBinding().tabLayout;
        TabLayout.Tab item3 = this.getBinding().tabLayout.newTab();
        String temp2 = this.globalTabName;
        item3.setText(temp2);
        item3.setTag(temp2);
        int pos2 = tab3.getTabCount();
        boolean isFirst2 = pos2 == 0;
        tab3.addTab(item3, pos2, isFirst2);
        // Tab selection and pager page changes each have their own listener, which is what keeps
        // the two views in step.
        this.getBinding().tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        this.getBinding().viewPager.setAdapter(new ConfigPagerAdapter(this, java.util.Objects.requireNonNull(this.getSupportFragmentManager())));
        this.getBinding().viewPager.addOnPageChangeListener(new PagerPageSelectListener(this));
        // The receiver is stored in the field before registration so onDestroy can unregister it.
        // RECEIVER_NOT_EXPORTED limits UPDATE_ICONS broadcasts to this app.
        ContextCompat.registerReceiver(this, this.broadcastReceiver = new BroadcastReceiverHandler(4, this),
                new IntentFilter("UPDATE_ICONS"), ContextCompat.RECEIVER_NOT_EXPORTED);
        this.getBinding().saveButton.setOnClickListener(new ButtonClickListener(this, 1));
        this.getBinding().refreshButton.setOnClickListener(new ActionClickListener(this, 0));

        // Touches on touchArea are forwarded to this detector, whose listener receives the
        // pinch-scale events.
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(this, new ScaleGestureListener(this));
        this.getBinding().touchArea.setOnTouchListener(new ScaleTouchListener(1, scaleGestureDetector));

        this.getBinding().helpButton.setOnClickListener(new MenuClickListener(this, 0));
        this.getBinding().applyButton.setOnClickListener(new ButtonClickListener(this, 0));
        // On the media-API branch the check is READ_MEDIA_IMAGES, otherwise READ_EXTERNAL_STORAGE.
        // A result other than 0 (granted) registers the folder launcher and requests the
        // permission with code 100. Only the media branch also shows the folder dialog in that
        // case. If the permission is already granted, mode 1 shows the dialog and registers the
        // launcher.
        if (PermissionUtils.isRequired) {
            if (PermissionUtils.isMediaApi) {
                String permission = "android.permission.READ_MEDIA_IMAGES";
                if (this.checkSelfPermission(permission) != 0) {
                    this.requestFolderAccess(true, true);
                    this.requestPermissions(new String[]{permission}, 100);
                } else {
                    requestFolderAccess$default(this, 1);
                }
            } else {
                String permission = "android.permission.READ_EXTERNAL_STORAGE";
                if (this.checkSelfPermission(permission) != 0) {
                    this.requestFolderAccess(false, true);
                    this.requestPermissions(new String[]{permission}, 100);
                } else {
                    requestFolderAccess$default(this, 1);
                }
            }
        }

        this.getBinding().resetButton.setOnClickListener(new MenuClickListener(this, 1));
        this.getBinding().addButton.setOnClickListener(new ButtonClickListener(this, 2));
        this.getBinding().settingsButton.setOnClickListener(new ActionClickListener(this, 1));
        this.getBinding().cancelButton.setOnClickListener(new MenuClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the IO scope, and with it the observer started in onCreate.
        CoroutineScopeKt.cancel(this.scope, null);
        BroadcastReceiverHandler receiver = this.broadcastReceiver;
        // The receiver is set in onCreate, so this throw is reached only if onCreate never got
        // that far.
        if (receiver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("broadcastReceiver");
            throw null;
        }
        this.unregisterReceiver(receiver);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty arrays; treat that as denied
        int result = grantResults.length > 0 ? grantResults[0] : -1;
        // Only request code 100 with a grant leads on. Mode 3 shows the folder dialog without
        // registering a new launcher, because the activity is already started at this point.
        if (requestCode == 100 && result == 0) {
            requestFolderAccess$default(this, 3);
        }
    }

    /**
     * exportIconPack reads the icon pack data from this flow.
     */
    public final MutableStateFlow getIconPackFlow() {
        return (MutableStateFlow) this.iconPackFlowLazy.getValue();
    }

    public final void showSaveDialog(String title) {
        File externalFilesDir = this.getExternalFilesDir(null);
        // Saved configs live under <external files>/icon_studio/configs, and this path is handed
        // to the save listener.
        String exportRootPath = StringUtils2.concat(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null, "/icon_studio/configs");
        Ref.ObjectRef nameHolder = new Ref.ObjectRef();
        // The holder is a Ref so the click listener can read the final name. It is made unique
        // only when the current name is exactly "IconPack"; any other name is offered as it is.
        if (Intrinsics.areEqual(nameHolder.element = this.configName, "IconPack")) {
            String baseName = (String) nameHolder.element;
            File baseDir = new File(exportRootPath);
            if (!baseDir.exists()) {
                baseDir.mkdirs();
            }

            // Append " 1", " 2", ... until the name is free; after 100 tries use a timestamp
            int count2 = 0;
            String uniqueName = baseName;
            while (true) {
                if (count2 < 100) {
                    if (new File(baseDir, uniqueName).exists()) {
                        count2++;
                        // For example, if "IconPack" and "IconPack 1" exist, the loop tries
                        // "IconPack 1" and then settles on "IconPack 2".
                        uniqueName = baseName + " " + count2;
                        continue;
                    }
                } else {
                    // The timestamp is appended with no space, for example IconPack followed
                    // directly by the millisecond count.
                    uniqueName = baseName + System.currentTimeMillis();
                }
                nameHolder.element = uniqueName;
                break;
            }
        }

        EditText titleEditText = new EditText(this);
        titleEditText.setText((CharSequence) nameHolder.element);
        // The padding is given in raw pixels, not dp.
        titleEditText.setPadding(72, 32, 72, 32);
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this, R.style.Lib_M3_Dark_Dialog);
        dialogBuilder.setTitle(title);
        dialogBuilder.setView(titleEditText);
        dialogBuilder.setNeutralButton("确定", new FileSaveClickListener(nameHolder, titleEditText, this, exportRootPath, this));
        // Cancel has no listener, so the dialog just closes and nothing is saved.
        dialogBuilder.setNegativeButton("取消", null);
        dialogBuilder.create().show();
    }

    public final void throttledRefresh() {
        if (this.pendingUpdate.getValue() != null) {
            Throttle throttle = this.refreshThrottle;
            // For example, with lastTime at 1000 ms a call at 1050 is dropped, and one at 1101
            // updates lastTime and launches. A dropped call is not retried later.
            if (System.currentTimeMillis() - throttle.lastTime > 100L) {
                throttle.lastTime = System.currentTimeMillis();
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
                CoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RefreshIconsAction(this, null, 2));
            }
        }
    }
}
