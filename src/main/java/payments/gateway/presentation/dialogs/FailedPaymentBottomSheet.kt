/*
 * Shows a locked sheet for a failed payment with two actions that the host wires through
 * onTryAgain and onDiscardSale. onCreateView checks that the discard and retry buttons, the
 * failure icon, the message and the title all exist, then builds the binding from the root and the
 * two buttons. onViewCreated attaches the click handlers, and onDestroyView clears the binding.
 */
package payments.gateway.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings

import app.databinding.SummaryBinding5

import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView

import payments.ui.LockedBottomSheetFragment

class FailedPaymentBottomSheet : LockedBottomSheetFragment() {

	/**
	 * Null outside the view's lifetime, so clicks are wired only while it is set.
	 */
	private var binding: SummaryBinding5? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val view = inflater.inflate(R.layout.sheet_failed_payment, container, false)
		// Binds the required views; the id of the first missing one is reported.
		var missingId = R.id.btn_discard_sale
		val btnDiscardSale = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.btn_discard_sale)
		if (btnDiscardSale != null) {
			missingId = R.id.btn_retry
			val btnRetry = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.btn_retry)
			if (btnRetry != null) {
				missingId = R.id.iv_failed_icon
				if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_failed_icon) != null) {
					missingId = R.id.tv_message
					if (ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tv_message) != null) {
						missingId = R.id.tv_title
						if (ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.tv_title) != null) {
							// The cast requires the layout root to be a FrameLayout; any other
							// root throws ClassCastException instead of the missing-view error.
							val root = view as FrameLayout
							binding = SummaryBinding5(root, btnDiscardSale, btnRetry)
							return root
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Each listener reads its callback at tap time, so callbacks assigned after the view
		// exists still take effect, and a null callback makes the tap do nothing.
		binding?.primaryText?.setOnClickListener { onDiscardSale?.invoke() }
		binding?.secondaryText?.setOnClickListener { onTryAgain?.invoke() }
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	/** Fired when the retry button is tapped. */
	var onTryAgain: (() -> Unit)? = null

	/** Fired when the "Discard Sale" button is tapped. */
	var onDiscardSale: (() -> Unit)? = null
}
