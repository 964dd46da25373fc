/*
 * Composes the subscription page from the view model's two state flows. NewSubscribeScreen reads
 * the UI state and the plan state, takes the organization's licence from the first current-plan
 * entry, and then shows one of three things: the retry message, the loading placeholder, or
 * PlanDetails. PlanDetails picks what to show from the visible page and whether the user has paid.
 * It shows the licence info page, the current-plan page (which narrows the plan list to the
 * licence's plan before handing it to PlanLayout), or the full PlanLayout. Each restartable
 * function here opens a restart group on the current composer and closes it with an update scope,
 * so that group can be recomposed again with the same arguments.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.foundation.text.k0_2
import androidx.compose.foundation.lazy.grid.y
import androidx.compose.foundation.gestures.g_2
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.HeadingText
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import plans.PlanItem
import plans.PlansState

/*
 * The subscription page: the organization's current plan (for a paid user) or the plans on sale,
 * with the monthly/yearly switch, compare-plans and contact-us links, and the subscribe, upgrade,
 * cancel and restore actions. [onPeriodChange] gets true for monthly, false for yearly.
 */

/**
 * The whole page, as its restart lambda passes it: the top bar (back, restore purchase), a retry
 * message when the plan list failed, the loading placeholder, else the plan details of the
 * organization's licence: upgrade (while [isEnabled]) is [onItemClick], cancel navigates with
 * [selectedPlan].
 */
@NonRestartableComposable
@Composable
fun NewSubscribeScreen(
    viewModel: InAppSubscribeViewModel,
    visiblePage: Int,
    selectedPlan: Int,
    showCancelButton: Boolean,
    isMonthly: Boolean,
    isLoading: Boolean,
    onComparePlans: k0_2,
    onContactUs: g_2,
    onBackClick: () -> Any?,
    onItemClick: () -> Any?,
    onRestoreClick: () -> Any?,
    onSubscribeClick: () -> Any?,
    createdUserLicenseKey: String,
    isEnabled: Boolean,
    onPeriodChange: y,
    onNavigate: (Any?) -> Any?,
) {
    // The restart group is opened by hand here, so the endRestartGroup at the end must be reached
    // on every path; an early return in between would leave the group open.
    val composer = currentComposer
    composer.startRestartGroup(1590898557)
    // Both flows are collected only while the lifecycle is at least started, and each new emission
    // recomposes this function.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val plansState by viewModel.plansState.collectAsStateWithLifecycle()
    // Any null link in the chain, or an empty plan list, gives a default LicenseDetails, so
    // everything below works with a non-null licence.
    val license = uiState.currentSubscription?.data?.currentPlanDetails?.firstOrNull()?.licensedetails
        ?: LicenseDetails()
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onBackClick() }) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // The weighted empty box takes the spare width, which pushes the restore action to the
            // row's end.
            Box(modifier = Modifier.weight(1f))
            InAppSubscribeTopBarAction(onClick = { onRestoreClick() })
        }
        when {
            // The order of the branches matters: an error wins over loading, so the retry message
            // shows even when a loading flag is also set.
            uiState.error != null -> RetryLayout()
            // Either the caller's flag or the state's flag shows the placeholder. Otherwise
            // PlanDetails gets an empty label, so its call to action falls back to the subscribe
            // text. Upgrade calls onItemClick only while isEnabled, and cancel hands selectedPlan
            // to onNavigate.
            isLoading || uiState.isLoading -> Placeholder(placeHolderType = null)
            else -> PlanDetails(
                planState = plansState,
                licenseDetails = license,
                onContactUs = onContactUs,
                isMonthly = isMonthly,
                showCancelButton = showCancelButton,
                onUpgradeClick = { if (isEnabled) onItemClick() },
                titleRes = R.string.zohoinvoice_android_upgrade_title,
                onCancelClick = { onNavigate(selectedPlan) },
                onPeriodChange = onPeriodChange,
                onRestoreClick = onRestoreClick,
                visiblePage = visiblePage,
                label = "",
                isLoading = isLoading,
                onComparePlans = onComparePlans,
                onSubscribeClick = onSubscribeClick,
            )
        }
    }
    // endRestartGroup returns null when the group read no state. Otherwise the scope is told to
    // recompose by calling ComparePlansLambda with the same captured arguments.
    composer.endRestartGroup()?.updateScope { c, _ ->
        ComparePlansLambda(viewModel, visiblePage, selectedPlan, showCancelButton, isMonthly, isLoading, onComparePlans, onContactUs, onBackClick, onItemClick, onRestoreClick, onSubscribeClick, createdUserLicenseKey, isEnabled, onPeriodChange, onNavigate, 0, 0).invoke(c, 0)
    }
}

