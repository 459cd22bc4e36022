/*
 * Builds the launcher's top-level settings screen and wires each entry to its handler. onCreate
 * picks a layout for the build flavour and works out premium status. That status then restyles the
 * privacy entry and either removes the prime entry or wires it up. onResume refreshes the
 * default-launcher summary while a flag allows it, and at most once a second, outside a running
 * benchmark, launches BringToFrontActivity. The nested listeners handle the pattern gate for
 * privacy settings, the rating dialog's restyling and its button. The pattern result comes back
 * through onActivityResult.
 */
package com.torrovex.launcher.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.feedback_client.MainActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.torrovex.launcher.locker.UnlockPatternActivity;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.view.RatingBar;
import com.welrovan.oreo.R;
import com.midelor.launcherguide.BringToFrontActivity;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.benchmark.BenchmarkStateStore;
import com.torrovex.launcher.setting.SettingsActivity;
import com.torrovex.launcher.setting.pref.CheckBoxPreference;
import com.torrovex.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity;
import com.torrovex.launcher.util.Themes;

import android.util.Log;

import unnamed.ArrayChecks;
import unnamed.RatePrefs;

public class LauncherSettingFragment extends SettingPreFragment {
	/**
	 * Looked up once in onCreate. Removing it from the screen does not clear this reference.
	 */
	private CheckBoxPreference pref_set_default_launcher;
	/**
	 * Gates the whole summary block in onResume, including removeDefaultLauncherSettingIfNeed.
	 * Both the first refresh and disableSummaryUpdate clear it, and nothing in this class sets it
	 * back.
	 */
	private boolean isUpdataDefaultLauncherSummarry = true;
	/**
	 * Used as the flags argument of resolveActivity. 0 asks for no extra matching options.
	 */
	public static final int defaultFlag = 0;
	/**
	 * Shared by the pattern-unlock launch in PrivacyPrefClickListener and the check in
	 * onActivityResult. The two must stay equal or the result is ignored.
	 */
	static final int REQUEST_CODE_COMMON_SECURITY_AND_PRIVACY_EDIT = 1102;
	/**
	 * Time of the last BringToFrontActivity launch, in milliseconds. Starting at -1 lets the first
	 * onResume pass the one-second check.
	 */
	long currentTime = -1;

	public LauncherSettingFragment() {
		// SettingPreFragment's int constructor passes 0 upward whatever it receives.
		super(0);
	}

