package com.zoho.invoice.settings.subscription2.viewmodel

import android.app.Activity
import android.app.Application
import androidx.credentials.playservices.d
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.settings.subscription2.billing.PlayBillingClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import inappsubscribe.PlanDetails2
import plans.PlanItem
import plans.PlansState
import java.util.TreeMap
import uistate.InAppSubscribeUiState

/**
 * The in-app subscription screen: the plans the server offers and the store sells, the
 * organization's current subscription, and a store purchase from the billing flow to the server's
 * validation. What the screen shows is [uiState]; one-off actions go out on [uiEvents]; the result
 * of a purchase or a failed request is [purchaseStatus] (null when no dialog is due).
 */
class InAppSubscribeViewModel(application: Application) : AndroidViewModel(application) {

    /** The outcome shown in the result dialog: "success", "failure" or the error key. */
    class PurchaseStatus(
        val status: String,
        message: String? = null,
        /** The store's response code of a failed purchase. */
        val responseCode: Int = 0,
        val isAlternatePurchase: Boolean = false,
    ) {
        val message: String = message.orEmpty()
    }

    /** A one-off action for the screen ("contact_support", "web_app_purchase_info_request", "open_store"). */
    data class InAppSubscribeUiEvent(
        val action: String,
        /** The action's text: the support mail's subject or the source of the info request. */
        val payload: String? = null,
    )

    /** Told when a purchase has been validated by the server. */
    fun interface PurchaseSuccessListener {
        fun onPurchaseSuccess()
    }

    val repository = InAppSubscribeRepository(application)

    val preferences = InAppSubscribePreferences(application)

    val uiState = MutableStateFlow(InAppSubscribeUiState(isLoading = true))

    val uiEvents = MutableSharedFlow<InAppSubscribeUiEvent>()

    val purchaseStatus = MutableStateFlow<PurchaseStatus?>(null)

    /** The store's plans as the compare and plan pages show them; loading until the store answers. */
    @JvmField val plansState = MutableStateFlow(PlansState())

    val isBillingClientReady = MutableStateFlow(false)

    val isProcessingPurchase = MutableStateFlow(false)

    /** A subscribe or restore request to the store is running. */
    val isProcessing = MutableStateFlow(false)

    /** The plans the store sells are known, so the whole page (plans and its subscribe button) shows. */
    val isFullPageContent = MutableStateFlow(false)

    /** The code of the plan the user picked ("standard", "premium"); empty until one is picked. */
    var planCode: String = ""

    /** The screen waits: the plans are loading or a purchase is being validated. */
    val showLoading: Boolean
        get() = uiState.value.isLoading || isProcessingPurchase.value

    /** Nothing to list: loading is over, no error, and the store sells none of the plans. */
    val showNoRecordsPlaceholder: Boolean
        get() = !uiState.value.isLoading && uiState.value.error == null && plans.isNullOrEmpty()

    /** A purchase or request result is waiting to be shown. */
    val showWidgetResponse: Boolean
        get() = purchaseStatus.value != null

    lateinit var billingClient: PlayBillingClient

    /** Hears the billing flow's answer. */
    val purchasesUpdatedListener = d(this)

    /** The store product ids of the plans the server sells. */
    var supportedPlans: ArrayList<String>? = null

    /** The store's details of [supportedPlans]. */
    var plans: ArrayList<ProductDetails>? = null

    /** The user's purchases the store knows of. */
    var purchases: List<Purchase>? = null

    var selectedCurrencyCode: String? = null

    /** A validated purchase refreshes the current subscription. */
    var listener = PurchaseSuccessListener { getCurrentSubscription() }

    init {
        loadPlans()
    }

    /** Loads the plans the server sells; its answer connects to the store. */
    fun loadPlans() {
        viewModelScope.launch {
            repository.getPlanList().collect { handlePlanList(getApplication(), it) }
        }
    }

    fun getCurrentSubscription() {
        viewModelScope.launch { collectCurrentSubscription() }
    }

    fun moveToFreePlan() {
        viewModelScope.launch { moveToFreePlanCollector() }
    }

