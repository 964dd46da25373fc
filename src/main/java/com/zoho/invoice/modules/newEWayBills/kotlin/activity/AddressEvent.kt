package com.zoho.invoice.modules.newEWayBills.kotlin.activity

/** Address results the e-way bill screen hands to its view model. */
sealed interface AddressEvent {
    /** An address of the transaction was changed in the address sheet ("address_result"). */
    data class ViewAddress(val data: ViewAddressBundleData) : AddressEvent
}

/** What the "address_result" bundle names: the transaction, the address type and its format. */
data class ViewAddressBundleData(
    val transactionId: String?,
    val type: String?,
    val formatType: String?,
)
