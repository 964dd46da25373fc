/*
 * Connects to a chosen network printer and reports the outcome on DorneLioFragment's screen. run
 * suspends on PrinterManger.connectDorneLio and then hides the fragment's loader. On success it
 * tracks the printer's capabilities, saves the connection details to the repository preferences,
 * shows a toast and finishes the activity. On failure it tracks the error and shows a failure
 * bottom sheet, but only while the fragment is still attached.
 */
package dorneLio.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import app.constants.AppConstants
import printer.PrinterInfo
import ui.bottomsheet.PrinterFailureBottomSheetFragment
import unnamed.PrinterManger
import dorneLio.repo.failures.DorneLioFailure

class PrinterConnectTask(
    private val printer: PrinterInfo,
    private val fragment: DorneLioFragment
) {

    /**
     * Touches views and shows UI, so it relies on being launched from the fragment's
     * lifecycleScope, which dispatches on the main thread.
     */
    suspend fun run() {

        val result = PrinterManger.connectDorneLio(printer)
        // Hidden before branching, so both success and failure clear the loader.
        fragment.binding?.overlayLayout?.visibility = View.GONE

        val connection = result.getOrNull()
        if (connection != null) {
            val uri = connection.uri
            val connectedPrinter = connection.printer
            val capabilities = connection.capabilities

            val trackingProp = HashMap<String, String>()
            // Null strings become empty so the map holds only non-null values; lists are joined
            // with commas, so two formats A and B become "A,B".
            trackingProp["printer_model"] = capabilities.makeAndModel ?: ""
            trackingProp["supported_formats"] =
                capabilities.documentFormats.joinToString(",")
            trackingProp["document_format"] = capabilities.getDocumentFormat() ?: ""
            trackingProp["media_ready"] = capabilities.readyMediaSizes.joinToString(",")
            trackingProp["media_default"] = capabilities.defaultMedia ?: ""

            // Uses makeAndModel unless it is null or blank, otherwise capabilities.name.
            val printerName =
                capabilities.makeAndModel?.takeIf { key -> key.isNotBlank() }
                    ?: capabilities.name
            // With a null model, a name of "X" and a make-and-model of "M", the saved name is "M
            // (X)"; when the model is known, the name is kept unchanged.
            val displayName = if (connectedPrinter.model == null && !printerName.isNullOrBlank()) {
                "$printerName (${connectedPrinter.name})"
            } else {
                connectedPrinter.name
            }
            val namedPrinter = connectedPrinter.copy(name = displayName)

            val mainModule = PrinterManger.printerMainModule
            if (mainModule != null) {
                val repository = mainModule.dorneLioRepository
                // The certificate fingerprint is only kept for secure (ipps) connections
                val certFingerprint = if (uri.startsWith("ipps:")) capabilities.certFingerprint else null
                val editor = repository.preferences.edit()
                editor.putString("connection_type", "wifi")
                editor.putString("printer_device_name", namedPrinter.name)
                editor.putString("wifi_printer_uri", uri)
                editor.putString("wifi_printer_cert_fingerprint", certFingerprint)
                editor.putString("wifi_printer_document_format", capabilities.getDocumentFormat())
                // apply writes asynchronously and does not block the main thread.
                editor.apply()
            }

            // Stored as the string "true" or "false", using the same ipps prefix test as the
            // fingerprint.
            trackingProp["is_secure"] = uri.startsWith("ipps:").toString()
            TrackingUtils.trackEventWithProperties(
                "wifi_print_config_success",
                "wifi_printer",
                trackingProp
            )

            Toast.makeText(
                fragment.mActivity,
                fragment.getString(R.string.usb_connected_to_printer_successfully),
                Toast.LENGTH_LONG
            ).show()
            fragment.mActivity.finish()
        } else {
            val error = result.exceptionOrNull()
            val trackingProp = HashMap<String, String>()
            // A failure without a message is tracked as "unknown".
            trackingProp[AppConstants.errorKey] = error?.message ?: "unknown"
            TrackingUtils.trackEventWithProperties(
                "wifi_print_config_failure",
                "wifi_printer_failure",
                trackingProp
            )

            // Ensures a non-null failure for the sheet even if the result carries no exception.
            val failure = error ?: DorneLioFailure.PrinterUnreachable(null)
            // isAdded is checked first, so requireActivity is not called on a detached fragment;
            // the sheet is skipped if the fragment is leaving or the activity is finishing.
            if (fragment.isAdded && !fragment.isRemoving && !fragment.requireActivity().isFinishing
            ) {
                // Errors that are not DorneLioFailure fall back to the generic unreachable
                // message.
                val messageRes = (failure as? DorneLioFailure)?.messageRes
                    ?: R.string.wifi_printer_unreachable
                val bundle = Bundle().apply {
                    putString(
                        "default_error_message",
                        fragment.getString(messageRes)
                    )
                    putString(
                        "default_cta", fragment.getString(R.string.zohoinvoice_android_common_ok)
                    )
                    // The failure travels as a Serializable argument, which any Throwable
                    // satisfies.
                    putSerializable("permission_type", failure)
                }
                val bottomSheet = PrinterFailureBottomSheetFragment().apply {
                    arguments = bundle
                }
                bottomSheet.dismissCallback = {
                }
                // Shown through the fragment's parent manager, not its child manager.
                bottomSheet.show(
                    fragment.parentFragmentManager,
                    "printer_failure_bs"
                )
            }
        }
    }


}
