/*
 * A centered placeholder: the message and a text button are stacked in a column that fills the
 * space granted by the caller's modifier.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R

/** Nothing to show: [message] in the middle of the area, with a retry action running [onRetry]. */
@Composable
fun EmptyData(
    modifier: Modifier = Modifier,
    message: String,
    retryText: String? = null,
    onRetry: () -> Unit,
) {
    // The caller's modifier comes first, so fillMaxSize and the 16dp padding are applied on top of
    // it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.zb_dimen_16dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = message, color = colorResource(R.color.zb_secondary_text), textAlign = TextAlign.Center)
        TextButton(onClick = onRetry) {
            // A null retryText falls back to the shared retry string.
            Text(text = retryText ?: stringResource(R.string.zb_retry), color = colorResource(R.color.action_text_color))
        }
    }
}
