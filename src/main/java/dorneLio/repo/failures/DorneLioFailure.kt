/*
 * Sealed set of failures raised by the Wi-Fi printer code. Each one is a Failure.FeatureFailure
 * with a fixed or caller-supplied message and an optional string resource for display.
 */
package dorneLio.repo.failures

import androidx.annotation.StringRes

import com.zoho.erp.retail.R

import repo.bluetooth.failures.Failure

/**
 * messageRes is null only for UnsupportedPrinter, which passes no resource.
 */
sealed class DorneLioFailure(@StringRes val messageRes: Int? = null) : Failure.FeatureFailure() {

    class PrinterNotConfigured : DorneLioFailure(R.string.wifi_printer_not_configured) {
        override val message = "Wi-Fi printer not configured"
    }

    /**
     * The message comes from the caller; IppClient passes a fixed text or the simple name of the
     * IOException class.
     */
    class PrinterUnreachable(override val message: String?) :
        DorneLioFailure(R.string.wifi_printer_unreachable)

    /** The pinned certificate no longer matches the one the printer now presents. */
    class CertificateChanged : DorneLioFailure(R.string.wifi_printer_certificate_changed) {
        override val message = "Printer certificate does not match the saved one"
    }

    class UnsupportedPrinter(formats: List<String>) : DorneLioFailure() {
        /**
         * The message embeds the list as its toString renders it.
         */
        override val message = "No supported document format in $formats"
    }

    class PrintFailed(override val message: String?) :
        DorneLioFailure(R.string.wifi_printer_job_failed)

    class InvalidResponse(override val message: String?) :
        DorneLioFailure(R.string.wifi_printer_invalid_response)
}
