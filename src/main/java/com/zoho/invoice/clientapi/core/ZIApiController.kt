package com.zoho.invoice.clientapi.core

import android.content.ContentValues
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.database.CommonPersistHelper
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.model.email.User
import com.zoho.invoice.model.settings.misc.Currency
import app.transaction.TransactionListResponseHandler
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.list.ManualJournalList
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.model.list.ewaybill.EWayBillsList
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.DeliveryChallanList
import com.zoho.invoice.model.list.transaction.EstimateList
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.model.list.transaction.PaymentReceivedList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.organization.CustomViewInfo
import com.zoho.invoice.model.organization.MetaOrganizationData
import com.zoho.invoice.model.transaction.PageContext
import database.DatabaseAccessor
import database.RecordValuesMapper
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.organization.metaparams.MetaParamsData
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.APIUtil
import org.json.JSONObject

/**
 * The app's request controller: [ApiRequestHelper] with the API path of each request code.
 * Codes without a path of their own take the module path their callers pass.
 */
class ZIApiController @JvmOverloads constructor(context: Context, listener: ApiResponseListener? = null) :
    ApiRequestHelper(context, listener), CommonPersistHelper {

    @Suppress("DEPRECATION")
    override fun getRequestPath(requestCode: Int): String = when (requestCode) {
        51 -> "organizations"
        388 -> "organizations/meta"
        // The organization's payment modes (the sales forms' payment mode spinner and split rows).
        552 -> "settings/paymentmodes"
        465 -> "meta"
        295 -> "users/me"
        // The item form: its save (17, composite 555; an edit posts to the item's id) and its edit
        // page (101 new or edit, 556 clone, 557 composite), in the sibling modules' editpage form.
        17 -> "items"
        555 -> "compositeitems"
        101 -> "items/editpage"
        556 -> "items/editpage/forclone"
        557 -> "compositeitems/editpage"
        386 -> "states"
        // The tax form's page (TaxPresenter.fetchTax, the TDS/TCS tax dialog).
        201 -> "settings/taxes/editpage"
        // The country list (InviteUserFragment, in the organization's language); the item form's
        // 387 is its price lists (getRequestPathFor).
        387 -> "countries"
        // The period templates of the e-way bill filter and the statement dialog (no path named in the code; a guess).
        177 -> "settings/datetemplates"
        // The feedback of the rating screens and the plan error dialog (no path named in the code:
        // the collection form of the paths beside it).
        464 -> "feedbacks"
        // A payment gateway's delete and the Stripe payment modes (urlPath: the gateway's name,
        // "stripe/advanced"), under the path the gateway set-up screen beside them uses.
        243 -> "settings/paymentgateways"
        // The Stripe set-up's connected account (its answer is the one payment_gateway), under the same collection.
        37 -> "settings/paymentgateways/stripe"
        // The contact list (ListPresenter's "customers").
        2 -> "contacts"
        453 -> "bankaccounts"
        // The customer payment list (ListPresenter's "payments_received").
        337 -> "customerpayments"
        // The entity list codes APIUtil names.
        1, 3, 4, 5, 90, 221, 250, 277, 313, 314, 315, 316, 346, 348, 351, 354, 355, 361, 418, 424,
        470, 496, 522, 547, 627, 693 -> APIUtil.getEntityNameByCode(requestCode)
        // The register session's cash in/out list (ListPresenter's "cash_management").
        697 -> "cashtransactions"
        // The time entries' list (ListPresenter's "time_entries"), under the path TimesheetApi's entries use.
        64 -> "projects/timeentries"
        // The users list (ListPresenter's "users"), the super admin meta asked beside its fresh
        // load (the settings keys asked for, "&keys=super_admin_meta") and the currency list
        // (ListPresenter's "currency", and the tax settings' currencies).
        151 -> "users"
        370 -> "meta"
        8 -> "settings/currencies"
        // The transaction form's lookups. Inferred from their purpose and the sibling paths
        // (autocomplete/<kind>, items/<list>, units, settings/<list>); the code names none:
        // the exchange rate of a currency (its id as the entity, "exchange_rates" back),
        147 -> "settings/exchangerates"
        // the property, and the indirect TDS taxes ("results" rows, as the autocomplete answers),
        696 -> "autocomplete/property"
        638 -> "autocomplete/tax"
        // the item code values, the units with their conversions, the items' FIFO prices.
        695 -> "items/itemcodevalues"
        416 -> "units"
        501 -> "items/fifoprice"
        // The mileage options' settings (its unit and rates) and a mileage rate's delete (AddMileageRate):
        // the code names no path; the settings form of the rates' own path (settings/mileagerates).
        84 -> "settings/mileage"
        263 -> "settings/mileagerates"
        // The transfer screen's requests (TransferToFromAnotherAccountActivity): its accounts page (the account as the
        // entity), a transfer saved on the account (236; an edit PUTs its id under it), a statement line deleted
        // (237, its id as urlPath), uncategorized ("<id>/uncategorize") or unmatched ("<id>/unmatch"), and an
        // uncategorized line categorized as a transfer (239, its id as the entity and "<id>/categorize").
        235 -> "banktransactions/autopopulate"
        236, 237, 240, 241 -> "banktransactions"
        239 -> "banktransactions/uncategorized"
        // A customer's unused credits for the invoice's apply-credits screen (the contact as the entity,
        // "receivables/unusedcredits" after it) and their save on the invoice (its id, then "credits").
        409 -> "contacts"
        533 -> "invoices"
        // 15, the edit page asked for a contact's reference, has no path of its own: the
        // caller's urlPath ("invoiceeditpage", "estimateeditpage", ...) names it whole.
        else -> ""
    }

    /**
     * 387 serves two lists: the country list, asked in the organization's language
     * ("&languagecode=", InviteUserFragment), and the item form's price lists, asked with no
     * parameters (ItemCreateFragment): those are the organization's price books (the collection
     * form of the paths beside it), answered under "items" as ItemFormViewModel reads them.
     */
    override fun getRequestPathFor(requestCode: Int, additionalParams: String): String =
        if (requestCode == 387 && !additionalParams.contains("languagecode=")) "pricebooks" else getRequestPath(requestCode)

    /**
     * The organization list (51) goes to the organization table ("org_list"), where the launcher
     * and the organization screens read it: one row per organization, replacing the row of the
     * same id (the columns CommonPersistHelper.insertOrganizations writes). The table keys an
     * organization by its id, so an answer that names it only by organization_id is stored under
     * that. The organization's meta (388: organization, user, permissions, features, the modules' custom views) and its
     * settings (465, the keys asked for) are kept through CommonPersistHelper, in the preferences
     * and tables the screens after the launch read. The country list (387) goes to the countries
     * table, where the user and address screens read it ("countries").
     */
    override fun persistResponse(requestCode: Int, json: JSONObject, dataHash: HashMap<String, *>?) {
        if (requestCode == 388) {
            val meta = Gson().fromJson(json.optJSONObject("data")?.toString() ?: "{}", MetaOrganizationData::class.java)
            CommonPersistHelper.storeMetaData(meta, mContext.contentResolver, DensityUtils.getOrganizationId(), mContext)
            // The modules' custom views (filters and sortable columns), which the lists' filter and sort sheets read.
            json.optJSONObject("data")?.optJSONObject("custom_view_info")?.let {
                CommonPersistHelper.saveCustomViewFilters(Gson().fromJson(it.toString(), CustomViewInfo::class.java), mContext.contentResolver, DensityUtils.getCompanyId(), mContext)
            }
        } else if (requestCode == 465) {
            val meta = Gson().fromJson(json.optJSONObject("data")?.toString() ?: "{}", MetaParamsData::class.java)
            persistMetaParams(meta, mContext.contentResolver, DensityUtils.getOrganizationId(), mContext)
            persistOrgMetaParams(meta, mContext)
        } else if (requestCode == 387 && json.has("countries")) {
            // The country list, kept in the countries table the user and address screens read.
            val type = object : TypeToken<ArrayList<Country>>() {}.type
            val countries: ArrayList<Country> = Gson().fromJson(json.optJSONArray("countries")?.toString() ?: "[]", type)
            CommonPersistHelper.insertCountries(countries, mContext.contentResolver, DensityUtils.getOrganizationId())
        } else if (requestCode == 552) {
            // The payment modes, kept in the payment_mode table the sales forms read.
            val type = object : TypeToken<ArrayList<PaymentMode>>() {}.type
            CommonPersistHelper.replacePaymentModes(Gson().fromJson(json.optJSONArray("payment_modes")?.toString() ?: "[]", type), mContext, DensityUtils.getOrganizationId())
        } else if (requestCode == 51) {
            val type = object : TypeToken<ArrayList<OrgDetails>>() {}.type
            val orgs: ArrayList<OrgDetails> = Gson().fromJson(json.optJSONArray("organizations")?.toString() ?: "[]", type)
            val rows = orgs.map { org ->
                ContentValues().apply {
                    put("companyID", org.companyID?.takeIf { it.isNotEmpty() } ?: org.organizationID)
                    put("name", org.name)
                    put("role", org.role)
                    put("country_code", org.countryCode)
                    put("isDefault", org.isDefaultOrg)
                    put("push_notifications_count", org.pushNotificationsCount)
                    put("joined_apps_list", org.orgJoinedAppsList?.toString())
                    put("is_scan_preference_enabled", org.isScanPreferenceEnabled)
                    put("is_zbclient", org.isZBClient)
                    put("org_action", org.orgAction)
                    put("source", org.signupSource)
                    put("version", org.version)
                }
            }
            mContext.contentResolver.bulkInsert(RetailContract.Organization.contentUri, rows.toTypedArray())
            mContext.contentResolver.notifyChange(RetailContract.Organization.contentUri, null)
        } else if (requestCode == 447) {
            persistAssociatedPage(json, dataHash?.get("entity")?.toString().orEmpty(), dataHash?.get("cust_id")?.toString().orEmpty())
        } else if (requestCode in listTables) {
            persistListPage(requestCode, json)
        } else {
            // The lists TransactionListResponseHandler keeps (the register's cash in and out, 697).
            TransactionListResponseHandler.handleResponse(
                mContext, requestCode, json.toString(), null, 0, DensityUtils.getCompanyId(), DatabaseAccessor(mContext)
            )
        }
    }

    /**
     * A list screen's page (ListPresenter's list codes) goes to the table its query reads, through
     * the insert of that table's rows: the rows of a page continue the order of the pages before it
     * (offset_value from (page - 1) * per_page); the first page replaces the organization's rows, as
     * a refreshed list starts over. The page context is kept under the list's module, where the
     * list asks which page to load next and whether there are more.
     */
    private fun persistListPage(requestCode: Int, json: JSONObject) {
        val (entity, key) = listTables.getValue(requestCode)
        val array = json.optJSONArray(key) ?: return
        val cr = mContext.contentResolver
        val companyId = DensityUtils.getCompanyId()
        val gson = Gson()
        val (pageContext, page, offset) = pageOf(json, gson, array.length())
        val uri = when (requestCode) {
            2 -> RetailContract.Customers.contentUri
            1 -> RetailContract.Items.contentUri
            4, 693 -> RetailContract.Invoice.contentUri
            3 -> RetailContract.Estimates.contentUri
            250 -> RetailContract.SalesOrder.contentUri
            277 -> RetailContract.CreditNote.contentUri
            361 -> RetailContract.RetainerInvoice.contentUri
            418 -> RetailContract.RaltaTra.contentUri
            522 -> RetailContract.EWayBills.contentUri
            151 -> RetailContract.User2.contentUri
            8 -> RetailContract.Currency2.contentUri
            5 -> RetailContract.Expense2.contentUri
            355 -> RetailContract.ManualJournal.contentUri
            64 -> RetailContract.TimeSheet.contentUri
            else -> RetailContract.PaymentReceived.contentUri
        }
        if (page == 1) cr.delete(uri, "companyID=?", arrayOf(companyId))
        val text = array.toString()
        when (requestCode) {
            2 -> CommonPersistHelper.insertCustomers(gson.fromJson<ArrayList<CustomersList>>(text, object : TypeToken<ArrayList<CustomersList>>() {}.type), cr, companyId, uri, offset)
            1 -> CommonPersistHelper.insertItems(gson.fromJson(text, object : TypeToken<ArrayList<ItemsList>>() {}.type), cr, companyId, uri, offset)
            4, 693 -> CommonPersistHelper.insertInvoices(gson.fromJson<ArrayList<InvoiceList>>(text, object : TypeToken<ArrayList<InvoiceList>>() {}.type), cr, companyId, uri, offset)
            3 -> CommonPersistHelper.insertEstimates(gson.fromJson(text, object : TypeToken<ArrayList<EstimateList>>() {}.type), cr, companyId, uri, offset)
            250 -> CommonPersistHelper.insertSalesOrders(gson.fromJson(text, object : TypeToken<ArrayList<SalesOrderList>>() {}.type), cr, companyId, uri, offset)
            277 -> CommonPersistHelper.insertCreditNotes(gson.fromJson<ArrayList<CreditNoteList>>(text, object : TypeToken<ArrayList<CreditNoteList>>() {}.type), cr, companyId, uri, offset)
            361 -> CommonPersistHelper.insertRetainerInvoices(gson.fromJson(text, object : TypeToken<ArrayList<RetainerInvoiceList>>() {}.type), cr, companyId, uri, offset)
            418 -> CommonPersistHelper.saveDeliveryChallans(gson.fromJson(text, object : TypeToken<ArrayList<DeliveryChallanList>>() {}.type), cr, companyId, uri, offset)
            522 -> CommonPersistHelper.insertEWayBills(gson.fromJson(text, object : TypeToken<ArrayList<EWayBillsList>>() {}.type), cr, companyId, offset)
            151 -> CommonPersistHelper.insertUsers(gson.fromJson(text, object : TypeToken<ArrayList<User>>() {}.type), cr, companyId)
            8 -> CommonPersistHelper.insertSettingsCurrencies(gson.fromJson(text, object : TypeToken<ArrayList<Currency>>() {}.type), cr, companyId)
            5 -> CommonPersistHelper.insertExpenses(gson.fromJson<ArrayList<ExpenseList>>(text, object : TypeToken<ArrayList<ExpenseList>>() {}.type), cr, companyId, uri, offset)
            355 -> CommonPersistHelper.insertManualJournals(gson.fromJson<ArrayList<ManualJournalList>>(text, object : TypeToken<ArrayList<ManualJournalList>>() {}.type), cr, companyId, uri, offset)
            64 -> CommonPersistHelper.insertTimesheets(gson.fromJson<ArrayList<Timesheet>>(text, object : TypeToken<ArrayList<Timesheet>>() {}.type), cr, companyId, uri, offset)
            337 -> CommonPersistHelper.insertPaymentsReceived(gson.fromJson(text, object : TypeToken<ArrayList<PaymentReceivedList>>() {}.type), cr, companyId, uri, offset)
        }
        if (pageContext != null) insertDefaultPageContext(pageContext, companyId, entity, cr)
        cr.notifyChange(uri, null)
    }

    /**
     * A contact's transactions page (447, TransactionListPresenter) goes to the contact's associated
     * list, under the shown module and the contact, where the presenter queries it; the first page
     * replaces that module's rows of the contact, later pages continue their order.
     */
    private fun persistAssociatedPage(json: JSONObject, entity: String, custId: String) {
        val array = json.optJSONArray(APIUtil.getModulePath(entity)) ?: return
        val cr = mContext.contentResolver
        val companyId = DensityUtils.getCompanyId()
        val gson = Gson()
        val (_, page, offset) = pageOf(json, gson, array.length())
        val uri = RetailContract.CustomerAssociatedList.contentUri
        if (page == 1) cr.delete(uri, "companyID=? AND entity=? AND cust_id=?", arrayOf(companyId, entity, custId))
        val rows = (0 until array.length()).map { i ->
            val text = array.getJSONObject(i).toString()
            when (entity) {
                "estimates" -> RecordValuesMapper.estimateListValues(gson.fromJson(text, EstimateList::class.java), companyId, entity, custId)
                "credit_notes" -> RecordValuesMapper.creditNoteListValues(gson.fromJson(text, CreditNoteList::class.java), companyId, entity, custId)
                "delivery_challan" -> RecordValuesMapper.raltaTraListValues(gson.fromJson(text, DeliveryChallanList::class.java), companyId, entity, custId)
                else -> RecordValuesMapper.invoiceListValues(gson.fromJson(text, InvoiceList::class.java), companyId, entity, custId)
            }.apply { put("offset_value", offset + i) }
        }
        cr.bulkInsert(uri, rows.toTypedArray())
        cr.notifyChange(uri, null)
    }

    /**
     * A page's `page_context`, its page (1 when absent) and the offset of its first row: the pages
     * before it times per_page (the page's own row count when per_page is absent).
     */
    private fun pageOf(json: JSONObject, gson: Gson, rows: Int): Triple<PageContext?, Int, Int> {
        val pageContext = json.optJSONObject("page_context")?.let { gson.fromJson(it.toString(), PageContext::class.java) }
        val page = pageContext?.page?.takeIf { it > 0 } ?: 1
        return Triple(pageContext, page, (page - 1) * (pageContext?.per_page?.takeIf { it > 0 } ?: rows))
    }

    /** ListPresenter's list codes whose answers are stored: the list's module and the answer's key. */
    private val listTables = mapOf(
        2 to ("customers" to "contacts"), 1 to ("items" to "items"), 4 to ("invoices" to "invoices"), 693 to ("invoices" to "invoices"),
        3 to ("estimates" to "estimates"), 250 to ("salesorder" to "salesorders"),
        277 to ("credit_notes" to "creditnotes"), 361 to ("retainer_invoices" to "retainerinvoices"),
        418 to ("delivery_challan" to "deliverychallans"), 337 to ("payments_received" to "customerpayments"),
        522 to ("eway_bills" to "ewaybills"), 151 to ("users" to "users"), 8 to ("currency" to "currencies"),
        5 to ("expenses" to "expenses"),
        355 to ("manual_journals" to "journals"), 64 to ("time_entries" to "time_entries"),
    )

    /**
     * The edit pages: a transaction's (413, and 414 with the chosen contact's details) and a
     * payment's (107), each under the module path its caller passes; an item's inventory summary
     * (440, read under "inventory_summary") under its module's path.
     */
    override fun getModuleSubPath(requestCode: Int): String = when (requestCode) {
        107, 413, 414 -> "editpage"
        440 -> "inventorysummary"
        else -> ""
    }

    /**
     * Joining an organization, the feedback post and the approve, submit and status actions post;
     * so does a transaction's SMS to the chosen contact persons (448, DetailsFragment).
     */
    override fun isPostRequest(requestCode: Int): Boolean = requestCode in POST_CODES

    /**
     * The deletes sent through sendRequest: a record (420: a contact, tax authority, exemption,
     * bundle, payment link, refund...), a custom module record (126 without its "json" body) and a
     * payment gateway (243 without the payment modes' "json" body).
     */
    override fun isDeleteRequest(requestCode: Int): Boolean = requestCode in DELETE_CODES

    private companion object {
        val POST_CODES = setOf(
            404, 407, 410, 464, 539,
            448,
            // the item's image upload (its files as the body's parts)
            489,
        )
        val DELETE_CODES = setOf(126, 243, 420)
    }
}
