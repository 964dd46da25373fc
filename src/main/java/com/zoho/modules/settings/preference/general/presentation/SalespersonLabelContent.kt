/*
 * Renders a padded checkbox that mirrors preferences.showSalespersonLabel and forwards each toggle
 * to the view handler's updateShowSalesPersonLabel.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomCheckBoxWithText
import preferences.PreferenceState

@Composable
fun SalespersonLabelContent(
    preferences: PreferenceState,
    viewHandler: GeneralPreferenceViewHandler,
){
    // A null showSalespersonLabel shows as unchecked, because only an exact true checks the box.
    CustomCheckBoxWithText(
        modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
        checked = preferences.showSalespersonLabel == true,
        text = stringResource(R.string.zb_salesperson_label),
        onCheckChanged = viewHandler::updateShowSalesPersonLabel,
    )

}
