/*
 * Shows a single full-width register button inside a Row that calls onClick when tapped. While
 * loading is true, it is disabled and passed the loading flag.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R

@Composable
fun RowScope.RegisterCtaRow(loading: Boolean, onClick: () -> Unit) {
    BottomCtaButton(
        text = stringResource(R.string.tax_registration_register),
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = !loading,
        loading = loading
    )
}
