/*
 * Runs one of several click actions picked by the integer given at construction. Each action casts
 * the stored target to the screen class it expects, so a type paired with the wrong target throws
 * a ClassCastException on the first click. Most branches forward to a method on the target, show a
 * dialog, or post a fragment result and then dismiss the sheet that posted it.
 * ScheduleDemoRequestFragment registers type 0 on its zipLabel view.
 */
package app.ui.dialogs

import android.content.DialogInterface
import android.widget.CompoundButton
import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.contextmenu.t
import androidx.compose.foundation.text.BoundFunction0Dispatch
import demo.DemoSignupBottomSheet
import app.forms.SplitPaymentFragment
import com.zoho.apptics.ui.AppticsWidget
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.BaseFragment.Companion.runOrShowDemoSignup
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.model.common.BatchPaymentDetail
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.BaseSpinnerFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.LineItemHandler2
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.modules.transactions.common.details.billReconciledItems.ViolationType
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.StringUtils
import dorveDex.batch.selection.common.BatchSelectionBottomSheet
import payments.gateway.presentation.dialogs.DynamicQrBottomSheet

// Click listener shared by several screens; [type] selects the action run on [target].
// Kind 1 was the Stripe Terminal collection screen's own click (the SDK keeps its own); nothing in
// the app builds this class with it, so it is dropped.
class DispatchClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val fragment = target as ScheduleDemoRequestFragment
                // The label's text is read as "HH:MM". For example, "09:45" splits into ["09",
                // "45"] and opens the picker at 9:45, while an empty label starts it at 00:00.
                val timeParts = if (!TextUtils.isEmpty(fragment.binding?.zipLabel?.text)) {
                    fragment.binding?.zipLabel?.text!!.split(":").toTypedArray()
                } else {
                    arrayOf("00", "00")
                }
                // The final true selects the 24-hour picker, which matches the two-digit hour
                // parsed above.
                val timePickerDialog = TimePickerDialog(
                    fragment.requireContext(),
                    TimeSetListener(fragment),
                    timeParts[0].toInt(),
                    timeParts[1].toInt(),
                    true
                )
                // Passing the dialog itself as the button listener only swaps in the app's own OK
                // and Cancel labels. TimePickerDialog's own click handling still runs, so OK
                // reports the time to TimeSetListener and Cancel closes the dialog.
                timePickerDialog.setButton(
                    TimePickerDialog.BUTTON_POSITIVE,
                    fragment.getString(R.string.zohoinvoice_android_common_ok),
                    timePickerDialog
                )
                timePickerDialog.setButton(
                    TimePickerDialog.BUTTON_NEGATIVE,
                    fragment.getString(R.string.zohoinvoice_android_common_cancel),
                    timePickerDialog
                )
                timePickerDialog.setOnShowListener(TimePickerShowListener(timePickerDialog, fragment))
                timePickerDialog.show()
            }
            2 -> (target as AppticsWidget).toggleRowSwitch(view)
            3 -> {
                val sheet = target as CommonSpinnerBottomSheet
                val bundle = t.a("value", sheet.binding?.valueEditText?.text?.toString())
                bundle.putString("entity", sheet.entity)
                // The result goes to the activity's fragment manager, not the sheet's parent, so
                // the "common_spinner_bottomsheet" listener must be registered there. It carries
                // the typed value and the sheet's entity, and the sheet is dismissed only after
                // posting.
                sheet.mActivity.supportFragmentManager.setFragmentResult("common_spinner_bottomsheet", bundle)
                sheet.dismiss()
            }
            4 -> (target as BaseSpinnerFragment).dismiss()
            5 -> {
                val fragment = target as SettingsFragment
                // The screen action is wrapped in a lambda, so it runs only if runOrShowDemoSignup
                // calls it.
                fragment.runOrShowDemoSignup { BoundFunction0Dispatch(fragment, 11).invoke() }
            }
            6 -> (target as BaseTransactionsFragment).onFieldClick(view!!, true)
            7 -> {
                val handler = target as LineItemHandler2
                val itemNamePlaceholders = handler.mPresenter.projectInvoiceSettings?.item_name_placeholders
                // A null placeholder list passes this check. Only a present but empty list shows
                // the message and returns before any setting changes or any result is posted,
                // which leaves the sheet open.
                if (itemNamePlaceholders != null && itemNamePlaceholders.isEmpty()) {
                    val mActivity = handler.mActivity
                    val dialog = AlertDialog.Builder(mActivity).setMessage(handler.getString(R.string.project_invoice_information_itemname_errormessage)).create()
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    // show() throws BadTokenException when the window's owner is no longer valid,
                    // and it is swallowed so the click does not crash.
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                    }
                    return
                }
                handler.mPresenter.projectInvoiceSettings?.let { settings ->
                    val toDate = handler.binding?.toDateLayout?.dateText?.text?.toString() ?: ""
                    // The date is converted from the user's display format, taken from shared
                    // preferences, to the standard form kept on the settings. An empty date field
                    // is passed on as "".
                    settings.to_date = DateUtil.convertToStandardDate(
                        toDate,
                        AppUtils.getDateFormat(handler.mPresenter.mSharedPreference)
                    )
                    settings.exclude_time_entries = handler.binding?.includeTimeEntries?.isChecked == false
                    // A missing spinner falls back to position 0, and getOrNull gives a null
                    // view_type when the position is outside the list.
                    settings.view_type = handler.mPresenter.getViewTypes()
                        ?.getOrNull(handler.binding?.viewTypeSpinner?.selectedItemPosition ?: 0)
                        ?.view_type
                    if (handler.mPresenter.isProjectTaxEnabled()) {
                        // Because of the offset, spinner position 0 maps to index -1 and gives a
                        // null tax id, while position 3 picks index 2.
                        val taxes = handler.mPresenter.mDataBaseAccessor
                            .getObjectArrayFromDB("active_taxes") as? ArrayList<*>
                        // The tax spinner's first entry is not a tax, hence the offset.
                        settings.project_tax_id = (taxes?.getOrNull(
                            (handler.binding?.taxSpinner?.selectedItemPosition ?: 0) - 1
                        ) as Tax?)?.tax_id
                    }
                    settings.show_expenses = handler.binding?.showExpenses?.isChecked == true
                    // Bills count only when the checkbox is both visible and checked, so a hidden
                    // but checked box sends false.
                    settings.show_bills = handler.binding?.showBills?.visibility == View.VISIBLE &&
                            handler.binding?.showBills?.isChecked == true
                }
                // Every parameter starts with "&", so the string begins with one, e.g.
                // "&project_id=7&to_date=…&exclude_time_entries=false". String concatenation
                // writes a null value as the text "null".
                val builder = StringBuilder()
                val presenter = handler.mPresenter
                presenter.projectInvoiceSettings?.let { settings ->
                    builder.append("&project_id=" + presenter.projectId)
                    builder.append("&to_date=" + settings.to_date)
                    builder.append("&exclude_time_entries=" + settings.exclude_time_entries)
                    // Excluding time entries leaves out the view type, both placeholder lists and
                    // the tax id. The tax id is also left out when it is empty.
                    if (!settings.exclude_time_entries) {
                        builder.append("&view_type=" + settings.view_type)
                        builder.append("&item_name_placeholders=" + settings.item_name_placeholders?.joinToString(","))
                        builder.append("&item_desc_placeholders=" + settings.item_desc_placeholders?.joinToString(","))
                        if (handler.mPresenter.isProjectTaxEnabled()) {
                            if (StringUtils.isNotEmpty(settings.project_tax_id)) {
                                builder.append("&project_tax_id=" + settings.project_tax_id)
                            }
                        }
                    }
                    builder.append("&show_expenses=" + settings.show_expenses)
                    builder.append("&show_bills=" + settings.show_bills)
                }
                // With no settings the builder stays empty, yet the result is still posted with an
                // empty additional_param and the project id.
                val bundle = t.a("additional_param", builder.toString())
                bundle.putString("project_id", handler.mPresenter.projectId)
                // The result is posted to the parent fragment manager under "project_preference"
                // before the sheet dismisses itself.
                handler.parentFragmentManager.setFragmentResult("project_preference", bundle)
                handler.dismiss()
            }
            8 -> {
                val mActivity = (target as AddLineItemFragment).mActivity
                val dialog = AlertDialog.Builder(mActivity).setMessage(mActivity.getString(R.string.zb_invoice_cost_price_disabled_desc)).create()
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
            }
            9 -> (target as DetailsFragment).showBillReconciledDetails(ViolationType.PO_MISMATCH)
            10 -> {
                val sheet = target as BatchSelectionBottomSheet
                TrackingUtils.trackEvent("picked_batch_list_select_all_click", "batches")
                // The sheet's own arguments bundle is changed in place and reposted, so the
                // select-all flag stays set on it. With no arguments nothing is posted and the
                // sheet stays open.
                sheet.arguments?.let { arguments ->
                    arguments.putBoolean("select_all_picked_batches", true)
                    sheet.parentFragmentManager.setFragmentResult("picked_batch_selection_request", arguments)
                    sheet.dismiss()
                }
            }
            11 -> {
                val fragment = target as SplitPaymentFragment
                // Passing the current count as the index appends the new empty row after the
                // existing details, e.g. index 3 when three exist.
                fragment.addPaymentDetailRow(
                    fragment.getPresenter().batchPaymentDetails.size,
                    BatchPaymentDetail(),
                    false
                )
            }
            12 -> (target as DynamicQrBottomSheet).onCheckStatusRequested?.invoke()
            else -> {
                // Every type without a branch above reaches this branch, type 1 included, and it
                // casts to DemoSignupBottomSheet unconditionally.
                val fragment = target as DemoSignupBottomSheet
                ZIAppDelegate.instance?.domain = ""
                val intent = Intent(fragment.context, GSFragmentActivity::class.java)
                intent.putExtra("is_from_demo_login_flow", true)
                intent.putExtra("demo_login_action", "signup_account")
                intent.flags = 0
                fragment.requireActivity().startActivity(intent)
                // The current activity is finished after the new one starts, so back navigation
                // does not return to it.
                fragment.requireActivity().finish()
            }
        }
    }

}
