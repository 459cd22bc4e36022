/*
 * Downloads a theme archive and extracts it, reporting each stage to the downloader's state flow:
 * Started, then Downloading progress, then Extracting progress, and finally Extracted or Failed. A
 * successful extraction also records a Downloaded event and adds the theme info to the installed
 * list.
 */
package unnamed

import android.util.Log

import com.welrovan.theme.store.data.model.ThemeEvent

suspend fun downloadAndExtractTheme(
    downloader: ThemeDownloader,
    url: String,
    themeName: String,
    themeInfo: ThemeInfo
) {
    try {
        downloader.state.emit(DownloadState.Started)
        
        // 下载
        val downloadResult = ThemeRepository.download(url, themeName) { p, t, s ->
            downloader.state.emit(DownloadState.Downloading(p, t, s))
        }
        
        // A download failure emits Failed, falling back to a generic message when the error has
        // none, and returns before extraction starts.
        val downloadFile = downloadResult.getOrElse { error ->
            downloader.state.emit(DownloadState.Failed(
                error.message ?: "Download failed",
                error
            ))
            Log.e(downloader.tag, "Failed to download theme", error)
            return
        }
        
        // 解压
        val destDir = ThemeDownloader.destinationFor(downloader, downloadFile, themeName)
        val extractResult = ThemeRepository.extract(downloadFile, destDir) { p, t, s ->
            downloader.state.emit(DownloadState.Extracting(p, t, s))
        }
        
        // Extraction success and failure are checked separately, and a Result is either one or the
        // other, so at most one of these blocks runs.
        extractResult.getOrNull()?.let { themeDir ->
            downloader.state.emit(DownloadState.Extracted(themeDir))
            ThemeManager.logger.add(ThemeEvent.Downloaded(themeInfo))
            ThemeManager.installed.add(themeInfo)
        }
        
        extractResult.exceptionOrNull()?.let { error ->
            downloader.state.emit(DownloadState.Failed(
                error.message ?: "Extract failed",
                error
            ))
            Log.e(downloader.tag, "Failed to extract theme", error)
        }
        
    } catch (e: Exception) {
        // Anything thrown outside the Result checks, such as by an emit or the destination lookup,
        // also ends as Failed, with an Unknown error fallback message.
        downloader.state.emit(DownloadState.Failed(
            e.message ?: "Unknown error",
            e
        ))
        Log.e(downloader.tag, "downloadAndExtractTheme exception", e)
    }
}
