package aldavik.ui

import android.view.View
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.CustomMaterial3Switch
import autocomplete2.AutocompleteFragment
import dorveDex.serialNumber.selection.SerialNumberSelectionBottomSheet

// Runs one of several small posted actions on the payload, picked by actionType. The former last
// case was a lambda of the reader SDK's own crash reporter merged into this class; nothing in the
// app builds it.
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

			else -> {
				// Any actionType other than 0 or 1 lands here.
				val switchView = payload as CustomMaterial3Switch
				switchView.updateThumb(false)
			}
		}
	}
}
