package com.zoho.invoice.modules.taxRegistration.kotlin.constants

/** The fields of the tax registration form (for edits, date pickers and field errors). */
enum class TaxRegistrationField {
    Type,
    TaxRegNo,
    TaxRegLabel,
    TaxRegisteredDate,
    DeregisteredDate,
}
