/*
 * Separates a found resource from three ways a read can fail. The failures carry no data, so one
 * failure instance fits any ResourceResult<T>.
 */
package com.torrovex.launcher.themepack.resource

/** Outcome of reading one resource from the theme pack's content provider. */
sealed class ResourceResult<out T> {
    data class Success<out T>(val data: T) : ResourceResult<T>()

    data class NotFound(val detail: String?) : ResourceResult<Nothing>()

    object ProviderUnavailable : ResourceResult<Nothing>()

    data class PermissionDenied(val detail: String?) : ResourceResult<Nothing>()
}
