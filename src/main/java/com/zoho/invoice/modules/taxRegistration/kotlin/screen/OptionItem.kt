/*
 * Holds one selectable option, a key paired with its displayed label; equality compares both.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

data class OptionItem(val key: String, val label: String)
