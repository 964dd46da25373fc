package com.zoho.finance.core.custommodules.model

import cmfieldui.displayText

/** Checks on the values of a custom-module form. */
object CustomFieldValueHelper {
    /** True when the field holds no value: none entered, or one that reads as nothing (a check box always holds one). */
    @JvmStatic
    fun isValueEmpty(value: FieldValue?): Boolean =
        value == null || (value !is FieldValue.BooleanValue && value.displayText().isNullOrBlank())
}
