/*
 * Applies one snapshot of the e-way bill state to the activity. It toasts a pending missing-field
 * message and tells the view model when step 1 is shown. After a save or delete that carries a
 * message, it tracks the event, toasts the message and closes the screen. In the edit flow it
 * instead turns the stored transporter document date into a display string and a yyyy-MM-dd value
 * and sends both back. Any error message opens a dialog.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import android.content.DialogInterface
import androidx.compose.runtime.State
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import transaction.event.TransporterEvent
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class InitializeViewsStateCollector(
    private val activity: CreateEWayBillActivity, private val uiState: State<EWayBillDetailState>
) {
    fun collect() {
        // A field missing when moving on or generating is told once (taken from the footer), before step 1 clears the flags.
        activity.viewModel.takeMissingField()?.let { InvoiceUtil.showToast(activity, activity.getString(it)) }
        if (uiState.value.step == 1)
            activity.viewModel.onPartAStepShown()

        // The save branch takes priority over the date branch. Without a toastMessage the activity
        // stays open.
        if (uiState.value.saveState.isDetailsSavedOrDeleted) {
            uiState.value.saveState.toastMessage?.let { toastMessage ->
                TrackingUtils.trackEventWithProperties(
                    "save_and_generate_ewaybill",
                    "ewaybill",
                    hashMapOf("is_e_way_bill_new_flow" to "true"),
                )
                InvoiceUtil.showToast(activity, toastMessage)
                activity.finish()
            }
        } else if (activity.source == "edit_e_Way_bill") {
            uiState.value.detail?.ewaybill?.transporterDocumentDate?.let { transporterDocumentDate ->
                if (activity.source == "edit_e_Way_bill") {
                    try {
                        // The millisecond value is formatted in UTC so the device time zone cannot
                        // shift the day. Example: "86400000" gives "1970-01-02", so day 2, month 0
                        // (zero-based for formatDate) and year 1970. apiCompatDate is then
                        // "1970-01-02", because "#00.###" pads to two digits.
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                        dateFormat.format(Date(transporterDocumentDate.toLong()))
                            .split("-").apply {
                                val day: Int = get(2).toInt()
                                val month: Int = get(1).toInt() - 1
                                val year: Int = get(0).toInt()
                                val modifiedDate =
                                    InvoiceUtil.formatDate(year, month, day, PreferenceUtil.getLocale(activity))
                                val decimalFormat = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
                                val apiCompatDate =
                                    "$year-${decimalFormat.format(month + 1)}-${decimalFormat.format(day)}"
                                activity.viewModel.onEvent(
                                    TransporterEvent.TransporterDocumentDate(
                                        apiCompatDate,
                                        modifiedDate
                                    )
                                )
                            }
                    } catch (e: NumberFormatException) {
                        // A date that is not a number is recorded as a non-fatal only when Apptics
                        // is on. The date is then left as it is.
                        val appDelegate = BaseAppDelegate.instance
                        if (appDelegate?.isAppticsEnabled == true) AppticsNonFatals.recordNonFatalException(e, null)
                    }
                }
            }
        }
        // OK sets errorState to null on the current state object, so a later run no longer finds a
        // message to show.
        uiState.value.saveState.errorState?.message?.let { message ->
            DialogUtils.showMessageDialog(
                activity, "", message,
                R.string.zohoinvoice_android_common_ok,
                DialogInterface.OnClickListener { _, _ -> uiState.value.saveState.errorState = null },
                false,
            )
        }
    }
}
