/*
 * Runnable whose taskId selects one startup job. Task 0, on API 33 and later, syncs locales while
 * a locale metadata service component is not yet enabled. It reads app locales through the first
 * live activity delegate, applies locales stored by StoredLocales when none are set, then enables
 * the component; every path marks locales as applied. Tasks 1 and 2 each fetch a remote config at
 * most once per 12 hours, gated by a timestamp in their own preference file. Task 3 queues a
 * StartupTask on a one-thread executor, and any other id queries the wallpaper manager inside a
 * catch-all.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.app.LocaleManager;

import androidx.collection.ArraySet;
import androidx.core.os.LocaleListCompat;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BootTask implements Runnable
{
	public final int taskId;
	public final Context context;


	public BootTask(Context context, int taskId)
	{
		this.taskId = taskId;
		this.context = context;
	}


	@Override
	public final void run()
	{
		LocaleListCompat appLocales;
		Context context;

		switch (this.taskId) {
			case 0:
				context = this.context;

				if (Build.VERSION.SDK_INT >= 33) {
					ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
					boolean condition = context.getPackageManager()
						.getComponentEnabledSetting(componentName) != 1; // not explicitly enabled yet

					// The component is enabled at the end of this block, so later runs skip the
					// whole locale sync.
					if (condition) {
						if (Build.VERSION.SDK_INT >= 33) {
							Object localeService = null;
							// Walks weak references and uses the first delegate still alive with a
							// non-null context to reach the locale service; cleared references are
							// skipped.
							ArraySet delegates = ActivityDelegate.activeDelegates;
							Iterator iterator = delegates.iterator();

							while (iterator.hasNext()) {
								ActivityDelegate appCompatDelegate = (ActivityDelegate) ((WeakReference) iterator.next()).get();

								if (appCompatDelegate != null) {
									Context delegateContext = (((ActivityDelegateImpl) appCompatDelegate).context);

									if (delegateContext != null) {
										localeService = delegateContext.getSystemService("locale");

										break;
									}
								}
							}

							if (localeService != null) {
								LocaleList list = ((LocaleManager) localeService).getApplicationLocales();
								appLocales = LocaleListCompat.wrap(list);
							} else {
								appLocales = LocaleListCompat.getEmptyLocaleList();
							}
						} else {
							appLocales = ActivityDelegate.appLocales;

							if (appLocales == null) {
								appLocales = LocaleListCompat.getEmptyLocaleList();
							}
						}

						// Stored language tags are applied only when the platform holds no app
						// locales, so an existing system setting is kept.
						if (appLocales.isEmpty()) {
							String lang = StoredLocales.read(context);
							Object locale = context.getSystemService("locale");

							if (locale != null) {
								((LocaleManager) locale).setApplicationLocales(LocaleList.forLanguageTags(lang));
							}
						}

						// State 1 is COMPONENT_ENABLED_STATE_ENABLED and flag 1 is DONT_KILL_APP,
						// so the running process is not killed.
						context.getPackageManager()
							.setComponentEnabledSetting(new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService"), 1, 1);
					}
				}

				// Set on every path through task 0, including below API 33 and when the component
				// was already enabled.
				ActivityDelegate.localesApplied = true;

				return;
			case 1:
				context = this.context;

				int i = AdConstants.logLevel;
				long j;
				SharedPreferences prefs, sp = null;
				Context context1 = context.getApplicationContext();

				// If the preference file cannot be opened, the task prints the trace and stops.
				try {
					prefs = context.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
				} catch (Exception e) {
					e.printStackTrace();

					return;
				}

				// -1 when no request was ever recorded, so the elapsed time on a first run is very
				// large.
				j = prefs.getLong("last_req_times", -1L);
				// 43,200,000 ms is 12 hours.
				int i2 = 43200000;

				String root = StorageUtils.getCacheDir(context);

				if (!(TextUtils.isEmpty(root))) {
					File file = new File(root, "recommend_data.json");
					long nowTime = System.currentTimeMillis();

					// Refreshes when the cache file is missing or the interval has passed; e.g. a
					// last request at 0 and now at 50,000,000 gives 50,000,000 > 43,200,000, so it
					// proceeds.
					if (!(file.exists()) || (nowTime - j) > i2) {
						String url = CommonUtils.recommendConfigUrl;

						if (!(TextUtils.isEmpty(url))) {
							// The timestamp is reread from the application context's preferences
							// and checked again with >= before any network call.
							sp = context1.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);

							long nowTime2 = System.currentTimeMillis();
							long lastTime = sp.getLong("last_req_times", -1L);

							int i3 = 43200000;

							if ((nowTime2 - lastTime) >= i3) {
								Bundle bundle = new Bundle();

								try {
									String gaid = WithContextHelper.getUserId(context1);
									bundle.putString("application", "appName");
									bundle.putString("app_name", "");
									bundle.putString("placement_id", "recommend");
									bundle.putString("gaid", gaid);

									// A null result leaves response null, which skips the save
									// below.
									byte[] encry_params = CommonUtils.requestConfig(bundle);

									String response = null;
									if (encry_params != null) {
										response = CommonUtils.decodeResponse(encry_params);
									}

									// An empty reply or a literal empty JSON array keeps the old
									// data and timestamp, so the next run retries.
									if (!(TextUtils.isEmpty(response)) && !(TextUtils.equals("[]", response))) {
										String obj = RecommendStore.prepare(context1, response);
										// The timestamp is recorded only after a usable response;
										// commit writes synchronously and removes the recents and
										// recommend_data keys before RecommendStore.save stores
										// the prepared result.
										sp.edit().putLong("last_req_times", nowTime2).remove("recents").remove("recommend_data").commit();
										RecommendStore.save(context1, obj);
									}

									// Hands StartupTask id 1 to MainThreadPoster whether or not
									// any data was saved.
									MainThreadPoster.execute(new StartupTask(context1, 1));

									ArrayList ad_list = RecommendStore.items;
								} catch (IOException e) {
									e.printStackTrace();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				}

				return;
			case 2:
				String url = SemanticsErrors.configUrl;

				if (!TextUtils.isEmpty(url)) {
					SharedPreferences mSp = this.context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);

					long time = System.currentTimeMillis();
					long time2 = mSp.getLong("last_req_times", -1L);
					int intervalTime = 43200000;

					// Same 12-hour gate on a separate preference file; the timestamp is written
					// only after saveConfig returns, so a thrown exception leaves it unchanged and
					// the next run retries.
					if ((time - time2) >= intervalTime) {
						try {
							String str2 = SemanticsErrors.configUrl;
							Bundle bundle = new Bundle();

							String url1 = CommonUtils.requestString(str2, bundle);
							int flag = AdConstants.logLevel;
							SemanticsErrors.saveConfig(this.context, url1);

							mSp.edit().putLong("last_req_times", time).commit();
						} catch (IOException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				return;
			case 3:
				LinkedBlockingQueue<Runnable> mSearchQueue = new LinkedBlockingQueue<>();

				// With zero core threads and an unbounded queue, the pool runs its tasks on at
				// most one worker thread; a new executor is built on each run.
				final ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(0, 1,
																			 0L, TimeUnit.MILLISECONDS, mSearchQueue);

				Runnable runnable = new StartupTask(this.context, 2);

				mExecutor.execute(runnable);

				return;
		}

		// Reached only for ids outside 0 to 3; any exception is swallowed.
		try {
			WallpaperManager manager = WallpaperManager.getInstance(this.context);

			manager.getWallpaperInfo();
			HashSet arr = LiveWallpapers.knownPackages;
		} catch (Exception e) {}
	}
}
