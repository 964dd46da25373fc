/*
 * Lays out a one-button dialog body: a padded box holding the title above the message, both
 * start-aligned, and below it a box that pushes a single text button to the end edge. Text sizes
 * come from dimension resources through DimensionResources.textSizeResource, and the button color
 * comes from a color resource. The composable keeps no state and never closes anything itself; the
 * button only forwards to onButtonClick, so dismissing the dialog is up to the caller.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import textsizes.DimensionResources

@Composable
fun SingleButtonDialogContent2(title: String, message: String, buttonText: String, onButtonClick: () -> Unit) {
    // SpaceBetween only separates the text box and the button box when the column is given more
    // height than its content; otherwise the two stack directly.
    Column(
        modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_13dp)),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            contentAlignment = Alignment.CenterStart,
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.zb_dimen_10dp))
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                StyledText.basicText(
                    text = title, textAlign = TextAlign.Start,
                    fontSize = DimensionResources.textSizeResource(R.dimen.zf_size_18sp)
                )
                VerticalSpacer()
                StyledText.messageText(
                    message,
                    textAlign = TextAlign.Start, fontSize = DimensionResources.textSizeResource(R.dimen.zf_size_16sp)
                )
            }
        }
        // CenterEnd together with fillMaxWidth places the button at the trailing edge of the full
        // width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.zf_size_12dp)),
            contentAlignment = Alignment.CenterEnd
        ) {
            customTextButton(
                text = buttonText,
                color = colorResource(R.color.blue),
                fontSize = DimensionResources.textSizeResource(R.dimen.zf_size_14sp),
                style = MaterialTheme.typography.labelSmall, onClick = { onButtonClick() }
            )
        }
    }
}
