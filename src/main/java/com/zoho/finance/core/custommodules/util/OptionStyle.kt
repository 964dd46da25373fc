package com.zoho.finance.core.custommodules.util

/**
 * How a colour-coded dropdown option shows its colour: a dot before the name ([BULLET]) or a
 * coloured chip behind it ([BACKGROUND]). [value] is the "option_style" string of the field.
 */
enum class OptionStyle(val value: String) {
    BULLET("bullet"),
    BACKGROUND("background");

    companion object {
        /** The style named by [value], compared ignoring case; null when absent or unknown. */
        @JvmStatic
        fun fromValue(value: String?): OptionStyle? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
