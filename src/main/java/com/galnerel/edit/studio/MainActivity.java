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

import com.google.android.material.tabs.TabLayout;
import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.bean.IconConfig;
import com.welrovan.oreo.R;

import j$.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.ActionClickListener;
import unnamed.ActivityHelper;
import unnamed.ActivityMainBinding;
import unnamed.ArrayChecks;
import unnamed.BackgroundTabFragment;
import unnamed.BaseBinding;
import unnamed.BaseTabFragment;
import unnamed.BindingInflater;
import unnamed.BroadcastReceiverHandler;
import unnamed.ButtonClickListener;
import unnamed.ColorSelectListener;
import unnamed.ConfigFragment;
import unnamed.ConfigInitTask;
import unnamed.ConfigPagerAdapter;
import unnamed.CopyFilter;
import unnamed.CornerRadius;
import unnamed.CoroutineScopeImpl;
import unnamed.CoroutineUtils;
import unnamed.Coroutines;
import unnamed.DecorationHost;
import unnamed.DialogBuilder;
import unnamed.DialogClickListener;
import unnamed.DialogParams;
import unnamed.DispatchRunnable3;
import unnamed.DrawableUtils;
import unnamed.EmptyItemList;
import unnamed.FileFilters;
import unnamed.FileSaveClickListener;
import unnamed.FileUtils;
import unnamed.FlowFactory;
import unnamed.FontFileReader;
import unnamed.InsetsListener;
import unnamed.IoDispatchers;
import unnamed.JsonConverter;
import unnamed.LazyFlowInitializer;
import unnamed.LazyHolder;
import unnamed.LazyState;
import unnamed.LifecycleScope;
import unnamed.ListUtils;
import unnamed.LoadIconsTask;
import unnamed.LogoTabFragment;
import unnamed.MainDispatchers;
import unnamed.MenuClickListener;
import unnamed.ObservableState;
import unnamed.ObserveTask;
import unnamed.PagerPageSelectListener;
import unnamed.PermissionContract;
import unnamed.PermissionResultCallback;
import unnamed.PermissionUtils;
import unnamed.ReadOnlyStateFlow;
import unnamed.ReceiverCompat;
import unnamed.RefreshIconsAction;
import unnamed.ResultLauncher;
import unnamed.RoundedBackground;
import unnamed.ScaleGestureListener;
import unnamed.ScaleTouchListener;
import unnamed.StreamUtils;
import unnamed.StringMatcher;
import unnamed.StringUtils2;
import unnamed.TabEntry;
import unnamed.TabSelectListener;
import unnamed.TaskDispatcher;
import unnamed.TextUnit;
import unnamed.Throttle;
import unnamed.ToolEntry;
import unnamed.ValueHolder;
import unnamed.ViewCompat2;
import unnamed.ViewRegistry;
import unnamed.WithContextHelper;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG;
    public ActivityMainBinding binding;
    public IconConfig loadedConfig;
    public int selectedIndex;
    // Set while no icon pack has been created yet; custom icons are blocked until then
    public boolean requiresNewPack;
    public ResultLauncher folderAccessLauncher;
    public BroadcastReceiverHandler broadcastReceiver;
    public final CoroutineScopeImpl scope;
    public final ObservableState layersFlow;
    public final ReadOnlyStateFlow layers;
    public final ObservableState configFlow;
    public final ReadOnlyStateFlow configState;
    public final ObservableState pendingUpdate;
    public final String logoTabName;
    public final String backgroundTabName;
    public final String globalTabName;
    public final ObservableState decorationsFlow;
    public final ReadOnlyStateFlow decorations;
    public final ObservableState iconPackFlow;
    public final ReadOnlyStateFlow iconPackState;
    public final LazyHolder iconPackFlowLazy;
    public final LazyHolder lazyState;
    public final ObservableState tabAdapterFlow;
    public String configName;
    public final Throttle refreshThrottle;

    static {
        DEFAULT_FLAG = 0;
    }

    public MainActivity() {
        TaskDispatcher mainDispatcher = MainDispatchers.dispatcher;
        this.scope = WithContextHelper.createScope(IoDispatchers.dispatcher);
        EmptyItemList emptyList = EmptyItemList.instance;
        this.layersFlow = FlowFactory.create(emptyList);
        this.layers = new ReadOnlyStateFlow(this.layersFlow);
        this.configFlow = FlowFactory.create(null);
        this.configState = new ReadOnlyStateFlow(this.configFlow);
        this.pendingUpdate = FlowFactory.create(null);
        this.logoTabName = "Logo";
        this.backgroundTabName = "Background";
        this.globalTabName = "Global";
        this.decorationsFlow = FlowFactory.create(new ArrayList<>());
        this.decorations = new ReadOnlyStateFlow(this.decorationsFlow);
        this.iconPackFlow = FlowFactory.create(null);
        this.iconPackState = new ReadOnlyStateFlow(this.iconPackFlow);
        iconPackFlowLazy = new LazyHolder(new LazyFlowInitializer(4, this));
        lazyState = new LazyHolder(new ColorSelectListener(5, this));
        this.tabAdapterFlow = FlowFactory.create(emptyList);
        this.configName = "";
        this.refreshThrottle = new Throttle();
    }

    public static final void exportIconPack(MainActivity activity, Context context, File icon_studio, String title, File configsDir)
            throws IOException {
        File configFile = new File(icon_studio, "configs.json");
        IconConfig config = activity.loadedConfig;
        if (config == null) {
            config = (IconConfig) activity.configState.flow.getValue();
        }
        IconConfig icon = (IconConfig) activity.configFlow.getValue();
        if (icon != null) {
            icon.setTitle(title);
        }
        if (config != null) {
            config.setTitle(title);
        }
        // Both the loaded config and the live config flow get the new title before serialising,
        // but only the loaded config (or the flow value when none is loaded) is written to
        // configs.json.
        FileUtils.writeString(configFile, new JsonConverter().toJson(config));
        File preview = new File(icon_studio, "preview.png");
        Drawable drawable = activity.getBinding().previewImage.getDrawable();
        drawable.getClass();
        Bitmap preview1 = DrawableUtils.toBitmap(drawable);
        // The preview is rendered from whatever drawable the preview image currently shows, so it
        // reflects the on-screen state rather than re-rendering the config.
        FileOutputStream fos = new FileOutputStream(preview);
        try {
            preview1.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Throwable compressError) {
            try {
                throw compressError;
            } finally {
                ArrayChecks.closeSuppressed(fos, compressError);
            }
        }
        fos.close();
        // Past this point the export needs a config and the icon pack data; a null in either fails
        // here with an exception rather than partway through writing files.
        config.getClass();
        DecorationHost iconPackData = (DecorationHost) activity.getIconPackFlow().getValue();
        iconPackData.getClass();
        String iconPack = config.getIconPack();
        String packTitle = config.getTitle();
        String srcPath = TextUnit.getIconPackPath(context, iconPack);
        String destPath = TextUnit.getExportPath(context, packTitle);
        File dest_icon_studio = new File(destPath);
        File src_icon_studio = new File(srcPath);
        // Each global decoration is copied from the app's external files decoration folder into
        // the export folder under the same name; a missing or undecodable file is skipped
        // silently.
        for (Decoration decoration : config.getGlobal().getDecorations()) {
            String decorationName = decoration.getName();
            decorationName.getClass();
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
                        ArrayChecks.closeSuppressed(outStream, compressError);
                    }
                }
                outStream.close();
            }
        }

        // The texture is only exported when enabled; its type string doubles as the file name both
        // in the texture folder and in the export folder.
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
                        ArrayChecks.closeSuppressed(textureOutStream, compressError);
                    }
                }
                textureOutStream.close();
            }
        }

        // With a source pack on disk the whole folder is copied over; the fallback branch below
        // instead writes the bundled appfilter and every mapped drawable as PNG.
        if (src_icon_studio.exists()) {
            if (!dest_icon_studio.exists()) {
                dest_icon_studio.mkdirs();
            }
            FileUtils.copyDirectory(src_icon_studio, dest_icon_studio, true, FileFilters.defaultFilter);
        } else {
            // No source pack on disk: fall back to the bundled appfilter and drawable icons
            File appfilterFile = new File(dest_icon_studio, "appfilter.xml");
            // A failure writing appfilter.xml is only logged, so the drawable export below still
            // runs.
            try {
                InputStream input = context.getResources().openRawResource(R.raw.appfilter_android_wallpaper_iconpack);
                try {
                    FileOutputStream output = new FileOutputStream(appfilterFile);
                    try {
                        input.getClass();
                        StreamUtils.copy(input, output);
                    } catch (Throwable copyError) {
                        try {
                            throw copyError;
                        } finally {
                            ArrayChecks.closeSuppressed(output, copyError);
                        }
                    }
                    output.close();
                } catch (Throwable outputError) {
                    try {
                        throw outputError;
                    } finally {
                        ArrayChecks.closeSuppressed(input, outputError);
                    }
                }
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Collection collection = iconPackData.getIconMappings().values();
            collection.getClass();
            for (List component : (Collection<List>) collection) {
                component.getClass();
                for (String resName : (List<String>) component) {
                    // Names with no matching drawable resource give 0 and are skipped.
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
                                ArrayChecks.closeSuppressed(outFos, compressError);
                            }
                        }
                        outFos.close();
                    }
                }
            }
        }

        // Staged configs are merged into icon_studio and the staging folder is then removed;
        // passing null skips this.
        if (configsDir != null) {
            FileUtils.copyDirectory(configsDir, icon_studio, false, new CopyFilter(4));
            FileUtils.deleteDirectory(configsDir);
        }
        activity.configName = title;
        IconConfig config1 = activity.loadedConfig;
        if (config1 != null) {
            config1.setTitle(title);
        }
        // Clearing this flag after a successful export unblocks refreshIcons.
        activity.requiresNewPack = false;
        // The export runs off the main thread, so the completion step is posted back to the UI
        // thread.
        activity.runOnUiThread(new DispatchRunnable3(3, context, title));
    }

    public static void requestFolderAccess$default(MainActivity activity, int i) {
        // Bit 2 of the flags clears recursive registration: 1 registers the result launcher, 3
        // does not. The dialog is always shown.
        activity.requestFolderAccess(true, (i & 2) == 0);
    }

    /**
     * Icon loading runs on the IO dispatcher; the empty state is hidden and the loading view shown
     * first so the UI reflects work in progress.
     */
    public final void refreshIcons(boolean showSavePrompt) {
        if (requiresNewPack) {
            // Without a pack the user is sent to the save dialog instead of loading icons.
            showSaveDialog("需要先新建新的IconPack 才能使用自定义图标功能");
            return;
        }
        this.getBinding().emptyState.setVisibility(8);
        this.getBinding().loadingView.setVisibility(0);
        LifecycleScope lifecycleScope = ListUtils.getLifecycleScope(this);
        TaskDispatcher mainDispatcher = MainDispatchers.dispatcher;
        Coroutines.launch(lifecycleScope, IoDispatchers.dispatcher, null, new LoadIconsTask(this, showSavePrompt, null, 0), 2);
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
            // Any persisted read grant whose URI contains "icon_studio", in any case, counts as
            // access.
            if (StringMatcher.contains(uriString, "icon_studio", false) && uriPermission.isReadPermission()) {
                return;
            }
        }
        PermissionContract permissionContract = new PermissionContract(1);
        // Registration must happen before the activity is started, so only onCreate passes true
        // here; later calls reuse the existing launcher.
        if (recursive) {
            folderAccessLauncher = registerForActivityResult(permissionContract, new PermissionResultCallback(8, this));
        }
        if (showDialog) {
            DialogBuilder v1 = new DialogBuilder(this, 0);
            DialogParams params = (DialogParams) v1.params;
            params.title = "获取文件权限";
            params.message = StringUtils2.concatText("请授予",
                    StringUtils2.concat(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .getAbsolutePath(), "/icon_studio"),
                    "读写权限，如果没有文件，先创建icon_studio文件夹");
            Drawable background = v1.background;
            background.getClass();
            ((RoundedBackground) background).setRadius(new CornerRadius((int) (24.0F * Resources.getSystem().getDisplayMetrics().density)));
            v1.setNeutralButton("确定", new DialogClickListener(2, this));
            v1.show();
        }
    }

    /**
     * Throws if called before onCreate has inflated the layout.
     */
    public final ActivityMainBinding getBinding() {
        ActivityMainBinding binding = this.binding;
        if (binding == null) {
            CoroutineUtils.throwUninitialized("binding");
            throw null;
        }
        return binding;
    }

    public final LazyState getLazyState() {
        return (LazyState) this.lazyState.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.enableEdgeToEdge(this);
        BaseBinding inflated = BindingInflater.setContentView(this, R.layout.activity_main);
        inflated.getClass();
        this.binding = (ActivityMainBinding) inflated;
        View mainView = this.findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(27);
        WeakHashMap viewCache = ViewRegistry.viewMap;
        ViewCompat2.setInsetsListener(mainView, insetsListener);
        Intent intent = this.getIntent();
        String name = "";
        if (intent != null) {
            String ic = intent.getStringExtra("config");
            if (ic != null) {
                name = ic;
            }
        }
        this.configName = name;
        // Config loading runs on the lifecycle scope, while the observer runs on the activity's
        // own IO scope, which is not tied to the lifecycle.
        Coroutines.launch(ListUtils.getLifecycleScope(this), null, null, new ConfigInitTask(this, null, 1), 3);
        ObserveTask v1 = new ObserveTask(this, null, 2);
        Coroutines.launch(this.scope, null, null, v1, 3);
        // Each fragment takes the config flow's value at this moment, which may still be null
        // while ConfigInitTask is loading.
        BaseTabFragment fragment2 = new LogoTabFragment();
        ObservableState configFlow = this.configFlow;
        fragment2.config = (IconConfig) configFlow.getValue();
        BaseTabFragment v4 = new BackgroundTabFragment();
        v4.config = (IconConfig) configFlow.getValue();
        BaseTabFragment fragment = new ConfigFragment();
        fragment.config = (IconConfig) configFlow.getValue();
        List fragments = FontFileReader.listOf(new BaseTabFragment[]{fragment2, v4, fragment});
        ObservableState tAF = this.tabAdapterFlow;
        tAF.getClass();
        tAF.setValue(null, fragments);
        // Fragment order in the list must match the tab order added below: Logo, Background,
        // Global.
        Object v2 = ((List) tAF.getValue()).get(0);
        ArrayList items = new ArrayList<>();
        items.add(new ToolEntry("Logo", R.drawable.ic_launcher_foreground));
        items.add(new ToolEntry("Color", R.drawable.ic_fill_light));
        items.add(new ToolEntry("Stroke", R.drawable.ic_storke));
        items.add(new ToolEntry("InnerShadow", R.drawable.icon_in_shadow_ic));
        items.add(new ToolEntry( "Shadow", R.drawable.icon_out_shadow_ic));
        items.add(new ToolEntry( "LongShadow", R.drawable.icon_long_shadow_ic));
        items.add(new ToolEntry( "Blur", R.drawable.ic_logo_blur));
        items.add(new ToolEntry( "第三方前景图",  R.drawable.icon_long_shadow_ic));
        ((BaseTabFragment) v2).setItems(items);
        Object v3 = ((List) tAF.getValue()).get(1);
        ArrayList items1 = new ArrayList<>();
        items1.add(new ToolEntry("Shape",  R.drawable.lib_ic_adaptive_shape_square_round));
        items1.add(new ToolEntry("Color", R.drawable.ic_fill_light));
        items1.add(new ToolEntry("Stroke", R.drawable.ic_storke));
        items1.add(new ToolEntry( "InnerShadow", R.drawable.icon_in_shadow_ic));
        items1.add(new ToolEntry( "Shadow", R.drawable.icon_out_shadow_ic));
        ((BaseTabFragment) v3).setItems(items1);
        Object v4_1 = ((List) tAF.getValue()).get(2);
        ArrayList items2 = new ArrayList<>();
        items2.add(new ToolEntry("Glossy", R.drawable.lib_ic_adaptive_shape_square_round));
        items2.add(new ToolEntry( "Texture", R.drawable.lib_ic_adaptive_shape_square_round));
        items2.add(new ToolEntry( "Decoration", R.drawable.lib_ic_adaptive_shape_square_round));
        ((BaseTabFragment) v4_1).setItems(items2);
        TabLayout tab1 = this.getBinding().tabLayout;
        TabEntry item1 = this.getBinding().tabLayout.newTab();
        String temp = this.logoTabName;
        item1.setText(temp);
        item1.tag = temp;
        ArrayList tabs1 = tab1.tabs;
        int pos = tabs1.size();
        boolean isFirst = tabs1.isEmpty();
        // Appending at the current size keeps insertion order; only the first tab added becomes
        // selected.
        tab1.addTab(item1, pos, isFirst);
        TabLayout tab2 = this.getBinding().tabLayout;
        TabEntry item2 = this.getBinding().tabLayout.newTab();
        String temp1 = this.backgroundTabName;
        item2.setText(temp1);
        item2.tag = temp1;
        ArrayList tabs2 = tab2.tabs;
        int pos1 = tabs2.size();
        boolean isFirst1 = tabs2.isEmpty();
        tab2.addTab(item2, pos1, isFirst1);
        TabLayout tab3 = this.getBinding().tabLayout;
        TabEntry item3 = this.getBinding().tabLayout.newTab();
        String temp2 = this.globalTabName;
        item3.setText(temp2);
        item3.tag = temp2;
        ArrayList tabs3 = tab3.tabs;
        int pos2 = tabs3.size();
        boolean isFirst2 = tabs3.isEmpty();
        tab3.addTab(item3, pos2, isFirst2);
        this.getBinding().tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        this.getBinding().viewPager.setAdapter(new ConfigPagerAdapter(this, java.util.Objects.requireNonNull(this.getSupportFragmentManager())));
        this.getBinding().viewPager.addOnPageChangeListener(new PagerPageSelectListener(this));
        // The receiver is stored before registering so onDestroy can unregister it.
        ReceiverCompat.registerReceiver(this, this.broadcastReceiver = new BroadcastReceiverHandler(4, this),
                new IntentFilter("UPDATE_ICONS"), 4);
        this.getBinding().saveButton.setOnClickListener(new ButtonClickListener(this, 1));
        this.getBinding().refreshButton.setOnClickListener(new ActionClickListener(this, 0));

        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(this, new ScaleGestureListener(this));
        this.getBinding().touchArea.setOnTouchListener(new ScaleTouchListener(1, scaleGestureDetector));

        this.getBinding().helpButton.setOnClickListener(new MenuClickListener(this, 0));
        this.getBinding().applyButton.setOnClickListener(new ButtonClickListener(this, 0));
        // With read permission missing, the folder access launcher is registered first and the
        // runtime request follows; once granted, onRequestPermissionsResult asks for folder access
        // again with flags 3.
        if (PermissionUtils.isRequired) {
            if (PermissionUtils.isMediaApi) {
                // On media API levels the dialog is shown immediately; on older levels it waits
                // until the storage permission is granted.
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
        BroadcastReceiverHandler receiver = this.broadcastReceiver;
        // Reached only if onCreate never registered the receiver.
        if (receiver == null) {
            CoroutineUtils.throwUninitialized("broadcastReceiver");
            throw null;
        }
        this.unregisterReceiver(receiver);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty arrays; treat that as denied
        int result = grantResults.length > 0 ? grantResults[0] : -1;
        if (requestCode == 100 && result == 0) {
            requestFolderAccess$default(this, 3);
        }
    }

    public final ObservableState getIconPackFlow() {
        return (ObservableState) this.iconPackFlowLazy.getValue();
    }

    public final void showSaveDialog(String title) {
        File v1 = this.getExternalFilesDir(null);
        String exportRootPath = StringUtils2.concat(v1 != null ? v1.getAbsolutePath() : null, "/icon_studio/configs");
        ValueHolder nameHolder = new ValueHolder(0);
        // Only the default name "IconPack" is made unique; any other current name is offered as
        // is.
        if (CoroutineUtils.areEqual(nameHolder.value = this.configName, "IconPack")) {
            String baseName = (String) nameHolder.value;
            File baseDir = new File(exportRootPath);
            if (!baseDir.exists()) {
                baseDir.mkdirs();
            }

            // Append " 1", " 2", ... until the name is free; after 100 tries use a timestamp
            int count2 = 0;
            String uniqueName = baseName;
            while (true) {
                // For example, with "IconPack" and "IconPack 1" present the result is "IconPack
                // 2"; the checks are against the configs folder.
                if (count2 < 100) {
                    if (new File(baseDir, uniqueName).exists()) {
                        count2++;
                        uniqueName = baseName + " " + count2;
                        continue;
                    }
                } else {
                    // No separator here, giving e.g. "IconPack1700000000000".
                    uniqueName = baseName + System.currentTimeMillis();
                }
                nameHolder.value = uniqueName;
                break;
            }
        }

        EditText titleEditText = new EditText(this);
        titleEditText.setText((CharSequence) nameHolder.value);
        titleEditText.setPadding(72, 32, 72, 32);
        DialogBuilder v5 = new DialogBuilder(this, R.style.Lib_M3_Dark_Dialog);
        DialogParams params = (DialogParams) v5.params;
        params.title = title;
        v5.setCustomView(titleEditText);
        // The holder is passed along with the edit text so the listener sees the name chosen here.
        v5.setNeutralButton("确定", new FileSaveClickListener(nameHolder, titleEditText, this, exportRootPath, this));
        params.negativeText = "取消";
        params.negativeListener = null;
        v5.create().show();
    }

    public final void throttledRefresh() {
        // Refreshes run only when an update is pending and at most once per 100 ms; calls inside
        // that window are dropped, not queued.
        if (this.pendingUpdate.getValue() != null) {
            Throttle throttle = this.refreshThrottle;
            throttle.getClass();
            if (System.currentTimeMillis() - throttle.lastTime > 100L) {
                throttle.lastTime = System.currentTimeMillis();
                LifecycleScope lifecycleScope = ListUtils.getLifecycleScope(this);
                TaskDispatcher mainDispatcher = MainDispatchers.dispatcher;
                Coroutines.launch(lifecycleScope, IoDispatchers.dispatcher, null, new RefreshIconsAction(this, null, 2), 2);
            }
        }
    }
}
