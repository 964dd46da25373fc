/*
 * Lays out the register button, optionally preceded by a mark-as-deregistered button, inside a
 * Row. Both buttons are disabled while loading is true.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R

@Composable
fun RowScope.DeregisterAndRegisterCtaRow(
    hasDeregisterAction: Boolean,
    loading: Boolean,
    onDeregister: () -> Unit,
    onRegister: () -> Unit
) {
    // When both buttons are present, each takes weight 1f, so they split the row's width equally.
    // This one passes no loading argument, so only the register button gets the loading flag.
    if (hasDeregisterAction) {
        BottomCtaButton(
            text = stringResource(R.string.tax_registration_action_mark_as_deregistered),
            onClick = onDeregister,
            modifier = Modifier.weight(1f),
            enabled = !loading,
            disabledColor = colorResource(R.color.zb_comp_disabled_field_background),
            containerColor = colorResource(R.color.zb_notification_color)
        )
    }
    // Without the deregister button, fillMaxWidth makes register span the row alone.
    BottomCtaButton(
        text = stringResource(R.string.tax_registration_register),
        onClick = onRegister,
        modifier = if (hasDeregisterAction) Modifier.weight(1f) else Modifier.fillMaxWidth(),
        enabled = !loading,
        loading = loading
    )
}
