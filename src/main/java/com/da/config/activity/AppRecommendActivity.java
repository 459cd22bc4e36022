/*
 * Full-screen page that shows one recommended app, passed in as the serializable intent extra
 * "extra_data": its title, summary, logo and media, plus a button that opens the app's store page.
 * onCreate picks a layout by screen aspect, fills the views, and loads the logo from a cached file
 * or else from its URL. Media comes from RecommendStore's file; when that file is absent, it is
 * downloaded on a background task and shown through showMedia. openInStore launches the store and
 * records the clicked package in preferences and through FloatPairs.
 */
package com.da.config.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.da.config.view.MediaView;
import com.welrovan.oreo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.ActivityHelper;
import unnamed.BackgroundTasks;
import unnamed.DeviceFlags;
import unnamed.FloatPairs;
import unnamed.RecommendItem;
import unnamed.RecommendRepository;
import unnamed.RecommendStore;
import unnamed.SemanticsErrors;
import unnamed.StorageUtils;
import unnamed.StringBuilderFactory;
import unnamed.StringBuilderHelper;

public class AppRecommendActivity extends AppCompatActivity {

  public static final int defaultValue = 0;

  public ImageView logoView;

  public MediaView mediaView;

  public TextView titleView;

  public TextView summaryView;

  public TextView goToGpView;

  /**
   * The item being shown. It is null when onCreate finishes early, and openInStore reads it when
   * the button is clicked.
   */
  public RecommendItem data;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityHelper.setup(this);
    float aspect;
    final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    // Width divided by height. A 1080x1920 screen gives 0.5625, which is above 0.5, so it gets the
    // small layout; 1080x2340 gives about 0.46 and gets the regular one.
    aspect = displayMetrics.widthPixels * 1.0F / displayMetrics.heightPixels;
    if (aspect > 0.5F) {
      setContentView(R.layout.app_recommend_activity_small);
    } else {
      setContentView(R.layout.app_recommend_activity);
    }
    DeviceFlags.applyToView(getWindow().getDecorView(), true);

    mediaView = findViewById(R.id.media_view);
    titleView = findViewById(R.id.recommend_title);
    summaryView = findViewById(R.id.recommend_sum);
    goToGpView = findViewById(R.id.go_to_gp);
    logoView = findViewById(R.id.recommend_logo);
    final ImageView close = findViewById(R.id.recommend_close);
    close.setOnClickListener(v -> finish());

    // Without an item there is nothing to show, so the screen closes before any view is filled.
    data = (RecommendItem) getIntent().getSerializableExtra("extra_data");
    if (null == data) {
      finish();
      return;
    }
    titleView.setText(data.title);
    summaryView.setText(data.summary);
    final String id = data.id;
    ArrayList items = RecommendStore.items;
    final String cacheDir = StorageUtils.getCacheDir(this);
    final File mf;
    if (!TextUtils.isEmpty(cacheDir)) {
      // <cacheDir>/zmob_cache/<id>/logo.png
      StringBuilder builder = StringBuilderFactory.create(cacheDir);
      String separator = File.separator;
      StringBuilderHelper.appendAll(builder, separator, "zmob_cache", separator, id);
      mf = new File(StringBuilderHelper.appendAllToString(builder, separator, "logo.png"));
    } else {
      mf = null;
    }
    // The cached logo is used only if it exists and its path ends in .png. Otherwise the remote
    // logoUrl is loaded, and if that URL is empty the logo stays as the layout left it.
    if (mf != null && mf.exists() && mf.getPath().endsWith(".png")) {
      Glide.with(AppRecommendActivity.this).load(mf).into(logoView);

    } else {
    final String url = data.logoUrl;
    if (!TextUtils.isEmpty(url)) {
      Glide.with(AppRecommendActivity.this).load(url).into(logoView);
    }
    }
    FloatPairs.onItemShown(data.id);
    goToGpView.setOnClickListener(v -> openInStore());

    // The media type is chosen by file name: .png is shown as an image, .gif through the WebView,
    // and anything else as video.
    final File mediaFile = RecommendStore.getMediaFile(this, data.id);
    if (mediaFile != null && mediaFile.exists()) {
  final String mediaPath = mediaFile.getName();
      if (mediaPath.endsWith(".png")) {
        mediaView.loadImage(mediaFile);
      } else if (mediaPath.endsWith(".gif")) {
        mediaView.setWebView(mediaFile);
      } else {
        mediaView.setVideoView(mediaFile);
      }
    } else {
      final Context ctx = getApplicationContext();
      final RecommendItem item = data;
      // The application context and a final copy of the item are captured for the two lambdas. The
      // callback ignores the task result and looks up the stored file again by id.
      BackgroundTasks.execute(
          () -> RecommendRepository.openRecommend(ctx, item.packageName, Uri.parse(item.bigResource), "big_resource"),
          result -> showMedia(RecommendStore.getMediaFile(ctx, item.id)));
    }

    SemanticsErrors.onActivityCreated(this);
  }

  /** Shows the downloaded media, picked by its file name as in onCreate, while the screen is still open. */
  public final void showMedia(File mediaFile) {
    // The callback may arrive after the screen has begun finishing, or with no file on disk; in
    // those cases nothing is shown.
    if (isFinishing() || mediaFile == null || !mediaFile.exists()) {
      return;
    }
    final String mediaPath = mediaFile.getName();
    if (mediaPath.endsWith(".png")) {
      mediaView.loadImage(mediaFile);
    } else if (mediaPath.endsWith(".gif")) {
      mediaView.setWebView(mediaFile);
    } else {
      mediaView.setVideoView(mediaFile);
    }
  }

  /** Opens the app's page in the store app, or on the store's web site when there is no store app. */
  public final void openInStore() {
    String pkgName = data.packageName;
    // First tries the market URI pinned to the store app's package. If that doesn't resolve, or
    // starting it throws, the same page is opened as an https link with no package set, so any
    // handler, such as a browser, can take it.
    Intent intent = (new Intent("android.intent.action.VIEW")).setData(Uri.parse("market://details?id=" + pkgName));
    intent.setPackage("com.android.vending");
    ComponentName componentName = intent.resolveActivity(getPackageManager());
    if (componentName != null) {
      intent.setComponent(componentName);
      try {
        startActivity(intent);
      } catch (Exception e) {
        intent.setComponent(null);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName));
        intent.setPackage(null);
        DeviceFlags.startActivitySafely(this, intent);
      }
    } else {
      intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName));
      intent.setPackage(null);
      DeviceFlags.startActivitySafely(this, intent);
    }
    // Whichever way the page opened, the package is added to the set stored under
    // pref_last_click_pkg in mix_ad_pref, and commit writes it synchronously. Adding a package
    // that is already there leaves the set unchanged.
    SharedPreferences sp = getSharedPreferences("mix_ad_pref", 0);
    // copy, since the set returned by SharedPreferences must not be modified
    Set<String> set = new HashSet<>(sp.getStringSet("pref_last_click_pkg", new HashSet<>()));
    set.add(pkgName);
    sp.edit().putStringSet("pref_last_click_pkg", set).commit();
    FloatPairs.recordClick(pkgName);
  }
}
