/*
 * Shows a locked sheet with a progress indicator and a message built from the amount and an
 * optional contact name, plus a cancel button whose visibility the host controls. onCreateView
 * checks the views and builds the binding. onViewCreated reads the arguments, formats the message
 * and applies the stored cancel visibility, and taps on the button go to onCancelRequested.
 */
package payments.gateway.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import app.databinding.PendingCheckSheetBinding
import app.databinding.ProgressBarBinding

import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView

import payments.ui.LockedBottomSheetFragment

/**
 * Locked bottom sheet shown while the outcome of a payment for the given amount (and
 * optionally customer) is being checked, with an optional cancel button.
 */
class PendingCheckBottomSheet : LockedBottomSheetFragment() {

	private var binding: PendingCheckSheetBinding? = null

	private var amount: String = ""
	private var contactName: String = ""

	/** Whether the cancel button is shown. */
	private var cancelVisible: Boolean = false
	/**
	 * Stores the value so it survives until the view exists, and updates the button at once only
	 * when the view is bound; otherwise onViewCreated applies the stored value.
	 */
	fun setCancelVisible(visible: Boolean) {
		cancelVisible = visible
		binding?.btnCancel?.isVisible = visible
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		val view = inflater.inflate(R.layout.sheet_pending_check, container, false)
		// Binds the required views; the id of the first missing one is reported.
		var missingId = R.id.btn_cancel
		val btnCancel = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.btn_cancel)
		if (btnCancel != null) {
			missingId = R.id.progress_bar
			// Looked up as a plain View, since only its presence is required here.
			val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
			if (progressBar != null) {
				ProgressBarBinding.bind(progressBar)
				missingId = R.id.tv_message
				val tvMessage = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tv_message)
				if (tvMessage != null) {
					missingId = R.id.tv_title
					if (ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.tv_title) != null) {
						// The cast requires the layout root to be a FrameLayout; any other root
						// throws ClassCastException instead of the missing-view error.
						val root = view as FrameLayout
						binding = PendingCheckSheetBinding(root, btnCancel, tvMessage)
						return root
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// With no arguments or a missing key both fields become empty strings, so neither is ever
		// null.
		amount = arguments?.getString(ARG_AMOUNT, "").orEmpty()
		contactName = arguments?.getString(ARG_CONTACT_NAME, "").orEmpty()
		// A blank contact name, such as "" or "  ", selects the format string with the amount
		// alone; otherwise the amount and the name are passed in that order.
		val message = if (contactName.isBlank()) {
			getString(R.string.zb_pending_check_message, amount)
		} else {
			getString(R.string.zb_pending_check_message_with_customer, amount, contactName)
		}
		binding?.tvMessage?.text = message
		// Applies a visibility set by setCancelVisible before the view was created.
		setCancelVisible(cancelVisible)

		// Reads onCancelRequested at tap time, so it can be assigned after the sheet is shown; a
		// null callback makes the tap do nothing.
		binding?.btnCancel?.setOnClickListener { onCancelRequested?.invoke() }
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	/** Fired when the cancel button is tapped. */
	var onCancelRequested: (() -> Unit)? = null

	companion object {
		private const val ARG_AMOUNT = "amount"
		private const val ARG_CONTACT_NAME = "contact_name"
	}
}
