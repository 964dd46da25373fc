/*
 * Shows a full-width, locked-expanded sheet with a QR image decoded from a file path, an amount,
 * the customer's name and derived initials, a cancel control and an optional check-status section.
 * onCreateView inflates the layout and builds the binding. onViewCreated reads the arguments into
 * fields and fills the views, and loadQrCode decodes the image off the main thread. The host sets
 * onCancel and onCheckStatusRequested and calls setCancelling. The cancelling flag is shared by
 * the cancel tap, onDismissRequested and setCancelling, and while it is true no further cancel
 * callback fires.
 */
package payments.gateway.presentation.dialogs

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import app.databinding.DynamicQrBinding

import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.AdaptiveDialogFragment
import com.zoho.invoice.base.BottomSheetMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Locked-expanded bottom sheet that displays a dynamic UPI QR code together with the
 * amount and the customer's name and initials.
 */
class DynamicQrBottomSheet : AdaptiveDialogFragment() {
	override val bottomSheetMode: BottomSheetMode = BottomSheetMode.LOCK_EXPANDED
	override fun getWideBottomSheetWidthFraction(): Float = 1f

	/**
	 * Null before onCreateView and after onDestroyView, so every later access goes through a safe
	 * call and does nothing outside the view's lifetime.
	 */
	var binding: DynamicQrBinding? = null

	private var amountText = ""
	private var qrCodePath: String? = null
	private var customerName: String? = null
	/**
	 * Overwritten from ARG_SHOW_CHECK_STATUS (default false) whenever arguments are present, so a
	 * value set directly before onViewCreated survives only when the fragment has no arguments.
	 */
	var showCheckStatus = false

	/** Invoked when the sheet is cancelled while no cancellation is already in progress. */
	var onCancel: (() -> Unit)? = null

