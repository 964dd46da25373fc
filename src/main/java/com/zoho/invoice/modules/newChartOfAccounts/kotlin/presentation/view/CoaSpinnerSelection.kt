/*
 * Records which spinner a selection came from. Being Serializable, it can travel in a Bundle, and
 * the parent-account case also carries the account type string.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import java.io.Serializable

sealed interface CoaSpinnerSelection : Serializable {
    data class AccountTypeSpinner(
        val selectedAccountType: SpinnerListItem.Entry?
    ) : CoaSpinnerSelection

    data class ParentAccountSpinner(
        val selectedParentAccount: SpinnerListItem.Entry?,
        val selectedAccountType: String
    ) : CoaSpinnerSelection
}
