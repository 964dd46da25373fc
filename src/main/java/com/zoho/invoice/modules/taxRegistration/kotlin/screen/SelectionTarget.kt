package com.zoho.invoice.modules.taxRegistration.kotlin.screen

/** The tax registration field a picker sheet is choosing a value for. */
enum class SelectionTarget {
    TaxRegLabel,
    TaxRegType,
}
