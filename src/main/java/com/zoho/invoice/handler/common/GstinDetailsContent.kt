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
 * The taxpayer details sheet's body (LookupEntityComposableLambda kind 1): the GSTIN [gstin] and
 * the registered name (trade name, else business name), status, taxpayer type and constitution of
 * [details], one row each; Clear reports no name to [lookup]'s listener and Save reports the name,
 * both closing [bottomSheet].
 */
@Composable
fun GstinDetailsContent(bottomSheet: BottomSheetDialog, lookup: GstinLookup, details: GSTINDetails, gstin: String?) {
    val gstinName = if (!details.tradeName.isNullOrEmpty()) details.tradeName else details.businessName
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        GstinDetailRow(stringResource(R.string.zb_gstin_label), gstin ?: details.gstin)
        GstinDetailRow(stringResource(R.string.gstin_registered_name), gstinName)
        GstinDetailRow(stringResource(R.string.status), details.status)
        GstinDetailRow(stringResource(R.string.zb_taxpayer_type), details.taxpayerType)
        GstinDetailRow(stringResource(R.string.zb_constitution_of_business), details.constitutionOfBusiness)
        Row(modifier = Modifier.defaultMinSize(minHeight = 60.dp).padding(horizontal = 16.dp, vertical = 8.dp)) {
            Spacer(Modifier.weight(0.25f))
            Button(onClick = {
                lookup.listener?.onGstinLookupResult(null)
                bottomSheet.dismiss()
            }) {
                Text(stringResource(id = R.string.clear))
            }
            Spacer(Modifier.weight(0.25f))
            Button(onClick = {
                lookup.listener?.onGstinLookupResult(gstinName)
                bottomSheet.dismiss()
            }) {
                Text(stringResource(id = R.string.save))
            }
        }
    }
}

// A label and its value split 1:3; a missing value shows empty.
@Composable
private fun GstinDetailRow(label: String, value: String?) {
    Row(modifier = Modifier.defaultMinSize(minHeight = 60.dp).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(modifier = Modifier.weight(0.25f), text = label)
        Text(modifier = Modifier.weight(0.75f), text = value.orEmpty())
    }
    HorizontalDivider()
}
