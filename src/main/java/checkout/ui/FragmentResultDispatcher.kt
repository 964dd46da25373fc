/*
 * Routes a fragment result to one of several screens, chosen by the integer kind fixed at
 * construction. The target is cast to the type that kind expects, so a mismatched pair throws
 * ClassCastException only when a result arrives. Kind 0 applies a customer payment and refreshes
 * the checkout amounts, 1 acts on a chosen action, 2 applies a customer filter, and 3 stores an
 * auto-complete account pick. Any other kind passes the bundle to the item list.
 */
package checkout.ui

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteBundleReader
import com.zoho.invoice.modules.common.list.ListFragment
import common.data.model.paymentTender.PaymentTender
import item.ui.screen.RetailItemListFragment
import payments.ui.SaleCreationProcessingFragment
import vellaTor.viewmodel.VellaTorViewModel
import ui.progress.RevenueRecognitionFragment

class FragmentResultDispatcher(
    val target: Any,
    val kind: Int
) : FragmentResultListener {
    /**
     * Only kind 3 reads requestKey; every other branch handles the bundle whatever key delivered
     * it.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val retailCheckoutFragment = target as RetailCheckoutFragment
                if (bundle.getBoolean("is_customer_payment_applied", false)) {
                    // getString with a default returns "" when the key is missing, so the non-null
                    // assertion does not throw here.
                    val string = bundle.getString("payment_method", "")!!
                    // A missing amount reads as 0.0, which is still passed to applyPayment.
                    val double = bundle.getDouble("amount")
                    val viewModel: VellaTorViewModel = retailCheckoutFragment.invoiceViewModel
                    // The processing sheet opens only when applyPayment reports true; the tender
                    // carries just its name.
                    if (viewModel.applyPayment(double, PaymentTender().apply { tender_name = string }, null, null)) {
                        SaleCreationProcessingFragment().show(retailCheckoutFragment.requireActivity().supportFragmentManager, "retail_sale_creation_fragment")
                    }
                    // These three refreshes run even when the payment was not applied, so the
                    // screen always reflects the current view model state.
                    retailCheckoutFragment.updatePaymentDetails()
                    retailCheckoutFragment.updateRemainingBalance()
                    retailCheckoutFragment.refreshAmountView()
                }
            }

            1 -> {
                val zFMileageGPS = target as ZFMileageGPS
                // Any action other than the two matched values, including a missing one, falls
                // through to the export branch.
                if (bundle.getString("action") == "ACTION_START_AGAIN") {
                    TrackingUtils.trackEvent("start_again_on_spoof_detection", "MILEAGE_TRACKING_GPS")
                    zFMileageGPS.startTracking()
                } else if (bundle.getString("action") == "ACTION_DISCARD") {
                    TrackingUtils.trackEvent("discard_click_on_spoof_sheet", "MILEAGE_TRACKING_GPS")
                    zFMileageGPS.showDiscardDialog()
                } else {
                    TrackingUtils.trackEvent("contact_support_on_spoof_sheet", "MILEAGE_TRACKING_GPS")
                    zFMileageGPS.exportDiagnostics()
                }
            }

            2 -> {
                val listFragment = target as ListFragment
                if (bundle.getBoolean("is_selected", false)) {
                    // The id is read under the literal key "&customer_id=" exactly as written.
                    listFragment.applyMoreFilter("customer_id", bundle.getString("&customer_id="), bundle.getString("customer_name"))
                }
            }

            3 -> {
                val revenueRecognitionFragment = target as RevenueRecognitionFragment
                if (requestKey == "auto_complete_spinner") {
                    // From API 33 the reader extracts the props; older versions use
                    // getSerializable, where as? yields null for a wrong type.
                    val autoCompleteProps = (if (Build.VERSION.SDK_INT >= 33) AutoCompleteBundleReader.getAutoCompleteProps(bundle) as AutoCompleteProps? else bundle.getSerializable("auto_complete_props") as? AutoCompleteProps)
                    // Selections for any other entity are ignored.
                    if (autoCompleteProps != null && autoCompleteProps.entity == AutoCompleteEntity.LiabilityAccount) {
                        val selectedResult = autoCompleteProps.selectedResult
                        // A cleared selection (null) sets both the presenter's id and name to
                        // null.
                        revenueRecognitionFragment.mPresenter.deferredRevenueAccountId = selectedResult?.id
                        revenueRecognitionFragment.mPresenter.deferredRevenueAccountName = selectedResult?.text
                        val binding = revenueRecognitionFragment.binding
                        // The presenter is updated even when binding is null, so the choice
                        // survives with no view attached.
                        if (binding != null) {
                            // The subtitle falls back to an empty string when there is no
                            // selection or its text is null.
                            var str = ""
                            if (selectedResult != null) {
                                val str2 = selectedResult.text
                                if (str2 != null) {
                                    str = str2
                                }
                            }
                            binding.subtitleView.setText(str)
                        }
                    }
                }
            }

            else -> {
                (target as RetailItemListFragment).handleUpdateResult(bundle)
            }
        }
    }
}
