/*
 * Serves the expense screens through ExpenseRepository and wraps every read and write in load, so
 * each call returns a cold Flow that emits Loading and then one Success or Error. Picker lists and
 * the itemized draft are read from the DAOs for an organization id that is fetched anew on each
 * use. Server pages go through ExpenseService, and their raw bodies are parsed by checked and then
 * by the Gson helper fromJson. syncExpenses copies the server's employees, accounts and taxes into
 * those same tables, and the local pickers read them from there. Saving builds a multipart request
 * in send, and the edition checks at the end answer from fixed sets of Version values.
 */
package expense.repository

import api.expense.ExpenseService
import app.billing.dao.ExpenseDao
import app.billing.dao.ExpenseLineItemDao
import app.billing.model.ExpenseAccountEntity
import app.billing.model.ExpenseLineItemEntity
import app.expense.state.CreateExpenseFeatures
import com.zoho.invoice.model.payments.PaymentMode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.core.sharedpreference.PreferenceRepo2
import com.zoho.erp.retail.R
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.model.contact.ContactEditPage
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.transaction.ItemTaxDetailsObj
import com.zoho.invoice.modules.currency.kotlin.data.database.dao.CurrencyDao
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateEditResponse
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.EmployeeData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.PlaceOfSupplyData
import com.zoho.invoice.modules.newExpense.kotlin.domain.constants.ExpenseAction
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpenseAccount
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerItem
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxGroupDetailData
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.ReportingTagData
import database.DatabaseAccessor
import entity.TaxTreatment
import expense.visibility.ExpenseItemBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import result.Result2
import supply.SupplyState
import tax.database.TaxDao
import java.io.File

/**
 * The expense screens' data: the picker lists and the itemized lines come from the organization's
 * local tables, the expense itself, the contact edit page and the edition's reverse charge and item
 * tax details from the expenses API. Each Flow emits Loading, then the result or the error.
 */
