/*
 * Draws the additional charges section: a heading followed by up to two checkboxes, one for
 * adjustment and one for shipping charges. Each checkbox appears only when the view model reports
 * it applicable. Its checked state comes from the PreferenceState passed in, and toggling it sends
 * an event to the view model's onEvent. Nothing is changed here, so a checkbox flips only once a
 * PreferenceState reflecting the event is supplied.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomCheckBoxWithText
import com.zoho.invoice.compose.components.StyledText
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel

import preferences.PreferenceState

import textsizes.textSizeResource

class PreferenceRowsContent(
    private val holder: GeneralPreferenceViewHandler,
    private val state: PreferenceState,
) {
    @Composable
    operator fun invoke() {
        // Read once per composition and used only for the two applicability checks below.
        val viewModel: GeneralPreferenceViewModel = holder.mViewModel
        StyledText(
            text = stringResource(R.string.zb_select_any_additional_charges_to_add),
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.zf_size_10dp),
                vertical = dimensionResource(R.dimen.zf_size_10dp)
            ),
            textAlign = TextAlign.Start,
            fontSize = textSizeResource(R.dimen.zf_size_15sp)
        )
        // When this returns false, the checkbox and its remembered callback leave the composition,
        // and the callback is rebuilt if the branch returns.
        if (viewModel.isAdjustmentApplicable()) {
            // Keyed on holder, so the lambda is rebuilt only when holder changes. It reads
            // holder.mViewModel when invoked, not the viewModel captured above.
            val onChange = remember(holder) {
                { isChecked: Boolean ->
                    holder.mViewModel.onEvent(GeneralPreferenceEvent.AdjustmentPreferenceChanged(isChecked))
                }
            }
            CustomCheckBoxWithText(
                modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
                checked = state.isAdjustmentEnabled() == true,
                text = stringResource(R.string.adjustment_label),
                onCheckChanged = onChange,
            )
        }
        // Checked independently of the adjustment branch, so zero, one or both checkboxes can
        // appear under the heading.
        if (viewModel.isShippingChargeApplicable()) {
            // This remember sits at its own call site inside this branch, so it keeps a separate
            // slot from the adjustment callback even though both are keyed on holder.
            val onChange = remember(holder) {
                { isChecked: Boolean ->
                    holder.mViewModel.onEvent(GeneralPreferenceEvent.ShippingPreferenceChanged(isChecked))
                }
            }
            CustomCheckBoxWithText(
                modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
                checked = state.isShippingEnabled() == true,
                text = stringResource(R.string.shippingcharges_label),
                onCheckChanged = onChange,
            )
        }
    }
}
