/*
 * Handles one purchase validation result by updating the view model's loading state and purchase
 * status and sending a tracking event. On success, the first value of the pair is the plan code:
 * it is stored both in the status and in saved settings. The listener hears of success only when
 * the first held purchase is not left unacknowledged.
 */
package com.zoho.invoice.settings.subscription2.viewmodel

import android.app.Application

import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel.PurchaseStatus
import com.zoho.invoice.util.PlanUtils

import java.util.HashMap

import kotlin.Pair

import kotlinx.coroutines.flow.update

import result.Result

internal suspend fun InAppSubscribeViewModel.validatePurchaseCollector(result : Result<Pair<String, String>>) {
    when (result) {
        is Result.Success -> {
            isProcessingPurchase.value = true
            uiState.update { currentState -> currentState.copy(isLoading = true) }
            purchaseStatus.value = PurchaseStatus("success", result.data.first)
            PlanUtils.savePlanCode(getApplication<Application>().applicationContext, result.data.first, null)
            refreshPurchaseState()
            // If the first held purchase is still unacknowledged, only a tracking event is sent
            // and loading stays on. A null or empty purchase list goes to the success branch.
            if(purchases?.isNotEmpty()==true && purchases?.get(0)?.isAcknowledged==false){
                val eventProperties = HashMap<String, String>()
                eventProperties["plan_code"] = result.data.first
                TrackingUtils.trackEventWithProperties("purchase_not_acknowledged", "in_app_purchase", eventProperties)
            }else{
                listener.onPurchaseSuccess()
                TrackingUtils.trackEvent("validate_purchase_success", "in_app_purchase")
            }
        }
        is Result.Error -> {
            uiState.update { currentState -> currentState.copy(isLoading = false) }
            purchaseStatus.value = PurchaseStatus("failure", result.message)
            TrackingUtils.trackEvent("validate_purchase_failure", "in_app_purchase")
        }
        is Result.Loading -> {
            uiState.update { currentState -> currentState.copy(isLoading = true) }
        }
    }
}
