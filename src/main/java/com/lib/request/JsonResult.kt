package com.lib.request

import androidx.annotation.Keep

/**
 * A resource host's answer: the list's version and its nodes.
 */
@Keep
data class JsonResult<T>(
    var version: String?,
    var nodes: ArrayList<NodeBean<T>>?,
)
