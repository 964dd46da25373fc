/*
 * Handles clicks for many unrelated screens with one listener type. Each instance holds a target
 * object and an integer kind, both fixed at construction, and onClick casts the target to the
 * class that kind expects before calling into it. Most branches forward to a single method on the
 * target. A few do work first: they validate an email form, build a bundle for a bottom sheet, or
 * gather numbering settings for a dialog. The creator must pair each kind with a target of the
 * matching type, because a mismatch makes the cast throw ClassCastException.
 */
package cart.ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.content.internal.a_2
import androidx.compose.material3.internal.b_2
import com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.common.barcodeScan.ScanToggleController
import com.zoho.invoice.handler.dialog.TransactionNumberDialog
import com.zoho.invoice.handler.dialog.WhatsAppSendDialog
import com.zoho.invoice.modules.contact.create.contactPerson.AddContactPersonBottomSheetFragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.EmailHandler
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.modules.transactions.common.details.ReceiveToBillBottomSheetFragment
import com.zoho.invoice.ui.ExpenseDetailsActivity
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.InvoiceUtil
import ui.intent.DocumentsFragment
import cancelinvoice.CancelInvoiceFragment
import app.payment.RecordPaymentFragment
import eltator.WebFeatureDetailsFragment
import cylarel.ExitConfirmationPresenter
import org.json.JSONObject

/**
 * Click listener shared by several screens; [kind] selects which action runs on [target].
 */
