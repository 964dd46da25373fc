/*
 * Finds the plan item whose plan code matches the current licence's plan code and stores it in the
 * shared UI state, then clears the state's loading flag.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.runtime.MutableState
import com.zoho.invoice.model.settings.subscription.LicenseDetails

internal fun syncCurrentPlanDetails(
    inAppSubscribeUIState: plans.PlansState,
    currentSubscriptionObj: LicenseDetails?,
    currentPlanDetailsUIState: MutableState<plans.PlanItem?>
) {
    // Every group is searched; a later group's match replaces an earlier one.
    inAppSubscribeUIState.plans?.forEach {
        val details = it.value.find { plan -> plan.planCode == currentSubscriptionObj?.planCode }
        if (details != null) {
            currentPlanDetailsUIState.value = details
        }
    }
    // The flag is cleared even when no group matched or plans is null.
    inAppSubscribeUIState.isLoading = false
}