/** The plan list could not be had: the try-again message, centred. */
@NonRestartableComposable
@Composable
fun RetryLayout() {
    val composer = currentComposer
    composer.startRestartGroup(317443980)
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        StyledText(
            text = stringResource(R.string.zf_common_error_try_again_message),
            modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_15dp))
        )
    }
    // Same restart pattern as above, with RetryLambda as the restart entry.
    composer.endRestartGroup()?.updateScope { c, _ ->
        RetryLambda(0).invoke(c, 0)
    }
}

/**
 * The page body: page 0 is the plan on sale or the current plan (a paid user sees his, with the
 * upgrade/cancel actions), page 1 the licence's details; [label] is the call to action's text,
 * the subscribe text when empty.
 */
@NonRestartableComposable
@Composable
fun PlanDetails(
    planState: PlansState,
    licenseDetails: LicenseDetails,
    onContactUs: g_2,
    isMonthly: Boolean,
    showCancelButton: Boolean,
    onUpgradeClick: () -> Any?,
    titleRes: Int,
    onCancelClick: () -> Any?,
    onPeriodChange: y,
    onRestoreClick: () -> Any?,
    visiblePage: Int,
    label: String,
    isLoading: Boolean,
    onComparePlans: k0_2,
    onSubscribeClick: () -> Any?,
) {
    val composer = currentComposer
    composer.startRestartGroup(904552828)
    // NewSubscribeScreen passes "", so from there the call to action is always the
    // zb_subscribe_for text.
    val ctaText = label.ifEmpty { stringResource(R.string.zb_subscribe_for) }
    // Page 1 is checked first, so paid and unpaid users alike see the licence info there. Any
    // other page number falls through to the paid/unpaid split.
    if (visiblePage == 1) {
        LicenseInfoSection(planState, licenseDetails, onPeriodChange, onComparePlans, onContactUs)
    } else if (licenseDetails.isPaidUser) {
        // A paid user gets the already-subscribed subtitle, and the upgrade handler goes to the
        // button.
        CurrentPlanLayout(
            planState, onContactUs, licenseDetails, isMonthly, showCancelButton, onUpgradeClick, onPeriodChange,
            onCancelClick, titleRes, R.string.zb_already_subscribed, ctaText, onRestoreClick, isLoading
        )
    } else {
        // An unpaid user's button calls onSubscribeClick, so onUpgradeClick reaches only the paid
        // branch.
        PlanLayout(
            titleRes, R.string.zb_subscribe_for, onContactUs, onPeriodChange, licenseDetails, ctaText,
            { onSubscribeClick() }, onCancelClick, onRestoreClick, planState, isMonthly, showCancelButton, isLoading
        )
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        PlanDetailsLambda(planState, licenseDetails, onContactUs, isMonthly, showCancelButton, onUpgradeClick, titleRes, onCancelClick, onPeriodChange, onRestoreClick, visiblePage, label, isLoading, onComparePlans, onSubscribeClick, 0, 0).invoke(c, 0)
    }
}

