/*
 * Renders Compose content chosen by an integer kind, with two untyped slots cast when invoke runs
 * to the types that kind expects. Kind 0 reads first as an AddressSelection and second as an
 * address callback, then draws a spacer above a lazy list of address rows. Any other kind reads
 * first as a nullable OrganizationEmail and second as a MutableState, and draws one clickable text
 * row. Callers must pair each kind with matching argument types, since a mismatch fails the cast
 * only at render time.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.ui.voiceInput.components.BooleanStateAction
import com.zoho.invoice.util.Constants
import contactaddress.AddressSelection
import email.OrganizationEmail
import textsizes.textSizeResource

/**
 * Composable content taking a modifier: [kind] 0 renders the address list,
 * any other value renders the unverified sender e-mail row.
 */
class ComposeLambdaWrapper(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) {

    /**
     * The cast of second to a function type cannot be checked at runtime, so a wrong callback type
     * fails only when a row invokes it.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(modifier: Modifier) {
        when (kind) {
            0 -> {
                val addressList = first as AddressSelection
                val onSelectAddress = second as (Address) -> Unit
                VerticalSpacer(R.dimen.zb_dimen_5dp, 0)
                // Organisation addresses that are not the user's own custom address show the
                // edit border and the company name, as in the address list sheet.
                LazyColumn(modifier = modifier) {
                    // A null address list renders as an empty column rather than failing.
                    items(addressList.addresses.orEmpty()) { address ->
                        val isOrgAddress = addressList.addressType == Constants.ORG_ADDRESS &&
                            address.userCategory != Constants.USER_CUSTOM_ADDRESS
                        AddressLineItem(
                            address = address,
                            isEditable = isOrgAddress,
                            isVisible = isOrgAddress,
                            onAction = onSelectAddress
                        )
                    }
                }
            }
            else -> {
                // A null e-mail is allowed and yields an empty label.
                val senderEmail = first as OrganizationEmail?
                val clickState = second as MutableState<*>
                // Without keys, remember keeps the action built from the first clickState it sees,
                // so a different state object passed on a later recomposition is not picked up.
                val onClick = remember { BooleanStateAction(clickState, 2) }
                val name = senderEmail?.email ?: ""
                StyledText(
                    text = name,
                    modifier = modifier.clickable { onClick.invoke() },
                    textAlign = TextAlign.Start,
                    // The text colour comes from the unverified sender colour resource.
                    color = colorResource(R.color.zb_sender_email_unverified),
                    fontSize = textSizeResource(R.dimen.dimen_15sp),
                )
            }
        }
    }
}
