/*
 * Applies the widget settings of a pack folder located at packId/folderName. When
 * icon_color_adapter.json exists, its widget_cfgs string is parsed with Gson into WidgetApplyInfo
 * items. Otherwise launcher_layout_cfg.json is size-checked, validated and parsed into a
 * LauncherResetConfig. Each widget's target is resolved under the external res folder. Its
 * ConfigWidgetTask is then invoked at once if the target exists, or the task is passed to
 * FileDownloader for http URLs, or to a background ConfigCopyTask otherwise. isInside keeps
 * targets inside res and local sources inside the pack folder.
 */
package unnamed;

import android.content.Context;

import com.android.customization.picker.data.bean.WidgetApplyInfo;
import com.android.customization.picker.data.config.LauncherResetConfig;
import com.android.customization.picker.data.config.WidgetConfig;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;

public abstract class IconPackComposeUtils {
    public static final LoggerHolder helper = new LoggerHolder();

    /**
     * packId is used as a directory path, the parent of folderName. The getClass calls throw
     * NullPointerException on any null argument before files are touched.
     */
    public static void compose(Context context_, String packId, String folderName) {
        context_.getClass();
        packId.getClass();
        folderName.getClass();

        File packFolder = new File(packId, folderName);
        File jsonFile = new File(packFolder, "icon_color_adapter.json");

        LoggerHolder.LOGGER.log("IconPackComposeUtils");
        CoroutineLogger.logInfo();

        if (!jsonFile.exists()) {
            Gson parser = LayoutConfigParser.json;
            File file1 = new File(packId, folderName);
            File file2 = new File(file1, "launcher_layout_cfg.json");

            LoggerHolder.LOGGER.log("LauncherLayoutJson");
            file2.getAbsolutePath();
            CoroutineLogger.logInfo();

            LauncherResetConfig config;

            // A missing path or a directory falls back to a freshly constructed
            // LauncherResetConfig rather than failing.
            if (!file2.exists() || !file2.isFile()) {
                LoggerHolder.LOGGER.log("LauncherLayoutJson");
                CoroutineLogger.logWarning();
                config = new LauncherResetConfig();
            } else if (file2.length() > 10240L) {
                LoggerHolder.LOGGER.log("LauncherLayoutJson");
                file2.length();
                CoroutineLogger.logWarning();
                config = new LauncherResetConfig();
            } else {
                try {
                    String content = kotlin.io.FilesKt.readText(file2, kotlin.text.Charsets.UTF_8);
                    // Validation runs before Gson. An Invalid result has its errors joined with
                    // commas for the warning and falls back to a new config.
                    ValidationResult validation = LayoutConfigParser.validate(content);

                    if (validation instanceof Invalid) {
                        LoggerHolder.LOGGER.log("LauncherLayoutJson");
                        CollectionsKt.joinToString((Iterable) ((Invalid) validation).getErrors(), ", ", "", "", -1, "...", null);
                        CoroutineLogger.logWarning();
                        config = new LauncherResetConfig();
                    } else {
                        try {
                            // Gson errors get their own fallback here. Read or validation
                            // exceptions reach the outer catch, which also falls back, so each
                            // handled failure still leaves config assigned.
                            config = LayoutConfigParser.json.fromJson(content, LauncherResetConfig.class);
                            LoggerHolder.LOGGER.log("LauncherLayoutJson");
                            config.getWidgets().size();
                            CoroutineLogger.logInfo();
                        } catch (JsonParseException e) {
                            LoggerHolder.LOGGER.log("LauncherLayoutJson");
                            CoroutineLogger.logError();
                            config = new LauncherResetConfig();
                        }
                    }
                } catch (Exception e) {
                    LoggerHolder.LOGGER.log("LauncherLayoutJson");
                    CoroutineLogger.logError();
                    config = new LauncherResetConfig();
                }
            }

            if (!((Collection) config.getWidgets()).isEmpty()) {
                for (WidgetConfig wc : config.getWidgets()) {
                    String type = wc.getWidgetType();
                    String name = wc.getWidgetName();
                    String url = wc.getDownloadUrl();

                    // Entries without a download URL are skipped entirely, even if their target
                    // file already exists.
                    if (url == null) continue;

                    LoggerHolder.LOGGER.log("IconPackComposeUtils");
                    CoroutineLogger.logInfo();

                    // A null type or name throws NullPointerException here; nothing in this branch
                    // catches it, so it ends compose.
                    type.getClass();
                    name.getClass();

                    // Targets resolve to <external files dir>/res/<type>/<name>; e.g. type clock
                    // and name a.png give res/clock/a.png.
                    File baseDir = new File(context_.getExternalFilesDir(null), "res");
                    File resFolder = new File(baseDir, type);
                    File targetFile = new File(resFolder, name);

                    // A type or name that canonicalises outside res, such as ../../x, is skipped
                    // with a warning before anything is written.
                    if (!isInside(baseDir, targetFile)) {
                        LoggerHolder.LOGGER.log("IconPackComposeUtils");
                        CoroutineLogger.logWarning();
                        continue;
                    }

                    ConfigWidgetTask callback = new ConfigWidgetTask(context_, type, name, url);

                    // An existing target is not fetched again; its task is invoked directly on
                    // this thread.
                    if (targetFile.exists()) {
                        LoggerHolder.LOGGER.log("IconPackComposeUtils");
                        CoroutineLogger.logInfo();
                        callback.invoke();
                        continue;
                    }

                    // The case-sensitive http prefix also matches https. The download is handed
                    // the task wrapped in a ConfigDownloadCallback.
                    if (kotlin.text.StringsKt.startsWith(url, "http", false)) {
                        LoggerHolder.LOGGER.log("IconPackComposeUtils");
                        CoroutineLogger.logInfo();

                        HashMap downloads = DownloadRegistry.tasks;
                        FileDownloader.download(context_, url, targetFile, new ConfigDownloadCallback(callback));
                    } else {
                        // Any other URL is a path relative to the pack folder. It is copied in the
                        // background only if it exists and stays inside that folder; otherwise it
                        // is silently skipped.
                        File localFile = new File(packFolder, url);
                        if (localFile.exists() && isInside(packFolder, localFile)) {
                            LoggerHolder.LOGGER.log("IconPackComposeUtils");
                            CoroutineLogger.logInfo();

                            BackgroundTasks.run(new ConfigCopyTask(context_, type, url, packFolder, targetFile, callback));
                        }
                    }
                }
            }
        } else {
            try {
                // Exceptions from reading this file or building the JSONObject go to the outer
                // Throwable catch and are rethrown unchecked, not logged.
                String menuJson = kotlin.io.FilesKt.readText(jsonFile, kotlin.text.Charsets.UTF_8);
                JSONObject menuJsonObj = new JSONObject(menuJson);

                LoggerHolder.LOGGER.log("IconPackComposeUtils");
                CoroutineLogger.logInfo();

                // optString yields an empty string when widget_cfgs is missing. Any failure from
                // here on is caught below, logged, and stops the remaining widgets.
                String data = menuJsonObj.optString("widget_cfgs");

                try {
                    // The Type from WidgetListType tells Gson which list type to build; each
                    // element is then cast to WidgetApplyInfo.
                    Type typeToken = new WidgetListType().getType();
                    List list = (List) new Gson().fromJson(data, typeToken);

                    int size = list.size();
                    int i = 0;

                    while (i < size) {
                        WidgetApplyInfo widget = (WidgetApplyInfo) list.get(i);

                        LoggerHolder.LOGGER.log("IconPackComposeUtils");
                        CoroutineLogger.logInfo();

                        String wType = widget.getWidgetType();
                        String wName = widget.getWidgetName();
                        String wUrl = widget.getDownload_url();

                        LoggerHolder.LOGGER.log("IconPackComposeUtils");
                        CoroutineLogger.logInfo();

                        wType.getClass();
                        wName.getClass();

                        File dir = new File(context_.getExternalFilesDir(null), "res");
                        File sub = new File(dir, wType);
                        File widgetFile = new File(sub, wName);

                        // Unlike the layout path, the task is built before any check and a null
                        // URL is not skipped first, so an existing target is applied even without
                        // a URL.
                        ConfigWidgetTask cb = new ConfigWidgetTask(context_, wType, wName, wUrl);

                        if (!isInside(dir, widgetFile)) {
                            LoggerHolder.LOGGER.log("IconPackComposeUtils");
                            CoroutineLogger.logWarning();
                        } else if (widgetFile.exists()) {
                            LoggerHolder.LOGGER.log("IconPackComposeUtils");
                            CoroutineLogger.logInfo();
                            cb.invoke();
                        } else if (wUrl != null && kotlin.text.StringsKt.startsWith(wUrl, "http", false)) {
                            LoggerHolder.LOGGER.log("IconPackComposeUtils");
                            CoroutineLogger.logInfo();

                            HashMap downloads = DownloadRegistry.tasks;
                            FileDownloader.download(context_, wUrl, widgetFile, new ConfigDownloadCallback(cb));
                        } else if (wUrl != null) {
                            File src = new File(packFolder, wUrl);
                            if (src.exists() && isInside(packFolder, src)) {
                                LoggerHolder.LOGGER.log("IconPackComposeUtils");
                                CoroutineLogger.logInfo();

                                BackgroundTasks.run(new ConfigCopyTask(context_, wType, wUrl, packFolder, widgetFile, cb));
                            }
                        }
                        i++;
                    }
                } catch (Exception e) {
                    LoggerHolder.LOGGER.log("IconPackComposeUtils");
                    CoroutineLogger.logError();
                }
            } catch (Throwable th) {
                throw rethrowUnchecked(th);
            }
        }
    }

    // Returns whether the file lies within the given base folder.
    private static boolean isInside(File base, File file) {
        try {
            // Canonical paths resolve .. segments and symbolic links before comparing; an
            // IOException counts as outside.
            String basePath = base.getCanonicalPath();
            String path = file.getCanonicalPath();
            // Adding the separator keeps a sibling like res2 from matching res, and the base
            // itself does not count as inside; e.g. /a/res2/x fails the prefix /a/res/.
            return path.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        // The unchecked cast lets a checked throwable pass unchanged; the RuntimeException return
        // type only lets callers write throw.
        throw (T) e;
    }
}
