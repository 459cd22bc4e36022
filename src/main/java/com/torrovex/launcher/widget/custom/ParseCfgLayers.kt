/*
 * Applies a layer's view entries to the two analog clocks in the binding. Each entry's background
 * is loaded on IO and then routed by view_id. Ids ending in 1 target analogClockDail, and ids
 * ending in 2 target analogClock. Entries are handled in list order on the caller's dispatcher.
 */
package com.torrovex.launcher.widget.custom

import com.torrovex.launcher.databinding.LibClockWidgetLayoutBinding

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ComposeClockWeatherWidgetView.applyLayerViews(
    layerBean: ComposeLayerBean,
    binding: LibClockWidgetLayoutBinding,
    resParentFile: File
) {
    // A layer with no views returns without changing either clock.
    val views = layerBean.views ?: return
    views.forEach { viewInfo ->
        val background = withContext(Dispatchers.IO) {
            loadBackground(viewInfo, resParentFile)
        }
        // An unknown view_id is ignored.
        when (viewInfo.view_id) {
            "dial_1" -> setAnalogClockDail(binding.analogClockDail, background)
            "dial_2" -> setAnalogClockDail(binding.analogClock, background)
            "minute_1" -> {
                // return@forEach skips only this entry. A null background leaves the hand unset,
                // while the dial and second setters take the background even when it is null.
                background ?: return@forEach
                setAnalogClockMinute(binding.analogClockDail, background)
            }
            "minute_2" -> {
                background ?: return@forEach
                setAnalogClockMinute(binding.analogClock, background)
            }
            "hour_1" -> {
                background ?: return@forEach
                setAnalogClockHour(binding.analogClockDail, background)
            }
            "hour_2" -> {
                background ?: return@forEach
                setAnalogClockHour(binding.analogClock, background)
            }
            "second_1" -> setAnalogClockSecond(binding.analogClockDail, background)
            "second_2" -> setAnalogClockSecond(binding.analogClock, background)
        }
    }
}
