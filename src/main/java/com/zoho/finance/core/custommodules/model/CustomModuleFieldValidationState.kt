package com.zoho.finance.core.custommodules.model

/** The validation errors of a custom-module form: the error text of each invalid field, keyed by field. */
data class CustomModuleFieldValidationState(
    @JvmField val errors: Map<String, String> = emptyMap()
)
