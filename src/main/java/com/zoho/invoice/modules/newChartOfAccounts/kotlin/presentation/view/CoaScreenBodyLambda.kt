/*
 * Hosts the chart-of-accounts main screen in the scaffold body. It applies the given padding to a
 * full-size box and turns the screen's account-saved callback into a form action that clears the
 * saving state.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager

import accounts.form.AccountFormAction
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel

/**
 * Holds the view model, fragment manager and action sink, so an instance can be passed wherever a
 * composable taking PaddingValues is expected.
 */
class CoaScreenBodyLambda(val viewModel: CreateAccountViewModel,val fragmentManager: FragmentManager,val onAction : (AccountFormAction) -> Unit) {

    @Composable
    operator fun invoke(values: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(values),
            contentAlignment = Alignment.TopStart
        ) {
            // The passed fragmentManager is used as the child fragment manager of the main screen.
            // A saved account ends the form's saving state.
            CreateCOAMainScreen(viewModel, fragmentManager = fragmentManager, onAccountSaved = { onAction(AccountFormAction.UpdateSaveState(false)) })
        }
    }

}
