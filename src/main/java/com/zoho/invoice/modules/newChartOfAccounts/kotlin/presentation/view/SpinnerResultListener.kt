/*
 * Receives spinner picks returned through the fragment result API. It routes each pick to the
 * account view model by the entity tag in the bundled props, then moves focus back to the matching
 * field. Results with no props, another entity or no selected entry are ignored.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import android.os.Build
import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

import accounts.form.AccountFormAction
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.util.StringUtils

class SpinnerResultListener(val viewModel: CreateAccountViewModel,val focusRequesters: FocusRequesters):FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val formatter = StringUtils.decimalFormat
        // The typed getSerializable overload exists only from API 33. Older versions use a safe
        // cast, so a value of the wrong type becomes null.
        val spinnerProps =
            if (Build.VERSION.SDK_INT >= 33) {
                result.getSerializable("expenseSpinnerProps", SpinnerProps::class.java)
            } else {
                result.getSerializable("expenseSpinnerProps") as? SpinnerProps
            }
        val entity = spinnerProps?.entity

        if (entity == "account_type_spinner") {
            spinnerProps?.selectedEntry?.let {
                // An account type entry without an id is dropped, whereas the parent account
                // branch passes a null id on.
                it.id?.let { id ->
                    viewModel.onAccountTypeSelected(id)
                    focusRequesters.accountTypeFocusRequester.requestFocus()
                }
            }
        }else if (entity == "parent_account_spinner") {
            spinnerProps?.selectedEntry?.let {
                viewModel.onParentAccountSelected(
                    AccountFormAction.ParentAccountChanged(
                        it.id,
                        it.nameFormatted
                    )
                )
                focusRequesters.parentAccountFocusRequester.requestFocus()
            }
        }
    }
}
