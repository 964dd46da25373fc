package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import address.AddressListState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.g4_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.ui.voiceInput.components.BooleanStateAction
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
) : Function3<Modifier, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        // Both branches follow the composer protocol: the order of composer calls decides which
        // slot each remembered value occupies, so these steps must not be reordered or made
        // conditional.
        when (kind) {
            0 -> {
                val addressList = first as AddressListState
                val onSelectAddress = second as Function1<*, *>
                var dirty = changed
                // Bits 1–2 carry the modifier's change state. When the caller left them unset, the
                // composer compares the modifier itself and records 4 for changed or 2 for
                // unchanged.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(modifier)) 4 else 2
                }
                // The body is skipped only when the bits under 0x13 equal 18, meaning the modifier
                // is reported unchanged and recomposition is not forced by bit 0.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2026252479,
                            dirty,
                            -1,
                            "com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.AddressListLayout.<anonymous> (AddressList.kt:70)",
                        )
                    }
                    VerticalSpacer(R.dimen.zb_dimen_5dp, 0, composer, 0)
                    // The list content is rebuilt only when the list or the callback changes.
                    val invalid = composer.changedInstance(addressList) or composer.changed(onSelectAddress)
                    var content = composer.rememberedValue()
                    // Composer.Empty means the slot has never been written, so the first
                    // composition always builds the content.
                    if (invalid || content === Composer.Empty) {
                        content = g4_2(4, addressList, onSelectAddress)
                        composer.updateRememberedValue(content)
                    }
                    // Only the modifier's change bits (dirty and 0xe) are forwarded to the
                    // LazyColumn.
                    LazyColumn(
                        modifier,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        content as LazyListScope.() -> Unit,
                        composer,
                        dirty and 0xe,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val senderEmail = first as OrganizationEmail?
                val clickState = second as MutableState<*>
                var dirty = changed
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(modifier)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1306843791,
                            dirty,
                            -1,
                            "com.zoho.modules.settings.senderEmailPreference.ui.UserEmailLayout.<anonymous>.<anonymous> (SenderEmailPreferenceViewHandler.kt:653)",
                        )
                    }
                    var onClick = composer.rememberedValue()
                    // The click action is remembered with no key, so it keeps the clickState seen
                    // at first composition even if a different state is passed later.
                    if (onClick === Composer.Empty) {
                        onClick = BooleanStateAction(clickState, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    val modifier2 = modifier.clickable(onClick = onClick as () -> Unit)
                    // A null sender, or a sender without an e-mail, renders as an empty string.
                    val email = senderEmail?.email
                    val name = email ?: ""
                    val fontSize = textSizeResource(composer, R.dimen.dimen_15sp)
                    val textAlign = TextAlign.Start
                    // The text colour and the secondary colour both come from the unverified
                    // sender colour resource.
                    val textColor = colorResource(R.color.zb_sender_email_unverified, composer, 0)
                    val secondaryColor = colorResource(R.color.zb_sender_email_unverified, composer, 0)
                    StyledText(
                        name,
                        modifier2,
                        textAlign,
                        textColor,
                        fontSize,
                        0L,
                        0L,
                        0,
                        secondaryColor,
                        0.0f,
                        true,
                        composer,
                        0,
                        48,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
