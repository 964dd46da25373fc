/*
 * Fetches retail data for offline use (item records, serial numbers, batches, customers, taxes,
 * register details, print templates and org meta) and exposes most of it as cold Flows of Result2.
 * Most methods emit Loading, then either forward a module repository's flow or call an API through
 * callApi on ioDispatcher. Parsed API responses are decoded with Gson, saved to SharedPreferences
 * or a repository, and reported as Success or Error. refreshOffline picks one of these flows by
 * entity name, and prefetch runs the five record flows one after another. The methods share state
 * only through preference keys such as the template HTML and CSS, the default template id and
 * type, and the register-fetched flag.
 */
package common.data.repo

import android.content.Context
import android.content.SharedPreferences
import cart.data.repo.salesperson.RetailSalesPersonRepo
import cashflow.CashFlowResponse
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.BackgroundTasks
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.modules.settings.templates.model.TemplatesDataResponse
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.RetailSyncPreferences
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.callApi
import common.data.repo.customer.RetailCustomerRepo
import common.data.repo.invoicesettings.VellaTorSettingsRepo
import common.data.repo.paymentTender.RetailPaymentTenderLocalDataStore
import common.data.repo.tax.RetailTaxRepo
import common.data.sync.migration.RetailSyncMigration
import customModule.RetailCMRepo
import customModule.TemplateData
import item.data.repo.RetailItemRepo
import item.data.repo.RetailUnitRepo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import modifiedentities.ModifiedEntitiesResponse
import prefetch.PrefetchEntity
import payments.data.repo.RetailCashDenominationRepo
import register.data.repo.RegisterRepository
import registerapi.RegisterApiService
import nx.DeviceRegister
import salesregister.SalesRegisterUpdate
import result.Result2
import retail.sync.RetailSyncMigrations
import retailapi.RetailApiService
import model.SalesRegisterList
import templatesettings.TemplateDetails
import templatedetails.TemplateDetailsResponse
import analytics.PrintTemplateHelper

/**
 * Every dependency is a public property, which lets the companion's getTemplateEditPage read
 * repo.preferences from the instance passed to it.
 */
