package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.view

import androidx.fragment.app.viewModels
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.viewModel.ChartOfAccountsSpinnerViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.HiltExpenseSpinnerFragmentBase

/**
 * The account form's picker sheet (account type or parent account, chosen by the
 * "expenseSpinnerProps" argument).
 */
@AndroidEntryPoint
class AccountsSpinnerFragment : HiltExpenseSpinnerFragmentBase() {

    /** The Hilt-injected view model that loads the account types or parent accounts the sheet lists. */
    override val viewModel: ChartOfAccountsSpinnerViewModel by viewModels()
}