	/**
	 * Changed only through setCancelling; while true, neither the cancel tap nor
	 * onDismissRequested invokes onCancel. As a field it outlives the view, and onViewCreated
	 * reapplies it.
	 */
	var cancelling = false
		private set

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
	): View? {
		val view = inflater.inflate(R.layout.sheet_dynamic_qr, container, false)
		// Binds the required views; the id of the first missing one is reported.
		var missingId = R.id.btn_check_status
		val btnCheckStatus = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.btn_check_status)
		if (btnCheckStatus != null) {
			missingId = R.id.check_status_section
			val checkStatusSection = ViewBindings.findChildViewById<LinearLayout>(view, R.id.check_status_section)
			if (checkStatusSection != null) {
				missingId = R.id.customer_initials_container
				if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.customer_initials_container) != null) {
					missingId = R.id.iv_qr_code
					val ivQrCode = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_qr_code)
					if (ivQrCode != null) {
						missingId = R.id.tv_amount
						val tvAmount = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.tv_amount)
						if (tvAmount != null) {
							missingId = R.id.tv_cancel
							val tvCancel = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.tv_cancel)
							if (tvCancel != null) {
								missingId = R.id.tv_customer_initials
								val tvCustomerInitials =
									ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.tv_customer_initials)
								if (tvCustomerInitials != null) {
									missingId = R.id.tv_customer_name
									val tvCustomerName =
										ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.tv_customer_name)
									if (tvCustomerName != null) {
										missingId = R.id.tv_qr_error
										val tvQrError =
											ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tv_qr_error)
										if (tvQrError != null) {
											missingId = R.id.tv_scan_label
											if (ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tv_scan_label) != null) {
												missingId = R.id.tv_taking_too_long
												if (ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tv_taking_too_long) != null) {
													missingId = R.id.tv_upi_label
													if (ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tv_upi_label) != null) {
														missingId = R.id.upi_apps_container
														if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.upi_apps_container) != null) {
															// The cast requires the layout root to be a
															// ScrollView; any other root throws
															// ClassCastException instead of the missing-view
															// error.
															val root = view as ScrollView
															binding = DynamicQrBinding(
																root, btnCheckStatus, checkStatusSection, ivQrCode, tvAmount,
																tvCancel, tvCustomerInitials, tvCustomerName, tvQrError,
															)
															return root
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName turns the numeric id into its "package:type/name" form for the message.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Arguments are read here rather than at creation, so the fields are reset from them each
		// time the view is re-created; with no arguments the field defaults stay.
		arguments?.let {
			amountText = it.getString(ARG_AMOUNT, "")
			qrCodePath = it.getString(ARG_QR_PATH)
			customerName = it.getString(ARG_CUSTOMER_NAME)
			showCheckStatus = it.getBoolean(ARG_SHOW_CHECK_STATUS, false)
		}

		// Splits on single spaces and drops blank pieces, so runs of spaces create no empty words.
		// For example, "  north star traders " gives ["north","star","traders"] and then "NS",
		// "acme" gives "AC", and a blank name gives null.
		fun deriveInitials(name: String): String? {
			val parts = name.trim().split(" ").filter { it.isNotBlank() }
			return when {
				parts.isEmpty() -> null
				parts.size == 1 -> parts[0].take(2)  // single word: first 2 chars
				else -> "${parts[0].take(1)}${parts[1].take(1)}"  // first letters of the first two words
			}?.uppercase()
		}

		// A null name or a null result falls back to "?".
		binding?.tvCustomerInitials?.text = customerName?.let { deriveInitials(it) }
			?.takeIf { it.isNotEmpty() } ?: "?"

		if (!customerName.isNullOrBlank()) {
			binding?.tvCustomerName?.text = customerName
			binding?.tvCustomerName?.visibility = View.VISIBLE
		} else {
			binding?.tvCustomerName?.visibility = View.GONE
		}

		binding?.tvAmount?.text = amountText
		binding?.checkStatusSection?.isVisible = showCheckStatus
		// Re-applies a cancelling state set while no view existed, since setCancelling only
		// updates the views when the binding is present.
		setCancelling(cancelling)

		// The flag is checked at tap time as well, although setCancelling also disables the view
		// while cancelling.
		binding?.tvCancel?.setOnClickListener { if (!cancelling) onCancel?.invoke() }
		binding?.btnCheckStatus?.setOnClickListener { onCheckStatusRequested?.invoke() }

		// A missing or blank path shows the error text in place of the image and no decode is
		// attempted; loadQrCode itself reads the field again.
		val path = qrCodePath
		if (!path.isNullOrBlank()) {
			loadQrCode()
		} else {
			binding?.ivQrCode?.isVisible = false
			binding?.tvQrError?.isVisible = true
		}
	}

	/**
	 * Stores the flag first, so it is kept even before the view exists. When bound, true switches
	 * the cancel label to the cancelling text, dims its colour and disables it; false restores the
	 * normal label, the primary colour and the enabled state.
	 */
	fun setCancelling(value: Boolean) {
		cancelling = value
		binding?.let { b ->
			b.tvCancel.text = getString(
				if (value) R.string.zb_terminal_cancelling else R.string.zb_cancel
			)
			b.tvCancel.setTextColor(
				b.tvCancel.resources.getColor(
					if (value) R.color.zb_tertiary_text else R.color.zb_primary_text, null
				)
			)
			b.tvCancel.isEnabled = !value
		}
	}

	override fun onDismissRequested() {
		// Reads the callback once so the null check and the call use the same value.
		val handler = onCancel
		if (!cancelling && handler != null) handler()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	/** Fired when the "Check Status" button is tapped. */
	var onCheckStatusRequested: (() -> Unit)? = null

	/**
	 * Runs in the view lifecycle's scope, so the coroutine is cancelled when the view is
	 * destroyed. Decoding runs on the IO dispatcher and the result is applied back on the scope's
	 * main dispatcher. BitmapFactory.decodeFile returns null when the file cannot be read or
	 * decoded, which shows the error text instead.
	 */
	private fun loadQrCode() {
		viewLifecycleOwner.lifecycleScope.launch {
			val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(qrCodePath) }
			if (bitmap != null) {
				binding?.ivQrCode?.setImageBitmap(bitmap)
			} else {
				binding?.ivQrCode?.isVisible = false
				binding?.tvQrError?.isVisible = true
			}
		}
	}

	companion object {
		/**
		 * Bundle keys read by onViewCreated.
		 */
		private const val ARG_AMOUNT = "arg_amount"
		private const val ARG_QR_PATH = "arg_qr_path"
		private const val ARG_CUSTOMER_NAME = "arg_customer_name"
		private const val ARG_SHOW_CHECK_STATUS = "arg_show_check_status"
	}
}
