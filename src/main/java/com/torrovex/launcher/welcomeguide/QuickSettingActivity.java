/*
 * Runs a short setup wizard whose pages are listed by tag in mFragmentTag and whose fragments are
 * kept, in step order, in fragmentSet. onClick moves currentStep with the left and right buttons.
 * changeStepAndBtnText then either finishes, applies each visited page's choice, or relabels the
 * buttons, and switchFragment shows the page for the new step, building its fragment on the first
 * visit. onCreate always opens on a function page at step 0 and may add one wallpaper or theme
 * page, depending on launcher flags. Lifecycle callbacks keep a "showing" preference and announce
 * destruction by broadcast, and on some builds DelayedTask fills the wallpaper preview after a
 * delay.
 */
package com.torrovex.launcher.welcomeguide;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.welrovan.oreo.R;
import com.welrovan.theme.IconThemeBase;
import com.midelor.launcherguide.HomeReset;
import com.torrovex.launcher.BaseActivity;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.customview.ProgressRectView;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.setting.SettingsActivity;
import com.torrovex.launcher.util.FileUtil;
import com.torrovex.launcher.util.OsUtil;
import com.torrovex.launcher.widget.custom.ColorWidgetBean;
import com.parallax.compat.LiveWallpaperDisplayView;

import java.util.ArrayList;

import unnamed.ActivityHelper;
import unnamed.DefaultLauncherHelper;
import unnamed.DeviceFlags;
import unnamed.DimenUtils;
import unnamed.IconPackConfig;
import unnamed.MainThreadPoster;
import unnamed.MetadataReader;
import unnamed.StartupTask;
import unnamed.WallpaperUtils;

