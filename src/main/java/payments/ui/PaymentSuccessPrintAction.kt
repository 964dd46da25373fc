/*
 * Invoked with a completion callback, it chooses the print path from the "connection_type"
 * preference. The Wi-Fi path reuses or creates the fragment's AttachmentDownloadHandler, sets the
 * fragment as its listener, gives it the fragment's permission and settings launchers, and then
 * starts the download. The thermal path first writes formatted quantities into the view model's
 * transaction details, then launches the print in the view lifecycle scope, so the print is
 * cancelled if the view is destroyed. onPrintCompleted is passed only to the thermal print.
 */
package payments.ui

import androidx.lifecycle.lifecycleScope
import com.zoho.finance.util.TrackingUtils
import app.dialogs.AttachmentDownloadHandler
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlinx.coroutines.launch

/**
 * Print action of [PaymentSuccessFragment]: prints over Wi-Fi when the saved connection type is
 * "wifi", otherwise on the thermal printer.
 */
class PaymentSuccessPrintAction(
    private val paymentSuccessFragment: PaymentSuccessFragment
) : (() -> Unit) -> Unit {
    override fun invoke(onPrintCompleted: () -> Unit) {
        if (paymentSuccessFragment.retailViewModel.prefs.getString(
                "connection_type",
                null
            ) == "wifi"
        ) {
            TrackingUtils.trackEvent("wifi_print_initiated", "wifi_printer")
            // The handler is created once and kept on the fragment, so later prints reuse the same
            // launchers and listener.
            if (paymentSuccessFragment.listener == null) {
                paymentSuccessFragment.listener =
                    AttachmentDownloadHandler(paymentSuccessFragment).apply {
                        listener = paymentSuccessFragment
                        this.permissionLauncher =
                            paymentSuccessFragment.permissionsLauncher
                        this.settingsLauncher =
                            paymentSuccessFragment.settingsLauncher
                    }
            }
            paymentSuccessFragment.listener?.startDownload()
        } else {
            TrackingUtils.trackEvent("thermal_print_initiated", "thermal_printer")
            val transactionDetails = paymentSuccessFragment.retailViewModel.transactionDetails
            transactionDetails?.apply {
                // Sum of all line quantities, with a null quantity counted as 0.
                var totalItemQty = 0.0
                this.line_items?.apply {
                    this.forEach {
                        totalItemQty += it.quantity ?: 0.0
                        val retailViewModel = paymentSuccessFragment.retailViewModel
                        // The quantity goes through BigDecimal(toString()), so the decimal text of
                        // the double is formatted rather than its binary expansion. For example,
                        // 0.1 stays 0.1 under the price pattern.
                        it.quantityFormatted =
                            DecimalFormat(
                                retailViewModel.amountFormatter.buildPricePattern(retailViewModel.transactionDetails)
                            ).format(BigDecimal((it.quantity ?: 0.0).toString()))
                    }
                }

                val retailViewModel = paymentSuccessFragment.retailViewModel
                // The summed total, for example 1.5 + 2.0 = 3.5, is formatted with the same
                // pattern before the details go to the printer.
                this.totalItemQty =
                    DecimalFormat(
                        retailViewModel.amountFormatter.buildPricePattern(retailViewModel.transactionDetails)
                    ).format(BigDecimal(totalItemQty.toString()))
            }
            // This runs after the formatting above. If transactionDetails is null, the print is
            // still launched with null details.
            paymentSuccessFragment.viewLifecycleOwner.lifecycleScope.launch {
                paymentSuccessFragment.printOnThermalPrinter(
                    details = transactionDetails,
                    onPrintCompleted = onPrintCompleted
                )
            }
        }
    }
}
