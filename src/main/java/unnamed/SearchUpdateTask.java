/*
 * Runs one step of the search screen's hot word and top site loading, chosen by mode. Mode 0 shows
 * the hot word progress view and starts its rotation. Mode 1 shows the top sites card with the
 * activity's topSites list. Any other mode reads the cached HotWord.txt and TopSites.txt and falls
 * back to a network fetch when the cache is empty or stale. That default mode hands all view work
 * to runOnUiThread, either as new tasks of this class or as DelayedAction. The fetch callbacks
 * write the server text back into the same cache files.
 */
package unnamed;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.example.search.SearchActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SearchUpdateTask implements Runnable {

    public final int mode;
    public final SearchActivity activity;

    public SearchUpdateTask(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // 更新加载热词图标
                this.activity.hotWordBinding.progressView.setVisibility(View.VISIBLE);
                this.activity.hotWordBinding.contentView.setVisibility(View.GONE);
                this.activity.loopRotateAnimator.start();
                break;

            case 1:
                // 更新加载网址内容
                this.activity.topSitesBinding.root.setVisibility(View.VISIBLE);
                // The adapter gets the activity's list by reference, and notifyDataSetChanged
                // rebinds every row.
                this.activity.topSitesAdapter.items = this.activity.topSites;
                this.activity.topSitesAdapter.notifyDataSetChanged();
                break;

            default:
                // 检测是否需要联网更新热词
                hotWords:
                if (this.activity.hotWordBinding != null && (this.activity.paramsBundle == null || !TextUtils.isEmpty(this.activity.paramsBundle.getString("country")))) {
                    String content = null;
                    // A missing cache file leaves content null, which counts as empty and forces a
                    // fetch.
                    File hotWordFile = TextUnit.getCacheFile(this.activity, "HotWord.txt");
                    if (hotWordFile != null) {
                        content = TextUnit.readText(hotWordFile);
                    }
                    // 包含本地热词
                    if (!TextUtils.isEmpty(content)) {
                        // Both times use the same pattern, so splitting on the space, dashes and
                        // colons lines up their parts.
                        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                        String lastTime = PreferenceManager.getDefaultSharedPreferences(this.activity).getString("hotwords_time", "");
                        boolean update;
                        try {
                            String[] currTime = currentTime.split(" ");
                            String[] lastTimes = lastTime.split(" ");
                            String[] currYearMonthDay = currTime[0].split("-");
                            String[] lastYearMonthDay = lastTimes[0].split("-");
                            update = false;
                            // Any differing year, month or day part sets update and stops the
                            // loop.
                            for (int i = 0; i < currYearMonthDay.length; i ++) {
                                update = Integer.parseInt(currYearMonthDay[i]) != Integer.parseInt(lastYearMonthDay[i]);
                                if (update) {
                                    break;
                                }
                            }
                            String[] currHourMin = currTime[1].split(":");
                            String[] lastHourMin = lastTimes[1].split(":");
                            // Only forward gaps above 2 count. Last 09:10 and now 12:05 differ by
                            // 3 hours and update. Last 10:05 and now 10:09 differ by 4 minutes and
                            // update. Last 10:58 and now 11:01 give 1 hour and -57 minutes, so the
                            // cache is kept.
                            update = update || Integer.parseInt(currHourMin[0]) - Integer.parseInt(lastHourMin[0]) > 2 || Integer.parseInt(currHourMin[1]) - Integer.parseInt(lastHourMin[1]) > 2;
                        }catch (Exception e) {
                            // An unreadable last update time keeps the local words
                            update = false;
                        }
                        if (!update) {
                            this.activity.hotWordItems = SizeFormatter.parseWords(content);
                            // Cached words are parsed on this thread, then DelayedAction shows
                            // them on the UI thread.
                            this.activity.runOnUiThread(new DelayedAction(this.activity, 0));
                            break hotWords;
                        }
                    }
                    try {
                        // Mode 0 is posted first, so the progress view shows while the request
                        // runs.
                        this.activity.runOnUiThread(new SearchUpdateTask(this.activity, 0));
                        // onHotWords receives the response text.
                        BackgroundTasks.fetch("https://hotlist.example/hot/gethotword.php", this.activity.paramsBundle, this::onHotWords);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (this.activity.topSitesBinding != null) {
                    try {
                        String content = null;
                        // Top sites use the cache whenever it holds any text, with no age check.
                        File hotSiteFile = TextUnit.getCacheFile(this.activity, "TopSites.txt");
                        if (hotSiteFile != null) {
                            content = TextUnit.readText(hotSiteFile);
                        }
                        if (!TextUtils.isEmpty(content)) {
                            this.activity.topSites = SizeFormatter.parseSites(content);
                            this.activity.runOnUiThread(new SearchUpdateTask(this.activity, 1));
                        } else {
                            // With no cache, onTopSites takes the response and decides whether the
                            // card shows.
                            BackgroundTasks.fetch("https://hotlist.example/hot/gethotsite.php", new Bundle(), this::onTopSites);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /** The server's hot words: kept as HotWord.txt with their time, then shown. */
    public final void onHotWords(String result) {
        // Only non-empty text is cached and timestamped, so an empty reply leaves the previous
        // file and time in place.
        if (!TextUtils.isEmpty(result)) {
            TextUnit.writeText(this.activity, "HotWord.txt", result);
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
            PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putString("hotwords_time", now).apply();
        }
        // The words are parsed and posted even when result is empty.
        this.activity.hotWordItems = SizeFormatter.parseWords(result);
        this.activity.runOnUiThread(new DelayedAction(this.activity, 0));
    }

    /** The server's top sites: kept as TopSites.txt, then shown; without any the card is hidden. */
    public final void onTopSites(String result) {
        if (!TextUtils.isEmpty(result)) {
            TextUnit.writeText(this.activity, "TopSites.txt", result);
        }
        // The file is read back on the UI thread, so the card follows whatever the cache holds
        // after the write.
        this.activity.runOnUiThread(() -> {
            File file = TextUnit.getCacheFile(this.activity, "TopSites.txt");
            String content = file == null ? null : TextUnit.readText(file);
            if (!TextUtils.isEmpty(content)) {
                this.activity.topSitesBinding.container.setVisibility(View.VISIBLE);
                this.activity.topSites = SizeFormatter.parseSites(content);
                this.activity.topSitesAdapter.items = this.activity.topSites;
                this.activity.topSitesAdapter.notifyDataSetChanged();
            } else {
                this.activity.topSitesBinding.container.setVisibility(View.GONE);
            }
        });
    }
}
