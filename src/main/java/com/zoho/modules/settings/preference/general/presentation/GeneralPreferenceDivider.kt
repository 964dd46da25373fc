/*
 * Draws a padded checkbox for one preference option. It is checked only when the row is not locked
 * and the view model's selected value at position equals the item's option value, so a locked row
 * always shows unchecked.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.LabeledCheckbox
import preferences.PreferenceState

class GeneralPreferenceDivider(
    val isLocked: Boolean,
    val handler: GeneralPreferenceViewHandler,
    val position: Int,
    val item: PreferenceState,
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        LabeledCheckbox(
            modifier = modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
            checked = if (!isLocked && handler.mViewModel.selectedValues[position] == item.optionValue()) true else false
        )
    }
}
