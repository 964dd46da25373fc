package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomActionBar

/** The create-account screen's app bar: its title and a back arrow calling [onBackPressed]. */
@Composable
internal fun CreateCOATopBar(onBackPressed: () -> Unit) {
    CustomActionBar(
        text = stringResource(id = R.string.coa_new_account),
        titleColor = MaterialTheme.colorScheme.primary,
        onBackPress = onBackPressed,
    )
}
