package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationField

/** Which date the tax registration date picker is setting. */
sealed interface DatePickerTarget {
    data class FormField(val field: TaxRegistrationField) : DatePickerTarget

    data object DeregistrationDate : DatePickerTarget
}
