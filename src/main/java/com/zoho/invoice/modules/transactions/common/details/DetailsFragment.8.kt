package com.zoho.invoice.modules.transactions.common.details

import android.text.TextUtils
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2
import com.zoho.erp.retail.R
import com.zoho.invoice.handler.dialog.TaxDialogHandler
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.DialogClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.toDisplayName
import app.dialogs.AttachmentDownloadHandler.DownloadListener
import app.documents.AttachmentListener
import app.einvoice.EInvoiceHelper.EInvoiceActionListener
import ui.menu.ContactDetailsPagerAdapter
import app.permission.PermissionChecker
import app.telvevan.TransactionTaxHelper
import tooltip.TooltipBalloon.TooltipListener

class DetailsFragment : DetailsFragmentHiltBase(), DetailsView, AttachmentListener, DownloadListener,
    TaxDialogHandler.OnTaxDialogListener, EInvoiceActionListener,
    ContactDetailsPagerAdapter.PagerListener, TooltipListener {

    /**
     * This must be assigned before any menu action reaches handleTransactionAction. Otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: DetailsPresenter
    var isDataLoaded = false
    var requestCode = 0
    val lazyValue: Lazy<DetailsPresenter>

    /**
     * Runs the selected menu action, or explains why it cannot run while the
     * transaction is a draft, awaiting approval or rejected.
     * @param actionId id of the selected menu action
     * */
    fun handleTransactionAction(actionId: Int) {
        if (mPresenter.hasDetails()) {
            val status = mPresenter.details?.transactionStatus
            // status is nullable, and Kotlin's nullable equals returns false for a null status, so
            // a transaction without a status skips every check below and runs through
            // handleAction(actionId, true).
            val isTransactionDraft = status.equals("draft")

            // A rejected transaction blocks only transaction_share. Every other action on a
            // rejected transaction falls through to handleAction(actionId, true).
            if (isTransactionDraft || status.equals("pending_approval")
                || (status.equals("approval_overdue"))
                || (actionId == R.id.transaction_share && status.equals("rejected"))
            ) {
                val actionName: String
                var message: String
                // actionName is a val, so every branch must assign it exactly once. message stays
                // a var because an empty message is replaced below with the generic auto-approve
                // warning.
                when (actionId) {
                    R.id.mark_as_confirmed -> {
                        actionName = getString(R.string.zohoinvoice_android_so_mark_as_confirmed)
                        message = ""
                    }

                    R.id.mark_as_sent -> {
                        actionName = getString(R.string.zohoinvoice_android_estimate_menu_markassent)
                        message = ""
                    }

                    R.id.email, R.id.send_mail_layout -> {
                        actionName = getString(R.string.zb_send_mail)
                        message = ""
                    }

                    R.id.create_package -> {
                        actionName = getString(R.string.zb_create_package)
                        message =
                            getString(R.string.zb_so_automatically_approve_confirm_warning_message, actionName, mPresenter.details?.getModuleName(mActivity)?.toDisplayName())
                    }

                    R.id.convert_to_invoice -> {
                        actionName = getString(R.string.zohoinvoice_android_estimate_menu_convert)
                        // Estimates get their own message built from the configured module label.
                        // Other entity types reuse the confirm warning with the action name and
                        // module name.
                        message = if (mPresenter.entityType == "estimates") {
                            getString(R.string.zb_create_invoice_automatically_from_estimate_approved_message, PreferenceUtil.getModuleLabel(mActivity))
                        } else {
                            getString(R.string.zb_so_automatically_approve_confirm_warning_message, actionName, mPresenter.details?.getModuleName(mActivity)?.toDisplayName())
                        }
                    }

                    R.id.convert_to_bos -> {
                        actionName = getString(R.string.convert_to_bos)
                        // Same split as convert_to_invoice: estimates use the module-label
                        // message, and other entity types use the confirm warning.
                        message = if (mPresenter.entityType == "estimates") {
                            getString(R.string.zb_create_invoice_automatically_from_estimate_approved_message, PreferenceUtil.getModuleLabel(mActivity))
                        } else {
                            getString(R.string.zb_so_automatically_approve_confirm_warning_message, actionName, mPresenter.details?.getModuleName(mActivity)?.toDisplayName())
                        }
                    }

                    R.id.record_payment -> {
                        actionName = getString(R.string.zohoinvoice_android_invoice_payments_add)
                        message = ""
                    }

                    R.id.charge_customer -> {
                        actionName = getString(R.string.charge_customer)
                        message = ""
                    }

                    R.id.apply_credits -> {
                        // Applying credits on a bill warns about the bill's status change. Every
                        // other entity type gets the generic auto-approval message.
                        message = if (mPresenter.entityType == "bills")
                            getString(R.string.zb_applying_credits_bill_status_change)
                        else
                            getString(R.string.zb_apply_credits_auto_approval_message)
                        actionName = getString(R.string.apply_credits_for_bill)
                    }

                    R.id.mark_as_issued -> {
                        actionName = getString(R.string.zohoinvoice_android_po_mark_as_issued)
                        message = ""
                    }

                    R.id.convert_to_bill -> {
                        actionName = getString(R.string.zohoinvoice_android_po_convert_to_bill)
                        message = getString(R.string.zb_automatically_approve_issue_warning_message, actionName, mPresenter.details?.getModuleName(mActivity)?.toDisplayName())
                    }

                    R.id.create_instant_invoice -> {
                        actionName = getString(R.string.zb_create_instant_invoice)
                        message =
                            getString(R.string.zb_so_automatically_approve_confirm_warning_message, actionName, mPresenter.details?.getModuleName(mActivity)?.toDisplayName())
                    }

                    R.id.receive -> {
                        actionName = getString(R.string.zb_receive)
                        message = getString(R.string.zb_po_issued_receive_warning_message)
                    }

                    R.id.receive_all -> {
                        actionName = getString(R.string.zb_receive_items)
                        message = getString(R.string.zb_po_issued_receive_warning_message)
                    }

                    R.id.push_to_irp -> {
                        actionName = getString(R.string.zohoinvoice_android_push_to_irp)
                        message = ""
                    }

                    R.id.create_credit_note -> {
                        actionName = getString(R.string.create_credit_note)
                        message = getString(R.string.zb_automatic_approval_for_credit_note_creation_messgae)
                    }

                    R.id.create_debit_note -> {
                        actionName = getString(R.string.create_debit_note)
                        message = ""
                    }

                    R.id.notify_via_sms, R.id.send_sms_layout -> {
                        actionName = getString(R.string.zb_send_sms)
                        message = ""
                    }

                    R.id.share_link -> {
                        // For estimates the label includes the configured share-link prefix. All
                        // other entity types use the fixed invoice-link label.
                        actionName = if (mPresenter.entityType == "estimates")
                            getString(R.string.zb_share_entity_link, PreferenceUtil.getShareLinkPrefix(mActivity))
                        else
                            getString(R.string.share_invoice_link)
                        message = ""
                    }

                    R.id.share_link_via_whatsapp, R.id.send_whatsapp_layout -> {
                        actionName = getString(R.string.share_link_via_whatsapp)
                        message = ""
                    }

                    R.id.transaction_share -> {
                        actionName = getString(R.string.send_transaction)
                        message = ""
                    }

                    R.id.create_invoice -> {
                        // The label follows the transaction's conversion type: "bill_of_supply"
                        // names a bill-of-supply creation, and any other value, including null,
                        // names an invoice.
                        actionName = getString(
                            if (mPresenter.details?.invoice_conversion_type == "bill_of_supply")
                                R.string.create_bos
                            else
                                R.string.zohoinvoice_android_customer_menu_createinvoice
                        )
                        message = ""
                    }

                    R.id.create_vendor_credit -> {
                        actionName = getString(R.string.create_vendor_credit)
                        message = getString(R.string.zb_vendor_credits_creation_bill_auto_approval_message)
                    }

                    R.id.convert_to_sales_order -> {
                        actionName = getString(R.string.zohoinvoice_android_estimate_menu_convertSo)
                        message = ""
                    }

                    R.id.apply_to_invoice -> {
                        actionName = getString(R.string.zb_roles_permissions_creditnote_applytoinvoice)
                        message = ""
                    }

                    R.id.refund -> {
                        actionName = getString(R.string.zb_invoice_creditNotes_Refund)
                        message = ""
                    }

                    R.id.apply_to_bills -> {
                        actionName = getString(R.string.vendor_credit_applytobills)
                        message = ""
                    }

                    R.id.apply_retainer -> {
                        actionName = getString(R.string.zb_invoice_applyretainer)
                        message = getString(R.string.zb_invoice_apply_retainer_auto_approval_message)
                    }

                    R.id.convert_to_purchase_order -> {
                        actionName = getString(R.string.zohoinvoice_android_po_convert_to_po)
                        message = ""
                    }

                    else -> {
                        // Any action id not listed above still gets a label and an empty message.
                        // The generic auto-approve warning then fills the message if the prompt is
                        // shown.
                        message = ""
                        actionName = getString(R.string.zohoinvoice_android_so_mark_as_confirmed)
                    }
                }
                when (status) {
                    "draft" -> {
                        // Drafts cannot run the action. The positive button offers submit for
                        // approval through DialogClickListener with code 1 instead of running the
                        // action.
                        DialogUtils.showAlertDialogWithResIds(
                            mActivity,
                            "",
                            getString(
                                R.string.zb_cannot_perform_action,
                                actionName,
                                mPresenter.details?.getModuleName(mActivity)?.toDisplayName()
                            ),
                            R.string.submit_for_approval,
                            R.string.zohoinvoice_android_common_cancel,
                            DialogClickListener(this@DetailsFragment, 1),
                            null
                        )
                    }

                    "pending_approval", "approval_overdue" -> {
                        // Converting an estimate that is awaiting approval is refused outright
                        // when progressive invoicing applies. The return skips the approval prompt
                        // that would otherwise follow.
                        if (actionId == R.id.convert_to_invoice) {
                            if (mPresenter.entityType == "estimates") {
                                if (mPresenter.isProgressiveInvoiceAllowed(false)) {
                                    DialogUtils.showInfoDialog(
                                        mActivity,
                                        "",
                                        getString(R.string.zb_progressive_inv_approved_estimate_error_msg, PreferenceUtil.getModuleLabel(mActivity)),
                                        R.string.zohoinvoice_android_common_ok,
                                        null,
                                        true
                                    )
                                    return
                                }
                            }
                        }
                        // Only users with approve permission for this entity type's module are
                        // offered auto-approval. Everyone else gets a plain cannot-perform notice.
                        if (PermissionChecker.canApprove(mActivity, TransactionTaxHelper.getTransactionPermissionName(mPresenter.entityType))) {
                            // A user may hold approve permission and still be refused here when
                            // the presenter does not allow the "default" action.
                            if (mPresenter.isActionAllowed("default")) {
                                // These actions are never offered automatic approval, even when
                                // the user can approve. They get a cannot-perform dialog with only
                                // an OK button.
                                if (actionId != R.id.push_to_irp && actionId != R.id.share_link && actionId != R.id.share_link_via_whatsapp && actionId != R.id.send_whatsapp_layout && actionId != R.id.create_invoice) {
                                    // An empty message means the action set no specific warning.
                                    // For example, mark_as_sent sets "", so the prompt names the
                                    // action and the module in the generic auto-approve text.
                                    if (TextUtils.isEmpty(message)) {
                                        message = getString(R.string.zb_automatically_approve_warning_message, actionName, mPresenter.details?.getModuleName(mActivity)?.toDisplayName())
                                    }
                                    // Confirming passes the original actionId to
                                    // DetailsOptionClickListener, so the same action can continue
                                    // after the user accepts the warning.
                                    DialogUtils.showAlertDialogWithResIds(
                                        mActivity,
                                        "",
                                        message,
                                        R.string.zohoinvoice_android_common_ok,
                                        R.string.zohoinvoice_android_common_cancel,
                                        DetailsOptionClickListener(this@DetailsFragment, actionId),
                                        null
                                    )
                                } else {
                                    val dialog: AlertDialog = p2_2.d(
                                        mActivity,
                                        getString(
                                            R.string.zb_cannot_perform_action,
                                            actionName,
                                            mPresenter.details?.getModuleName(mActivity)?.toDisplayName()
                                        )
                                    )
                                    a_2.f(dialog, -1, mActivity.getString(R.string.zohoinvoice_android_common_ok))
                                    try {
                                        dialog.show()
                                    } catch (e: WindowManager.BadTokenException) {
                                        // The activity window is no longer valid, so the dialog is skipped.
                                    }
                                }
                            } else {
                                DialogUtils.showInfoDialog(
                                    mActivity,
                                    "",
                                    getString(
                                        R.string.zb_cannot_perform_action,
                                        actionName,
                                        mPresenter.details?.getModuleName(mActivity)?.toDisplayName()
                                    ),
                                    R.string.zohoinvoice_android_common_ok,
                                    null
                                )
                            }
                        } else {
                            DialogUtils.showInfoDialog(
                                mActivity,
                                "",
                                getString(
                                    R.string.zb_cannot_perform_action,
                                    actionName,
                                    mPresenter.details?.getModuleName(mActivity)?.toDisplayName()
                                ),
                                R.string.zohoinvoice_android_common_ok,
                                null
                            )
                        }
                    }

                    "rejected" -> {
                        // A rejected transaction only ever gets this OK-only notice. No approval
                        // or submit path is offered.
                        val dialog: AlertDialog = p2_2.d(
                            mActivity,
                            getString(
                                R.string.zb_cannot_perform_action,
                                actionName,
                                mPresenter.details?.getModuleName(mActivity)?.toDisplayName()
                            )
                        )
                        a_2.f(dialog, -1, mActivity.getString(R.string.zohoinvoice_android_common_ok))
                        try {
                            dialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            // The activity window is no longer valid, so the dialog is skipped.
                        }
                    }
                    else -> handleAction(actionId, true)
                }
            } else {
                // Any status not listed above runs the action directly, with details present.
                handleAction(actionId, true)
            }
        } else {
            // Without loaded details the status cannot be checked. The action is passed on with
            // false so handleAction knows details are missing.
            handleAction(actionId, false)
        }
    }

}
