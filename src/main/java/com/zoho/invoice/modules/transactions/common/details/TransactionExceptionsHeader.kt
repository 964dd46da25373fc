package com.zoho.invoice.modules.transactions.common.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

/**
 * The details screen's tax exception banner: each exception the transaction carries (its
 * "exceptions" messages), one per line, on the warning background.
 */
@Composable
fun TransactionExceptionsHeader(exceptions: List<String>?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.zb_error_warning_bg))
            .padding(dimensionResource(R.dimen.zb_dimen_16dp))
    ) {
        exceptions.orEmpty().forEach { message ->
            Text(text = message, color = colorResource(R.color.zf_core_primary_text))
        }
    }
}
