/*
 * Links a download's outcome to ConfigWidgetTask: the style event is posted only when done is
 * true, and a failed download does nothing.
 */
package unnamed;

/** A widget style's download: once the file is there, the widgets are told (ConfigWidgetTask). */
public final class ConfigDownloadCallback {
    public final ConfigWidgetTask task;

    public ConfigDownloadCallback(ConfigWidgetTask task) {
        this.task = task;
    }

    public void onDownloaded(boolean done) {
        if (done) {
            task.invoke();
        }
    }
}
