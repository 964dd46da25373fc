/*
 * Shows a looked-up taxpayer record as three label and value rows, separated by dividers, above a
 * row of two buttons. In each record row the label takes a quarter of the width and the value
 * three quarters, and a null value shows as empty text. Both buttons hand a result to the lookup's
 * listener first and close the sheet after that.
 */
package com.zoho.invoice.handler.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.invoice.model.settings.misc.GSTINDetails

/**
 * The taxpayer details sheet's body (LookupEntityComposableLambda kind 1): the registered name
 * [gstinName], the status and the business type of [response], one row each; Clear reports no name
 * to [lookup]'s listener and Save reports the name, both closing [bottomSheetDialog].
 */
@Composable
fun GstinDetailsContent(bottomSheetDialog: BottomSheetDialog, lookup: GstinLookup, response: GSTINDetails, gstinName: String?) {
    // The listener is read from the lookup when the body composes, and the click lambdas use that
    // value; when it is null, both buttons only close the sheet.
    val listener = lookup.listener
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        // Each row is at least 60dp tall, and a long value wraps and makes its row taller.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 60.dp)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            // The weights share the width left after 16dp of padding on each side; a 360dp row
            // gives 328dp, split into 82dp for the label and 246dp for the value.
            Text(
                modifier = Modifier.weight(0.25f),
                text = stringResource(id = R.string.gstin_registered_name)
            )
            // An empty string is shown instead of the text "null".
            Text(
                modifier = Modifier.weight(0.75f),
                text = if (gstinName == null) "" else gstinName
            )
        }
        HorizontalDivider()
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 60.dp)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Text(
                modifier = Modifier.weight(0.25f),
                text = stringResource(id = R.string.status)
            )
            Text(
                modifier = Modifier.weight(0.75f),
                text = if (response.status == null) "" else response.status!!
            )
        }
        HorizontalDivider()
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 60.dp)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Text(
                modifier = Modifier.weight(0.25f),
                text = stringResource(id = R.string.type)
            )
            Text(
                modifier = Modifier.weight(0.75f),
                text = if (response.businessTypeDesc == null) "" else response.businessTypeDesc!!
            )
        }
        HorizontalDivider()
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 60.dp)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            // The two spacers have equal weights and the buttons have none, so the spacers split
            // the leftover width evenly; with 200dp left over, each spacer gets 100dp.
            Spacer(Modifier.weight(0.25f))
            // Clear reports null, which tells the listener there is no name.
            Button(
                onClick = {
                    listener?.onGstinLookupResult(null)
                    bottomSheetDialog.dismiss()
                }
            ) {
                Text(stringResource(id = R.string.clear))
            }
            Spacer(modifier = Modifier.weight(0.25f))
            // gstinName may itself be null, and then Save reports the same result as Clear.
            Button(onClick = {
                listener?.onGstinLookupResult(gstinName)
                bottomSheetDialog.dismiss()
            }) {
                Text(stringResource(id = R.string.save))
            }
        }
    }
}
