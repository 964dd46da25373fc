package com.zoho.finance.module.custommodule.details.model

import androidx.compose.ui.text.input.KeyboardType

/**
 * Types of the extra parameters a custom action (function) asks for; [value] is the "type" the
 * server sends for the parameter. Unknown or missing types are taken as [STRING].
 */
enum class FunctionParamType(val value: String) {
    STRING("string"),
    NUMBER("number"),
    DECIMAL("decimal"),
    BOOLEAN("boolean"),
    TIMESTAMP("timestamp"),
    ARRAY("array");

    /** The keyboard for typing a value of this type. */
    fun resolveKeyboardType(): KeyboardType = when (this) {
        NUMBER -> KeyboardType.Number
        DECIMAL -> KeyboardType.Decimal
        else -> KeyboardType.Text
    }

    companion object {
        @JvmStatic
        fun fromValue(value: String?): FunctionParamType =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: STRING
    }
}
