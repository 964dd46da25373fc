package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel

/** The save button's action: validates the form and, when valid, saves the account. */
class CreateCOAScreenSaveAction(private val viewModel: CreateAccountViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateAndSaveAccount()
    }
}
