/*
 * Coroutine body that runs the same icon pack export, but files already in the directory are not
 * removed first; failures are posted to the UI thread.
 */
package unnamed

import com.galnerel.edit.studio.MainActivity
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ThemeSyncTask(
    private val dir: File,
    private val activity: MainActivity,
    private val activity1: MainActivity,
    private val name: Ref.ObjectRef<String>,
    private val file: File?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // mkdirs returns false when the directory already exists, and its result is ignored,
            // so an existing directory is fine.
            dir.mkdirs()
            MainActivity.exportIconPack(activity, activity1, dir, name.element, file)
        } catch (exception: Exception) {
            activity.runOnUiThread(UiDispatchRunnable(29, activity1, exception))
        }
    }
}