	public static void disableSummaryUpdate(LauncherSettingFragment fragment) {
		fragment.isUpdataDefaultLauncherSummarry = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run first, because SettingPreFragment sets mContext there and the premium check and
		// removeDefaultLauncherSettingIfNeed below read it.
		super.onCreate(savedInstanceState);

		// The O and GS8 flavours use the iOS-style headers. Any key below that is missing from the
		// chosen XML is skipped by its null check.
		if (Utilities.IS_O_LAUNCHER || Utilities.IS_GS8_LAUNCHER) {
			addPreferencesFromResource(R.xml.preference_headers_ios);
		} else {
			addPreferencesFromResource(R.xml.preference_headers);
		}

		final Activity activity = getActivity();
		// Premium status comes from isCharge when the host is SettingsActivity, and from
		// Themes.isPrimeUser otherwise. It decides both the privacy entry's layout and whether the
		// prime entry stays.
		boolean isPremiumThemeInLauncherCloseAd;
		if (activity instanceof SettingsActivity) {
			SettingsActivity settingsActivity = (SettingsActivity) activity;
			isPremiumThemeInLauncherCloseAd = settingsActivity.isCharge();
		} else {
			isPremiumThemeInLauncherCloseAd = Themes.isPrimeUser(mContext);
		}

		pref_set_default_launcher = (CheckBoxPreference) findPreference("pref_set_default_launcher");

		removeDefaultLauncherSettingIfNeed();
		if (pref_set_default_launcher != null) {
			pref_set_default_launcher.setOnPreferenceChangeListener(new DesktopChangeListener(this, 2));
		}
		Preference pref_common_security_and_privacy = findPreference("pref_common_security_and_privacy");
		if (pref_common_security_and_privacy != null) {
			// Only non-premium users get the _pro header layouts. Premium users keep the layout
			// given in the XML.
			if (!isPremiumThemeInLauncherCloseAd) {
				if (Utilities.IS_O_LAUNCHER || Utilities.IS_GS8_LAUNCHER) {
					pref_common_security_and_privacy
							.setLayoutResource(R.layout.preference_header_with_divider_ios_pro);
				} else {
					pref_common_security_and_privacy.setLayoutResource(R.layout.preference_header_with_divider_pro);
				}
			}
			pref_common_security_and_privacy
					.setOnPreferenceClickListener(new PrivacyPrefClickListener(this, activity));
		}
		Preference pref_rate = findPreference("pref_rate");
		if (pref_rate != null) {
			// Action 0 makes LauncherSettingFragment$3 open the rating dialog.
			pref_rate.setOnPreferenceClickListener(new LauncherSettingFragment$3(this, 0));
		}
		Preference counter = findPreference("counter");
		if (counter != null) {
			counter.setOnPreferenceClickListener(new DesktopClickListener(this, 1));
		}
		Preference side_bar = findPreference("side_bar");
		if (side_bar != null) {
			side_bar.setOnPreferenceClickListener(new ThemePreFragment.SettingClickListener(this, 2));
		}

		Preference pref_prime = findPreference("pref_prime");

		if (pref_prime != null) {
			// Premium users lose the prime entry and its border row. Others get the same listener
			// class with action 1, which runs the purchase flow.
			if (isPremiumThemeInLauncherCloseAd) {
				PreferenceScreen preferenceScreen = getPreferenceScreen();
				preferenceScreen.removePreference(pref_prime);
				Preference pref_prime_border = findPreference("pref_prime_border");
				if (pref_prime_border != null) {
					preferenceScreen.removePreference(pref_prime_border);
				}
			} else {
				pref_prime.setOnPreferenceClickListener(new LauncherSettingFragment$3(this, 1));
			}
		}

		if (getActivity() == null) {
			return;
		}
		Themes.isInstalledPackage(getActivity(), "launcher.prime.test");
	}

