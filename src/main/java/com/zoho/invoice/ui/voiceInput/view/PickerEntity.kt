package com.zoho.invoice.ui.voiceInput.view

/**
 * What the voice input screen lets the user pick from a list, with the module the list comes from.
 */
enum class PickerEntity(val module: String) {
    Customer("customers"),
    Item("items"),
}
