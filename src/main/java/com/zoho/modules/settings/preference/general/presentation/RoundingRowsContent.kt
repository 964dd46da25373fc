/*
 * Draws the rounding section for sales transactions: a heading, then one selectable row for each
 * rounding type from the view model's label and value lists, which are matched by position. A row
 * counts as selected when its code equals state.salesRoundingType(), and tapping anywhere on it
 * sends SalesRoundingTypeChanged with that code. When the selected code is
 * "nearest_incremental_rounding", an extra section under that row shows the amount formatted by
 * formatRoundingIncrement and opens the increment dialog through the holder.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.LabeledCheckbox
import com.zoho.invoice.compose.components.StyledText
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel

import preferences.PreferenceState

import textsizes.textSizeResource

/**
 * amount is read only by the incremental rounding section.
 */
class RoundingRowsContent(
    private val holder: GeneralPreferenceViewHandler,
    private val state: PreferenceState,
    private val amount: Double,
) {
    @Composable
    operator fun invoke() {
        StyledText(
            text = stringResource(R.string.zb_android_rounding_off_in_sales_transactions),
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.zf_size_10dp),
                vertical = dimensionResource(R.dimen.zf_size_10dp)
            ),
            fontSize = textSizeResource(R.dimen.zf_size_15sp)
        )
        val viewModel: GeneralPreferenceViewModel = holder.mViewModel
        // Loops over the label indices and reads roundingTypeValues at the same index, so the
        // values list must be at least as long as the labels list.
        for (value in viewModel.roundingTypeLabels.indices) {
            // A string resource id, resolved through stringResource below.
            val localTextList = viewModel.roundingTypeLabels[value]
            val localCodeList = viewModel.roundingTypeValues[value]

            // If salesRoundingType() returns the code at index 1, only that row is checked; if it
            // matches no code, no row is.
            val isSelected = localCodeList == state.salesRoundingType()
            // Keying on the code as well as holder rebuilds the lambda if a different code lands
            // at this loop position, so a row never sends a stale code.
            val onClick = remember(holder,localCodeList) {
                {
                    holder.mViewModel.onEvent(GeneralPreferenceEvent.SalesRoundingTypeChanged(localCodeList))
                }
            }

            Row(
                modifier = Modifier.Companion
                    .padding(all = dimensionResource(R.dimen.zf_size_10dp))
                    .clickable(onClick = onClick),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Companion.CenterVertically,
            ) {
                // Only checked and a modifier are passed, so selecting a type happens through the
                // row's clickable.
                LabeledCheckbox(
                    checked = isSelected,
                    modifier = Modifier.Companion.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
                )
                StyledText(
                    text = stringResource(localTextList),
                    textAlign = TextAlign.Start,
                    fontSize = textSizeResource(R.dimen.zf_size_14dp),
                )
            }
            if (isSelected) {
                // No else branch, so any other selected code adds nothing under its row.
                when (localCodeList) {
                    "nearest_incremental_rounding" -> {

                        // Recomputed from amount on every composition of this branch.
                        val roundedValue = GeneralPreferenceViewModel.formatRoundingIncrement(amount)
                        // The dialog is opened through the holder, not through the view model.
                        val onConfirm = remember(holder) {
                            {
                                holder.openRoundingIncrementDialog()
                            }
                        }
                        ConfigureRoundingIncrementSection(
                            roundedValue,
                            onConfirm
                        )
                    }
                }
            }
        }
    }
}