	@Override
	public void onResume() {
		super.onResume();

		// On the first pass the summary is computed, and then the flag is cleared.
		if (isUpdataDefaultLauncherSummarry) {
			if (pref_set_default_launcher != null) {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				// With no flags this resolves the current default home activity. When no default
				// is set it resolves to the system chooser, whose package is "android".
				ResolveInfo info = mContext.getPackageManager().resolveActivity(intent, defaultFlag);
				String summarry;
				// A null activityInfo leaves summarry null. Null never equals the app name, so the
				// not-default text is shown.
				if (info.activityInfo == null) {
					summarry = null;
				} else if (info.activityInfo.packageName.equals("android")) {
					summarry = getString(R.string.more_no_default_selected);
				} else {
					summarry = SettingsActivity.getDefaultLauncherTitle(mContext,
							info.activityInfo.applicationInfo.packageName,
							info.activityInfo.applicationInfo.className, info.activityInfo.packageName,
							info.activityInfo.name);
				}

				// Any other title, including the no-default message, becomes the app name followed
				// by not_set_as_default_launcher. For example, a title naming another launcher
				// shows app name plus that suffix. Only an exact match shows the plain app name.
				String launcherName = getResources().getString(R.string.app_name);
				if (!TextUtils.equals(launcherName, summarry)) {
					summarry = new StringBuilder(launcherName)
							.append(getResources().getString(R.string.not_set_as_default_launcher)).toString();
				} else {
					summarry = launcherName;
				}
				pref_set_default_launcher.setSummary(summarry);
				// After this, a later change of default home app is not reflected on resume.
				isUpdataDefaultLauncherSummarry = false;
			}
			removeDefaultLauncherSettingIfNeed();
		}
		// Bring the launcher to front unless an auto benchmark is running
		if (System.currentTimeMillis() - currentTime > 1000) {
			// Runs only when more than 1000 ms have passed since the last launch. For example, a
			// resume 600 ms later skips the block. getActivity must be non-null here, or
			// getSharedPreferences throws.
			Context context = getActivity();
			BenchmarkStateStore.State state;
			// All eleven values are read while holding BenchmarkStateStore.INSTANCE, so they form
			// one snapshot with respect to any code that locks the same object.
			synchronized (BenchmarkStateStore.INSTANCE) {
				SharedPreferences prefs = context.getSharedPreferences("oreo_benchmark_state_pref", Context.MODE_PRIVATE);
				boolean isTesting = prefs.getBoolean("is_testing", false);
				String testId = prefs.getString("test_id", "");
				// Null strings are turned into empty ones, so State is built only from non-null
				// text.
				testId = testId == null ? "" : testId;
				int currentStep = prefs.getInt("current_step", 0);
				long restartTriggerTime = prefs.getLong("restart_trigger_time", 0L);
				long coldStartTimeStart = prefs.getLong("cold_start_time_start", 0L);
				long coldStartTimeEnd = prefs.getLong("cold_start_time_end", 0L);
				String step1Json = prefs.getString("step1_json", "");
				step1Json = step1Json == null ? "" : step1Json;
				String step2Json = prefs.getString("step2_json", "");
				step2Json = step2Json == null ? "" : step2Json;
				String step3Json = prefs.getString("step3_json", "");
				step3Json = step3Json == null ? "" : step3Json;
				String step4Json = prefs.getString("step4_json", "");
				step4Json = step4Json == null ? "" : step4Json;
				String step5Json = prefs.getString("step5_json", "");
				step5Json = step5Json == null ? "" : step5Json;
				state = new BenchmarkStateStore.State(isTesting, testId, currentStep, restartTriggerTime,
						coldStartTimeStart, coldStartTimeEnd, step1Json, step2Json, step3Json, step4Json,
						step5Json);
			}
			// Steps 1 through 5 of an active test block the launch. For example, testing with
			// currentStep 3 returns here, while step 0 or 6 goes on. currentTime is not updated on
			// this return, so the next resume checks again.
			boolean isMaintenance = state.isTesting() && state.getCurrentStep() >= 1 && state.getCurrentStep() < 6;
			if (isMaintenance) {
				return;
			}
			Context appContext = getContext();
			Intent intent = new Intent(appContext, BringToFrontActivity.class);
			Log.d("LauncherSetting", "\u6d4b\u8bd5");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// A failed start is swallowed, and currentTime is still stamped below, so the
			// one-second throttle applies either way.
			try {
				appContext.startActivity(intent);
			} catch (Exception e) {
			}
			currentTime = System.currentTimeMillis();
		}

	}

