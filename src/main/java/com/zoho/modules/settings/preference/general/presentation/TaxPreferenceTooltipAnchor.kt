package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import compose.components.RIRadioButton

/**
 * What the locked tax preference option's tooltip points at, in the place of the option's radio
 * while the tooltip shows: the radio, unselected (a restricted option never shows as selected).
 * Run with the composer and changed flags (GeneralPreferenceComposables.tooltipAnchor's body).
 */
class TaxPreferenceTooltipAnchor : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            RIRadioButton(
                modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
                selected = false,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
