/*
 * Two coroutine bodies. One closes a progress dialog and points the activity's config at a new
 * theme path. The other starts two undispatched child jobs over the same source and holder, and
 * returns the second.
 */
package unnamed

import android.app.ProgressDialog
import android.util.Log
import com.galnerel.edit.studio.MainActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ApplyThemeConfigTask(
    private val dialog: ProgressDialog,
    private val fragment: ThemeFragment,
    private val configName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.dismiss()
        // fragment.context must be a MainActivity, and configState must already hold a value, or
        // the cast or !! throws.
        val configState = (fragment.context as MainActivity).configState
        configState.value =
            (fragment.context as MainActivity).configState.value!!.copy(themePath = configName)
    }
}

class EventWatchTask(
    private val source: EventSource,
    private val holder: EventStateHolder,
) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        // UNDISPATCHED runs the observer on the caller's thread until it first suspends, so it
        // starts before the apply job is launched.
        scope.launch(start = CoroutineStart.UNDISPATCHED, block = EventObserveBlock(source, holder, null, 11))
        return scope.launch(start = CoroutineStart.UNDISPATCHED, block = EventApplyBlock(source, holder, null, 7))
    }
}
