/*
 * Resolves launcher icon themes: it parses a theme's appfilter XML into a component-to-drawable
 * map and into layers for icon backgrounds, overlays, a mask, a scale and calendar prefixes, then
 * hands out layers per icon. initByAppfilter runs parseThemeXml and falls back to a DOM parse if
 * that throws, then loads a calendar JSON config. Layers are picked at random but fixed per first
 * letter, or by matching a bitmap's hue to color-named drawables. Parsing needs mSkinContext,
 * mPackageName, mContext and mIsZipTheme set first; waitThemeInitFinish blocks worker threads
 * until setThemeInitFinish. Static helpers keep theme choice and likes in shared preferences.
 */
package com.welrovan.theme;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.Xml;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnerel.edit.studio.bean.IconConfig;
import com.welrovan.oreo.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.IconPackCfgHandler;
import unnamed.BackgroundTasks;
import unnamed.DimenUtils;
import unnamed.DrawableUtils;
import unnamed.IconHueComparator;
import unnamed.IconPackConfig;
import unnamed.ThemeInfo;
import unnamed.UponHueComparator;

public abstract class IconThemeBase {
    public static final int DEFAULT_INT = 0;

    static {
        new Canvas();
    }

    protected String mAppFilter;
    protected String mCurrentPkg;
    protected Context mContext;
    /**
     * True for themes whose drawables may come from DimenUtils.loadThemeDrawable with the stored
     * theme file name rather than only from package resources; which of the two lookups is tried
     * first depends on the tag.
     */
    public boolean mIsZipTheme;
    /**
     * Built by loadCalendarCfg from calendar_cfg.json and read by generateCalendar; it stays null
     * when that file is absent.
     */
    public CalendarCfg calendarCfg;
    public IconPackConfig iconPackConfig;
    public boolean isIconColorAdapterTheme;
    protected IconConfig iconConfig;
    protected String mPackageName;
    /**
     * The only constructor sets this to true, so every parse maps component to drawable rather
     * than the reverse.
     */
    protected final boolean mApplyTheme;
    /**
     * Filled by loadDrawableList; category headers are stored as the title prefixed with "<>" so
     * they can be told apart from drawable names.
     */
    protected ArrayList<String> mDrawableList;
    /**
     * Component string to drawable name, filled from item and calendar tags and cleared at the
     * start of initByAppfilter.
     */
    private final HashMap<String, String> mDrawableMap = new HashMap<>();
    /**
     * Component to calendar drawable prefix; getCalendarDrawableName appends today's day of month
     * to the prefix.
     */
    private final HashMap<String, String> mCalendarMap = new HashMap<>();
    protected Context mSkinContext;
    /**
     * Color-named backgrounds from the iconbackcolor tag, keyed by drawable name;
     * getIconBgColorType matches names containing words such as white, black or red.
     */
    protected HashMap<String, Drawable> mIconColorBg;
    private HashMap<String, Drawable> mUponColorImg;
    /**
     * This and the next two maps cache, per first character of a component string, the background
     * or overlay picked for it, so icons sharing a first letter keep the same random choice.
     */
    private HashMap<String, Drawable> mIconBgOrder;
    private HashMap<String, Drawable> mIconBgPureOrder;
    private HashMap<String, Drawable> mIconUponOrder;
    /**
     * Backgrounds from iconback in attribute order; names that fail to load are skipped.
     */
    private ArrayList<Drawable> mIconBg;
    /**
     * A copy of mIconBg, made only for file-based themes when no background yields a main color
     * other than -1; otherwise it stays null and getIconBackgroundPureDrawable returns null.
     */
    private ArrayList<Drawable> mIconPureBg;
    private ArrayList<Drawable> mUponImg;
    private Drawable mMaskImg;
    private Drawable mLayerBackDrawable;
    private Drawable mLayerUponDrawable;
    private Random mRandom;
    /**
     * Icon scale from the scale tag; it stays 1.0 when the tag is absent or its value is not a
     * float.
     */
    private float mScale = 1.0f;
    /**
     * Used only by the DOM fallback in initByAppfilter; null if the factory could not be
     * configured.
     */
    private final DocumentBuilder mDocBuilder;
    private final Object lock = new Object();
    /**
     * Set under lock by setThemeInitFinish; volatile so that readers outside the lock see the
     * change.
     */
    public volatile boolean isThemeInitFinish = false;
    /**
     * Last rendered calendar icon and the day-of-month string it was drawn for; generateCalendar
     * reuses the icon while the day is unchanged.
     */
    private BitmapDrawable calendarCacheDrawable;
    private String lastmonthDay = "";
    /**
     * Hue anchors 0, 60, 120, 180, 240 and 320 mapped to the color backgrounds, filled once on the
     * first chromatic lookup; mIconColorBgIndex holds the same anchors and is re-sorted on each
     * lookup.
     */
    protected final SparseArray<Drawable> mIconColorBgHub;
    protected final ArrayList<Integer> mIconColorBgIndex;
    /**
     * Color word to the first matching drawable name in mIconColorBg, built once on the first
     * getIconBgColorType call.
     */
    private HashMap<String, String> mIconBackColorNameMap;
    /**
     * The same hue-anchor scheme as mIconColorBgHub, used for overlay drawables.
     */
    private final SparseArray<Drawable> mUponColorHub;
    private final ArrayList<Integer> mUPonColorIndex;
    private HashMap<String, String> mUponColorNameMap;

    /**
     * Creates the hue hubs and the DOM builder; a ParserConfigurationException is swallowed and
     * leaves mDocBuilder null.
     */
    public IconThemeBase() {
        mIconColorBgHub = new SparseArray<>();
        mIconColorBgIndex = new ArrayList<>();
        mUponColorHub = new SparseArray<>();
        mUPonColorIndex = new ArrayList<>();
        DocumentBuilder docBuilder = null;
        try {
            docBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (ParserConfigurationException e) {
        }
        mDocBuilder = docBuilder;
        mApplyTheme = true;
    }

    /** Loads the theme packageName: its package or zip, appfilter and icon config. */
    public abstract void setThemePackage(Context context, String packageName)
            throws PackageManager.NameNotFoundException, IOException, SAXException;

    /**
     * Reads the selected theme package and falls back to a default chosen from the host app's own
     * package name; if the key holds a non-string value, the ClassCastException removes it and the
     * default is returned.
     */
    public static String getDefaultThemePackageName(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

        boolean configFlag = DimenUtils.sConfigFlag;
        String defValue;
        // Two specific host packages get one default theme; every other host, including the one
        // tested next, gets the other.
        if (TextUtils.equals("com.welrovan.s20.galaxys.launcher", context.getPackageName()) || TextUtils.equals("launcher.launcher.note", context.getPackageName())) {
            defValue = "com.oro.launcher.o.s8";
        } else if (TextUtils.equals("com.welrovan.plauncher", context.getPackageName())) {
            defValue = "com.oro.launcher.o";
        } else {
            defValue = "com.oro.launcher.o";
        }

        String theme;
        try {
            theme = sp.getString("pref_theme_package_name", defValue);
        } catch (ClassCastException e) {
            sp.edit().remove("pref_theme_package_name").commit();
            theme = defValue;
        }
        return theme;
    }

    /**
     * Returns the stored ComponentName string for key, or an empty string when nothing is saved.
     */
    public static String getDefaultDockCN(Context mContext, String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sp.getString(key, "");
    }

    /**
     * Name of the theme folder under DrawableUtils.themeDir; callers such as loadCalendarCfg treat
     * an empty string as no theme file, and a non-string value is removed and read as empty.
     */
    public static String getThemeFileName(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String theme;
        try {
            theme = sp.getString("theme_file_name", "");
        } catch (ClassCastException e) {
            sp.edit().remove("theme_file_name").commit();
            theme = "";
        }
        return theme;
    }

    /**
     * Like flags and counts are stored per theme under themeName + "_is_like" and themeName +
     * "_like_num".
     */
    public static boolean getThemeIsLike(Context context, String themeName) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(themeName + "_is_like", false);
    }

