package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.animation.core.l0_2
import androidx.compose.foundation.gestures.g_2
import androidx.compose.foundation.lazy.grid.y
import androidx.compose.foundation.text.k0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import plans.PlansState
import androidx.compose.ui.Alignment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.billingclient.api.ProductDetails
import com.zoho.invoice.compose.components.HeadingText
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.erp.retail.R
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import uistate.InAppSubscribeUiState

/** Parts of the plan screens. */
object PlanFeaturesComponents {

    /**
     * The organization's licence: its plan, status, billing cycle and (for a paid user) the next
     * payment date; a row whose value is missing is left out.
     */
    @JvmStatic
    @Composable
    fun LicenseDetailsSection(licenseDetails: LicenseDetails) {
        Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_15dp))) {
            LicenseRow(stringResource(R.string.zi_license_plan), licenseDetails.planName)
            LicenseRow(stringResource(R.string.status), licenseDetails.status)
            LicenseRow(stringResource(R.string.zi_license_pay_period), licenseDetails.payPeriod)
            if (licenseDetails.isPaidUser) {
                LicenseRow(stringResource(R.string.zi_license_next_payment), licenseDetails.nextPaymentDate)
            }
        }
    }

    /**
     * The licence's details on the subscribe page, with a choice of the currency the store's plans
     * are priced in ([onCurrencySelected] gets the code; shown when the plans come in more than one)
     * and the link to the plans' features ([onViewFeatures]).
     */
    @JvmStatic
    @Composable
    fun LicenseDetailsSection(
        uiState: InAppSubscribeUiState,
        licenseDetails: LicenseDetails,
        onCurrencySelected: (Any?) -> Any?,
        onViewFeatures: () -> Any?,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            LicenseDetailsSection(licenseDetails)
            val currencies = uiState.plans?.values?.flatten()?.mapNotNull { it.currencyCode }?.distinct().orEmpty()
            if (currencies.size > 1) {
                Text(
                    text = stringResource(R.string.zb_choose_currency),
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zb_dimen_15dp)),
                )
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.zb_dimen_15dp))) {
                    currencies.forEach { code ->
                        TextButton(onClick = { onCurrencySelected(code) }) { Text(text = code) }
                    }
                }
            }
            TextButton(onClick = { onViewFeatures() }) { Text(text = stringResource(R.string.zb_explore_all_features)) }
        }
    }

    /**
     * The plans' features as the subscribe screen's animated content hands them: while [plansState]
     * loads, the placeholder; then the form below, on the screen's state. [onCurrencySelected] is the
     * currency pick on the screen's view model (y kind 9), whose plans getter (k0_2 kind 20) lists
     * the store's plans; [onViewFeatures] opens the features page (g_2 kind 15).
     */
    @JvmStatic
    @Composable
    fun PlanFeatures(
        plansState: PlansState,
        license: LicenseDetails,
        onCurrencySelected: (Any?) -> Any?,
        onViewFeatures: () -> Any?,
    ) {
        if (plansState.isLoading) {
            Placeholder(placeHolderType = null)
            return
        }
        val viewModel = (onCurrencySelected as y).target as InAppSubscribeViewModel
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        PlanFeatures(uiState, license, onCurrencySelected, k0_2(viewModel, 20), onViewFeatures as g_2)
    }

    /**
     * The licence's details with the currency pick ([onCurrencySelected]) and the features link
     * ([onViewFeatures]), then the store's plans ([getPlans]) with their prices. Its restart goes
     * through the first commit's restart lambda (l0_2).
     */
    @JvmStatic
    @NonRestartableComposable
    @Composable
    fun PlanFeatures(
        uiState: InAppSubscribeUiState,
        license: LicenseDetails,
        onCurrencySelected: y,
        getPlans: k0_2,
        onViewFeatures: g_2,
    ) {
        val composer = currentComposer
        composer.startRestartGroup(-1590354721)
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            LicenseDetailsSection(uiState, license, onCurrencySelected, onViewFeatures)
            @Suppress("UNCHECKED_CAST")
            val plans = (getPlans() as? List<ProductDetails>).orEmpty()
            plans.forEach { product ->
                val phase = product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()
                Row(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_15dp))) {
                    Text(text = product.name, modifier = Modifier.weight(1f))
                    Text(text = phase?.formattedPrice.orEmpty(), fontWeight = FontWeight.Medium)
                }
            }
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            l0_2(uiState, license, onCurrencySelected, getPlans, onViewFeatures, 0, 1).invoke(c, 0)
        }
    }

    @Composable
    private fun LicenseRow(label: String, value: String?) {
        if (value.isNullOrEmpty()) return
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.zb_dimen_5dp))) {
            Text(text = label, modifier = Modifier.weight(1f))
            Text(text = value, fontWeight = FontWeight.Medium)
        }
    }

    /**
     * The subscription home page, as its nav route passes it: the page's title and subtitle
     * (resource ids), whether the store's plans are known (the subscribe button works only then),
     * whether the store sold none (then a link to the plans' features), whether a store request
     * runs, the plans ([getPlans]: the store's products), the features page ([openFeatures]), the
     * result dialog, loading and empty states (read on each composition), the expiry message, the
     * plan list's visibility, the currency pick and the plan pick.
     */
    @JvmStatic
    @Composable
    fun SubscribeHomeScreen(
        viewModel: InAppSubscribeViewModel,
        subtitleResId: Int,
        titleResId: Int,
        isFullPageContent: Boolean,
        showFeaturesLink: Boolean,
        isProcessing: Boolean,
        getPlans: () -> Any?,
        openFeatures: () -> Any?,
        showWidgetResponse: () -> Boolean,
        onSubscribe: () -> Unit,
        showLoading: () -> Boolean,
        showNoRecordsPlaceholder: () -> Boolean,
        message: String,
        showPlans: Boolean,
        onCurrencySelected: (Any?) -> Any?,
        onPlanSelected: (String) -> Unit,
    ) {
        val purchaseStatus by viewModel.purchaseStatus.collectAsStateWithLifecycle()
        if (showLoading()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            return
        }
        Column(modifier = Modifier.fillMaxSize().padding(dimensionResource(R.dimen.zb_dimen_15dp))) {
            HeadingText(text = stringResource(titleResId))
            VerticalSpacer(R.dimen.zb_dimen_5dp)
            StyledText(text = stringResource(subtitleResId))
            // The expiry notice; empty while the plan runs.
            if (message.isNotEmpty()) {
                VerticalSpacer(R.dimen.zb_dimen_10dp)
                StyledText(text = message)
            }
            VerticalSpacer(R.dimen.zb_dimen_15dp)
            if (showNoRecordsPlaceholder()) {
                StyledText(text = stringResource(R.string.no_purchase_available))
            } else if (showPlans) {
                @Suppress("UNCHECKED_CAST")
                val plans = (getPlans() as? List<ProductDetails>).orEmpty()
                LazyColumn(modifier = Modifier.weight(1f)) {
                    items(plans) { product ->
                        val phase = product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()
                        Row(
                            modifier = Modifier.fillMaxWidth().clickable {
                                // The product id carries the plan code ("....premium.monthly").
                                val code = product.productId.split(".").let { if (it.size > 1) it[it.size - 2] else product.productId }
                                onPlanSelected(code)
                                onCurrencySelected(phase?.priceCurrencyCode.orEmpty())
                                openFeatures()
                            }.padding(vertical = dimensionResource(R.dimen.zb_dimen_10dp))
                        ) {
                            Text(text = product.name, modifier = Modifier.weight(1f))
                            Text(text = phase?.formattedPrice.orEmpty(), fontWeight = FontWeight.Medium)
                        }
                    }
                }
            }
            if (showFeaturesLink) {
                StyledText(
                    text = stringResource(R.string.zb_explore_all_features),
                    modifier = Modifier.clickable { openFeatures() }.padding(dimensionResource(R.dimen.zb_dimen_10dp))
                )
            }
            VerticalSpacer(R.dimen.zb_dimen_15dp)
            Button(
                onClick = { onSubscribe() },
                enabled = isFullPageContent && !isProcessing,
                modifier = Modifier.fillMaxWidth()
            ) {
                if (isProcessing) CircularProgressIndicator() else Text(text = stringResource(R.string.zb_subscribe_for))
            }
        }
        // The purchase's or request's result; seen, it is cleared.
        val status = purchaseStatus
        if (showWidgetResponse() && status != null) {
            AlertDialog(
                onDismissRequest = { viewModel.clearError() },
                confirmButton = {
                    TextButton(onClick = { viewModel.clearError() }) { Text(text = stringResource(android.R.string.ok)) }
                },
                text = {
                    Text(text = status.message.ifEmpty {
                        stringResource(if (status.status == "success") R.string.purchase_already_done else R.string.purchase_problem)
                    })
                }
            )
        }
    }
}
