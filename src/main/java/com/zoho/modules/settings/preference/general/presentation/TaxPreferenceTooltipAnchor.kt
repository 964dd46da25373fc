package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import compose.components.RIRadioButton

/**
 * What the locked tax preference option's tooltip points at, in the place of the option's radio
 * while the tooltip shows: the radio, unselected (a restricted option never shows as selected).
 */
class TaxPreferenceTooltipAnchor : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        RIRadioButton(
            modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
            selected = false,
        )
    }
}
