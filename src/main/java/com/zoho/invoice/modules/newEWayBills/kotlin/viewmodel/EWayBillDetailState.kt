package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import androidx.annotation.StringRes
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.modules.newEWayBills.kotlin.dataclass.EWayBillDetailObj
import com.zoho.invoice.modules.transactions.common.create.handlers.ShippingPartyInformationUI

/**
 * The e-way bill form's state. [step] is the page shown (1 = Part A, 2 = Part B), [detail] the
 * bill being edited, [saveState] the load/save result (loading, error dialog, toast on save).
 */
data class EWayBillDetailState(
    @JvmField val step: Int = 1,
    @JvmField val detail: EWayBillDetailObj? = null,
    val footer: FooterState? = FooterState(),
    val isImportLoading: Boolean = false,
    val shippingPartyInformation: ShippingPartyInformationUI? = null,
    val saveState: BaseUiState = BaseUiState(),
) {
    /**
     * The bottom bar: the bill number typed for an "others" bill, whether missing fields are
     * flagged, the confirmation layer shown before moving on without an entity number, and the
     * message for a missing mandatory field.
     */
    data class FooterState(
        val type: String? = null,
        val ewayBillNumber: String? = null,
        val isShowErrorMessages: Boolean = false,
        val showConfirmationLayer: Boolean = false,
        @StringRes val missingFields: Int? = null,
    )
}
