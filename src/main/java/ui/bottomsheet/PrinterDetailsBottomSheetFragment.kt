/*
 * Shows the saved printer's details and its live connection state in a bottom sheet. The layout is
 * inflated and every child view is resolved by hand into a PrinterDetailsBinding, failing fast if
 * any is missing. Once the view exists, the printer's name, paper size and connection-specific
 * rows are read from the "ServicePrefs" preferences. The same preferences are cleared when the
 * printer is deleted. A connection check answers through onConnectionStatusCallback, which either
 * marks the printer active or opens the failure sheet on the same fragment manager. Dismissal is
 * reported to the parent fragment manager as a fragment result.
 */
package ui.bottomsheet

import repo.bluetooth.DeviceCheckResult
import dorneLio.repo.failures.DorneLioFailure
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.common.list.ListClickListener
import app.databinding.PrinterDetailsBinding
import app.listeners.ClickDispatcher6

/**
 * Bottom sheet that shows the details of the saved printer
 */
class PrinterDetailsBottomSheetFragment : BaseBottomSheetFragment() {
    @JvmField
    var binding: PrinterDetailsBinding? = null

    /**
     * The view is inflated with attachToRoot false because the dialog attaches it to its own
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.printer_details_bottom_sheet_layout, container, false)
        // Looks up every required child view; yields the id of the first one that is missing
        val missingId = run lookup@{
            val activeStatusText = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.active_status_text)
                ?: return@lookup R.id.active_status_text
            val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.close_button)
                ?: return@lookup R.id.close_button
            val deleteButton = ViewBindings.findChildViewById<ImageView>(view, R.id.delete_button)
                ?: return@lookup R.id.delete_button
            val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                ?: return@lookup R.id.icon
            val inchTypeText = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.inch_type_text)
                ?: return@lookup R.id.inch_type_text
            // This label is looked up only to require that it exists; it is not passed to the
            // binding.
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.mac_address_label)
                ?: return@lookup R.id.mac_address_label
            val macAddressLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.macAddressLayout)
                ?: return@lookup R.id.macAddressLayout
            val macAddressText = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.mac_address_text)
                ?: return@lookup R.id.mac_address_text
            val printerInfoDivider = ViewBindings.findChildViewById<View>(view, R.id.printer_info_divider)
                ?: return@lookup R.id.printer_info_divider
            val printerInfoLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.printer_info_layout)
                ?: return@lookup R.id.printer_info_layout
            val printerNameTextConnected = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.printerNameText_connected)
                ?: return@lookup R.id.printerNameText_connected
            val reconfigurePrinterButton = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.reconfigure_printer_button)
                ?: return@lookup R.id.reconfigure_printer_button
            val status = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.status)
                ?: return@lookup R.id.status
            val statusLoader = ViewBindings.findChildViewById<ProgressBar>(view, R.id.statusLoader)
                ?: return@lookup R.id.statusLoader
            // The cast assumes the layout's root is a LinearLayout; any other root would throw
            // ClassCastException.
            val root = view as LinearLayout
            binding = PrinterDetailsBinding(
                root, activeStatusText, closeButton, deleteButton, icon, inchTypeText, macAddressLayout,
                macAddressText, printerInfoDivider, printerInfoLayout, printerNameTextConnected,
                reconfigurePrinterButton, status, statusLoader
            )
            // Returning here leaves onCreateView, so the throw below is reached only when the
            // lookup produced a missing id.
            return root
        }
        // getResourceName turns the numeric id into its "package:type/name" form, which makes the
        // message readable.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal, including the one in deletePrinter, posts this flag under the key. Any
        // listener registered for that key on this fragment manager receives it.
        parentFragmentManager.setFragmentResult("printer_details_result", bundleOf("bottom_sheet_dismissed" to true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Listen for failure bottom sheet results
        parentFragmentManager.setFragmentResultListener(
            "failure_bottom_sheet_result",
            viewLifecycleOwner,
            PrinterDetailsResultListener(this)
        )

        binding?.closeButton?.setOnClickListener(ClickDispatcher6(this, 18));
        binding?.reconfigurePrinterButton?.setOnClickListener(ListClickListener(this, 13));
        binding?.status?.setOnClickListener(ConnectionCheckClickListener(this))
        binding?.deleteButton?.setOnClickListener(androidx.navigation.b_2(this, 18));
        
        val customPrintService = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // A missing entry yields "", which matches neither string below and falls into the USB
        // branch.
        val connectionType = customPrintService.getString("connection_type", "")
        binding?.printerNameTextConnected?.text = customPrintService.getString("printer_device_name", "")
        // With no stored size the default of 2 is used, so the text reads "2" followed by the inch
        // string.
        val inch = customPrintService.getInt("printer_paper_size", 2)
        binding?.inchTypeText?.text = "$inch ${mActivity.getString(R.string.zb_inch)}"
        
        if (connectionType == "bluetooth") {
            binding?.macAddressText?.text = customPrintService.getString("printer_device_mac_address", "")
            binding?.icon?.setImageResource(R.drawable.ic_zb_bluetooth)
            binding?.macAddressLayout?.visibility = View.VISIBLE
        } else if (connectionType == "wifi") {
            binding?.icon?.setImageResource(R.drawable.ic_zb_printer)
            // For Wi-Fi, both the divider and the info layout are hidden, rather than only the MAC
            // row.
            binding?.printerInfoDivider?.visibility = View.GONE
            binding?.printerInfoLayout?.visibility = View.GONE
        } else {
            // This covers any value other than "bluetooth" or "wifi", including the empty default.
            binding?.macAddressLayout?.visibility = View.GONE
            binding?.icon?.setImageResource(R.drawable.ic_zb_usb)
        }
    }

    /**
     * true shows the loader and hides the status text, and false does the reverse, so this method
     * never leaves both visible.
     */
    fun setPrinterInfoVisible(isVisible: Boolean) {
        if (isVisible) {
            binding?.statusLoader?.visibility = View.VISIBLE
            binding?.status?.visibility = View.GONE
        } else {
            binding?.statusLoader?.visibility = View.GONE
            binding?.status?.visibility = View.VISIBLE

        }
    }

