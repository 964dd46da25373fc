/*
 * Hosts the in-app subscription flow inside the subscription activity and draws purchase-result
 * dialogs over it. The composable collects the view model's purchaseStatus and uiState, remembers
 * three state holders that it passes with the nav controller to InAppSubscribeNavHostContent, and
 * starts InAppSubscribeCollectJob for the uiEvents flow. When purchaseStatus holds a result, its
 * status string picks the dialog to show. That is a welcome dialog, a failure alert built by
 * buildFailureAlert from the billing response code, or a plain error box. Each dialog is composed
 * only while purchaseStatus is non-null, so setting it to null removes the dialog, as the failure
 * alert's secondary button does.
 */
package com.zoho.invoice.settings.subscription2.navigation

import android.content.Context
import androidx.compose.foundation.text.selection.SelectionValueGetter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.callback.ActionThunk
import app.callback.ResultThunk
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.DoubleButtonAlert
import com.zoho.invoice.compose.components.SingleButtonDialogBox
import com.zoho.invoice.compose.components.SingleButtonDialogWithTitle
import com.zoho.invoice.settings.subscription2.activities.NewSubscriptionActivity
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.invoice.util.PlanUtils
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import app.theme4.CoreTheme
import kotlinx.coroutines.launch

@Composable
fun InAppSubscribeNavHost(
    nav: NavHostController,
    vm: InAppSubscribeViewModel
) {
    // The cast throws ClassCastException unless this composable is hosted by
    // NewSubscriptionActivity. The activity is then passed to the collect job and to the success
    // dialog's action.
    val widgetContext = LocalContext.current as NewSubscriptionActivity
    // Collect subscription callback action info from VM for dialogs
    val activityResultInfo by vm.purchaseStatus.collectAsState()
    // Read through .value, which lets the result handler below reach the current UI state object
    // and reset its isLoading flag.
    val popupViewBox         = vm.uiState.collectAsStateWithLifecycle()
    // remember keeps these three holders across recompositions. The routes in NavGraphSetup write
    // selected codes and callbacks into holders of these same types.
    val uiActionState = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val callback = remember { mutableStateOf(SubscriptionComposables.composableContent) }
    // The initial button action wraps NavigationAction(nav, 0). Holding it in a MutableState lets
    // it be swapped without rebuilding the content.
    val callbackButton = remember { mutableStateOf<() -> Unit>({ NavigationAction(nav, 0).invoke() }) }
    // Keyed on the uiEvents flow instance. The collect job runs as long as this composable stays
    // composed, is cancelled when it leaves, and restarts only if the view model exposes a
    // different flow object.
    LaunchedEffect(vm.uiEvents) {
        InAppSubscribeCollectJob.collect(vm, widgetContext, callbackButton, popupViewBox)
    }
    CoreTheme.CoreComposeTheme {
        InAppSubscribeNavHostContent(uiActionState, callbackButton, callback, nav, vm).invoke(currentComposer, 0)
    }
    // Nothing is drawn here while purchaseStatus is null, and any non-null result sets isLoading
    // to false on the current UI state. A status other than success, failure or
    // AppConstants.errorKey shows no dialog.
    activityResultInfo?.let { subscribeActionInfo ->
        popupViewBox.value.isLoading = false
        val message = subscribeActionInfo.message
        when (subscribeActionInfo.status) {
            "success" -> {
                // The plan name comes from a case-insensitive search of the message. For example,
                // "Premium Yearly" gives zb_premium, while "Standard" or any other text gives
                // zb_standard. The title and the description use the same choice.
                SingleButtonDialogWithTitle(
                    title = stringResource(
                        R.string.zb_welcome_to_plan,
                        stringResource(
                            if (message.contains("premium", true)) {
                                R.string.zb_premium
                            } else if (message.contains("standard", true)) {
                                R.string.zb_standard
                            } else {
                                R.string.zb_standard
                            })),
                    message = stringResource(
                        R.string.zb_welcome_to_plan_desc,
                        stringResource(
                            if (message.contains("premium", true)) {
                                R.string.zb_premium
                            } else if (message.contains("standard", true)) {
                                R.string.zb_standard
                            } else {
                                R.string.zb_standard
                            })),
                    actionButtonText = stringResource(R.string.zohoinvoice_android_signup_get_started),
                    actionButtonClicked = remember(vm, widgetContext) {
                        // remember keyed on vm and the activity builds the click lambda once per
                        // pair, so recompositions hand the dialog the same instance.
                        val goHome = ActionThunk(vm, widgetContext)
                        val onClick: () -> Unit = { goHome() }
                        onClick
                    }
                )
            }
            "failure" -> {
                // buildFailureAlert resolves its strings with this context. The alert is rebuilt
                // on every recomposition while the failure status stays set.
                val currentActivity = LocalContext.current
                val alertContent = buildFailureAlert(
                    context = currentActivity,
                    message = message,
                    billingResponse = subscribeActionInfo.responseCode,
                    isAlternatePurchase = subscribeActionInfo.isAlternatePurchase
                )
                // The primary text is OK or Cancel and the secondary text is Restore or Contact
                // us, as chosen by buildFailureAlert for the response code.
                DoubleButtonAlert(
                    title = alertContent.title,
                    positiveButtonText = alertContent.primaryButton,
                    negativeButtonText = alertContent.secondaryButton,
                    // primary/positive click
                    positiveButtonClick = remember(vm) {
                        val dismiss = ResultThunk(vm, 16)
                        val onClick: () -> Unit = { dismiss() }
                        onClick
                    },
                    // secondary/negative click
                    negativeButtonClick = remember(activityResultInfo, alertContent, vm) {
                        // Rebuilt when the result or alert changes so the click acts on the
                        // current ones.
                        // Restore validates the store's purchase again; otherwise the details go to
                        // support.
                        val onClick: () -> Unit = {
                            vm.purchaseStatus.value = null
                            if (alertContent.isRestore) {
                                // Only the first stored purchase is handled again. When purchases
                                // is null or empty, nothing happens beyond the dialog closing.
                                vm.purchases?.firstOrNull()?.let { vm.handlePurchase(it) }
                            } else {
                                // emit is a suspend call, so it runs in the composition's
                                // coroutine scope. The event carries alertContent.details as its
                                // payload.
                                scope.launch {
                                    vm.uiEvents.emit(InAppSubscribeViewModel.InAppSubscribeUiEvent("contact_support", alertContent.details))
                                }
                            }
                        }
                        onClick
                    }
                )
            }
            AppConstants.errorKey ->  {
                // Back press and outside taps run the same dismissal as its button.
                SingleButtonDialogBox(
                    dialogText = message,
                    positiveTextButton = stringResource(R.string.button_ok),
                    positiveTextButtonClicked = remember(vm) {
                        val dismiss = SelectionValueGetter(vm, 14)
                        val onClick: () -> Unit = { dismiss() }
                        onClick
                    }
                )
            }
        }
    }
}

