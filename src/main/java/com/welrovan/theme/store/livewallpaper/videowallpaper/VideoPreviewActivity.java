/*
 * Shows a preview of one video wallpaper and lets the user download or apply it. start packs the
 * thumbnail URL, video URL and name into the Intent that onCreate reads back. onCreate sizes a
 * bottom spacer for a navigation bar and loads the thumbnail. It then checks whether
 * VideoWallpaper/<name>.mp4 exists under the app's external files directory, and either plays the
 * video at once or offers the download button. The downloaded flag and videoPath link onCreate to
 * onResume, and onDestroy cancels a running DownloadTask, deletes its partial file and unregisters
 * the download_video receiver.
 */
package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.welrovan.oreo.R;

import java.io.File;

import unnamed.ApplyingDialog;
import unnamed.ActivityHelper;
import unnamed.DownloadTask;
import unnamed.EventReceiver;
import unnamed.GlideLoadListener;
import unnamed.NavBarUtils;
import unnamed.VideoCompletionListener;
import unnamed.VideoPreparedListener;
import unnamed.VideoPreviewErrorListener;
import unnamed.VideoPreviewCloseListener;
import unnamed.VideoWallpaperSetClickListener;

public class VideoPreviewActivity extends AppCompatActivity {
    /**
     * Fallback for the video_prime_tag extra when it is absent; start itself always writes 0
     * there.
     */
    public static final int PRIME_TAG = 0;
    public ImageView backButton;
    public DownloadProgressButton downloadButton;
    public String thumbnailUrl;
    public String videoName;
    public String videoPath;
    public VideoView videoView;
    public ImageView thumbnail;
    public VideoWallpaperService wallpaperService;
    public DownloadTask downloadTask;
    public Boolean downloaded = false;
    public ApplyingDialog progressDialog;
    public VideoPreviewActivity activity;
    public View bottomBlank;
    public String videoUrl;
    /**
     * Registered in onCreate for download_video broadcasts and unregistered in onDestroy, so it
     * only lives as long as this activity.
     */
    public final EventReceiver receiver =new EventReceiver(8,this);

