package com.zoho.invoice.modules.transactions.common.create.handlers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomBottomSheet

/**
 * The shipping party's tax sheet: [shippingPartyInfo] edited in [ShippingPartyTaxInfoSheetContent]
 * (the legal name field only when [showLegalName]); save hands the edited details to [onSaveClick],
 * closing the sheet runs [onDismiss]. The unregistered box starts ticked when the GSTIN is the
 * unregistered-person mark.
 */
@Composable
fun ShippingPartyInformationBottomSheet(
    shippingPartyInfo: ShippingPartyInformationUI,
    showLegalName: Boolean = true,
    onSaveClick: (ShippingPartyInformationUI) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val resources = context.resources
    val info = remember(shippingPartyInfo) { mutableStateOf(shippingPartyInfo) }
    val isUnregistered = remember(shippingPartyInfo) {
        mutableStateOf(shippingPartyInfo.gstIN == resources.getString(R.string.zb_urp))
    }
    CustomBottomSheet(
        title = stringResource(R.string.zb_shipping_party_information),
        onDismiss = onDismiss,
        sheetContent = {
            ShippingPartyTaxInfoSheetContent(onSaveClick, info, showLegalName, context, isUnregistered, resources).invoke()
        },
    )
}
