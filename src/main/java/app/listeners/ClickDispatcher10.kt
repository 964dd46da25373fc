/*
 * Turns one view click into an action on a screen object, with the integer action code given at
 * construction choosing both the type that the stored target is cast to and what is done to it.
 * Most branches hand straight off to a method on the target: they show or dismiss dialogs and
 * sheets, start a barcode scan, or send a request. The e-way bill branch does the most work. It
 * reads three spinners, works out a start and end date, and returns a filter object to the parent
 * fragment manager before it closes the sheet.
 */
package app.listeners

import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import advInvTracking.batch.BatchSelectionWithQtyBSFragment
import app.listeners3.ConfirmActionClickListener
import app.listeners3.CreateTransactionFragment
import app.authorize.setup.AuthorizeSetupFragment
import ll.CardCreationSheet
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.launcher.LauncherDialogFragment
import com.zoho.invoice.model.list.ewaybill.EWayBillFilterDetails
import com.zoho.invoice.modules.common.list.EWayBillFilterBottomSheet
import com.zoho.invoice.modules.contact.details.ContactHistoryBottomSheetFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.util.DialogHelper
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import expense.navigation.ExpenseNavigator
import expense.navigation.ExpenseScreen
import expense.navigation.getExpenseNavigator
import app.authorize.setup.PaymentGatewayFragment2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import payments.gateway.presentation.dialogs.GatewayDialogFragment
import util.InAppPurchasePlans
import util.PlanDetailsFragment

