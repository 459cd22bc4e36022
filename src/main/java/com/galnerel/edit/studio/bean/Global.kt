/*
 * Groups texture, glossy and decoration settings with a decoration list and a shuffle flag, and
 * declares the integer codes that Decoration uses for target and display mode.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class Global(
    var texture: Texture=Texture(),
    var glossy: Glossy=Glossy(),
    var decoration: Decoration=Decoration(),
    var decorations: ArrayList<Decoration> = arrayListOf(),
    var shuffle_decoration:Boolean = false
) {

    companion object{
        /**
         * 257 is 256 + 1, the sum of TARGET_LOGO and TARGET_DROP_BACKGROUND.
         */
        const val TARGET_DROP_LOGO_BACKGROUND = 257
        const val TARGET_LOGO = 256
        const val TARGET_DROP_BACKGROUND = 1
        const val TARGET_STROKE = 16

        const val DISPLAY_MODE_CUSTOM = 0
        const val DISPLAY_MODE_FIND_PLACE = 1
    }
}
