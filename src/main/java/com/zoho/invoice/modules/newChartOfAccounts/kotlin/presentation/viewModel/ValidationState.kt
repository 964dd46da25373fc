/*
 * Holds the outcome of validating the account form: expense account data when the form is valid,
 * or the account forms when it is not.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel

import accounts.form.CreateAccountForms
import expenseaccount.ExpenseAccountData

internal sealed interface ValidationState {
    data class Valid(val expenseAccountData: ExpenseAccountData) : ValidationState
    data class InValid(val createAccountForms: CreateAccountForms) : ValidationState
}
