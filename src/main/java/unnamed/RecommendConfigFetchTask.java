package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * BootTask's case 1, carried here while BootTask stays out of the build (its case 3 starts
 * StartupTask's remote config sync, which lacks its classes): fetches the recommended apps' config
 * at most every 12 hours and reloads the list. Point AdManager2 back at
 * {@code new BootTask(context, 1)} once BootTask compiles.
 */
public final class RecommendConfigFetchTask implements Runnable
{
	public final Context context;

	public RecommendConfigFetchTask(Context context)
	{
		this.context = context;
	}

	@Override
	public final void run()
	{
		Context context = this.context;

		int i = AdConstants.logLevel;
		long j;
		SharedPreferences prefs, sp = null;
		Context context1 = context.getApplicationContext();

		try {
			prefs = context.getSharedPreferences("mix_ad_pref", 0);
		} catch (Exception e) {
			e.printStackTrace();

			return;
		}

		j = prefs.getLong("last_req_times", -1L);
		// 43200000 ms is 12 hours, the minimum gap between config requests.
		int i2 = 43200000;

		String root = StorageUtils.getCacheDir(context);

		if (!(TextUtils.isEmpty(root))) {
			File file = new File(root, "recommend_data.json");
			long nowTime = System.currentTimeMillis();

			// Refetch when the cached file is missing or the last request is over 12 hours
			// old. The default -1 makes the first run always qualify.
			if (!(file.exists()) || (nowTime - j) > i2) {
				String url = CommonUtils.recommendConfigUrl;

				if (!(TextUtils.isEmpty(url))) {
					sp = context1.getSharedPreferences("mix_ad_pref", 0);

					long nowTime2 = System.currentTimeMillis();
					long lastTime = sp.getLong("last_req_times", -1L);

					int i3 = 43200000;

					// Checked again against the application-context preferences with a
					// fresh clock. Here, unlike above, a gap of exactly 12 hours already
					// qualifies.
					if ((nowTime2 - lastTime) >= i3) {
						Bundle bundle = new Bundle();

						try {
							String gaid = WithContextHelper.getUserId(context1);
							bundle.putString("application", "appName");
							bundle.putString("app_name", "");
							bundle.putString("placement_id", "recommend");
							bundle.putString("gaid", gaid);

							byte[] encry_params = CommonUtils.requestConfig(bundle);

							String response = null;
							if (encry_params != null) {
								response = CommonUtils.decodeResponse(encry_params);
							}

							// An empty body or an empty JSON array keeps the old data and
							// timestamp, so the next run retries.
							if (!(TextUtils.isEmpty(response)) && !(TextUtils.equals("[]", response))) {
								String obj = RecommendStore.prepare(context1, response);
								// The timestamp is committed before the new data is saved;
								// if saving throws, the next retry waits 12 hours.
								sp.edit().putLong("last_req_times", nowTime2).remove("recents").remove("recommend_data").commit();
								RecommendStore.save(context1, obj);
							}

							// Posted even when nothing new was stored, so the follow-up
							// task still runs with the cached data.
							MainThreadPoster.execute(new RecommendListLoadTask(context1));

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
	}
}