public class QuickSettingActivity extends BaseActivity
		implements View.OnClickListener, AndroidFragmentApplication.Callbacks {

	/**
	 * Starts at -1; the theme step retypes the clock widget only when this is above zero.
	 */
	public static int sComposeClockWidgetId = -1;
	/**
	 * Index into mFragmentTag of the shown page. onClick briefly lets it reach -1 or the tag count
	 * so changeStepAndBtnText can detect skip or apply, then clamps it back into range.
	 */
	private int currentStep;
	private FragmentManager fragmentManager;
	private boolean fromNewUser = false;
	/**
	 * Index 0 is the FunctionFragment from onCreate, and later entries are appended by
	 * switchFragment on first visit. A fragment's index therefore matches its step as long as
	 * steps advance one at a time.
	 */
	private ArrayList<Fragment> fragmentSet;
	private TextView leftBtn;
	public LiveWallpaperDisplayView liveWallpaperDisplayView;
	private ProgressRectView mProgressRectView;
	/**
	 * Overwritten in onCreate with the tag count (1 or 2); the progress bar gets one less than
	 * this.
	 */
	private int mTotalPage = 6;
	/**
	 * Keys run 0..size-1, so size() also serves as the number of steps.
	 */
	private final SparseArray<String> mFragmentTag = new SparseArray<>();
	private ImageView previewWallpaperIv;
	private View progress;
	private ImageView rightArrowImageView;
	private TextView rightBtn;
	private Resources res;

	/**
	 * A step below zero means left was pressed on the first page. The wizard then finishes with a
	 * result, and on devices with a navigation bar the dock's nav-bar background is turned on. A
	 * step at or past the tag count means right was pressed on the last page, so each visited page
	 * after the first applies its choice. The button labels and progress bar are still updated
	 * afterwards, because finish() only schedules closing.
	 */
	private void changeStepAndBtnText() {
		if (this.currentStep < 0) {
			setResult(-1);
			if (Utilities.hasNavBar(getResources())) {
				LauncherPrefs.putBoolean(this, "ui_dock_navigation_bar_bg_enable", true);
			}
			finish();
		} else if (this.currentStep >= mFragmentTag.size()) {
			// Starts at 1 to skip the FunctionFragment at index 0. The live preview is hidden for
			// each page and shown again only for a wallpaper page, which finishes at once.
			for (int i = 1; i < this.fragmentSet.size(); i++) {
				Fragment fragment = this.fragmentSet.get(i);
				this.liveWallpaperDisplayView.setVisibility(View.GONE);
				if (fragment instanceof WallpaperSelectFragment) {
					this.liveWallpaperDisplayView.setVisibility(View.VISIBLE);
					setResult(-1);
					finish();
				} else if (fragment instanceof QuickSettingFragment) {
					boolean change = ((QuickSettingFragment) this.fragmentSet.get(i)).isChange();
					// The page's tag, found by the same index, decides what its change flag means:
					// desktop 0, apply 1, theme 2; any other tag gives -1 and no action.
					String tag = this.mFragmentTag.get(i);
					int pageType = -1;
					switch (tag) {
					case "desktop_fragment":
						pageType = 0;
						break;
					case "apply_fragment":
						pageType = 1;
						break;
					case "theme_fragment":
						pageType = 2;
						break;
					default:
						break;
					}
					if (pageType != 0) {
						if (pageType != 1) {
							if (pageType == 2) {
								// Only a changed theme page sets the icon theme package, with a
								// separate package on the GS8/GN8 builds.
								if (change) {
									IconThemeBase.setThemePackageName(this,
											(Utilities.IS_GS8_LAUNCHER || Utilities.IS_GN8_LAUNCHER)
													? "com.oro.launcher.o.s8_no_unity"
													: "com.oro.launcher.o.round");
								}
							}
						} else if (change || SettingsActivity.isDefaultKKLauncher(this)) {
							// A changed apply page, or a launcher that SettingsActivity already
							// reports as default, calls OsUtil.killSelf.
							OsUtil.killSelf();
						} else {
							// Otherwise HomeReset.a runs. The default-launcher bookkeeping below
							// is skipped whenever the default shared preferences already contain
							// set_default_launcher_check.
							HomeReset.a(this);
							if (!PreferenceManager.getDefaultSharedPreferences(this).contains(
									"set_default_launcher_check")) {
								DefaultLauncherHelper instance = DefaultLauncherHelper.getInstance(this);
								String defaultLauncherKey = DefaultLauncherHelper.getDefaultLauncherKey(this);
								// Stores the current time and TRUE in the prefs for the
								// default-launcher key, then calls clearPending for that same key.
								long currentTimeMillis = System.currentTimeMillis();
								DefaultLauncherHelper.putPref(instance.getPrefs(defaultLauncherKey),
										currentTimeMillis, "set_default_launcher_times");
								DefaultLauncherHelper.putPref(
										instance.getPrefs(DefaultLauncherHelper.getDefaultLauncherKey(this)),
										Boolean.TRUE, "set_default_launcher_check");
								instance.clearPending(DefaultLauncherHelper.getDefaultLauncherKey(this));
							}
						}
					} else if (!change) {
						// A desktop page turns the dock background off whether or not it changed.
						// Only the unchanged case also turns on the navigation bar background, and
						// only where a bar exists.
						LauncherPrefs.putBoolean(this, "ui_dock_background_enable", false);
						if (Utilities.hasNavBar(getResources())) {
							LauncherPrefs.putBoolean(this, "ui_dock_navigation_bar_bg_enable", true);
						}
					} else {
						LauncherPrefs.putBoolean(this, "ui_dock_background_enable", false);
					}
				} else if (fragment instanceof ThemeSelectFragment) {
					// Theme page: applies the chosen theme package and wallpaper resource, then
					// finishes.
					ThemeInfo themeSelected = ((ThemeSelectFragment) fragment)
							.getThemeSelected();
					String themePkg = themeSelected.themePkg;
					String iconId = themeSelected.iconId;
					IconThemeBase.setThemePackageName(this, themePkg);
					int selected = ((ThemeSelectFragment) fragment).selected;
					Resources resources = getResources();
					DimenUtils.setWallpaperFromResource(themeSelected.wallpaperId, this, resources);
					// Each of the four known iconIds picks a clock widget style and one of these
					// adapter assets. Any other iconId leaves both untouched.
					String[] adapterFiles = { "icon_adapter1.json", "icon_adapter2.json", "icon_adapter3.json",
							"icon_adapter4.json" };
					String themeName = "";
					if (sComposeClockWidgetId > 0) {
						if (TextUtils.equals(iconId, "theme_preview_android_wp_samsung_1_large")) {
							ColorWidgetBean.Companion.setWidgetType(this, sComposeClockWidgetId,
									"compose_clock_2");
							IconPackConfig.loadAdapterConfig(this,
									FileUtil.readAssetFile(this, adapterFiles[0]));
							themeName = "Aurora light";
						} else if (TextUtils.equals(iconId, "theme_preview_android_wp_samsung_2_large")) {
							ColorWidgetBean.Companion.setWidgetType(this, sComposeClockWidgetId,
									"compose_clock_4");
							IconPackConfig.loadAdapterConfig(this,
									FileUtil.readAssetFile(this, adapterFiles[1]));
							themeName = "Blue mountain";
						} else if (TextUtils.equals(iconId, "theme_preview_android_wp_samsung_3_large")) {
							ColorWidgetBean.Companion.setWidgetType(this, sComposeClockWidgetId,
									"compose_clock_3");
							IconPackConfig.loadAdapterConfig(this,
									FileUtil.readAssetFile(this, adapterFiles[2]));
							themeName = "Spring park";
						} else if (TextUtils.equals(iconId, "theme_preview_android_wp_samsung_large")) {
							ColorWidgetBean.Companion.setWidgetType(this, sComposeClockWidgetId,
									"compose_clock_1");
							IconPackConfig.loadAdapterConfig(this,
									FileUtil.readAssetFile(this, adapterFiles[3]));
							themeName = "";
						}
					}
					TextUtils.isEmpty(themeName);
					// Selection 0 or 1 is stored as the dock shape; any other value, e.g. 2,
					// stores -1.
					if (selected == 1 || selected == 0) {
						LauncherPrefs.setDockShape(this, selected);
					} else {
						LauncherPrefs.setDockShape(this, -1);
					}
					setResult(-1);
					finish();
				} else if ((fragment instanceof FunctionFragment)
						&& i == mFragmentTag.size() - 1) {
					setResult(-1);
					finish();
				}
			}
			// With a single page the loop above applies nothing, because it starts at index 1. The
			// wizard therefore finishes here, and the return skips relabeling.
			if (mFragmentTag.size() == 1) {
				setResult(-1);
				finish();
				return;
			}
		}
		// Step 0 shows skip/next, with left hidden but still taking space for a new user. The last
		// step shows previous/apply, and middle steps show previous/next. With two pages, step 1
		// is the last step, so it reads previous/apply.
		this.leftBtn.setVisibility(View.VISIBLE);
		if (this.currentStep == 0) {
			this.liveWallpaperDisplayView.setVisibility(View.GONE);
			this.leftBtn.setText(this.res.getString(R.string.skip));
			this.rightBtn.setText(this.res.getString(R.string.next));
			if (this.fromNewUser) {
				this.leftBtn.setVisibility(View.INVISIBLE);
			}
		} else {
			int size = mFragmentTag.size() - 1;
			TextView textView = this.leftBtn;
			Resources resources = this.res;
			int i = R.string.previous;
			if (this.currentStep >= size) {
				textView.setText(resources.getString(i));
				this.rightBtn.setText(this.res.getString(R.string.apply));
			} else {
				textView.setText(resources.getString(i));
				this.rightBtn.setText(this.res.getString(R.string.next));
			}
		}
		this.rightArrowImageView.setVisibility(View.GONE);
		this.mProgressRectView.setCurStep(this.currentStep);
		this.mProgressRectView.invalidate();
	}

	/**
	 * Shows the page for position in quick_setting_content and reuses a fragment already held in
	 * fragmentSet. Otherwise it builds one from the tag and appends it, so position must equal
	 * fragmentSet.size() for the new fragment to land at its own index.
	 */
	private void switchFragment(int position) {
		FragmentManager fragmentManager = this.fragmentManager;
		fragmentManager.getClass();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		if (this.fragmentSet.size() > position) {
			Fragment fragment = this.fragmentSet.get(position);
			fragmentTransaction.replace(R.id.quick_setting_content, fragment, mFragmentTag.get(position));
			// A reused wallpaper page shows the live preview again and sets button colors with
			// false.
			if (fragment instanceof WallpaperSelectFragment) {
				this.liveWallpaperDisplayView.setVisibility(View.VISIBLE);
				updateTextViewColor(false);
			}
		} else if (mFragmentTag.size() > position) {
			String tag = mFragmentTag.get(position);
			if (tag != null) {
				int pageType = -1;
				switch (tag) {
				case "wallpaper_fragment":
					pageType = 0;
					break;
				case "theme_fragment":
					pageType = 1;
					break;
				case "function":
					pageType = 2;
					break;
				default:
					break;
				}
				if (pageType != 0) {
					// The theme tag builds a ThemeSelectFragment on RR builds. Otherwise it builds
					// a QuickSettingFragment that is given its page index under
					// quick_setting_current_page_key.
					if (pageType == 1) {
						if (Utilities.IS_RR_LAUNCHER) {
							ThemeSelectFragment themeSelectFragment = new ThemeSelectFragment();
							fragmentTransaction.replace(R.id.quick_setting_content, themeSelectFragment,
									mFragmentTag.get(position));
							this.fragmentSet.add(themeSelectFragment);
						} else {
							QuickSettingFragment quickSettingFragment = new QuickSettingFragment();
							fragmentTransaction.replace(R.id.quick_setting_content, quickSettingFragment,
									mFragmentTag.get(position));
							Bundle bundle = new Bundle();
							bundle.putInt("quick_setting_current_page_key", position);
							quickSettingFragment.setArguments(bundle);
							this.fragmentSet.add(quickSettingFragment);
						}
					} else if (pageType == 2) {
						// The function tag only recolors the buttons and adds no fragment.
						updateTextViewColor(false);
					} else {
						// Unknown tags arrive here with -1 and get a generic QuickSettingFragment
						// carrying its page index.
						QuickSettingFragment quickSettingFragment2 = new QuickSettingFragment();
						fragmentTransaction.replace(R.id.quick_setting_content, quickSettingFragment2,
								mFragmentTag.get(position));
						Bundle bundle2 = new Bundle();
						bundle2.putInt("quick_setting_current_page_key", position);
						quickSettingFragment2.setArguments(bundle2);
						this.fragmentSet.add(quickSettingFragment2);
					}
				} else {
					// The new wallpaper page is handed the shared live preview view, which is then
					// made visible.
					WallpaperSelectFragment wallpaperSelectFragment = new WallpaperSelectFragment();
					fragmentTransaction.replace(R.id.quick_setting_content, wallpaperSelectFragment,
							mFragmentTag.get(position));
					wallpaperSelectFragment.setPreviewView(this.liveWallpaperDisplayView);
					this.liveWallpaperDisplayView.setVisibility(View.VISIBLE);
					this.fragmentSet.add(wallpaperSelectFragment);
				}
			}
		}
		// Committed even when position is past both lists, in which case the transaction holds no
		// operations.
		fragmentTransaction.commit();
	}

	@Override
	public final void exit() {
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request code 2101 ends the process whatever the result code.
		if (requestCode == 2101) {
			Process.killProcess(Process.myPid());
		}
	}

	/**
	 * Without a super call the back key does nothing, so only the buttons leave the wizard.
	 */
	@Override
	public final void onBackPressed() {
	}

	@Override
	public void onClick(View view) {
		String.valueOf(getResources().getDisplayMetrics());
		int id = view.getId();
		if (id == R.id.left_btn) {
			// At step 0 this gives -1: changeStepAndBtnText finishes, no page is switched, and the
			// clamp below restores 0.
			this.currentStep--;
			changeStepAndBtnText();
			int step = this.currentStep;
			if (step >= 0) {
				switchFragment(step);
			}
			this.currentStep = Math.max(this.currentStep, 0);
		} else if (id == R.id.right_btn) {
			// Right refuses to leave a wallpaper page with nothing selected and shows a message
			// instead.
			if (this.fragmentSet.size() > this.currentStep) {
				Fragment fragment = this.fragmentSet.get(this.currentStep);
				if ((fragment instanceof WallpaperSelectFragment) && ((WallpaperSelectFragment) fragment).getWallpaperSelected() == null) {
					MetadataReader.makeText(R.string.quick_setting_wallpaper_select, this, 0).show();
					return;
				}
			}
			// With two pages, pressing right at step 1 gives 2: changeStepAndBtnText applies the
			// choices and finishes, no switch happens, and the clamp sets 1.
			this.currentStep++;
			changeStepAndBtnText();
			int nextStep = this.currentStep;
			if (nextStep < mFragmentTag.size()) {
				switchFragment(this.currentStep);
			}
			this.currentStep = Math.min(this.currentStep, mFragmentTag.size() - 1);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// Window flags are set before the content is inflated; the mask clears a single flag bit
		// and keeps all others.
		attributes.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
		attributes.flags &= -134217729;
		attributes.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
		ActivityHelper.enableEdgeToEdge(this);
		setContentView(R.layout.quick_setting_act);
		previewWallpaperIv = (ImageView) findViewById(R.id.preview_static_wallpaper);
		// The welcome is marked as shown as soon as the wizard opens.
		LauncherPrefs.putBoolean(this, "pref_first_run_welcome", false);
		this.fromNewUser = getIntent().getBooleanExtra("extra_from_new_user", false);
		Context applicationContext = getApplicationContext();
		Context appContext = applicationContext.getApplicationContext();
		MainThreadPoster.execute(new StartupTask(appContext, 4));
		WallpaperSelectFragment.addMoreWallpaperItems(this);
		// Step 0 is always the function page. Step 1 is wallpaper on Parallax builds, theme on RR
		// builds, and otherwise absent, giving one or two pages.
		mFragmentTag.put(0, "function");
		if (Utilities.IS_PARALLAX_LAUNCHER) {
			mFragmentTag.put(1, "wallpaper_fragment");
		} else if (Utilities.IS_RR_LAUNCHER) {
			mFragmentTag.put(1, "theme_fragment");
		}
		this.mTotalPage = mFragmentTag.size();
		DeviceFlags.setupStatusBar(getWindow());
		DeviceFlags.setupNavigationBar(getWindow());
		this.leftBtn = (TextView) findViewById(R.id.left_btn);
		this.rightBtn = (TextView) findViewById(R.id.right_btn);
		this.rightArrowImageView = (ImageView) findViewById(R.id.right_arrow);
		this.mProgressRectView = (ProgressRectView) findViewById(R.id.progress_rect);
		this.liveWallpaperDisplayView = (LiveWallpaperDisplayView) findViewById(R.id.live_wallpaper_display_view);
		this.progress = findViewById(R.id.progress);
		// Two pages give a count of 1, and one page gives 0.
		this.mProgressRectView.setCount(this.mTotalPage - 1);
		this.currentStep = 0;
		this.fragmentManager = getSupportFragmentManager();
		Resources resources = getResources();
		this.res = resources;
		this.leftBtn.setText(resources.getString(R.string.skip));
		// With only the function page the right button shows the continue text and its arrow,
		// since pressing it finishes immediately.
		if (mFragmentTag.size() == 1) {
			this.rightBtn.setText(this.res.getString(R.string.lockpattern_continue_button_text));
			this.rightArrowImageView.setVisibility(View.VISIBLE);
		} else {
			this.rightBtn.setText(this.res.getString(R.string.next));
			this.rightArrowImageView.setVisibility(View.GONE);
		}
		if (this.fromNewUser) {
			this.leftBtn.setVisibility(View.INVISIBLE);
		}
		this.fragmentSet = new ArrayList<>();
		this.leftBtn.setOnClickListener(this);
		this.rightBtn.setOnClickListener(this);
		FragmentManager fragmentManager = this.fragmentManager;
		fragmentManager.getClass();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// Committed directly and stored at fragmentSet index 0, where switchFragment later reuses
		// it.
		FunctionFragment functionFragment = new FunctionFragment();
		fragmentTransaction.replace(R.id.quick_setting_content, functionFragment, "function");
		fragmentTransaction.commit();
		this.fragmentSet.add(functionFragment);
		// On GS8/GN8 builds the recommended wallpaper is scaled to the screen size. Notched
		// devices show it in the preview at once, and after one second DelayedTask shows and
		// applies it.
		if (Utilities.IS_GS8_LAUNCHER || Utilities.IS_GN8_LAUNCHER) {
			Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper_recommond);
			if (decodeResource != null) {
				getResources();
				PointF screenSize = WallpaperUtils.screenSize((WindowManager) getSystemService("window"));
				Bitmap scaleBitmap = WallpaperUtils.scaleBitmap(decodeResource, screenSize);
				if (DeviceFlags.hasNotch()) {
					previewWallpaperIv.setImageBitmap(scaleBitmap);
				}
				previewWallpaperIv.postDelayed(new DelayedTask(this, scaleBitmap, screenSize, 8), 1000L);
			}
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		Intent intent = new Intent();
		intent.setAction("quick_setting_destroy");
		// The broadcast is restricted to this package.
		intent.setPackage("com.welrovan.oreo");
		sendBroadcast(intent);
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Paired with onStop, so the flag is true only between resume and stop.
		LauncherPrefs.putBoolean(this, "pref_is_quick_setting_showing", true);
	}

	@Override
	public final void onSaveInstanceState(final Bundle bundle) {
	}

	@Override
	public final void onStop() {
		super.onStop();
		LauncherPrefs.putBoolean(this, "pref_is_quick_setting_showing", false);
	}

	@Override
	public final void setupWindowInsets(View view, boolean applyInsets) {
		final View rootView = findViewById(R.id.root_view);
		// Pads the root below the display cutout and the bottom bar above the navigation bar.
		ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
			DisplayCutoutCompat displayCutout = insets.getDisplayCutout();
			Insets barInsets = insets.getInsets(2);
			// Top padding comes from the cutout's safe inset only on API 28 and later and not on
			// Parallax builds; the root's bottom padding is kept.
			if (displayCutout != null) {
				int sdkInt = Build.VERSION.SDK_INT;
				int topPadding = (Utilities.IS_PARALLAX_LAUNCHER || sdkInt < 28) ? 0 : displayCutout.getSafeInsetTop();
				rootView.setPadding(0, topPadding, 0, rootView.getPaddingBottom());
			}
			// The bottom bar is padded only when the bar inset is positive, so a zero inset leaves
			// its existing padding.
			if (barInsets.bottom > 0) {
				View bottomContainer = findViewById(R.id.bottom_container);
				if (bottomContainer != null) {
					bottomContainer.setPadding(bottomContainer.getPaddingLeft(), bottomContainer.getPaddingTop(),
							bottomContainer.getPaddingRight(), barInsets.bottom);
				}
			}
			return insets;
		});
	}

	/**
	 * true and false each set one shared color on both buttons and the arrow tint; this file only
	 * passes false.
	 */
	public final void updateTextViewColor(boolean white) {
		if (white) {
			this.leftBtn.setTextColor(-1);
			this.rightBtn.setTextColor(-1);
			this.rightArrowImageView.setColorFilter(-1);
			return;
		}
		this.leftBtn.setTextColor(-16777216);
		this.rightBtn.setTextColor(-16777216);
		this.rightArrowImageView.setColorFilter(-16777216);
	}

	/**
	 * Kind 8: shows the recommended wallpaper, scaled to the screen, in the preview and applies it as
	 * the home screen wallpaper off the main thread.
	 */
	static final class DelayedTask implements Runnable {
		final QuickSettingActivity activity;
		final Bitmap bitmap;
		final PointF size;
		final int kind;

		DelayedTask(QuickSettingActivity activity, Bitmap bitmap, PointF size, int kind) {
			this.activity = activity;
			this.bitmap = bitmap;
			this.size = size;
			this.kind = kind;
		}

		@Override
		public void run() {
			// Only kind 8 acts, and nothing happens if the activity is finishing when the delay
			// ends.
			if (kind != 8 || activity.isFinishing()) {
				return;
			}
			activity.previewWallpaperIv.setImageBitmap(bitmap);
			// The job captures the application context, bitmap and size rather than the activity.
			final Context context = activity.getApplicationContext();
			MainThreadPoster.execute(() -> WallpaperUtils.setWallpaperWithFlags(context, bitmap, size,
					android.app.WallpaperManager.FLAG_SYSTEM));
		}
	}
}
