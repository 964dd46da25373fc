/*
 * Defines a closed set of transaction events. Each one is a data class holding the changed values,
 * except Reset, which holds nothing. Because the class is sealed, a when over TransactionEvent can
 * cover every case without an else branch.
 */
package transaction.event

import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.modules.transactions.common.create.handlers.ShippingPartyInformationUI

sealed class TransactionEvent {
    data class TransactionType(val transactionType: String) : TransactionEvent()
    data class TransactionSubType(val transactionSubType: String) : TransactionEvent()
    data class PlaceOfDelivery(val placeOfDeliveryID: String, val placeOfDeliveryValue: String) : TransactionEvent()
    data class ShippingGSTNumber(val shippingPartyInformationUI: ShippingPartyInformationUI) : TransactionEvent()
    /**
     * Here transactionSubType may be null, unlike in TransactionSubType, where a value is
     * required.
     */
    data class DocumentType(val docType:String, val transactionSubType:String?) : TransactionEvent()
    data class UpdateAddress(val data: AddressCache?, val addressId:String, val addressType:String?): TransactionEvent()
    data class CxName(val cxName: String, val cxId:String) : TransactionEvent()
    data class Location(val locationID:String, val locationName:String) : TransactionEvent()
    data class Description(val description:String) : TransactionEvent()
    /**
     * Reset is a plain class, so two Reset instances are never equal; match it with is rather than
     * ==.
     */
    class Reset : TransactionEvent()
}
