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

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;

public abstract class IconPackComposeUtils {
    public static final ThemeLogger helper = new ThemeLogger();

    public static void compose(Context context_, String packId, String folderName) {
        context_.getClass();
        packId.getClass();
        folderName.getClass();

        File packFolder = new File(packId, folderName);
        File jsonFile = new File(packFolder, "icon_color_adapter.json");

        DispatcherHolder.logger.tag("IconPackComposeUtils");
        CoroutineLogger.logInfo();

        if (!jsonFile.exists()) {
            JsonConverter parser = LayoutConfigParser.json;
            File file1 = new File(packId, folderName);
            File file2 = new File(file1, "launcher_layout_cfg.json");

            DispatcherHolder.logger.tag("LauncherLayoutJson");
            file2.getAbsolutePath();
            CoroutineLogger.logInfo();

            LauncherResetConfig config;

            if (!file2.exists() || !file2.isFile()) {
                DispatcherHolder.logger.tag("LauncherLayoutJson");
                CoroutineLogger.logWarn();
                config = new LauncherResetConfig(null, null, false, 0, 0L, 31, null);
            } else if (file2.length() > 10240L) {
                DispatcherHolder.logger.tag("LauncherLayoutJson");
                file2.length();
                CoroutineLogger.logWarn();
                config = new LauncherResetConfig(null, null, false, 0, 0L, 31, null);
            } else {
                try {
                    String content = FileUtils.readText(file2, TextCharsets.DEFAULT);
                    ValidationResult validation = LayoutConfigParser.validate(content);

                    if (validation instanceof ValidationFailure) {
                        DispatcherHolder.logger.tag("LauncherLayoutJson");
                        CollectionsKt.joinToString((Iterable) ((ValidationFailure) validation).errors, ", ", "", "", -1, "...", new FormatLambda(3));
                        CoroutineLogger.logWarn();
                        config = new LauncherResetConfig(null, null, false, 0, 0L, 31, null);
                    } else {
                        try {
                            config = (LauncherResetConfig) LayoutConfigParser.json.decode(LauncherResetConfig.class, content);
                            DispatcherHolder.logger.tag("LauncherLayoutJson");
                            config.getWidgets().size();
                            CoroutineLogger.logInfo();
                        } catch (WrappedException e) {
                            DispatcherHolder.logger.tag("LauncherLayoutJson");
                            CoroutineLogger.logError();
                            config = new LauncherResetConfig(null, null, false, 0, 0L, 31, null);
                        }
                    }
                } catch (Exception e) {
                    DispatcherHolder.logger.tag("LauncherLayoutJson");
                    CoroutineLogger.logError();
                    config = new LauncherResetConfig(null, null, false, 0, 0L, 31, null);
                }
            }

            if (!((Collection) config.getWidgets()).isEmpty()) {
                for (WidgetConfig wc : config.getWidgets()) {
                    String type = wc.getWidgetType();
                    String name = wc.getWidgetName();
                    String url = wc.getDownloadUrl();

                    if (url == null) continue;

                    DispatcherHolder.logger.tag("IconPackComposeUtils");
                    CoroutineLogger.logInfo();

                    type.getClass();
                    name.getClass();

                    File baseDir = new File(context_.getExternalFilesDir(null), "res");
                    File resFolder = new File(baseDir, type);
                    File targetFile = new File(resFolder, name);

                    if (!isInside(baseDir, targetFile)) {
                        DispatcherHolder.logger.tag("IconPackComposeUtils");
                        CoroutineLogger.logWarn();
                        continue;
                    }

                    ConfigWidgetTask callback = new ConfigWidgetTask(context_, type, name, url);

                    if (targetFile.exists()) {
                        DispatcherHolder.logger.tag("IconPackComposeUtils");
                        CoroutineLogger.logInfo();
                        callback.invoke();
                        continue;
                    }

                    if (TextMatcher.startsWith(url, "http", false)) {
                        DispatcherHolder.logger.tag("IconPackComposeUtils");
                        CoroutineLogger.logInfo();

                        HashMap downloads = DownloadRegistry.tasks;
                        FileDownloader.download(context_, url, targetFile, new ConfigDownloadCallback(callback));
                    } else {
                        File localFile = new File(packFolder, url);
                        if (localFile.exists() && isInside(packFolder, localFile)) {
                            DispatcherHolder.logger.tag("IconPackComposeUtils");
                            CoroutineLogger.logInfo();

                            BackgroundTasks.run(new ConfigCopyTask(context_, type, url, packFolder, targetFile, callback));
                        }
                    }
                }
            }
        } else {
            try {
                String menuJson = FileUtils.readText(jsonFile, TextCharsets.DEFAULT);
                JSONObject menuJsonObj = new JSONObject(menuJson);

                DispatcherHolder.logger.tag("IconPackComposeUtils");
                CoroutineLogger.logInfo();

                String data = menuJsonObj.optString("widget_cfgs");

                try {
                    Type typeToken = new WidgetListType().getType();
                    Object result = new JsonConverter().fromJson(data, typeToken);
                    result.getClass();
                    List list = (List) result;

                    int size = list.size();
                    int i = 0;

                    while (i < size) {
                        WidgetApplyInfo widget = (WidgetApplyInfo) list.get(i);

                        DispatcherHolder.logger.tag("IconPackComposeUtils");
                        CoroutineLogger.logInfo();

                        String wType = widget.widgetType;
                        String wName = widget.widgetName;
                        String wUrl = widget.download_url;

                        DispatcherHolder.logger.tag("IconPackComposeUtils");
                        CoroutineLogger.logInfo();

                        wType.getClass();
                        wName.getClass();

                        File dir = new File(context_.getExternalFilesDir(null), "res");
                        File sub = new File(dir, wType);
                        File widgetFile = new File(sub, wName);

                        ApplyInfoWidgetTask cb = new ApplyInfoWidgetTask(context_, wType, wName, wUrl);

                        if (!isInside(dir, widgetFile)) {
                            DispatcherHolder.logger.tag("IconPackComposeUtils");
                            CoroutineLogger.logWarn();
                        } else if (widgetFile.exists()) {
                            DispatcherHolder.logger.tag("IconPackComposeUtils");
                            CoroutineLogger.logInfo();
                            cb.invoke();
                        } else if (TextMatcher.startsWith(wUrl, "http", false)) {
                            DispatcherHolder.logger.tag("IconPackComposeUtils");
                            CoroutineLogger.logInfo();

                            HashMap downloads = DownloadRegistry.tasks;
                            FileDownloader.download(context_, wUrl, widgetFile, new ApplyInfoDownloadCallback(cb));
                        } else {
                            File src = new File(packFolder, wUrl);
                            if (src.exists() && isInside(packFolder, src)) {
                                DispatcherHolder.logger.tag("IconPackComposeUtils");
                                CoroutineLogger.logInfo();

                                BackgroundTasks.run(new ApplyInfoCopyTask(context_, wType, wUrl, packFolder, widgetFile, cb));
                            }
                        }
                        i++;
                    }
                } catch (Exception e) {
                    DispatcherHolder.logger.tag("IconPackComposeUtils");
                    CoroutineLogger.logException();
                }
            } catch (Throwable th) {
                throw rethrowUnchecked(th);
            }
        }
    }

    // Returns whether the file lies within the given base folder.
    private static boolean isInside(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }
}
