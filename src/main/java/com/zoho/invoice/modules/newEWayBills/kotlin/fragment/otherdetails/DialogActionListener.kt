/*
 * Routes a dialog button click to one of six actions picked by actionType, after casting target to
 * the type that action needs. Action 0 clears the transporter screen's error. Action 1 opens the
 * contact address sheet. Action 2 forwards to the details presenter. Action 3 logs a support event
 * and opens a feedback email. Action 4 delegates to ZBEvleDexActivity. Any other value removes the
 * saved printer configuration. If the target's type does not match its actionType, the click
 * throws ClassCastException.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import android.content.DialogInterface
import android.content.SharedPreferences
import android.widget.Toast
import androidx.compose.runtime.State
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.TransporterViewState
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.receiver.ZBEvleDexActivity
import com.zoho.invoice.ui.DefaultActivity
import com.zoho.invoice.util.InvoiceUtil
import dorneLio.repo.DorneLioRepository
import unnamed.PrinterManger
import ui.bottomsheet.PrinterDetailsBottomSheetFragment

internal class DialogActionListener(
    private val target: Any,
    private val actionType: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (actionType) {
            // Nulling errorState clears the error. TransporterFormContent keys a LaunchedEffect on
            // this same field.
            0 -> (target as State<TransporterViewState>).value.screenState.errorState =
                null

            1 -> {
                val fragment = target as BaseTransactionsFragment
                // addressView is null whenever attachmentBinding is null, and it is passed on
                // unchanged in that case.
                val buttonLabel = fragment.attachmentBinding?.addressView
                fragment.openContactAddressSheet(
                    buttonLabel
                )
            }

            2 -> (target as DetailsFragment).mPresenter.handleDialogAction(true)

            // The support event is tracked before the email is composed. This is the only branch
            // that dismisses the dialog itself.
            3 -> {
                val activity = target as DefaultActivity
                TrackingUtils.trackEvent(
                    "Contact_Support",
                    "Invalid_Code_Error"
                )
                InvoiceUtil.sendEmailWithSubject(
                    R.string.zohoinvoice_sdk_invalid_code_feedback_subject,
                    activity,
                    "Error - INVALID_CODE"
                )
                dialog.dismiss()
            }

            4 -> ZBEvleDexActivity.onDialogButtonClick(target as ZBEvleDexActivity)

            else -> {
                // Which keys are removed depends on the stored connection_type. Bluetooth clears
                // the MAC address and name from ServicePrefs. Wifi clears the URI, certificate
                // fingerprint, format and name from the printer repository's own preferences. Any
                // other value, including an absent one (read as ""), clears the USB device id.
                // Every path shows the same toast and dismisses the bottom sheet.
                with(target as PrinterDetailsBottomSheetFragment) {
                    val sharedPref: SharedPreferences =
                        mActivity.getSharedPreferences("ServicePrefs", 0)
                    val connectionType = sharedPref.getString("connection_type", "")
                    if (connectionType == "bluetooth") {
                        val editor = sharedPref.edit();
                        editor.remove("printer_device_mac_address");
                        editor.remove("printer_device_name");
                        editor.remove("connection_type");
                        editor.apply();
                        Toast.makeText(
                            mActivity,
                            mActivity.getString(R.string.printer_configuration_removed),
                            Toast.LENGTH_SHORT
                        ).show()
                        dismiss()
                    } else if (connectionType == "wifi") {
                        val printerModule = PrinterManger.printerMainModule
                        // When no printer module exists, no wifi keys are removed, but the toast
                        // and dismiss below still run.
                        if (printerModule != null) {
                            // Reading receiptLazy.value creates the lazy instance if it does not
                            // exist yet, and the result is cast to DorneLioRepository to reach its
                            // preferences.
                            val editor = (printerModule.receiptLazy.value as DorneLioRepository).preferences.edit()
                            editor.remove("connection_type")
                            editor.remove("printer_device_name")
                            editor.remove("wifi_printer_uri")
                            editor.remove("wifi_printer_cert_fingerprint")
                            editor.remove("wifi_printer_document_format")
                            editor.apply()
                        }
                        Toast.makeText(
                            mActivity,
                            mActivity.getString(R.string.printer_configuration_removed),
                            Toast.LENGTH_SHORT
                        ).show()
                        dismiss()
                    } else {
                        // This branch also handles an empty or missing connection_type.
                        val editor = sharedPref.edit()
                        editor.remove("usb_device_id")
                        editor.remove("printer_device_name")
                        editor.remove("connection_type")
                        editor.apply()

                        Toast.makeText(
                            mActivity,
                            mActivity.getString(R.string.printer_configuration_removed),
                            Toast.LENGTH_SHORT
                        ).show()
                        dismiss()
                    }
                }
            }
        }
    }
}
