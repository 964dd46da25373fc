package com.finance.commentsandhistory.ui

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import com.zoho.erp.retail.R
import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.showNewAddressBottomSheet
import com.zoho.invoice.modules.transactions.common.create.handlers.ShippingPartyInformationUI
import com.zoho.modules.settings.senderEmailPreference.viewModel.AuthenticateDomainViewModel
import components.BottomSheetState2
import email.DkimRecord

// Shared holder for several small actions: kind selects the action that runs,
// a1..a3 are the values it captured. Kind 1 was the Stripe Terminal SDK's own lambda (an
// obfuscated member of its transaction summary proxy) merged into this class; only the library
// could run it, so it is dropped.
class GenericActionLambda(
    val a1: Any?,
    val a2: Any?,
    val kind: Int,
    val a3: Any?
) : () -> Any? {
    /**
     * Shorthand for kind 3: resources goes in a1, the taxed flag in a2 and the party state in a3.
     */
    constructor(
        isShippingTaxedState: MutableState<Boolean>,
        partyInfoState: MutableState<ShippingPartyInformationUI>,
        resources: Resources
    ) : this(resources, isShippingTaxedState, 3, partyInfoState)

    /**
     * Every kind other than 0, 2 and 3 falls through to the last branch. Each branch casts the
     * captured values, so values of the wrong type throw ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val isSubmitting = a2 as MutableState<Boolean>
            @Suppress("UNCHECKED_CAST")
            val hasError = a3 as MutableState<Boolean>
            val sheetState = a1 as BottomSheetState2
            sheetState.hide()
            isSubmitting.value = false
            hasError.value = false
            Unit
        }
        2 -> {
            showNewAddressBottomSheet(
                a1 as Context,
                a2 as AddressCache,
                a3 as String
            )
            Unit
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val showShippingPartyInformationUI = a3 as MutableState<ShippingPartyInformationUI>
            @Suppress("UNCHECKED_CAST")
            val isShippingTaxedState = a2 as MutableState<Boolean>
            val resources = a1 as Resources
            // The flag is toggled before it is read, so partyName follows the new value: zb_urp
            // when taxed, empty when not.
            isShippingTaxedState.value = !isShippingTaxedState.value
            val currentPartyInfo = showShippingPartyInformationUI.value
            val partyName = if (isShippingTaxedState.value) {
                resources.getString(R.string.zb_urp)
            } else {
                ""
            }
            // Every toggle also clears the second and third fields of the party info.
            showShippingPartyInformationUI.value =
                currentPartyInfo.copy(partyName, "", "")
            Unit
        }
        else -> {
            val action = (a1 as AuthenticateDomainViewModel)
            val entity = a2 as DkimRecord?
            val fallback = a3 as String?
            val domain = entity?.domain ?: fallback ?: ""
            // The record's domain takes priority, then the fallback, then an empty string, so
            // updateDomain never receives null.
            action.updateDomain(domain)
            Unit
        }
    }
}
