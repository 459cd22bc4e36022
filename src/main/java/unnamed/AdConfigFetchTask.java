package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;

/**
 * BootTask's case 2, carried here while BootTask stays out of the build: fetches the ad config at
 * most every 12 hours and saves it where ConfigLoadTask reads it. Point AdManager2 back at
 * {@code new BootTask(context, 2)} once BootTask compiles.
 */
public final class AdConfigFetchTask implements Runnable
{
	public final Context context;

	public AdConfigFetchTask(Context context)
	{
		this.context = context;
	}

	@Override
	public final void run()
	{
		String url = SemanticsErrors.configUrl;

		if (!TextUtils.isEmpty(url)) {
			SharedPreferences mSp = this.context.getSharedPreferences("damixgg_pref", 0);

			long time = System.currentTimeMillis();
			long time2 = mSp.getLong("last_req_times", -1L);
			int intervalTime = 43200000;

			// The 12-hour throttle uses its own preference file, so it is independent of
			// the case 1 timer.
			if ((time - time2) >= intervalTime) {
				try {
					String str2 = SemanticsErrors.configUrl;
					Bundle bundle = new Bundle();

					String url1 = CommonUtils.requestString(str2, bundle);
					int flag = AdConstants.logLevel;
					SemanticsErrors.saveConfig(this.context, url1);

					// The timestamp is written only after saveConfig returns, so a failed
					// request or save is retried on the next run.
					mSp.edit().putLong("last_req_times", time).commit();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return;
	}
}
