/*
 * Shows one theme's download page. onCreate reads a ThemeInfo from the "theme_data" intent extra
 * and fills in the title, name, zip size and like count. It shows the theme's previews in a
 * horizontal list that snaps one page at a time. Download state reaches the page through
 * ThemeDownloadStateObserver, which watches the view model's data, and button taps come back
 * through the OnDownLoadButtonClickListener this class implements. While loadingDialog is set, the
 * back key is ignored; dismissApplyDialog clears the dialog and confirms with a toast.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.welrovan.oreo.R;
import com.welrovan.theme.IconThemeBase;

import java.util.ArrayList;

import unnamed.ApplyingDialog;
import unnamed.LauncherInit;
import unnamed.ThemeInfo;
import unnamed.PreviewPreDrawListener;
import unnamed.PreviewImageTarget;
import unnamed.FontFileReader;
import unnamed.ActivityHelper;
import unnamed.DrawableUtils;
import unnamed.ClickListener;
import unnamed.ThemeDownloadStateObserver;
import unnamed.MetadataReader;
import unnamed.OnDownLoadButtonClickListener;
import unnamed.DimenUtils;
import unnamed.ThemeImageAdapter;
import unnamed.ThemeDownloadViewModel;
import unnamed.DeviceFlags;
import unnamed.AppLifecycle;
import unnamed.ListUtils;

public class ThemeDownloadActivity extends AppCompatActivity
  implements View.OnClickListener, OnDownLoadButtonClickListener {
  public static final int INITIAL_STATE = 0;
  public LinearLayout finishView;

  public TextView themeNameView;
  public LinearLayout likeLayout;
  /**
   * Like count on screen; the check in onCreate keeps it between the server's likeNum and one
   * above it.
   */
  public int likeCount;
  public TextView likeCountView;
  public boolean liked;
  public ImageView loveIcon;
  public ThemeInfo themeInfo;
  public ThemeDownloadActivity activity;
  public DownLoadButton downloadButton;
  public TextView titleView;
  public LinearLayout rootView;
  public final Handler handler = new Handler();
  public ThemeDownloadViewModel viewModel;
  /**
   * While this is non-null, onBackPressed does nothing. Only a dismiss that does not throw resets
   * it to null.
   */
  public ApplyingDialog loadingDialog;

  /**
   * Tries the "PrimeActivity" action first and falls back to "com.welrovan.PrimeActivity". Both
   * are limited to this package and started in a new task, so a non-activity context can launch
   * them. A failure of both is swallowed.
   */
  public static void launchPrimeActivity(Context context) {
    Intent intent = new Intent("PrimeActivity");
    intent.setPackage(context.getPackageName());
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent);
    } catch (Exception e) {
      intent = new Intent("com.welrovan.PrimeActivity");
      intent.setPackage(context.getPackageName());
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      try {
        context.startActivity(intent);
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Acts only when the dialog exists and is showing. The success toast still appears if dismiss
   * throws, but loadingDialog then stays set and back stays blocked.
   */
  public final void dismissApplyDialog() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      try {
        loadingDialog.dismiss();
        loadingDialog = null;
      } catch (Exception ignored) {
      }
      Toast toast =
        MetadataReader.makeText(
          R.string.theme_apply_suc_tips, this, Toast.LENGTH_SHORT);
      toast.show();
    }
  }

  @Override public final void onBackPressed() {
    if (loadingDialog != null) {
      return;
    }
    super.onBackPressed();
  }

  /**
   * Only the finish icon is handled, and it closes the page; any other view id is ignored.
   */
  @Override public void onClick(View view) {

    if (view.getId() == R.id.finish_icon) {
      finish();
      return;
    }
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    LauncherInit.init();
    ActivityHelper.setup(this);
    DeviceFlags.setupStatusBar(getWindow());
    DeviceFlags.setupNavigationBar(getWindow());
    super.onCreate(savedInstanceState);

    setContentView(R.layout.theme_download_activity);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    FontFileReader.prepare(this);

    // Without a network the page still loads. Queued handler work is dropped and the user only
    // sees a toast.
    if (!DimenUtils.isNetworkAvailable(getApplicationContext())) {
      handler.removeCallbacksAndMessages(null);
      Toast toast =
        MetadataReader.makeText(R.string.network_error, this, Toast.LENGTH_SHORT);
      toast.show();
    }
    activity = this;

    ViewModelStore viewModelStore = getViewModelStore();
    ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
    CreationExtras defaultViewModelCreationExtras =
        getDefaultViewModelCreationExtras();
    ViewModelProvider favoriteDbTask =
      new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
        defaultViewModelCreationExtras
      );
    Class<ThemeDownloadViewModel> modelClass = ThemeDownloadViewModel.class;
    String canonicalName = modelClass.getCanonicalName();
    // getCanonicalName returns null for local and anonymous classes, and without it no key can be
    // built.
    if (canonicalName == null) {
      throw new IllegalArgumentException(
        "Local and anonymous classes can not be ViewModels");
    }
    // The key uses the same prefix that ViewModelProvider.get(Class) uses. The call therefore
    // returns the instance that lookup would return, held in this activity's ViewModelStore across
    // configuration changes.
    viewModel =
      favoriteDbTask.get(
        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), modelClass);

    viewModel.data.observe(this, new ThemeDownloadStateObserver(this));

    LinearLayout titleLayout =
      findViewById(R.id.wallpaper_each_category_title);
    ImageView titleIcon =
      findViewById(R.id.wallpaper_each_category_title_icon
      );
    titleView = findViewById(R.id.wallpaper_each_category_title_text
    );
    themeNameView = findViewById(R.id.theme_name);
    loveIcon = findViewById(R.id.ic_love);
    likeCountView = findViewById(R.id.theme_like_num);
    downloadButton = findViewById(R.id.theme_download_button
    );
    finishView = findViewById(R.id.finish_icon);
    likeLayout = findViewById(R.id.theme_like);
    rootView = findViewById(R.id.root_view);

    // The extra must be present, because themeInfo is used right below with no null check.
    themeInfo = (ThemeInfo) getIntent().getSerializableExtra(
      "theme_data");

    String themeName = themeInfo.themeName;
    titleView.setText(themeName);

    themeNameView.setText(themeInfo.themeName);

    downloadButton.setZipSize(themeInfo.zipSize);
    // When anything exists at themeDir plus the theme name, the button starts in state 2 instead
    // of its default.
    if (DrawableUtils.fileExists(DrawableUtils.themeDir + themeInfo.themeName)) {
      downloadButton.setState(2);
    }

    likeCount =
      IconThemeBase.getThemeLikeNum(this, themeInfo.likeNum, themeInfo.themeName);
    liked = IconThemeBase.getThemeIsLike(this, themeInfo.themeName
    );
    // A stored count may be the server count or one more. For example, with server 10, a stored 11
    // is kept, but a stored 12 or 9 is reset to 10 and written back.
    if (likeCount - themeInfo.likeNum > 1 || likeCount - themeInfo.likeNum < 0) {
      likeCount = themeInfo.likeNum;
      IconThemeBase.setThemeLikeNum(this, themeInfo.likeNum, themeInfo.themeName
      );
    }
    likeCountView.setText(likeCount + "");

    // The stored like flag replaces whatever isLike the extra carried, and it picks the filled or
    // outline heart.
    themeInfo.isLike = liked;
    if (themeInfo.isLike) {
      loveIcon.setImageResource(R.drawable.ic_love_selected);
    } else {
      loveIcon.setImageResource(R.drawable.ic_love);
    }
    likeLayout.setOnClickListener(new ClickListener(13, this));

    // The preferred previews are used when there are any, otherwise the plain previews. The first
    // entry is dropped only if two or more remain, so [a, b, c] becomes [b, c] while [a] stays
    // [a].
    ArrayList<String> a = !ListUtils.isNotEmpty(themeInfo.preferredPreviewUrls)
      ? new ArrayList<>(themeInfo.previewUrls)
      : new ArrayList<>(themeInfo.preferredPreviewUrls);
    if (a.size() >= 2) {
      a.remove(0);
    }

    RecyclerView vp = findViewById(R.id.vp);
    LinearLayoutManager linearLayoutManager =
      new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    vp.setLayoutManager(linearLayoutManager);
    new PagerSnapHelper().attachToRecyclerView(vp);

    ThemeImageAdapter themeImageAdapter =
      new ThemeImageAdapter(this, themeInfo);
    if (DeviceFlags.isPreDrawEnabled) {
      vp.getViewTreeObserver()
        .addOnPreDrawListener(new PreviewPreDrawListener(this, vp,
          themeImageAdapter));
    }
    // Only the first remaining URL is loaded here, scaled to 100 by 100 pixels, into
    // PreviewImageTarget; an empty URL is skipped.
    if (ListUtils.isNotEmpty(a)) {
      String s1 = a.get(0);
      if (!TextUtils.isEmpty(s1)) {
        Glide.with(this)
          .load(s1)
          .override(100, 100)
          .into(new PreviewImageTarget(this));
      }
    }
    vp.setAdapter(themeImageAdapter);
    finishView.setOnClickListener(this);
    downloadButton.setOnDownLoadButtonClickListener(this);

    final View bottomContainer =
      findViewById(R.id.bottom_container);
    // The bottom container is padded by the navigation bar's insets, left, right and bottom.
    OnApplyWindowInsetsListener listener = (v, insets) -> {
      androidx.core.graphics.Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
      v.setPadding(bars.left, 0, bars.right, bars.bottom);
      return insets;
    };
    DeviceFlags.setupRootView(rootView, false);
    ViewCompat.setOnApplyWindowInsetsListener(bottomContainer, listener);
  }

  /**
   * Removes every pending callback and message so none runs after destruction, then passes the
   * activity to AppLifecycle.release.
   */
  @Override public final void onDestroy() {
    super.onDestroy();
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    AppLifecycle.release(this);
  }
}
