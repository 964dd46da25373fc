/*
 * Routes clicks from many screens through one listener: the integer kind, fixed at construction,
 * picks which action runs against the target object on each click. Most branches cast target to a
 * screen type and call one method on it. The longer branches toggle a cart summary panel, check
 * and return a retainer line item to the parent screen, and check an invoice cancellation before
 * sending a request through its presenter. The view passed to onClick is used only by the contact
 * branch.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import cancelinvoice.CancelInvoiceFragment
import app.constants.AppConstants
import app.listeners3.CreateTransactionFragment
import app.payment.RecordPaymentFragment
import app.telritec.TelriTecBottomSheetFragment
import barcodeScan.ItemSelectionBottomSheet
import cart.ui.RetailCartFragment
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.common.barcodeScan.ScanToggleController
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.RetainerDescriptionFragment
import com.zoho.invoice.modules.transactions.common.details.ReceiveToBillBottomSheetFragment
import com.zoho.invoice.ui.ExpenseDetailsActivity
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceFragment
import dashboard.PlanBannerFragment

/**
 * Generic [View.OnClickListener] that handles each click for the target
 * object [target]. The integer [kind] selects the handler body.
 */
class ClickActionHandler(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Branches that read a binding stop or skip their work when that binding is null, except the
     * cart toggle, which still calls expand.
     */
    override fun onClick(view: View?) {
        // The kind must match the runtime type of target, or the cast throws ClassCastException.
        // Any kind outside 0 to 12 is treated as a TelriTecBottomSheetFragment dismiss.
        when (kind) {
            0 -> openGeneralPreferences((target as TaxPreferencesFragment))
            1 -> (target as ItemSelectionBottomSheet).dismiss()
            2 -> {
                val f = target as RetailCartFragment
                val b = f.binding
                // A visible summary collapses and its toggle shows the down arrow; a hidden one,
                // or a null binding, takes the expand path with the up arrow.
                if (b != null && b.summaryLayout.visibility == View.VISIBLE) {
                    b.header.toggleButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_new_down_arrow, 0)
                    FabAnimationUtil.collapse(b.summaryLayout)
                } else {
                    b?.header?.toggleButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_new_up_arrow, 0)
                    FabAnimationUtil.expand(b?.summaryLayout)
                }
            }
            3 -> (target as CreateTransactionFragment).openSplitPaymentSheet()
            4 -> {
                val f = target as ScanToggleController
                // An enabled scanner is toggled, while a disabled one is started fresh.
                if (f.isScanEnabled()) f.toggleScanner() else f.startScan()
            }
            // The view is forwarded with a non-null assertion, so a null view throws
            // NullPointerException here.
            5 -> (target as ContactCreateFragment).handleClick(view!!)
            6 -> {
                val f = target as PaymentsDetailsFragment
                // The keyboard is hidden before the attachments are shown.
                f.mActivity.hideKeyboard()
                f.setAttachmentsVisible(true)
            }
            7 -> {
                val f = target as RetainerDescriptionFragment
                val b = f.binding ?: return
                // The description is checked before the amount, so only the first failing field
                // gets focus and an error, and nothing is saved until both pass.
                if (b.secondInputView.text.isNullOrBlank()) {
                    b.secondInputView.requestFocus()
                    b.secondInputView.error = f.getString(R.string.zohoinvoice_android_retainer_invoice_errormsg)
                    return
                }
                if (!StringUtils.isValidAmount(b.firstInputView.text?.toString(), false)) {
                    b.firstInputView.requestFocus()
                    b.firstInputView.error = f.getString(R.string.zohoinvoice_android_expense_errormsg_amount)
                    return
                }
                f.lineItem?.description = b.secondInputView.text?.toString()
                // Text that does not parse as a double leaves the rate null.
                f.lineItem?.rate = b.firstInputView.text?.toString()?.toDoubleOrNull()

                if (f.taxRegistered) {
                    val hasTaxDropdown = b.inputLayout.visibility == View.VISIBLE
                    if (hasTaxDropdown) {
                        f.lineItem?.let { lineItem ->
                            val taxes = f.loadTaxes(null)
                            // The dropdown position is shifted down by one: position 3 selects
                            // taxes[2], while position 0 gives index -1, which getOrNull turns
                            // into a null tax_id.
                            lineItem.tax_id = taxes?.getOrNull(b.dropdownView.selectedItemPosition - 1)?.tax_id
                        }
                    }
                }

                // The view id is added only when an existing item is being edited, and it falls
                // back to 0 when the fragment has no arguments.
                val args = Bundle().apply {
                    putSerializable("line_item_list", arrayListOf(f.lineItem))
                    putBoolean("add_new_line_item", f.addNewLineItem)
                    if (!f.addNewLineItem) {
                        putInt(AppConstants.viewIdKey, f.arguments?.getInt(AppConstants.viewIdKey) ?: 0)
                    }
                }
                // The result is posted under this key before dismissing, so a listener the parent
                // screen registered under the same key gets the edited item.
                f.parentFragmentManager.setFragmentResult("retainer_description", args)
                f.dismiss()
            }
            8 -> (target as ReceiveToBillBottomSheetFragment).updateViewState(false)
            9 -> (target as ExpenseDetailsActivity).checkForDemoOrgAndProceed(true) {}
            10 -> {
                val f = target as CancelInvoiceFragment
                val b = f.binding
                // With a null binding this check and the reason check both fail, so control falls
                // through, and the null reason and date then stop the request.
                if (b?.dateLayout?.dateText?.text?.toString()?.isBlank() == true) {
                    b.dateErrorText?.visibility = View.VISIBLE
                    return
                }
                if (b?.reasonEdittext?.text?.toString()?.let { !StringUtils.isNotEmpty(it) } == true) {
                    b.reasonEdittext?.requestFocus()
                    b.reasonEdittext?.error = f.getString(R.string.cancel_invoice_enter_reason)
                    return
                }
                val (reason, date) = (b?.reasonEdittext?.text?.toString() to b?.dateLayout?.dateText?.text?.toString())
                if (reason != null && date != null) {
                    val presenter = f.presenter
                    if (presenter != null) {
                        // The entered date is turned from the user's preferred date format into
                        // the standard form, and the reason is appended after it as a second query
                        // parameter.
                        val params = "&cancellation_date=" +
                            DateUtil.convertToStandardDate(date, PreferenceUtil.getDateFormat(presenter.mSharedPreference)) +
                            DensityUtils.appendValue("&reason=", reason)
                        presenter.mAPIRequestController.sendRequest(662, presenter.invoiceId, params)
                        // The progress bar is shown only after the request has been sent, and only
                        // when a presenter exists.
                        presenter.mView?.showProgressBar(true)
                    }
                }
            }
            // A null pickerHelper makes this click do nothing.
            11 -> (target as RecordPaymentFragment).pickerHelper?.openPicker()
            12 -> {
                val f = target as PlanBannerFragment
                // Opens the plan page whose address is held in a string resource, using a view
                // intent.
                f.startActivity(
                    Intent(Intent.ACTION_VIEW,
                        Uri.parse(f.getString(R.string.zohoinvoice_android_books_plan_url))),
                )
            }
            else -> (target as TelriTecBottomSheetFragment).dismiss()
        }
    }

    /**
     * Adds the general preferences screen on top of the activity's content root and records the
     * transaction on the back stack, so pressing back removes it again.
     */
    private fun openGeneralPreferences(f: TaxPreferencesFragment) {
        f.requireActivity().supportFragmentManager.beginTransaction().apply {
            add(android.R.id.content, GeneralPreferenceFragment())
            addToBackStack(MainNavigationActivity::class.java.getName())
            commit()
        }
    }
}
