/*
 * Receives fragment results and applies them to one of five hosts picked by the integer type given
 * at construction, casting target to that host's class. onFragmentResult reads the request key and
 * bundle, then updates the host's views or view model; types 0 and 3 check the key, the others act
 * on any key. The split-payment branch first writes the result list into the presenter's
 * transaction details and only then derives spinner selections and layout visibility from it, so
 * that order matters.
 */
package app.listeners

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import app.databinding.TransactionTagBindings
import com.zoho.erp.retail.R
import com.zoho.invoice.common.barcodeScan.BarcodeScanActivity
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.common.barcodeScan.ScanToggleController
import com.zoho.invoice.model.common.BatchPaymentDetail
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.invoice.util.FeatureGates
import java.util.ArrayList
import app.listeners3.CreateTransactionFragment

class ResultDispatcher(
    val target: Any,
    val type: Int
) : FragmentResultListener {
    /**
     * Any type outside 0 to 3 falls to the else branch and is cast to InviteUserFragment.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            0 -> {
                val fragment = target as TaxPreferencesFragment
                // Only the tax_name key triggers a visibility update; other keys are ignored.
                when (requestKey) {
                    "tax_name" -> {
                        fragment.updateSalesTaxVisibility()
                    }
                }
            }
            1 -> {
                val fragment = target as CreateTransactionFragment
                val splitPaymentDetail = fragment.presenter.transactionDetails
                // Replaces batchPayments with the bundle's list, using the class-typed
                // getSerializable on API 33 and later; the safe cast makes a missing or non-list
                // value null, clearing any earlier list. Nothing is stored when transactionDetails
                // is null.
                splitPaymentDetail?.batchPayments = (
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.getSerializable("split_payment_details_result_data", ArrayList::class.java) else result.getSerializable(
                        "split_payment_details_result_data"
                    )) as? ArrayList<BatchPaymentDetail>
                )

                val batchList = fragment.presenter.transactionDetails?.batchPayments
                // True only for exactly one entry, which is shown as an ordinary payment; zero,
                // several or null entries show the split banner instead.
                val serverSplitPayments = (batchList != null && batchList.size == 1)

                if (batchList != null) {
                    if (batchList.size == 1) {
                        val valueTruePaymentModeSelection =
                            batchList[0].paymentMode // Extract the payment mode from the batch list
                        // Selects the mode whose name equals the single entry's payment mode; the
                        // ?: 0 fallback applies only when getPaymentModes returns null.
                        val paymentModePosition = fragment.presenter.getPaymentModes()
                            ?.indexOfFirst { it.name == valueTruePaymentModeSelection } ?: 0
                        fragment.getPaymentModeBinding()?.paymentModeSpinner?.setSelection(paymentModePosition, false)

                        if (FeatureGates.isAccountsEnabled()) {
                            // The account spinner is synced only when accounts are enabled,
                            // matching the visibility rule below.
                            val accountSelectionId = batchList[0].accountId
                            val accountPosition = fragment.presenter.accounts
                                ?.indexOfFirst { it.account_id == accountSelectionId } ?: 0
                            fragment.getPaymentModeBinding()?.depositToSpinner?.setSelection(accountPosition, false)
                        }
                    } else {
                        // Example: three entries put "3" into the banner string; an empty list
                        // puts "0", and a null list leaves the text unchanged.
                        fragment.binding?.paymentDetails?.splitPaymentBannerText?.text = fragment.getString(R.string.split_payment_added_banner, batchList.size.toString())
                    }
                }

                // Example: one entry shows mode, fields and, if enabled, account layouts and hides
                // the banner; three entries hide those and show the banner.
                fragment.binding?.paymentDetails?.let { tagbindings: TransactionTagBindings ->
                    tagbindings.paymentModeLayout.visibility =
                        if (serverSplitPayments) View.VISIBLE else View.GONE
                    tagbindings.accountLayout.visibility =
                        if (serverSplitPayments && FeatureGates.isAccountsEnabled()) View.VISIBLE else View.GONE
                    tagbindings.paymentFieldsLayout.visibility =
                        if (serverSplitPayments) View.VISIBLE else View.GONE
                    tagbindings.splitPaymentBannerLayout.visibility =
                        if (serverSplitPayments) View.GONE else View.VISIBLE
                }
            }
            2 -> {
                val handler = target as BarcodeScanHandler
                // Restart scanning once the camera permission is granted
                if (result.getBoolean("is_barcode_permission_provided") && handler.isCameraPermissionGranted()) {
                    // With a controller, scanning is re-enabled in place when the handler is also
                    // a ScanToggleController; the trailing Unit keeps let non-null, so the elvis
                    // run does not also launch the scan activity when that cast fails. Without a
                    // controller, BarcodeScanActivity is launched through scanLauncher.
                    handler.scanController?.let { (handler as? ScanToggleController)?.setScanEnabled(true); Unit } ?: run {
                        handler.scanLauncher?.launch(
                            Intent(
                                handler.context,
                                BarcodeScanActivity::class.java
                            )
                        )
                    }
                }
            }
            3 -> {
                val activity = target as CreateEWayBillActivity
                when (requestKey) {
                    "address_result" -> {
                        // address_type is read once and passed to both update paths.
                        val addrType = result.getString("address_type")
                        when (result.getString("address_action")) {
                            "address_added_or_updated", "address_selected" -> {
                                // Added, updated and selected share one path; a missing
                                // selected_address still calls updateAddress, with the fallback.
                                activity.viewModel.updateAddress(result.getString("selected_address") ?: "", addrType)
                            }

                            "address_deleted" -> {
                                // A deletion passes the deleted id to the same updateAddress; a
                                // missing id does nothing.
                                result.getString("deleted_address_id")?.let {
                                    activity.viewModel.updateAddress(it, addrType)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val fragment = target as InviteUserFragment
                // Hands the whole bundle to the mobile number layout; nothing happens while
                // binding is null.
                fragment.binding?.let { binding ->
                    binding.content.mobileNumberLayout.handleResult(result)
                }
            }
        }
    }
}
