/*
 * Posts one WidgetApplyEvent to ThemeEventHub, carrying the style's type, name and url, each time
 * invoke runs. ConfigCopyTask and ConfigDownloadCallback call it once the file is in place.
 */
package unnamed;

import android.content.Context;

import com.midelor.manager.WidgetApplyInfo;

/**
 * A widget style that an applied theme pack names, once its file is in the launcher's res folder
 * (res/type/name): the widgets showing that type are told to take it (ThemeEventHub's
 * WidgetApplyEvent, which the clock widgets observe).
 */
public final class ConfigWidgetTask {
    public final Context context;
    public final String type;
    public final String name;
    public final String url;

    public ConfigWidgetTask(Context context, String type, String name, String url) {
        this.context = context;
        this.type = type;
        this.name = name;
        this.url = url;
    }

    public void invoke() {
        // A null url is passed on as an empty string, so WidgetApplyInfo always receives a
        // non-null url.
        ThemeEventHub.instance.post(new WidgetApplyEvent(new WidgetApplyInfo(type, name, url == null ? "" : url)));
    }
}
