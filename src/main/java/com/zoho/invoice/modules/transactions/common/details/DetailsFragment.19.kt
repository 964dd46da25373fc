package com.zoho.invoice.modules.transactions.common.details

import android.app.Activity
import android.os.Bundle
import android.view.View
import analytics.ModuleNavigator
import app.documents.AttachmentListener
import app.documents.AttachmentsFragment
import app.constants.AppConstants
import contacts.ContactDetailsPager
import app.databinding.DetailsBinding2
import app.dialogs.AttachmentDownloadHandler
import app.einvoice.EInvoiceHelper
import feedback.FeedbackDialog
import app.listeners3.ConfirmActionClickListener
import com.yalantis.ucrop.UCrop
import com.zoho.core.sharedpreference.PreferenceDataStore
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.ParamUtil
import com.zoho.invoice.handler.common.DialogClickHandler
import com.zoho.invoice.handler.common.WhatsappBusinessShareBottomSheet
import com.zoho.invoice.handler.dialog.TaxDialogHandler
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.InventoryRequestJson
import javax.inject.Inject

/*
 * Transaction details screen: results from child screens, attachment uploads
 * and the mark-as / send dialogs.
 */
class DetailsFragment : BaseTransactionDetailsFragment(), DetailsView, AttachmentListener,
    AttachmentDownloadHandler.DownloadListener, TaxDialogHandler.OnTaxDialogListener,
    EInvoiceHelper.EInvoiceActionListener, ContactDetailsPager.ContactDetailsPagerListener,
    FeedbackDialog.FeedbackDialogHandler {
    /**
     * Read once from the arguments on first access. Later argument changes are not seen.
     */
    val lazyValue: Lazy<String?> = lazy { arguments?.getString("module") }
    lateinit var mPresenter: DetailsPresenter
    var binding: DetailsBinding2? = null
    var isDataLoaded = false
    override fun setLoading(showLoading: Boolean) {
        // Nothing is posted when the binding or its loading view is null.
        binding?.loadingView?.post(DetailsRefreshRunnable(this, showLoading))
    }

    /**
     * This always opens the invoices entity with invoice_id, whatever mPresenter.module is.
     * entity_id is null when details is null.
     */
    override fun onDetailsUpdated(details: Details?) {
        val bundle = Bundle()
        bundle.putString("entity", "invoices")
        bundle.putSerializable(AppConstants.detailsKey, details)
        bundle.putString("entity_id", details?.invoice_id);
        ModuleNavigator.openDetailsActivityWithDefaults(this, "invoices", bundle,
            49, null, 36)
    }

    /**
     * The branch is chosen by the reason argument, and the actionKey text is what gets sent as the
     * reason query parameter. Values other than the three listed do nothing.
     */
    override fun onActionWithReason(actionKey: String, reason: String) {
        when (reason) {
            "void_transaction" -> {
                val map = hashMapOf<String, Any>("action" to "void_transaction")
                val extraParams = ParamUtil.appendParam("&reason=", actionKey)
                ApiRequestHelper.sendRequest(
                    mPresenter.mAPIRequestController, 539, mPresenter.entityId, extraParams,
                    null, null, "void", map, APIUtil.getModulePath(mPresenter.module), 280
                )
                // Buttons change state as soon as the request is queued, not when its response
                // arrives.
                mPresenter.mView?.setButtonsState(true, true)
            }
            "convert_to_draft" -> {
                val map = hashMapOf<String, Any>("action" to "convert_to_draft")
                val extraParams = ParamUtil.appendParam("&reason=", actionKey)
                ApiRequestHelper.sendRequest(
                    mPresenter.mAPIRequestController, 539, mPresenter.entityId, extraParams,
                    null, null, "draft", map, APIUtil.getModulePath(mPresenter.module), 280
                )
                mPresenter.mView?.setButtonsState(true, true)
            }
            "reject" -> {
                val extraParams = ParamUtil.appendParam("&reason=", actionKey)
                ApiRequestHelper.sendRequest(
                    mPresenter.mAPIRequestController, 468, mPresenter.entityId, extraParams,
                    null, null, "reject", null, APIUtil.getModulePath(mPresenter.module), 344
                )
                mPresenter.mView?.setButtonsState(true, true)
            }
        }
    }

    var attachmentsFragment: AttachmentsFragment? = null
    var actionListener: AttachmentDownloadHandler? = null
    fun handleActivityResult() {
        // A requestCode of -1 means no child-screen result is pending. The block below resets it
        // after any code, including unmatched ones, so a stored result is handled at most once.
        if (mPresenter.requestCode > -1) {
            when (mPresenter.requestCode) {
                0 -> {
                    if (mPresenter.resultCode == Activity.RESULT_OK) {
                        HelperFunctions.markEmailSent(mPresenter, "email")
                        mPresenter.isDataChanged = true
                        // The loading call receives the WhatsApp-ready flag, which is false when
                        // the intent or extra is missing.
                        setLoading(
                            mPresenter.resultIntent?.getBooleanExtra(
                                "is_whatsapp_ready_to_send",
                                false
                            ) ?: false
                        )
                    }
                }

                // These codes only mark the data as changed and refresh, and only when the child
                // screen returned RESULT_OK.
                9, 14, 17, 35, 58, 59, 65, 66, 67, 68, 70, 71, 79, 90 -> {
                    if (mPresenter.resultCode == Activity.RESULT_OK) {
                        mPresenter.isDataChanged = true
                        setLoading(false)
                    }
                }

                20 -> {
                    if (mPresenter.resultCode == Activity.RESULT_OK) {
                        mPresenter.resultIntent?.let { intent ->
                            @Suppress("UNCHECKED_CAST")
                            val attachedFiles =
                                intent.getSerializableExtra("document_list") as? ArrayList<AttachmentDetails>
                            // Documents are added only while the fragment is attached. A missing
                            // or differently typed extra gives null, so nothing is added.
                            if (isAdded && attachedFiles != null) {
                                attachmentsFragment?.addDocuments(attachedFiles)
                            }
                        }
                    }
                }

                38 -> {
                    if (mPresenter.resultCode == Activity.RESULT_OK) {
                        setLoading(false)
                    }
                }

                // Download and preview resume regardless of resultCode.
                40 -> actionListener?.continueDownload()

                41 -> actionListener?.continuePreview()

                47 -> {
                    // Codes 47 and 49 act on the is_changes_made extra whatever the resultCode is.
                    if (mPresenter.resultIntent?.getBooleanExtra("is_changes_made", false) == true) {
                        val contactName = mPresenter.resultIntent?.getStringExtra("contact_name")
                        showContactName(contactName)
                    }
                }

                49 -> {
                    if (mPresenter.resultIntent?.getBooleanExtra("is_changes_made", false) == true) {
                        // Reload from the details persisted by the child screen when available
                        if (mPresenter.sharedPreferences?.contains("updatedDetails") == true) {
                            // Persisted details from the child screen are preferred. Without them
                            // the screen shows a plain refresh instead.
                            mPresenter.getPersitedTransationDetails()
                        } else {
                            setLoading(false)
                        }
                    }
                }

                52 -> {
                    mPresenter.resultIntent?.let { intent ->
                        val details = intent.getSerializableExtra(AppConstants.detailsKey) as? Details
                        mPresenter.nextAction =
                            mPresenter.resultIntent?.getStringExtra("next_action")
                        // Posting defers setLoadingView to the view's message queue. Nothing is
                        // posted when binding or loadingView is null.
                        binding?.loadingView?.post {
                            setLoadingView(details)
                        }
                        mPresenter.isDataChanged = true
                        // The reconciliation prompt appears only when the bill violates
                        // reconciliation and carries no reconciliation details yet.
                        if (details?.isBillReconciliationViolated == true
                            && details.reconciliationDetails == null
                        ) {
                            setReconciliationState(2, this, true)
                            mPresenter.showReconciliationPrompt()
                        }
                    }
                }

                72 -> mPresenter.resultIntent?.let { data ->
                    val smsedContactsIds = data.getSerializableExtra(
                        "selected_contact_persons"
                    ) as? ArrayList<*>
                    // Builds a comma-separated id list, e.g. three contact persons with ids 1, 2
                    // and 3 give "1,2,3". A missing or empty list gives "".
                    val contactPersonsIds = StringBuilder()
                    smsedContactsIds?.forEachIndexed { index, contact ->
                        if (index != 0) contactPersonsIds.append(",")
                        contactPersonsIds.append((contact as ContactPerson).contact_person_id)
                    }
                    val selectedContactPersonsID = contactPersonsIds.toString()
                    // With no selected contacts, no SMS request is sent and the buttons are left
                    // unchanged.
                    if (!selectedContactPersonsID.isBlank()) {
                        val extraParams = "&notification_type=invoice_notification" +
                                ParamUtil.appendParam("&contactperson_ids=", selectedContactPersonsID)
                        ApiRequestHelper.sendRequest(
                            mPresenter.mAPIRequestController,
                            448,
                            mPresenter.details?.transactionID ?: "",
                            extraParams,
                            null,
                            null,
                            "sms",
                            null,
                            APIUtil.getModulePath(mPresenter.module),
                            344
                        )
                        mPresenter.mView?.setButtonsState(true, true)
                    }
                }

                99, 100, 101 -> {
                    mPresenter.resultIntent?.let { result ->
                        val resultUri = UCrop.getOutput(result) ?: return@let
                        (childFragmentManager.findFragmentByTag("multiple_attachments") as? AttachmentsFragment)
                            ?.onCropResult(resultUri, mPresenter.requestCode)
                    }
                }
            }
            // Clear the stored result once it has been handled
            mPresenter.apply {
                requestCode = -1
                resultIntent = null
                resultCode = -1
            }
        }
    }

    fun setProgressVisibility(enable: Boolean, isCollapse: Boolean) {
        lazyHeaderView.value?.apply {
            // Collapse hides the header outright. Otherwise a collapsed header gets its arrow
            // toggled and an expanded one is hidden.
            if (isCollapse) {
                headerLayout.visibility = View.GONE
            } else {
                setExpanded(enable)
                if (!enable) FabAnimationUtil.instance.toggleArrow(headerLayout, arrowIcon, requireContext())
                else headerLayout.visibility = View.GONE
            }
        }
    }

    /**
     * A Kotlin lazy computes its value once. If this is first read while binding is null, it stays
     * null for the fragment's lifetime.
     */
    val lazyHeaderView = lazy { binding?.headerTransaction }

    @Inject
    lateinit var preferenceDataStore: PreferenceDataStore
    override fun onRetry() {
        // Credit notes and sales orders in draft, approved or pending approval get a mark-as
        // confirmation. Other modules and statuses fall through to the mark-as-sent checks, then
        // to the WhatsApp share sheet.
        if ((mPresenter.module == "credit_notes" && (mPresenter.details?.transactionStatus == "draft"
                    || mPresenter.details?.transactionStatus == "approved"
                    || mPresenter.details?.transactionStatus == "pending_approval")
                    || (mPresenter.module == "salesorder" && (mPresenter.details?.transactionStatus == "draft" || mPresenter.details?.transactionStatus == "pending_approval"
                    || mPresenter.details?.transactionStatus == "approved")))
        ) {
            val primaryLayout: Int
            val secondaryLayout: Int
            val bulletLayout: Int
            if (mPresenter.module == "credit_notes") {
                primaryLayout = R.string.mark_as_open_confirmation_title
                secondaryLayout = R.string.mark_as_open_confirmation
                bulletLayout = R.string.zb_mark_as_open
            } else {
                primaryLayout = R.string.mark_as_confirm_confirmation_title
                secondaryLayout = R.string.mark_as_confirm_confirmation
                bulletLayout = R.string.zohoinvoice_android_so_mark_as_confirmed
            }
            DialogUtils.showAlertDialogWithResIds(mActivity,
                resources.getString(primaryLayout, mPresenter.details?.getModuleName(mActivity)), getString(secondaryLayout),
                bulletLayout,
                R.string.zohoinvoice_android_common_cancel,
                DialogClickHandler(this, 1), null, false, null, 384
            )
        } else {
            // && binds tighter than ||, so the retainer_invoices status group pairs only with its
            // own module check. The three module groups are alternatives.
            if (((mPresenter.details?.transactionStatus == "draft" || mPresenter.details?.transactionStatus == "pending"
                        || mPresenter.details?.transactionStatus == "pending_approval" || mPresenter.details?.transactionStatus == "approved"
                        || mPresenter.details?.transactionStatus == "signed") && mPresenter.module == "invoices") || (mPresenter.details?.transactionStatus == "draft"
                        || mPresenter.details?.transactionStatus == "approved" || mPresenter.details?.transactionStatus == "pending_approval") && mPresenter.module == "retainer_invoices"
                || ((mPresenter.details?.transactionStatus == "draft" || mPresenter.details?.transactionStatus == "approved"
                || mPresenter.details?.transactionStatus == "signed" || mPresenter.details?.transactionStatus == "pending_approval") && mPresenter.module == "estimates")
            ) {
                // In the France region, mark-as-open replaces mark-as-sent and uses a different
                // click listener with action 0.
                if(mPresenter.isFranceRegion()){
                    DialogUtils.showAlertDialogWithResIds(mActivity, getString(R.string.zb_mark_as_open),
                        getString(R.string.zb_france_mark_as_open_confirmation_body), R.string.zb_mark_as_open,
                        R.string.zohoinvoice_android_common_cancel, KitReturnDialogClickListener(this, 0), null, false,
                        null, 384)
                }else {
                    DialogUtils.showAlertDialogWithResIds(
                        mActivity,
                        resources.getString(
                            R.string.mark_as_sent_confirmation_title,
                            mPresenter.details?.getModuleName(mActivity)
                        ),
                        getString(R.string.mark_as_sent_confirmation),
                        R.string.zohoinvoice_android_estimate_menu_markassent,
                        R.string.zohoinvoice_android_common_cancel,
                        ConfirmActionClickListener(this@DetailsFragment, 1), null, false,
                        null, 384
                    )
                }
            } else {
                // Fields from a null details or wbPermission are passed to the share sheet as
                // null.
                val bundle = Bundle()
                bundle.putString("module", mPresenter.module)
                bundle.putString("module_name", mPresenter.details?.getModuleName(mActivity))
                bundle.putString("entity_id", mPresenter.entityId)
                bundle.putString("contact_id", mPresenter.details?.contact_id)
                bundle.putString("transaction_number", mPresenter.details?.transactionNumber)
                bundle.putString("wb_notification_type", mPresenter.wbPermission?.notificationType)
                val whatsappBusinessShareBottomSheet = WhatsappBusinessShareBottomSheet()
                whatsappBusinessShareBottomSheet.arguments = bundle
                whatsappBusinessShareBottomSheet.show(childFragmentManager, "")
            }
        }
    }

    fun uploadAttachments() {
        val attachmentDetails = mPresenter.attachments
        mPresenter.apply {
            if (attachmentDetails != null && details != null) {
                val pair = InventoryRequestJson.buildAttachmentParams(attachmentDetails)
                val requestJson = pair.first
                val extraParams = StringBuilder()
                // Only these modules carry the can_send_in_mail flag. The parameters from
                // buildAttachmentParams are appended after it.
                if (module == "salesorder" || module == "invoices"
                    || module == "estimates" || module == "purchase_order"
                    || module == "customer_advance" || module == "payments_received"
                    || module == "invoice_payment" || module == "retainer_payment"
                ) {
                    // String concatenation with a null can_send_in_mail sends the literal text
                    // "null".
                    extraParams.append("&can_send_in_mail=" + details?.can_send_in_mail)
                }
                extraParams.append(pair.second)
                ApiRequestHelper.sendRequest(
                    mAPIRequestController,
                    327,
                    entityId,
                    extraParams.toString(),
                    null,
                    null,
                    "attachment",
                    requestJson,
                    APIUtil.getModulePath(this.module),
                    280
                )
                // The progress view is shown only when the upload request was actually sent.
                mView?.setProgressVisible(true)
            }
            // Pending attachments are cleared even when no request was sent. When details is null,
            // they are dropped rather than kept for a later call.
            attachments = null
        }
    }
}
