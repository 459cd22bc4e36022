/*
 * Holds a name, a preview string and a resource value of caller-chosen type T, all mutable.
 */
package com.lib.request

import androidx.annotation.Keep

@Keep
data class NodeBean<T>(
    var name: String,
    var resources: T,
    var preview: String,
)
