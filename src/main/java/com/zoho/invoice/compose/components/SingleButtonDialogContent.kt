/*
 * Renders a dialog's single text button in the blue colour resource, using the small label style
 * and a 15sp size resource, at the end of a full-width, padded row.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.zoho.erp.retail.R
import textsizes.DimensionResources

class SingleButtonDialogContent(val text: String, val onClick : () -> Unit ) {
    @Composable
    operator fun invoke() {
        // `CenterEnd` in a full-width box pushes the button to the trailing edge, which is the
        // right side in left-to-right layouts.
        Box(
            contentAlignment = Alignment.CenterEnd,
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.zf_size_12dp))
        ) {
            customTextButton(
                text = text,
                color = colorResource(id = R.color.blue),
                style = MaterialTheme.typography.labelSmall,
                fontSize = DimensionResources.textSizeResource(id = R.dimen.zf_size_15sp)
            ) {
                // Calls the stored `onClick` only when the button is actually tapped, not while
                // composing.
                onClick()
            }
        }
    }
}
