/*
 * Shows a dialog where the user enters a printer IP address and hands the entered value back to
 * the parent fragment. onCreateView binds the layout's views by hand and fails fast if any is
 * missing. onViewCreated fills in any IP passed in the arguments and wires the listeners. Each
 * edit clears the error and refreshes the connect button. onConnectClicked checks the trimmed
 * text: an invalid address shows the error, and a valid one is posted under RESULT_KEY before the
 * dialog closes.
 */
package app.dornelio

import android.app.Activity
import android.content.Context
import android.net.InetAddresses
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.viewbinding.ViewBindings
import app.databinding.BottomSheetHeaderBinding
import app.databinding.DorneLioIpBinding
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.AdaptiveDialogFragment
import com.zoho.invoice.util.KeyboardUtils

class DorneLioIpFragment : AdaptiveDialogFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, which is why every use goes
     * through safe calls and does nothing once the view is gone.
     */
    var binding: DorneLioIpBinding? = null

    override val shouldApplyBottomSheetInsetsInRoot: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.wifi_printer_ip_bottom_sheet_layout, container, false)
        // id always names the view being looked up, so the exception below reports the first
        // missing one.
        var id = R.id.connect_printer_button
        val connectPrinterButton = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.connect_printer_button)
        if (connectPrinterButton != null) {
            id = R.id.ip_address_input
            val ipAddressInput = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.ip_address_input)
            if (ipAddressInput != null) {
                id = R.id.ip_error_text
                val ipErrorText = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.ip_error_text)
                if (ipErrorText != null) {
                    id = R.id.toolbar
                    val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                    if (toolbarView != null) {
                        val toolbar = BottomSheetHeaderBinding.bind(toolbarView)
                        // The layout root is assumed to be a LinearLayout; any other root type
                        // throws ClassCastException here.
                        val root = view as LinearLayout
                        binding = DorneLioIpBinding(root, connectPrinterButton, ipAddressInput, ipErrorText, toolbar)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Reached only when a lookup failed; for example, if ip_error_text is absent, id still
        // holds that ID.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view can be released.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.title?.text = getString(com.zoho.erp.retail.R.string.wifi_add_printer_via_ip)
        // A missing or blank argument leaves the field empty, which keeps the connect button
        // disabled.
        val initialIp = arguments?.getString(KEY_IP)
        if (!initialIp.isNullOrBlank()) {
            binding?.ipAddressInput?.setText(initialIp)
            // Places the cursor after the pre-filled text.
            binding?.ipAddressInput?.setSelection(initialIp.length)
        }
        // Runs before the text listener is attached, so the button matches the pre-filled value
        // from the start.
        updateConnectButton()
        KeyboardUtils.showKeyboard(mActivity, binding?.ipAddressInput, true)

        binding?.toolbar?.closeButton?.setOnClickListener { dismiss() }
        binding?.connectPrinterButton?.setOnClickListener { onConnectClicked() }
        binding?.ipAddressInput?.doOnTextChanged { _, _, _, _ ->
            setErrorState(false)
            updateConnectButton()
        }
        binding?.ipAddressInput?.setOnEditorActionListener { _, actionId, event ->
            val isImeAction = actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
            // Enter also counts when it arrives as a hardware key event rather than an IME action.
            val isKeyAction = event?.action == KeyEvent.ACTION_DOWN
                && event.keyCode == KeyEvent.KEYCODE_ENTER
            if (isImeAction || isKeyAction) {
                // A null event (soft keyboard) or Enter key-down triggers connect; the matching
                // key-up is still consumed but skipped, so one press connects once.
                if (event?.action != KeyEvent.ACTION_UP) onConnectClicked()
                true
            } else {
                false
            }
        }
    }

    fun onConnectClicked() {
        val input = getIpAddress()
        val isIp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            InetAddresses.isNumericAddress(input)
        } else {
            Patterns.IP_ADDRESS.matcher(input).matches()
        }
        // An invalid address keeps the dialog open with the error shown.
        if (!isIp) {
            setErrorState(true)
            // Hide the keyboard, falling back to the currently focused view
            val activity: Activity = mActivity
            // Uses the input field's window token, or the focused view when the binding is gone.
            val focusView: View? = binding?.ipAddressInput ?: activity.currentFocus
            if (focusView != null) {
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(focusView.windowToken, 0)
                activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }
            return
        }
        // Hide the keyboard, falling back to the currently focused view
        val activity: Activity = mActivity
        val focusView: View? = binding?.ipAddressInput ?: activity.currentFocus
        if (focusView != null) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(focusView.windowToken, 0)
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        // Sends the trimmed input to whichever listener the parent registered for RESULT_KEY;
        // dismissing afterward closes the dialog once the result is posted.
        parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(KEY_IP to input))
        dismiss()
    }

    fun setErrorState(isError: Boolean) {
        binding?.ipAddressInput?.setBackgroundResource(
            if (isError) com.zoho.erp.retail.R.drawable.retail_input_error_bg else com.zoho.erp.retail.R.drawable.retail_input_bg
        )
        binding?.ipErrorText?.visibility = if (isError) View.VISIBLE else View.GONE
    }

    /**
     * Input of only spaces trims to empty, so it leaves the button disabled and greyed.
     */
    fun updateConnectButton() {
        val hasIp = getIpAddress().isNotEmpty()
        binding?.connectPrinterButton?.apply {
            isEnabled = hasIp
            setBackgroundResource(if (hasIp) com.zoho.erp.retail.R.drawable.zb_ripple_button_bg else com.zoho.erp.retail.R.drawable.zb_grey_ripple_bg)
            setTextColor(mActivity.getColor(if (hasIp) com.zoho.erp.retail.R.color.white else com.zoho.erp.retail.R.color.zb_hint_text))
        }
    }

    /**
     * Returns an empty string when the binding or its text is null.
     */
    fun getIpAddress(): String = binding?.ipAddressInput?.text?.toString()?.trim().orEmpty()

    companion object {
        // The result key and the argument key for the IP are shared by callers and this dialog.
        const val RESULT_KEY = "wifi_printer_ip_result"
        const val KEY_IP = "ip_address"
    }
}
