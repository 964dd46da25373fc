/*
 * Updates a transaction's shipping GST number, legal name and trader name from a TaxInfoAction on
 * the tax info handler's coroutine scope. ReplaceShippingAddress looks up the address in the local
 * contact_address table by organization, address id and contact id, and takes its values from the
 * linked TaxInfo record. UpdateDetails copies its own fields straight in. Every branch then asks
 * the view to show the address chooser on the main thread.
 */
package com.zoho.invoice.modules.transactions.common.create

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.taxInfo.TaxInfo
import com.zoho.invoice.modules.taxInfo.TaxInfoAction
import com.zoho.invoice.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CreateTransactionPresenter.updateShippingPartyTaxInfo(replacementTypes: TaxInfoAction?) {
    // The body runs asynchronously, so the caller returns before any field changes.
    requireTaxInfoHandler().scope.launch {
        when (replacementTypes) {
            is TaxInfoAction.ReplaceShippingAddress -> {
                val addressId: String = replacementTypes.addressID.orEmpty()
                // A missing id becomes an empty string, and the query still runs with that value.
                val companyId: String = BaseAppDelegate.instance?.organizationId.orEmpty()
                val address: Address? = mDataBaseAccessor.getObjectFromDB(
                    "contact_address", "companyID=? AND address_id=? AND contact_id=?",
                    arrayOf(companyId, addressId, contactDetails?.contact_id.orEmpty())
                ) as? Address

                // Without a stored address the shipping tax details are left untouched
                if (address != null) {
                    val handler = requireTaxInfoHandler()
                    val addressItem: TaxInfo? = address.taxInfoId?.let { taxInfoId ->
                        handler.taxInfoDao.getTaxInfoById(taxInfoId)
                    }

                    // Values are copied only when both numbers are present and differ. If the
                    // address's number equals gst_no, or either one is empty, all three shipping
                    // fields are cleared.
                    if (StringUtils.isNotEmpty(addressItem?.taxRegistrationNo) &&
                        StringUtils.isNotEmpty(transactionDetails?.gst_no) &&
                        (addressItem?.taxRegistrationNo != transactionDetails?.gst_no)
                    ) {
                        transactionDetails?.apply {
                            shippingGSTNo = addressItem?.taxRegistrationNo
                            shippingLegalName = addressItem?.legalName.orEmpty()
                            shippingTraderName = addressItem?.traderName.orEmpty()
                        }
                    } else {
                        transactionDetails?.apply {
                            shippingGSTNo = ""
                            shippingLegalName = ""
                            shippingTraderName = ""
                        }
                    }
                }
            }

            is TaxInfoAction.UpdateDetails -> {
                transactionDetails?.let { details ->
                    details.shippingGSTNo = replacementTypes.gstIn
                    details.shippingLegalName = replacementTypes.businessLegalName
                    details.shippingTraderName = replacementTypes.businessTradeName
                }
            }

            // A null action changes nothing but still reaches showAddressChooser.
            null -> Unit
        }

        // The view is updated on Dispatchers.Main because Android views must be touched on the UI
        // thread.
        withContext(Dispatchers.Main) { mView?.showAddressChooser() }
    }
}
