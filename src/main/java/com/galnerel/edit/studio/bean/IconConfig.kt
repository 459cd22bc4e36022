/*
 * Top-level icon pack configuration that bundles a title, a pack identifier, and the background,
 * logo and global settings. @Keep keeps its field names through shrinking, so Gson JSON keys stay
 * stable.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
data class IconConfig(
    var title: String = "Icon pack",    //icon名称
    var iconPack: String = "",          //icon标识

    val background: Background = Background(),  //背景
    var logo: Logo = Logo(),                    //前景
    var global: Global = Global(),              //全局参数
) {
    // Round-trips this config through JSON to get an independent copy
    fun deepCopy(): IconConfig {
        // fromJson builds fresh nested objects, so editing the copy leaves the original untouched.
        val json = Gson().toJson(this)
        return Gson().fromJson(json, IconConfig::class.java)
    }

    override fun toString(): String {
        return """
            {
                "title": $title,
                "iconpack": $iconPack,
                "background": $background,
                "logo": $logo,
                "global": $global
            }
        """.trimIndent()
    }
}
