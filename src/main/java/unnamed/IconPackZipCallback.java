/*
 * Reacts to the outcome of a pack ZIP download. On success it deletes the ZIP file, extracts the
 * pack through IconColorOptionState and completes the request. On download failure, or an
 * exception during extraction, it reports the failure to the request's manager along with the
 * request's handler.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;

public final class IconPackZipCallback implements ProgressCallback {
    public final File zipFile;
    public final Context context;
    public final int packId;
    public final RequestHandle request;
    public final IconColorOptionState manager;

    public IconPackZipCallback(IconColorOptionState manager, File zipFile, Context context, int packId, RequestHandle request) {
        this.zipFile = zipFile;
        this.context = context;
        this.packId = packId;
        this.request = request;
        this.manager = manager;
    }

    @Override
    public void onError() {
        Log.e("IconPackManager", "ZIP download failed");
        DispatcherHolder.logger.tag("IconPackManager");
        CoroutineLogger.logWarn();
        RequestHandle request = this.request;
        // Failure is reported to the manager stored on the request, not to this callback's own
        // manager field.
        IconColorOptionState manager = (IconColorOptionState) request.manager;
        manager.onPackFailed((MultiHandler) request.handler);
    }

    @Override
    public void onProgress(long current, long total) {
        if (total > 0) {
            // Percent is computed only when total is positive, so an unknown size of 0 never
            // divides; e.g. 512 of 2048 gives 25.
            long percent = current * 100L / total;
        }
    }

    @Override
    public void onSuc() {
        RequestHandle request = this.request;
        DispatcherHolder.logger.tag("IconPackManager");
        CoroutineLogger.logInfo();
        try {
            // The ZIP is deleted before extractPack runs, and extractPack is given only the
            // context and packId.
            this.zipFile.delete();
            DispatcherHolder.logger.tag("IconPackManager");
            CoroutineLogger.logInfo();
            IconColorOptionState.extractPack(this.manager, this.context, this.packId);
            // complete is reached only when deletion and extraction throw nothing.
            request.complete();
        } catch (Exception e) {
            Log.e("IconPackManager", "Error extracting ZIP", e);
            DispatcherHolder.logger.tag("IconPackManager");
            CoroutineLogger.logWarn();
            IconColorOptionState manager = (IconColorOptionState) request.manager;
            manager.onPackFailed((MultiHandler) request.handler);
        }
    }
}
