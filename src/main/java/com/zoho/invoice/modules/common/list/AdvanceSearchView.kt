package com.zoho.invoice.modules.common.list

import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.Reason
import com.zoho.invoice.model.common.StatusDetails
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.SalesPerson

/**
 * What the advanced search form (AdvanceSearchManager) offers its presenter (AdvanceSearchPresenter):
 * each lookup's answer fills the choice field at the index the request was sent for.
 */
interface AdvanceSearchView {
    fun handleNetworkError(responseCode: Int, error_code: String?)

    /** The module's custom fields were stored; their search rows can be built. */
    fun refreshCustomFields()

    /** The item lookups the fields wait for are stored; the fields still empty are filled. */
    fun loadSpinnerData()

    /** The tasks of the chosen project are stored. */
    fun populateTaskSpinner(index: Int)

    fun populateStatusSpinner(index: Int, statuses: ArrayList<StatusDetails>)

    fun populateSalesPersonSpinner(index: Int, salesPersons: ArrayList<SalesPerson>)

    fun populateAccountSpinner(index: Int, accountsList: ArrayList<Account>)

    fun populatePaymentModeSpinner(index: Int, paymentModes: ArrayList<PaymentMode>)

    fun populateReasonSpinner(index: Int, reasons: ArrayList<Reason>)

    fun populateWarehouseSpinner(index: Int, warehouseList: ArrayList<WarehouseLocation>)

    fun populateCurrencySpinner(index: Int, currencies: ArrayList<Currency>)
}
