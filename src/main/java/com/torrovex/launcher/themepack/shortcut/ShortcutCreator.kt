/*
 * Creates home-screen shortcuts for the launchable activities that a theme pack maps to an icon.
 * createShortcuts lists the launchable activities and looks up each one's drawable name through
 * LauncherThemeUtil. It loads that bitmap through ResourceFetcher, takes the next free cell from
 * ScreenLayoutManager and stores a ShortcutInfo through addItemOnLauncherThread. ensureFirstPage
 * runs before the first position is requested, and a new page is allocated whenever no cell is
 * left. Each component's outcome is tallied into a ShortcutBatchResult.
 */
package com.torrovex.launcher.themepack.shortcut

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Process
import com.torrovex.launcher.ItemInfo
import com.torrovex.launcher.Launcher
import com.torrovex.launcher.LauncherAppState
import com.torrovex.launcher.ShortcutInfo
import com.torrovex.launcher.theme.LauncherThemeUtil
import com.torrovex.launcher.themepack.apply.FailureItem
import com.torrovex.launcher.themepack.apply.ShortcutBatchResult
import com.torrovex.launcher.themepack.layout.ScreenLayoutManager
import com.torrovex.launcher.themepack.resource.ResourceFetcher
import com.torrovex.launcher.themepack.resource.ResourceResult
import java.util.concurrent.CancellationException

/**
 * 桌面快捷方式创建器。
 *
 * 根据主题包的 appfilter 映射表批量创建快捷方式。
 *
 * 设计要点：
 * 1. 使用 [ScreenLayoutManager] 获取下一个可用位置
 * 2. 通过 Launcher 实例将 item 绑定到 workspace（如果可用）
 * 3. 当 Launcher 不可用时，回退到仅 DB 写入模式
 *
 * @param resourceFetcher 获取主题包图标资源
 */
