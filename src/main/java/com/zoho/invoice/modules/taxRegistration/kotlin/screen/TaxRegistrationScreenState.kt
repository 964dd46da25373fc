package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationField

/** What the tax registration screen has open: a form field picked for its picker. */
sealed interface TaxRegistrationScreenState {
    /** [field] was picked; its picker shows. */
    data class FieldSelected(val field: TaxRegistrationField) : TaxRegistrationScreenState
}