class RetailPrefetchRepo @Inject constructor(
    val templateRepo: RetailApiService,
    val syncRepo: RegisterApiService,
    val registerRepo: RegisterRepository,
    val ioDispatcher: CoroutineDispatcher,
    val preferences: SharedPreferences,
    val itemRepo: RetailItemRepo,
    val customerRepo: RetailCustomerRepo,
    val invoiceSettingsRepo: VellaTorSettingsRepo,
    val taxRepo: RetailTaxRepo,
    val cashDenominationRepo: RetailCashDenominationRepo,
    val salesPersonRepo: RetailSalesPersonRepo,
    val paymentTenderRepo: RetailPaymentTenderLocalDataStore,
    val unitRepo: RetailUnitRepo,
    val customModuleRepo: RetailCMRepo,
    @JvmField val appPreferences: RetailSyncPreferences,
    val context: Context,
    val prefetchStateStore: RetailSyncMigrations,
) {

    /**
     * The sales register id is read inside the flow block, so it is fetched when the flow is
     * collected, not when getBatches is called. Each collection therefore uses the register mapped
     * at that moment.
     */
    fun getBatches(
        isRecordModified: Boolean,
        isRecordDeleted: Boolean,
    ): Flow<Result2<Unit>> {
        return flow {
            emit(Result2.Loading)
            itemRepo.fetchAllBatches(
                registerRepo.getSalesRegisterId(),
                isRecordModified,
                isRecordDeleted,
            )
                .collect(GetBatchesCollector<Unit>(this))
        }
    }

    /**
     * This is a two-step fetch. It first lists the templates of the group stored under
     * "retail_preference_screen" and picks the default custom one. It then requests that
     * template's details and stores their HTML and CSS in preferences. It emits Error if either
     * call fails, if no template is both default and custom, or if the details carry no template.
     */
    fun getCustomModuleTemplates(): Flow<Result2<Unit>> = flow {
        // Tracks the failed fetch and emits it as an error.
        suspend fun FlowCollector<Result2<Unit>>.emitFailure(
            errorCode: Int = 0,
            errorMessage: String,
        ) {
            // emitFailure's errorCode defaults to 0, so the two failures found locally rather than
            // by the API are tracked and emitted with code 0.
            val error = hashMapOf("error" to errorMessage)
            error["error_code"] = errorCode.toString()
            TrackingUtils.trackEventWithProperties(
                event = "retail_custom_module_template_fetch_api_failure",
                eventGroup = "api_failures",
                properties = error,
            )
            emit(Result2.Error(errorCode, errorMessage))
        }

        emit(Result2.Loading)
        // The same map is sent with both requests, so the details call carries template_group plus
        // the template_id and template_type added later.
        var queryMap = hashMapOf<String, String>()
        queryMap.apply {
            put("template_group", appPreferences.getString("retail_preference_screen"))
        }

        when (val apiResponse = callApi(ioDispatcher) { CustomModuleTemplatesApiResponse(this@RetailPrefetchRepo, queryMap)() }) {
            is ApiResult.Failure -> {
                emitFailure(apiResponse.code, apiResponse.errorMessage)
            }
            is ApiResult.Success -> {
                // A missing response body is parsed as an empty string rather than passed on as
                // null.
                val responseBody = apiResponse.value?.string() ?: ""
                val res = BaseAppDelegate.gson.fromJson(responseBody, TemplatesDataResponse::class.java)
                // find returns the first match. The == true checks make a null flag count as
                // false, so a template with is_custom null is skipped.
                val defaultTemplate = res.templates?.find {
                    it.is_default == true && it.is_custom == true
                }
                if (defaultTemplate == null) {
                    emitFailure(
                        errorMessage = context.getString(R.string.zb_unable_to_fetch_template_details),
                    )
                    // Returning here ends the flow right after the error, so the details request
                    // is never made.
                    return@flow
                }
                queryMap.apply {
                    // A null id or type is sent as an empty string instead of leaving the key out.
                    put("template_id", defaultTemplate.templateId ?: "")
                    put("template_type", defaultTemplate.templateType ?: "")
                }
                when (
                    val detailsResponse = callApi(ioDispatcher) { CustomModuleTemplatesDetailsResponse(this@RetailPrefetchRepo, queryMap)() }
                ) {
                    is ApiResult.Failure -> emitFailure(detailsResponse.code, detailsResponse.errorMessage)
                    is ApiResult.Success -> {
                        val templateResBody = detailsResponse.value?.string() ?: ""
                        val templateData = BaseAppDelegate.gson.fromJson(templateResBody, TemplateData::class.java)
                        // let returns the Unit from emit, which is never null, so run below only
                        // executes when the parsed response has no template.
                        templateData.template?.let {
                            putPreferenceValue(preferences, "retail_template_html", it.bodyHtml)
                            putPreferenceValue(preferences, "retail_template_style", it.templateCss)
                            emit(Result2.Success(Unit, 2))
                        }
                            ?: run {
                                emitFailure(
                                    errorMessage = context.getString(R.string.zb_unable_to_fetch_template_details),
                                )
                            }
                    }
                }
            }
        }
    }

    /**
     * Emits Loading, then hands every result of the customer edit-page fetch to
     * GetCustomerEditPageCollector bound to this flow.
     */
    fun getCustomerEditPage(): Flow<Result2<Unit>> {
        return flow {
            emit(Result2.Loading)
            customerRepo.fetchCustomerEditPage().collect(GetCustomerEditPageCollector<Unit>(this))
        }
    }

    /**
     * The two flags are passed straight to fetchAllCustomers; they select whether modified and
     * deleted records are included.
     */
    fun getCustomers(
        isRecordModified: Boolean,
        isRecordDeleted: Boolean,
    ): Flow<Result2<Unit>> {
        return flow {
            emit(Result2.Loading)
            customerRepo.fetchAllCustomers(isRecordModified, isRecordDeleted).collect(GetCustomersCollector<Unit>(this))
        }
    }

    /**
     * Follows the same Loading-then-forward pattern as the other repository-backed fetches, here
     * for the cash denomination list.
     */
    fun getDenominations(): Flow<Result2<Unit>> {
        return flow {
            emit(Result2.Loading)
            cashDenominationRepo.fetchDenominationsList().collect(GetDenominationsCollector<Unit>(this))
        }
    }

    /**
     * The invoice edit page comes from the invoice settings repository, and its results reach this
     * flow through GetInvoiceEditPageCollector.
     */
    fun getInvoiceEditPage(): Flow<Result2<Unit>> {
        return flow {
            emit(Result2.Loading)
            invoiceSettingsRepo.fetchInvoiceEditPage().collect(GetInvoiceEditPageCollector<Unit>(this))
        }
    }

    /**
     * Like getBatches, the register id is looked up when the flow is collected, so items are
     * fetched for the register mapped at that time.
     */
    fun getItems(
        isRecordModified: Boolean,
        isRecordDeleted: Boolean,
    ): Flow<Result2<Unit>> = flow {
        emit(Result2.Loading)
        itemRepo.fetchAllItems(registerRepo.getSalesRegisterId(), isRecordModified, isRecordDeleted).collect(GetItemsCollector<Unit>(this))
    }

    /**
     * Loyalty program meta is loaded through the customer repository rather than a dedicated one.
     */
    fun getLoyaltyProgramMetaDetails(): Flow<Result2<Unit>> {
        return flow {
            emit(Result2.Loading)
            customerRepo.fetchLoyaltyMeta().collect(GetLoyaltyProgramMetaDetailsCollector<Unit>(this))
        }
    }

    /**
     * Unlike the other API fetches, this one emits no Loading. When
     * "bulk_fetch_api_last_fetched_time" is empty it completes without emitting anything, so
     * collectors receive either one Error, one Success, or nothing. A Success may carry a null
     * list when the response has no data or entities.
     */
    fun getModifiedEntities(): Flow<Result2<ArrayList<PrefetchEntity>?>> {
        return flow {
            val queryModifiedTime = appPreferences.getString("bulk_fetch_api_last_fetched_time")
            if (queryModifiedTime.isNotEmpty()) {
                val queryMap = hashMapOf<String, String>()
                queryMap["last_sync_time"] = queryModifiedTime
                when (
                    val apiResponse = callApi(ioDispatcher) { ModifiedEntitiesApiResponse(this@RetailPrefetchRepo, queryMap)() }
                ) {
                    is ApiResult.Failure -> {
                        val error = hashMapOf<String, String>()
                        error["error"] = apiResponse.errorMessage
                        error["error_code"] = apiResponse.code.toString()
                        TrackingUtils.trackEventWithProperties(
                            event = "retail_modified_entities_fetch_api_failure",
                            eventGroup = "api_failures",
                            properties = error,
                        )

                        // The failure is tracked under its own event name before being emitted, so
                        // the caller gets the same code and message that were logged.
                        emit(Result2.Error(apiResponse.code, apiResponse.errorMessage))
                    }
                    is ApiResult.Success -> {
                        val responseBody = apiResponse.value?.string() ?: ""
                        val res = BaseAppDelegate.gson.fromJson(
                            responseBody,
                            ModifiedEntitiesResponse::class.java,
                        )
                        emit(Result2.Success(res.data?.entities, 2))
                    }
                }
            }
        }
    }

    /**
     * deviceID is handed to the request as given, null included. A Success carries res.registers,
     * which may be null.
     */
    fun getRegisterList(deviceID: String?): Flow<Result2<List<DeviceRegister>?>> {
        return flow {
            emit(Result2.Loading)
            when (
                val apiResponse = callApi(ioDispatcher) {
                    RegisterListApiResponse(deviceID, this@RetailPrefetchRepo)()
                }
            ) {
                is ApiResult.Failure -> emit(Result2.Error(apiResponse.code, apiResponse.errorMessage))
                is ApiResult.Success -> {
                    val responseBody = apiResponse.value?.string() ?: ""
                    val res = BaseAppDelegate.gson.fromJson(responseBody, SalesRegisterList::class.java)
                    emit(Result2.Success(res.registers, 2))
                }
            }
        }
    }

    fun getRegisterSessionStatus(): Flow<Result2<Unit>> {
        return flow {
            emit(Result2.Loading)
            when (
                val apiResponse = callApi(ioDispatcher) {
                    RegisterSessionStatusApiResponse(this@RetailPrefetchRepo)()
                }
            ) {
                is ApiResult.Failure -> emit(Result2.Error(apiResponse.code, apiResponse.errorMessage))
                is ApiResult.Success -> {
                    val responseBody = apiResponse.value?.string() ?: ""
                    val res = BaseAppDelegate.gson.fromJson(responseBody, CashFlowResponse::class.java)
                    // A missing data object or missing status fields are saved as empty strings,
                    // so saveSessionStatus always receives non-null values.
                    registerRepo.saveSessionStatus(res.data?.status ?: "", res.data?.statusFormatted ?: "")
                    emit(
                        Result2.Success(Unit, 2),
                    )
                }
            }
        }
    }

    fun getSalesPersonList(): Flow<Result2<Unit>> {
        return flow {
            emit(Result2.Loading)
            salesPersonRepo.fetchAllSalesPerson().collect(GetSalesPersonListCollector<Unit>(this))
        }
    }

    /**
     * After a successful call this stores the payment tenders, the autonumber group id, the
     * fetched flag and, when possible, the default print template. Success is emitted only after
     * all of these steps, including the nested template details request.
     */
    fun getSalesRegisterDetails(): Flow<Result2<Unit>> {
        return flow {
            // Unlike getItems, the register id is read before Loading is emitted, though still at
            // collection time.
            val salesRegisterId = registerRepo.getSalesRegisterId()
            emit(Result2.Loading)
            when (
                val apiResponse = callApi(ioDispatcher) {
                    SalesRegisterDetailsApiResponse(salesRegisterId, this@RetailPrefetchRepo)()
                }
            ) {
                is ApiResult.Failure -> emit(Result2.Error(apiResponse.code, apiResponse.errorMessage))
                is ApiResult.Success -> {
                    val responseBody = apiResponse.value?.string() ?: ""
                    val res = BaseAppDelegate.gson.fromJson(responseBody, SalesRegisterUpdate::class.java)
                    paymentTenderRepo.persistPaymentTenders(res)
                    val register = res.deviceRegister
                    if (register != null) {
                        // The autonumber group id is written only when the response includes a
                        // device register; otherwise the previous value stays.
                        putPreferenceValue(registerRepo.preferences, "register_autonumber_generation_group_id", register.autonumberGroupId)
                    }
                    val editor = preferences.edit()
                    // The fetched flag is set for every successful response, whether or not any
                    // template handling follows.
                    editor.putBoolean("is_sales_register_details_fetched", true)
                    editor.apply()
                    val templates = res.templates
                    // If the template list is null or empty, or the register has no default
                    // template id, the stored default template id and type are left unchanged.
                    if (!templates.isNullOrEmpty()) {
                        val defaultTemplateId = res.deviceRegister?.defaultTemplateId
                        if (defaultTemplateId != null && StringUtils.isNotEmpty(defaultTemplateId)) {
                            // The default template must match by id and be of one of the four
                            // listed types. For example, a matching id with type "standard" gives
                            // null here and takes the else branch, which clears both stored
                            // values.
                            val defaultTemplate = templates.find {
                                it.templateId == defaultTemplateId &&
                                    it.templateType in listOf(
                                        "pos_thermal",
                                        "pos_retail_premium",
                                        "thermal",
                                        "retail_premium",
                                    )
                            }
                            val templateType = defaultTemplate?.templateType
                            val templateGroup = defaultTemplate?.templateGroup
                            if (defaultTemplate != null && templateType != null && templateGroup != null &&
                                StringUtils.isNotEmpty(templateType) &&
                                StringUtils.isNotEmpty(templateGroup)
                            ) {
                                // This call is awaited before the defaults are stored. A failure
                                // inside it is not turned into an Error on this flow; Success is
                                // still emitted afterwards.
                                getTemplateEditPage(this@RetailPrefetchRepo, templateGroup, templateType, defaultTemplateId)
                                putPreferenceValue(registerRepo.preferences, "default_template_id", defaultTemplateId)
                                putPreferenceValue(registerRepo.preferences, "default_template_type", templateType)
                            } else {
                                putPreferenceValue(registerRepo.preferences, "default_template_id", "")
                                putPreferenceValue(registerRepo.preferences, "default_template_type", "")
                                // initialized is reset here just as getTemplateEditPage resets it
                                // after either outcome, so every change to the stored template
                                // state clears it.
                                PrintTemplateHelper.initialized = false
                            }
                        }
                    }
                    emit(Result2.Success(Unit, 2))
                }
            }
        }
    }

    companion object {
        /**
         * Requests the details of one template by group, type and id on Dispatchers.IO rather than
         * the injected dispatcher. It stores them as JSON under "retail_template_details" and
         * writes an empty string there when the request fails.
         */
        private suspend fun getTemplateEditPage(
            repo: RetailPrefetchRepo,
            templateGroup: String,
            templateType: String,
            templateId: String,
        ) {
            val preferences = repo.preferences
            val queryMap = hashMapOf<String, String>()
            queryMap["template_group"] = templateGroup
            queryMap["template_type"] = templateType
            queryMap["template_id"] = templateId
            when (val result = callApi(Dispatchers.IO) { templateEditPageRequest(repo, queryMap) }) {
                is ApiResult.Failure -> {
                    BackgroundTasks.runInBackground {
                        putPreferenceValue(preferences, "retail_template_details", "")
                    }
                    PrintTemplateHelper.initialized = false
                }
                is ApiResult.Success -> {
                    val apiResponse = result.value?.string() ?: ""
                    val templateDetailsResponse = BaseAppDelegate.gson.fromJson(apiResponse, TemplateDetailsResponse::class.java)
                    val templateDetails = templateDetailsResponse.data
                    // Only the data part of the response is re-serialised, and it is null when the
                    // response has no data.
                    val templateDetailsJson =
                        templateDetails?.let {
                            BaseAppDelegate.gson.toJson(it, TemplateDetails::class.java)
                        }
                    BackgroundTasks.runInBackground {
                        putPreferenceValue(preferences, "retail_template_details", templateDetailsJson)
                    }
                    PrintTemplateHelper.initialized = false
                }
            }
        }
    }

    /**
     * Results from the item repository are re-emitted one by one with emit instead of through a
     * collector class.
     */
    fun getSerialNumbers(
        isRecordModified: Boolean,
        isRecordDeleted: Boolean,
    ): Flow<Result2<Unit>> {
        return flow {
            emit(Result2.Loading)
            itemRepo.fetchAllSerialNumbers(
                registerRepo.getSalesRegisterId(),
                isRecordModified,
                isRecordDeleted,
            ).collect {
                emit(it)
            }
        }
    }

    /**
     * Taxes are forwarded the same way as serial numbers: each result of fetchAllTaxes is emitted
     * unchanged after the initial Loading.
     */
    fun getTaxes(
        isRecordModified: Boolean,
        isRecordDeleted: Boolean,
    ): Flow<Result2<Unit>> {
        return flow {
            emit(Result2.Loading)
            taxRepo.fetchAllTaxes(isRecordModified, isRecordDeleted).collect {
                emit(it)
            }
        }
    }

    /**
     * The refresh of one prefetched entity by its entity name, with the entity's params
     * ("is_updated"/"is_deleted", "true" or "false") picking which changes to fetch: the five
     * entities of the periodic refresh, and "register" for the mapped register's details. Any
     * other name refreshes nothing.
     */
    fun refreshOffline(entityName: String?, params: Map<String, String>): Flow<Result2<Unit>> {
        // String?.toBoolean() is true only for "true" in any letter case, so a missing key or any
        // other value gives false. For example, {"is_updated": "TRUE"} gives isUpdated true and
        // isDeleted false.
        val isUpdated = params["is_updated"].toBoolean()
        val isDeleted = params["is_deleted"].toBoolean()
        return when (entityName) {
            "tax" -> getTaxes(isUpdated, isDeleted)
            "item" -> getItems(isUpdated, isDeleted)
            "batch" -> getBatches(isUpdated, isDeleted)
            "serial_number" -> getSerialNumbers(isUpdated, isDeleted)
            "contact" -> getCustomers(isUpdated, isDeleted)
            "register" -> getSalesRegisterDetails()
            else -> emptyFlow()
        }
    }

    /**
     * This reads its own "ServicePrefs" file through the context rather than the injected
     * preferences, and it is false until that flag is set.
     */
    fun isPrefetchDone(): Boolean =
        context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            .getBoolean("is_retail_prefetch_done_for_current_scope", false)

    /**
     * Fetches the org meta for the meta keys of every sync migration in a single call
     * and applies the response. Returns true on success (including the no-keys case)
     * and false if the fetch fails.
     */
    suspend fun refreshOrgMeta(): Boolean {
        // Collects the meta keys of every migration entry in declaration order, keeping
        // duplicates, so one request covers them all.
        val metaKeyToRawMap = ArrayList<String>()
        RetailSyncMigration.entries.forEach { migration ->
            metaKeyToRawMap.addAll(migration.metaKeys)
        }
        // trim strips only leading and trailing commas from each key, so ",a,b," becomes "a,b"
        // while the inner comma stays.
        val allMetaKeys = metaKeyToRawMap.map {
            it.trim(',')
        }
        // With no keys there is nothing to request, and the method reports success without calling
        // the API.
        if (allMetaKeys.isEmpty()) return true
        // On success applyOrgMeta runs on ioDispatcher, and its Boolean becomes the return value.
        // On failure the error is tracked and false is returned.
        return when (val apiResponse = callApi(ioDispatcher) { orgMetaRequest(this@RetailPrefetchRepo, allMetaKeys) }) {
            is ApiResult.Success -> withContext(ioDispatcher) { applyOrgMeta(apiResponse, this@RetailPrefetchRepo) }
            is ApiResult.Failure -> {
                val error = hashMapOf<String, String>()
                error["error"] = apiResponse.errorMessage
                error["error_code"] = apiResponse.code.toString()
                TrackingUtils.trackEventWithProperties(
                    event = "org_meta_api_failure",
                    eventGroup = "api_failures",
                    properties = error,
                )
                false
            }
        }
    }

    /** The entities modified on the server since the last bulk fetch (see getModifiedEntities). */
    fun fetch(): Flow<Result2<ArrayList<PrefetchEntity>?>> = getModifiedEntities()

    /** A first prefetch: every record of the offline modules, modified and deleted ones too. */
    fun prefetch(): Flow<Result2<Unit>> = prefetch(true, true)

    /**
     * The offline modules' records (items, serial numbers, batches, customers, taxes) one module
     * after another, with the worker's modified/deleted flags; each module's results are passed on.
     */
    fun prefetch(isRecordModified: Boolean, isRecordDeleted: Boolean): Flow<Result2<Unit>> = flow {
        // emitAll collects each module's flow to completion before starting the next, so the
        // modules run in order and every Loading, Error and Success they emit is passed on. An
        // Error from one module does not stop the modules after it.
        emitAll(getItems(isRecordModified, isRecordDeleted))
        emitAll(getSerialNumbers(isRecordModified, isRecordDeleted))
        emitAll(getBatches(isRecordModified, isRecordDeleted))
        emitAll(getCustomers(isRecordModified, isRecordDeleted))
        emitAll(getTaxes(isRecordModified, isRecordDeleted))
    }
}
