/*
 * Wraps a value so getConsumedData returns it once, then null on every later call, including when
 * built with isConsumed set to true.
 */
package com.midelor.eventbus

import androidx.annotation.Keep

@Keep
data class LiveDataEvent<T>(
    val data: T,
    private var isConsumed: Boolean = false,
) {
    fun getConsumedData(): T? = if (isConsumed) null else data.also {
        isConsumed = true
    }
}
