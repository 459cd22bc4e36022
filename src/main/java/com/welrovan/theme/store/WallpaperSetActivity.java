/*
 * Shows a wallpaper in a large preview and lets the user set it as the wallpaper or open it in the
 * cropper. The image comes either as a Uri in the intent data or as serialized WallpaperData. The
 * static helpers copy images into LauncherInit.wallpaperDir and save small PNG previews there. For
 * the WallpaperData path, onCreate shows the thumbnail, registers an ActivityRef under the URL in
 * ImageCache.listeners and loads the full image; onDestroy removes that registration.
 */
package com.welrovan.theme.store;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.progress.MyProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import unnamed.ActivityHelper;
import unnamed.ActivityRef;
import unnamed.AppLifecycle;
import unnamed.CacheRunnable;
import unnamed.DeviceFlags;
import unnamed.DrawableUtils;
import unnamed.ImageCache;
import unnamed.LauncherInit;
import unnamed.ProgressChangeListener;
import unnamed.ResultHandler;
import unnamed.ScreenInfo;
import unnamed.StringUtils2;
import unnamed.SystemSupport;
import unnamed.ThumbnailLoadListener;
import unnamed.ToggleChangeListener;
import unnamed.ToolbarInsetsListener;
import unnamed.TypeChangeListener;
import unnamed.WallpaperData;
import unnamed.WallpaperLoadListener;
import unnamed.LayoutRunnable;
import unnamed.WallpaperSaveTask;
import unnamed.ClickDispatcher2;

