/*
 * Draws the account form's save button on a white background and shows its loader while the view
 * model's state reports a save in progress.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.loaderSaveButton
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel

class CoaScreenContent(val viewModel: CreateAccountViewModel) {

    @Composable
    operator fun invoke() {
        // Collected with lifecycle awareness, so new states reach the button only while the owner
        // is at least started.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
        loaderSaveButton(
            modifier = Modifier.background(colorResource(id = R.color.zb_white)),
            loading = uiState.isSaving,
            onClick = CreateCOAScreenSaveAction(viewModel)
        )
    }
}
