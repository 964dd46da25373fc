package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.model

import java.io.Serializable

/**
 * Handed to the parent-account spinner of the create-account form: the account type chosen on
 * the form, so the spinner can offer parents of that type.
 */
data class CreateAccountSpinnerProps(val selectedAccountType: String) : Serializable
