package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.ui.geometry.Offset

/**
 * The tap callback of a colour swatch ([color], colorResource's packed value): a tap on it reports
 * the swatch as picked to [onTap].
 */
class ContactPersonHost(val color: Long, private val onTap: (Boolean) -> Unit) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onTap(true)
    }
}
