/*
 * Lists the online themes of one category in a grid. onCreate reads the category name from the
 * "wallpaper_data" extra and calls loadThemes, which parses the theme config JSON into ThemeInfo
 * objects. The matching themes go to a ThemeOnlineAdapter. Themes already present under the theme
 * directory are left out. A receiver for theme installed and uninstalled actions is registered in
 * onCreate and unregistered in onDestroy. The adapter holds the themes list by reference, so
 * loadThemes clears and refills that same list once it exists.
 */
package com.welrovan.theme.store;

import androidx.core.content.ContextCompat;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.GridView;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.midelor.ToolbarActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.LauncherInit;
import unnamed.ThemeInfo;
import unnamed.EventReceiver;
import unnamed.ThemeOnlineAdapter;
import unnamed.DrawableUtils;

public class ThemeEachCategoryActivity extends ToolbarActivity {
  public static final int INITIAL_STATE = 0;
  public GridView gridView;
  public String categoryName;
  public ThemeOnlineAdapter adapter;
  public ProgressDialog progressDialog;
  public ArrayList themes;
  public String configJson;
  public EventReceiver receiver;
  /**
   * Counts every theme added to the online list and is never reset. Positions are handed out
   * before category filtering and keep rising across repeated loads, so the kept themes can have
   * gaps between positions.
   */
  public int themeIndex = 0;
  public final Handler handler = new Handler();

  /**
   * 0 is a fully transparent ARGB color.
   */
  @Override public final int getToolbarBackgroundColor() {
    return 0;
  }

