/*
 * Shows the details of one payment and lets the user act on it. onViewCreated builds and attaches
 * a PaymentDetailsPresenter from the fragment arguments, then loads the payment or restores it
 * from saved state. The presenter calls back into showPaymentDetails, which binds the data, builds
 * the pager tabs, adds or rewires the attachments child fragment, and ends in setLoadingState,
 * which recomputes the toolbar menu through updateMenuItems. Attachment previews, downloads and
 * PDF fetches run through AttachmentDownloadHandler and onDownloadStart, steered by
 * mPresenter.action and selectedIndex, which callers must set first. In tablet layout, entity ids
 * arrive through an activity-scoped BundleViewModel, and back and reload keep the host open
 * instead of finishing it.
 */
package com.zoho.invoice.modules.payment.details

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import cart.customer.ui.MultiTargetResultCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.yalantis.ucrop.UCrop
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.DialogHandler
import com.zoho.invoice.model.common.WBPermission
import com.zoho.invoice.model.payments.PaymentDetails
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.comments.ZBCommentsFragment
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment
import com.zoho.invoice.modules.common.list.BundleViewModel
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.StampDetailsFragment
import com.zoho.invoice.ui.BaseListActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.FolderUtils
import com.zoho.invoice.util.AttachmentUtil
import com.zoho.invoice.util.InsetsOnAttachListener
import com.zoho.invoice.util.InventoryRequestJson
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.applyWindowInsets
import app.constants.AppConstants
import database.DatabaseAccessor
import app.databinding.IncludedBottomBarBinding
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails
import app.databinding.PaymentsDetailsLayoutBinding
import app.dialogs.AttachmentDownloadHandler
import app.documents.AttachmentListener
import app.documents.AttachmentsFragment
import app.einvoice.EInvoiceHelper
import app.einvoice.printPdf
import analytics.ModuleNavigator
import ui.menu.ContactDetailsPagerAdapter
import ui.menu.ContactDetailsViewModel
import app.permission.PermissionChecker
import analytics.ModuleNavigator as ScreenUtils
import app.sheets.RefundPaymentBottomSheet
import util.InvoiceFeatureAccess

/**
 * Acts as the presenter's view and as the listener for the attachment list, the download handler,
 * the pager adapter and the tax dialog, so most overrides are callbacks that route back into
 * mPresenter.
 */