    public static int getThemeLikeNum(Context context, int defaultNum, String themeName) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(themeName + "_like_num", defaultNum);
    }

    /**
     * Builds DrawableUtils.themeDir + packageName + "/" + fileNmae and returns the File only if it
     * exists; a missing file or an exception during the check yields null.
     */
    public static File getThemeRes(String packageName, String fileNmae) {

        String paths = DrawableUtils.themeDir + packageName + "/" + fileNmae;
        try {
            File file = new File(paths);
            if (file.exists()) {
                return file;
            } else {
                return null;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Stores cn.toString(), the string that getDefaultDockCN returns for the same key; commit
     * writes synchronously.
     */
    public static void saveDefaultDockCN(Context mContext, String key, ComponentName cn) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        sp.edit().putString(key, cn.toString()).commit();
    }

    /**
     * Posts a +1 vote form through BackgroundTasks.postForm; a null themeSource marks a
     * third-party theme, which is sent by package name, while any other theme is sent by theme
     * name under class "theme".
     */
    public static void setLikeNumAdd(final ThemeInfo info) {
        Bundle data = new Bundle();
        if (info.themeSource == null) {
            data.putString("product", "Themes");
            data.putString("gaid", "");
            data.putString("class", "third_party_themes");
            data.putString("name", info.packageName);
            data.putString("vote", "1");
        } else {
            data.putString("product", "Themes");
            data.putString("gaid", "");
            data.putString("class", "theme");
            data.putString("name", info.themeName);
            data.putString("vote", "1");
        }
        BackgroundTasks.postForm("https://feedback.example/vote.php", data, null);
    }

    /**
     * Mirror of setLikeNumAdd that sends vote -1.
     */
    public static void setLikeNumMin(final ThemeInfo info) {
        Bundle data = new Bundle();
        if (info.themeSource == null) {
            data.putString("product", "Themes");
            data.putString("class", "third_party_themes");
            data.putString("name", info.packageName);
            data.putString("vote", "-1");
        } else {
            data.putString("product", "Themes");
            data.putString("gaid", "");
            data.putString("class", "theme");
            data.putString("name", info.themeName);
            data.putString("vote", "-1");
        }
        BackgroundTasks.postForm("https://feedback.example/vote.php", data, null);
    }

    /**
     * Records that the user has changed theme; if the write throws, the key is removed and written
     * again in one edit.
     */
    public static void setPrefHadChangeTheme(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            sp.edit().putBoolean("pref_had_change_theme", true).commit();
        } catch (Exception e) {
            sp.edit().remove("pref_had_change_theme").putBoolean("pref_had_change_theme", true).commit();
        }
    }

    /**
     * Writes to a file named after the package plus "_preferences", the same name the default
     * shared preferences use, so getThemeFileName reads it back; on API 24 and up a copy also goes
     * to device-protected storage, which is readable before the user unlocks.
     */
    public static void setThemeFileName(Context context, String themeFileName) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String pkg = context.getPackageName() + "_preferences";
        // ContextCompat gives a device-protected context only on API 24 or later; below that
        // deContext stays null and only the regular file is written.
        Context deContext = Build.VERSION.SDK_INT >= 24 ? androidx.core.content.ContextCompat.createDeviceProtectedStorageContext(context) : null;
        if (deContext != null) {
            SharedPreferences deSP = deContext.getSharedPreferences(pkg, Context.MODE_PRIVATE);
            try {
                deSP.edit().putString("theme_file_name", themeFileName).commit();
            } catch (ClassCastException e) {
                // A ClassCastException on write is handled by removing the key and putting it
                // again in one edit.
                deSP.edit().remove("theme_file_name").putString("theme_file_name", themeFileName).commit();
            }
        }
        // MODE_MULTI_PROCESS makes this instance reload from disk, so other processes reading the
        // file pick up the new name.
        SharedPreferences nsp = context.getSharedPreferences(pkg, Context.MODE_MULTI_PROCESS);
        try {
            nsp.edit().putString("theme_file_name", themeFileName).commit();
        } catch (ClassCastException e) {
            nsp.edit().remove("theme_file_name").putString("theme_file_name", themeFileName).commit();
        }
    }

    public static void setThemeIsLike(Context context, String themeName, boolean isLike) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(themeName
                + "_is_like", isLike).commit();
    }

    public static void setThemeLikeNum(Context context, int number, String themeName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(themeName
                + "_like_num", number).commit();
    }

    /**
     * Saves the package name that getDefaultThemePackageName reads back.
     */
    public static void setThemePackageName(Context context, String packageName) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            sp.edit().putString("pref_theme_package_name", packageName).commit();
        } catch (ClassCastException e) {
            sp.edit().putString("pref_theme_package_name", packageName).commit();
        }
    }

    /**
     * Pull-parses the XML named pkgName from the skin context and fills the drawable map, the
     * calendar map and the layer fields. Each layer field is filled only while it is still null,
     * so the first tag of each kind wins and a repeat parse keeps earlier layers. Errors while
     * handling one event are swallowed; parser errors are printed and end the parse. A missing
     * resource id throws from getXml before the try block, and that exception propagates to
     * initByAppfilter.
     */
    public final void parseThemeXml(String pkgName) {
        String themeFileName = null;
        // themeFileName starts out null, so it always comes from the stored preference; the
        // file-based drawable lookups below use it.
        if (TextUtils.isEmpty(themeFileName)) {
            themeFileName = getThemeFileName(mContext);
        }
        Resources res = mSkinContext.getResources();

        XmlPullParser xpp = null;
        // Looks up res/xml/<pkgName> in the theme package; an id of 0 means no such resource
        // exists.
        int id = res.getIdentifier(pkgName, "xml", mPackageName);
        // Only for appfilter, a missing xml resource falls back to assets/appfilter.xml; a failure
        // to open is printed and leaves xpp null, so getXml(0) below then throws.
        if (id == 0 && TextUtils.equals(pkgName, "appfilter")) {
            InputStream is = null;
            try {
                is = res.getAssets().open("appfilter.xml");
                xpp = Xml.newPullParser();
                xpp.setInput(is, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (xpp == null) {
            xpp = mSkinContext.getResources().getXml(id);
        }

        try {
            // Moves off the initial state so the loop starts from a real event type.
            xpp.next();
            int eventType = xpp.getEventType();
            while (eventType != XmlResourceParser.END_DOCUMENT) {
                try {
                    String tagName = xpp.getName();

                    // In XmlPullParser, event 0 is START_DOCUMENT and 2 is START_TAG; only start
                    // tags are handled, and all other events just advance.
                    if (eventType != 0) {
                        if (eventType == 2) {
                            if (tagName == null) {
                                eventType = xpp.next();
                                continue;
                            } else {
                                // An item maps its component attribute to its drawable attribute;
                                // for example, component "ComponentInfo{a.b/a.b.Main}" with
                                // drawable "ic_b" stores that pair, and a later item for the same
                                // component replaces it.
                                boolean isItem = tagName.equals("item");
                                HashMap<String, String> dm = mDrawableMap;
                                boolean applyTheme = mApplyTheme;
                                String component;
                                String drawable;
                                if (isItem) {
                                    component = xpp.getAttributeValue(null, "component");
                                    drawable = xpp.getAttributeValue(null, "drawable");
                                    if (applyTheme) {
                                        dm.put(component, drawable);
                                    } else {
                                        dm.put(drawable, component);
                                    }
                                } else {
                                    Drawable d;
                                    if (tagName.equals("iconback")) {
                                        // Each attribute value of iconback names a background;
                                        // file-based themes try the theme file first and use the
                                        // package resource only if the file gave nothing.
                                        if (mIconBg == null) {
                                            int itemCount = xpp.getAttributeCount();
                                            mIconBg = new ArrayList<>(itemCount);
                                            for (int i = 0; i < itemCount; i++) {

                                                component = xpp.getAttributeValue(i);
                                                int thid = res.getIdentifier(component, "drawable", mPackageName);
                                                d = null;
                                                if (this.mIsZipTheme) {
                                                    d = DimenUtils.loadThemeDrawable(component, themeFileName);
                                                }
                                                if (thid > 0 && d == null) {
                                                    try {
                                                        d = res.getDrawable(thid);
                                                    } catch (Resources.NotFoundException ignored) {
                                                    }
                                                }
                                                if (d != null) {
                                                    mIconBg.add(d);
                                                }
                                            }
                                            // Walks the backgrounds until one has a main color
                                            // other than -1; only when none does, or the list is
                                            // empty, is mIconPureBg set to a copy. Each entry is
                                            // cast to BitmapDrawable, so any other drawable type
                                            // throws, and the handler moves to the next event with
                                            // mIconPureBg unset.
                                            if (this.mIsZipTheme) {
                                                int i = 0;
                                                while (true) {
                                                    if (!(i < mIconBg.size())) {
                                                        mIconPureBg = new ArrayList(mIconBg);
                                                        break;
                                                    }
                                                    BitmapDrawable bd = (BitmapDrawable) mIconBg.get(i);
                                                    int b = DrawableUtils.getMainColor(bd.getBitmap());
                                                    boolean hasUpon = b != -1;
                                                    if (!hasUpon) {
                                                        i++;
                                                        continue;
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    } else if (tagName.equals("iconbackcolor")) {
                                        // Color backgrounds are keyed by drawable name. The
                                        // package resource is tried whenever it exists or the
                                        // theme is not file-based; getDrawable(0) throws
                                        // NotFoundException, which leaves d null. The file loader
                                        // is used only for file-based themes that lack the
                                        // resource.
                                        if (mIconColorBg == null) {
                                            int itemCount = xpp.getAttributeCount();
                                            mIconColorBg = new HashMap<>();
                                            for (int i = 0; i < itemCount; i++) {
                                                component = xpp.getAttributeValue(i);
                                                int thid = res.getIdentifier(component, "drawable", mPackageName);
                                                d = null;
                                                if (thid != 0 || !this.mIsZipTheme) {
                                                    try {
                                                        d = res.getDrawable(thid);
                                                    } catch (Resources.NotFoundException ignored) {
                                                    }
                                                } else {
                                                    d = DimenUtils.loadThemeDrawable(component, themeFileName);
                                                }
                                                if (d != null) {
                                                    mIconColorBg.put(component, d);
                                                }
                                            }
                                        }
                                    } else if (tagName.equals("iconupon")) {
                                        // Overlay images use the same lookup order as
                                        // iconbackcolor but are kept as a list in attribute order.
                                        if (mUponImg == null) {
                                            int itemCount = xpp.getAttributeCount();
                                            mUponImg = new ArrayList<>(itemCount);
                                            for (int i = 0; i < itemCount; i++) {
                                                component = xpp.getAttributeValue(i);
                                                int thid = res.getIdentifier(component, "drawable", mPackageName);
                                                d = null;
                                                if (thid != 0 || !this.mIsZipTheme) {
                                                    try {
                                                        d = res.getDrawable(thid);
                                                    } catch (Resources.NotFoundException ignored) {
                                                    }
                                                } else {
                                                    d = DimenUtils.loadThemeDrawable(component, themeFileName);
                                                }
                                                if (d != null) {
                                                    mUponImg.add(d);
                                                }
                                            }
                                        }
                                    } else if (tagName.equals("iconuponcolor")) {
                                        // Color overlays, keyed by drawable name like
                                        // iconbackcolor, used by getIconUponColorType.
                                        if (mUponColorImg == null) {
                                            int itemCount = xpp.getAttributeCount();
                                            mUponColorImg = new HashMap<>();
                                            for (int i = 0; i < itemCount; i++) {
                                                component = xpp.getAttributeValue(i);
                                                int thid = res.getIdentifier(component, "drawable", mPackageName);
                                                d = null;
                                                if (thid != 0 || !this.mIsZipTheme) {
                                                    try {
                                                        d = res.getDrawable(thid);
                                                    } catch (Resources.NotFoundException ignored) {
                                                    }
                                                } else {
                                                    d = DimenUtils.loadThemeDrawable(component, themeFileName);
                                                }
                                                if (d != null) {
                                                    mUponColorImg.put(component, d);
                                                }
                                            }
                                        }
                                    } else if (tagName.equals("iconmask")) {
                                        // The mask reads only the first attribute; file-based
                                        // themes try the theme file first, then a package resource
                                        // if one exists.
                                        if (mMaskImg == null) {
                                            component = xpp.getAttributeValue(0);
                                            if (this.mIsZipTheme) {
                                                d = DimenUtils.loadThemeDrawable(component, themeFileName);
                                                this.mMaskImg = d;
                                            }
                                            int thid = res.getIdentifier(component, "drawable", mPackageName);
                                            if (this.mMaskImg == null && thid > 0) {
                                                try {
                                                    d = res.getDrawable(thid);
                                                } catch (Resources.NotFoundException ignored) {
                                                    d = null;
                                                }
                                                this.mMaskImg = d;
                                            }
                                        }
                                    } else if (tagName.equals("layer_iconback")) {
                                        // A single back layer taken from the first attribute and
                                        // resolved in the iconbackcolor order.
                                        if (mLayerBackDrawable == null) {
                                            component = xpp.getAttributeValue(0);
                                            int thid = res.getIdentifier(component, "drawable", mPackageName);
                                            if (thid != 0 || !this.mIsZipTheme) {
                                                try {
                                                    this.mLayerBackDrawable = res.getDrawable(thid);
                                                } catch (Resources.NotFoundException e) {
                                                    this.mLayerBackDrawable = null;
                                                }
                                            } else {
                                                this.mLayerBackDrawable = DimenUtils.loadThemeDrawable(component, themeFileName);
                                            }
                                        }
                                    } else if (tagName.equals("layer_iconupon")) {
                                        // A single overlay layer, resolved by the same rules as
                                        // layer_iconback.
                                        if (mLayerUponDrawable == null) {
                                            component = xpp.getAttributeValue(0);
                                            int thid = res.getIdentifier(component, "drawable", mPackageName);
                                            if (thid != 0 || !this.mIsZipTheme) {
                                                try {
                                                    this.mLayerUponDrawable = res.getDrawable(thid);
                                                } catch (Resources.NotFoundException e) {
                                                    this.mLayerUponDrawable = null;
                                                }
                                            } else {
                                                this.mLayerUponDrawable = DimenUtils.loadThemeDrawable(component, themeFileName);
                                            }
                                        }
                                    } else if (tagName.equals("scale")) {
                                        // The scale comes from the first attribute; for example
                                        // "0.8" sets mScale to 0.8f, while an unparsable value is
                                        // ignored and the previous scale stays.
                                        component = xpp.getAttributeValue(0);
                                        try {
                                            this.mScale = Float.parseFloat(component);
                                        } catch (Exception e) {
                                        }
                                    } else if (tagName.equals("calendar")) {
                                        // Records the calendar prefix and puts prefix + day into
                                        // the drawable map for days 1 to 31. Every put uses the
                                        // same component key, so the map ends up holding prefix +
                                        // "31"; today's name comes from getCalendarDrawableName.
                                        component = xpp.getAttributeValue(null, "component");
                                        String dPrefix = xpp.getAttributeValue(null, "prefix");
                                        mCalendarMap.put(component, dPrefix);

                                        for (int i = 1; i <= 31; i++) {
                                            if (this.mApplyTheme) {
                                                dm.put(component, dPrefix + i);
                                            } else {
                                                dm.put(dPrefix + i, component);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    eventType = xpp.next();
                } catch (Exception ignored) {
                    eventType = xpp.next();
                }
            }
        } catch (XmlPullParserException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Pull-parses res/xml/drawable of the theme package into mDrawableList: item tags add their
     * drawable name, and category tags add "<>" + title as a section marker. mDrawableList must
     * already exist, which initByDrawable ensures.
     */
    public final void loadDrawableList() {
        XmlResourceParser xpp = null;
        int id = mSkinContext.getResources().getIdentifier("drawable", "xml", mPackageName);
        xpp = this.mSkinContext.getResources().getXml(id);
        try {
            xpp.next();
            int eventType = xpp.getEventType();
            while (eventType != XmlResourceParser.END_DOCUMENT) {
                try {
                    String tagName = xpp.getName();

                    if (eventType != 0) {
                        if (eventType == 2) {
                            if (tagName == null) {
                                eventType = xpp.next();
                                continue;
                            } else if (tagName.equals("item")) {
                                String drawable = xpp.getAttributeValue(null, "drawable");
                                mDrawableList.add(drawable);
                            } else if (tagName.equals("category")) {
                                String categoryName = xpp.getAttributeValue(null, "title");
                                mDrawableList.add("<>" + categoryName);
                            }
                        }
                    }
                    eventType = xpp.next();
                } catch (Exception ignored) {
                }
            }
        } catch (XmlPullParserException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Reads calendar_cfg.json from the stored theme folder into calendarCfg. Nothing happens when
     * the name is empty or the file is missing, and any read or JSON error is printed. calendarCfg
     * is assigned before the sections are read, so a failure in the week section leaves a config
     * that has only the day set.
     */
    public final void loadCalendarCfg() {
        String themeFileName = null;
        if (TextUtils.isEmpty(themeFileName)) {
            themeFileName = getThemeFileName(mContext);
        }
        if (!TextUtils.isEmpty(themeFileName)) {
            String cfgPath = DrawableUtils.themeDir + themeFileName + File.separator + "calendar_cfg.json";
            if (DrawableUtils.fileExists(cfgPath)) {
                try {
                    File file = new File(cfgPath);
                    FileReader reader = new FileReader(file);
                    char[] buffer = new char[1024];
                    StringBuilder stringBuffer = new StringBuilder();
                    while (reader.read(buffer, 0, buffer.length) > 0) {
                        stringBuffer.append(buffer);
                    }
                    JSONObject cfgJs = new JSONObject(stringBuffer.toString());
                    calendarCfg = new CalendarCfg();

                    JSONObject dayJs = cfgJs.optJSONObject("day");
                    if (dayJs != null) {
                        // A missing text_size gives 18; a missing x or y gives NaN from optDouble,
                        // which generateCalendar turns into a zero margin because casting NaN to
                        // int yields 0.
                        int size = dayJs.optInt("text_size", 18);
                        // Starts as opaque white and keeps that value if the color string fails to
                        // parse.
                        int color = 0xFFFFFFFF;
                        try {
                            color = Color.parseColor(dayJs.optString("text_color", "0xFFFFFFFF"));
                        } catch (Exception ignored) {
                        }
                        double x = dayJs.optDouble("x");
                        double y = dayJs.optDouble("y");
                        boolean cx = dayJs.optBoolean("center_x", false);
                        boolean cy = dayJs.optBoolean("center_y", false);
                        String f = dayJs.optString("text_font");
                        calendarCfg.setDay(new CalendarCfg.Cfg(size, color, f, cx, cy, (float) x, (float) y));
                    }

                    JSONObject weekJs = cfgJs.optJSONObject("week");
                    if (weekJs != null) {
                        int size = weekJs.optInt("text_size", 18);
                        // Unlike the day color, a bad week color is not caught here, so the
                        // exception ends the whole load.
                        int color = Color.parseColor(weekJs.optString("text_color", "#FFFFFFFF"));
                        String f = weekJs.optString("text_font");
                        double x = weekJs.optDouble("x");
                        double y = weekJs.optDouble("y");
                        boolean cx = weekJs.optBoolean("center_x", false);
                        boolean cy = weekJs.optBoolean("center_y", false);
                        calendarCfg.setWeek(new CalendarCfg.Cfg(size, color, f, cx, cy, (float) x, (float) y));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Renders a calendar icon by inflating a layout with a background image and day and week text,
     * laying it out off screen, and wrapping its drawing cache as a bitmap. The background is
     * l_theme_calendar_bg from the theme file, and without it null is returned. This relies on
     * calendarCfg having been built by loadCalendarCfg.
     */
    public final Drawable generateCalendar(Context context, int size) {
        Calendar c = Calendar.getInstance();
        String monthDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));

        // The cache is keyed only by day of month, so a second call on the same day returns the
        // earlier bitmap even when a different size is asked for.
        if (calendarCacheDrawable != null && TextUtils.equals(monthDay, lastmonthDay)) {
            return calendarCacheDrawable;
        }
        // Updated before the background check; when the background is missing, nothing is cached
        // and the next call tries again.
        lastmonthDay = monthDay;

        String themeFileName = null;
        if (TextUtils.isEmpty(themeFileName)) {
            themeFileName = getThemeFileName(mContext);
        }

        Drawable bg = DimenUtils.loadThemeDrawable("l_theme_calendar_bg", themeFileName);

        if (bg == null) return null;

        FrameLayout container = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.theme_calendar_icon_layout, null);

        ImageView bgImg = (ImageView) container.findViewById(R.id.calendar_bg);
        TextView day = (TextView) container.findViewById(R.id.tv_day);
        TextView week = (TextView) container.findViewById(R.id.tv_week);

        day.setText(monthDay);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each number is
        // replaced by its label below.
        String indexWeek = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(indexWeek)) indexWeek = "Sunday";
        else if ("2".equals(indexWeek)) indexWeek = "Mon";
        else if ("3".equals(indexWeek)) indexWeek = "Tues";
        else if ("4".equals(indexWeek)) indexWeek = "Wed";
        else if ("5".equals(indexWeek)) indexWeek = "Thur";
        else if ("6".equals(indexWeek)) indexWeek = "Fri";
        else if ("7".equals(indexWeek)) indexWeek = "Sat";
        week.setText(indexWeek);

        bgImg.setImageDrawable(bg);

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Renders at least 64 dp wide. At density 2.75 that is 176 px, so a requested size of 144
        // gives 176 while a size of 192 gives 192. The measure spec is EXACTLY this width on both
        // axes, which makes a square.
        int realIconWidth = (int) (64 * dm.density);
        realIconWidth = Math.max(size, realIconWidth);

        int measuredWidth = View.MeasureSpec.makeMeasureSpec(realIconWidth, View.MeasureSpec.EXACTLY);
        container.measure(measuredWidth, measuredWidth);
        // A first layout gives the text views measured sizes before the config positions them.
        container.layout(0, 0, container.getMeasuredWidth(), container.getMeasuredHeight());


        if (calendarCfg.getDay() != null) {
            CalendarCfg.Cfg dayCfg = calendarCfg.getDay();

            day.setTextColor(dayCfg.getTextColor());
            day.setTextSize(dayCfg.getTextSize());
            if (!TextUtils.isEmpty(dayCfg.getTextFont())) {
                File fontFile = null;
                try {
                    fontFile = new File(DrawableUtils.themeDir + themeFileName + "/" + dayCfg.getTextFont());
                    if (fontFile.exists()) {
                        Typeface tf = Typeface.createFromFile(fontFile);
                        day.setTypeface(tf);
                    }
                } catch (Exception ignored) {
                }
            }

            FrameLayout.LayoutParams dayLp = (FrameLayout.LayoutParams) day.getLayoutParams();
            // Measures again so the day text's measured size reflects the configured text size and
            // font before the margin is derived from it.
            container.measure(measuredWidth, measuredWidth);

            // An x of exactly 0.5 counts as centered. Otherwise x is the fraction of free width
            // used as the left margin: a width of 176, text 40 wide and x of 0.25 give (176 - 40)
            // * 0.25 = 34 px.
            if (dayCfg.getCenterX() || dayCfg.getX() == 0.5) {
                dayLp.gravity = Gravity.CENTER_HORIZONTAL;
            } else {
                // Clears only the horizontal-centering bits and keeps any other gravity set by the
                // layout.
                dayLp.gravity = dayLp.gravity & ~Gravity.CENTER_HORIZONTAL;
                dayLp.leftMargin = (int) ((realIconWidth - day.getMeasuredWidth()) * dayCfg.getX());
            }

            // y works the same way for the top margin, measured against the square's height.
            if (dayCfg.getCenterY() || dayCfg.getY() == 0.5) {
                dayLp.gravity = (dayLp.gravity | Gravity.CENTER_VERTICAL);
            } else {
                dayLp.gravity = (dayLp.gravity & ~Gravity.CENTER_VERTICAL);
                dayLp.topMargin = (int) ((realIconWidth - day.getMeasuredHeight()) * dayCfg.getY());
            }
        }

        if (calendarCfg.getWeek() != null) {
            CalendarCfg.Cfg weekCfg = calendarCfg.getWeek();

            week.setTextColor(weekCfg.getTextColor());
            week.setTextSize(weekCfg.getTextSize());


            if (!TextUtils.isEmpty(weekCfg.getTextFont())) {
                File fontFile = null;
                try {
                    fontFile = new File(DrawableUtils.themeDir + themeFileName + "/" + weekCfg.getTextFont());
                    if (fontFile.exists()) {
                        Typeface tf = Typeface.createFromFile(fontFile);
                        week.setTypeface(tf);
                    }
                } catch (Exception ignored) {
                }
            }

            FrameLayout.LayoutParams weekLp = (FrameLayout.LayoutParams) week.getLayoutParams();

            // Same placement rule as the day text, except that the off-center case resets gravity
            // to NO_GRAVITY instead of clearing bits.
            if (weekCfg.getCenterX() || weekCfg.getX() == 0.5) {
                weekLp.gravity = Gravity.CENTER_HORIZONTAL;
            } else {
                weekLp.gravity = Gravity.NO_GRAVITY;
                weekLp.leftMargin = (int) ((realIconWidth - week.getMeasuredWidth()) * weekCfg.getX());
            }

            if (weekCfg.getCenterY() || weekCfg.getY() == 0.5) {
                weekLp.gravity = (weekLp.gravity | Gravity.CENTER_VERTICAL);
            } else {
                weekLp.gravity = (weekLp.gravity & ~Gravity.CENTER_VERTICAL);
                weekLp.topMargin = (int) ((realIconWidth - week.getMeasuredHeight()) * weekCfg.getY());
            }
        } else {
            // Without a week section, the week text is hidden.
            week.setVisibility(View.GONE);
        }

        // The final measure and layout apply the new layout params before the drawing cache
        // captures the view.
        container.measure(measuredWidth, measuredWidth);
        container.layout(0, 0, container.getMeasuredWidth(), container.getMeasuredHeight());

        container.buildDrawingCache();

        // Wraps the cached bitmap in a drawable that uses the caller's resources for density.
        calendarCacheDrawable = new BitmapDrawable(context.getResources(), container.getDrawingCache());

        Objects.toString(calendarCfg);
        return calendarCacheDrawable;
    }

    public final String getAppFilter() {
        return this.mAppFilter;
    }

    /**
     * Returns prefix + today's day of month only if that drawable exists in the theme package; for
     * example, prefix "cal_" on the 7th gives "cal_7". It returns null when the component has no
     * calendar entry or the drawable is missing.
     */
    public final String getCalendarDrawableName(final String ComponentName) {
        if (mCalendarMap == null) {
            return null;
        }
        String prefix = mCalendarMap.get(ComponentName);
        if (prefix != null) {
            // Fallback day, used if reading the calendar throws.
            String day = "31";
            try {
                day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            } catch (Exception e) {
            }
            String drawableName = prefix + day;
            int id = mSkinContext.getResources().getIdentifier(drawableName, "drawable",
                    mPackageName);
            if (id > 0) {
                return drawableName;
            }
        }

        return null;
    }

    /**
     * Looks up the drawable name parsed for an exact component string, or null when there is none.
     */
    public final String getDrawableName(final String ComponentName) {
        if (mDrawableMap == null) {
            return null;
        }
        if (mDrawableMap.containsKey(ComponentName)) {
            return mDrawableMap.get(ComponentName);
        } else {
            return null;
        }
    }

    /**
     * Returns a background that stays fixed per first character of cn: the first call for a
     * character picks one of mIconBg at random and caches it. A null or empty cn uses 'a'. A
     * single background is returned directly without caching; with no backgrounds, or before
     * parsing, the result is null.
     */
    public final Drawable getIconBackgroundDrawable(final String cn) {
        char firstChar = 'a';
        if (!TextUtils.isEmpty(cn)) {
            firstChar = cn.charAt(0);
        }

        if (mIconBgOrder == null) {
            mIconBgOrder = new HashMap<>();
        }

        Drawable background = mIconBgOrder.get(String.valueOf(firstChar));
        if (background != null) {
            return background;
        }

        if (mIconBg == null) {
            return null;
        }

        int size = mIconBg.size();

        if (size == 0) {
            return null;
        } else if (size == 1) {
            return mIconBg.get(0);
        }

        if (mRandom == null) {
            mRandom = new Random();
        }

        int iRandom = mRandom.nextInt(size);

        background = mIconBg.get(iRandom);

        // Two components that start with the same character, such as "com.x/..." and "com.y/...",
        // both get the background cached under "c".
        mIconBgOrder.put(String.valueOf(firstChar), background);

        return background;
    }

    /**
     * Same per-first-character scheme over mIconPureBg, with its own cache; it shares mRandom with
     * the other pickers.
     */
    public final Drawable getIconBackgroundPureDrawable(final String cn) {
        char firstChar = 'a';
        if (!TextUtils.isEmpty(cn)) {
            firstChar = cn.charAt(0);
        }

        if (this.mIconBgPureOrder == null) {
            mIconBgPureOrder = new HashMap<>();
        }

        Drawable background = mIconBgPureOrder.get(String.valueOf(firstChar));
        if (background != null) {
            return background;
        }

        if (mIconPureBg == null) {
            return null;
        }

        int size = mIconPureBg.size();

        if (size == 0) {
            return null;
        } else if (size == 1) {
            return mIconPureBg.get(0);
        }

        if (mRandom == null) {
            mRandom = new Random();
        }

        int iRandom = mRandom.nextInt(size);

        background = mIconPureBg.get(iRandom);

        mIconBgPureOrder.put(String.valueOf(firstChar), background);

        return background;
    }

    public final HashMap<String, Drawable> getIconBgColorMulti() {
        return this.mIconColorBg;
    }

    /**
     * Picks a color background for an icon bitmap from its dominant color. After full alpha is
     * forced and the color is converted to HSV, dark colors get the black background, pale bright
     * ones get the white, and the rest get the first hue anchor with a drawable in
     * IconHueComparator order. mIconColorBg must have been set by an iconbackcolor tag.
     */
    public final Drawable getIconBgColorType(Bitmap bitmap) {

        int color = DrawableUtils.getDominantColor(bitmap);

        // For this particular dominant-color result, the main color is used instead.
        if (color == -15584170) {
            color = DrawableUtils.getMainColor(bitmap);
        }

        // Forces opaque alpha so that the HSV conversion works on a full color.
        color = color | 0xFF000000;

        float hsv[] = new float[3];
        Color.colorToHSV(color, hsv);

        // Built once per instance: each key containing a color word is filed under the first word
        // it contains, in the order white, black, red, yellow, green, cyan, blue, purple, so
        // "bg_white_red" counts as white. If two keys share a word, the later one in HashMap
        // iteration order wins.
        if (mIconBackColorNameMap == null) {
            mIconBackColorNameMap = new HashMap<>();
            Set<String> keys = mIconColorBg.keySet();
            if (keys.size() > 0) {
                for (String key : keys) {
                    if (key == null) {
                        continue;
                    }
                    if (key.contains("white")) {
                        mIconBackColorNameMap.put("white", key);
                    } else if (key.contains("black")) {
                        mIconBackColorNameMap.put("black", key);
                    } else if (key.contains("red")) {
                        mIconBackColorNameMap.put("red", key);
                    } else if (key.contains("yellow")) {
                        mIconBackColorNameMap.put("yellow", key);
                    } else if (key.contains("green")) {
                        mIconBackColorNameMap.put("green", key);
                    } else if (key.contains("cyan")) {
                        mIconBackColorNameMap.put("cyan", key);
                    } else if (key.contains("blue")) {
                        mIconBackColorNameMap.put("blue", key);
                    } else if (key.contains("purple")) {
                        mIconBackColorNameMap.put("purple", key);
                    }
                }
            }
        }

        Drawable res = null;

        // A value at or below 0.25 counts as black, and saturation under 0.2 with value above 0.75
        // counts as white. For example, 0xFF3366CC has hue 220, saturation 0.75 and value 0.8, so
        // it goes to the hue branch.
        if (hsv[2] <= 0.25) {
            res = mIconColorBg.get(mIconBackColorNameMap.get("black"));
        } else if (hsv[1] < 0.2 && hsv[2] > 0.75) {
            res = mIconColorBg.get(mIconBackColorNameMap.get("white"));
        } else {
            int hue = (int) hsv[0];
            int sh = 1;

            int size = mIconColorBgHub.size();
            // The hub is filled only once per instance, with null entries for color words the
            // theme lacks; the loop below skips those entries.
            if (size == 0) {
                mIconColorBgHub.put(0, mIconColorBg.get(mIconBackColorNameMap.get("red")));
                mIconColorBgHub.put(60, mIconColorBg.get(mIconBackColorNameMap.get("yellow")));
                mIconColorBgHub.put(120, mIconColorBg.get(mIconBackColorNameMap.get("green")));
                mIconColorBgHub.put(180, mIconColorBg.get(mIconBackColorNameMap.get("cyan")));
                mIconColorBgHub.put(240, mIconColorBg.get(mIconBackColorNameMap.get("blue")));
                mIconColorBgHub.put(320, mIconColorBg.get(mIconBackColorNameMap.get("purple")));

                mIconColorBgIndex.add(0);
                mIconColorBgIndex.add(60);
                mIconColorBgIndex.add(120);
                mIconColorBgIndex.add(180);
                mIconColorBgIndex.add(240);
                mIconColorBgIndex.add(320);
            }

            IconHueComparator comparator = new IconHueComparator(hue, sh);
            // The shared index list is sorted in place for this hue, then the first anchor that
            // has a drawable is taken.
            Collections.sort(mIconColorBgIndex, comparator);
            for (int i = 0; i < mIconColorBgIndex.size(); i++) {
                res = mIconColorBgHub.get(mIconColorBgIndex.get(i));
                if (res != null) {
                    break;
                }
            }
        }

        // Fallback order when nothing matched: white, then black, then the random background
        // cached under 'a'.
        if (res == null) {
            res = mIconColorBg.get(mIconBackColorNameMap.get("white"));
        }
        if (res == null) {
            res = mIconColorBg.get(mIconBackColorNameMap.get("black"));
        }
        if (res == null) {
            res = getIconBackgroundDrawable("");
        }
        return res;
    }

    public final IconConfig getIconConfig() {
        return iconConfig;
    }

    /**
     * Overlay counterpart of getIconBgColorType, with the same thresholds and fallbacks but using
     * UponHueComparator. Unlike the background version, it creates an empty mUponColorImg when
     * none was parsed, so every lookup then misses and the call falls through to
     * getUponDrawable("").
     */
    public final Drawable getIconUponColorType(Bitmap bitmap) {
        int color = DrawableUtils.getDominantColor(bitmap);
        if (color == -15584170) {
            color = DrawableUtils.getMainColor(bitmap);
        }
        color = (color | 0xFF000000);

        float hsv[] = new float[3];
        Color.colorToHSV(color, hsv);

        if (mUponColorNameMap == null) {
            mUponColorNameMap = new HashMap<>();
            if (mUponColorImg == null) {
                mUponColorImg = new HashMap<>();
            }
            Set<String> keys = mUponColorImg.keySet();
            if (keys.size() > 0) {
                for (String key : keys) {
                    if (key == null) {
                        continue;
                    }
                    if (key.contains("white")) {
                        mUponColorNameMap.put("white", key);
                    } else if (key.contains("black")) {
                        mUponColorNameMap.put("black", key);
                    } else if (key.contains("red")) {
                        mUponColorNameMap.put("red", key);
                    } else if (key.contains("yellow")) {
                        mUponColorNameMap.put("yellow", key);
                    } else if (key.contains("green")) {
                        mUponColorNameMap.put("green", key);
                    } else if (key.contains("cyan")) {
                        mUponColorNameMap.put("cyan", key);
                    } else if (key.contains("blue")) {
                        mUponColorNameMap.put("blue", key);
                    } else if (key.contains("purple")) {
                        mUponColorNameMap.put("purple", key);
                    }
                }
            }
        }

        Drawable res = null;
        if (hsv[2] <= 0.25) {
            res = mUponColorImg.get(mUponColorNameMap.get("black"));
        } else if (hsv[1] < 0.2 && hsv[2] > 0.75) {
            res = mUponColorImg.get(mUponColorNameMap.get("white"));
        } else {
            int hue = (int) hsv[0];

            int size = this.mUponColorHub.size();
            if (size == 0) {
                mUponColorHub.put(0, mUponColorImg.get(mUponColorNameMap.get("red")));
                mUponColorHub.put(60, mUponColorImg.get(mUponColorNameMap.get("yellow")));
                mUponColorHub.put(120, mUponColorImg.get(mUponColorNameMap.get("green")));
                mUponColorHub.put(180, mUponColorImg.get(mUponColorNameMap.get("cyan")));
                mUponColorHub.put(240, mUponColorImg.get(mUponColorNameMap.get("blue")));
                mUponColorHub.put(320, mUponColorImg.get(mUponColorNameMap.get("purple")));

                mUPonColorIndex.add(0);
                mUPonColorIndex.add(60);
                mUPonColorIndex.add(120);
                mUPonColorIndex.add(180);
                mUPonColorIndex.add(240);
                mUPonColorIndex.add(320);
            }

            UponHueComparator comparator = new UponHueComparator(hue);
            Collections.sort(mUPonColorIndex, comparator);
            for (int i = 0; i < mUPonColorIndex.size(); i++) {
                res = mUponColorHub.get(mUPonColorIndex.get(i));
                if (res != null) {
                    break;
                }
            }
        }

        if (res == null) {
            res = mUponColorImg.get(mUponColorNameMap.get("white"));
        }
        if (res == null) {
            res = mUponColorImg.get(mUponColorNameMap.get("black"));
        }
        if (res == null) {
            res = getUponDrawable("");
        }
        return res;
    }

    public final Drawable getMaskDrawable() {
        return this.mMaskImg;
    }

    public final float getScale() {
        return this.mScale;
    }

    public final Context getSkinContext() {
        return this.mSkinContext;
    }

    /**
     * Resolves the drawable mapped to the app-drawer pseudo component
     * ":LAUNCHER_ACTION_APP_DRAWER" in the theme package; the result is null if that entry is
     * unmapped or the resource is missing.
     */
    public final Drawable getThemeAllAppsIcon() {
        Drawable res = null;
        final HashMap<String, String> dm = mDrawableMap;
        if (dm != null && !(dm.get(":LAUNCHER_ACTION_APP_DRAWER") == null)) {
            Resources r = this.mSkinContext.getResources();
            int allAppsDrawableId = r.getIdentifier(this.mDrawableMap.get(":LAUNCHER_ACTION_APP_DRAWER"),
                    "drawable", this.mPackageName);
            if (allAppsDrawableId > 0) {
                try {
                    res = r.getDrawable(allAppsDrawableId);
                } catch (android.content.res.Resources.NotFoundException e) {
                }
            }
        }
        return res;
    }

    public final String getThemePackageName() {
        return this.mPackageName;
    }

    public final HashMap<String, Drawable> getUponColorMulti() {
        return this.mUponColorImg;
    }

    /**
     * Same per-first-character random pick as getIconBackgroundDrawable, over mUponImg with the
     * mIconUponOrder cache.
     */
    public final Drawable getUponDrawable(String cn) {
        char firstChar = 'a';
        if (!TextUtils.isEmpty(cn)) {
            firstChar = cn.charAt(0);
        }

        if (this.mIconUponOrder == null) {
            this.mIconUponOrder = new HashMap<>();
        }

        Drawable res = this.mIconUponOrder.get(String.valueOf(firstChar));
        if (res != null) {
            return res;
        }

        if (this.mUponImg == null) {
            return null;
        }

        int size = this.mUponImg.size();
        if (size == 0) {
            return null;
        } else if (size == 1) {
            return this.mUponImg.get(0);
        }
        if (mRandom == null) {
            mRandom = new Random();
        }
        int iRandom = this.mRandom.nextInt(size);

        res = this.mUponImg.get(iRandom);
        this.mIconUponOrder.put(String.valueOf(firstChar), res);
        return res;
    }

    public final HashMap<String, String> getmDrawableMap() {
        return this.mDrawableMap;
    }

    /**
     * Clears both maps and reparses the theme. If parseThemeXml throws, the appfilter is read
     * again with the DOM parser, and layers are filled only while still null. Loading the calendar
     * config always follows, and its errors are printed.
     */
    public final void initByAppfilter(String pkgName) throws PackageManager.NameNotFoundException,
            IOException, SAXException {
        mDrawableMap.clear();
        mCalendarMap.clear();

        try {
            parseThemeXml(pkgName);
        } catch (Exception e) {
            InputStream is = null;
            Element root;

            // An IOException from assets leaves is null; only other exceptions lead to trying the
            // raw resource.
            try {
                is = mSkinContext.getAssets().open("appfilter.xml");
            } catch (IOException e2) {
            } catch (Exception e1) {
                try {
                    int appfilterID = mSkinContext.getResources().getIdentifier("appfilter.xml",
                            "raw", mPackageName);
                    is = mSkinContext.getResources().openRawResource(appfilterID);
                } catch (Exception appfilterID1) {
                }
            }

            // Errors from this parse propagate to the caller under the declared exceptions.
            root = mDocBuilder.parse(is).getDocumentElement();

            NodeList items = root.getElementsByTagName("item");
            for (int n = 0; n < items.getLength(); n++) {
                Element element = (Element) items.item(n);
                String component = element.getAttribute("component");
                String drawable = element.getAttribute("drawable");
                if (this.mApplyTheme) {
                    mDrawableMap.put(component, drawable);
                } else {
                    mDrawableMap.put(drawable, component);
                }
            }
            NodeList calendars = root.getElementsByTagName("calendar");
            // Only the first calendar element is used, with the same repeated puts on one key as
            // in parseThemeXml.
            if (calendars.getLength() > 0) {

                Element calendar = (Element) calendars.item(0);
                String component = calendar.getAttribute("component");
                String prefix = calendar.getAttribute("prefix");
                mCalendarMap.put(component, prefix);

                for (int i = 1; i <= 31; i++) {
                    if (this.mApplyTheme) {
                        mDrawableMap.put(component, "" + prefix + i);
                    } else {
                        mDrawableMap.put(prefix + i, component);
                    }
                }
            }
            NodeList maskElement;

            // Theme package resources come from PackageManager; each attribute of the first
            // iconback element names a drawable, and names that fail to load are skipped.
            if (mIconBg == null) {
                maskElement = root.getElementsByTagName("iconback");
                if (maskElement.getLength() > 0) {
                    Resources appItemResources;
                    Drawable maskElement1 = null;
                    mIconBg = new ArrayList<>(4);
                    PackageManager localPackageManager = this.mSkinContext.getPackageManager();
                    String localString = this.mPackageName;

                    try {
                        appItemResources = localPackageManager.getResourcesForApplication(localString);
                    } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
                        appItemResources = null;
                    }

                    Element element = (Element) maskElement.item(0);
                    NamedNodeMap localNamedNodeMap = element.getAttributes();

                    for (int i = 0; i < localNamedNodeMap.getLength(); i++) {
                        int iconbackId = appItemResources.getIdentifier(element.getAttribute(localNamedNodeMap.item(i).getNodeName()), "drawable", this.mPackageName);
                        maskElement1 = null;

                        try {
                            maskElement1 = appItemResources.getDrawable(iconbackId);
                        } catch (android.content.res.Resources.NotFoundException ignored) {
                        }

                        if (maskElement1 != null) {
                            mIconBg.add(maskElement1);
                        }
                    }
                }
            }

            // Overlays are read the same way from the first iconupon element, only while mUponImg
            // is still null.
            if (mUponImg == null) {
                maskElement = root.getElementsByTagName("iconupon");
                if (maskElement.getLength() > 0) {
                    Resources appItemResources;
                    Drawable appItem1 = null;
                    mUponImg = new ArrayList<>(4);
                    PackageManager localPackageManager = this.mSkinContext.getPackageManager();
                    String localString = this.mPackageName;
                    try {
                        appItemResources = localPackageManager.getResourcesForApplication(localString);
                    } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
                        appItemResources = null;
                    }
                    Element element = (Element) maskElement.item(0);
                    NamedNodeMap localNamedNodeMap = element.getAttributes();

                    for (int i = 0; i < localNamedNodeMap.getLength(); i++) {
                        int iconbackId = appItemResources.getIdentifier(element.getAttribute(localNamedNodeMap.item(i).getNodeName()), "drawable", this.mPackageName);
                        appItem1 = null;

                        try {
                            appItem1 = appItemResources.getDrawable(iconbackId);
                        } catch (android.content.res.Resources.NotFoundException localNotFoundException2) {
                        }

                        if (appItem1 != null) {
                            mUponImg.add(appItem1);
                        }
                    }
                }
            }

            // The mask takes the first attribute of the first iconmask element, and only when no
            // mask has been parsed yet.
            maskElement = root.getElementsByTagName("iconmask");
            if (maskElement.getLength() > 0 && this.mMaskImg == null) {
                PackageManager localPackageManager = this.mSkinContext.getPackageManager();
                String localString = this.mPackageName;
                Resources appItemResources;

                try {
                    appItemResources = localPackageManager.getResourcesForApplication(localString);
                } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
                    appItemResources = null;
                }

                Element maskElement1 = (Element) maskElement.item(0);
                int maskId = appItemResources.getIdentifier(maskElement1.getAttribute(maskElement1.getAttributes().item(0).getNodeName()), "drawable", this.mPackageName);
                Drawable maskDrawable = null;

                try {
                    maskDrawable = appItemResources.getDrawable(maskId);
                } catch (android.content.res.Resources.NotFoundException localNotFoundException2) {
                }

                this.mMaskImg = maskDrawable;
            }
            NodeList scale;
            // getElementsByTagName returns an empty list rather than null, so a missing scale tag
            // makes item(0) null; the resulting exception is caught and mScale keeps its value.
            scale = root.getElementsByTagName("scale");
            if (scale != null) {
                try {
                    Element scaleElement = (Element) scale.item(0);
                    this.mScale = Float.parseFloat(scaleElement.getAttribute(scaleElement.getAttributes().item(0).getNodeName()));
                } catch (Exception e1) {
                }
            }
        }

        // Runs on both paths, after the maps have been rebuilt.
        try {
            loadCalendarCfg();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates or clears mDrawableList and refills it from the drawable XML; any failure is
     * ignored.
     */
    public final void initByDrawable() {
        if (mDrawableList == null) {
            mDrawableList = new ArrayList<>();
        } else {
            mDrawableList.clear();
        }

        try {
            loadDrawableList();
        } catch (Exception ignored) {
        }
    }

    /**
     * For file-based themes only, feeds icon_pack_cfg.xml from the stored theme folder to a SAX
     * parser with an IconPackCfgHandler; it returns early when the file is missing, and parser
     * errors propagate.
     */
    @Deprecated
    public final void parseIconCfgFromXML() throws Exception {
        if (!this.mIsZipTheme) {
            return;
        }

        String themeFileName = null;
        if (TextUtils.isEmpty(themeFileName)) {
            themeFileName = getThemeFileName(mContext);
        }

        String cfgPath = DrawableUtils.themeDir + themeFileName + File.separator + "icon_pack_cfg.xml";
        if (!DrawableUtils.fileExists(cfgPath)) {
            return;
        }
        File file = new File(cfgPath);
        FileInputStream fis = new FileInputStream(file);

        SAXParserFactory spf = SAXParserFactory.newInstance();
        SAXParser sp = spf.newSAXParser();
        IconPackCfgHandler handler = new IconPackCfgHandler();
        sp.parse(fis, handler);
    }

    /**
     * Sets the flag and wakes every thread blocked in waitThemeInitFinish.
     */
    public final void setThemeInitFinish() {
        synchronized (lock) {
            isThemeInitFinish = true;
            lock.notifyAll();
        }
    }

    /**
     * True once either parse path has loaded a mask drawable.
     */
    public final boolean supportIconMask() {
        return this.mMaskImg != null;
    }

    /**
     * Blocks a non-main thread until setThemeInitFinish runs, waking each second to recheck the
     * flag; the main thread returns at once and is never blocked. An interrupt restores the
     * interrupt status and stops the wait, even if init is unfinished.
     */
    public final void waitThemeInitFinish() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            synchronized (lock) {
                while (!isThemeInitFinish) {
                    try {
                        this.lock.wait(1000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        }
    }
}
