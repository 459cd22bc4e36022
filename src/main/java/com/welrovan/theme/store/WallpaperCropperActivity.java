/*
 * Lets the user crop a wallpaper from a picked image or from a remote WallpaperData item. onCreate
 * makes sure the screen size is known, decodes the URI image with downsampling, and sets the crop
 * aspect ratio from the screen and the photo shape. It then wires the type radio group and the set
 * button to listener objects. For a remote item, Glide loads the image into CropperLoadTarget
 * while a progress bar shows. scaleBitmap scales a bitmap to screen height. onDestroy recycles the
 * decoded photo.
 */
package com.welrovan.theme.store;

import android.app.WallpaperManager;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.edmodo.cropper.CropImageView;
import com.welrovan.oreo.R;
import com.midelor.ToolbarActivity;

import unnamed.ActivityHandler;
import unnamed.ClickListener;
import unnamed.CropperLoadTarget;
import unnamed.DeviceFlags;
import unnamed.EngineCheckListener;
import unnamed.FontFileReader;
import unnamed.MetadataReader;
import unnamed.WallpaperData;
import unnamed.WallpaperResolutionClickListener;

public class WallpaperCropperActivity extends ToolbarActivity {

    public CropImageView cropView;
    public Bitmap cachedBitmap;

    public Uri imageUri;

    public WallpaperManager wallpaperManager;

    public WallpaperData wallpaperItem;
    public ImageView infoView;
    public RadioButton scrollButton;
    public RadioButton staticScrollButton;

    public RadioGroup typeGroup;
    public Bitmap photoBitmap = null;
    public ActivityHandler resultHandler;
    public boolean isWinnerApp;
    public final EngineCheckListener typeChangeListener = new EngineCheckListener(this, 1);
    public final ClickListener setClickListener = new ClickListener(16, this);

