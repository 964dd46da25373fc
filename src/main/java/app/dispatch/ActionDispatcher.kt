package app.dispatch

import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.invoice.util.StringUtils
import currency.CurrencyActions
import transaction.event.TransporterEvent
import cylarel.ExitConfirmationPresenter

// Single-argument callback bound to [target]; [kind] selects which action runs. Kind 0 was the
// Stripe Terminal SDK's own SQLDelight row-mapper lambda (log events) merged into this class; the
// SDK keeps its own, and nothing in the app builds this class with that kind.
// Kinds 1-4 (Compose material Drawer, Stripe BACS mandate activity back press, card-details
// interactor and text-field controller lambdas) were those libraries' own; nothing in the app builds
// this class with them, so they are dropped. Kind 7 (kotlinx.serialization's SealedClassSerializer
// descriptor builder, reading the serializer's private subclass map) is dropped for the same reason.
class ActionDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Every cast is unchecked, so a target or argument of the wrong type for the given kind throws
     * ClassCastException. Any kind outside 0 to 7 falls to the exit-confirmation branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            5 -> run {
                val viewModel = target as CurrencyCreationViewModel
                val text = p1 as String
                viewModel.updateCurrencyName(text)
                Unit
            }
            6 -> run {
                val viewModel = target as EWayBillViewModel
                val text = p1 as String
                // An exception thrown here is sent to tracking and not rethrown, so the distance
                // simply stays unchanged. The dot check runs on the raw text, before anything is
                // stripped.
                try {
                    // More than one decimal point is not a valid distance; ignore the input.
                    if (text.count { it == '.' } > 1) return@run

                    // Minus signs and commas are removed after trimming, so " -1,250.5 " becomes
                    // "1250.5".
                    val cleaned = text.trim().replace("-", "").replace(",", "")
                    // A lone "." is left once everything else is stripped; it is sent as zero.
                    val normalized = if (cleaned == ".") "0" else cleaned
                    // Text that still fails the number check is sent as "0" instead of being
                    // dropped, so the event is always raised.
                    val safeValue = if (StringUtils.isValidNumber(normalized)) normalized else "0"

                    viewModel.onEvent(TransporterEvent.TransporterDistance("").apply {
                        distance = safeValue
                    })
                } catch (e: Exception) {
                    TrackingUtils.trackEventData(
                        "eway_bill_partb_distance_exception",
                        mapOf("eway_bill_partb_distance_exception" to e.toString())
                    )
                }
                Unit
            }
            else -> run {
                val presenter = target as ExitConfirmationPresenter
                // The dialog is configured entirely by the presenter's own exitDialogConfig; the
                // argument is ignored.
                presenter.mActivity.showExitConfirmationDialog(presenter.exitDialogConfig)
                Unit
            }
        }
    }
}
