package aldavik.ui

import android.view.View
import com.stripe.stripeterminal.io.sentry.android.core.performance.AppStartMetrics
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.CustomMaterial3Switch
import autocomplete2.AutocompleteFragment
import dorveDex.serialNumber.selection.SerialNumberSelectionBottomSheet

// Runs one of several small posted actions on the payload, picked by actionType.
class DeferredAction(val payload: Any, val actionType: Int) : Runnable {
	override fun run() {
		// Each branch casts payload to one type, so actionType and payload must agree or the cast
		// throws.
		when (actionType) {
			0 -> {
				val bottomSheet = payload as SerialNumberSelectionBottomSheet
				TrackingUtils.trackEvent("preferred_bin_filter_toggle", "picklist")
				bottomSheet.loadSerialNumbers(null)
			}

			1 -> {
				val fragment = payload as AutocompleteFragment
				val bindingImpl = fragment.binding
				bindingImpl.cancelSearch.visibility = View.GONE
			}

			2 -> {
				val switchView = payload as CustomMaterial3Switch
				switchView.updateThumb(false)
			}

			else -> {
				// Any actionType other than 0, 1 or 2 lands here.
				val metrics = payload as AppStartMetrics
				AppStartMetrics.a(metrics)
			}
		}
	}
}