    public final Bitmap scaleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Scale divisor that brings the bitmap height to the screen height. Example: a 4000x3000
        // bitmap on a 2000 px tall screen gives a = 1.5, so the result is round(4000 / 1.5) = 2667
        // by 2000.
        final float a = 1.0f * bitmap.getHeight() * 1.0f / FontFileReader.screenHeight;
        final String lowerCase = Build.BRAND;
        // isWinnerApp is set in onCreate, so calling this earlier sees false.
        if (!this.isWinnerApp || (!lowerCase.equalsIgnoreCase("huawei") && !lowerCase.equalsIgnoreCase("honor"))) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() / a), (int) (bitmap.getHeight() / a), false);
        } else {
            Bitmap.createScaledBitmap(bitmap, FontFileReader.screenWidth, (int) (bitmap.getHeight() / a), false);
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() / a), (int) (bitmap.getHeight() / a), false);
        }
        return bitmap;
    }

    @Override
    public final boolean onContextItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onContextItemSelected(menuItem);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.play_wallpaper_cropper_activity);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FontFileReader.prepare(this);
        // Falls back to the window's display metrics when FontFileReader left either screen
        // dimension at 0. Each dimension is replaced only by a positive value.
        if (!(FontFileReader.screenWidth != 0 && FontFileReader.screenHeight != 0)) {
            this.getResources().getDisplayMetrics();
            final WindowManager windowManager = this.getWindowManager();
            if (windowManager != null) {
                final Display defaultDisplay = windowManager.getDefaultDisplay();
                final DisplayMetrics outMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(outMetrics);
                final int widthPixels = outMetrics.widthPixels;
                if (widthPixels > 0) {
                    FontFileReader.screenWidth = widthPixels;
                }
                final int heightPixels = outMetrics.heightPixels;
                if (heightPixels > 0) {
                    FontFileReader.screenHeight = heightPixels;
                }
            }
        }
        this.wallpaperManager = WallpaperManager.getInstance(this);
        this.cropView = (CropImageView) this.findViewById(R.id.CropImageView);
        this.infoView = (ImageView) this.findViewById(R.id.wallpaper_info);
        this.infoView.setOnClickListener(new WallpaperResolutionClickListener(this));
        this.resultHandler = new ActivityHandler(this, 2);
        this.imageUri = this.getIntent().getData();
        this.wallpaperItem = (WallpaperData) this.getIntent().getSerializableExtra("wallpaper_data");
        if (this.imageUri != null) {
            try {
                final ParcelFileDescriptor openFileDescriptor = this.getContentResolver().openFileDescriptor(this.imageUri, "r");
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // Downsampling is applied only when decodeLimit is under 1,000,000; otherwise the
                // image is decoded at full size.
                if (FontFileReader.decodeLimit < 1000000L) {
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFileDescriptor(openFileDescriptor.getFileDescriptor(), null, options);
                    final int outWidth = options.outWidth;
                    final int outHeight = options.outHeight;
                    options.inSampleSize = 1;
                    if (outWidth > FontFileReader.screenWidth || outHeight > FontFileReader.screenHeight) {
                        // Integer division picks the larger shrink factor. Example: a 4000x3000
                        // image on a 1080x1920 screen gives max(3, 1) = 3.
                        options.inSampleSize = Math.max(outWidth / FontFileReader.screenWidth, outHeight / FontFileReader.screenHeight);
                    }
                    options.inJustDecodeBounds = false;
                }
                this.photoBitmap = BitmapFactory.decodeFileDescriptor(openFileDescriptor.getFileDescriptor(), null, options);
                this.cropView.setImageBitmap(this.photoBitmap);
            } catch (Throwable t) {
                t.printStackTrace();
                this.finish();
            }
            if (this.photoBitmap == null) {
                Toast.makeText(this.getApplicationContext(), R.string.error_can_t_load_photo, Toast.LENGTH_SHORT).show();
            }
        }
        this.isWinnerApp = "com.winner.launcher".equals(this.getPackageName());
        this.cropView.setFixedAspectRatio(true);
        if (FontFileReader.screenWidth == 0 || FontFileReader.screenHeight == 0) {
            this.finish();
            MetadataReader.makeText(R.string.error_can_t_load_photo, this.getApplicationContext(), 0).show();
        }
        // Default crop ratio is two screen widths by one screen height. Example: 1080x1920 gives
        // 2160:1920.
        this.cropView.setAspectRatio(FontFileReader.screenWidth * 2, FontFileReader.screenHeight);
        this.cropView.setGuidelines(0);
        this.typeGroup = (RadioGroup) this.findViewById(R.id.croppertype);
        final RadioButton radioButton = (RadioButton) this.findViewById(R.id.static_type);
        this.scrollButton = (RadioButton) this.findViewById(R.id.scroll_type);
        this.staticScrollButton = (RadioButton) this.findViewById(R.id.static_scroll_type);
        if (this.photoBitmap != null) {
            // A photo narrower than 0.667 width-to-height gets the static-scroll type with 1.1
            // screen widths. Example: 1000x2000 gives 0.5 and the ratio 1188:1920. Wider photos
            // get the scroll type.
            if ((float) this.photoBitmap.getWidth() / this.photoBitmap.getHeight() < 0.667f) {
                this.staticScrollButton.setChecked(true);
                this.cropView.setAspectRatio((int) (FontFileReader.screenWidth * 1.1f), FontFileReader.screenHeight);
            } else {
                this.scrollButton.setChecked(true);
                this.cropView.setAspectRatio(FontFileReader.screenWidth * 2, FontFileReader.screenHeight);
            }
        }
        this.typeGroup.setOnCheckedChangeListener(this.typeChangeListener);
        ((Button) this.findViewById(R.id.wallpaperset)).setOnClickListener(this.setClickListener);
        if (this.wallpaperItem != null) {
            if (this.isWinnerApp) {
                // Fetched ahead into Glide's cache; the load below shows it.
                Glide.with(this).load(this.wallpaperItem.url).preload();
            }
            ((ProgressBar) findViewById(R.id.progressBar1)).setVisibility(View.VISIBLE);

            Glide.with(this)
                    .load(wallpaperItem.url)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(new CropperLoadTarget(this));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guarded so an already recycled or missing bitmap is skipped.
        if (this.photoBitmap != null && !this.photoBitmap.isRecycled()) {
            this.photoBitmap.recycle();
            this.photoBitmap = null;
        }
        System.gc();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void setTitleIconColor(int titleIconColor) {
        super.setTitleIconColor(titleIconColor);
        if (this.infoView != null && DeviceFlags.supportsTint) {
            this.infoView.setImageTintList(ColorStateList.valueOf(titleIconColor));
        }
    }

    @Override
    public final void setupWindowInsets(View view, boolean b) {
        // Insets go to root_view when the layout has one, otherwise to the given view, always with
        // true.
        final View viewById = this.findViewById(R.id.root_view);
        if (viewById != null) {
            view = viewById;
        }
        super.setupWindowInsets(view, true);
    }
}
