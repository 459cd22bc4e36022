/*
 * Coroutine body that rebuilds an export directory from nothing and exports an icon pack into it,
 * passing any exception to the UI thread.
 */
package unnamed

import com.galnerel.edit.studio.MainActivity
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ThemeInstallTask(
    private val dir: File,
    private val activity: MainActivity,
    private val activity1: MainActivity,
    private val name: Ref.ObjectRef<String>,
    private val file: File?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Deleting first keeps files from an earlier export out of the new output, and mkdirs
            // then recreates the empty directory.
            if (dir.exists()) {
                dir.deleteRecursively()
            }
            dir.mkdirs()
            MainActivity.exportIconPack(activity, activity1, dir, name.element, file)
        } catch (exception: Exception) {
            activity.runOnUiThread(UiDispatchRunnable(29, activity1, exception))
        }
    }
}
