package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.zoho.invoice.settings.subscription2.screens.InAppSubscribeTopBarAction

// Top bar action content of the subscribe home page
fun actionRowContent(onClick: () -> Unit): @Composable RowScope.() -> Unit = {
    InAppSubscribeTopBarAction(onClick)
}
