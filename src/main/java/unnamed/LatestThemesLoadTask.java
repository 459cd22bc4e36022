/*
 * Reads the stored theme config JSON, turns each usable entry into a ThemeInfo, keeps those not
 * yet on disk, and adds to the caller's zip list the ones whose first category reads as Latest. It
 * writes to two shared objects: zip, which it adds to and reorders, and the view's pageIndex,
 * which goes up once for each kept theme. After filtering, the order follows the sort setting in
 * store_pref_file, and in one host package four fixed entries are then put at random spots near
 * the front. Any parsing failure is printed and leaves zip with whatever was added before it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.config.ThemeConfigService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * DispatchRunnable5 case 12, carried here while that dispatcher stays out (it lacks some twenty
 * billing and coroutine internals); point ThemeLatestView back at it once it comes in. Reads the
 * stored theme config and fills zip with the themes of the "Latest" category not yet downloaded,
 * ordered by the store's sort setting.
 */
public final class LatestThemesLoadTask implements Runnable {
    public final ArrayList zip;
    public final ThemeLatestView view;

    public LatestThemesLoadTask(ArrayList zip, ThemeLatestView view) {
        this.zip = zip;
        this.view = view;
    }

    @Override
    public void run() {
        // The do-while(false) block lets break leave the whole load from deep inside the nesting;
        // each break ends run with zip as it stands.
        do {
            ArrayList zip = this.zip;
            ThemeLatestView t = this.view;
            Context context = t.activity;
            // The view's current item list; only its size is read, as the position given to the
            // fixed entries added near the end.
            ArrayList arrayList = t.items;
            String configJson = null;
            try {
                configJson = ThemeConfigService.loadConfig();
            } catch (Exception ignored) {
            }

            // With no config, whether loading failed or returned empty, zip is left untouched.
            if (TextUtils.isEmpty(configJson)) {
                break;
            }

            try {
                // A config that is not a JSON object throws here and lands in the final catch
                // before anything is added, so zip is unchanged.
                JSONObject configObject = new JSONObject(configJson);
                // A missing or non-array themes key gives null, so no theme is built; the steps
                // after the loop still run on whatever zip already holds.
                JSONArray configArr = configObject.optJSONArray("themes");

                ArrayList themes = new ArrayList();

                if (configArr != null) {
                    // getJSONObject throws for an entry that is not an object, and the outer catch
                    // then ends the load; themes gathered so far were only in the local list, so
                    // none reach zip.
                    for(int i4 = 0; i4 < configArr.length(); ++i4) {
                        String enCodeStr;
                        JSONObject themeJson = configArr.getJSONObject(i4);
                        ThemeInfo info = new ThemeInfo();
                        // Entries without theme_version count as version 1; versions above 2
                        // are skipped entirely.
                        int version = themeJson.optInt("theme_version", 1);
                        if (version <= 2) {
                            // Missing fields fall back to the JSON defaults: "" for text, 0 for
                            // numbers and NaN for zip_size; prime_tag must be exactly 1 to set
                            // isPrime.
                            info.themeName = themeJson.optString("theme_name");
                            // This folder is later joined to the bare theme name with no separator
                            // in between, so the existence check depends on the folder string
                            // ending in one.
                            info.savePath = DrawableUtils.themeDir;
                            info.themeId = themeJson.optInt("theme_id");
                            info.likeNum = themeJson.optInt("theme_like");
                            info.zipSize = themeJson.optDouble("zip_size");
                            info.isPrime = themeJson.optInt("prime_tag") == 1;
                            info.tagCategories.clear();
                            JSONArray cat = themeJson.optJSONArray("tag_category");
                            int i5;
                            if (cat != null) {
                                for(i5 = 0; i5 < cat.length(); ++i5) {
                                    info.tagCategories.add(cat.getString(i5));
                                }
                            }

                            info.previewUrls.clear();
                            JSONArray preview = themeJson.optJSONArray("theme_preview");
                            if (preview != null) {
                                for(i5 = 0; i5 < preview.length(); ++i5) {
                                    enCodeStr = preview.getString(i5);
                                    // Uri.encode leaves the characters of its second argument
                                    // unescaped, so the slashes, colons, percent signs and query
                                    // parts of a full URL survive while other characters are
                                    // escaped, e.g. "a b.jpg" becomes "a%20b.jpg".
                                    String optStr = Uri.encode(enCodeStr, "-![.:/,%?&=]");
                                    if (optStr != null) {
                                        // Previews tagged ZZZ_winner_ are used only in the
                                        // com.winner.launcher package; elsewhere they are
                                        // dropped. The tag and any query string are removed to
                                        // find the plain preview it replaces, and only the
                                        // first match is swapped.
                                        if (!optStr.contains("ZZZ_winner_")) {
                                            info.previewUrls.add(optStr);
                                        } else if ("com.winner.launcher".equals(context.getPackageName())) {
                                            // Replace the regular preview that this variant stands for.
                                            String value = Pattern.compile("\\?.*").matcher(optStr.replace("ZZZ_winner_", "")).replaceAll("");

                                            for(int j = 0; j < info.previewUrls.size(); ++j) {
                                                if (((String)info.previewUrls.get(j)).contains(value)) {
                                                    info.previewUrls.set(j, optStr);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            JSONArray tallPreview = themeJson.optJSONArray("theme_preview_9-19");
                            if (tallPreview != null) {
                                // Cleared only when the key is present, so an absent key leaves
                                // the list as it was.
                                info.tallPreviewUrls.clear();

                                for(int i6 = 0; i6 < tallPreview.length(); ++i6) {
                                    // Encoded the same way as the regular previews, but without
                                    // the tag handling.
                                    info.tallPreviewUrls.add(Uri.encode(tallPreview.getString(i6), "-![.:/,%?&=]"));
                                }
                            }

                            // The tall preview takes priority over the regular one as the main
                            // preview image.
                            if (ListUtils.isNotEmpty(info.tallPreviewUrls)) {
                                info.previewUrl = (String)info.tallPreviewUrls.get(0);
                            } else if (ListUtils.isNotEmpty(info.previewUrls)) {
                                info.previewUrl = (String)info.previewUrls.get(0);
                            }

                            info.categoryNames.clear();
                            // An absent category_name leaves the category list empty, so the
                            // theme is skipped below.
                            JSONArray categories = themeJson.optJSONArray("category_name");

                            for(int i7 = 0; categories != null && i7 < categories.length(); ++i7) {
                                info.categoryNames.add(categories.getString(i7));
                            }

                            if (info.categoryNames != null) {
                                // Themes with no category are skipped before they can take a
                                // page position.
                                if (info.categoryNames.size() <= 0) {
                                    continue;
                                }
                                // Only the first listed category decides the Latest check below;
                                // later ones are ignored.
                                info.category = (String)info.categoryNames.get(0);
                            }

                            String text = "zip_url";
                            // A missing zip_url comes back as "" and stays empty after encoding,
                            // so the theme is skipped.
                            info.url = Uri.encode(themeJson.optString(text), "-![.:/,%?&=]");
                            if (TextUtils.isEmpty(info.url)) {
                                continue;
                            }

                            info.isNetTheme = true;
                            info.packageName = "com.welrovan.theme." + info.themeName;
                            // Strips the 19-character prefix "com.welrovan.theme." so the file
                            // name is the bare theme name.
                            String name = info.packageName.substring(19);
                            // The file is looked for directly in the theme folder under the bare
                            // theme name.
                            File themeFile = new File(info.savePath + name);
                            // Themes already downloaded are left out; only new ones get the
                            // next page index, which is also advanced on the view.
                            if (!themeFile.exists()) {
                                // Post-increment: with pageIndex at 5 this theme gets 5 and the
                                // view keeps 6 for the next one. Themes later left out by the
                                // category check have still taken an index.
                                info.position = t.pageIndex++;
                                themes.add(info);
                            }
                        }
                    }
                }

                // Filled only by the tag branch below; since that branch never runs, featured
                // stays empty, so under sort mode 0 the featured reordering is skipped and only
                // the plain shuffle applies.
                ArrayList featured = new ArrayList();
                Iterator themeIterator = themes.iterator();

                themeLoop:
                while(themeIterator.hasNext()) {
                    ThemeInfo candidate = (ThemeInfo)themeIterator.next();
                    // The tag filter string is empty, so this check never runs.
                    if (!TextUtils.isEmpty("")) {
                        Iterator tagIterator = candidate.tagCategories.iterator();

                        while(tagIterator.hasNext()) {
                            String tag = (String)tagIterator.next();
                            if ("".contains(tag)) {
                                zip.add(candidate);
                                featured.add(candidate);
                                continue themeLoop;
                            }
                        }
                    }

                    // Both spellings of the category are accepted as "Latest".
                    if (candidate.category.equalsIgnoreCase("Latest") || candidate.category.equalsIgnoreCase("Lastest")) {
                        zip.add(candidate);
                    }
                }

                // zip is tested, not themes, so a caller's non-empty zip still gets sorted even
                // when no new Latest theme was found.
                if (!ListUtils.isNotEmpty(zip)) {
                    return;
                }

                // A stored value of the wrong type makes getInt throw; the key is then
                // removed, but the edit is never applied, so it stays stored. The default mode
                // 2 leaves the order unchanged.
                SharedPreferences sharedPreferences = context.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE);
                int sortMode = 2;

                try {
                    sortMode = sharedPreferences.getInt("theme_latest_sort", 2);
                } catch (Exception ex) {
                    sharedPreferences.edit().remove("theme_latest_sort");
                }

                // Mode 0 shuffles and mode 1 sorts by likes; any other value, including the
                // default 2, keeps the config's order.
                if (sortMode == 0) {
                    Collections.shuffle(zip);
                    if (ListUtils.isNotEmpty(featured)) {
                        Collections.shuffle(featured);
                        // Since "" never equals "Win", this branch is taken whenever more than
                        // two featured themes exist; the first two shuffled featured themes
                        // are swapped into the first two slots.
                        if (!TextUtils.equals("", "Win") && featured.size() > 2) {
                            Collections.swap(zip, 0, zip.indexOf(featured.get(0)));
                            Collections.swap(zip, 1, zip.indexOf(featured.get(1)));
                        } else {
                            // Otherwise every featured theme is moved to the front.
                            zip.removeAll(featured);
                            zip.addAll(0, featured);
                        }
                    }
                } else if (sortMode == 1) {
                    // IndexedComparator kind 8, which the first commit lacks: the most liked first.
                        Collections.sort(zip, (a, b) -> Integer.compare(((ThemeInfo) b).likeNum, ((ThemeInfo) a).likeNum));
                }

                // The fixed entries go in after sorting, so they keep the random spots chosen here
                // whatever the sort mode.
                if (TextUtils.equals(t.getContext().getPackageName(), "launcher.mi.launcher.v2")) {
                    ThemeInfo lightLuxury = new ThemeInfo();
                    lightLuxury.themeName = "MIUI Light Luxury";
                    lightLuxury.packageName = t.getContext().getPackageName() + ".Mi10";
                    lightLuxury.isInstalled = false;
                    lightLuxury.previewUrls.add("https://themes.example/constellation_theme/miui_preview_defalut_2.jpg");
                    lightLuxury.previewUrl = "https://themes.example/constellation_theme/miui_preview_defalut_2.jpg";
                    lightLuxury.savePath = DrawableUtils.themeDir;
                    lightLuxury.isNetTheme = true;
                    // All four fixed entries get the view's current item count as position, so
                    // they share that one value rather than taking pageIndex numbers.
                    lightLuxury.position = arrayList.size();
                    lightLuxury.zipSize = 0.12;
                    lightLuxury.wallpaperResId = R.drawable.wallpaper_default;
                    lightLuxury.likeNum = 7398;
                    lightLuxury.likeBase = 7398;
                    ThemeInfo man = new ThemeInfo();
                    man.themeName = "MIUI Man";
                    man.packageName = "com.welrovan.theme.MIUI Man";
                    man.isNetTheme = true;
                    man.url = "https://themes.example/constellation_theme/MIUI Man.zip";
                    man.previewUrls.add("https://themes.example/constellation_theme/miui_preview_man_2.jpg");
                    man.previewUrl = "https://themes.example/constellation_theme/miui_preview_man_2.jpg";
                    man.savePath = DrawableUtils.themeDir;
                    man.isInstalled = false;
                    man.position = arrayList.size();
                    man.likeNum = 5342;
                    man.zipSize = 0.12;
                    ThemeInfo lady = new ThemeInfo();
                    lady.themeName = "MIUI Lady";
                    lady.packageName = "com.welrovan.theme.MIUI Lady";
                    lady.isNetTheme = true;
                    lady.url = "https://themes.example/constellation_theme/MIUI Lady.zip";
                    lady.previewUrls.add("https://themes.example/constellation_theme/miui_preview_lady_2.jpg");
                    lady.previewUrl = "https://themes.example/constellation_theme/miui_preview_lady_2.jpg";
                    lady.savePath = DrawableUtils.themeDir;
                    lady.isInstalled = false;
                    lady.position = arrayList.size();
                    lady.likeNum = 4811;
                    lady.zipSize = 0.12;
                    ThemeInfo business = new ThemeInfo();
                    business.themeName = "MIUI Business";
                    business.packageName = "com.welrovan.theme.MIUI Business";
                    business.isNetTheme = true;
                    business.url = "https://themes.example/constellation_theme/MIUI Business.zip";
                    business.previewUrls.add("https://themes.example/constellation_theme/miui_preview_business_2.jpg");
                    business.previewUrl = "https://themes.example/constellation_theme/miui_preview_business_2.jpg";
                    business.savePath = DrawableUtils.themeDir;
                    business.isInstalled = false;
                    business.position = arrayList.size();
                    business.zipSize = 0.13;
                    business.likeNum = 3951;
                    // Inserts grow the list one at a time, so each bound stays valid for a
                    // list that had at least zero entries: bounds 4, 5, 6, 7 require zip to
                    // hold at least 3 themes before these inserts, or add throws
                    // IndexOutOfBoundsException, which is caught and printed.
                    zip.add((new Random()).nextInt(4), business);
                    zip.add((new Random()).nextInt(5), man);
                    zip.add((new Random()).nextInt(6), lady);
                    zip.add((new Random()).nextInt(7), lightLuxury);
                }

                break;
            } catch (Exception ex) {
                // Any failure after the config is read ends here; run returns normally, and zip
                // keeps what was already added, e.g. a failed fixed insert leaves the filtered
                // themes in place.
                ex.printStackTrace();
            }
        } while (false);
    }
}
