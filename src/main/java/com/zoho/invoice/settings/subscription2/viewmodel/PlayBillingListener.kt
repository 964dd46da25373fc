/*
 * Links Play Billing connection callbacks to the view model's isBillingClientReady flag, first
 * loading plans from the Play Store when the view model holds none.
 */
package com.zoho.invoice.settings.subscription2.viewmodel

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.launch

class PlayBillingListener(val viewModel: InAppSubscribeViewModel) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Response code 0 is a successful setup; for any other code the flag is left unchanged.
        if (billingResult.responseCode == 0) {
            viewModel.viewModelScope.launch() {
                if (viewModel.plans.isNullOrEmpty()) {
                    viewModel.getAvailablePlansFromPlayStore()
                }

                // Set inside the coroutine after the plan call, so it becomes true later than this
                // callback.
                viewModel.isBillingClientReady.value = true
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        viewModel.isBillingClientReady.value = false
    }
}
