/*
 * Places theme-pack widgets on the launcher home screen. applyWidgets walks the specs in order.
 * validateSpec checks each spec's name, type and span against the grid, and copyWidgetResources
 * copies the widget directory through ResourceFetcher. The copied layer_cfg.json must exist, and
 * allocateAndBind then gets and binds an app widget id to the ComposeWidget provider. Each spec
 * that passes is given a cell by the ScreenLayoutManager and written to the launcher database. A
 * failing step adds one FailureItem and moves on to the next spec, so one bad widget does not stop
 * the rest.
 */
package com.torrovex.launcher.themepack.widget

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.view.View
import com.torrovex.launcher.Launcher
import com.torrovex.launcher.LauncherAppState
import com.torrovex.launcher.LauncherAppWidgetInfo
import com.torrovex.launcher.LauncherAppWidgetProviderInfo
import com.torrovex.launcher.compat.AppWidgetManagerCompat
import com.torrovex.launcher.themepack.apply.FailureItem
import com.torrovex.launcher.themepack.apply.WidgetApplyResult
import com.torrovex.launcher.themepack.layout.ScreenLayoutManager
import com.torrovex.launcher.themepack.parser.WidgetSpec
import com.torrovex.launcher.themepack.resource.ResourceFetcher
import com.torrovex.launcher.themepack.resource.ResourceResult
import com.torrovex.launcher.themepack.resource.WidgetCopyResult
import com.torrovex.launcher.widget.PendingAddWidgetInfo
import com.torrovex.launcher.widget.WidgetHostViewLoader
import com.torrovex.launcher.widget.custom.ComposeWidget
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.WidgetMetaStore

/**
 * Holds only the resource fetcher; all counters and failure lists live inside applyWidgets, so no
 * state carries over between calls.
 */
