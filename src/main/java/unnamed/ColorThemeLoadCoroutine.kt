/*
 * Runs one of three suspending tasks, picked by the kind code that each public constructor stores:
 * loading color options into a ColorSectionController, extracting a zipped theme for a fragment,
 * or tying a block to a LifecycleJobObserver. The constructors pack their arguments into six
 * untyped slots and invoke casts them back. The slot order chosen in each constructor must
 * therefore match the casts in invoke and in loadColorSection.
 */
package unnamed

import android.app.ProgressDialog
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.ColorSectionController
import com.welrovan.oreo.R
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class ColorThemeLoadCoroutine private constructor(
    private val kind: Int,
    private val receiver: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Serializable?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 0: lockColors goes into the third slot, which loadColorSection reads straight from the
     * field rather than receiving as a parameter.
     */
    constructor(
        controller: ColorSectionController,
        homeColors: WallpaperColorSet,
        delegate: WallpaperDelegate,
        host: ColorSectionHost,
        lockColors: WallpaperColorSet,
    ) : this(0, controller, homeColors, lockColors, delegate, host, null)

    /**
     * Kind 1: the fragment is the receiver and target is stored last, in the Serializable slot.
     */
    constructor(
        target: File,
        fragment: ZipThemeFragment,
        source: ZipSource,
        zipFile: File,
        dialog: ProgressDialog,
        name: String,
    ) : this(1, fragment, source, zipFile, dialog, name, target)

    /**
     * Kind 2 leaves the receiver, second and sixth slots null, and puts lifecycle, scope and block
     * in slots three to five.
     */
    constructor(
        lifecycle: Lifecycle,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit,
    ) : this(2, null, null, lifecycle, scope, block, null)

    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0 or 1 is handled as the lifecycle case.
        when (kind) {
            0 -> loadColorSection(
                receiver as ColorSectionController,
                second as WallpaperColorSet,
                fourth as WallpaperDelegate,
            )
            1 -> loadZip(
                sixth as File,
                receiver as ZipThemeFragment,
                second as ZipSource,
                third as File,
                fourth as ProgressDialog,
                fifth as String,
            )
            else -> observeLifecycle(
                third as Lifecycle,
                fourth as CoroutineScope,
                @Suppress("UNCHECKED_CAST")
                (fifth as suspend CoroutineScope.() -> Unit),
            )
        }
    }

    /**
     * Checks three boolean resources in order: adaptive colors, grouped colors, then bundles or
     * custom colors. The first two paths report to the delegate and return at once. The last path
     * applies options against home and lock colors and reports after the try. Any throwable is
     * logged, and the delegate is then not called.
     */
    private suspend fun loadColorSection(
        controller: ColorSectionController,
        homeColors: WallpaperColorSet,
        delegate: WallpaperDelegate,
    ) {
        try {
            val context = controller.context
            if (context.resources.getBoolean(R.bool.color_section_wallpaper_adaptive)) {
                controller.loadAdaptiveColors(homeColors)
                controller.colorOptions?.size
                delegate.onColorOptionsLoaded(controller.colorOptions)
                return
            } else {
                if (context.resources.getBoolean(R.bool.color_section_customize_group)) {
                    controller.loadGroupedColors()
                    controller.colorOptions?.size
                    delegate.onColorOptionsLoaded(controller.colorOptions)
                    return
                } else {
                    if (!context.resources.getBoolean(R.bool.load_custom_color)) {
                        // Bundle loading runs on the IO dispatcher, and execution returns to the
                        // caller's context afterwards.
                        withContext(Dispatchers.IO) { controller.loadThemeBundles() }
                    } else {
                        controller.loadCustomColors()
                        if (context.packageName == "com.super13.launcher") {
                            // Custom options first, followed by at most six loaded bundles
                            val arrayList = ArrayList(controller.colorOptions!!)
                            // The copy is taken before this load, so the colorOptions read
                            // afterwards is appended behind it.
                            withContext(Dispatchers.IO) { controller.loadThemeBundles() }
                            // With custom options a and b and ten bundles, the list becomes a, b
                            // and then the first six bundles. A null list adds nothing.
                            arrayList.addAll(controller.colorOptions?.take(6) ?: ArrayList())
                            controller.colorOptions = arrayList
                            // Every option except the one at index 1 gets the prime tag set to
                            // true. In the example above, that is every entry except b.
                            arrayList.forEachIndexed { index, colorOption: ColorOption ->
                                colorOption.setPrimeTag(index != 1)
                            }
                        }
                    }
                    ColorSectionController.applyColorOptions(controller, homeColors, third as WallpaperColorSet)
                }
            }
        } catch (e: Throwable) {
            Log.e("ColorSectionController", "Error loading theme bundles", e)
            return
        }
        delegate.onColorOptionsLoaded(controller.colorOptions)
    }

    /**
     * Downloads and unpacks the theme only when target is missing, then tells the fragment on the
     * main dispatcher. An existing target skips straight to that call. Errors from saving or
     * unzipping propagate to the caller.
     */
    private suspend fun loadZip(
        target: File,
        fragment: ZipThemeFragment,
        source: ZipSource,
        zipFile: File,
        dialog: ProgressDialog,
        name: String,
    ) {
        // Only fetch and unpack when the target is not there yet
        if (!target.exists()) {
            val context = fragment.requireContext()
            ZipHelper.saveToFile(context, source, zipFile)
            ZipHelper.unzip(zipFile, target.absolutePath)
        }
        withContext(Dispatchers.Main) { fragment.onThemeExtracted(dialog, name) }
    }

    /**
     * Returns at once for a DESTROYED lifecycle. Otherwise it registers an observer and suspends
     * until the observer resumes it or the coroutine is cancelled. The finally block then cancels
     * the stored job and removes the observer.
     */
    private suspend fun observeLifecycle(
        lifecycle: Lifecycle,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit,
    ) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // These holders are shared with the observer and read back in finally.
        val launchedJob = ValueHolder(0)
        val observer = ValueHolder(0)
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                val startEvent = Lifecycle.Event.ON_START
                // downFrom(STARTED) yields ON_STOP, the event that takes the state below STARTED.
                val cancelEvent = Lifecycle.Event.downFrom(Lifecycle.State.STARTED)
                val lifecycleObserver = LifecycleJobObserver(
                    startEvent,
                    launchedJob,
                    scope,
                    cancelEvent,
                    cont,
                    Mutex(),
                    block,
                )
                // It is stored before addObserver, so finally can still remove it if cancellation
                // arrives right after registration.
                observer.value = lifecycleObserver
                lifecycle.addObserver(lifecycleObserver)
            }
        } finally {
            (launchedJob.value as Job?)?.cancel()
            (observer.value as LifecycleObserver?)?.let { lifecycle.removeObserver(it) }
        }
    }
}
