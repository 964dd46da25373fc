package vellaTor.data.repo

import com.zoho.invoice.model.transaction.Details
import common.data.model.customer.RetailCustomer
import javax.inject.Inject
import javax.inject.Singleton
import payments.data.model.DenominationDetail

/**
 * The sale being rung up, one for the app: the item list's activity and the phone's cart
 * activity (MobileCartActivity) each have their own VellaTorViewModel, and both read and write
 * the sale here.
 */
@Singleton
class SaleHolder @Inject constructor() {
    var transactionDetails: Details? = null
    var selectedCustomer: RetailCustomer? = null
    var pendingCustomerId: String? = null
    var cashDenominations: List<DenominationDetail> = emptyList()
    var selectedDenominationIds: List<String> = emptyList()
    var changeAmount: Double = 0.0
}