class ExpenseRepositoryImpl(
    private val service: ExpenseService,
    private val expenseDao: ExpenseDao,
    private val lineItemDao: ExpenseLineItemDao,
    private val currencyDao: CurrencyDao,
    private val taxDao: TaxDao,
    private val databaseAccessor: DatabaseAccessor,
    private val preferences: PreferenceRepo2,
) : ExpenseRepository {

    /**
     * Shared by every fromJson call of this repository.
     */
    private val gson = Gson()

    /**
     * Read on every access rather than stored, so each query and each mapped row uses the company
     * selected at that moment.
     */
    private val orgId: String get() = DensityUtils.getCompanyId()

    /**
     * Gives a fresh id on each call, the same way orgId does.
     */
    override fun getSelectedOrganization(): String = orgId

    /** Runs [block] for one Loading / Success (local source) or Error emission. */
    private fun <T> load(dataSource: Int = LOCAL, block: suspend () -> T): Flow<Result2<T>> = flow {
        // Loading is emitted before block runs. The flow is cold, so block runs again each time
        // the returned Flow is collected.
        emit(Result2.Loading)
        val result = try {
            // Success carries the source tag: LOCAL (0) by default, REMOTE (1) for server-backed
            // calls. For example, getEmployees with two rows emits Loading, then Success(list of
            // 2, 0).
            Result2.Success(block(), dataSource)
        } catch (e: ApiException) {
            // This catch must stay before the general one. ApiException is an Exception and would
            // otherwise lose its server code. A reply {"code":57,"message":"x"} becomes Error(57,
            // "x").
            Result2.Error(e.code, e.message.orEmpty())
        } catch (e: Exception) {
            // Any other failure (JSON parsing, IO, DAO) becomes an Error with code -1 and the
            // exception's message, or an empty message when it has none.
            Result2.Error(-1, e.message.orEmpty())
        }
        emit(result)
    }

    /** The server answers with a JSON object whose "code" is 0 on success. */
    private fun checked(body: String): JSONObject {
        // Throws JSONException when the body is not a JSON object, and load turns that into
        // Error(-1, ...).
        val json = JSONObject(body)
        // A reply without "code" counts as success because the default is 0.
        val code = json.optInt("code", 0)
        // Any non-zero code aborts the calling block. The message is the reply's "message", or
        // empty when that is absent.
        if (code != 0) throw ApiException(code, json.optString("message"))
        return json
    }

    /**
     * Carries the server code into load's Error. It is also thrown with -1 where a page lacks an
     * object the caller needs.
     */
    private class ApiException(val code: Int, message: String) : Exception(message)

    /**
     * Null or empty input gives null without calling Gson. The TypeToken keeps the generic type,
     * so a JSON array parses as, say, List<PaymentMode> rather than raw maps.
     */
    private inline fun <reified T> fromJson(json: String?): T? =
        if (json.isNullOrEmpty()) null else gson.fromJson(json, object : TypeToken<T>() {}.type)

    /* ---------------- Lists ---------------- */

    override fun getEmployees(): Flow<Result2<List<EmployeeData>>> = load {
        // Rows are those of the current organization, mapped in DAO order.
        expenseDao.getEmployees(orgId).map { entity ->
            EmployeeData().apply {
                employeeId = entity.employeeId
                // Falls back to the plain name when no formatted name is stored.
                nameFormatted = entity.nameFormatted ?: entity.name
            }
        }
    }

    override fun getExpenseAccounts(): Flow<Result2<List<ExpenseAccount>>> = load {
        // Every account is returned unselected (the third argument is false).
        expenseDao.getExpenseAccounts(orgId).map { ExpenseAccount(it.accountId, it.accountName, false) }
    }

    override fun getCategories(categoryType: String, sortBy: String): Flow<Result2<List<ExpenseItemBase>>> = load {
        // An empty categoryType keeps all accounts; otherwise only exact accountType matches stay.
        // With sortBy "account_name", the names are compared lowercased, so "bank" and
        // "Advertising" come out as "Advertising", "bank". Any other sortBy keeps DAO order.
        expenseDao.getExpenseAccounts(orgId)
            .filter { categoryType.isEmpty() || it.accountType == categoryType }
            .let { accounts -> if (sortBy == "account_name") accounts.sortedBy { it.accountName.lowercase() } else accounts }
            .map { ExpenseAccount(it.accountId, it.accountName, false) }
    }

    override fun getBillingItems(): Flow<Result2<List<ExpenseItemBase>>> = load {
        // Gives the same list as getExpenseAccounts, typed as ExpenseItemBase.
        expenseDao.getExpenseAccounts(orgId).map { ExpenseAccount(it.accountId, it.accountName, false) }
    }

    override fun getUserAccounts(): Flow<Result2<List<ExpenseItemBase>>> = load {
        // Paid-through accounts become id/name spinner items.
        expenseDao.getPaidThroughAccounts(orgId).map { SpinnerItem(it.accountId, it.accountName) }
    }

    override fun getPlacesOfSupply(): Flow<Result2<List<PlaceOfSupplyData>>> = load {
        // Each place of supply keeps only its country and country code.
        expenseDao.getPlacesOfSupply(orgId).map { PlaceOfSupplyData(country = it.country, countryCode = it.countryCode) }
    }

    override fun getStates(): Flow<Result2<List<ExpenseItemBase>>> = load {
        // The country code is the item id and the country is its shown text.
        expenseDao.getPlacesOfSupply(orgId).map { SpinnerItem(it.countryCode, it.country) }
    }

    override fun getSupplyStates(): Flow<Result2<List<ExpenseItemBase>>> = load {
        // States come from the expense state table as id/text pairs.
        expenseDao.getExpenseStates(orgId).map { SpinnerItem(it.stateId, it.stateText) }
    }

    override fun getCustomers(): Flow<Result2<List<SupplyState>>> = load {
        // The same state rows as getSupplyStates, with the state id as the SupplyState code.
        expenseDao.getExpenseStates(orgId).map { SupplyState(code = it.stateId, name = it.stateText) }
    }

    override fun getCurrencies(): Flow<Result2<List<CurrencyData>>> = load {
        // A field-for-field copy of each stored currency of the organization.
        currencyDao.getCurrencies(orgId).map {
            CurrencyData(
                currencyId = it.currencyId,
                currencyCode = it.currencyCode,
                currencySymbol = it.currencySymbol,
                currencyName = it.currencyName,
                currencyNameFormatted = it.currencyNameFormatted,
                currencyFormat = it.currencyFormat,
                pricePrecision = it.pricePrecision,
                isBaseCurrency = it.isBaseCurrency,
            )
        }
    }

    override fun getExchangeRate(fromCurrencyCode: String, toCurrencyCode: String): Flow<Result2<ExchangeRateEditResponse>> = load {
        // Both codes are looked up in the same currency list, and the first row with a matching
        // code wins.
        val currencies = currencyDao.getCurrencies(orgId)
        val from = currencies.firstOrNull { it.currencyCode == fromCurrencyCode }
        val to = currencies.firstOrNull { it.currencyCode == toCurrencyCode }
        // The stored rates of a currency are against the base currency.
        val rates = if (from == null || to == null) emptyList() else currencyDao.getExchangeRates(orgId, from.currencyId)
            .filter { it.baseCurrencyId == null || it.baseCurrencyId == to.currencyId }
        // When either code is unknown, the response holds no rates but is still emitted as
        // Success. Otherwise the rates kept are those with no base currency id or with the target
        // currency's id.
        ExchangeRateEditResponse(
            exchangeRates = rates.map {
                // Each stored rate is copied as is, including its isCurrentRate flag.
                ExchangeRateData(
                    exchangeRateId = it.exchangeRateId,
                    baseCurrencyId = it.baseCurrencyId,
                    isCurrentRate = it.isCurrentRate,
                    rate = it.rate,
                    rateFormatted = it.rateFormatted,
                    effectiveDate = it.effectiveDate,
                    effectiveDateFormatted = it.effectiveDateFormatted,
                )
            }
        )
    }

    /**
     * A stored value that is not an ArrayList, or is null, yields an empty list instead of
     * failing. The cast does not check element types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getLocations(): Flow<Result2<List<LocationDetails>>> = load {
        (databaseAccessor.getObjectArrayFromDB("branches") as? ArrayList<LocationDetails>).orEmpty()
    }

    override fun getTaxes(): Flow<Result2<List<TaxData>>> = load {
        // Rows flagged isDeleted are dropped before mapping, so they never reach the caller.
        taxDao.getTaxes(orgId).filter { !it.isDeleted }.map {
            TaxData(
                taxId = it.taxId,
                taxName = it.taxName,
                taxNameFormatted = it.taxNameFormatted,
                taxAmount = it.taxAmount,
                taxPercentage = it.taxPercentage,
                taxPercentageFormatted = it.taxPercentageFormatted,
                taxType = it.taxType,
                taxTypeFormatted = it.taxTypeFormatted,
            )
        }
    }

    override fun getTaxesWithNonTaxable(): Flow<Result2<List<ExpenseItemBase>>> = load {
        // Live taxes only, each shown by its formatted name or, when that is absent, its plain
        // name. With two live taxes the result has three items, the Non-Taxable entry first.
        val taxes = taxDao.getTaxes(orgId).filter { !it.isDeleted }
            .map { SpinnerItem(it.taxId, it.taxNameFormatted ?: it.taxName) }
        // The line item screen reads the "Non-Taxable" id as the non-taxable choice.
        listOf<ExpenseItemBase>(SpinnerItem(NON_TAXABLE, NON_TAXABLE)) + taxes
    }

    override fun getTaxGroups(): Flow<Result2<List<TaxGroupDetailData>>> = load {
        // Each row pairs a tax group id with one member tax id, so a group of three taxes yields
        // three entries.
        taxDao.getTaxGroupDetails(orgId).map { TaxGroupDetailData(taxGroupId = it.taxGroupId, taxId = it.taxId) }
    }

    override fun getTaxExemptions(): Flow<Result2<List<ExpenseItemBase>>> = load {
        // The exemption id becomes the item id and its code the shown text.
        taxDao.getTaxExemptions(orgId).map { SpinnerItem(it.taxExemptionId, it.taxExemptionCode) }
    }

    override fun getTaxTreatments(): Flow<Result2<List<TaxTreatment>>> = load {
        // Rows are returned as stored, with no mapping.
        taxDao.getTaxTreatments(orgId)
    }

    override fun getPaymentModes(): Flow<Result2<List<PaymentMode>>> = load {
        // Fetches the edit page with no params. A non-zero code ends the call as an Error.
        val page = checked(service.getExpenseEditPage(emptyMap()).string())
        // A missing "payment_modes" array gives an empty list rather than null.
        fromJson<List<PaymentMode>>(page.optJSONArray("payment_modes")?.toString()).orEmpty()
    }

    /**
     * Tagged REMOTE, unlike getPaymentModes, although both read the same page.
     */
    override fun getTelriFen(): Flow<Result2<List<Pair<String, ReportingTagData>>>> = load(REMOTE) {
        val page = checked(service.getExpenseEditPage(emptyMap()).string())
        // A missing "reporting_tags" array yields an empty list. Each tag is paired with its own
        // tagId.
        fromJson<List<ReportingTagData>>(page.optJSONArray("reporting_tags")?.toString()).orEmpty()
            .map { it.tagId to it }
    }

    /* ---------------- Server pages ---------------- */

    override fun getContactEditPage(contactId: String?, params: Map<String, String>): Flow<Result2<ContactEditPage>> =
        load(REMOTE) {
            // A null contactId requests the "editpage" path segment instead of a contact id.
            val json = checked(service.getContact(contactId ?: "editpage", params).string())
            // Reads the "contact" object when the reply has one, else the whole reply. It falls
            // back to a new ContactEditPage when fromJson gives null.
            fromJson<ContactEditPage>((json.optJSONObject("contact") ?: json).toString()) ?: ContactEditPage()
        }

    override fun getReverseChargeConfig(locationId: String): Flow<Result2<ReverseChargeConfiguration>> = load(REMOTE) {
        // An empty locationId sends no location_id, so the page is requested without a location.
        val params = if (locationId.isEmpty()) emptyMap() else mapOf("location_id" to locationId)
        val page = checked(service.getExpenseEditPage(params).string())
        // A missing "reverse_charge_configuration" object gives a default
        // ReverseChargeConfiguration, not an Error.
        fromJson<ReverseChargeConfiguration>(page.optJSONObject("reverse_charge_configuration")?.toString())
            ?: ReverseChargeConfiguration()
    }

    override fun getItemTaxDetails(params: Map<String, String>): Flow<Result2<ItemTaxDetailsObj>> = load(REMOTE) {
        val page = checked(service.getExpenseEditPage(params).string())
        // The whole page, code and message included, is parsed as ItemTaxDetailsObj, so only its
        // matching fields are filled.
        fromJson<ItemTaxDetailsObj>(page.toString()) ?: ItemTaxDetailsObj()
    }

    override fun getItemTaxRates(taxCategoryCode: String): Flow<Result2<SpinnerListItem.Entry>> = load(REMOTE) {
        // Sends only tax_category_code.
        val page = checked(service.getExpenseEditPage(mapOf("tax_category_code" to taxCategoryCode)).string())
        // A page without a "tax" object ends as Error(-1, ...) through load.
        val tax = page.optJSONObject("tax") ?: throw ApiException(-1, "No tax for $taxCategoryCode")
        // The shown name is tax_name_formatted, falling back to tax_name when that key is missing.
        // A missing tax_id gives an empty id.
        SpinnerListItem.Entry(tax.optString("tax_id"), tax.optString("tax_name_formatted", tax.optString("tax_name")))
    }

    /* ---------------- Itemized lines (the draft kept locally) ---------------- */

    override fun getExpenseLineItems(): Flow<Result2<List<ExpenseLineItemData>>> = load {
        // The draft lines of the current organization, converted by toData.
        lineItemDao.getLineItems(orgId).map { it.toData() }
    }

    override fun updateLineItem(lineItem: ExpenseLineItemData): Flow<Result2<Unit>> = load {
        // Stored through the same DAO call as saveExpenseLineItem. toEntity stamps the current
        // organization id.
        lineItemDao.saveLineItem(lineItem.toEntity())
    }

    override fun saveExpenseLineItem(lineItem: ExpenseLineItemData, isSaveAndNew: Boolean): Flow<Result2<Unit>> = load {
        // Save and new only keeps the screen open; the line is stored the same way.
        lineItemDao.saveLineItem(lineItem.toEntity())
    }

    override fun deleteLineItems(items: List<ExpenseLineItemData>): Flow<Result2<Unit>> = load {
        // Items with no lineItemId are skipped. Ids are passed as text, so the item with id 12 is
        // sent as "12".
        lineItemDao.deleteLineItems(orgId, items.mapNotNull { it.lineItemId?.toString() })
    }

    override fun deleteLineItemsByIds(ids: Set<Long>): Flow<Result2<Unit>> = load {
        // The same deletion as deleteLineItems, given the ids directly.
        lineItemDao.deleteLineItems(orgId, ids.map { it.toString() })
    }

    override fun resetDraft(): Flow<Result2<Unit>> = load {
        // Passes no organization id, so what gets cleared is decided by the DAO.
        lineItemDao.clearLineItems()
    }

    override fun deleteExpenseReceipt(expenseAccountEntity: ExpenseAccountEntity): Flow<Result2<Unit>> = load {
        // The picker's new account is kept with the organization's expense accounts.
        expenseDao.upsertExpenseAccounts(arrayListOf(expenseAccountEntity))
    }

    /** Refreshes the local expense lists (employees, expense and paid-through accounts) from the create page of the expenses API. */
    override fun syncExpenses(): Flow<Result2<Unit>> = load(REMOTE) {
        // One request feeds all four tables. A non-zero code stops the call before any table
        // changes.
        val page = checked(service.getExpenseEditPage(emptyMap()).string())
        // When the "employees" array is present, the employee table is cleared and refilled. When
        // it is absent, the stored employees are kept.
        fromJson<ArrayList<EmployeeJson>>(page.optJSONArray("employees")?.toString())?.let { employees ->
            expenseDao.clearAllEmployees()
            // Each employee is stamped with the current organization id.
            expenseDao.upsertEmployees(ArrayList(employees.map { it.toEntity(orgId) }))
        }
        // The expense and paid-through account pickers read these tables (an account added from the
        // picker stays: the page's accounts are upserted over it).
        fromJson<ArrayList<AccountJson>>(page.optJSONArray("expense_accounts")?.toString())?.let { accounts ->
            expenseDao.upsertExpenseAccounts(ArrayList(accounts.map { it.toExpenseAccount(orgId) }))
        }
        // Like expense accounts, these are upserted without a clear, so stored accounts that are
        // missing from the page remain.
        fromJson<ArrayList<AccountJson>>(page.optJSONArray("paid_through_accounts")?.toString())?.let { accounts ->
            expenseDao.upsertPaidThroughAccounts(ArrayList(accounts.map { it.toPaidThroughAccount(orgId) }))
        }
        // The tax picker reads the organization's taxes from the tax table.
        fromJson<ArrayList<TaxJson>>(page.optJSONArray("taxes")?.toString())?.let { taxes ->
            taxDao.upsertTaxes(ArrayList(taxes.map { it.toEntity(orgId) }))
        }
        // Needed because the last let yields Unit?, which would otherwise make the block's type
        // Unit? instead of Unit.
        Unit
    }

    override fun getExpenseForEdit(expenseId: String): Flow<Result2<ExpenseData>> = load(REMOTE) {
        // The expense id goes as a query param of the edit page.
        val page = checked(service.getExpenseEditPage(mapOf("expense_id" to expenseId)).string())
        // A page without "expense" becomes Error(-1, "No expense <id>").
        fromJson<ExpenseData>(page.optJSONObject("expense")?.toString()) ?: throw ApiException(-1, "No expense $expenseId")
    }

    /**
     * A tax as listed on the edit page. toEntity stores it as live (isDeleted false) with a zero
     * taxAmount, so getTaxes picks it up.
     */
    private class TaxJson(
        @com.google.gson.annotations.SerializedName("tax_id") val taxId: String? = null,
        @com.google.gson.annotations.SerializedName("tax_name") val taxName: String? = null,
        @com.google.gson.annotations.SerializedName("tax_name_formatted") val taxNameFormatted: String? = null,
        @com.google.gson.annotations.SerializedName("tax_percentage") val taxPercentage: Double = 0.0,
        @com.google.gson.annotations.SerializedName("tax_percentage_formatted") val taxPercentageFormatted: String? = null,
        @com.google.gson.annotations.SerializedName("tax_type") val taxType: String? = null,
        @com.google.gson.annotations.SerializedName("tax_type_formatted") val taxTypeFormatted: String? = null,
    ) {
        /**
         * A missing id, name or type becomes an empty string, since the entity requires them. A
         * missing formatted name falls back to tax_name.
         */
        fun toEntity(orgId: String) = entity.Tax(
            organizationID = orgId, taxId = taxId.orEmpty(), taxName = taxName.orEmpty(),
            taxNameFormatted = taxNameFormatted ?: taxName, taxAmount = java.math.BigDecimal.ZERO, taxPercentage = taxPercentage,
            taxPercentageFormatted = taxPercentageFormatted, taxType = taxType.orEmpty(), taxTypeFormatted = taxTypeFormatted,
            isDeleted = false,
        )
    }

    /**
     * One JSON shape serves both account arrays of the page, and each mapper keeps only the fields
     * its table has.
     */
    private class AccountJson(
        @com.google.gson.annotations.SerializedName("account_id") val accountId: String? = null,
        @com.google.gson.annotations.SerializedName("account_name") val accountName: String? = null,
        @com.google.gson.annotations.SerializedName("account_type") val accountType: String? = null,
        @com.google.gson.annotations.SerializedName("account_type_formatted") val accountTypeFormatted: String? = null,
        @com.google.gson.annotations.SerializedName("account_code") val accountCode: String? = null,
        @com.google.gson.annotations.SerializedName("currency_code") val currencyCode: String? = null,
        @com.google.gson.annotations.SerializedName("currency_id") val currencyId: String? = null,
        @com.google.gson.annotations.SerializedName("associated_location_ids") val associatedLocationIds: List<String>? = null,
        @com.google.gson.annotations.SerializedName("disable_tax") val disableTax: Boolean = false,
        @com.google.gson.annotations.SerializedName("is_mileage") val isMileage: Boolean = false,
    ) {
        /**
         * Drops the code, currency and location fields, which this entity does not take.
         */
        fun toExpenseAccount(orgId: String) = ExpenseAccountEntity(
            organizationId = orgId, accountId = accountId.orEmpty(), accountName = accountName.orEmpty(),
            accountType = accountType, accountTypeFormatted = accountTypeFormatted, disableTax = disableTax,
            isMileage = isMileage,
        )

        /**
         * Keeps the currency and location fields, turning missing ones into empty values.
         */
        fun toPaidThroughAccount(orgId: String) = app.billing.model.PaidThroughAccountEntity(
            organizationId = orgId, accountId = accountId.orEmpty(), accountName = accountName.orEmpty(),
            accountType = accountType, accountTypeFormatted = accountTypeFormatted, accountCode = accountCode,
            currencyCode = currencyCode.orEmpty(), currencyId = currencyId.orEmpty(),
            associatedLocationIds = associatedLocationIds.orEmpty(), disableTax = disableTax,
        )
    }

    /**
     * An employee as listed on the edit page.
     */
    private class EmployeeJson(
        @com.google.gson.annotations.SerializedName("employee_id") val employeeId: String? = null,
        @com.google.gson.annotations.SerializedName("name") val name: String? = null,
        @com.google.gson.annotations.SerializedName("email") val email: String? = null,
        @com.google.gson.annotations.SerializedName("name_formatted") val nameFormatted: String? = null,
    ) {
        /**
         * A missing id, name or email becomes an empty string. nameFormatted stays null when
         * absent, and getEmployees then shows the name instead.
         */
        fun toEntity(orgId: String) = app.billing.model.EmployeeEntity(
            organizationId = orgId, employeeId = employeeId.orEmpty(), name = name.orEmpty(),
            email = email.orEmpty(), nameFormatted = nameFormatted,
        )
    }

    /* ---------------- Saving ---------------- */

    override fun saveExpense(
        planVersion: Version,
        action: ExpenseAction,
        expenseData: ExpenseData,
        propertiesToModify: HashMap<String, Any>,
    ): Flow<Result2<ExpenseUIState>> = load(REMOTE) {
        // No files are sent, and default CreateExpenseFeatures are used. Each property value is
        // sent as its toString, so true goes as "true".
        val saved = send(action, expenseData, emptyList(), propertiesToModify.mapValues { it.value.toString() },
            CreateExpenseFeatures(), planVersion)
        // The saved expense becomes both the current and the initial data, so the two start out
        // equal.
        ExpenseUIState(expenseAction = action, expenseData = saved, initialExpenseData = saved)
    }

    override fun saveExpenseWithAttachments(
        action: ExpenseAction,
        expenseData: ExpenseData,
        attachmentsList: ArrayList<*>,
        isDraft: Boolean,
        createAndNewVal: String,
        planVersion: Version,
        createExpenseFeatures: CreateExpenseFeatures,
    ): Flow<*> = load(REMOTE) {
        // Each attachment gives a path from an AttachmentDetails, a File or a String. Any other
        // type, or a null path, is skipped.
        val files = attachmentsList.mapNotNull { attachment ->
            val path = when (attachment) {
                is AttachmentDetails -> attachment.fileLocalPath
                is File -> attachment.path
                is String -> attachment
                else -> null
            } ?: return@mapNotNull null
            val file = File(path)
            // Every file goes under the part name "attachment" with no media type set.
            MultipartBody.Part.createFormData("attachment", file.name, file.asRequestBody(null))
        }
        val params = buildMap {
            // is_draft is sent only when true, and create_and_new only when it is non-empty.
            if (isDraft) put("is_draft", "true")
            if (createAndNewVal.isNotEmpty()) put("create_and_new", createAndNewVal)
        }
        // If send throws, the draft lines are not deleted and load emits the Error.
        val saved = send(action, expenseData, files, params, createExpenseFeatures, planVersion)
        // The saved expense clears the draft lines it was made from.
        lineItemDao.deleteLineItems(orgId, lineItemDao.getLineItems(orgId).mapNotNull { it.lineItemId?.toString() })
        // The expense from the reply, or the one passed in when the reply has no expense.
        saved
    }

    /**
     * Chooses the endpoint by priority. Banking categorization comes first, whatever the action.
     * Next is update, for EDIT with a non-empty id. Otherwise it creates, so EDIT with an empty id
     * creates a new expense.
     */
    private suspend fun send(
        action: ExpenseAction,
        expenseData: ExpenseData,
        files: List<MultipartBody.Part>,
        params: Map<String, String>,
        features: CreateExpenseFeatures,
        version: Version,
    ): ExpenseData {
        // The expense JSON, built for the given features and edition, goes as the "JSONString"
        // form part alongside the files.
        val json = MultipartBody.Part.createFormData("JSONString", expenseData.toJSONString(features, version))
        val body = if (expenseData.isFromBankingCategorize) {
            // The statement line (its id is the one the banking list opened the form with) is categorized as this expense.
            service.categorizeBankTransaction(params + ("transaction_id" to expenseData.expenseId), json, files)
        } else if (action == ExpenseAction.EDIT && expenseData.expenseId.isNotEmpty()) {
            service.updateExpense(expenseData.expenseId, params, json, files)
        } else {
            service.createExpense(params, json, files)
        }
        // The reply's code is checked before parsing, and a non-zero code throws to load.
        val response = checked(body.string())
        // When the reply has no "expense", the data that was sent is returned.
        return fromJson<ExpenseData>(response.optJSONObject("expense")?.toString()) ?: expenseData
    }

    /* ---------------- Edition checks ---------------- */

    override fun getSupportedVersionRange(version: Version): Pair<Int, Int> =
        // Itemized lines: at least one, at most the edition's item limit.
        Pair(1, getItemLimit(version))

    /**
     * For example, Version.uk is in VAT_EDITIONS, so the limit is 100; Version.us is in neither
     * set, so it is 50.
     */
    override fun getItemLimit(version: Version): Int = if (version in GST_EDITIONS || version in VAT_EDITIONS) 100 else 50

    /**
     * Only india gets 100 locations.
     */
    override fun getLocationLimit(version: Version): Int = if (version == Version.india) 100 else 25

    /** The label of the tax the expense carries in this edition (a string resource). */
    override fun getAccountLimit(version: Version): Int = when (version) {
        in GST_EDITIONS -> R.string.zb_gst
        in VAT_EDITIONS -> R.string.vat
        else -> R.string.tax
    }

    /** The label of the tax treatment in this edition (a string resource). */
    override fun getTaxLimit(version: Version): Int = when (version) {
        in GST_EDITIONS -> R.string.gst_treatment
        in VAT_EDITIONS -> R.string.vat_treatment
        else -> R.string.tax_treatment
    }

    /**
     * Only vietnam, the one member of NO_DECIMAL_EDITIONS, answers false.
     */
    override fun isDecimalSupported(version: Version): Boolean = version !in NO_DECIMAL_EDITIONS

    /**
     * us is the one edition outside GST_EDITIONS that supports tax groups.
     */
    override fun isTaxGroupSupported(version: Version): Boolean = version in GST_EDITIONS || version == Version.us

    /**
     * All three must hold: india or a VAT edition, AP or sales access, and the reverse charge
     * module preference turned on. For example, uk with sales access and the preference on gives
     * true, while australia gives false whatever the flags.
     */
    override fun isReverseChargeEnabled(version: Version, isSalesAccessAllowed: Boolean, isAP: Boolean): Boolean =
        (version == Version.india || version in VAT_EDITIONS) && (isAP || isSalesAccessAllowed) &&
            preferences.isReverseChargeModuleEnabled()

    /**
     * False for us whatever the permission.
     */
    override fun isEmployeeFieldEnabled(planVersion: Version, canCreateTransaction: Boolean): Boolean =
        canCreateTransaction && planVersion != Version.us

    /**
     * True for india plus the six GCC editions.
     */
    override fun isPlaceOfSupplyEnabled(version: Version): Boolean = version == Version.india || version in GCC_EDITIONS

    /**
     * The same answer for every edition, as are the next two checks.
     */
    override fun isCustomFieldSupported(version: Version): Boolean = true

    override fun isReportingTagSupported(version: Version): Boolean = true

    override fun isMultiCurrencySupported(version: Version): Boolean = true

    override fun isFeatureEnabled(version: Version, planFeatureKey: String, isOnboarding: Boolean, isSignup: Boolean): Boolean =
        // During onboarding and signup every feature of the edition is open.
        isOnboarding || isSignup || preferences.isCreateAllowed(planFeatureKey)

    /**
     * Depends only on the module create permission.
     */
    override fun isAttachmentAllowed(version: Version, canModuleCreate: Boolean): Boolean = canModuleCreate

    /**
     * The same limit for every edition.
     */
    override fun getFileSizeLimit(version: Version): Int = 10

    /**
     * Needs both the SLR flag and a GCC edition.
     */
    override fun isLabourTaxTreatmentSupported(version: Version, isSLREnabled: Boolean): Boolean =
        isSLREnabled && version in GCC_EDITIONS

    /**
     * Either a VAT edition or the SLR flag is enough.
     */
    override fun isProductTypeSupported(version: Version, isSLREnabled: Boolean): Boolean =
        version in VAT_EDITIONS || isSLREnabled

    /**
     * True for GST and VAT editions, GCC editions included.
     */
    override fun isExpenseAccountTaxSupported(version: Version): Boolean = version in GST_EDITIONS || version in VAT_EDITIONS

    /**
     * The same editions as isPlaceOfSupplyEnabled.
     */
    override fun isTaxExemptionSupported(version: Version): Boolean = version == Version.india || version in GCC_EDITIONS

    /**
     * All four must hold: a taxable account, no reverse charge, a non-empty treatment, and india
     * or a GCC edition.
     */
    override fun canShowTaxTreatment(
        version: Version,
        taxTreatment: String,
        isReverseChargeApplied: Boolean,
        isNonTaxableAccount: Boolean,
    ): Boolean = !isNonTaxableAccount && !isReverseChargeApplied && taxTreatment.isNotEmpty() &&
        (version == Version.india || version in GCC_EDITIONS)

    /**
     * Copies each field, taking the tax category code and name from the entity's getter functions.
     */
    private fun ExpenseLineItemEntity.toData() = ExpenseLineItemData(
        lineItemId = lineItemId,
        expenseAccountId = expenseAccountId,
        expenseAccountName = expenseAccountName,
        amount = amount,
        taxId = taxId,
        taxNameFormatted = taxNameFormatted,
        reverseChargeTaxId = reverseChargeTaxId,
        reverseChargeTaxNameFormatted = reverseChargeTaxNameFormatted,
        taxCategoryCode = getTaxCategoryCode(),
        taxCategoryName = getTaxCategoryName(),
        notes = notes,
        telriFen = telriFen,
        itcEligibility = itcEligibility,
        productType = productType,
        taxExemptionCode = taxExemptionCode,
        taxExemptionId = taxExemptionId,
    )

    /**
     * Stamps the organization that is current at call time, so a line saved after switching
     * company is stored under the new one.
     */
    private fun ExpenseLineItemData.toEntity() = ExpenseLineItemEntity(
        organizationId = orgId,
        lineItemId = lineItemId,
        expenseAccountId = expenseAccountId,
        expenseAccountName = expenseAccountName,
        amount = amount,
        taxId = taxId,
        taxNameFormatted = taxNameFormatted,
        reverseChargeTaxId = reverseChargeTaxId,
        reverseChargeTaxNameFormatted = reverseChargeTaxNameFormatted,
        taxCategoryCode = taxCategoryCode,
        taxCategoryName = taxCategoryName,
        notes = notes,
        telriFen = telriFen,
        itcEligibility = itcEligibility,
        productType = productType,
        taxExemptionCode = taxExemptionCode,
        taxExemptionId = taxExemptionId,
    )

    private companion object {
        // Source tags that load passes to Result2.Success.
        const val LOCAL = 0
        const val REMOTE = 1
        // Used as both the id and the shown text of the first item in the tax picker list.
        const val NON_TAXABLE = "Non-Taxable"
        val GST_EDITIONS = setOf(Version.india, Version.australia, Version.canada, Version.singapore)
        val GCC_EDITIONS = setOf(Version.uae, Version.saudiarabia, Version.bahrain, Version.oman, Version.qatar, Version.kuwait)
        // Includes every GCC edition, so a VAT check also covers them. india is only in
        // GST_EDITIONS.
        val VAT_EDITIONS = GCC_EDITIONS + setOf(Version.uk, Version.eu, Version.france, Version.germany,
            Version.southafrica, Version.kenya, Version.nigeria, Version.mauritius, Version.jordan, Version.mx, Version.global_moss)
        val NO_DECIMAL_EDITIONS = setOf(Version.vietnam)
    }
}
