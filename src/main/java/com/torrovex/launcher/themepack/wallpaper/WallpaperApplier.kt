/*
 * Applies a named theme-pack wallpaper as the system wallpaper and reports the outcome as a
 * WallpaperResult. applyWallpaper fetches the bitmap through the injected ResourceFetcher. On
 * success, it scales the bitmap to the size from suggestWallpaperSize and sets it with the system
 * flag. Each failure branch goes through fail, which wraps one reason code and message in an
 * unsuccessful result.
 */
package com.torrovex.launcher.themepack.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.graphics.PointF
import android.view.WindowManager

import com.torrovex.launcher.themepack.apply.FailureItem
import com.torrovex.launcher.themepack.apply.WallpaperResult
import com.torrovex.launcher.themepack.resource.ResourceFetcher
import com.torrovex.launcher.themepack.resource.ResourceResult

import java.util.concurrent.CancellationException

import unnamed.WallpaperUtils

/**
 * Wallpaper Applier.
 *
 * Flow:
 *  1) Resource Fetcher to obtain the wallpaper bitmap
 *  2) Scale it to the suggested size and set it as the system wallpaper
 *
 * This class returns a `WallpaperResult` instead of throwing.
 */
class WallpaperApplier(
    private val resourceFetcher: ResourceFetcher
) {
    companion object {
        /**
         * Fallback portrait size, used when no WindowManager is available or the screen size
         * lookup throws.
         */
        private const val DEFAULT_WALLPAPER_WIDTH_DX = 1080f
        private const val DEFAULT_WALLPAPER_HEIGHT_DX = 1920f
    }

    suspend fun applyWallpaper(context: Context, wallpaperName: String): WallpaperResult {
        return when (val res = resourceFetcher.fetchWallpaper(context, wallpaperName)) {
            is ResourceResult.Success -> {
                val bitmap = res.data

                // Errors from sizing, scaling or setting become a wallpaper_set_failed result
                // instead of escaping the call.
                return try {
                    val size = suggestWallpaperSize(context)
                    val scaled = WallpaperUtils.scaleBitmap(bitmap, size)

                    // A failure while setting counts the same as a false result.
                    val set = try {
                        WallpaperUtils.setWallpaper(context, scaled, size, WallpaperManager.FLAG_SYSTEM)
                    } catch (t: Throwable) {
                        false
                    }

                    if (!set) {
                        fail("wallpaper_set_failed", "realSetWallpaper returned false")
                    } else {
                        scaled.byteCount
                        WallpaperResult(emptyList(), true)
                    }
                } catch (ce: CancellationException) {
                    throw ce
                } catch (t: Throwable) {
                    fail("wallpaper_set_failed", t.message)
                }
            }
            is ResourceResult.ProviderUnavailable -> {
                fail("themepack_not_installed", "provider unavailable")
            }
            is ResourceResult.PermissionDenied -> {
                fail("permission_denied", res.detail)
            }
            is ResourceResult.NotFound -> {
                // Decode failures arrive as NotFound and are split by their detail text: "Bitmap
                // DECODE error" gives wallpaper_decode_failed, while a null detail gives
                // wallpaper_not_found.
                val reason = if (res.detail?.contains("decode", ignoreCase = true) == true) {
                    "wallpaper_decode_failed"
                } else {
                    "wallpaper_not_found"
                }
                fail(reason, res.detail)
            }
        }
    }

    private fun suggestWallpaperSize(context: Context): PointF {
        return runCatching {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                ?: return PointF(DEFAULT_WALLPAPER_WIDTH_DX, DEFAULT_WALLPAPER_HEIGHT_DX)
            WallpaperUtils.screenSize(wm)
        }.getOrDefault(
            PointF(DEFAULT_WALLPAPER_WIDTH_DX, DEFAULT_WALLPAPER_HEIGHT_DX)
        )
    }

    /**
     * Builds a result with a single failure item whose first two fields are both "wallpaper", and
     * with success set to false.
     */
    private fun fail(reason: String, message: String?): WallpaperResult {
        return WallpaperResult(
            listOf(
                FailureItem(
                    "wallpaper",
                    "wallpaper",
                    reason,
                    message
                )
            ),
            false
        )
    }
}