class WidgetApplier(
    private val resourceFetcher: ResourceFetcher,
) {
    private suspend fun copyWidgetResources(
        context: Context,
        themeId: String,
        widgetDirName: String,
    ): File? {
        // Every Failure reason becomes null, so the caller can only report one
        // resource_copy_failed code, whatever the cause.
        return when (val result = resourceFetcher.copyWidgetDir(context, themeId, widgetDirName)) {
            is WidgetCopyResult.Success -> result.targetDir
            is WidgetCopyResult.Failure -> when (result.reason) {
                is ResourceResult.ProviderUnavailable -> null
                is ResourceResult.PermissionDenied -> null
                is ResourceResult.NotFound -> null
                is ResourceResult.Success -> null
            }
        }
    }

    /**
     * Returns a bound widget id or INVALID_APPWIDGET_ID and never throws: allocation, the
     * default-options lookup and binding are each wrapped. An id that was allocated but not bound
     * is deleted before returning, so failed attempts do not leave ids reserved.
     */
    private fun allocateAndBind(context: Context): Int {
        val host = AppWidgetHost(context, 1055)

        val id = try {
            host.allocateAppWidgetId()
        } catch (t: Throwable) {
            return AppWidgetManager.INVALID_APPWIDGET_ID
        }
        // A non-positive id is treated the same as a failed allocation.
        if (id <= 0) return AppWidgetManager.INVALID_APPWIDGET_ID

        val launcherAppWidgetProviderInfo = LauncherAppWidgetProviderInfo(context, com.torrovex.launcher.widget.custom.ComposeWidget())

        // Default options are computed for a 1x1 placement; if the lookup throws, binding still
        // goes ahead with null options.
        val defaultOptions: Bundle? = try {
            val info = PendingAddWidgetInfo(launcherAppWidgetProviderInfo)
            info.spanX = 1
            info.spanY = 1
            WidgetHostViewLoader.getDefaultOptionsForWidget(context, info)
        } catch (t: Throwable) {
            null
        }

        val appWidgetManager = AppWidgetManagerCompat.getInstance(context)
        val success = try {
            appWidgetManager.bindAppWidgetIdIfAllowed(id, launcherAppWidgetProviderInfo, defaultOptions)
        } catch (t: Throwable) {
            false
        }

        if (!success) {
            // Errors from deletion are ignored because the invalid id is returned either way.
            try { host.deleteAppWidgetId(id) } catch (_: Throwable) {}
            return AppWidgetManager.INVALID_APPWIDGET_ID
        }
        return id
    }

    private fun failureFor(widgetName: String, code: String, detail: String?): FailureItem {
        return FailureItem("widget", widgetName, code, detail)
    }

    /**
     * Returns the first failing check as a FailureItem, or null when the spec can be applied.
     */
    private fun validateSpec(spec: WidgetSpec, widgetName: String, countX: Int, countY: Int): FailureItem? {
        // The name is later used as a directory name for the copy, so separators and ".." are
        // refused; for example "../x" and "a/b" both fail here.
        if (widgetName.isEmpty() || widgetName.contains('/') || widgetName.contains('\\') || widgetName.contains("..") || widgetName.contains(File.separatorChar)) {
            return failureFor(widgetName, "invalid_widget_name", "empty or illegal chars")
        }
        // A missing type counts as empty and passes; only a non-empty value other than
        // themepack_widget fails.
        val physicalType = spec.widgetType ?: ""
        if (physicalType.isNotEmpty() && physicalType != "themepack_widget") {
            return failureFor(widgetName, "unknown_widget_type", "type=$physicalType")
        }
        val sx = spec.spanX
        val sy = spec.spanY
        // Each span must lie in 1..grid size; for example, a 5x2 span on a 4x5 grid fails with
        // detail "span=5x2 grid=4x5".
        if (sx <= 0 || sy <= 0 || sx > countX || sy > countY) {
            return failureFor(widgetName, "span_exceeds_grid", "span=${sx}x$sy grid=${countX}x$countY")
        }
        return null
    }

    suspend fun applyWidgets(
        context: Context,
        themeId: String,
        widgets: List<WidgetSpec>,
        manager: ScreenLayoutManager,
    ): WidgetApplyResult {
        // Spaces are removed and letters lowercased before the id locates resources, so "My Theme"
        // becomes "mytheme".
        val normalizedThemeId = themeId.replace(" ", "").lowercase()
        // An empty list returns before ensureFirstPage, so no layout calls are made.
        if (widgets.isEmpty()) return WidgetApplyResult(emptyList(), 0, 0)

        val failures = mutableListOf<FailureItem>()
        var successCount = 0
        var failCount = 0

        manager.ensureFirstPage()

        val launcher: Launcher? = null

        for (spec in widgets) {
            // A null name becomes empty, which validateSpec then rejects as invalid_widget_name.
            val widgetName = spec.widgetName ?: ""

            try {
                val validationFailure = validateSpec(spec, widgetName, manager.countX, manager.countY)
                if (validationFailure != null) {
                    failCount++
                    failures += validationFailure
                    continue
                }

                val widgetDir = copyWidgetResources(context, normalizedThemeId, widgetName)
                if (widgetDir == null) {
                    failCount++
                    failures += failureFor(widgetName, "resource_copy_failed", "copyWidgetDir failed")
                    continue
                }

                val layerCfg = File(widgetDir, "layer_cfg.json")
                if (!layerCfg.exists()) {
                    failCount++
                    failures += failureFor(widgetName, "malformed_widget", "missing layer_cfg.json")
                    continue
                }

                // Binding comes after the resource checks, so no widget id is spent on a spec
                // whose files are missing.
                val appWidgetId = allocateAndBind(context)
                if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                    failCount++
                    failures += failureFor(widgetName, "widget_bind_failed", "allocate/bind failed")
                    continue
                }

                WidgetMetaStore.setWidgetType(context, appWidgetId, "themepack_widget")
                WidgetMetaStore.setWidgetName(context, appWidgetId, widgetName)

                val componentName = ComponentName(context, com.torrovex.launcher.widget.custom.ComposeWidget::class.java)
                // Validation already rejected spans below 1, so these coerceAtLeast calls leave
                // the values unchanged.
                val spanX = spec.spanX.coerceAtLeast(1)
                val spanY = spec.spanY.coerceAtLeast(1)
                val launcherAppWidgetInfo = LauncherAppWidgetInfo(appWidgetId, componentName).apply {
                    this.spanX = spanX
                    this.spanY = spanY
                    this.minSpanX = com.torrovex.launcher.widget.custom.ComposeWidget().minSpanX
                    this.minSpanY = com.torrovex.launcher.widget.custom.ComposeWidget().minSpanY
                }

                // If the current page has no room for the span, a new page is added and the search
                // repeated. The non-null assertion relies on a fresh page fitting any span that
                // passed validation against the grid.
                var pos = manager.positionForSpan(spanX, spanY)
                if (pos == null) {
                    manager.allocateNewPage()
                    pos = manager.positionForSpan(spanX, spanY)!!
                }
                // The screen id is read after any page allocation, so it matches the page on which
                // pos was found.
                val screenId = manager.screenId
                val cellX = pos.first
                val cellY = pos.second

                // -100: デスクトップのコンテナ
                if (launcher != null) {
                    launcher.modelWriter.addItemToDatabase(launcherAppWidgetInfo, -100L, screenId.toLong(), cellX, cellY)
                } else {
                    val appState = LauncherAppState.getInstance(context)
                    appState.model.getWriter(false).addItemToDatabase(
                        launcherAppWidgetInfo,
                        -100L,
                        screenId.toLong(),
                        cellX,
                        cellY
                    )
                }

                if (launcher != null) {
                    // メインスレッドで Workspace に直接配置する
                    withContext(Dispatchers.Main) {
                        val absOwnedWidgetPkg = com.torrovex.launcher.widget.custom.ComposeWidget()
                        val absProviderInfo = com.torrovex.launcher.LauncherAppWidgetProviderInfo(context, absOwnedWidgetPkg)

                        val hostView: View = try {
                            (launcher.appWidgetHost.createView(
                                launcher,
                                appWidgetId,
                                absProviderInfo
                            ))
                        } catch (u: Throwable) {
                            // Returning here only skips adding the view: the database entry
                            // already written stays, and the widget is still counted as a success.
                            return@withContext
                        }

                        // View と LauncherAppWidgetInfo を紐付ける
                        hostView.tag = launcherAppWidgetInfo
                        hostView.visibility = View.VISIBLE

                        launcher.mWorkspace.addInScreen(hostView, launcherAppWidgetInfo)
                    }
                }

                successCount++
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops, instead of being recorded as a
                // widget failure.
                throw e
            } catch (t: Throwable) {
                // Any other exception, including one from the database write or from placement, is
                // reported as widget_bind_failed, with the exception message as its detail.
                failCount++
                failures += failureFor(widgetName, "widget_bind_failed", t.message)
            }
        }

        // successCount plus failCount always equals the number of specs, and failures holds
        // exactly one item for each failed spec.
        return WidgetApplyResult(
            failures,
            successCount,
            failCount,
        )
    }
}
