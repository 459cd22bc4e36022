/*
 * Runs removeWidgetPhoto on the IO dispatcher and discards its Result, so the caller never sees
 * failures.
 */
package com.torrovex.launcher.widget.custom

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeWidgetPhotoBlocking(
    context: Context,
    widgetId: Int
) {
    withContext(Dispatchers.IO) {
        removeWidgetPhoto(
            context,
            widgetId
        )
    }
}