	/**
	 * Resolves the default home activity and compares its title with the app name. A match removes
	 * the default-launcher checkbox and its border row. Otherwise the box is unchecked.
	 */
	private void removeDefaultLauncherSettingIfNeed() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		ResolveInfo info = mContext.getPackageManager().resolveActivity(intent, defaultFlag);
		String defaultLauncherTitle = SettingsActivity.getDefaultLauncherTitle(mContext, info.activityInfo.applicationInfo.packageName, info.activityInfo.applicationInfo.className, info.activityInfo.packageName, info.activityInfo.name);
		String launcherName = getResources().getString(R.string.app_name);
		// TextUtils.equals needs an exact match, and two nulls also count as equal.
		boolean isMiuiDefaultLauncher = TextUtils.equals(defaultLauncherTitle, launcherName);
		if (isMiuiDefaultLauncher) {
			if (null != pref_set_default_launcher) {
				PreferenceScreen preferenceScreen = getPreferenceScreen();
				preferenceScreen.removePreference(pref_set_default_launcher);
				Preference pref_set_default_launcher_border = findPreference("pref_set_default_launcher_border");
				if (pref_set_default_launcher_border != null) {
					preferenceScreen.removePreference(pref_set_default_launcher_border);
				}
			}
		} else {
			if (null != pref_set_default_launcher) {
				pref_set_default_launcher.setChecked(false);
			}
		}
	}

	@Override
	public String getTitle() {
		return getResources().getString(R.string.launcher_setting);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ListView lv_settings = (ListView) view.findViewById(android.R.id.list);
		if (lv_settings != null) {
			lv_settings.setDivider(new ColorDrawable(Color.TRANSPARENT));
			float density = Resources.getSystem().getDisplayMetrics().density;
			if (Utilities.IS_O_LAUNCHER || Utilities.IS_GS8_LAUNCHER) {
				// Converts 16 dp to pixels with the system density. For example, density 2.0 gives
				// 32 px on each side.
				int margin = (int) (16 * density);
				// Overrides the height of 1 set by SettingPreFragment.onViewCreated, which has
				// already run through super.
				lv_settings.setDividerHeight(0);
				lv_settings.setPadding(margin, 0, margin, 0);
				lv_settings.setBackgroundColor(getResources().getColor(R.color.setting_color_background));
				lv_settings.setSelector(new ColorDrawable(Color.TRANSPARENT));
			}
		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only an OK result for the pattern request opens the privacy settings. A cancelled unlock
		// leaves the user on this screen.
		if (Activity.RESULT_OK == resultCode && REQUEST_CODE_COMMON_SECURITY_AND_PRIVACY_EDIT == requestCode) {
			Activity activity = getActivity();
			activity.startActivity(new Intent(activity, CommonSecurityAndPrivacyPrefActivity.class));
		}
	}

	/**
	 * Gates the privacy settings behind the unlock pattern. With no saved pattern, a notice offers
	 * to open the settings directly. With a saved pattern, UnlockPatternActivity is started for a
	 * result, and onActivityResult handles that result. Every path returns false.
	 */
	static final class PrivacyPrefClickListener implements Preference.OnPreferenceClickListener
	{
	    final LauncherSettingFragment owner;
	    /**
	     * Captured in onCreate. It is used only for the finishing check; the launches below read
	     * owner.getActivity() afresh.
	     */
	    final Activity activity;

	    public PrivacyPrefClickListener(final LauncherSettingFragment owner, final Activity activity) {
	        this.owner = owner;
	        this.activity = activity;
	    }

	    @Override
	    public boolean onPreferenceClick(final Preference preference) {
	        if (this.owner.getActivity() == null) {
	            return false;
	        }
	        // The click is ignored when RatePrefs.isActivityFinishing reports true for the
	        // captured activity.
	        if (!RatePrefs.isActivityFinishing(this.activity)) {
	            final String nowPattern = LauncherPrefs.getStringCustomDefault(this.owner.getActivity(), "pref_common_change_unlock_pattern", "");
	            // A null or empty stored pattern counts as no pattern.
	            if (null == nowPattern || true == nowPattern.isEmpty()) {
	                final MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this.owner.getActivity(), ArrayChecks.getDialogTheme(this.owner.getActivity()));
	                dialogBuilder.setTitle(R.string.notice_title);
	                dialogBuilder.setMessage(R.string.dialog_security_and_privacy_message);
	                dialogBuilder.setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
	                    // Confirm opens the security and privacy page, where the pattern is set.
	                    @Override
	                    public void onClick(DialogInterface dialog, int which) {
	                        // Reads the host at click time and does nothing if the fragment has
	                        // been detached since the dialog opened.
	                        Activity host = owner.getActivity();
	                        if (host != null) {
	                            host.startActivity(new Intent(host, CommonSecurityAndPrivacyPrefActivity.class));
	                        }
	                    }
	                });
	                // A null listener makes Cancel only dismiss the dialog.
	                dialogBuilder.setPositiveButton(R.string.cancel, null);
	                dialogBuilder.show();
	            }
	            else {
	                final Activity activity = this.owner.getActivity();
	                final Intent intent = new Intent(activity, UnlockPatternActivity.class);
	                intent.putExtra("extra_requestcode_tag", LauncherSettingFragment.REQUEST_CODE_COMMON_SECURITY_AND_PRIVACY_EDIT);
	                final Bundle bundle = new Bundle();
	                final Bitmap mBitmap = null;
	                // A null bitmap is stored, so the extra_icon_bitmap key is present but carries
	                // no image.
	                bundle.putParcelable("extra_icon_bitmap", mBitmap);

	                intent.putExtra("extra_bundle", bundle);
	                Log.d("LauncherSetting", String.valueOf(LauncherSettingFragment.REQUEST_CODE_COMMON_SECURITY_AND_PRIVACY_EDIT));
	                try {
	                    Log.d("LauncherSetting", "try");
	                    // Starting through the fragment delivers the result to this fragment's
	                    // onActivityResult. The fallback starts from the host activity with
	                    // NEW_TASK, so its result goes to the activity instead.
	                    this.owner.startActivityForResult(intent, LauncherSettingFragment.REQUEST_CODE_COMMON_SECURITY_AND_PRIVACY_EDIT);
	                }
	                catch (Exception e) {
	                    Log.d("LauncherSetting", "catch");
	                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                    activity.startActivityForResult(intent, LauncherSettingFragment.REQUEST_CODE_COMMON_SECURITY_AND_PRIVACY_EDIT);
	                }
	            }
	        }
	        return false;
	    }
	}

	static final class RatingChangeListener implements RatingBar.OnRatingChangeListener
	{
	    final LauncherSettingFragment owner;
	    final TextView tip;
	    final TextView rate;
	    final String text;
	    final RatingBar ratingBar;
	    final ImageView hand;
	    final RelativeLayout rateBg;

	    public RatingChangeListener(final LauncherSettingFragment owner, final TextView tip, final TextView rate, final String text, final RatingBar ratingBar, final ImageView hand, final RelativeLayout rateBg) {
	        this.owner = owner;
	        this.tip = tip;
	        this.rate = rate;
	        this.text = text;
	        this.ratingBar = ratingBar;
	        this.hand = hand;
	        this.rateBg = rateBg;
	    }

	    @Override
	    public void onRatingChange(final float n) {
	        // Four stars or fewer swap in the four-star prompt and button label. Above four
	        // restores the five-star text and the default label.
	        if (n <= 4.0f) {
	            this.tip.setText(this.owner.getResources().getString(R.string.rate_four_star));
	            this.rate.setText(this.owner.getResources().getString(R.string.rate_four_btn));
	        } else {
	            this.tip.setText(this.text);
	            this.rate.setText(this.owner.getResources().getString(R.string.rate_dialog_button_text));
	        }
	        final int n2 = (int)n;
	        // Shifts the hand left by one star width plus padding for each missing star. For
	        // example, rating 3 gives -(5-3), which is two slots, and 5 leaves it at 0. The int
	        // cast truncates, so 3.5 moves it like 3.
	        this.hand.setTranslationX((float)(-(5 - n2) * (this.ratingBar.getStarWidth() + this.ratingBar.getStarPadding())));
	        // Only exact whole ratings switch the background. A fractional value such as 3.5 keeps
	        // the previous one.
	        if (n == 1f) {
	            this.rateBg.setBackground(this.owner.getResources().getDrawable(R.drawable.rate_bg01));
	        }
	        else if (n == 2f) {
	            this.rateBg.setBackground(this.owner.getResources().getDrawable(R.drawable.rate_bg02));
	        }
	        else if (n == 3f) {
	            this.rateBg.setBackground(this.owner.getResources().getDrawable(R.drawable.rate_bg03));
	        }
	        else if (n == 4f) {
	            this.rateBg.setBackground(this.owner.getResources().getDrawable(R.drawable.rate_bg04));
	        }
	        else if (n == 5f) {
	            this.rateBg.setBackground(this.owner.getResources().getDrawable(R.drawable.rate_bg05));
	        }
	    }
	}

	static final class RateButtonClickListener implements View.OnClickListener {
	    final LauncherSettingFragment owner;
	    final RatingBar ratingBar;

	    public RateButtonClickListener(LauncherSettingFragment owner, RatingBar ratingBar) {
	        this.owner = owner;
	        this.ratingBar = ratingBar;
	    }

	    @Override
	    public void onClick(final View view) {
	        // The star step is read when the button is pressed. Four or fewer opens the feedback
	        // screen; more goes to AboutPreFragment.rate.
	        if (this.ratingBar.getStarStep() <= 4) {
				final Context context = owner.getContext();
				final Intent mIntent = new Intent("feedback.intent.openactivity");
				// The explicit class takes precedence over the action when resolving, so the
				// feedback client's MainActivity is started directly.
				mIntent.setClass(context, MainActivity.class);
				//设置启动模式
				mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				//传递参数
				mIntent.putExtra("product_version", "com.welrovan.oreo");
				mIntent.putExtra("product_version_code", "163");
				context.startActivity(mIntent);
	        }
	        else {
	            AboutPreFragment.rate(this.owner.getActivity());
	        }
	    }
	}
}
