package com.zoho.invoice.modules.taxRegistration.kotlin.constants

/** What the tax registration screen shows: no registration yet (Empty), or a deregistered one. */
enum class TaxRegistrationMode {
    Empty,
    Deregistered,
}
