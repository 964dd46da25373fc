/*
 * Builds a dialog body with a title above two text buttons, wrapped in an object that can be
 * called with a Composer and a changed-flags integer. The constructor captures the title, both
 * labels and their click callbacks. invoke casts the private composable lambda to a two-argument
 * function and forwards both arguments, so the caller drives composition. Inside, a column stacks
 * the title box over a box that pushes the button row to the end edge.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import textsizes.fontSizeResource

class TwoButtonDialogContent(
    val title: String,
    val firstButtonLabel: String,
    val firstButtonAction: () -> Unit,
    val secondButtonLabel: String,
    val secondButtonAction: () -> Unit
) : Function2<Composer, Int, Unit> {

    // The card's content as TwoButtonDialogContentLambda hands it on: the composer and changed flags run it.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)

    /**
     * This property is set when the object is constructed, so it already holds the lambda before
     * any caller can reach invoke.
     */
    private val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.zf_size_13dp)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The box's padding is added inside the column's padding, so the title's inset from
            // the card edge is the sum of both dimensions.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.zb_dimen_10dp)),
                contentAlignment = Alignment.CenterStart
            ) {
                StyledText(
                    text = title,
                    textAlign = TextAlign.Start,
                    fontSize = fontSizeResource(R.dimen.zf_size_16sp)
                )
            }

            // Buttons are laid out in a row aligned to the end of the dialog
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.zf_size_12dp)),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The row only takes the width its children need, so the CenterEnd box places the
                // pair at the end edge, while Arrangement.Start keeps the first button before the
                // second.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both buttons share the same color, size and style, so they differ only in
                    // their label and callback.
                    customTextButton(
                        text = firstButtonLabel,
                        color = colorResource(id = R.color.blue),
                        fontSize = fontSizeResource(R.dimen.zf_size_15sp),
                        style = MaterialTheme.typography.body2,
                        onClick = firstButtonAction
                    )
                    VerticalSpacer()
                    // Placed last, this button sits nearest the end edge of the dialog.
                    customTextButton(
                        text = secondButtonLabel,
                        color = colorResource(id = R.color.blue),
                        fontSize = fontSizeResource(R.dimen.zf_size_15sp),
                        style = MaterialTheme.typography.body2,
                        onClick = secondButtonAction
                    )
                }
            }
        }
    }
}
