package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The compare-plans page's top-bar actions: the page has none, only its title and back action. */
object ComparePlansComposables {
    @JvmField
    val content: @Composable RowScope.() -> Unit = {}
}
