/*
 * Draws the footer actions of the e-way bill form. Step 1 shows a single full-width Next button.
 * Every other step shows a row with Save and Save-and-generate, each taking half the width. Each
 * button only calls back into the activity, which does the actual work. Save swaps the usual
 * colors: it has a blue background and uses the action color for its text, while the generate
 * button is filled with the action color and has white text.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import theme.getActionButtonColor
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState

@Composable
fun RowScope.FooterButtons(uiState: EWayBillDetailState, activity: CreateEWayBillActivity) {
    // Step 1 is the only step that advances. Later steps can only save, so a user on step 2 sees
    // the two save buttons instead of Next.
    if (uiState.step == 1) {
        activity.actionButton(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = getActionButtonColor(MaterialTheme.colorScheme),
            text = stringResource(id = R.string.zohoinvoice_android_common_next),
            textColor = Color.White,
            onClick = {
                activity.onNextClicked()
            }
        )
    } else {
        // The inner Row provides the scope for Modifier.weight. Two weights of 0.5f split the free
        // width equally between the buttons, after the spacer's fixed width is taken out.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            activity.actionButton(
                modifier = Modifier.weight(0.5f),
                backgroundColor = colorResource(R.color.zb_save_blue_color),
                text = stringResource(id = R.string.save),
                textColor = getActionButtonColor(MaterialTheme.colorScheme),
                onClick = {
                    activity.saveEWayBill()
                }
            )
            VerticalSpacer(dimensionResource(R.dimen.zb_dimen_5dp))
            // Unlike Save, this button calls generateEWayBill, which both saves the bill and
            // generates it.
            activity.actionButton(
                modifier = Modifier.weight(0.5f),
                backgroundColor = getActionButtonColor(MaterialTheme.colorScheme),
                text = stringResource(id = R.string.save_generate),
                textColor = Color.White,
                onClick = {
                    activity.generateEWayBill()
                }
            )
        }
    }
}
