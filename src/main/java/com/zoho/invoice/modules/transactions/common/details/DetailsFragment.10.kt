package com.zoho.invoice.modules.transactions.common.details

import address.AddressView
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.invoice.handler.dialog.TaxDialogHandler
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import app.databinding.DetailsBinding
import dialogs.DismissClickListener
import app.documents.AttachmentListener
import app.einvoice.EInvoiceHelper
import app.einvoice.TransactionPermissionChecker
import kotlin.text.StringsKt
import app.permission.PermissionChecker
import app.telvevan.TransactionTaxHelper
import tooltip.TooltipBalloon
import ui.menu.ContactDetailsPagerAdapter

// Checks and dialogs that run when a user picks an action on a transaction's details screen,
// such as editing, emailing, signing or recording a payment.
@StabilityInferred(parameters = 0)
class DetailsFragment : DetailsFragmentHiltBase(), DetailsView, AttachmentListener,
    AddressView.SerialNumberSelectionListener, TaxDialogHandler.OnTaxDialogListener,
    EInvoiceHelper.EInvoiceActionListener, ContactDetailsPagerAdapter.PageCallback,
    TooltipBalloon.TooltipListener {
    lateinit var mPresenter: DetailsPresenter
    var binding: DetailsBinding? = null
    var actionSubmitted = false

    // Id of the action whose signature check is in progress
    var requestCode = 0
    val lazyDelegate: Lazy<Any?> = lazy { null }

    fun submitActionRequest(actionId: Int, fromMenu: Boolean) {
        val details = mPresenter.details
        if (details != null) {
            if (TransactionPermissionChecker.isSignatureApplicable(mActivity, details.mModule)) {
                val signDetails = mPresenter.details
                // Decides whether this action must pass the signature check. For edit, that is a
                // digitally signed record not edited since signing whose status is one of the
                // listed ones, or a draft credit note. For other actions, it is a listed action on
                // a record edited after signing, or on an unsigned record outside those statuses
                // that is not a credit note. Because && binds tighter than ||, apply_credits only
                // counts here when the record is not digitally signed.
                if (signDetails != null && (if (actionId == R.id.edit) {
                        !signDetails.is_edited_after_sign() && signDetails.is_digitally_signed() &&
                            ("credit_notes" == signDetails.mModule && StringsKt.C(signDetails.status, "draft") ||
                                StringsKt.C(signDetails.status, "signed") ||
                                StringsKt.C(signDetails.status, "overdue") ||
                                StringsKt.C(signDetails.status, "paid") ||
                                StringsKt.C(signDetails.status, "partially_paid") ||
                                StringsKt.C(signDetails.status, "sent") ||
                                StringsKt.C(signDetails.status, "accepted") ||
                                StringsKt.C(signDetails.status, "invoiced"))
                    } else {
                        (actionId == R.id.email || actionId == R.id.send_mail_layout ||
                            actionId == R.id.mark_as_sent || actionId == R.id.share_link ||
                            actionId == R.id.share_link_via_whatsapp ||
                            actionId == R.id.send_whatsapp_layout ||
                            actionId == R.id.record_payment ||
                            actionId == R.id.convert_to_invoice ||
                            actionId == R.id.convert_to_sales_order ||
                            actionId == R.id.convert_to_open ||
                            actionId == R.id.mark_as_accepted ||
                            actionId == R.id.record_payment ||
                            actionId == R.id.notify_via_sms ||
                            actionId == R.id.send_sms_layout ||
                            actionId == R.id.apply_credits && !signDetails.is_digitally_signed()) &&
                            (signDetails.is_edited_after_sign() || !signDetails.is_digitally_signed() &&
                                !StringsKt.C(signDetails.status, "signed") &&
                                !StringsKt.C(signDetails.status, "overdue") &&
                                !StringsKt.C(signDetails.status, "paid") &&
                                !StringsKt.C(signDetails.status, "partially_paid") &&
                                !StringsKt.C(signDetails.status, "sent") &&
                                !StringsKt.C(signDetails.status, "accepted") &&
                                !StringsKt.C(signDetails.status, "invoiced") &&
                                !StringsKt.C(signDetails.status, "declined") &&
                                signDetails.mModule != "credit_notes")
                    }) && (requestCode != actionId && (actionId != R.id.record_payment ||
                        "sent" != details.transactionStatus && "paid" != details.transactionStatus &&
                        "partially_paid" != details.transactionStatus &&
                        "overdue" != details.transactionStatus ||
                        !details.is_edited_after_sign()))
                ) {
                    // Only the signature prompt path below clears this. The other exits from this
                    // branch leave it set, so a second request for the same action skips the
                    // signature branch.
                    requestCode = actionId
                    val canApprove = PermissionChecker.canApprove(
                        mActivity,
                        TransactionTaxHelper.getTransactionPermissionName(mPresenter.transactionType)
                    )
                    val presenterDetails = mPresenter.details
                    val ctx = mActivity
                    val res = ctx.resources
                    // first is the message to show and second is whether signing is required
                    // before the action. An empty message with false means no signature dialog is
                    // built, and the method returns without running the action.
                    val pair: Pair<String, Boolean> = if (presenterDetails != null) {
                        if (actionId == R.id.edit) {
                            if (presenterDetails.mModule == "estimates") {
                                if (!canApprove) {
                                    Pair(
                                        res.getString(
                                            R.string.user_not_having_approve_access,
                                            presenterDetails.getModuleName(ctx)
                                        ), true
                                    )
                                } else if (presenterDetails.is_edited_after_sign() &&
                                    presenterDetails.is_signed_and_accepted()
                                ) {
                                    Pair(
                                        res.getString(
                                            R.string.zb_customer_accepted_error,
                                            PreferenceUtil.getCustomerAcceptedLabel(ctx)
                                        ), true
                                    )
                                } else if (!StringsKt.C(presenterDetails.status, "accepted") &&
                                    !StringsKt.C(presenterDetails.status, "invoiced")
                                ) {
                                    Pair(
                                        res.getString(
                                            R.string.invoice_signed_status_edit_warning_new,
                                            presenterDetails.getModuleName(ctx)
                                        ), true
                                    )
                                } else {
                                    // An estimate that is accepted or invoiced can't be edited
                                    // here. The alert is shown directly, and the empty message
                                    // then makes the method return without editing.
                                    DialogUtils.showAlertDialog(
                                        ctx, "",
                                        res.getString(
                                            R.string.zb_edit_accepted_estimates_error_message,
                                            PreferenceUtil.getAcceptedEstimateLabel(ctx)
                                        ),
                                        R.string.zohoinvoice_android_common_ok, null, true
                                    )
                                    Pair("", false)
                                }
                            } else if (canApprove) {
                                Pair(
                                    res.getString(
                                        R.string.invoice_signed_status_edit_warning_new,
                                        presenterDetails.getModuleName(ctx)
                                    ), true
                                )
                            } else {
                                Pair(
                                    res.getString(
                                        R.string.user_not_having_access,
                                        presenterDetails.getModuleName(ctx)
                                    ), true
                                )
                            }
                        } else if (actionId != R.id.email && actionId != R.id.send_mail_layout &&
                            actionId != R.id.mark_as_sent && actionId != R.id.share_link &&
                            actionId != R.id.share_link_via_whatsapp && actionId != R.id.send_whatsapp_layout &&
                            actionId != R.id.notify_via_sms && actionId != R.id.send_sms_layout &&
                            actionId != R.id.apply_credits && actionId != R.id.record_payment &&
                            actionId != R.id.convert_to_sales_order && actionId != R.id.convert_to_invoice
                        ) {
                            // Actions in the check above but not in this list, such as
                            // convert_to_open and mark_as_accepted, get an empty message. So they
                            // end without running the action.
                            Pair("", false)
                        } else if (PreferenceUtil.getVersion(ctx) != Version.india) {
                            if (presenterDetails.is_edited_after_sign()) {
                                if (canApprove) {
                                    Pair(
                                        res.getString(
                                            R.string.edited_after_signed_error_msg,
                                            presenterDetails.getModuleName(ctx)
                                        ), true
                                    )
                                } else {
                                    Pair(
                                        res.getString(
                                            R.string.edit_after_sign_user_not_access_error,
                                            presenterDetails.getModuleName(ctx)
                                        ), true
                                    )
                                }
                            } else if (canApprove) {
                                // Whether signing is enforced comes from the stored
                                // is_user_dsign_mandatory flag, which defaults to false. When it
                                // is false, the user can still proceed without a signature.
                                Pair(
                                    res.getString(
                                        R.string.sign_before_perform_action,
                                        presenterDetails.getModuleName(ctx)
                                    ),
                                    PreferenceUtil.getPreferences(ctx)
                                        .getBoolean("is_user_dsign_mandatory", false)
                                )
                            } else {
                                Pair(
                                    res.getString(
                                        R.string.user_not_having_access,
                                        presenterDetails.getModuleName(ctx)
                                    ),
                                    PreferenceUtil.getPreferences(ctx)
                                        .getBoolean("is_user_dsign_mandatory", false)
                                )
                            }
                        } else if (canApprove) {
                            Pair(
                                res.getString(
                                    R.string.warning_sign_in_windows_application,
                                    presenterDetails.getModuleName(ctx)
                                ), true
                            )
                        } else {
                            Pair(
                                res.getString(
                                    R.string.user_not_having_access,
                                    presenterDetails.getModuleName(ctx)
                                ), true
                            )
                        }
                    } else {
                        Pair("", false)
                    }
                    val (message, required) = pair

                    // A required signature blocks the action outside India. Users who can approve
                    // are prompted to sign, and others only see the message.
                    if (required && PreferenceUtil.getVersion(mActivity) != Version.india) {
                        if (canApprove) {
                            // Button text and extra value for the signature prompt
                            val buttonInfo: Pair<Int, String> = run {
                                if (actionId == R.id.edit) {
                                    val signedDetails = mPresenter.details
                                    if (signedDetails != null && signedDetails.is_digitally_signed()) {
                                        val editedDetails = mPresenter.details
                                        if (editedDetails != null && !editedDetails.is_edited_after_sign()) {
                                            return@run Pair(R.string.zohoinvoice_android_common_ok, "")
                                        }
                                    }
                                }
                                when (mPresenter.details?.mModule) {
                                    "invoices" -> Pair(R.string.zohoinvoice_android_sign_invoice, "")
                                    "estimates" -> Pair(
                                        R.string.zb_sign_estimate,
                                        PreferenceUtil.getSignEstimateButtonColor(mActivity)
                                    )
                                    "credit_notes" -> Pair(R.string.zohoinvoice_android_sign_credit_note, "")
                                    else -> Pair(0, "")
                                }
                            }
                            // The signature listener receives the action id so it can continue the
                            // same action once signing is done.
                            DialogUtils.showAlertDialog(
                                mActivity, "", message, buttonInfo.first,
                                DisplaySignatureDialogClickListener(
                                    actionId,
                                    0,
                                    this@DetailsFragment
                                ), true, buttonInfo.second
                            )
                            // Cleared so the next request for this action goes through the
                            // signature check again.
                            requestCode = 0
                            return
                        }
                        // The user lacks approve permission, so the dialog only informs them. The
                        // action is not run, and requestCode stays set.
                        DialogUtils.showAlertDialog(
                            mActivity, "", message,
                            R.string.zohoinvoice_android_common_ok, null, true
                        )
                        return
                    }

                    // A non-empty message here means signing is optional, so the user may sign or
                    // continue without it. The activity check keeps this from inflating the layout
                    // while the fragment is detached.
                    if (!TextUtils.isEmpty(message) && activity != null) {
                        val builder = AlertDialog.Builder(
                            mActivity, R.style.Custom_Alert_Dialog_Style
                        )
                        val dialogView = layoutInflater.inflate(
                            R.layout.custom_zoho_sign_dialog_fragment,
                            null
                        )
                        builder.setView(dialogView)
                        val alert = builder.create()

                        val signendSendDialogButton = dialogView.findViewById<TextView>(R.id.sign_and_send_or_proceed)
                        val dialogDescriptionTextView = dialogView.findViewById<TextView>(R.id.description_dialog)
                        val sendWithoutSignatureButton = dialogView.findViewById<TextView>(R.id.proceed_or_send_without_signature)

                        // Email actions use send wording; every other action uses proceed wording.
                        // Users without approve permission get the wait-for-signature text instead
                        // of a sign button.
                        if (actionId == R.id.email || actionId == R.id.send_mail_layout) {
                            if (canApprove) {
                                signendSendDialogButton.text =
                                    getString(R.string.zohoinvoice_android_sign_and_send)
                                dialogDescriptionTextView.text = getString(
                                    R.string.zohoinvoice_android_sign_description_send,
                                    TransactionTaxHelper.getTransactionTypeName(
                                        mActivity, mPresenter.transactionType, null
                                    )
                                )
                            } else {
                                signendSendDialogButton.text = getString(R.string.zohoinvoice_android_wait_for_signature)
                                dialogDescriptionTextView.text =
                                    getString(
                                        R.string.zohoinvoice_android_wait_for_signature_message, TransactionTaxHelper.getTransactionTypeName(
                                            mActivity,
                                            mPresenter.transactionType, null
                                        )
                                    )
                            }
                            sendWithoutSignatureButton.text =
                                getString(R.string.zohoinvoice_android_send_without_signature)
                        } else {
                            if (canApprove) {
                                signendSendDialogButton.text =
                                    getString(R.string.zohoinvoice_android_sign_and_proceed)
                                dialogDescriptionTextView.text = getString(
                                    R.string.zohoinvoice_android_sign_description_other_actions,
                                    TransactionTaxHelper.getTransactionTypeName(
                                        mActivity, mPresenter.transactionType, null
                                    )
                                )
                            } else {
                                signendSendDialogButton.text = getString(R.string.zohoinvoice_android_wait_for_signature)
                                dialogDescriptionTextView.text =
                                    getString(
                                        R.string.zohoinvoice_android_wait_for_signature_message, TransactionTaxHelper.getTransactionTypeName(
                                            mActivity,
                                            mPresenter.transactionType,
                                            null
                                        )
                                    )
                            }
                            sendWithoutSignatureButton.text =
                                getString(R.string.zohoinvoice_android_proceed_without_signature)
                        }

                        alert.show()
                        signendSendDialogButton.setOnClickListener(DetailsDialogButtonListener(canApprove, this, alert))
                        // Proceeding without a signature is given the action id, so that action
                        // can continue from the listener.
                        sendWithoutSignatureButton.setOnClickListener(DetailsRetryDialogListener(
                            this,
                            actionId, alert
                        ))
                        // Cancelling the dialog is handled by a separate listener that receives
                        // this fragment.
                        alert.setOnCancelListener(DetailsDialogCancelListener(this))
                        return
                    }
                    return
                }
            }

            // This is reached when no signature check applied. In a France organisation, a payment
            // on a record in one of these pre-sent statuses needs confirmation first; the confirm
            // listener carries the action id and fromMenu to resume it.
            if (actionId == R.id.record_payment) {
                val status = mPresenter.details?.status
                if (mPresenter.isFranceOrg() && listOf(
                        "draft", "pending", "pending_approval", "approval_overdue", "approved", "signed", "rejected"
                    ).contains(status)
                ) {
                    DialogUtils.showConfirmationDialog(
                        mActivity, "",
                        getString(R.string.zb_france_record_payment_confirmation),
                        R.string.zohoinvoice_android_common_ok,
                        R.string.zohoinvoice_android_common_cancel,
                        RecordPaymentConfirmListener(actionId, this, fromMenu),
                        DismissClickListener()
                    )
                    return
                }
            }
            // This is the default path for actions that needed no signature prompt or
            // confirmation.
            handleActionClick(actionId, fromMenu)
        }
    }
}
