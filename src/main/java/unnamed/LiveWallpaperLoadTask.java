/*
 * Background loader that gathers wallpaper entries from three remote JSON sources and hands them
 * to a tab view. doInBackground fetches each source in its own try block, so a network or parse
 * failure in one source keeps whatever entries that source had already collected and does not stop
 * the others. The combined result is appended in a fixed order: live, then water-ripple, then
 * video. onPostExecute runs on the main thread, shuffles the list into the tab view held by
 * viewHolder, and then either creates the grid adapter or refreshes the existing one.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.livewallpaper.LiveWallpaperTabView;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LiveWallpaperLoadTask extends AsyncTask {
   /**
    * Has to be set before the task finishes; if it is null, the loaded list is dropped.
    */
   public LiveWallpaperTabRef viewHolder;

   @Override
   public final Object doInBackground(Object[] params) {
      ArrayList result = new ArrayList<>();
      ArrayList liveWallpapers = new ArrayList<>();
      try {
         // The first response is a JSON object whose data field holds the address of the actual
         // list, which the next line fetches.
         String config = NetworkUtils.fetch("https://wallpaper-config.example/wp/livewpcfg.php?p=livewp", new Bundle());
         String data = NetworkUtils.fetch(new JSONObject(config).getString("data"), new Bundle());
         JSONObject object = new JSONObject(data);
         object.getInt("config_version");
         JSONArray jsonArray = object.getJSONArray("data");
         // A bad entry ends the loop, but the entries added before it stay in liveWallpapers.
         for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            String name = item.getString("wallpaper_name");
            String type = item.getString("wallpaper_type");
            // The server's own type string is kept here, unlike the fixed types given to the other
            // two sources.
            WallpaperInfo3 wallpaper = new WallpaperInfo3(type, name);
            wallpaper.assetPath = item.getString("wallpaper_url");
            wallpaper.cachePath = item.getString("wallpaper_preview");
            liveWallpapers.add(wallpaper);
         }
      } catch (IOException e) {
         e.printStackTrace();
      } catch (JSONException e) {
         e.printStackTrace();
      }

      ArrayList rippleWallpapers = new ArrayList<>();
      // Declared outside the try so the finally block can disconnect whichever connection is open
      // when an exception escapes.
      HttpURLConnection connection = null;
      try {
         // the first response only holds the address of the real config
         connection = (HttpURLConnection) new URL("https://wallpaper-config.example/wp/get_waterripple_wp.php").openConnection();
         connection.setRequestMethod("GET");
         // Connect and read both give up after 8000 ms; a timeout surfaces as an IOException and
         // is caught below.
         connection.setReadTimeout(8000);
         connection.setConnectTimeout(8000);
         InputStream inputStream = connection.getInputStream();
         BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
         StringBuilder builder = new StringBuilder();
         // Lines are joined without their line breaks, which JSON parsing does not need.
         while (true) {
            String line = reader.readLine();
            if (line == null) {
               break;
            }
            builder.append(line);
         }
         reader.close();
         inputStream.close();
         // Disconnected before the variable is reused for the second request, so the finally block
         // is left with only the second connection.
         connection.disconnect();
         String configUrl = new JSONObject(builder.toString()).getString("data");

         connection = (HttpURLConnection) new URL(configUrl).openConnection();
         connection.setConnectTimeout(8000);
         connection.setReadTimeout(8000);
         connection.setRequestMethod("GET");
         InputStream configStream = connection.getInputStream();
         BufferedReader configReader = new BufferedReader(new InputStreamReader(configStream));
         StringBuilder configBuilder = new StringBuilder();
         while (true) {
            String line = configReader.readLine();
            if (line == null) {
               break;
            }
            configBuilder.append(line);
         }
         configReader.close();
         configStream.close();
         connection.disconnect();
         JSONObject object = new JSONObject(configBuilder.toString());
         object.getString("config_version");
         JSONArray jsonArray = object.getJSONArray("data");
         for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            String name = item.getString("wallpaper_name");
            WallpaperInfo3 wallpaper = new WallpaperInfo3("type_water_ripple_wallpaper", name);
            wallpaper.assetPath = item.getString("wallpaper_url");
            wallpaper.cachePath = item.getString("wallpaper_preview");
            // A missing wallpaper_size throws JSONException and ends this source's loop.
            String size = item.getString("wallpaper_size");
            // A non-numeric size throws NumberFormatException, which is caught and ignored, so the
            // entry is still added.
            try {
               // the size in megabytes is formatted but not used
               String.format("%.2f", Double.valueOf(Double.parseDouble(size) / 1024.0 / 1024.0));
            } catch (Exception e) {
            }
            rippleWallpapers.add(wallpaper);
         }
      } catch (MalformedURLException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      } catch (JSONException e) {
         e.printStackTrace();
      } finally {
         if (connection != null) {
            connection.disconnect();
         }
      }

      ArrayList videoWallpapers = new ArrayList<>();
      try {
         String config = NetworkUtils.fetch("https://wallpaper-config.example/videowp/getcfg.txt", new Bundle());
         JSONArray jsonArray = new JSONObject(config).getJSONArray("video_wallpapers");
         for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            String name = item.getString("video_name");
            WallpaperInfo3 wallpaper = new WallpaperInfo3("type_video_wallpaper", name);
            // The video_views count is stored in the status field.
            wallpaper.status = item.getInt("video_views");
            // optString returns an empty string instead of throwing when a field is absent, so
            // missing URLs do not end the loop.
            wallpaper.cachePath = item.optString("thumbnail_url");
            wallpaper.localPath = item.optString("video_url");
            // Characters outside the allowed set, such as spaces, are percent-encoded; because '%'
            // is in the allowed set, existing escape sequences are not encoded again.
            wallpaper.cachePath = Uri.encode(wallpaper.cachePath, "-![.:/,%?&=]");
            wallpaper.localPath = Uri.encode(wallpaper.localPath, "-![.:/,%?&=]");
            videoWallpapers.add(wallpaper);
         }
         // Runs only when every entry parsed; after a failure partway through, the partial list
         // keeps server order.
         Collections.reverse(videoWallpapers);
      } catch (JSONException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      }

      // A failed source contributes only what it added before failing, possibly nothing, so the
      // result may be empty but is never null.
      result.addAll(liveWallpapers);
      result.addAll(rippleWallpapers);
      result.addAll(videoWallpapers);
      return result;
   }

   @Override
   public final void onPostExecute(Object items) {
      ArrayList list = (ArrayList) items;
      super.onPostExecute(list);
      LiveWallpaperTabRef holder = this.viewHolder;
      if (holder != null) {
         LiveWallpaperTabView tabView = (LiveWallpaperTabView) holder.payload;
         // The tab view keeps this same list instance, and the shuffle below reorders it in place,
         // giving a new random order on each load.
         tabView.items = list;
         if (ListUtils.isNotEmpty(list)) {
            Collections.shuffle(tabView.items);
         }

         // The adapter is created on the first load and reused afterwards, when it only receives
         // the new list.
         LiveWallpaperAdapter adapter = tabView.currentItem;
         if (adapter == null) {
            Context context = tabView.getContext();
            ArrayList wallpapers = tabView.items;
            LiveWallpaperAdapter newAdapter = new LiveWallpaperAdapter();
            newAdapter.context = context;
            newAdapter.items = wallpapers;
            WallpaperManager.getInstance(context);
            newAdapter.videoService = new VideoWallpaperService();
            int columns = context.getResources().getInteger(R.integer.theme_grid_columns_online);
            int padding = context.getResources().getDimensionPixelSize(R.dimen.lib_theme_item_space_padding);
            // Tile width is the width in FontFileReader.screenWidth minus columns+1 gaps, divided
            // by columns, and height is 1.777 times that width. Example: width 1080, 3 columns and
            // 12 px padding give (1080 - 48) / 3 = 344 wide and 611 tall.
            newAdapter.itemWidth = (FontFileReader.screenWidth - (columns + 1) * padding) / columns;
            newAdapter.itemHeight = (int) (newAdapter.itemWidth * 1.777F);
            tabView.currentItem = newAdapter;
            tabView.recyclerView.setAdapter(newAdapter);
         } else {
            // Swapping the list and calling notifyDataSetChanged redraws every cell rather than
            // animating individual changes.
            adapter.items = tabView.items;
            adapter.notifyDataSetChanged();
         }
      }

   }
}