@StabilityInferred(parameters = 0)
class PaymentsDetailsFragment :
    BaseFragment(),
    PaymentDetailsView,
    AttachmentDownloadHandler.DownloadListener,
    AttachmentListener,
    ContactDetailsPagerAdapter.PagerListener,
    DialogHandler.OnTaxDialogListener {

    /**
     * Assigned only in onViewCreated, and almost every member reads it, so touching it before the
     * view exists throws for an uninitialized lateinit property.
     */
    lateinit var mPresenter: PaymentDetailsPresenter
    /**
     * Set in onCreateView and cleared in onDestroy; all view access goes through safe calls, so UI
     * updates do nothing while no view exists.
     */
    var binding: PaymentsDetailsLayoutBinding? = null
    /**
     * Created lazily by initAttachmentHandler and then reused, so repeated taps share one handler;
     * result and permission codes 40 and 41 are forwarded to it.
     */
    var attachmentHandler: AttachmentDownloadHandler? = null
    /**
     * Points at the child fragment tagged "multiple_attachments", either created in
     * showPaymentDetails or found again there after recreation.
     */
    var attachmentsFragment: AttachmentsFragment? = null
    /**
     * Kept across showPaymentDetails calls, so each reload resets the tabs on the same adapter
     * instead of building a new one.
     */
    var viewPagerAdapter: ContactDetailsPagerAdapter? = null
    /**
     * True only in tablet layout. Then back and reloadDetails keep the host activity open, no back
     * arrow is shown, and onRefresh forwards refreshes to the list fragment.
     */
    var isFromSharedViewModel = false
    /**
     * Activity-scoped, so it is shared with the list screen in tablet layout; its resultBundle
     * carries the entity id to show.
     */
    var sharedViewModel : BundleViewModel? = null
    /**
     * Resolved from this fragment's own store for the same class as viewModelLazy, so both refer
     * to one instance; showPaymentDetails puts the refund list into it.
     */
    var viewModel: ContactDetailsViewModel? = null

    /**
     * Read from the current binding on every access, so it is null without a view and follows
     * each newly inflated view.
     */
    @get:JvmName("loadingBindingByDelegate")
    private val loadingBinding: IncludedBottomBarBinding?
        get() = binding?.includedBottomBar

    /**
     * Its liveData forces a reload when it emits true. The refundDetails getter casts its payload,
     * which throws if the payload holds anything other than a RefundDetails.
     */
    val viewModelLazy: Lazy<ContactDetailsViewModel> = viewModels()

    /** The refund the latest refund-list event ("edit_refund", "delete_refund") was sent with. */
    val refundDetails: RefundDetails
        get() = viewModelLazy.value.payload as RefundDetails

    /**
     * Registered on the activity's fragment manager for "transaction_share_bottomsheet". Only the
     * "email" action is handled; any other action is ignored.
     */
    val shareSheetListener = FragmentResultListener { _, bundle ->
        if (bundle.getString("action") == "email") {
            openEmail()
        }
    }

    /**
     * When the template screen returns RESULT_OK, the details are refetched with the full loading
     * screen shown. The isAdded and isDetached checks skip this once the fragment has left its
     * host.
     */
    val templateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && (isAdded && !isDetached)) {
            mPresenter.loadDetails(true)
            setLoadingState(isLoading = true, showDetails = true)
        }
    }

    /**
     * Handles the results of both openRefund and openEmail, since both launch through it; its
     * callback is an external class given this fragment.
     */
    val refundLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), @Suppress("UNCHECKED_CAST") (PaymentDetailsResultCallback2(this, 0) as ActivityResultCallback<ActivityResult>))

    /**
     * Attached to the contact name field. It opens the customers module for "payments_received"
     * and the vendors module for any other entity, and does nothing until details are loaded.
     */
    val onContactClickListener = View.OnClickListener {
        val details = mPresenter.paymentDetails ?: return@OnClickListener
        ModuleNavigator.launchModuleActivity(
            mActivity,
            if (mPresenter.entity == "payments_received") "customers" else "vendors",
            Bundle().apply { putString("entity_id", details.customer_id) }
        )
    }

    val actionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), @Suppress("UNCHECKED_CAST") (MultiTargetResultCallback(this, 2) as ActivityResultCallback<ActivityResult>))

    /**
     * Receives the documents picked in the list opened by onPageSelected2. A missing or mistyped
     * extra becomes null, and setAttachments then keeps the current list while still refreshing
     * the view.
     */
    val documentsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && (isAdded && !isDetached)) {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val documents = result.data?.getSerializableExtra("selected_documents") as? ArrayList<AttachmentDetails>
            setAttachments(documents)
        }
    }
    /**
     * Shows the stamp details dialog as a child fragment tagged "transaction_stamp_detail", using
     * the given bundle as its arguments.
     */
    override fun restoreState(bundle: Bundle) {
        StampDetailsFragment().apply {
            arguments = bundle
        }.show(childFragmentManager, "transaction_stamp_detail")
    }
    /**
     * Sends the picked image through the UCrop screen with the app's crop options. The request
     * code is passed through unchanged, so onActivityResult can hand codes 99 to 101 back to the
     * attachments fragment.
     */
    override fun onSourceUriPicked(
        sourceUri: String,
        destinationUri: Uri,
        requestCode: Int
    ) {
        val inputUri = sourceUri.toUri()
        UCrop.of(inputUri, destinationUri).apply {
            withOptions(InvoiceUtil.buildCropOptions(mActivity))
        }.getIntent(mActivity).let { startActivityForResult(it, requestCode) }
    }
    /**
     * mPresenter.action picks one of two paths. "download" and "preview" fetch the attachment at
     * selectedIndex; every other action fetches the whole payment as a PDF. For example, action
     * "preview_pdf" with entityId 123 requests Payment_123.pdf into the preview folder, while
     * "print_pdf" uses the entity's PDF folder.
     */
    override fun onDownloadStart(module: String) {
        if (mPresenter.action == "download" || mPresenter.action == "preview") {
            // get throws for an index outside the list, so selectedIndex must come from the
            // attachment list callbacks that set it. A missing list or missing details skips the
            // request.
            val documentDetail = mPresenter.paymentDetails?.documents?.get(mPresenter.selectedIndex)
            if (documentDetail != null) {
                val queryMap = hashMapOf<String, Any>().apply {
                    // Preview and download use different folders and request codes; in both cases
                    // the entity is left null when asking AttachmentUtil for the folder name.
                    val folderName = if (mPresenter.action == "preview") {
                        AttachmentUtil.getFolderName(null, 29, null, true)
                    } else
                        AttachmentUtil.getFolderName(null, 27, null, false)
                    put("folderName", folderName)
                }
                ApiRequestHelper.downloadFile(
                    mPresenter.mAPIRequestController,
                    if (mPresenter.action == "preview") 482 else 324,
                    mPresenter.entityId,
                    documentDetail.fileType,
                    documentDetail.documentID,
                    documentDetail.documentName,
                    queryMap,
                    APIUtil.getModulePath(mPresenter.entity),
                    null,
                    1632
                )
                // Only the attachments sheet spinner is shown, so the details stay visible behind
                // it.
                mPresenter.mView?.setLoading(true)
            }
        } else {
            val queryMap = hashMapOf<String, Any>().apply {
                // Only "preview_pdf" uses the shared preview folder; other PDF actions use a
                // folder derived from the entity.
                val folderName = if (mPresenter.action == "preview_pdf") {
                    AttachmentUtil.getFolderName(null, 29, null, true)
                } else
                    AttachmentUtil.getFolderName(mPresenter.entity, 30, null, false)
                put("folderName", folderName)
            }
            val fileName = "Payment_" + mPresenter.entityId + ".pdf"
            ApiRequestHelper.downloadFile(
                mPresenter.mAPIRequestController,
                if (mPresenter.action == "preview_pdf") 540 else 323,
                mPresenter.entityId, ".pdf", "", fileName, queryMap, APIUtil.getModulePath(mPresenter.entity),
                "&accept=pdf", 1120
            )
            // The PDF path hides the whole details screen behind the progress view, unlike the
            // attachment path above.
            mPresenter.mView?.setLoadingState(true, true)
        }
    }
    /**
     * Resyncs the attachment list's send-in-mail switch with the loaded details, using false when
     * nothing is loaded. The isAdded check keeps childFragmentManager from being used after the
     * fragment is detached.
     */
    override fun dismissLoader() {
        if (isAdded) {
            (childFragmentManager.findFragmentByTag("multiple_attachments") as? AttachmentsFragment)?.setCanSendInMail(
                mPresenter.paymentDetails?.isCanSendInMail ?: false)
        }
    }
    /**
     * Stores the send-in-mail flag both as a URL suffix and in the query map. For example,
     * editMode = true sends "&can_send_in_mail=true" and shows the sheet spinner until the
     * presenter responds.
     */
    override fun onEditModeChanged(editMode: Boolean) {
        val requestUrl = "&can_send_in_mail=$editMode"
        val queryMap = hashMapOf<String, Any>("can_send_in_mail" to editMode)
        ApiRequestHelper.sendPutRequest(
            mPresenter.mAPIRequestController, 326,
            mPresenter.entityId, requestUrl, null, null, null,
            queryMap, APIUtil.getModulePath(mPresenter.entity),
            312)
        mPresenter.mView?.setLoading(true)
    }
    /**
     * Maps the tab keys built in showPaymentDetails to fragments; any unknown key falls back to
     * the payment details tab.
     */
    override fun createFragment(moduleName: String): Fragment = when (moduleName) {
        "comments_and_history" -> ZBCommentsFragment()
        "payments" -> PaymentSubDetailsFragment()
        "refunds" -> DetailsSubModuleFragment()
        else -> PaymentSubDetailsFragment()
    }
    /**
     * In tablet layout it leaves loading and shows the content view, keeping the host open;
     * otherwise it finishes through exitWithResult.
     */
    override fun reloadDetails() {
        if (isFromSharedViewModel) {
            setLoadingState(isLoading = false, showDetails = false)
        } else {
            exitWithResult()
        }
    }
    /**
     * Overwrites the entry at index with the given attachment, so the list size stays the same. An
     * index at or past the end, or a missing list, leaves it unchanged; a negative index would
     * throw.
     */
    override fun onAttachmentRemoved(
        attachmentDetail: AttachmentDetails,
        index: Int
    ) {
        mPresenter.paymentDetails?.documents?.let { documents ->
            if (documents.size > index) {
                documents.removeAt(index)
                documents.add(index, attachmentDetail)
            }
        }
    }
    /**
     * Callers set mPresenter.action and selectedIndex first, because onDownloadStart reads them
     * when the handler reports a start.
     */
    fun initAttachmentHandler() {
        if (attachmentHandler == null) {
            attachmentHandler = AttachmentDownloadHandler(this).apply {
                listener = this@PaymentsDetailsFragment
            }
        }
        attachmentHandler?.startDownload()
    }
    /**
     * A back press first closes an open attachments sheet. Only a later call leaves, returning
     * RESULT_OK with is_changes_made taken from the presenter.
     */
    fun exitWithResult() {
        if (binding?.includedBottomBar?.rootView?.isVisible == true) {
            setAttachmentsVisible(false)
        } else {
            val intent = Intent().apply {
                putExtra("is_changes_made", mPresenter.isChangesMade)
            }
            mActivity.setResult(Activity.RESULT_OK, intent)
            mActivity.finish()
        }
    }
    fun getLoadingBinding(): IncludedBottomBarBinding? = loadingBinding
    /**
     * showPaymentDetails gives the details an empty document list before calling this, so the
     * attachments fragment gets a list even when the payment has none.
     */
    fun buildAttachmentArguments(): Bundle {
        return Bundle().apply {
            putSerializable("Attachments", mPresenter.paymentDetails?.documents)
            putString("entity_id", mPresenter.entityId)
            putString("api_root", "api/v3/")
            putString("module", APIUtil.getModulePath(mPresenter.entity))
            putString("file_size", "10 MB")
        }
    }
    /**
     * Once a file reference is ready, "print_pdf" sends it to printing and every other action
     * opens the preview; the last argument is true only for "preview_pdf".
     */
    override fun updateReference(
        inventoryAPIUrl: String?,
        imageURL: String?
    ) {
        if (mPresenter.action == "print_pdf") {
            printPdf(mActivity, inventoryAPIUrl, imageURL)
        } else {
            attachmentHandler?.openPreview(inventoryAPIUrl, imageURL, mPresenter.action == "preview_pdf")
        }
    }
    /**
     * Does nothing until details are loaded. The current template id lets the chooser mark the
     * active template, and templateLauncher reloads the details after a change.
     */
    fun openTemplates() {
        val paymentDetails = mPresenter.paymentDetails ?: return
        val extras = Bundle().apply {
            putString("entity", mPresenter.entity)
            putString("entity_id", mPresenter.entityId)
            putString("currentTemplateID", paymentDetails.template_id)
        }
        ModuleNavigator.launchModuleActivity(mActivity, "templates",
            extras, activityResultlauncher = templateLauncher)
    }
    /**
     * Clears and re-inflates the menu on every call. The menu stays empty while the details view
     * is hidden, for example during loading. Mark-as-paid, void and convert-to-draft are checked
     * in that order, and each is shown only when the earlier ones are hidden.
     */
    fun updateMenuItems() {
        val toolbar = binding?.toolbarBinding?.toolbar ?: return
        toolbar.menu.clear()
        if (binding?.detailsBinding?.root?.isVisible == true) {
            toolbar.inflateMenu(R.menu.payment_actions)
            val menu = toolbar.menu
            // For received payments and customer advances it follows canApprove alone. For other
            // entities it shows for an approved payment, or when approval is possible and the
            // draft is not editable.
            val showMarkAsPaid = if (mPresenter.isActionAllowed) {
                if (mPresenter.entity == "payments_received" || mPresenter.entity == "customer_advance") {
                    mPresenter.canApprove
                } else {
                    (mPresenter.paymentDetails?.status == "approved"
                            || (mPresenter.canApprove && !mPresenter.isDraftEditable))
                }
            } else false

            // Void needs a voidable payment and no refunds; a null refund list counts as no
            // refunds.
            val showVoid = if (!showMarkAsPaid && mPresenter.isActionAllowed && mPresenter.isVoidable) {
                mPresenter.paymentDetails?.payment_refunds.isNullOrEmpty()
            } else false

            // Shown for a payment whose status or payment_status is "void", but only when neither
            // mark-as-paid nor void is shown.
            val showConvertToDraft = if (!showMarkAsPaid && !showVoid && mPresenter.isActionAllowed) {
                mPresenter.paymentDetails?.status == "void" || mPresenter.paymentDetails?.payment_status == "void"
            } else false

            // Needs editable drafts and a payment in "draft" or "rejected" status.
            val submitForApproval = if (mPresenter.isActionAllowed) {
                val status = mPresenter.paymentDetails?.status
                mPresenter.isDraftEditable && (status == "draft" || status == "rejected")
            } else false

            // A draft can be approved only when drafts are editable, the entity's default setting
            // is "default" and hasPendingChanges is true. A pending approval needs
            // hasPendingChanges and either an empty approver list or the user being an approver.
            // Any other status hides the item.
            val showApprove = if (mPresenter.isActionAllowed) {
                when (mPresenter.paymentDetails?.status) {
                    "draft" -> mPresenter.isDraftEditable && AppUtils.getDefaultSetting(mPresenter.mSharedPreference,
                        mPresenter.entity) == "default" && (mPresenter.mView?.hasPendingChanges() == true)
                    "pending_approval" -> (mPresenter.mView?.hasPendingChanges() == true)
                            && (mPresenter.paymentDetails?.approvers_list.isNullOrEmpty() || mPresenter.isApprover)
                    else -> false
                }
            } else false

            // Follows the pending-approval rule of approve, but without the hasPendingChanges
            // check.
            val showReject = if (mPresenter.isActionAllowed && mPresenter.paymentDetails?.status
                == "pending_approval") {
                mPresenter.paymentDetails?.approvers_list.isNullOrEmpty() || mPresenter.isApprover
            } else false

            // Needs hasPendingChanges, at least one approver, the "Admin" role in preferences and
            // a pending-approval status.
            val showFinalApprove = if (mPresenter.isActionAllowed && mPresenter.mView?.hasPendingChanges() == true) {
                (StringUtils.hasItems(mPresenter.paymentDetails?.approvers_list) &&
                        mPresenter.mSharedPreference.getString("user_role", "") == "Admin"
                        && mPresenter.paymentDetails?.status == "pending_approval")
            } else false

            // Elvis binds tighter than the comparison, so this reads (unused_amount ?: 0.0) > 0.0.
            // A received advance payment with a missing unused amount therefore counts as 0.0 and
            // hides the item.
            val showApplyToInv = mPresenter.entity == "payments_received"
                    && mPresenter.paymentDetails?.is_advance_payment == true
                    && mPresenter.paymentDetails?.unused_amount ?: 0.0 > 0.0

            // Never shown together with apply-to-invoices. It needs allowed actions, the India
            // edition, an advance payment, a balance above zero (a null balance counts as 0.0) and
            // a voidable payment.
            val showApplyToBills = if (!showApplyToInv && mPresenter.isActionAllowed &&
                    AppUtils.getVersion(mPresenter.mSharedPreference) == Version.india &&
                    mPresenter.paymentDetails?.is_advance_payment == true) {
                (mPresenter.paymentDetails?.balance ?: 0.0) > 0.0 && mPresenter.isVoidable
            } else false

            val showMarkAsCleared = false

            val showRefund = run refund@{
                if ("com.zoho.erp.retail" == "com.zoho.zsm" && mPresenter.entity == "payments_received") {
                    val details = mPresenter.paymentDetails
                    if ((details?.status == "success" || details?.payment_status == "success")
                        && details?.autotransaction != null) {
                        val gateways = arrayOf("gocardless", "worldpay", "icici_eazypay")
                        val amount = details.amount?.toDoubleOrNull() ?: 0.0
                        if (amount != details.amountRefunded
                            && !gateways.contains(details.autotransaction?.payment_gateway)) {
                            return@refund true
                        }
                    }
                }
                // An unused amount without a retainer invoice allows a refund, otherwise a valid balance is needed.
                val details = mPresenter.paymentDetails
                // Worked cases: a valid unused amount and no retainer invoice passes even with
                // zero balance; with a retainer invoice, a valid balance is required. Passing this
                // check still needs a voidable payment and allowed actions.
                if (!(StringUtils.isValidAmount(details?.unused_amount, true) && details?.retainerinvoiceid == null)
                    && !StringUtils.isValidAmount(details?.balance, true)) {
                    return@refund false
                }
                mPresenter.isVoidable && mPresenter.isActionAllowed
            }

            // Without a bank transaction, both un-categorize and un-match are hidden and delete is
            // shown; delete hides as soon as the transaction is categorized or matched.
            val canUnCategorizeTransaction = mPresenter.bankTransaction?.isCategorized == true
            val canUnMatchTransaction = mPresenter.bankTransaction?.isMatched == true
            val showDelete = ((mPresenter.bankTransaction?.isCategorized == true)
                    || (mPresenter.bankTransaction?.isMatched == true)).not()
            val canShare = ("com.zoho.erp.retail" == "com.zoho.books"
                    || "com.zoho.erp.retail" == "com.zoho.inventory"
                    || "com.zoho.erp.retail" == "com.zoho.zsm")
                    && AppUtils.isInvoiceEnabled(mPresenter.mSharedPreference)
                    && AppUtils.isBillEnabled(mPresenter.mSharedPreference)
                    && mPresenter.canEmail
            // The stamp item depends on this. E-invoicing must be on in preferences and in the
            // enabled features, and the payment must carry e-invoice details.
            val isEInvoiceTransactionEnabled: Boolean = if (AppUtils.isEInvoiceEnabledPrefs(mPresenter.mSharedPreference) &&
                InvoiceFeatureAccess.enabledFeatures.contains("einvoice")) {
                mPresenter.paymentDetails?.einvoiceDetails != null
            } else {
                false
            }
            // Template change applies only to received payments that have no retainer invoice.
            val showChangeTemplate = mPresenter.entity == "payments_received" &&
                    (mPresenter.paymentDetails?.retainerInvoice == null)

            // Items set without ?. must exist in the inflated menu, because a null from findItem
            // throws on the property access; stamp, change_template, transaction_share and email
            // may be absent.
            menu.findItem(R.id.mark_as_paid).isVisible = showMarkAsPaid
            menu.findItem(R.id.void_transaction).isVisible = showVoid
            menu.findItem(R.id.convert_to_draft).isVisible = showConvertToDraft
            menu.findItem(R.id.apply_to_inv).isVisible = showApplyToInv
            menu.findItem(R.id.apply_to_bills).isVisible = showApplyToBills
            menu.findItem(R.id.submit_for_approval).isVisible = submitForApproval
            menu.findItem(R.id.approve).isVisible = showApprove
            menu.findItem(R.id.reject).isVisible = showReject
            menu.findItem(R.id.final_approve).isVisible = showFinalApprove
            menu.findItem(R.id.mark_cleared).isVisible = showMarkAsCleared
            menu.findItem(R.id.refund).isVisible = showRefund
            menu.findItem(R.id.un_categorize_transaction).isVisible = canUnCategorizeTransaction
            menu.findItem(R.id.un_match_transaction).isVisible = canUnMatchTransaction
            menu.findItem(R.id.delete).isVisible = showDelete
            menu.findItem(R.id.stamp)?.apply {
                // A missing e-invoice status is passed as an empty string, and EInvoiceHelper
                // decides whether a push is allowed.
                val isStampVisible = if (isEInvoiceTransactionEnabled) {
                    EInvoiceHelper.canPushEInvoice(
                        mActivity,
                        mPresenter.paymentDetails?.einvoiceDetails?.status.orEmpty()
                    )
                } else {
                    false
                }
                isVisible = isStampVisible
            }
            menu.findItem(R.id.change_template)?.isVisible = showChangeTemplate
            if (canShare) {
                menu.findItem(R.id.transaction_share)?.apply {
                    isVisible = true
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
                menu.findItem(R.id.email)?.isVisible = false
            } else {
                menu.findItem(R.id.transaction_share)?.isVisible = false
            }
        }
    }
    fun openRefund(transactionID: String) {
        if ("com.zoho.erp.retail" == "com.zoho.zsm") {
            val bundle = bundleOf("entity_id" to mPresenter.entityId)
            RefundPaymentBottomSheet().apply {
                arguments = bundle
            }.show(childFragmentManager, "")
            return
        }
        // Does nothing until details are loaded. The menu passes "" as transactionID, and the
        // refund editor gets the payment's number and id as its parent.
        val invoice = mPresenter.paymentDetails ?: return
        val intent = Intent(mActivity, CreateTransactionActivity::class.java).apply {
            putExtra("entity", "refund")
            putExtra("parent_transaction_number", invoice.payment_number)
            putExtra("parent_module", mPresenter.entity)
            putExtra("transaction_id", transactionID)
            putExtra("parent_transaction_id", invoice.payment_id)
        }
        refundLauncher.launch(intent)
    }
    /**
     * Uses refundLauncher, so the email screen's result goes to the same callback as a refund.
     * payment_id is null when details have not loaded.
     */
    fun openEmail() {
        val intent = Intent(mActivity, EmailTransactionActivity::class.java)
        val bundle = Bundle().apply {
            putString("entity", mPresenter.entity)
            putString("entity_id", mPresenter.paymentDetails?.payment_id)
        }
        intent.putExtras(bundle)
        refundLauncher.launch(intent)
    }
    /**
     * Keeps mPresenter.attachmentsVisible in step with the sheet, so onSaveInstanceState and
     * showPaymentDetails can reopen it after recreation.
     */
    fun setAttachmentsVisible(visible: Boolean) {
        if (visible) {
            binding?.includedBottomBar?.rootView?.visibility = View.VISIBLE
            mPresenter.attachmentsVisible = true
        } else {
            binding?.includedBottomBar?.rootView?.visibility = View.GONE
            mPresenter.attachmentsVisible = false
        }
    }
    /**
     * The header badge shows the document count and hides at zero. With no list loaded, the badge
     * is left as it was.
     */
    fun updateAttachmentCount() {
        val attachments = mPresenter.paymentDetails?.documents ?: return
        if (attachments.size > 0) {
            binding?.detailsBinding?.includedHeader?.countText?.text = attachments.size.toString()
            binding?.detailsBinding?.includedHeader?.countText?.visibility = View.VISIBLE
        } else {
            binding?.detailsBinding?.includedHeader?.countText?.visibility = View.GONE
        }
    }
    override fun showToast(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }
    /**
     * Every error shown here uses the e-invoice push failure title, with the message as the body.
     */
    override fun showErrorMessage(errorMessage: String) {
        DialogUtils.showWarningDialog(mActivity, getString(R.string.zb_einvoice_push_transaction_failed_reason),
            errorMessage)
    }
    override fun onProgressUpdated(progress: Int) {}
    /**
     * Stops the sheet spinner before opening the preview. Unlike updateReference, the last
     * argument is true only for the "preview" action.
     */
    override fun navigateTo(inventoryAPIUrl: String, imageURL: String) {
        setLoading(false)
        attachmentHandler?.openPreview(inventoryAPIUrl, imageURL, mPresenter.action == "preview")
    }
    /**
     * Answers with the vendor payment approve permission, not with any edit state. updateMenuItems
     * relies on it for approve and final approve.
     */
    override fun hasPendingChanges(): Boolean {
        return PermissionChecker.canApprove(mActivity, "vendor_payment_permission")
    }
    /**
     * Only in tablet layout: asks the list fragment in R.id.container to reload. Exceptions are
     * recorded as non-fatal when reporting is on and are dropped otherwise.
     */
    override fun onRefresh() {
        if (isFromSharedViewModel) {
            try {
                ((parentFragmentManager.findFragmentById(R.id.container)) as? ListFragment)?.loadList()
            } catch (e: Exception) {
                if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
        }
    }
    /**
     * Does nothing until details are loaded. buildAttachmentParams gives a parameter map, sent as
     * the query map, and a URL suffix. Received payments also append the current flag, for example
     * "&can_send_in_mail=true", and the sheet spinner runs until the presenter responds.
     */
    override fun onAttachmentsLoaded(attachmentsList: ArrayList<AttachmentDetails>?) {
        mPresenter.paymentDetails?.let {
            val requestData = InventoryRequestJson.buildAttachmentParams(attachmentsList)
            val requestUrl = requestData.first
            var updatedUrl = requestData.second
            if (mPresenter.entity == "payments_received") {
                updatedUrl += "&can_send_in_mail=${mPresenter.paymentDetails?.isCanSendInMail}"
            }
            ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController, 327,
                mPresenter.entityId, updatedUrl, null, null,
                "attachment", HashMap(requestUrl), APIUtil.getModulePath(mPresenter.entity),
                280)
            mPresenter.mView?.setLoading(true)
        }
    }
    /**
     * Delegates to the host activity's network error handling.
     */
    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }
    /**
     * isLoading = true is the loading state: only the progress view shows and all
     * details, toolbar and bars are hidden. With isLoading = false, showDetails = true reveals the
     * full details screen, while showDetails = false only shows contentView.
     */
    override fun setLoadingState(isLoading: Boolean, showDetails: Boolean) {
        if (isLoading) {
            binding?.apply {
                progressBar?.progressRoot?.visibility = View.VISIBLE
                contentView?.visibility = View.GONE
                detailsBinding?.root?.visibility = View.GONE
                toolbarBinding?.toolbarContainer?.visibility = View.GONE
                bottomBar?.visibility = View.GONE
                footer?.visibility = View.GONE
                contentLayout?.background = null
            }
        } else {
            binding?.apply {
                progressBar?.progressRoot?.visibility = View.GONE
                if (showDetails) {
                    contentView?.visibility = View.GONE
                    detailsBinding?.root?.visibility = View.VISIBLE
                    bottomBar?.visibility = View.VISIBLE
                    footer?.visibility = View.VISIBLE
                    toolbarBinding?.toolbarContainer?.visibility = View.VISIBLE
                } else {
                    contentView?.visibility = View.VISIBLE
                }
            }
        }
        // The menu depends on whether the details view is showing, so it is rebuilt after every
        // state change.
        updateMenuItems()
    }
    /**
     * Treats id as a document id. A match is removed from the details and from the attachments
     * fragment, and the badge is updated; an unknown id changes nothing.
     */
    override fun setPaymentNumber(id: String?) {
        val position = mPresenter.paymentDetails?.documents?.indexOfFirst { it.documentID == id } ?: -1
        if (position != -1) {
            mPresenter.paymentDetails?.apply {
                documents?.removeAt(position)
            }
            if (isAdded) {
                val fragment = childFragmentManager.findFragmentByTag("multiple_attachments")
                (fragment as? AttachmentsFragment)?.removeAttachment(id)
            }
            updateAttachmentCount()
        }
    }
    /**
     * Replaces the document list only when a list is given, then pushes the current list to the
     * attachments fragment and refreshes the badge.
     */
    override fun setAttachments(documents: ArrayList<AttachmentDetails>?) {
        documents?.let { mPresenter.paymentDetails?.documents = it }
        if (isAdded) {
            (childFragmentManager.findFragmentByTag("multiple_attachments") as? AttachmentsFragment)?.updateAttachments(
                mPresenter.paymentDetails?.documents)
        }
        updateAttachmentCount()
    }
    /**
     * Affects only the attachments sheet. While loading, the list is made INVISIBLE rather than
     * GONE, so it keeps its space under the indicator.
     */
    override fun setLoading(visible: Boolean) {
        if (visible) {
            getLoadingBinding()?.loadingIndicator?.visibility = View.VISIBLE
            getLoadingBinding()?.listView?.visibility = View.INVISIBLE
        } else {
            getLoadingBinding()?.loadingIndicator?.visibility = View.GONE
            getLoadingBinding()?.listView?.visibility = View.VISIBLE
        }
    }
    /**
     * Posted to the bottom bar so the reload runs later on the main thread. With no view the post
     * is skipped and nothing reloads.
     */
    override fun refreshAfterResult() {
        binding?.bottomBar?.post {
            mPresenter.loadDetails(true)
            setLoadingState(isLoading = true, showDetails = true)
        }
    }

    /**
     * Records the position and sets the "download" action that onDownloadStart reads, then starts
     * the shared handler.
     */
    override fun onAttachmentUpdated(attachmentDetail: AttachmentDetails, position: Int) {
        mPresenter.selectedIndex = position
        mPresenter.action = "download"
        initAttachmentHandler()
    }
    /**
     * Same flow as onAttachmentUpdated, but with the "preview" action, which makes onDownloadStart
     * use the preview folder.
     */
    override fun onAttachmentClicked(attachmentDetail: AttachmentDetails, position: Int) {
        mPresenter.selectedIndex = position
        mPresenter.action = "preview"
        initAttachmentHandler()
    }
    /**
     * Crop results for codes 99 to 101 go to the attachments fragment with the same code, 40
     * reopens the preview and 41 saves the attachment. Every code still reaches the superclass
     * afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, attachmentData: Intent?) {
        when (requestCode) {
            99, 100, 101 -> {
                attachmentData?.let {
                    // UCrop.getOutput yields null when the result carries no cropped image, and
                    // then nothing is forwarded.
                    UCrop.getOutput(it)?.let { uri ->
                        attachmentsFragment?.onCropResult(uri, requestCode)
                    }
                }
            }
            40 -> {
                attachmentHandler?.openPreview()
            }
            41 -> {
                attachmentHandler?.saveAttachment()
            }
        }
        super.onActivityResult(requestCode, resultCode, attachmentData)
    }
    /**
     * Uses message as the document id for the request, sending an empty id when it is null, and
     * shows the sheet spinner.
     */
    override fun onErrorReported(serviceId: Int, message: String?) {
        val documentId = message ?: ""
        val queryMap = hashMapOf<String, Any>("document_id" to documentId)
        ApiRequestHelper.sendRequest(
            mPresenter.mAPIRequestController,
            325, mPresenter.entityId,
            "", null, null, documentId, queryMap, APIUtil.getModulePath(mPresenter.entity),
            280
        )
        mPresenter.mView?.setLoading(true)
    }
    override fun onCancelled() {}
    /**
     * Reapplies window insets to each tab's view; views not yet attached get an attach listener,
     * so the insets are applied once they are in a window.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewPagerAdapter?.tabKeys?.forEach { tag ->
            viewPagerAdapter?.getFragment(tag)?.view?.let { view ->
                if (view.isAttachedToWindow) view.requestApplyInsets()
                else view.addOnAttachStateChangeListener(InsetsOnAttachListener())
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a field so the presenter callbacks can reach the views until
        // onDestroy clears it.
        binding = PaymentsDetailsLayoutBinding.inflate(inflater, container, false)
        return binding?.rootView
    }
    override fun onDestroy() {
        // Detaches the presenter before the superclass runs and before the binding is dropped.
        mPresenter.detachView()
        super.onDestroy()
        binding = null
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Code 40 retries the preview once the permission dialog is answered, whatever the
        // outcome.
        if (requestCode == 40) {
            attachmentHandler?.openPreview()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    /**
     * Saves the loaded details and the sheet state, selected index and action, which onViewCreated
     * restores instead of refetching.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            putSerializable("payment_details", mPresenter.paymentDetails)
            putBoolean(AppConstants.imageFragmentVisibleKey, mPresenter.attachmentsVisible)
            putInt(AppConstants.downloadImagePositionKey, mPresenter.selectedIndex)
            putString("action", mPresenter.action)
        }
        super.onSaveInstanceState(outState)
    }
    /**
     * Order matters here: the presenter is created and attached before updateMenuItems and before
     * any listener that reads mPresenter, and loading or restoring comes last.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The root takes status bar and cutout insets at the top only; the content layout and
            // bottom bar take navigation bar insets at the bottom.
            rootView.applyWindowInsets(
                intArrayOf(WindowInsetsCompat.Type.statusBars(), WindowInsetsCompat.Type.displayCutout()),
                applyPadding = true, applyMargin = false, applyBottom = false
            )
            contentLayout?.applyWindowInsets(
                intArrayOf(WindowInsetsCompat.Type.navigationBars(), WindowInsetsCompat.Type.displayCutout()),
                applyPadding = true, applyMargin = false, applyTop = false, applyBottom = true
            )
            bottomBar.applyWindowInsets(
                intArrayOf(WindowInsetsCompat.Type.navigationBars(), WindowInsetsCompat.Type.displayCutout()),
                applyPadding = true, applyMargin = false, applyTop = false, applyBottom = true
            )
        }

        val apiController = ZIApiController(mActivity.applicationContext)
        val sharedPreferences = mActivity.getSharedPreferences("ServicePrefs", 0)
        val databaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        val presenter = PaymentDetailsPresenter()
        // Defaults set before getIntentValues, which may replace them from the arguments.
        presenter.entityId = ""
        presenter.entity = "payments_made"
        presenter.action = "download"
        presenter.mAPIRequestController = apiController
        // The presenter is its own network callback, so request results go straight to it.
        presenter.mAPIRequestController.setNetworkCallback(presenter)
        presenter.mSharedPreference = sharedPreferences
        presenter.mDataBaseAccessor = databaseAccessor
        presenter.getIntentValues(arguments)
        // Must follow getIntentValues, because the lookup uses the entity read from the arguments;
        // an unexpected type becomes null.
        presenter.whatsappPermission = presenter.mDataBaseAccessor.getObjectFromDB(
            "whatsapp_permission", null, null, null, presenter.entity ?: "") as? WBPermission
        mPresenter = presenter
        mPresenter.attachView(this)
        // The email permission is checked per entity, so it is set after the entity is known.
        mPresenter.canEmail = PermissionChecker.hasPermission(mActivity, mPresenter.entity, "email")
        viewModel = ViewModelProvider(this)[ContactDetailsViewModel::class.java]

        // Tablet layout switches to the shared activity-scoped model and turns on the tablet
        // branches elsewhere.
        if (ScreenUtils.isTabletLayout(this)) {
            isFromSharedViewModel = true
            sharedViewModel = ViewModelProvider(requireActivity())[BundleViewModel::class.java]
        }

        // Tied to the view lifecycle, so the callback goes away with the view. The second argument
        // is true only outside tablet layout.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            PaymentDetailsBackCallback(this, !isFromSharedViewModel)
        )
        binding?.toolbarBinding?.toolbar?.run {
            // The back arrow appears only outside tablet layout and behaves like a back press
            // through exitWithResult.
            if (!isFromSharedViewModel) {
                setNavigationIcon(R.drawable.ic_zb_back)
                setNavigationOnClickListener { exitWithResult() }
            }
            // Only template change, email and refund are handled; every other item is consumed
            // without action.
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.change_template -> openTemplates()
                    R.id.email -> openEmail()
                    R.id.refund -> openRefund("")
                    else -> {}
                }
                true
            }
        }
        updateMenuItems()
        // When opened from contact or vendor details, the name gets no click listener, matching
        // the plain text set in showPaymentDetails.
        if (mPresenter.source != "from_contact_details" && mPresenter.source != "from_vendor_details") {
            binding?.detailsBinding?.dateValue?.setOnClickListener(onContactClickListener)
        }
        binding?.detailsBinding?.includedHeader?.attachmentsRow?.setOnClickListener {
            setAttachmentsVisible(true)
        }
        getLoadingBinding()?.closeButton?.setOnClickListener {
            setAttachmentsVisible(false)
        }
        // A scanned image returned by a child fragment starts a new transaction with it:
        // "e_paymentsreceived" maps to "paymentsreceived", and every other entity to "expense".
        childFragmentManager.setFragmentResultListener("resultOk", this,
            FragmentResultListener { _, bundle ->
                (bundle.getParcelable<Uri>(Intent.EXTRA_STREAM))?.let { uri ->
                    Intent(mActivity, CreateTransactionActivity::class.java).apply {
                        putExtra("entity", if (mPresenter.entity == "e_paymentsreceived")
                            "paymentsreceived" else "expense")
                        putExtra("scanned_image_uri", uri)
                        startActivity(this)
                    }
                }
            }
        )
        // Scoped to the view lifecycle, so the share sheet listener is removed when the view is
        // destroyed.
        mActivity.supportFragmentManager.setFragmentResultListener(
            "transaction_share_bottomsheet", viewLifecycleOwner, shareSheetListener)

        // In tablet layout, each bundle from the list replaces the entity id and loads it without
        // forcing a refresh; a null bundle is ignored.
        if (isFromSharedViewModel && sharedViewModel != null) {
            sharedViewModel?.resultBundle?.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer
                mPresenter.entityId = it.getString("entity_id", "")
                mPresenter.loadDetails(false)
            })
        }
        // Only a true value triggers the forced reload; false or null does nothing.
        viewModelLazy.value.liveData.observe(viewLifecycleOwner, Observer { shouldRefresh ->

            if (shouldRefresh == true) {
                mPresenter.loadDetails(true)
            }
        })
        getLoadingBinding()?.headerTitle?.text = getString(R.string.zb_attachments)
        // A fresh start loads only when there is an entity id. A restore redraws from the saved
        // details, requesting them only when none were saved, and a missing action falls back to
        // download.
        if (savedInstanceState == null) {
            if (!TextUtils.isEmpty(mPresenter.entityId)) {
                mPresenter.loadDetails(false)
            }
        } else {
            @Suppress("DEPRECATION")
            mPresenter.paymentDetails = savedInstanceState.getSerializable("payment_details") as? PaymentDetails
            mPresenter.attachmentsVisible = savedInstanceState.getBoolean(AppConstants.imageFragmentVisibleKey)
            mPresenter.selectedIndex = savedInstanceState.getInt(AppConstants.downloadImagePositionKey)
            // Restoring reads back exactly the keys written in onSaveInstanceState.
            mPresenter.action = savedInstanceState.getString("action") ?: "download"
            // Redraws from the restored details; showPaymentDetails still leaves loading when they
            // are null.
            mPresenter.mView?.showPaymentDetails(mPresenter.paymentDetails)
            if (mPresenter.paymentDetails == null && !TextUtils.isEmpty(mPresenter.entityId)) {
                mPresenter.loadDetails(false)
            }
        }
        // Screen tracking runs only when reporting is enabled in the app delegate.
        if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
            DebugLogger.log("payment_details screen attached")
            ZAnalyticsGraph.screenTracker().onScreenAttached("payment_details")
        }
    }
    /**
     * Opens the company's documents, newest first, for picking. It passes the current document
     * count and item as the maximum, and the chosen documents come back through documentsLauncher.
     */
    override fun onPageSelected2(item: Int) {
        val intent = Intent(mActivity, BaseListActivity::class.java).apply {
            putExtra("selection", "companyID=?")
            putExtra("selectionArgs", arrayOf(DensityUtils.getCompanyId()))
            putExtra("orderby", "createdtime DESC")
            putExtra("entity", 348)
            putExtra("title", R.string.all_files)
            putExtra("emptytext", getString(R.string.inbox_docs_empty))
            putExtra("fromdashboard", false)
            putExtra("documentcount", mPresenter.paymentDetails?.documents?.size)
            putExtra("document_max_count", item)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        documentsLauncher.launch(intent)
    }
    /**
     * Without an activity it does nothing. With null details it only leaves loading and shows the
     * details layout; otherwise it binds the data, builds the tabs, sets up attachments and
     * restores the sheet.
     */
    override fun showPaymentDetails(paymentDetails: PaymentDetails?) {
        if (activity != null) {
            paymentDetails?.let { paymentDetail ->

                binding?.setPaymentDetails(paymentDetail)

                // The contact name is underlined, to match its click listener, unless the screen
                // was opened from contact or vendor details.
                paymentDetail.contactName?.let {
                val contactName = if (mPresenter.source == "from_contact_details"
                    || mPresenter.source == "from_vendor_details") {
                    SpannableStringBuilder().append(it)
                } else {
                    InvoiceUtil.underlineText(it)
                }
                    binding?.detailsBinding?.dateValue?.text = contactName
                }

                // Tabs are built from mPresenter.paymentDetails rather than the parameter. The
                // payment tab is conditional, refunds appear only when present with their count in
                // the title, and comments always come last.
                mPresenter.paymentDetails?.let { paymentDetails ->
                    val tabsList: ArrayList<Triple<String, String, Bundle?>> = ArrayList()
                    if (mPresenter.paymentDetails?.canShowPaymentDetailsTab(mActivity) == true) {
                        val paymentArg = Bundle().apply {
                            putSerializable("payments", paymentDetails)
                        }
                        tabsList.add(Triple("payments",
                            getString(R.string.zohofinance_details), paymentArg))
                    }
                    val paymentRefunds = mPresenter.paymentDetails?.payment_refunds
                    if (paymentRefunds != null && StringUtils.hasItems(paymentRefunds)) {
                        // For example, two refunds give the refund history title followed by "
                        // (2)".
                        val refundTabName = getString(R.string.zb_refund_history) +
                            " (" + mPresenter.paymentDetails?.payment_refunds?.size + ")"
                        val refundArg = Bundle().apply {
                            putSerializable("type", "refunds")
                        }
                        // The refund tab gets only a type in its arguments and reads the list from
                        // the view model under "refunds".
                        viewModel?.putData("refunds", mPresenter.paymentDetails?.payment_refunds)
                        tabsList.add(Triple("refunds", refundTabName, refundArg))
                    }
                    val commentsArg = Bundle().apply {
                        putSerializable("comments", paymentDetails.comments)
                        putBoolean("can_add_comment", false)
                    }
                    tabsList.add(Triple("comments_and_history", getString(R.string.payment_history), commentsArg))

                    // The adapter is reused across reloads; setTabs also gets the bottom bar and
                    // footer.
                    viewPagerAdapter = viewPagerAdapter ?: ContactDetailsPagerAdapter(this)
                    viewPagerAdapter?.listener = this
                    viewPagerAdapter?.setTabs(tabsList, binding?.bottomBar, binding?.footer, null)
                }
                val presenterDetails = mPresenter.paymentDetails
                // Only received payments allow the send-in-mail option on attachments.
                val canInsertTaxes = presenterDetails?.module == "payments_received"

                // On first display the fragment is created and added. After recreation the
                // fragment manager already holds it, so it is only rewired and refreshed.
                if (childFragmentManager.findFragmentByTag("multiple_attachments") == null) {
                    try {
                        // Gives the details an empty list, so the fragment arguments and later
                        // removals work on a list rather than null.
                        if (presenterDetails?.documents == null && presenterDetails != null) {
                            presenterDetails.documents = ArrayList()
                        }
                        attachmentsFragment = AttachmentsFragment().apply {
                            arguments = buildAttachmentArguments()
                        }
                        // commit only schedules the transaction, and the setters below act on the
                        // same instance the transaction will attach.
                        childFragmentManager.beginTransaction()
                            .replace(R.id.attachment_fragment, attachmentsFragment!!, "multiple_attachments").commit()
                        attachmentsFragment?.listener = this@PaymentsDetailsFragment
                        attachmentsFragment?.isDetailsView = true
                        attachmentsFragment?.accentColor = when (
                            mActivity.getSharedPreferences("UserPrefs", 0).getString("app_theme", "grey_theme")) {
                            "bankbiz_theme" -> R.color.bankbiz_primary_color
                            "grey_theme" -> R.color.accent_color
                            else -> R.color.colorAccent
                        }
                        if ("com.zoho.erp.retail" == "com.zoho.zsm") {
                            attachmentsFragment?.showAttachmentsHeader()
                            attachmentsFragment?.sendInMailAllowed = true
                        }
                        attachmentsFragment?.isEditable = false
                        attachmentsFragment?.sendInMailAllowed = canInsertTaxes
                        // The switch is on only when details exist and allow sending in mail.
                        attachmentsFragment?.setCanSendInMail(presenterDetails != null && presenterDetails.isCanSendInMail)
                        attachmentsFragment?.canViewDocuments = FeatureGates.canViewDocuments(mActivity)
                        attachmentsFragment?.folderPath = FolderUtils.getFolderPathFor(mActivity, mPresenter.entity)
                        // Uses the same folder as attachment downloads in onDownloadStart.
                        attachmentsFragment?.folderName = AttachmentUtil.getFolderName(null, 27, null, false)

                    } catch (e: Exception) {
                        // Setup failures are reported as non-fatal when reporting is on and
                        // otherwise dropped; the screen still leaves loading below.
                        if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                            AppticsNonFatals.recordNonFatalException(e, null)
                        }
                    }
                } else {
                    val fragment = childFragmentManager.findFragmentByTag("multiple_attachments")
                    attachmentsFragment = fragment as? AttachmentsFragment
                    attachmentsFragment?.listener = this
                    attachmentsFragment?.entityId = mPresenter.entityId
                    attachmentsFragment?.updateAttachments(presenterDetails?.documents)
                    attachmentsFragment?.sendInMailAllowed = canInsertTaxes
                    attachmentsFragment?.setCanSendInMail(presenterDetails != null && presenterDetails.isCanSendInMail)
                    attachmentsFragment?.canViewDocuments = FeatureGates.canViewDocuments(mActivity)
                }
                // Reopens the sheet if it was open before, for example after rotation restored
                // attachmentsVisible.
                if (mPresenter.attachmentsVisible) {
                    setAttachmentsVisible(true)
                }
                updateAttachmentCount()
            }
            // Runs even when details are null, so the progress view never stays up after a
            // response.
            setLoadingState(isLoading = false, showDetails = true)
        }
    }
    /**
     * Void and convert-to-draft share request code 539 and differ only in the action query and
     * path segment; reject uses its own codes. The reason is added through buildReasonParam, and
     * its result is asserted non-null in the first two branches. Unknown actions do nothing.
     */
    override fun handleActionWithReason(reason: String, action: String) {
        when (action) {
            "void_transaction" -> {
                val queryMap: HashMap<String, Any> = hashMapOf("action" to "void_transaction")
                ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController, 539,
                    mPresenter.entityId, DensityUtils.buildReasonParam("&reason=", reason)!!, null,
                    null, "void", queryMap, APIUtil.getModulePath(mPresenter.entity),
                    280
                )
                mPresenter.mView?.setLoadingState(true, true)
            }
            "convert_to_draft" -> {
                val queryMap: HashMap<String, Any> = hashMapOf("action" to "convert_to_draft")
                ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController, 539,
                    mPresenter.entityId, DensityUtils.buildReasonParam("&reason=", reason)!!, null, null,
                    "draft", queryMap, APIUtil.getModulePath(mPresenter.entity),
                    280
                )
                mPresenter.mView?.setLoadingState(true, true)
            }
            "reject" -> {
                ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController, 468, mPresenter.entityId,
                    DensityUtils.buildReasonParam("&reason=", reason), null, null, "reject", null,
                    APIUtil.getModulePath(mPresenter.entity),
                    344)
                mPresenter.mView?.setLoadingState(true, true)
            }
        }
    }
}
