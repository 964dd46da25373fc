package com.zoho.invoice.modules.currency.kotlin.viewModel

import java.io.Serializable

/** Which required field of the currency form is missing: code, symbol or name. */
data class CurrencyValidationState(
    val codeError: Boolean = false,
    val symbolError: Boolean = false,
    val nameError: Boolean = false,
) : Serializable
