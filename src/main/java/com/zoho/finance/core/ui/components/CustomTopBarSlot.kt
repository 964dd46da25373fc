package com.zoho.finance.core.ui.components

import androidx.compose.runtime.Composable

/**
 * The subtitle line under a top bar's title ([CustomTopBarContent]) when the bar has no subtitle:
 * empty text in the subtitle's place (its animated visibility keeps it hidden).
 */
@Composable
fun CustomTopBarSlot() {
    AppText(text = "")
}
