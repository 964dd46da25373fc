/*
 * Turns one-off UI events from the subscribe view model into actions on the hosting activity.
 * collect hands the view model's event flow to a private collector, which dispatches on each
 * event's action string. It can open a support feedback mail, show the upgrade info screen and
 * then leave the current page, or open the store's subscription page for the current plan. The
 * collector reads the UI state and the back-press callback only when an event arrives, so it sees
 * whatever values the caller last stored in them.
 */
package com.zoho.invoice.settings.subscription2.navigation

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.compose.animation.k
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.settings.subscription2.activities.NewSubscriptionActivity
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.invoice.ui.InfoActivity
import com.zoho.invoice.util.InvoiceUtil
import kotlinx.coroutines.flow.FlowCollector
import uistate.InAppSubscribeUiState

internal object InAppSubscribeCollectJob {

    // Never returns: the event flow is collected for as long as the caller's scope lives
    suspend fun collect(
        viewModel: InAppSubscribeViewModel,
        activity: NewSubscriptionActivity,
        onBackPress: MutableState<() -> Unit>,
        uiState: State<InAppSubscribeUiState>
    ) {

        viewModel.uiEvents.collect(
            UiEventCollector(
                activity = activity,
                onBackPress = onBackPress,
                uiState = uiState
            )
        )
    }

    private class UiEventCollector(
        private val activity: NewSubscriptionActivity,
        private val onBackPress: MutableState<() -> Unit>,
        private val uiState: State<InAppSubscribeUiState>
    ) : FlowCollector<InAppSubscribeViewModel.InAppSubscribeUiEvent> {

        override suspend fun emit(value: InAppSubscribeViewModel.InAppSubscribeUiEvent) {
            val activity = activity
            // Actions other than the three below are ignored. The payload becomes the feedback
            // subject or the tracked source, and a null source is tracked as an empty string.
            when (value.action) {
                "contact_support" -> {
                    InvoiceUtil.sendFeedbackIntent(
                        context = activity,
                        body = null,
                        subject = value.payload
                    )
                }

                "web_app_purchase_info_request" -> {
                    TrackingUtils.trackEventWithProperties(
                        "upgrade_info",
                        "settings",
                        hashMapOf(
                            "source" to value.payload.orEmpty()
                        )
                    )

                    activity.startActivity(
                        Intent(
                            activity,
                            InfoActivity::class.java
                        ).putExtra("is_upgrade_faq", true)
                    )

                    // Runs the back-press callback the current page last stored, so the page is
                    // left once the info screen has been started.
                    onBackPress.value()
                }

                "open_store" -> {
                    // Plan code of the first current plan. Any null link in this chain gives an
                    // empty plan code.
                    val planCode = uiState.value.currentSubscription?.data?.currentPlanDetails
                        ?.get(0)?.licensedetails?.planCode.orEmpty()

                    // If no context can be obtained, the event is dropped without opening the
                    // store.
                    val context = InvoiceUtil.getContextOf(activity) ?: return

                    val installer = context.packageManager.getInstallerPackageName(context.packageName)

                    val storeIntent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("https://play.google.com/store/account/subscriptions?package=com.zoho.erp.retail&sku=$planCode")
                        // The intent is pinned to the installer only when the installer is the
                        // store app's package. Otherwise the system chooses the handler.
                        if (
                            TextUtils.isEmpty(installer).not()
                            && installer == "com.android.vending"
                        ) {
                            setPackage(installer)
                        }
                    }

                    // Any exception from starting the intent, such as no matching activity, is
                    // caught so event collection keeps running.
                    try {
                        context.startActivity(storeIntent)
                    } catch (e: Exception) {
                        k.f(context, R.string.no_market_expception, context, 0)
                    }
                }
            }
        }
    }
}
