/*
 * Two theme events, downloaded and installed, each carrying its ThemeInfo. Being sealed lets
 * `when` over them be exhaustive.
 */
package com.welrovan.theme.store.data.model

import androidx.annotation.Keep
import unnamed.ThemeInfo

@Keep
sealed class ThemeEvent {
    @Keep
    data class Downloaded(val theme: ThemeInfo) : ThemeEvent()

    @Keep
    data class Installed(val theme: ThemeInfo) : ThemeEvent()
}
