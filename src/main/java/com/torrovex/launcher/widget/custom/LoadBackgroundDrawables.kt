/*
 * Turns the split background tokens into drawables read from files under resParentFile, writing
 * the results into the two refs that applyViewInfo reads.
 */
package com.torrovex.launcher.widget.custom

import android.graphics.drawable.Drawable
import java.io.File
import kotlin.jvm.internal.Ref

fun loadBackgroundDrawables(
    bgs: List<String>,
    selectedBgDrawable: Ref.ObjectRef<Drawable?>,
    bgDrawable: Ref.ObjectRef<Drawable?>,
    resParentFile: File,
    info: ViewInfo
) {
    // With two or more tokens, the first is the selected drawable and the second the normal one,
    // and any further tokens are ignored. Otherwise the whole bg string is treated as one path. A
    // failure leaves null.
    if (bgs.size > 1) {
        selectedBgDrawable.element = runCatching {
            Drawable.createFromPath(File(resParentFile, bgs[0]).absolutePath)
        }.getOrNull()
        bgDrawable.element = runCatching {
            Drawable.createFromPath(File(resParentFile, bgs[1]).absolutePath)
        }.getOrNull()
    } else {
        bgDrawable.element = runCatching {
            Drawable.createFromPath(File(resParentFile, info.bg).absolutePath)
        }.getOrNull()
    }
}
