/*
 * Three suspend lambdas, each a class with an invoke run in a coroutine scope: ObserveTask follows
 * the config flow for as long as its coroutine lives, RefreshIconsAction builds one preview
 * bitmap, and LoadIconsTask lists image files. Each does its reading in the coroutine and hands
 * view changes to runOnUiThread.
 */
package unnamed

import android.content.ComponentName
import android.graphics.drawable.Drawable
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.Decoration
import com.galnerel.edit.studio.bean.IconConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the icon studio's config: each config that arrives (the loaded one, a reset) goes to the
 * tool tabs, is marked as waiting to be drawn and the preview is built again.
 */
class ObserveTask(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect keeps going until the flow completes or this coroutine is cancelled; a null
        // config skips only that value, so tabs keep their last config.
        activity.configFlow.collect { value ->
            val config = value as IconConfig? ?: return@collect
            // Every entry of the tab list must be an IconConfigFragment, or the cast throws.
            for (tab in activity.tabAdapterFlow.value as List<*>) {
                (tab as IconConfigFragment).iconConfig = config
            }
            activity.pendingUpdate.value = config
            // throttledRefresh is always called on the UI thread.
            activity.runOnUiThread { activity.throttledRefresh() }
        }
    }
}

/**
 * Builds the preview from the current config: the first loaded app's icon (the studio's own while
 * none is loaded) through the icon builder, shown on the UI thread.
 */
class RefreshIconsAction(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a config there is nothing to draw and the action ends.
        val config = activity.configFlow.value as IconConfig? ?: return
        // lazyState's value is itself a StateFlow whose value is the DecorationHost; both casts
        // must hold.
        val host = activity.lazyState.value.let { (it as kotlinx.coroutines.flow.StateFlow<*>).value } as DecorationHost
        val pm = activity.packageManager
        // Only the first entry of layersFlow is used; an empty list leaves app null.
        val app = (activity.layersFlow.value as List<*>).firstOrNull()
        val component: ComponentName? = (app as? AppBean)?.componentName
        // Fallback order: the app's own icon, then the activity icon looked up by component, with
        // a failed lookup counting as none, then the studio app's own icon.
        val icon: Drawable = (app as? AppBean)?.icon
            ?: component?.let { runCatching { pm.getActivityIcon(it) }.getOrNull() }
            ?: activity.applicationInfo.loadIcon(pm)
        @Suppress("UNCHECKED_CAST")
        val decorations = activity.decorationsFlow.value as List<Decoration>
        val bitmap = host.buildIcon(activity, icon, component, false, config, decorations)
        // The bitmap goes to the UI thread inside DispatchRunnable3 with case 4.
        activity.runOnUiThread(DispatchRunnable3(4, activity, bitmap))
    }
}

/**
 * Reads the custom icons the user put in Pictures/icon_studio: the loading view goes, the empty
 * state shows when there are none, and the preview is built again; with showSavePrompt and icons
 * found, the studio then offers to save the pack.
 */
class LoadIconsTask(
    private val activity: MainActivity,
    private val showSavePrompt: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Pictures/icon_studio in shared storage; listFiles gives null when the folder is missing
        // or unreadable, which orEmpty turns into no icons.
        val folder = java.io.File(
            android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "icon_studio")
        // The extension check ignores case, so ICON.PNG counts.
        val icons = folder.listFiles { file -> file.name.endsWith(".png", true) || file.name.endsWith(".jpg", true) }
            ?.toList().orEmpty()
        activity.runOnUiThread {
            activity.binding.loadingView.visibility = android.view.View.GONE
            activity.binding.emptyState.visibility = if (icons.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
            activity.throttledRefresh()
            if (showSavePrompt && icons.isNotEmpty()) {
                activity.showSaveDialog("保存")
            }
        }
    }
}
