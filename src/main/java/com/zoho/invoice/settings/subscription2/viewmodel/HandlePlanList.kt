/*
 * Reacts to the result of fetching the subscription plan list. On success it asks for the current
 * subscription, keeps the supported plans and, if billing is not ready yet, connects a new
 * PlayBillingClient whose listener later loads store plans and marks billing ready. Errors are
 * sorted by code into a uiState error key, an error PurchaseStatus, a move to the free plan, or a
 * fresh subscription lookup. Every success and failure is also sent as a tracking event.
 */
package com.zoho.invoice.settings.subscription2.viewmodel

import android.content.Context
import app.constants.AppConstants
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.settings.subscription.SubscriptionPlanObj
import com.zoho.invoice.settings.subscription2.billing.PlayBillingClient
import kotlinx.coroutines.flow.update
import result.Result2

internal suspend fun InAppSubscribeViewModel.handlePlanList(
    context: Context,
    result: Result2<SubscriptionPlanObj>
) {
    when (result) {
        is Result2.Success -> {
            getCurrentSubscription()
            supportedPlans = result.data?.supported_plans
            // Skipped while isBillingClientReady is true, so a working connection is not replaced;
            // PlayBillingListener sets that flag back to false on disconnect, which lets the next
            // successful fetch reconnect.
            if (isBillingClientReady.value.not()) {
                val client = PlayBillingClient(context, purchasesUpdatedListener)
                billingClient = client
                // The listener gets this view model so that, once setup succeeds, it can fetch
                // plans and set the ready flag.
                client.startConnection(PlayBillingListener(this))
            }
            TrackingUtils.trackEvent("plan_list_fetch_success", "in_app_purchase")
        }

        is Result2.Error -> {
            when (result.code) {
                9136 -> {
                    // The restricted flow applies only to the manager app id
                    if ("com.example.retail" == "com.example.manager") {
                        uiState.update { it.copy(isLoading = false, error = "restricted_domain") }
                        uiEvents.emit(InAppSubscribeViewModel.InAppSubscribeUiEvent("web_app_purchase_info_request", "restricted_domain"))
                    } else {
                        // Falls back to the free plan, and isLoading stays true while that runs.
                        moveToFreePlan()
                        uiState.update { it.copy(isLoading = true) }
                    }
                }

                9142 -> {
                    if ("com.example.retail" == "com.example.manager") {
                        uiState.update { it.copy(isLoading = false, error = "purchaseAlreadyAssociated") }
                        purchaseStatus.value = InAppSubscribeViewModel.PurchaseStatus(AppConstants.errorKey, result.msg)
                    } else {
                        moveToFreePlan()
                        uiState.update { it.copy(isLoading = true) }
                    }
                }

                23 -> {
                    uiState.update { it.copy(isLoading = false, error = "paymentScopesNotAvailable") }
                    purchaseStatus.value = InAppSubscribeViewModel.PurchaseStatus(AppConstants.errorKey, result.msg)
                }

                9137 -> {
                    // For this code only the subscription lookup runs; uiState and purchaseStatus
                    // are left unchanged.
                    getCurrentSubscription()
                }

                else -> {
                    uiState.update { it.copy(isLoading = false) }
                    purchaseStatus.value = InAppSubscribeViewModel.PurchaseStatus(AppConstants.errorKey, result.msg)
                }
            }
            // Runs for every error code, with the code sent as text, so code 23 is sent as "23".
            TrackingUtils.trackEventWithProperties(
                "plan_list_fetch_failure",
                "in_app_purchase",
                hashMapOf<String, String>()
                    .apply { put("errorCode", result.code.toString()) }
            )
        }

        is Result2.Loading -> {
            uiState.update { it.copy(isLoading = true) }
        }
    }
}