public class WallpaperSetActivity extends AppCompatActivity implements
        ToggleChangeListener, ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener,
        ProgressChangeListener {

    /**
     * Copies the image behind uri into the wallpaper directory under its display name, after
     * saving a scaled PNG preview. Nothing happens when uri is null or a file of that name already
     * exists. The input comes from the content resolver, an android_asset path, a plain file path
     * or an HTTP connection; any other scheme leaves the stream null.
     */
    public static void cacheWallpaper(Context context, Uri uri) {
        String lastFileName;
        if (uri != null) {
            String[] projection = {"_display_name"};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // baseName keeps only the last path component of the provider's display name.
                lastFileName = baseName(cursor.getString(0));

            } else {
                lastFileName = "";
            }

            File wallpaperTmp = new File(LauncherInit.wallpaperDir + lastFileName);
            if (!wallpaperTmp.exists()) {
                OutputStream outputStream = null;
                // Save a scaled-down preview first, then copy the full image.
                try {
                    ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // This first pass reads only the dimensions and decodes no pixels.
                    BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options);
                    int width = options.outWidth;
                    int height = options.outHeight;
                    float density = Resources.getSystem().getDisplayMetrics().density;
                    // Takes the larger of height over 150 dp and width over 180 dp in pixels. With
                    // density 2 and a 3000x4000 image: max(4000/300, 3000/360) = max(13, 8) = 13,
                    // which the decoder rounds down to the power of two 8.
                    options.inSampleSize = Math.max(height / ((int) (density * 150.0f)), width / ((int) (density * 180.0f)));
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options);
                    // The preview name swaps the extension for .png. A name without a dot makes
                    // substring throw here, and the catch skips only the preview.
                    LauncherInit.saveBitmap(bitmap, lastFileName.substring(0, lastFileName.lastIndexOf(".")) + ".png", false);
                } catch (Exception ignored) {
                }


                String scheme = uri.getScheme();
                HttpURLConnection conn = null;
                InputStream connStream = null;

                if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                    try {
                        connStream = context.getContentResolver().openInputStream(uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                    List<String> paths = uri.getPathSegments();
                    // Paths of the form /android_asset/... are read from the app's assets,
                    // rejoining the segments after the first with slashes. For example,
                    // /android_asset/walls/a.jpg opens walls/a.jpg.
                    if (paths != null && paths.size() > 1 && "android_asset"
                            .equals(paths.get(0))) {
                        AssetManager assetManager = context.getAssets();
                        StringBuilder sb = new StringBuilder();
                        for (int i = 1; i < paths.size(); i++) {
                            if (i > 1) {
                                sb.append("/");
                            }
                            sb.append(paths.get(i));
                        }
                        try {
                            connStream = assetManager.open(sb.toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            connStream = new FileInputStream(new File(uri.getPath()));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                } else if ("http".equals(scheme)) {
                    try {
                        conn = (HttpURLConnection) (new URL(uri.toString())).openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        conn.setConnectTimeout(6000);
                        connStream = conn.getInputStream();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                Pair<InputStream, HttpURLConnection> pair = new Pair<>(connStream, conn);
                InputStream returnStream = pair.first;
                try {
                    conn = pair.second;
                    try {
                        File wallpaper = new File(LauncherInit.wallpaperDir + lastFileName);
                        // Checked again just before writing, so a file that appeared since the
                        // first check is never overwritten.
                        if (wallpaper.exists()) {
                            return;
                        }
                        outputStream = new FileOutputStream(wallpaper);

                        byte[] buffer = new byte[2048];
                        while (true) {
                            // Copies in 2048-byte chunks; a read result of 0 or -1 ends the copy
                            // and flushes.
                            int len = returnStream.read(buffer);
                            if (len > 0) {
                                outputStream.write(buffer, 0, len);

                            } else {
                                outputStream.flush();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (outputStream != null) {
                            // A partial file is removed once the output was opened, so later
                            // exists checks do not treat it as a finished copy.
                            new File(LauncherInit.wallpaperDir + lastFileName).delete();
                        }

                    } finally {
                        DrawableUtils.closeOutputStream(outputStream);
                    }
                } finally {
                    DrawableUtils.closeInputStream(returnStream);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }
    }

    /**
     * Keeps only the last path component of name and maps "." and ".." to an empty string; a null
     * name stays null.
     */
    private static String baseName(String name) {
        if (name == null) {
            return null;
        }
        String base = new File(name).getName();
        return "..".equals(base) || ".".equals(base) ? "" : base;
    }

    /**
     * Writes thumbnail as a full-quality JPEG named name.jpg in the wallpaper directory. It then
     * decodes that file back down-sampled toward 180x150 dp and saves the result as name.png
     * through LauncherInit.saveBitmap. Write errors are only printed, and the decode step still
     * runs on whatever file exists.
     */
    public static void saveThumbnail(Bitmap thumbnail, String name) throws IOException {
        File thumbnailsDir = new File(LauncherInit.wallpaperDir);
        if (!thumbnailsDir.exists()) {
            thumbnailsDir.mkdir();
        }
        File wallpaper = new File(thumbnailsDir, StringUtils2.concat(name, ".jpg"));

        OutputStream os = null;
        try {
            os = new FileOutputStream(wallpaper);
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            if (os != null) {
                os.flush();
                os.close();
            }
        }

        String src = wallpaper.getPath();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, opts);
        int height = opts.outHeight;
        int width = opts.outWidth;
        // Unlike cacheWallpaper, the ratio is computed in float and then truncated. With density 3
        // and a 1080x1920 image: max(1920/450, 1080/540) = max(4.27, 2.0), giving 4.
        opts.inSampleSize = (int) Math.max(height / (150.0f * ScreenInfo.density),
                width / (180.0f * ScreenInfo.density));
        opts.inJustDecodeBounds = false;
        LauncherInit.saveBitmap(BitmapFactory.decodeFile(src, opts), name + ".png", true);
    }

    public SlideButton slideButton;
    public MyProgressBar progressBar;
    public FrameLayout rootLayout;
    public TransformSetImageView largeImageView;
    public View setButton;
    public static final int DEFAULT_VALUE = 0;
    public ResultHandler optionsHelper;
    /**
     * Set from the intent data in onCreate; it can be null when only wallpaperData is given.
     */
    public Uri wallpaperUri;
    public WallpaperData wallpaperData;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results and OK results with data both reach the superclass; only an OK result
        // with null data is dropped.
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);

            return;
        }

        if (data == null) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.wallpaperset) {

            // Without wallpaper targets the image is saved at once by WallpaperSaveTask on the
            // thread pool. Otherwise a dialog lists the options, and TypeChangeListener handles
            // the choice.
            if (!SystemSupport.hasWallpaperTargets()) {
                new WallpaperSaveTask(this, this, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            }
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
            builder.setTitle(R.string.wallpaper_instructions);
            TypeChangeListener listener = new TypeChangeListener(1, this);
            builder.setItems(getResources().getTextArray(R.array.which_wallpaper_options), listener);
            builder.show();
            Drawable background = builder.getBackground();
            // Corner rounding is applied only when the builder's background is a
            // MaterialShapeDrawable.
            if (background instanceof MaterialShapeDrawable) {
                MaterialShapeDrawable roundDrawable = (MaterialShapeDrawable) background;
                roundDrawable.setCornerSize(getResources().getDimension(R.dimen.round_corner_28));
            }
        } else if (id == R.id.edit) {
            Intent intent = new Intent(this, WallpaperCropperActivity.class);
            // When both sources are set, wallpaperData wins: the Uri is cleared, so the cropper
            // receives only the serialized data.
            if (wallpaperData != null) {
                intent.putExtra("wallpaper_data", wallpaperData);
                wallpaperUri = null;
            }
            if (wallpaperUri != null) {
                intent.setData(wallpaperUri);
                wallpaperData = null;
            }
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
        ScreenInfo.init(this);
        Window window = getWindow();
        DeviceFlags.setupStatusBar(window);
        DeviceFlags.setupNavigationBar(window);
        setContentView(R.layout.set_wallpaper_activity);
        DeviceFlags.setupRootView(getWindow().getDecorView(), true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Toolbar toolbar = (Toolbar) findViewById(R.id.action_bar);
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new ToolbarInsetsListener(toolbar));
        toolbar.setTitle(R.string.set_to_wallpaper);
        // -1 is opaque white as an ARGB int; the up arrow below is tinted the same way.
        toolbar.setTitleTextColor(-1);
        ((ImageView) findViewById(R.id.edit)).setOnClickListener(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        Drawable upArrow = toolbar.getNavigationIcon();
        if (upArrow != null) {
            upArrow.setTint(-1);
        }

        WallpaperManager.getInstance(this);
        largeImageView = findViewById(R.id.set_wallpaper_largeImageview);
        progressBar = findViewById(R.id.progressBar1);
        slideButton = findViewById(R.id.slide_button);
        optionsHelper = new ResultHandler(this, 1);
        wallpaperUri = getIntent().getData();
        // Either source may be absent. Each non-null source starts its own Glide load into the
        // same image view.
        wallpaperData = (WallpaperData) getIntent().getSerializableExtra("wallpaper_data");

        if (wallpaperUri != null) {
            Glide.with(this)
                    .load(wallpaperUri)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .listener(new ThumbnailLoadListener(this))
                    .into(largeImageView);
        }

        if (wallpaperData != null) {
            if (progressBar.getVisibility() == View.GONE) {
                // The progress bar becomes visible only for the remote WallpaperData path.
                progressBar.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(wallpaperData.thumbnailUrl)) {
                Glide.with(this)
                        .load(wallpaperData.thumbnailUrl)
                        .into(largeImageView);
            }
            String wallpaperUrl = wallpaperData.url;
            ActivityRef loadRef = new ActivityRef(this);
            Map listeners = ImageCache.listeners;
            if (!TextUtils.isEmpty(wallpaperUrl)) {
                // Keying the ActivityRef by URL lets the download side reach this activity;
                // onDestroy removes the same key.
                ImageCache.listeners.put(wallpaperUrl, loadRef);
                runOnUiThread(new CacheRunnable(0, 3, loadRef));
            }
            Glide.with(this)
                    .load(wallpaperData.url)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .listener(new WallpaperLoadListener(this))
                    .into(largeImageView);
        }

        setButton = findViewById(R.id.wallpaperset);
        setButton.setOnClickListener(this);
        largeImageView.setOnProgressChangeListener(this);
        slideButton.setOnToggleChangeListener(this);

        rootLayout = (FrameLayout) findViewById(android.R.id.content);
        rootLayout.post(new LayoutRunnable(this));
        // onGlobalLayout does nothing, but the listener is still removed in onDestroy to balance
        // this registration.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);

        View tips = findViewById(R.id.wallpaper_tips);
        // An invisible slide button hides the tips outright; otherwise they follow the first-time
        // flag.
        if (slideButton.getVisibility() == View.INVISIBLE) {
            tips.setVisibility(View.GONE);

        } else {
            // Mode 4 is Context.MODE_MULTI_PROCESS.
            SharedPreferences pref = getSharedPreferences("store_pref_file", 4);
            // The flag defaults to true, so the tips show until something stores false; the click
            // handler receives the prefs and the view for that.
            tips.setVisibility(pref.getBoolean("is_first_wallpaper_tips", true) ? View.VISIBLE : View.GONE);
            tips.setOnClickListener(new ClickDispatcher2(3, pref, tips));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onCreate; rootLayout is always set there before this can
        // run.
        rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (wallpaperData != null) {
            String wallpaperUrl = wallpaperData.url;
            Map listeners = ImageCache.listeners;
            if (!TextUtils.isEmpty(wallpaperUrl)) {
                // Only the entry for this URL is removed, matching the put made in onCreate.
                ImageCache.listeners.remove(wallpaperUrl);
            }
        }
        AppLifecycle.release(this);
        System.gc();
    }

    @Override
    public final void onGlobalLayout() {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, but the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
