/*
 * Turns each successful network callback for the advanced search form into a view update, chosen
 * by request code. The list it hands over comes from a local database read, not from the response.
 * The constructor moves the database accessor, API controller and preferences into the base
 * presenter's fields, then registers the presenter as the controller's network callback. Each
 * getter reads one table and casts the result with as?, so a read that is not an ArrayList gives
 * null and the matching branch skips the view call. Errors go straight to the view.
 */
package com.zoho.invoice.modules.common.list

import android.content.SharedPreferences
import app.constants.AppConstants
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.Reason
import com.zoho.invoice.model.common.StatusDetails
import com.zoho.invoice.model.items.TaxRules
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.SalesPerson
import database.DatabaseAccessor

/**
 * Presenter for a list screen's advanced search form. Successful responses carry no list data here: each request code
 * re-reads its list from the local database, and dataHash only supplies view ids.
 */
class AdvanceSearchPresenter(val entityType: String, dao: DatabaseAccessor, mAPIController: ZIApiController, preference: SharedPreferences, val customModuleEntity: String?) : BasePresenter<AdvanceSearchView>(), ApiResponseListener {

    var isRefreshing = false
    /**
     * Set only when request 101 succeeds; nothing here resets it to false.
     */
    var isDataLoaded = false
    /**
     * Null until request 536 succeeds; each later success replaces the whole list, or sets it back
     * to null if the read is not an ArrayList.
     */
    var customFields: ArrayList<CustomField>? = null

    init {
        mDataBaseAccessor = dao
        mAPIRequestController = mAPIController
        mSharedPreference = preference
        // Must run after the controller is assigned; from then on the controller reports to the
        // two notify methods below.
        mAPIRequestController.setNetworkCallback(this)
    }

    override fun notifySuccessResponse(requestCode: Int?, data: Any?) {
        // Unchecked cast: any data that is not a ResponseHolder throws ClassCastException.
        val responseHolder = data as ResponseHolder
        // A missing hash, a missing key or a value that is not an Int all fall back to view id 0.
        val viewId = responseHolder.dataHash?.get(AppConstants.viewIdKey) as? Int ?: 0
        // There is no else branch, so request codes not listed here are ignored.
        when (requestCode) {
            536 -> {
                // For custom module records the last argument is customModuleEntity instead of
                // entityType, so the fields are looked up under the module's own name.
                customFields = mDataBaseAccessor.getObjectArrayFromDB("custom_fields", null, null, null, null, if (entityType == "custom_modules_records") customModuleEntity else entityType) as? ArrayList<CustomField>
                mView?.refreshCustomFields()
            }

            101 -> {
                // The flag is set before the view is called, so loadSpinnerData already sees it as
                // true.
                isDataLoaded = true
                mView?.loadSpinnerData()
            }

            114 -> {
                // No list is read for this code; the view gets only the view id.
                mView?.populateTaskSpinner(viewId)
            }

            537 -> {
                getStatusDetails()?.let { mView?.populateStatusSpinner(viewId, it) }
            }

            546 -> {
                getSalesPersons()?.let { mView?.populateSalesPersonSpinner(viewId, it) }
            }

            567 -> {
                getExpenseAccounts()?.let { mView?.populateAccountSpinner(viewId, it) }
                // A second view may also need the paid through accounts
                val associatedViewId = responseHolder.dataHash?.get("associated_view_id") as? Int ?: -1
                // -1 means no second view. Expense accounts go to viewId and paid-through accounts
                // go to the associated view.
                if (associatedViewId != -1) {
                    getPaidThroughAccounts()?.let { mView?.populateAccountSpinner(associatedViewId, it) }
                }
            }

            538 -> {
                getAccounts()?.let { mView?.populateAccountSpinner(viewId, it) }
            }

            552 -> {
                getPaymentModes()?.let { mView?.populatePaymentModeSpinner(viewId, it) }
            }

            554 -> {
                getReasons()?.let { mView?.populateReasonSpinner(viewId, it) }
            }

            553 -> {
                getLocationList()?.let { mView?.populateWarehouseSpinner(viewId, it) }
            }

            8 -> {
                getCurrencies()?.let { mView?.populateCurrencySpinner(viewId, it) }
            }
        }
    }

