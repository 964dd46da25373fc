package com.zoho.invoice.modules.settings.templates.screens

/** The click of a colour swatch: picks the colour at [index]. */
class AppInfo(private val onColorSelect: (Int) -> Unit, private val index: Int) : () -> Unit {
    override fun invoke() {
        onColorSelect(index)
    }
}