/** Routes a view click to [target]; [action] selects what the click does. */
class ClickDispatcher10(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // The cast in each branch is unchecked, so a target that does not match its action code
        // throws ClassCastException at click time rather than at construction.
        when (action) {
            0 -> (target as TaxSettingsFragment).showInfoDialog(view)
            1 -> (target as BatchSelectionWithQtyBSFragment).showExitConfirmation()
            2 -> {
                val context = target as GSFragmentActivity
                val requestId = GSFragmentActivity.defaultRequestId
                // The sign-up click is tracked before the launcher dialog opens, and the dialog is
                // shown with an empty fragment tag.
                TrackingUtils.trackEvent("sign_up_click", "signup_bottomsheet")
                LauncherDialogFragment().show(context.supportFragmentManager, "")
            }
            3 -> {
                val context = target as EWayBillFilterBottomSheet
                val fragmentManager = context.parentFragmentManager
                val dateRangesArray = context.mActivity.resources.getStringArray(R.array.date_ranges_keys)
                // A negative spinner position such as -1 (no selection) is clamped to 0, so the
                // first key in the array is used. A position of 3 is kept and picks the fourth
                // key. The same clamp is used for the transaction-type and status spinners.
                val selectedDate = dateRangesArray[context.binding.dateRangeSpinner.selectedItemPosition.takeIf { it > 0 } ?: 0]

                // The selected key is compared with localized string resources, so a branch is
                // taken only when the key array entries match those strings exactly. When nothing
                // matches, the final else gives an empty pair.
                val dates = if (selectedDate == context.mActivity.getString(R.string.daterange_custom)) {
                    // For a custom range, both text fields are converted from the user's preferred
                    // date format to the format the API expects.
                    val formattedFromDate = DensityUtils.formatDateForApi(context.binding.fromDate.text?.toString(), PreferenceUtil.getDateFormat(context.mActivity))
                    val formattedToDate = DensityUtils.formatDateForApi(context.binding.toDate.text?.toString(), PreferenceUtil.getDateFormat(context.mActivity))
                    Pair(formattedFromDate, formattedToDate)
                } else if (selectedDate == context.mActivity.getString(R.string.daterange_today)) {
                    val cal = Calendar.getInstance()
                    // Locale.US keeps the digits ASCII whatever the device locale, so today gives
                    // a value like "2024-03-05" for both start and end.
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val formattedDate = sdf.format(cal.timeInMillis)
                    Pair(formattedDate, formattedDate)
                } else if (selectedDate == context.mActivity.getString(R.string.daterange_previousday)) {
                    // The preset ranges come from the presenter's dateTemplateList. If that list
                    // is null, both values are null and are turned into empty strings when the
                    // filter details are built.
                    Pair(context.mPresenter.dateTemplateList?.previousDayStart, context.mPresenter.dateTemplateList?.previousDayEnd)
                } else if (selectedDate == context.mActivity.getString(R.string.daterange_thisweek)) {
                    Pair(context.mPresenter.dateTemplateList?.thisWeekStart, context.mPresenter.dateTemplateList?.thisWeekEnd)
                } else if (selectedDate == context.mActivity.getString(R.string.daterange_previousweek)) {
                    Pair(context.mPresenter.dateTemplateList?.previousWeekStart, context.mPresenter.dateTemplateList?.previousWeekEnd)
                } else if (selectedDate == context.mActivity.getString(R.string.daterange_thismonth)) {
                    Pair(context.mPresenter.dateTemplateList?.thisMonthStart, context.mPresenter.dateTemplateList?.thisMonthEnd)
                } else if (selectedDate == context.mActivity.getString(R.string.daterange_previousmonth)) {
                    Pair(context.mPresenter.dateTemplateList?.previousMonthStart, context.mPresenter.dateTemplateList?.previousMonthEnd)
                } else if (selectedDate == context.mActivity.getString(R.string.daterange_previousquarter)) {
                    Pair(context.mPresenter.dateTemplateList?.previousQuarterStart, context.mPresenter.dateTemplateList?.previousQuarterEnd)
                } else if (selectedDate == context.mActivity.getString(R.string.daterange_thisquarter)) {
                    Pair(context.mPresenter.dateTemplateList?.thisQuarterStart, context.mPresenter.dateTemplateList?.thisQuarterEnd)
                } else if (selectedDate == context.mActivity.getString(R.string.daterange_previousyear)) {
                    Pair(context.mPresenter.dateTemplateList?.previousYearStart, context.mPresenter.dateTemplateList?.previousYearEnd)
                } else if (selectedDate == context.mActivity.getString(R.string.daterange_thisyear)) {
                    Pair(context.mPresenter.dateTemplateList?.thisYearStart, context.mPresenter.dateTemplateList?.thisYearEnd)
                } else {
                    Pair("", "")
                }
                val startDate = dates.first
                val endDate = dates.second

                val eWayBillFilterDetails = EWayBillFilterDetails(
                    selectedDate,
                    context.mActivity.resources.getStringArray(R.array.transaction_type_key)[context.binding.transactionTypeSpinner.selectedItemPosition.takeIf { it > 0 } ?: 0],
                    context.mActivity.resources.getStringArray(R.array.e_way_bills_status_key)[context.binding.statusSpinner.selectedItemPosition.takeIf { it > 0 } ?: 0],
                    startDate ?: "",
                    endDate ?: ""
                )
                // The result goes through the parent fragment manager under the "_list_fragment"
                // key, so only a listener registered there with that key receives it. It is set
                // before dismiss so the sheet is still attached when the result is published.
                fragmentManager.setFragmentResult("_list_fragment", bundleOf("eWayBillFilterDetails" to eWayBillFilterDetails))
                context.dismiss()
            }
            4 -> {
                val context = target as ContactHistoryBottomSheetFragment
                context.dismiss()
            }
            5 -> {
                val context = target as ExpenseLineItemFragment
                // Currency and total are read from the current UI state at click time. The total
                // is formatted with the currency-format preference, and both values are passed to
                // the calc-result sheet.
                val currency = context.viewModel.uiState.value.currencyId
                val total = context.viewModel.uiState.value.calcResult.totalAmount
                ExpenseNavigator.showScreen(context.getExpenseNavigator(), ExpenseScreen.Sheet.CalcResultKey, bundleOf(
                    "currency" to currency,
                    "calcResult" to InvoiceUtil.formatCurrency(context.viewModel.uiState.value.currencyId, PreferenceUtil.getCurrencyFormat(context.requireContext()), total)
                ))
            }
            6 -> {
                val context = target as CreateTransactionFragment
                val activity = context.mActivity
                // The dialog is created first so the OK button can be attached to the AlertDialog
                // itself before it is shown.
                val alertBuilder = AlertDialog.Builder(activity).setMessage(context.getString(R.string.zb_transaction_payment_mode_info) ?: "").create()
                alertBuilder.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                try {
                    alertBuilder.show()
                } catch (e: WindowManager.BadTokenException) {
                    // The window is no longer valid; the dialog is simply not shown.
                }
            }
            7 -> {
                val context = target as BaseTransactionsFragment
                context.showShippingChargeTaxDialog()
            }
            8 -> {
                val context = target as AddLineItemFragment
                // The scan entity is set before the scan starts, so the result is tagged as an SKU
                // scan. If barcodeScanner is null, both steps are skipped.
                context.barcodeScanner?.scanEntity = "sku_scan"
                context.barcodeScanner?.startScan()
            }
            9 -> {
                val context = target as DetailsFragment
                context.closeWithResult()
            }
            10 -> {
                val context = target as PayViaICICIActivity
                val requestId = PayViaICICIActivity.REQUEST_CODE_BASE
                // The delete-account dialog's confirm button is wired to
                // ConfirmActionClickListener with code 2 on the same activity.
                val dialog = DialogHelper.createDeleteAccountDialog(context, ConfirmActionClickListener(context, 2))
                dialog.show()
            }
            11 -> {
                (target as ItemCreateFragment).setBarcodeValue("sku_scan")
            }
            12 -> {
                val context = target as CardCreationSheet
                // Without a presenter nothing happens. Otherwise the progress bar is shown before
                // the request is sent.
                if (context.presenter != null) {
                    context.presenter?.mView?.showProgressBar(true)
                    // The extra query string is built by concatenation. For example, transactionId
                    // 123 gives "&transaction_id=123&transaction_type=invoice".
                    val url = "&transaction_id=" + context.presenter?.transactionId + "&transaction_type=invoice"
                    context.presenter?.mAPIRequestController?.sendRequest(660, additionalParams = url)
                }
            }
            13 -> {
                val context = target as GatewayDialogFragment
                // The confirm callback runs before the dialog is dismissed. If no callback is set,
                // the click only dismisses the dialog.
                context.onConfirmClick?.invoke()
                context.dismiss()
            }
            14 -> {
                val context = target as AuthorizeSetupFragment
                // Opens the payment-gateway delete confirmation with this fragment's localized
                // confirmation text.
                PaymentGatewayFragment2.showDeleteConfirmation(context, context.getString(R.string.zb_delete_pg_confirmation_text))
            }
            else -> {
                // Every action code outside 0 to 14 lands here and is treated as a
                // PlanDetailsFragment. If purchaseUpdateListener is null, the plan name is not
                // shown.
                val context = target as PlanDetailsFragment
                (context.purchaseUpdateListener as InAppPurchasePlans?)?.view?.showPlanName("pricing_screen_know_more_button")
            }
        }
    }
}