    fun getAccounts(): ArrayList<Account>? {
        return mDataBaseAccessor.getObjectArrayFromDB("accounts") as? ArrayList<Account>
    }

    fun getCurrencies(): ArrayList<Currency>? {
        return mDataBaseAccessor.getObjectArrayFromDB("currencies") as? ArrayList<Currency>
    }

    /**
     * Maps the list's entityType to the name used for API requests. "vendors" and "customers" both
     * give "contact", and an unknown type gives an empty string.
     */
    fun getApiEntityName(): String {
        return when (entityType) {
            "payments_received" -> {
                "customer_payment"
            }

            "payments_made" -> {
                "vendor_payment"
            }

            "expenses" -> {
                "expense"
            }

            "delivery_challan" -> {
                "raltatra"
            }

            "sales_receipt" -> {
                "sales_receipt"
            }

            "projects" -> {
                "project"
            }

            "custom_modules_records" -> {
                // A null customModuleEntity also gives an empty string.
                customModuleEntity ?: ""
            }

            "credit_notes" -> {
                "creditnote"
            }

            "estimates" -> {
                "estimate"
            }

            "bills" -> {
                "bill"
            }

            "items" -> {
                "item"
            }

            "retainer_invoices" -> {
                "retainer_invoice"
            }

            "subscription" -> {
                "subscriptions"
            }

            "vendors", "customers" -> {
                "contact"
            }

            "invoices" -> {
                "invoice"
            }

            "salesorder" -> {
                "salesorder"
            }

            "vendor_credits" -> {
                "vendor_credit"
            }

            "purchase_order" -> {
                "purchaseorder"
            }

            else -> ""
        }
    }

    fun getDateFormat(): String {
        // Falls back to MM/dd/yyyy both when the key is absent and when getString returns null.
        return mSharedPreference.getString("date_format", "MM/dd/yyyy") ?: "MM/dd/yyyy"
    }

    fun getPaidThroughAccounts(): ArrayList<Account>? {
        // Unlike the other account reads, this one passes "_id" as an extra argument.
        return mDataBaseAccessor.getObjectArrayFromDB("paid_through_accounts", null, null, null, "_id") as? ArrayList<Account>
    }

    fun getSalesPersons(): ArrayList<SalesPerson>? {
        return mDataBaseAccessor.getObjectArrayFromDB("sales_persons") as? ArrayList<SalesPerson>
    }

    fun getStatusDetails(): ArrayList<StatusDetails>? {
        // Passes entityType as the last argument, the same way the custom fields read does.
        return mDataBaseAccessor.getObjectArrayFromDB("status", null, null, null, null, entityType) as? ArrayList<StatusDetails>
    }

    fun getLocationList(): ArrayList<WarehouseLocation>? {
        return mDataBaseAccessor.getObjectArrayFromDB("all_permitted_warehouses_locations") as? ArrayList<WarehouseLocation>
    }

    fun getPaymentModes(): ArrayList<PaymentMode>? {
        return mDataBaseAccessor.getObjectArrayFromDB("payment_mode") as? ArrayList<PaymentMode>
    }

    fun getReasons(): ArrayList<Reason>? {
        return mDataBaseAccessor.getObjectArrayFromDB("reasons") as? ArrayList<Reason>
    }

    fun getTaxRules(isSales: Boolean): ArrayList<TaxRules>? {
        // isSales true reads sales_tax_rule and false reads purchase_tax_rule; no branch of
        // notifySuccessResponse calls this.
        val table = if (isSales) "sales_tax_rule" else "purchase_tax_rule"
        return mDataBaseAccessor.getObjectArrayFromDB(table) as? ArrayList<TaxRules>
    }

    fun getExpenseAccounts(): ArrayList<Account>? {
        return mDataBaseAccessor.getObjectArrayFromDB("expense_accounts") as? ArrayList<Account>
    }

    override fun notifyErrorResponse(requestCode: Int?, data: Any?, requestTag: String) {
        // Same unchecked cast as on the success path; requestTag is not used.
        val responseHolder = data as ResponseHolder
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }
}