class CartActionClickListener(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * Only kind 4 reads view, and it requires view to be non-null.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as RetailCartFragment
                // If the summary is GONE, the click expands it and switches the toggle icon to the
                // up arrow. If the summary is already showing, the click only highlights the
                // amount and does not collapse it.
                if (fragment.binding?.summaryLayout?.visibility == View.GONE) {
                    // This listener receives the expand animation's callbacks for the fragment.
                    val animationListener = RetailCartAnimationListener(fragment)
                    // The arrow is set in the end slot (start, top, end, bottom), so it sits after
                    // the text in both layout directions.
                    fragment.binding?.header?.toggleButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_new_up_arrow,
                        0
                    )
                    FabAnimationUtil.expand(
                        fragment.binding?.summaryLayout,
                        animationListener
                    )
                } else {
                    fragment.highlightAmount()
                }
            }

            1 -> (target as AppticsAnalyticsSettingsActivity).finish()
            2 -> {
                val controller = target as ScanToggleController
                // Nothing happens unless the controller allows the enabled icon. After that, it
                // only acts when the scan layout exists and is visible.
                if (!controller.canShowEnabledIcon) return
                val scanLayout = controller.scanLayout
                if (scanLayout != null && scanLayout.root.visibility == View.VISIBLE) {
                    // If the permission check returns false, startScan is called. Any other result
                    // turns scanning on directly through setScanEnabled(true).
                    if (controller.isCameraPermissionGranted() == false) {
                        controller.startScan()
                    } else {
                        controller.setScanEnabled(true)
                    }
                } else {
                    return
                }
            }

            3 -> {
                val dialog = target as WhatsAppSendDialog
                val bundle = Bundle()
                val whatsAppBinding = dialog.binding
                // The flag is true only when the binding exists, the PDF option is visible and its
                // box is ticked. A hidden option gives false even if its box was left checked.
                val canSendPdf = whatsAppBinding != null &&
                        whatsAppBinding.pdfOption.visibility == View.VISIBLE &&
                        whatsAppBinding.pdfCheckBox.isChecked
                bundle.putBoolean("can_send_pdf_to_whatsapp", canSendPdf)
                bundle.putString("module", dialog.moduleName)
                // The payment_links module reads the contact and url from the payment-link object.
                // Every other module copies contact_id, url, entity_id and file_name from the
                // dialog's arguments, and any missing key is passed as null.
                if (dialog.moduleName == "payment_links") {
                    bundle.putString("contact_id", dialog.paymentLinks?.customer_id)
                    bundle.putString("url", dialog.paymentLinks?.url)
                } else {
                    val args = dialog.arguments
                    bundle.putString("contact_id", args?.getString("contact_id"))
                    bundle.putString("url", args?.getString("url"))
                    bundle.putString("entity_id", args?.getString("entity_id"))
                    bundle.putString("file_name", args?.getString("file_name"))
                }
                // Invoices also attach the payment-link object. An invoice bundle therefore
                // carries both the argument-derived fields and the link details.
                if (dialog.moduleName == "invoices") {
                    bundle.putSerializable("payment_link_details", dialog.paymentLinks)
                }
                val addContactBottomSheet =
                    AddContactPersonBottomSheetFragment().apply {
                        arguments = bundle
                    }
                // The sheet is shown through the dialog's parent fragment manager, so it does not
                // depend on the dialog, which is dismissed at the end of this branch.
                val fragmentManager = dialog.parentFragmentManager
                addContactBottomSheet.show(
                    fragmentManager,
                    "contact_person_bottomsheet_fragment"
                )
                val eventProps = java.util.HashMap<String?, String?>()
                // A null module name is tracked as an empty source string.
                eventProps.put("source", dialog.moduleName ?: "")
                TrackingUtils.trackEventWithProperties(
                    "add_contact_number", "whatsapp",
                    eventProps
                )
                // The dialog is dismissed only after the sheet is shown and the event is tracked.
                dialog.dialog?.dismiss()
            }

            // The form handles the tapped view itself, so the caller must supply it.
            4 -> (target as ContactCreateFragment).handleClick(
                view!!
            )

            5 -> {
                val fragment =
                    target as ContactOtherDetailsFragment
                // The documents sheet is attached to this fragment's child fragment manager, so it
                // is scoped under the contact details screen.
                DocumentsFragment().show(fragment.childFragmentManager, "attach_form_w9_fragment")
            }

            6 -> (target as ExpenseFragment).openLineItemScreen()
            7 -> (target as PaymentsDetailsFragment).setAttachmentsVisible(
                false
            )

            8 -> {
                val fragment =
                    target as BaseTransactionsFragment
                // The keyboard is hidden before the section is shown.
                fragment.mActivity.hideKeyboard()
                fragment.setSectionVisible(true)
            }

            9 -> {
                val handler =
                    target as EmailHandler
                // Three checks run in order: empty email, invalid email, then empty name. The
                // first check that fails focuses its field, sets an error and returns. So only one
                // error shows at a time, and no request is sent until all three pass.
                if (handler.binding?.emailInput?.text?.isEmpty() == true) {
                    handler.binding?.emailInput?.requestFocus()
                    handler.binding?.emailInput?.error = handler.getString(R.string.zohoinvoice_android_enter_email_address)
                    return
                }
                if (!InvoiceUtil.isValidEmail(handler.binding?.emailInput?.text.toString())) {
                    handler.binding?.emailInput?.requestFocus()
                    handler.binding?.emailInput?.error = handler.getString(R.string.zohoinvoice_android_customer_errormsg_email)
                    return
                }
                if (handler.binding?.nameInput?.text?.isEmpty() == true) {
                    handler.binding?.nameInput?.requestFocus()
                    handler.binding?.nameInput?.error = handler.getString(R.string.zb_employee_name_missing)
                    return
                }
                // The loading state is switched on before the request is built and sent.
                handler.setLoading(true)
                // Email and name are packed into one JSON object, which is sent as a string under
                // the single key "json".
                val jSONObject = JSONObject().apply {
                    put("email", handler.binding?.emailInput?.text?.toString())
                    put("name", handler.binding?.nameInput?.text.toString())
                }
                val hashMap = HashMap<String, String>().apply {
                    put("json", jSONObject.toString())
                }
                val apiController = handler.apiController
                // The request is sent only when an API controller is present.
                if (apiController != null) {
                    apiController.sendRequest(378, dataHash = hashMap)
                }
            }

            10 -> {
                val fragment = target as DetailsFragment
                // The current pager item indexes into the helper's tab keys. Keys not matched
                // below leave the click with no effect.
                val tabList = fragment.helper.tabKeys
                // With no binding or pager, the position falls back to tab 0.
                val position = fragment.binding?.viewPager?.currentItem ?: 0
                // Runs the primary action of the currently selected tab
                when (tabList[position]) {
                    "purchase_receives" -> fragment.handleTransactionAction(R.id.receive)
                    "vendor_payments", "payments" -> fragment.handleTransactionAction(R.id.record_payment)
                    "bills" -> fragment.onConvertToBillClicked()
                    "invoices" -> fragment.handleTransactionAction(R.id.convert_to_invoice)
                    "packages" -> fragment.handleTransactionAction(R.id.create_package)
                }
            }

            11 -> (target as ReceiveToBillBottomSheetFragment).dismiss()

            12 -> (target as ExpenseDetailsActivity).checkForDemoOrgAndProceed(
                true,
                a_2(4)
            )

            13 -> (target as CancelInvoiceFragment).dismiss()
            14 -> {
                val recordPaymentFragment =
                    target as RecordPaymentFragment
                // The two values of the numbering pair become the dialog's first two string
                // arguments.
                val pair: Pair<String?, String?> =
                    recordPaymentFragment.numberingPair
                val first = pair.first as String?
                val second = pair.second as String?
                val mActivity = recordPaymentFragment.mActivity
                val mZohoPayPresenter = recordPaymentFragment.mPresenter

                val entityType: String? =
                    mZohoPayPresenter.entityType

                val paymentDetails = mZohoPayPresenter.paymentDetails
                // Auto-generation is disabled when the payment details ask to ignore auto
                // numbering. Otherwise it follows edit mode. For example, editing an existing
                // payment disables it, while a new payment without the ignore flag keeps it on.
                val z: Boolean = if (paymentDetails != null && paymentDetails.isIgnoreAutoNumberGeneration) {
                    true
                } else {
                    mZohoPayPresenter.isEditMode
                }
                // The prefix and suffix are read null-safely, so both are null when there are no
                // payment details.
                val paymentDetails2 = mZohoPayPresenter.paymentDetails
                val payment_number_prefix =
                    paymentDetails2?.payment_number_prefix
                val paymentDetails3 = mZohoPayPresenter.paymentDetails
                val payment_number_suffix =
                    paymentDetails3?.payment_number_suffix
                TransactionNumberDialog.showDialogWithDefaults(
                    mActivity,
                    true,
                    first,
                    second,
                    entityType,
                    disableAutoGeneration = z,
                    prefix = payment_number_prefix,
                    suffix = payment_number_suffix,
                    isEditMode = mZohoPayPresenter.isEditMode
                )
                // The callback is assigned on the dialog class, not an instance, after the dialog
                // is shown. The fragment becomes the receiver and replaces any earlier callback.
                TransactionNumberDialog.callback =
                    recordPaymentFragment
            }

            15 -> (target as ExpenseActivity).checkForDemoOrgAndProceed(true) { b_2(9).invoke() }
            16 -> (target as WebFeatureDetailsFragment).dismiss()
            else -> {
                // This branch runs for every kind not listed above, including negative kinds and
                // kinds above 16. It treats the target as an exit-confirmation presenter and opens
                // that dialog with the presenter's config.
                val presenter = target as ExitConfirmationPresenter
                presenter.mActivity.showExitConfirmationDialog(presenter.exitDialogConfig)
            }
        }
    }
}
