/*
 * Dispatches background work by an integer type code, casting the untyped param to the receiver
 * that code expects and running its load, download, refresh or handler call. Most branches finish
 * with Unit. Codes 2 and 10 return whatever their call returns, and code 9 returns a kotlin.Result
 * holding a WallpaperConfig or the error. Only code 9 uses configVersion: it compares it with the
 * version in the fetched wallpaper config and persists the new version and content when they
 * differ. A param of the wrong type makes the cast throw, and only code 9 catches that.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.work.impl.workers.ConstraintTrackingWorker

import com.example.application.usetime.AppStatsApplicationActivity
import com.example.application.usetime.AppsDetailActivity
import com.welrovan.theme.store.config.ThemeConfigService

import java.io.File
import java.io.FileOutputStream
import java.net.URL

import org.json.JSONException
import org.json.JSONObject

/**
 * 通过索引分发不同的协程逻辑
 */
suspend fun backgroundTask(
    type: Int,
    param: Any,
    configVersion: Int
): Any {
    // The type code picks the branch, and any value outside 0 to 10, negatives included, falls to
    // the else branch.
    return when (type) {
        0 -> {
            val activity = param as AppStatsApplicationActivity
            BitmapLoader.load(activity, AppStatsBlock(activity, null, 1))
            Unit
        }
        1 -> {
            val activity = param as AppsDetailActivity
            BitmapLoader.load(activity, AppLoadingCoroutine(activity, null, 0))
            Unit
        }
        2 -> {
            val worker = param as ConstraintTrackingWorker
            ConstraintTrackingWorker.c(worker)
        }
        3 -> {
            val dw = param as SafeActionWrapper
            // Any Exception from the action is dropped, so this branch still yields Unit.
            try { dw.action() } catch (_: Exception) { }
            Unit
        }
        4 -> {
            // Code 4 always throws, so callers must not dispatch it.
            throw IllegalStateException("Not implemented")
        }
        5 -> {
            val cu = param as TimeoutSafeTask
            CommonUtils.runTask(cu, null)
            Unit
        }
        6 -> {
            val task = param as ThemeDownloadTask
            task.download()
            Unit
        }
        7 -> {
            val task = param as ThemeLoadTask
            task.load()
            Unit
        }
        8 -> {
            val task = param as ThemeIconTask
            task.load()
            Unit
        }
        9 -> {
            // WallpaperRepository 协程
            try {
                val url = WallpaperConfigHelper.getConfigUrl(param as Context)
                // An empty URL yields a failed Result without any network call.
                if (TextUtils.isEmpty(url)) {
                    kotlin.Result.failure(Exception("Wallpaper config URL is empty"))
                } else {
                    var configContent = ""

                    // A URL ending in zip is fetched as an archive, cached as wallpaper.zip in the
                    // app cache dir and then unzipped; any other URL is requested directly as the
                    // config text.
                    if (url.endsWith("zip")) {
                        val conn = URL(url).openConnection()
                        val tempFile = File((param as Context).cacheDir, "wallpaper.zip")

                        if (conn != null) {
                            val serverFileSize = conn.contentLength
                            if (!tempFile.exists()) tempFile.createNewFile()

                            // The file was created just above, so the choice comes down to the
                            // size check: a cached size of 0 against a server length of 2048
                            // triggers a download, while matching sizes reuse the cached archive.
                            val needDownload = !tempFile.exists()
                                    || tempFile.exists() && getFileSize(tempFile) != serverFileSize.toLong()

                            if (needDownload) {
                                val fos = FileOutputStream(tempFile)
                                ThemeConfigService.copyStream(conn.inputStream, fos)
                                fos.close()
                            }

                            configContent = WallpaperConfigHelper.unzipWallpaperConfig(tempFile)
                        }
                    } else {
                        val data = Bundle()
                        configContent = HttpUtils.request(url, data)
                    }

                    if (TextUtils.isEmpty(configContent)) {
                        kotlin.Result.failure(Exception("Wallpaper config response is empty"))
                    } else {
                        // Unparseable JSON or a missing config_version falls back to 0, so with
                        // configVersion 3 the config still counts as changed.
                        val remoteVersion = try {
                            val json = JSONObject(configContent)
                            json.getInt("config_version")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            0
                        }

                        val isChanged = configVersion != remoteVersion
                        // Only a changed version writes the new version under the current user and
                        // saves the raw config content.
                        if (isChanged) {
                            val settingsStore = SettingsStore.get(param as Context)
                            val userId = SettingsStore.userId(param)
                            settingsStore.save(remoteVersion, userId, "new_wallpaper_version")
                            LauncherInit.saveConfig(configContent)
                        }
                        kotlin.Result.success(WallpaperConfig(configContent, isChanged))
                    }
                }
            } catch (e: Exception) {
                // Any exception, including network, IO and cast errors, is logged and returned as
                // a failed Result instead of propagating.
                Log.e("WallpaperRepository", "fetchWallpaperConfig failed", e)
                kotlin.Result.failure(e)
            }
        }
        10 -> {
            // ThemeSession refresh 协程
            (param as ThemeSession).refresh()
        }
        else -> {
            val view = (param as PreviewGuideRunner).view
            view.handler.handle()
            Unit
        }
    }
}