class ShortcutCreator(
    private val resourceFetcher: ResourceFetcher
) {

    /**
     * 将新创建的快捷方式写入数据库并在 Launcher 上绑定。
     *
     * 使用 [Launcher.getModelWriter] 写入数据库，随后通过 [Launcher.bindItems]
     * 将 item 添加到 Workspace。
     *
     * 当 Launcher 不可用时，回退到 DB-only 模式。
     */
    private fun addItemOnLauncherThread(
        launcher: Launcher?,
        context: Context,
        shortcutInfo: ShortcutInfo,
        screenId: Long,
        x: Int,
        y: Int,
    ) {
        // With a Launcher, the item is written through that Launcher's model writer and then bound
        // to the workspace; without one, only the database write happens, through the model's
        // writer from LauncherAppState.
        if (launcher != null) {
            // -100：桌面容器
            launcher.modelWriter.addItemToDatabase(
                shortcutInfo,
                -100L,
                screenId, x, y,
            )
            // 将 item 绑定到 Workspace 视图
            val itemsToBind = arrayListOf<ItemInfo>(shortcutInfo)
            launcher.bindItems(itemsToBind, 0, 1, false)
        } else {
            // Launcher 不可用，回退到纯 DB 写入
            LauncherAppState.getInstance(context)
                .model.getWriter(false)
                .addItemToDatabase(
                    shortcutInfo,
                    -100L,
                    screenId, x, y,
                )
        }
    }

    /** 通过 PackageManager 加载应用的显示名称，失败或为空时返回包名。 */
    private fun loadAppLabel(pm: PackageManager, component: ComponentName): String {
        // Any exception from the lookup, such as an activity that is no longer installed, falls
        // back to the package name, as does an empty label.
        return try {
            val info = pm.getActivityInfo(component, 0)
            info.loadLabel(pm).toString().takeIf { it.isNotEmpty() }
                ?: component.packageName
        } catch (e: Exception) {
            component.packageName
        }
    }

    /** 从主题包获取图标资源。 */
    private suspend fun resolveThemedIcon(
        context: Context,
        themePackage: String,
        drawableName: String,
    ): Bitmap? {
        // Every result other than Success becomes null, so the caller handles a missing icon, an
        // unavailable provider and a denied permission the same way.
        return when (val result = resourceFetcher.fetchIcon(context, themePackage, drawableName)) {
            is ResourceResult.Success -> result.data
            is ResourceResult.NotFound,
            is ResourceResult.ProviderUnavailable,
            is ResourceResult.PermissionDenied -> null
        }
    }

    /** 为主题包映射表中的每个可启动应用创建快捷方式。 */
    suspend fun createShortcuts(
        context: Context,
        themePackageName: String,
        screenLayoutManager: ScreenLayoutManager,
    ): ShortcutBatchResult {
        val pm = context.packageManager
        val launcherApps = LauncherAppState.getInstance(context)

        // 此处不绑定 Launcher 实例，快捷方式仅写入数据库。
        val launcher: Launcher? = null
        // The theme package has to be set here, before the loop, because every later
        // getDrawableName lookup depends on it.
        val themeUtil = LauncherThemeUtil()
        themeUtil.setThemePackage(context, themePackageName)

        val failed = mutableListOf<FailureItem>()
        var createdCount = 0
        var skippedCount = 0

        // 通过 PackageManager 查询系统中所有可启动的 Activity。
        val mainIntent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
        val activities = pm.queryIntentActivities(mainIntent, 0)
        val componentsToProcess = activities.mapNotNull { ri ->
            val act = ri.activityInfo
            val pkg = act.packageName
            val cls = act.name
            // Entries with an empty package or class name are dropped before any counting, so they
            // appear in none of the totals.
            if (pkg.isNotEmpty() && cls.isNotEmpty()) ComponentName(pkg, cls) else null
        }

        // Returning here, before ensureFirstPage, means no page is created when there is nothing
        // to place.
        if (componentsToProcess.isEmpty()) {
            return ShortcutBatchResult(0, 0, 0, emptyList())
        }

        // 保证第一页存在
        screenLayoutManager.ensureFirstPage()

        // Each component ends up created, skipped (unresolvable or unmapped), failed (an exception
        // was thrown) or counted nowhere (no bitmap), so the three totals can add up to less than
        // the component count.
        for (component in componentsToProcess) {
            val componentKey = component.flattenToShortString()

            // 跳过无法解析的 Activity
            val launchIntent = Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(component)
            if (pm.resolveActivity(launchIntent, 0) == null) {
                skippedCount++
                continue
            }

            try {
                // 通过 LauncherThemeUtil 的映射表获取图标资源名称
                val drawableName = themeUtil.getDrawableName(component.toString())
                if (drawableName == null) {
                    skippedCount++
                    continue
                }

                // 通过 ResourceFetcher 获取主题包图标资源
                val bitmap = resolveThemedIcon(context, themePackageName, drawableName)
                if (bitmap == null) {
                    // 未取得图标时跳过，不计入统计
                    continue
                }

                // 获取下一个可用位置；无可用位置时分配新页后重新获取
                var position = screenLayoutManager.positionForIndex()
                // If even the fresh page returns null, position!! throws a NullPointerException,
                // which the Throwable handler below records as a failure for this component.
                if (position == null) {
                    screenLayoutManager.allocateNewPage()
                    position = screenLayoutManager.positionForIndex()
                }
                val (cellX, cellY) = position!!

                // 构建快捷方式 intent — 指向目标 Activity
                val shortcutInfo = ShortcutInfo().apply {
                    // The shortcut is assigned to the user handle of the running process.
                    user = Process.myUserHandle()
                    title = loadAppLabel(pm, component)
                    intent = Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_LAUNCHER)
                        .setComponent(component)
                        .putExtra(PACK_ID_EXTRA, "themepack:$themePackageName")
                    iconBitmap = bitmap
                    spanX = 1
                    spanY = 1
                }

                // 将新增 item 写入数据库并添加到 workspace
                addItemOnLauncherThread(
                    launcher, context, shortcutInfo,
                    screenLayoutManager.screenId, cellX, cellY,
                )

                // The count only goes up once the database write has returned without throwing.
                createdCount++
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Each failure holds a fixed category, the component key, a fixed error code and
                // the exception message, which may be null.
                failed.add(
                    FailureItem(
                        "shortcut",
                        componentKey,
                        "shortcut_create_failed",
                        e.message,
                    )
                )
            }
        }

        // The failed count is taken from the list size, so the two always agree.
        return ShortcutBatchResult(createdCount, failed.size, skippedCount, failed)
    }

    /**
     * PACK_ID_EXTRA is public so that other code can find shortcuts carrying this extra.
     */
    companion object {
        /**
         * Intent extra 标记：表示此快捷方式由 ThemePack 快捷方式创建器创建。
         */
        const val PACK_ID_EXTRA = "themepack_pack_id"
    }
}