    /**
     * The extra keys written here must match the ones onCreate reads with getStringExtra and
     * getIntExtra.
     */
    public static void start(Context context, int position, String thumbnailUrl, String videoUrl, String videoName) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("thumbnail_url", thumbnailUrl);
        intent.putExtra("video_url", videoUrl);
        intent.putExtra("video_position", position);
        intent.putExtra("video_name", videoName);
        intent.putExtra("video_prime_tag", 0);
        context.startActivity(intent);
    }

    public final void deleteVideoFile() {
        // Rebuilds the same path onCreate uses, so this works even if videoPath was never set;
        // only a regular file is removed, never a directory.
        videoPath = getExternalFilesDir(null) + "/" + "VideoWallpaper/" + videoName + ".mp4";
        File file = new File(videoPath);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    /**
     * 播放预览
     */
    public final void playVideo(String videoPath) {
        // Errors go to the listener set first, so a failure raised during setVideoPath or start is
        // already handled.
        videoView.setOnErrorListener(new VideoPreviewErrorListener(this));

        videoView.setVideoPath(videoPath);// 指定视频文件的路径
        videoView.start();// 开始播放
        videoView.setOnPreparedListener(new VideoPreparedListener());
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ActivityHelper.setup(this);
        setContentView(R.layout.video_preview);

        wallpaperService = new VideoWallpaperService();
        activity = this;
        videoView = (VideoView) findViewById(R.id.video_view);
        downloadButton = (DownloadProgressButton) findViewById(R.id.download);
        thumbnail = (ImageView) findViewById(R.id.thumbnail);
        backButton = (ImageView) findViewById(R.id.iv_back);
        bottomBlank = findViewById(R.id.bottom_blank);

        Window window = getWindow();
        // Both translucent flags let the layout draw under the status and navigation bars, which
        // is why the back button and bottom spacer are adjusted by hand below.
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // 存在虚拟按键时，底部显示空白栏
        boolean needFillBottom = false;
        // Starts from the platform's config_showNavigationBar resource; if the resource is not
        // found, the identifier is 0 and no bottom space is assumed.
        int barResId = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (barResId > 0) {
            needFillBottom = getResources().getBoolean(barResId);
        }
        // For the first brand literal the spacer is always skipped; for every other brand the
        // system property below can override the resource value.
        if (TextUtils.equals("Meizu", Build.BRAND)) {
            needFillBottom = false;
        } else {
            try {
                Class<?> clazz = Class.forName("android.os.SystemProperties");
                String getMethod = "get";
                // qemu.hw.mainkeys "1" turns the spacer off and "0" forces it on, e.g. resource
                // true plus "1" gives false. Any other value, or a reflection failure swallowed by
                // the empty catch, keeps the resource result.
                String ret = (String) clazz.getMethod(getMethod, String.class).invoke(clazz, "qemu.hw.mainkeys");
                if ("1".equals(ret)) {
                    needFillBottom = false;
                } else if ("0".equals(ret)) {
                    needFillBottom = true;
                }
            } catch (Exception ex) {
            }
        }

        if (needFillBottom) {
            // For the second brand literal, the spacer gets the bar height only while the global
            // setting force_fsg_nav_bar reads 0, which is also the default when it is unset.
            if (TextUtils.equals("Xiaomi", Build.BRAND)) {
                int enabled = Settings.Global.getInt(getContentResolver(), "force_fsg_nav_bar", 0);
                if (enabled == 0) {
                    int navigationBarHeight = NavBarUtils.getNavigationBarHeight(this);
                    ViewGroup.LayoutParams layoutParams = bottomBlank.getLayoutParams();
                    layoutParams.height = navigationBarHeight;
                    bottomBlank.setLayoutParams(layoutParams);
                }
            } else {
                int navigationBarHeight = NavBarUtils.getNavigationBarHeight(this);
                ViewGroup.LayoutParams layoutParams = bottomBlank.getLayoutParams();
                layoutParams.height = navigationBarHeight;
                bottomBlank.setLayoutParams(layoutParams);
            }
        }

        View rootView = getWindow().getDecorView();
        // The listener takes the place of the decor view's own inset handling and passes the
        // insets on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> insets);

        Intent intent = getIntent();
        thumbnailUrl = intent.getStringExtra("thumbnail_url");
        videoUrl = intent.getStringExtra("video_url");
        int position = intent.getIntExtra("video_position", 0);
        videoName = intent.getStringExtra("video_name");
        int primeTag = intent.getIntExtra("video_prime_tag", PRIME_TAG);

        // The spinner dialog is built once and reused. It can be cancelled with back but not by
        // touching outside, and it is shown only when a thumbnail URL was passed.
        if (thumbnailUrl != null) {
            if (progressDialog == null) {
                progressDialog = new ApplyingDialog(R.style.ThemeCustomDialog, this, R.layout.theme_download_dialog);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                Window progressDialogWindow = progressDialog.getWindow();
                if (progressDialogWindow != null) {
                    progressDialogWindow.getAttributes().gravity = Gravity.CENTER;
                }
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.show();
            Glide.with(this).load(thumbnailUrl).listener(new GlideLoadListener(this)).into(thumbnail);
        }

        // Pushes the back button 24 pixels down so it clears the translucent status bar.
        setTopMargin(this.backButton);

        //如果videoPath存在，videoName.mp4文件存在，则可以播放
        videoPath = getExternalFilesDir(null) + "/" + "VideoWallpaper/" + videoName + ".mp4";
        // A null video_name extra yields a file named null.mp4, and any existing file at the path
        // counts as downloaded, which is why onDestroy removes partial files.
        File file = new File(videoPath);
        if (file.exists()) {
            thumbnail.setVisibility(View.INVISIBLE);//不显示缩略图
            videoView.setVisibility(View.VISIBLE);//显示播放视图
            downloadButton.setCurrentText(getString(R.string.set_to_wallpaper));
            playVideo(videoPath);
            // Set after playback starts; onResume relies on it to replay the file.
            downloaded = true;
        } else {
            thumbnail.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.INVISIBLE);
            downloadButton.setCurrentText(getString(R.string.click_to_download));
            downloaded = false;
        }
        // 为返回按钮设置点击监听事件
        this.backButton.bringToFront();
        this.backButton.setOnClickListener(new VideoPreviewCloseListener(this));
        // 为下载按钮设置点击监听事件
        downloadButton.setShowBorder(false);
        // One click target serves both states; the button text set above tells the user whether it
        // downloads or applies.
        downloadButton.setOnClickListener(new VideoWallpaperSetClickListener(this));


        IntentFilter filter = new IntentFilter("download_video");
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        getApplicationContext();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A download cancelled mid-way would leave a partial file that the next onCreate would
        // treat as finished, so it is deleted here.
        if (downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
            downloadTask.cancel(true);
            deleteVideoFile();
        }
        unregisterReceiver(receiver);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.videoView != null) {
            // stopPlayback releases the VideoView's player, so playback must be started again from
            // the path in onResume.
            this.videoView.stopPlayback();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Replays only after the file is known to exist: on first entry this runs after onCreate
        // has set both fields.
        if (!TextUtils.isEmpty(videoPath) && downloaded) {
            playVideo(videoPath);
        }

    }

    public void setTopMargin(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = 24;
        view.setLayoutParams(layoutParams);
    }

}
