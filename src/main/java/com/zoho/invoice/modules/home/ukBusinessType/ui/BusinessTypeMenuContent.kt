/*
 * Adds one dropdown menu item per business type to the surrounding column. Each item shows the
 * type's name, and a tap hands the whole BusinessTypeDetails to onSelect.
 */
package com.zoho.invoice.modules.home.ukBusinessType.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.model.organization.BusinessTypeDetails

@Composable
fun ColumnScope.BusinessTypeMenuContent(
    businessTypes: ArrayList<BusinessTypeDetails>?,
    onSelect: (BusinessTypeDetails) -> Unit
) {
    // A null list adds no items.
    businessTypes?.forEach { businessType ->
        DropdownMenuItem(
            text = {
                Text(
                    text = businessType.businessTypeName ?: "",
                    color = colorResource(id = R.color.zf_textColorPrimary),
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(id = R.dimen.zf_size_2dp)
                    )
                )
            },
            onClick = { onSelect(businessType) }
        )
    }
}