    /** Asks the store for the details of the plans the server sells, then for the user's purchases. */
    suspend fun getAvailablePlansFromPlayStore() {
        val productIds = supportedPlans.orEmpty()
        if (productIds.isNotEmpty()) {
            val products = productIds.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }
            val result = queryProductDetails(QueryProductDetailsParams.newBuilder().setProductList(products).build())
            if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                plans = ArrayList(result.productDetailsList.orEmpty())
            }
            isFullPageContent.value = !plans.isNullOrEmpty()
            plansState.value = PlansState(toPlanGroups(plans.orEmpty()), isLoading = false)
            // The same prices as the features page reads them: product id, price in micros, currency.
            uiState.update { state ->
                state.copy(plans = plans.orEmpty().withIndex().associate { (index, product) ->
                    index to product.subscriptionOfferDetails.orEmpty().mapTo(ArrayList()) { offer ->
                        val phase = offer.pricingPhases.pricingPhaseList.lastOrNull()
                        PlanDetails2(product.productId, phase?.priceAmountMicros?.toFloat(), phase?.priceCurrencyCode)
                    }
                })
            }
        }
        refreshPurchaseState()
    }

    /** Each product's offers as plan items (last pricing phase: the recurring price), one group a product. */
    private fun toPlanGroups(products: List<ProductDetails>): TreeMap<Int, ArrayList<PlanItem>> {
        val groups = TreeMap<Int, ArrayList<PlanItem>>()
        products.forEachIndexed { index, product ->
            groups[index] = product.subscriptionOfferDetails.orEmpty().mapTo(ArrayList()) { offer ->
                val phase = offer.pricingPhases.pricingPhaseList.lastOrNull()
                PlanItem(planCode = product.productId, price = phase?.priceAmountMicros?.toFloat(), displayPrice = phase?.formattedPrice)
            }
        }
        return groups
    }

    /** Reads the user's subscription purchases from the store again. */
    fun refreshPurchaseState() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases = list
            }
        }
    }

    fun onPlanSelected(plan: String) {
        planCode = plan
    }

    /**
     * Subscribes to the picked plan. A plan the store doesn't sell (or a store that isn't connected)
     * answers unpaid, as the store would; otherwise the screen is asked to open the store's billing
     * flow for it, whose answer comes back through [purchasesUpdatedListener].
     */
    fun onSubscribe() {
        // The store's product ids carry the plan code ("....premium.monthly").
        val product = plans?.firstOrNull { planCode.isNotEmpty() && it.productId.contains(planCode, ignoreCase = true) }
        if (product == null || !::billingClient.isInitialized || !billingClient.isReady) {
            purchaseStatus.value = PurchaseStatus("failure", responseCode = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE)
            return
        }
        isProcessing.value = true
        onBillingFlowStart()
        viewModelScope.launch {
            uiEvents.emit(InAppSubscribeUiEvent("launch_billing_flow", product.productId))
            isProcessing.value = false
        }
    }

    /**
     * Opens the store's billing flow for [product] (its first offer) from [activity]; the store's
     * answer comes back through [purchasesUpdatedListener].
     */
    fun launchBillingFlow(product: ProductDetails, activity: Activity) {
        if (!::billingClient.isInitialized) {
            purchaseStatus.value = PurchaseStatus("failure", responseCode = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE)
            return
        }
        val offerToken = product.subscriptionOfferDetails?.firstOrNull()?.offerToken
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
        if (offerToken != null) {
            productParams.setOfferToken(offerToken)
        }
        onBillingFlowStart()
        billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
        )
    }

    /** Asks the store for the user's subscriptions again and sends each bought one for validation. */
    fun onRestorePurchase() {
        if (!::billingClient.isInitialized) {
            purchaseStatus.value = PurchaseStatus("failure", responseCode = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE)
            return
        }
        isProcessing.value = true
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { result, list ->
            isProcessing.value = false
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases = list
            }
            val bought = purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (bought.isEmpty()) {
                purchaseStatus.value = PurchaseStatus("failure", responseCode = result.responseCode)
            } else {
                bought.forEach { handlePurchase(it) }
            }
        }
    }

    /** The error and the result dialog have been seen. */
    fun clearError() {
        uiState.update { it.copy(error = null) }
        purchaseStatus.value = null
    }

    /** The billing flow is about to open: the screen waits for its answer. */
    fun onBillingFlowStart() {
        uiState.update { it.copy(isLoading = true) }
        TrackingUtils.trackEvent("billing_flow_start", "in_app_purchase")
    }

    /** A purchase the store completed goes to the server for validation; a pending one waits. */
    fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            uiState.update { it.copy(isLoading = false) }
            return
        }
        viewModelScope.launch {
            repository.validatePurchase(purchase).collect { validatePurchaseCollector(it) }
        }
    }

    override fun onCleared() {
        if (::billingClient.isInitialized) {
            billingClient.endConnection()
        }
        super.onCleared()
    }
}