  /**
   * Leaves the list empty when the config cannot be loaded or is null. It reads the optional
   * layer_themes array first and the required themes array second. Any exception is caught and
   * printed, and the category filter runs only after both arrays are read. An error such as a
   * missing themes key therefore leaves the list empty, even if layer themes were parsed.
   */
  public final void loadThemes() {
    if (this.themes != null) {
      this.themes.clear();
    } else {
      this.themes = new ArrayList<>();
    }
    this.configJson = null;
    try {
      this.configJson = ThemeConfigService.loadConfig();
    } catch (Exception ignored) {
    }
    if (this.configJson == null) {
      return;
    }
    try {
      ArrayList<ThemeInfo> onlineThemes = new ArrayList<>();
      JSONObject rootJson = new JSONObject(this.configJson);
      JSONArray layerThemes = rootJson.optJSONArray("layer_themes");
      if (layerThemes != null && layerThemes.length() > 0) {
        for (int i = 0; i < layerThemes.length(); i++) {
          JSONObject themeJson = layerThemes.getJSONObject(i);
          ThemeInfo themeInfo = new ThemeInfo();
          ArrayList categories = themeInfo.categoryNames;
          ArrayList previews = themeInfo.previewUrls;
          themeInfo.themeName = themeJson.optString("theme_name");
          themeInfo.themePath = DrawableUtils.themeDir;
          themeInfo.zipSize = themeJson.optDouble("zip_size");
          themeInfo.themeId = themeJson.optInt("theme_id");
          themeInfo.likeNum = themeJson.optInt("theme_like");
          themeInfo.isPrime = themeJson.optInt("prime_tag") == 1;
          // Under one specific package name, every theme is marked prime whatever prime_tag says.
          if ("launcher.mi.launcher.v2".equals(this.getPackageName())) {
            themeInfo.isPrime = true;
          }
          previews.clear();
          JSONArray previewArray = themeJson.optJSONArray("theme_preview");
          if (previewArray != null) {
            for (int j = 0; j < previewArray.length(); j++) {
              String preview = previewArray.getString(j);
              // Characters other than letters, digits, a few unreserved marks and the listed ones
              // are escaped. So "a b.png" becomes "a%20b.png", while slashes, query separators and
              // existing %XX escapes stay as they are.
              String url = Uri.encode(preview, "-![.:/,%?&=]");
              // A marked entry is never added on its own. Under one specific package it replaces
              // an earlier plain entry equal to it with the marker and query removed, so the plain
              // entry must come first in the array. Under other packages the marked entry is
              // dropped.
              if (url.contains("ZZZ_winner_")) {
                // replaces the matching plain preview with its variant
                if ("com.winner.launcher".equals(this.getPackageName())) {
                  String stripped = url.replace("ZZZ_winner_", "");
                  // Cuts everything from the first question mark on; for example ".../a.png?v=2"
                  // becomes ".../a.png".
                  String base = Pattern.compile("\\?.*").matcher(stripped).replaceAll("");
                  for (int k = 0; k < previews.size(); k++) {
                    if (TextUtils.equals((CharSequence) previews.get(k), base)) {
                      previews.set(k, url);
                      break;
                    }
                  }
                }
              } else {
                previews.add(url);
              }
            }
          }
          if (previews != null) {
            themeInfo.previewUrl = (String) previews.get(0);
          }
          categories.clear();
          JSONArray categoryArray = themeJson.optJSONArray("category_name");
          for (int j = 0; categoryArray != null && j < categoryArray.length(); j++) {
            categories.add(categoryArray.getString(j));
          }
          if (!categories.isEmpty()) {
            // Only the first category decides which category page shows the theme.
            themeInfo.categoryName = (String) categories.get(0);
          }
          themeInfo.newHotTag = themeJson.optInt("new_hot_tag");
          String zipUrl = themeJson.optString("zip_url");
          themeInfo.url = Uri.encode(zipUrl, "-![.:/,%?&=]");
          themeInfo.isOnline = true;
          themeInfo.packageName = "com.welrovan.theme." + themeInfo.themeName;
          // skip the "com.welrovan.theme." prefix
          File themeFile = new File(themeInfo.themePath +
            themeInfo.packageName.substring(19));
          // A theme whose folder under themeDir already exists is not added to the online list.
          if (!themeFile.exists()) {
            themeInfo.position = themeIndex++;
            onlineThemes.add(themeInfo);
          }
        }
      }
      // getJSONArray throws when "themes" is missing, unlike the optJSONArray call used for
      // layer_themes.
      JSONArray themesArray = rootJson.getJSONArray("themes");
      for (int i = 0; i < themesArray.length(); i++) {
        JSONObject themeJson = themesArray.getJSONObject(i);
        ThemeInfo themeInfo = new ThemeInfo();
        ArrayList categories = themeInfo.categoryNames;
        ArrayList previews = themeInfo.previewUrls;
        // An entry with no theme_version counts as version 1; entries above version 2 are skipped
        // entirely.
        int themeVersion = themeJson.optInt("theme_version", 1);
        if (themeVersion <= 2) {
          themeInfo.themeName = themeJson.optString("theme_name");
          themeInfo.themePath = DrawableUtils.themeDir;
          themeInfo.zipSize = themeJson.optDouble("zip_size");
          themeInfo.themeId = themeJson.optInt("theme_id");
          themeInfo.likeNum = themeJson.optInt("theme_like");
          themeInfo.isPrime = themeJson.optInt("prime_tag") == 1;
          if ("launcher.mi.launcher.v2".equals(this.getPackageName())) {
            themeInfo.isPrime = true;
          }
          previews.clear();
          JSONArray previewArray = themeJson.optJSONArray("theme_preview");
          if (previewArray != null) {
            for (int j = 0; j < previewArray.length(); j++) {
              String preview = previewArray.getString(j);
              String url = Uri.encode(preview, "-![.:/,%?&=]");
              if (url.contains("ZZZ_winner_")) {
                // replaces the matching plain preview with its variant
                if ("com.winner.launcher".equals(this.getPackageName())) {
                  String stripped = url.replace("ZZZ_winner_", "");
                  String base = Pattern.compile("\\?.*").matcher(stripped).replaceAll("");
                  for (int k = 0; k < previews.size(); k++) {
                    if (TextUtils.equals((CharSequence) previews.get(k), base)) {
                      previews.set(k, url);
                      break;
                    }
                  }
                }
              } else {
                previews.add(url);
              }
            }
          }
          if (previews != null) {
            themeInfo.previewUrl = (String) previews.get(0);
          }
          categories.clear();
          JSONArray categoryArray = themeJson.optJSONArray("category_name");
          for (int j = 0; categoryArray != null && j < categoryArray.length(); j++) {
            categories.add(categoryArray.getString(j));
          }
          if (!categories.isEmpty()) {
            themeInfo.categoryName = (String) categories.get(0);
          }
          themeInfo.newHotTag = themeJson.optInt("new_hot_tag");
          String zipUrl = themeJson.optString("zip_url");
          themeInfo.url = Uri.encode(zipUrl, "-![.:/,%?&=]");
          themeInfo.isOnline = true;
          themeInfo.packageName = "com.welrovan.theme." + themeInfo.themeName;
          // skip the "com.welrovan.theme." prefix
          File themeFile = new File(themeInfo.themePath +
            themeInfo.packageName.substring(19));
          if (!themeFile.exists()) {
            themeInfo.position = themeIndex++;
            onlineThemes.add(themeInfo);
          }
        }
      }
      for (ThemeInfo theme : onlineThemes) {
        String category = theme.categoryName;
        // Only the requested name is trimmed, and case is ignored. A request for "Nature " matches
        // a theme whose first category is "nature".
        if (category != null && category.equalsIgnoreCase(
          this.categoryName.trim())) {
          themes.add(theme);
        }
      }
      // About one load in four shuffles the kept themes. Otherwise they keep config order, with
      // layer themes first.
      if (new Random().nextInt(4) == 0) {
        Collections.shuffle(themes);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Titles the toolbar with the category name when a toolbar exists.
   */
  @Override public final void initToolbar$3() {
    super.initToolbar$3();
    if (this.getMToolbar() != null) {
      this.getMToolbar().setTitle(this.categoryName);
    }
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    LauncherInit.init();
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.theme_each_category_activity);
    this.gridView =
      (GridView) this.findViewById(R.id.photo_grid);
    this.categoryName =
      (String) this.getIntent().getSerializableExtra("wallpaper_data");
    // Loading runs synchronously here, before the adapter exists, so the grid starts with whatever
    // loadThemes produced.
    this.loadThemes();
    if (this.adapter != null) {
      this.adapter.release();
    }
    this.adapter = new ThemeOnlineAdapter(this, this.themes);
    this.gridView.setNumColumns(
      this.getResources().getInteger(R.integer.theme_grid_columns_online));
    this.gridView.setAdapter(this.adapter);
    // Registered as not exported, so other apps' broadcasts of these two actions do not reach it.
    this.receiver = new EventReceiver(7, this);
    IntentFilter intentFilter =
      new IntentFilter("com.welrovan.themeaction_uninstalled_theme");
    intentFilter.addAction("com.welrovan.themeaction_installed_theme");
    ContextCompat.registerReceiver(this, this.receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
  }

  /**
   * Clears the shared list, releases the adapter and unregisters the receiver registered in
   * onCreate.
   */
  @Override public final void onDestroy() {
    super.onDestroy();
    if (this.themes != null) {
      this.themes.clear();
    }
    if (this.adapter != null) {
      this.adapter.release();
    }
    this.unregisterReceiver(this.receiver);
  }
}
