/*
 * Builds the header row of an address sheet, with a centered title and a close icon pinned to the
 * right edge. The title comes from a single `when` over the address type, the action type and the
 * id. The first branch that matches wins, so the order of the branches decides the title. The
 * close icon's click handler is a wrapper built from `onDismiss`.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.details.ui.NoArgCallbackRunner
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.StyledText
import textsizes.DimensionResources

@Suppress("UNCHECKED_CAST")
@Composable
fun AddressHeaderLayout(addressType: String?, id: String?, onDismiss: () -> Unit, actionType: Int) {
    // Example: "billing_address" with actionType 0 gives the generic customer address title, and
    // with actionType 1 gives the billing title. The id is checked only when actionType is not 0
    // and addressType matches none of the three types. So a null addressType with a null id falls
    // through to the empty title.
    val headerValue = when {
        // This branch must stay above the actionType 0 branch, or a dispatch address opened with
        // action 0 would get the generic customer title instead of none.
        addressType == "dispatch_address" && actionType == 0 -> {
            ""
        }

        actionType == 0 -> {
            stringResource(R.string.zohoinvoice_android_common_customers_address)
        }

        addressType == "billing_address" -> {
            stringResource(R.string.zohoinvoice_android_common_customer_billingaddress)
        }

        addressType == "shipping_address" -> {
            stringResource(R.string.zohoinvoice_android_common_customer_shippingaddress)
        }

        addressType == "dispatch_address" -> {
            stringResource(R.string.dispatch_from_label)
        }

        id == "deliver_to_organization_address" -> {
            stringResource(R.string.zb_delivery_address)
        }

        else -> ""
    }

    // The Box stacks both children over the full width, so the title centers on the whole row
    // while the icon aligns to the end.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(id = R.dimen.zb_dimen_16dp),
                bottom = dimensionResource(id = R.dimen.zb_dimen_5dp)
            )
    ) {
        StyledText(
            modifier = Modifier.align(Alignment.Center),
            text = headerValue,
            lineHeight = DimensionResources.textUnitResource(R.dimen.zf_size_17sp),
            color = Color.Black
        )

        IconComponents.ClickableIcon(
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.dimen_45dp))
                .align(Alignment.CenterEnd),
            imgSrc = R.drawable.ic_zb_close_circle,
            onClick = remember(onDismiss) { NoArgCallbackRunner(onDismiss, 2) as () -> Unit }
        )
    }
}