// Maps a Play billing response code to the texts of the failure alert
private fun buildFailureAlert(
    context: Context,
    message: String,
    billingResponse: Int,
    isAlternatePurchase: Boolean
): PlanUtils.AlertContent {
    // Starts from a default AlertContent. Each matched branch overwrites the title and both button
    // texts, and usually the details. An unmatched code in the alternate branch returns the object
    // unchanged.
    val alert = PlanUtils.AlertContent()
    // Ordinary and alternate purchases use separate tables, so one number can give different
    // alerts. For example, 2 gives the network error here but "Subscribed in another organization"
    // below.
    if (!isAlternatePurchase) {
        when (billingResponse) {
            // Code 0 offers Restore as the secondary button with Cancel as primary, and isRestore
            // is left at its default.
            0 -> {
                alert.title = context.getString(R.string.purchase_problem_associating)
                alert.secondaryButton = context.getString(R.string.restore_purchase)
                alert.primaryButton = context.getString(R.string.zohoinvoice_android_common_cancel)
                alert.details = "Invalid purchase response from Playstore\n[BillingResponse - $billingResponse]"
            }
            1 -> {
                alert.title = context.getString(R.string.user_cancelled_purchase)
                alert.secondaryButton = context.getString(R.string.zohoinvoice_android_contact_us)
                alert.primaryButton = context.getString(R.string.zohoinvoice_android_common_ok)
                alert.details = "Purchase Cancelled By User\n[BillingResponse - $billingResponse]"
            }
            // Both codes share the network alert, and the details keep the actual code, e.g.
            // "[BillingResponse - 12]".
            2, 12 -> {
                alert.title = context.getString(R.string.network_error_try_again)
                alert.secondaryButton = context.getString(R.string.zohoinvoice_android_contact_us)
                alert.primaryButton = context.getString(R.string.zohoinvoice_android_common_ok)
                alert.details = "Service currently Unavailable.\n[BillingResponse - $billingResponse]"
            }
            4 -> {
                alert.title = context.getString(R.string.purchase_problem)
                alert.secondaryButton = context.getString(R.string.zohoinvoice_android_contact_us)
                alert.primaryButton = context.getString(R.string.zohoinvoice_android_common_ok)
                alert.details = "The selected plan is currently unavailable.\n[BillingResponse - $billingResponse]"
            }
            // The incoming message becomes the title verbatim and also starts the details.
            6 -> {
                alert.title = message
                alert.secondaryButton = context.getString(R.string.zohoinvoice_android_contact_us)
                alert.primaryButton = context.getString(R.string.zohoinvoice_android_common_ok)
                alert.details = "$message\n[BillingResponse - $billingResponse]"
            }
            7 -> {
                alert.title = context.getString(R.string.purchase_already_done)
                alert.secondaryButton = context.getString(R.string.zohoinvoice_android_contact_us)
                alert.primaryButton = context.getString(R.string.zohoinvoice_android_common_ok)
                alert.details = "The user has already subscribed from Playstore.\n[BillingResponse - $billingResponse]"
            }
            else -> {
                // Any other code falls here. For example, 5 with an empty message gives title
                // purchase_problem and details "Problem in subscribing through Google play.
                // Upgrade through Web Application.\n[BillingResponse - 5]". A non-empty message is
                // used for both fields instead.
                alert.title = if (StringUtils.isNotEmpty(message)) {
                    message
                } else {
                    context.getString(R.string.purchase_problem)
                }
                alert.secondaryButton = context.getString(R.string.zohoinvoice_android_contact_us)
                alert.primaryButton = context.getString(R.string.zohoinvoice_android_common_ok)
                alert.details = (if (!StringUtils.isNotEmpty(message)) {
                    "Problem in subscribing through Google play. Upgrade through Web Application."
                } else {
                    message
                }) + "\n[BillingResponse - " + billingResponse + "]"
            }
        }
    } else {
        // Only codes 3, 2, 1 and 0 are handled. Code 3 is the only case that sets isRestore, which
        // makes the nav host's secondary button re-run handlePurchase instead of emitting
        // contact_support.
        when (billingResponse) {
            // No details are set for the restore request, so the default value stays.
            3 -> {
                alert.title = context.getString(R.string.restore_purchase_request)
                alert.secondaryButton = context.getString(R.string.restore_purchase)
                alert.primaryButton = context.getString(R.string.zb_cancel)
                alert.isRestore = true
            }
            2 -> {
                alert.title = context.getString(R.string.purchase_already_done)
                alert.secondaryButton = context.getString(R.string.zohoinvoice_android_contact_us)
                alert.primaryButton = context.getString(R.string.zohoinvoice_android_common_ok)
                alert.details = "\n\n\nSubscribed in another organization."
            }
            1 -> {
                alert.title = context.getString(R.string.purchase_alert)
                alert.secondaryButton = context.getString(R.string.zohoinvoice_android_contact_us)
                alert.primaryButton = context.getString(R.string.zohoinvoice_android_common_ok)
                alert.details = "\n\n\nMore than one subscription found for the user."
            }
            0 -> {
                alert.title = context.getString(R.string.no_purchase_available)
                alert.secondaryButton = context.getString(R.string.zohoinvoice_android_contact_us)
                alert.primaryButton = context.getString(R.string.zohoinvoice_android_common_ok)
                alert.details = "\n\n\nNo purchase available for the user."
            }
        }
    }
    return alert
}
