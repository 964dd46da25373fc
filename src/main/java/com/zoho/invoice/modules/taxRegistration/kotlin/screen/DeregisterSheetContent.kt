/*
 * Builds the deregistration sheet body: a header action that dismisses, an optional read-only
 * selected registration, a date field and a confirm button. Date picking and the confirm button's
 * loading flag both depend on dateEditable, while confirm's enabled state comes from the view
 * state.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.ConfirmActionButton
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.DateField
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.TextActionButton
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.ValueRow
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewState

@Composable
fun ColumnScope.DeregisterSheetContent(
    onDismiss: () -> Unit,
    state: TaxRegistrationViewState,
    dateText: String,
    dateEditable: Boolean,
    onPickDate: () -> Unit,
    onConfirm: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Tapping the header action only closes the sheet through onDismiss; it does not
        // deregister.
        TextActionButton(
            text = stringResource(R.string.tax_registration_action_mark_as_deregistered),
            onClick = onDismiss
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(
                    horizontal = dimensionResource(R.dimen.zb_dimen_20dp),
                    vertical = dimensionResource(R.dimen.zb_dimen_16dp)
                )
        ) {
            // The read-only row and its spacer appear only when a non-blank registration is
            // selected, so no gap is left otherwise.
            if (!state.selectedRegistration.isNullOrBlank()) {
                ValueRow(
                    label = stringResource(R.string.tax_registration_selected_registration),
                    value = state.selectedRegistration,
                    enabled = false,
                    onClick = null
                )
                VerticalSpacer(R.dimen.zb_dimen_16dp)
            }

            // The field is always enabled, but taps are ignored unless dateEditable is true.
            // Because remember is keyed on dateEditable and onPickDate, the lambda is rebuilt when
            // either changes, so it never acts on a stale value.
            DateField(
                label = stringResource(R.string.tax_registration_deregistered_date),
                value = dateText,
                hint = stringResource(R.string.tax_registration_select_date_hint),
                enabled = true,
                onClick = remember(dateEditable, onPickDate) {
                    { if (dateEditable) onPickDate() }
                }
            )

            VerticalSpacer(R.dimen.zb_dimen_16dp)

            // Confirm is enabled only with a non-blank date and a registration not already
            // deregistered; for example, a date of "" leaves it disabled. While dateEditable is
            // false, the button is passed isLoading = true.
            ConfirmActionButton(
                text = stringResource(R.string.tax_registration_deregister),
                onClick = onConfirm,
                enabled = !state.deregistrationDate.isNullOrBlank() && !state.isDeregistered,
                isLoading = !dateEditable
            )
        }
    }
}
