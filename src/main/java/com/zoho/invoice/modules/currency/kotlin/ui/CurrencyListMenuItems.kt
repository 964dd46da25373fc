/*
 * Supplies the text and icon slots of a currency's options menu as composable lambdas, one text
 * and one icon per item, read from string, colour, drawable and dimension resources at composition
 * time.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents

/**
 * Texts and icons of a currency's options menu: its exchange rates (the first item, for
 * currencies whose rates are kept by hand), edit, and delete.
 */
internal object CurrencyListMenuItems {

    /**
     * Text of the first item: the view-exchange-rates label in the primary text colour.
     */
    val editItemText: @Composable () -> Unit = {
        Text(stringResource(R.string.zb_view_exchange_rates), color = colorResource(R.color.zb_primary_text))
    }

    /**
     * Eye icon of the first item, at 24dp like the other icons here.
     */
    val editItemIcon: @Composable () -> Unit = {
        IconComponents.icon(R.drawable.ic_eye_open, Modifier.size(dimensionResource(R.dimen.zf_size_24dp)))
    }

    /**
     * Text of the second item: the edit label.
     */
    val shareItemText: @Composable () -> Unit = {
        Text(stringResource(R.string.edit), color = colorResource(R.color.zb_primary_text))
    }

    /**
     * Pencil icon of the second item.
     */
    val shareItemIcon: @Composable () -> Unit = {
        IconComponents.icon(R.drawable.ic_zb_edit, Modifier.size(dimensionResource(R.dimen.zf_size_24dp)))
    }

    /**
     * The delete text uses the delete red instead of the primary text colour that the other items
     * use.
     */
    val deleteItemText: @Composable () -> Unit = {
        Text(stringResource(R.string.delete), color = colorResource(R.color.delete_red))
    }

    /**
     * Bin icon of the delete item.
     */
    val deleteItemIcon: @Composable () -> Unit = {
        IconComponents.icon(R.drawable.ic_zb_delete_icon, Modifier.size(dimensionResource(R.dimen.zf_size_24dp)))
    }
}
