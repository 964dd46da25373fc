/*
 * Stores the discount account on the presenter's line item: a given id is written directly, and
 * with no id the account is taken from the discount account source's selection only when exactly
 * one is selected.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import com.zoho.finance.util.BackgroundTasks

class DiscountAccountCallback(private val fragment: AddLineItemFragment) {

    fun onDiscountAccountSelected(accountId: String?) {
        fragment.mPresenter.run {
            if (accountId != null) {
                lineItem?.discountAccountID = accountId
            } else {
                run {
                    val selectedAccounts = discountAccountSource.value.selectedAccountId ?: return@run

                    // With zero or several selected accounts the discount account stays unchanged,
                    // and a null selection list exits the inner run.
                    if (selectedAccounts.size == 1) {
                        lineItem?.discountAccountID = selectedAccounts.getOrNull(0)?.account_id
                    }
                }
            }
        }
    }
}
