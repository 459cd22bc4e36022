/*
 * Two extension steps on the clock-weather view. parseCfg rebuilds the style layers from the bean
 * read earlier, and setupView returns the view to its built-in look. Both first drop the current
 * style layers, so repeated refreshes never stack old layers.
 */
package com.torrovex.launcher.widget.custom

import android.view.LayoutInflater
import com.torrovex.launcher.databinding.LibClockWidgetLayoutBindingImpl
import com.welrovan.oreo.R
import java.io.File

/*
 * The clock-weather view's two style steps that refreshWidgetType (ComposeClockWeatherWidgetTypeUpdater.kt) calls.
 * The first commit holds them only on ComposeWidgetView (left out: Compose); these take its analog_clock_1 layer case.
 */

/** Shows the style read into mClockFreeStyleBean: each analog_clock_1 layer as the two clocks, with its dials and hands. */
internal suspend fun ComposeClockWeatherWidgetView.parseCfg() {
    // Without a bean it returns at once, before removeStyleLayers, so the current layers stay in
    // place.
    val bean = mClockFreeStyleBean ?: return
    removeStyleLayers()
    // Layer files are looked up under the app's external files dir, in res/compose_widget/
    // followed by the current widgetType.
    val resParentFile = File(File(File(context.getExternalFilesDir(null), "res"), "compose_widget"), widgetType)
    for (layer in bean.layer) {
        // Layers of any other type are skipped and add no view.
        if (layer.type == "analog_clock_1") {
            val binding = LibClockWidgetLayoutBindingImpl(
                LayoutInflater.from(context).inflate(R.layout.lib_clock_widget_layout, this, false))
            binding.root.tag = layer
            // Recording the root view in styleLayers lets the next removeStyleLayers take it off
            // again; the tag keeps the layer's config on that root view.
            styleLayers.add(binding.root)
            addView(binding.root)
            applyLayerViews(layer, binding, resParentFile)
        }
    }
}

/** The built-in look (no style, or one of the internal ones): no style layers, the picked photo in the frame, the clock's font. */
internal suspend fun ComposeClockWeatherWidgetView.setupView() {
    removeStyleLayers()
    // setupFrameView is given the frame_iv view and the widget itself, and then the clock's
    // typeface is applied.
    setupFrameView(findViewById(R.id.frame_iv), this)
    applyClockTypeface()
}