/** The licence's details, the current plan's card and the compare-plans / contact-us links. */
@NonRestartableComposable
@Composable
fun LicenseInfoSection(
    planState: PlansState,
    license: LicenseDetails,
    onPeriodChange: y,
    onComparePlans: k0_2,
    onContactUs: g_2,
) {
    val composer = currentComposer
    composer.startRestartGroup(306467718)
    // Starts as null, so no plan card is shown until the effect below puts a plan into it.
    val currentPlan = remember { mutableStateOf<PlanItem?>(null) }
    // The effect restarts whenever planState or the licence changes, and it is handed the state
    // holder that the card reads.
    LaunchedEffect(planState, license) { syncCurrentPlanDetails(planState, license, currentPlan) }
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        PlanFeaturesComponents.LicenseDetailsSection(license)
        currentPlan.value?.let { plan ->
            val height = remember { mutableIntStateOf(0) }
            val width = remember { mutableIntStateOf(0) }
            // The yearly check ignores case, so "Yearly" and "YEARLY" both mark the card as
            // yearly.
            PlanItemContent(plan, height, width, license.payPeriod.equals("yearly", true), plan.displayPrice.orEmpty())
        }
        // Anything other than yearly, including a null or empty pay period, counts as monthly
        // here. For example, a null pay period disables the Monthly button and leaves Yearly
        // tappable.
        PeriodSwitch(!license.payPeriod.equals("yearly", true), onPeriodChange)
        PlanLinks(onComparePlans, onContactUs)
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        ModeSwitchLambda(planState, license, onPeriodChange, onComparePlans, onContactUs, 0, 0).invoke(c, 0)
    }
}

/** The current plan's page: [CurrentPlanContent] on the page's surface, drawn through CurrentPlanLayoutLambda. */
@Composable
fun CurrentPlanLayout(
    planState: PlansState,
    onContactUs: g_2,
    licenseDetails: LicenseDetails,
    isMonthly: Boolean,
    showCancelButton: Boolean,
    onUpgradeClick: () -> Any?,
    onPeriodChange: y,
    onCancelClick: () -> Any?,
    titleRes: Int,
    descriptionRes: Int,
    ctaText: String,
    onRestoreClick: () -> Any?,
    isLoading: Boolean,
) {
    // The Surface's content is a remembered composable lambda under a fixed key, so the same
    // lambda instance is kept across recompositions while its captured arguments are updated.
    Surface(
        modifier = Modifier.fillMaxSize(),
        content = rememberComposableLambda(-1677384290, true,
            CurrentPlanLayoutLambda(planState, onContactUs, licenseDetails, isMonthly, showCancelButton, onUpgradeClick,
                onPeriodChange, onCancelClick, titleRes, descriptionRes, ctaText, onRestoreClick, isLoading)
        ) as @Composable () -> Unit,
    )
}

/** The current plan: its title and description, the plan card, and upgrade / cancel / restore. */
@Composable
fun CurrentPlanContent(
    titleRes: Int,
    descriptionRes: Int,
    onContactUs: g_2,
    onPeriodChange: y,
    licenseDetails: LicenseDetails,
    ctaText: String,
    onUpgradeClick: () -> Any?,
    onCancelClick: () -> Any?,
    onRestoreClick: () -> Any?,
    planState: PlansState,
    isMonthly: Boolean,
    showCancelButton: Boolean,
    isLoading: Boolean,
) {
    // Keeps in each plan group only the plans whose code matches the licence's, drops groups left
    // empty, and rebuilds the map as a TreeMap so groups come out in key order. A null plan map
    // stays null. Example: {A: [standard, premium], B: [basic]} with the licence plan "premium"
    // becomes {A: [premium]}.
    PlanLayout(
        titleRes, descriptionRes, onContactUs, onPeriodChange, licenseDetails, ctaText, onUpgradeClick,
        onCancelClick, onRestoreClick, planState.copy(
            plans = planState.plans?.let { groups ->
                java.util.TreeMap(groups.mapValues { (_, plans) ->
                    ArrayList(plans.filter { it.planCode == licenseDetails.planCode })
                }.filterValues { it.isNotEmpty() })
            }
        ), isMonthly, showCancelButton, isLoading
    )
}

/**
 * A page of plan cards: the title and the subtitle ([priceRes]), the monthly/yearly switch, each
 * plan's card (its price for the period shown), the call to action, cancel (when shown), restore
 * and the links.
 */
