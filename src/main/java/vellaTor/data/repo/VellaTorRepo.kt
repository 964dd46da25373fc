/*
 * Reads settings and permissions from shared preferences once, when the repository is built, and
 * then serves three operations for a sales screen. Creating a sale and sending a notification are
 * cold flows. Each emits Loading, runs its network call on the injected dispatcher, and then emits
 * either a parsed Success or an Error carrying the failure code and message. Custom fields come
 * from the local database and are filtered by a preference.
 */
package vellaTor.data.repo

import android.content.SharedPreferences
import com.zoho.invoice.common.deserializer.TransactionListJsonDeserializer
import com.google.gson.GsonBuilder
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.TransactionObj
import com.zoho.invoice.modules.transactions.common.create.SupplyDateRequestParams
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.callOnDispatcher
import common.data.repo.WbPermissionChecker
import app.network3.InvoiceApi
import notification.NotificationResponse
import app.permission.PermissionChecker
import result.Result2 as Result
import vellaTor.data.model.NotificationType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * permissionChecker is a plain constructor parameter, so it is used by the field initializers
 * below and is not kept as a property.
 */
class VellaTorRepo @Inject constructor(
    val prefs: SharedPreferences,
    val api: InvoiceApi,
    val dispatcher: CoroutineDispatcher,
    val dataSource: AddressView,
    permissionChecker: WbPermissionChecker
) {
    /**
     * These initializers run once, at construction. A preference changed later is not seen by this
     * instance, and the flows below use these stored values.
     */
    val version = AppUtils.getVersion(prefs)
    val orgId = AppUtils.getCurrentOrgId(prefs)
    val isTaxInclusive = AppUtils.isTaxInclusive(prefs)

    val isPremium = AppUtils.isPremium(permissionChecker.prefs)
    val isConnected = permissionChecker.isWhatsAppNotificationEnabled()

    /**
     * The permissions string must contain the exact token "sales" after splitting on commas. For
     * example, "sales,purchases" gives true, while "sales_orders" or " sales" with a leading space
     * gives false.
     */
    val hasSalesAccess = AppUtils.getModulePermissions(prefs).split(",").contains("sales")
    val isInventoryEnabled = AppUtils.isInventoryEnabled(prefs)

    /**
     * Despite its name, this holds the warehouse-enabled flag as read through FeatureGates.
     */
    val isDemoOrg = FeatureGates.isWarehouseEnabledInPrefs(prefs)
    val isAvalaraEnabled = prefs.getBoolean("is_avalara_enabled", false)
    val isLoyaltyOtpVerificationEnabled = prefs.getBoolean("is_loyalty_otp_verification_enabled", false)
    val isLoyaltyEnabled = prefs.getBoolean("is_loyalty_enabled", false)
    /**
     * True only when both the feature flag and the show-error flag are set.
     */
    val canShowCustomerCreditLimitError = prefs.getBoolean("is_customer_credit_limit_enabled", false)
            && prefs.getBoolean("can_show_customer_credit_limit_error", false)
    val canSendInvoiceEmail = PermissionChecker.hasPermission(dataSource.databaseAccessor.mContext, "invoice", "email")

    /**
     * Nothing runs until the flow is collected, and each collection posts a new invoice.
     */
    fun createSale(details: Details): Flow<Result<TransactionObj>> = flow {
        emit(Result.Loading)
        val response = callOnDispatcher(dispatcher) {
            val queryMap = hashMapOf(
                "formatneeded" to "true"
            )
            // A new invoice, numbered automatically; the sale's tax mode rides on the details.
            details.is_inclusive_tax = isTaxInclusive
            // The details object passed in has had its inclusive-tax flag overwritten by the line
            // above, so the caller sees that change. Only the "json" entry of the built object is
            // sent, with most optional tax and address features switched off.
            val request = details.constructJsonString(
                version = version,
                isTaxRegistered = AppUtils.isTaxRegistered(prefs),
                isAvalaraEnabled = isAvalaraEnabled,
                module = "invoices",
                isShipmentChargeTaxApplicable = false,
                prefs = prefs,
                isRetainerTaxTreatmentSupported = false,
                isRCMSupported = false,
                isCustomerAccountingSupported = false,
                canSendContactPersons = false,
                taxMode = null,
                isTaxAutomationSupported = false,
                isDispatchAddressSupported = false,
                purchaseRequestId = null,
                purchaseRequestItemIdsByOrder = null,
                supplyDateRequestParams = SupplyDateRequestParams(false, false),
                isPropertySupported = false
            ).get("json").toString()

            val requestBody = APIUtil.buildJsonRequestBody(request, null, null)
            api.postInvoice(queryMap, requestBody)
        }
        when (response) {
            is ApiResult.Success -> {
                // A missing response body becomes an empty string before parsing.
                val data = response.value?.string().orEmpty()
                val filterName = "invoices"

                // A new Gson is built on every success, with the list deserializer registered for
                // TransactionObj and told to read the "invoices" entry.
                val gson = GsonBuilder()
                    .registerTypeAdapter(TransactionObj::class.java, TransactionListJsonDeserializer(TransactionObj::class.java, filterName))
                    .create()
                    .fromJson(data, TransactionObj::class.java)
                emit(Result.Success(gson, 2))
            }
            is ApiResult.Failure -> {
                // Failures are turned into an Error value rather than thrown, so collectors see
                // Loading followed by exactly one outcome.
                emit(Result.Error(response.code, response.errorMessage))
            }
        }
    }

    /**
     * The database read runs on the injected dispatcher, and the caller suspends until it
     * finishes.
     */
    suspend fun getCustomFields(): ArrayList<CustomField>? = withContext(dispatcher) {
        // The safe cast yields null when the stored object is not an ArrayList, and that null is
        // returned by both branches below.
        val customFields = dataSource.databaseAccessor.getObjectArrayFromDB(
            filterName = "custom_fields",
            entityID = "invoices"
        ) as? ArrayList<CustomField>
        // Unless non-mandatory fields are allowed in retail, only mandatory ones are returned
        if (prefs.getBoolean("can_show_non_mandatory_custom_fields_in_retail", false)) {
            customFields
        } else {
            // Filtering keeps the original order and produces a new list, so the cached list is
            // left untouched.
            customFields?.filter { it.is_mandatory }?.toCollection(ArrayList())
        }
    }

    fun sendNotification(invoiceId: String, type: NotificationType): Flow<Result<NotificationResponse>> = flow {
        emit(Result.Loading)
        // Each flag is true only when the type matches, so at most one channel is requested per
        // call.
        val jsonObject = JSONObject().apply {
            put("entity_id", invoiceId)
            put("entity_type", "invoice")
            put("can_send_email", type == NotificationType.EMAIL)
            put("can_send_sms", type == NotificationType.SMS)
            put("can_send_whatsapp", type == NotificationType.WHATSAPP)
        }.toString()
        // The JSON is built on the collector's context, and only the request body and the call run
        // on the dispatcher.
        val response = callOnDispatcher(dispatcher) {
            val requestBody = APIUtil.buildJsonRequestBody(jsonObject, null, null)
            api.sendNotification(requestBody)
        }

        when (response) {
            is ApiResult.Success -> {
                val data = response.value?.string().orEmpty()

                // This parse uses the app-wide Gson with no custom deserializer registered here,
                // unlike createSale.
                val gson = BaseAppDelegate.gson.fromJson(data, NotificationResponse::class.java)
                emit(Result.Success(gson, 2))
            }
            is ApiResult.Failure -> {
                emit(Result.Error(response.code, response.errorMessage))
            }
        }
    }

}