    /**
     * Forgets the saved printer: its connection and device details are removed from the print
     * preferences, so the printer settings open on configuration next time, and the sheet closes
     * (its dismissal tells the printer settings screen, which then closes too).
     */
    fun deletePrinter() {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A later read in this process therefore already sees the keys as gone.
        mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
            .remove("connection_type")
            .remove("printer_device_name")
            .remove("printer_device_mac_address")
            .remove("printer_paper_size")
            .remove("wifi_printer_uri")
            .remove("wifi_printer_cert_fingerprint")
            .remove("wifi_printer_document_format")
            .apply()
        dismiss()
    }

    /** Re-checks the configured printer; the loader shows until the check answers. */
    fun checkConnectionStatus() {
        ConnectionStatusCheck(this).execute()
    }

    /**
     * A reachable printer shows as active. A failure shows the failure sheet, with the failure's
     * own message when it has one, while this sheet is still attached and its activity running.
     */
    fun onConnectionStatusCallback(result: Result<DeviceCheckResult>) {
        // The loader is hidden first, whatever the outcome.
        setPrinterInfoVisible(false)
        if (result.isSuccess) {
            setStatusLoaderVisible(this, true)
        }
        // A successful result carries no exception, so it returns here and keeps the active text
        // showing. For example, success leaves activeStatusText visible and status gone.
        val failure = result.exceptionOrNull() ?: return
        // isAdded is checked first so that requireActivity cannot throw. The sheet is not shown
        // while this fragment is being removed or its activity is finishing.
        if (isAdded && !isRemoving && !requireActivity().isFinishing) {
            // Any failure that is not a DorneLioFailure falls back to the unknown-error string.
            val message = getString((failure as? DorneLioFailure)?.messageRes ?: R.string.unknown_error)
            val bundle = bundleOf(
                "default_error_message" to message,
                "default_cta" to getString(R.string.check_device_available),
                // Every Throwable is Serializable, so the failure itself travels in the bundle.
                "permission_type" to failure,
            )
            PrinterFailureBottomSheetFragment().apply { arguments = bundle }
                .show(parentFragmentManager, "printer_failure_bs")
        }
        // This is reached only on failure, whether or not the sheet was shown, and it brings the
        // tappable status back.
        setStatusLoaderVisible(this, false)
    }

    companion object {
        @JvmStatic
        fun setStatusLoaderVisible(fragment: PrinterDetailsBottomSheetFragment, isVisible: Boolean) {
            if (isVisible) {
                fragment.binding?.activeStatusText?.visibility = View.VISIBLE
                fragment.binding?.status?.visibility = View.GONE
            } else {
                fragment.binding?.activeStatusText?.visibility = View.GONE
                fragment.binding?.status?.visibility = View.VISIBLE
            }
        }
    }
}