@NonRestartableComposable
@Composable
fun PlanLayout(
    titleRes: Int,
    priceRes: Int,
    onContactUs: g_2,
    onPeriodChange: y,
    licenseDetails: LicenseDetails,
    ctaText: String,
    onUpgradeClick: () -> Any?,
    onCancelClick: () -> Any?,
    onRestoreClick: () -> Any?,
    planState: PlansState,
    isMonthly: Boolean,
    showCancelButton: Boolean,
    isLoading: Boolean,
) {
    val composer = currentComposer
    composer.startRestartGroup(1650754497)
    // The whole page scrolls as one column, because cards, buttons and links all sit inside it.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            .padding(dimensionResource(R.dimen.zb_dimen_15dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeadingText(text = stringResource(titleRes))
        VerticalSpacer(R.dimen.zb_dimen_5dp)
        StyledText(text = stringResource(priceRes))
        VerticalSpacer(R.dimen.zb_dimen_10dp)
        PeriodSwitch(isMonthly, onPeriodChange)
        // Plans are shown in the map's group order, each group's list in turn; a null map shows no
        // cards but still shows the buttons.
        planState.plans?.values?.flatten()?.forEach { plan ->
            key(plan.planCode) {
                val height = remember { mutableIntStateOf(0) }
                val width = remember { mutableIntStateOf(0) }
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The fourth argument is true for the yearly period, the opposite of
                    // isMonthly.
                    PlanItemContent(plan, height, width, !isMonthly, plan.displayPrice.orEmpty())
                }
            }
        }
        // Disabled while isLoading, so the action can't be started twice during a request.
        Button(onClick = { onUpgradeClick() }, enabled = !isLoading, modifier = Modifier.fillMaxWidth()) {
            Text(text = ctaText)
        }
        // Cancel needs both the caller's flag and a paid licence; an unpaid user never sees it.
        if (showCancelButton && licenseDetails.isPaidUser) {
            // The cancel label is the first commit's content lambda (CancelButtonLambda variant 0).
            @Suppress("UNCHECKED_CAST")
            val cancelLabel = CancelButtonLambda(0) as @Composable () -> Unit
            TextButton(onClick = { onCancelClick() }) { cancelLabel() }
        }
        TextButton(onClick = { onRestoreClick() }) { Text(text = stringResource(R.string.restore_purchase)) }
        // Null leaves out the compare-plans link, so this page shows only contact us.
        PlanLinks(null, onContactUs)
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        PlanLayoutLambda(titleRes, priceRes, 0, 0, onContactUs, onPeriodChange, licenseDetails, ctaText, onUpgradeClick, onCancelClick, onRestoreClick, planState, isMonthly, showCancelButton, isLoading).invoke(c, 0)
    }
}

/** Monthly / yearly: the period shown; a tap sends true for monthly, false for yearly. */
@Composable
internal fun PeriodSwitch(isMonthly: Boolean, onPeriodChange: (Any?) -> Any?) {
    Row(horizontalArrangement = Arrangement.Center, modifier = Modifier.fillMaxWidth()) {
        // The button for the period already shown is disabled, so a tap can only send the other
        // period. For example, with isMonthly true only Yearly is enabled, and it sends false.
        TextButton(onClick = { onPeriodChange(true) }, enabled = !isMonthly) { Text(text = stringResource(R.string.monthly)) }
        TextButton(onClick = { onPeriodChange(false) }, enabled = isMonthly) { Text(text = stringResource(R.string.zf_yearly)) }
    }
}

/** Compare plans (when given) and contact us. */
@Composable
internal fun PlanLinks(onComparePlans: (() -> Any?)?, onContactUs: () -> Any?) {
    Row(horizontalArrangement = Arrangement.SpaceEvenly, modifier = Modifier.fillMaxWidth()) {
        // With no compare handler, only the contact link is laid out, spread across the row.
        if (onComparePlans != null) {
            StyledText(
                text = stringResource(R.string.zb_compare_plans),
                modifier = Modifier.clickable { onComparePlans() }.padding(dimensionResource(R.dimen.zb_dimen_10dp))
            )
        }
        StyledText(
            text = stringResource(R.string.zohoinvoice_android_contact_us),
            modifier = Modifier.clickable { onContactUs() }.padding(dimensionResource(R.dimen.zb_dimen_10dp))
        )
    }
}
