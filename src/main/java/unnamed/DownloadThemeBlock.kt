/*
 * Runs as the suspending body of a coroutine. It posts states to viewModel.data with postValue,
 * which works from any thread, and moves both the download and the unpacking onto Dispatchers.IO
 * with withContext, so the caller's dispatcher is not blocked by either. The unpack starts only
 * after a File has come back. Each failure posts a message that falls back to fixed text when the
 * exception carries none.
 */
package unnamed

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The theme detail screen's download, launched on its view model's scope when the download button
 * is pressed (ClickDispatcher5, kind 6): ThemeDownloader fetches the theme's zip into the themes
 * folder, ZipExtractTask unpacks it into a folder named after the theme, and each step is posted to
 * the view model's data: pending, progress, then completed or failed.
 */
class DownloadThemeBlock(
    private val viewModel: ThemeDownloadViewModel,
    private val url: String?,
    private val title: String?,
    private val theme: ThemeInfo,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = viewModel.data
        data.postValue(DownloadPending())
        val themeDir = DrawableUtils.themeDir
        // The downloader reports its counts as untyped values; they are cast to Number and
        // truncated to Int.
        val progress: (Any?, Any?) -> Unit = { done, total ->
            data.postValue(DownloadProgress((done as Number).toInt(), (total as Number).toInt()))
        }
        val downloaded = withContext(Dispatchers.IO) {
            (ThemeDownloader(url, themeDir, progress, null).invoke(scope, null) as ResultBox).value
        }
        if (downloaded !is File) {
            val cause = (downloaded as? FailureBox)?.exception
            data.postValue(DownloadFailed(cause?.message ?: "Download failed"))
            return
        }
        // The folder name falls back from themeName to name to title, and last to the zip's own
        // name: summer.zip gives summer.
        val name = theme.themeName ?: theme.name ?: title ?: downloaded.nameWithoutExtension
        val extracted = withContext(Dispatchers.IO) {
            ZipExtractTask(downloaded, File(themeDir, name).path) { _, _ -> }.invoke(scope)
        }
        val error = extracted.exceptionOrNull()
        if (error != null) {
            data.postValue(DownloadFailed(error.message ?: "Extract failed"))
        } else {
            data.postValue(DownloadCompleted())
        }
    }
}
