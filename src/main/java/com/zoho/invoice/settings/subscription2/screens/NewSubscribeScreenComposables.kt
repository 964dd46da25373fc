package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.StyledText

/**
 * The subscribe screen's menu entry "switch to yearly" as stored lambdas, one instance each: its
 * text and its leading icon (the switch-to-yearly drawable tinted black).
 */
object NewSubscribeScreenComposables {
    val menuItemText: @Composable () -> Unit = {
        StyledText.Text(stringResource(R.string.zb_switch_to_yearly))
    }

    val menuItemLeadingIcon: @Composable () -> Unit = {
        IconComponents.ResourceImage(
            R.drawable.zb_switch_to_yearly,
            Modifier.size(dimensionResource(R.dimen.zb_dimen_20dp)),
            colorFilter = ColorFilter.tint(colorResource(R.color.black))
        )
    }
}
