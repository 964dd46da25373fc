package com.zoho.invoice.modules.transactions.common.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import app.di2.ThemedSpinnerAdapter
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.clientapi.customers.Customer
import com.zoho.invoice.handler.dialog.TaxDialogHandler
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import dagger.hilt.android.EntryPointAccessors
import app.dialogs.AttachmentDownloadHandler
import app.documents.AttachmentListener
import app.documents.AttachmentsFragment
import app.einvoice.EInvoiceHelper
import app.listeners3.ApproveClickListener
import ui.menu.ContactDetailsPagerAdapter
import org.greenrobot.eventbus.EventBus
import app.permission.PermissionChecker
import tooltip.TooltipBalloon.TooltipListener
import analytics.ModuleNavigator
import util.InvoiceFeatureAccess

class DetailsFragment: DetailsFragmentHiltBase(), DetailsView, AttachmentListener,
    AttachmentDownloadHandler.DownloadListener, TaxDialogHandler.OnTaxDialogListener,
    EInvoiceHelper.EInvoiceActionListener, ContactDetailsPagerAdapter.PagerListener, TooltipListener {

    lateinit var mPresenter : DetailsPresenter
    var binding: DetailsBinding? = null
    var isTablet: Boolean = false
    var actionListener: AttachmentDownloadHandler? = null
    var isDataLoaded = false
    val dataHelper by lazy { EntryPointAccessors.fromActivity(requireActivity(), IOHelperData::class.java).build(requireContext()) }
    val lazyValue = lazy {
        object : TooltipListener {
            override fun onTooltipCanceled() {
                EventBus.getDefault().post(Event("home_tooltip_canceled", null))
            }
        }
    }
    val composeView = lazy {
        ComposeView(this.requireContext())
    }

    /**
     * On tablets, clearSelection reloads the list even when the launched screen is cancelled.
     * Credit notes are refetched only on RESULT_OK.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            clearSelection()
            if (it.resultCode == Activity.RESULT_OK) {
                // The nudge and the success message appear only when the result carries a
                // non-empty "message" extra. A bare OK still refetches.
                if (it?.data?.getStringExtra("message")?.isNotEmpty() == true) {
                    showAppboyNudgeIfNeeded()
                    mActivity.showSuccessMessage(
                        it.data?.getStringExtra(
                            "message"
                        )
                    )
                }
                getCreditNotes()
            }
        }

    /**
     * Both is_clone and is_correction_invoice are set, so the launched screen gets both flags. A
     * null module is passed as "".
     */
    fun cloneTransaction() {
        val bundle = Bundle()
        bundle.putString("clone_transaction_id", mPresenter.details?.transactionID)
        bundle.putBoolean("is_clone", true)
        bundle.putBoolean("is_correction_invoice", true)

        ModuleNavigator.launchModuleActivityWithDefaults(
            mActivity = mActivity,
            moduleName = mPresenter.module ?: "",
            bundle = bundle,
            launcher = activityLauncher
        )
    }

    /**
     * The bottom bar's visibility and mPresenter.isLoading are kept in step. Set both together.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            getIncludedBottomBarBinding()?.root?.visibility = View.VISIBLE
            mPresenter.isLoading = true
        } else {
            getIncludedBottomBarBinding()?.root?.visibility = View.GONE
            mPresenter.isLoading = false
        }
    }

    /**
     * This only does anything on tablets, where the list shares the screen. A failed reload is
     * swallowed and reported only in prod builds.
     */
    override fun clearSelection() {
        if (isTablet) {
            try {
                (parentFragmentManager.findFragmentById(R.id.container) as? ListFragment)?.loadList()
            } catch (e: Exception) {
                if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
        }
    }

    fun createEwayBill() {
        val bundle = Bundle()
        // Credit notes and delivery challans have their own id, entity type and tracking event.
        // Any other module is treated as an invoice.
        val (id, entityType, triggerPoint) = when {
            mPresenter.module == "credit_notes" -> Triple(
                mPresenter.details?.creditnote_id,
                "creditnote",
                "create_ewaybill_from_cn"
            )

            mPresenter.module == "delivery_challan" -> Triple(
                mPresenter.details?.raltatra_id,
                AppConstants.raltaTraType,
                "create_ewaybill_from_delivery_challan"
            )

            else -> Triple(
                mPresenter.details?.invoice_id,
                "invoice",
                "create_ewaybill_from_invoice"
            )

        }

        bundle.putString("entity_id", id)
        bundle.putString("entity_type", entityType)
        // parent_module is "invoices" for every entity type, credit notes and challans included.
        bundle.putString("parent_module", "invoices")
        bundle.putString("ewaybillID", mPresenter.details?.ewaybill_id)
        bundle.putString("source", "create_e_way_bill")
        TrackingUtils.trackEvent(triggerPoint, "ewaybill")

        launchForResult(bundle, "eway_bills", null)
    }

    /**
     * Under the application ID checked here, the India region never offers online payment.
     * Otherwise a gateway counts only if it has a name and is not rejected. Null details or no
     * gateways give false.
     */
    fun hasOnlinePaymentGateway(details: Details?): Boolean {
        return when {
            BuildConfig.APPLICATION_ID == "com.zoho.zsm" -> {
                when {
                    mPresenter.getRegion() == Version.india -> false
                    else -> details?.payment_options?.payment_gateways?.any {
                        StringUtils.isNotEmptyString(
                            it.gateway_name ?: ""
                        ) && !it.isRejectedGateway(it.gateway_name ?: "")
                    } ?: false
                }
            }
            else -> details?.payment_options?.payment_gateways?.any {
                StringUtils.isNotEmptyString(
                    it.gateway_name ?: ""
                ) && !it.isRejectedGateway(it.gateway_name ?: "")
            } ?: false
        }
    }

    override fun onAttachmentsLoaded(attachments: java.util.ArrayList<AttachmentDetails>?) {
        mPresenter.attachments = attachments
        // Attachments arriving before details are only stored. Uploading waits until details are
        // present.
        if(mPresenter.details != null) {
            uploadAttachments()
        }
    }

    //convert actions
    fun handleConvertAction(isMultipleInvoicesAllowed: Boolean) {
        val transactionStatus = mPresenter.details?.transactionStatus
        val invoiceText = getString(if (isMultipleInvoicesAllowed) R.string.bos else R.string.zb_common_Invoice)
        when (mPresenter.module) {
            "salesorder" -> {
                // Converting a draft or approved sales order changes its status, so the user
                // confirms first. Other statuses convert directly.
                if (transactionStatus == "draft" || transactionStatus == "approved") {
                    DialogUtils.showAlertDialog(
                        mActivity,
                        "",
                        getString(
                            R.string.zb_salesorder_confirmed_status_change_alert_message,
                            StringUtils.toTitleCase(invoiceText)
                        ),
                        R.string.zohoinvoice_android_common_ok,
                        R.string.zohoinvoice_android_common_cancel,
                        DetailsCustomerSelectListener(
                            this,
                            isMultipleInvoicesAllowed
                        ),
                        null
                    )
                } else {
                    convertToInvoice(isMultipleInvoicesAllowed, null)
                }
            }
            "bills" -> {
                // A draft bill must be made open before invoicing. The dialog offers that instead
                // of converting.
                if (transactionStatus == "draft") {
                    DialogUtils.showAlertDialog(
                        mActivity,
                        "",
                        getString(R.string.zb_create_invoice_from_bill_status_warning, invoiceText),
                        R.string.zohoinvoice_android_po_convert_to_open,
                        R.string.zohoinvoice_android_common_cancel,
                        ApproveClickListener(this, 2),
                        null
                    )
                } else {
                    val selectCustomerList = ArrayList<Customer>()
                    val customerNames = ArrayList<String>()
                    mPresenter.details?.line_items?.forEach {
                        // Only billable lines not yet invoiced are collected. They are
                        // de-duplicated by customer name, not id, so two customers with the same
                        // name yield one entry.
                        if (it.is_billable() && !customerNames.contains(it.customer_name)
                            && it.invoice_id.isNullOrBlank()) {
                            // A null customer name is listed as "", so the spinner and
                            // selectCustomerList stay index-aligned.
                            customerNames.add(it.customer_name ?: "")
                            selectCustomerList.add(Customer().apply {
                                id = it.customer_id
                                customerName = it.customer_name
                            })
                        }
                    }
                    // No eligible customer means nothing happens and no message is shown. Exactly
                    // one skips the picker.
                    if (selectCustomerList.size > 0) {
                        if (selectCustomerList.size == 1) {
                            // Bills always convert with isMultipleInvoicesAllowed false.
                            convertToInvoice(false, selectCustomerList[0])
                        } else {
                            val layoutView = mActivity.layoutInflater.inflate(R.layout.select_customer, null)
                            val customerDropDown = layoutView.findViewById<Spinner>(R.id.customer_value).apply {
                                adapter = ThemedSpinnerAdapter(mActivity, customerNames, false)
                            }

                            AlertDialog.Builder(mActivity).setView(layoutView).setTitle(getString(R.string.zohoinvoice_android_invoice_selectcustomer))
                                .setPositiveButton(R.string.zohoinvoice_android_common_add,
                                    DetailsCustomerPickListener(
                                        selectCustomerList,
                                        customerDropDown,
                                        this
                                    )
                                )
                                .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
                                .create()
                                .show()
                        }
                    }
                }
            }
            "estimates" -> checkBeforeSend(isMultipleInvoicesAllowed)
            else -> convertToInvoice(isMultipleInvoicesAllowed, null)
        }
    }

    fun canCreateBill(): Boolean {
        val details = mPresenter.details
        // True only for a purchase order with bills permission that is not cancelled, billed or
        // closed.
        return details != null && details.order_status != "cancelled" &&
                details.billed_status != "billed" && details.status != "closed" &&
                (mPresenter.module == "purchase_order" && InvoiceFeatureAccess.hasModulePermission(mActivity, "bills"))
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    /**
     * The download handler is created once and reused. Callers set mPresenter.actionType first to
     * choose what gets downloaded.
     */
    fun openAttachmentHelper(){
        if (actionListener == null) {
            actionListener = AttachmentDownloadHandler(this).apply {
                this.listener = this@DetailsFragment
            }
        }
        actionListener?.startDownload()
    }

    fun canCreateInvoice(): Boolean {
        val details = mPresenter.details
        return if (details != null) {
            // Void, on-hold, already invoiced or unconfirmed line items block invoice creation, as
            // does missing invoices permission or null details.
            return details.transactionStatus.let {
                InvoiceFeatureAccess.hasModulePermission(
                    mActivity,
                    "invoices"
                ) && it != "void" && it != "onhold"  && details.invoiced_status != "invoiced" &&
                        !details.has_unconfirmed_line_item
            }
        } else {
            false
        }
    }

    override fun onAttachmentDeleted(attachmentId: String?) {
        // An unknown or null id gives -1, and nothing is removed or recounted.
        val position = mPresenter.details?.documents?.indexOfFirst { it.documentID == attachmentId } ?: -1
        if (position != -1) {
            mPresenter.details?.documents?.removeAt(position)
            // childFragmentManager throws when the fragment is detached, hence the isAdded check.
            // The count is still updated.
            if(isAdded) {
                val fragment =
                    childFragmentManager.findFragmentByTag("multiple_attachments") as? AttachmentsFragment
                fragment?.removeAttachment(attachmentId)
            }
            updateAttachmentCount()
        }
    }

    override fun setButtonsState(isError: Boolean, isTransaction: Boolean) {
        if (isError) {
            binding?.progressBar?.root?.visibility = View.GONE
            binding?.emptyView?.visibility = View.GONE
            getContactDetailsBinding()?.root?.visibility = View.GONE
            binding?.contentView?.visibility = View.GONE
            binding?.footerView?.visibility = View.GONE
            binding?.toolbar?.root?.visibility = View.GONE
            binding?.taxBinding?.root?.visibility = View.GONE
            // Reading composeView.value creates the ComposeView if it was not yet built.
            composeView.value.visibility = View.GONE
            binding?.headerBinding?.root?.visibility = View.GONE
            binding?.backgroundView?.background = null
            handleZohoSign(isVisible = false)
        } else {
            binding?.progressBar?.root?.visibility = View.GONE
            // A successful load without a transaction shows only the empty view. Content stays as
            // it was.
            if (isTransaction) {
                binding?.emptyView?.visibility = View.GONE
                getContactDetailsBinding()?.root?.visibility = View.VISIBLE
                binding?.contentView?.visibility = View.VISIBLE
                binding?.footerView?.visibility = View.VISIBLE
                binding?.toolbar?.root?.visibility = View.VISIBLE
                handleZohoSign(isVisible = true)
            } else {
                binding?.emptyView?.visibility = View.VISIBLE
            }
        }
        // The toolbar menu is rebuilt in every case, including errors.
        setupToolbarMenu()

        if (!isError && isTransaction) {
            binding?.apply {
                if (toolbar != null && toolbar.menuButton != null) {
                    // isTaskAvailable follows the gateway's isEnabled. It is false when there is
                    // no gateway.
                    val isTaskAvailable = getTaskIntegrationGateway()?.let {
                        mActivity
                        PermissionChecker.canView(mActivity, "task_permission")
                        it.isEnabled()
                    } ?: false
                    if (isTaskAvailable) {
                        val taskId = getTaskIntegrationGateway()?.getTaskId()
                        val entityId = mPresenter.entityId
                        // Task sync runs only with a non-empty task id and entity id.
                        if (taskId != null && taskId.isNotEmpty() && entityId.isNotEmpty()) {
                            getTaskIntegrationGateway()?.let {
                                viewLifecycleOwner.lifecycleScope
                                mActivity
                                getString(R.string.zohoinvoice_android_common_tasks)
                                it.sync()
                            }
                        }
                    }
                }
            }
        }
    }

    fun downloadFacturX() {
        // actionType must be set before openAttachmentHelper, which starts the download.
        mPresenter.actionType = "download_facturX"
        openAttachmentHelper()
    }

    fun canCreatePackage(): Boolean {
        val details = mPresenter.details
        return if (details != null) {
            val transactionStatus = details.transactionStatus
            // Only sales orders qualify, with packages permission, packed_so_status not 2, not
            // void or on hold, and no unconfirmed line items.
            return details.mModule == "salesorder" &&
                    InvoiceFeatureAccess.hasModulePermission(mActivity, "packages") &&
                    details.packed_so_status != 2 && transactionStatus != "void" && transactionStatus != "onhold" &&
                    !details.has_unconfirmed_line_item
        } else {
            false
        }
    }

    override fun setAttachments(attachments: java.util.ArrayList<AttachmentDetails>?) {
        // Null attachments keep the existing documents. The child list and the count are refreshed
        // either way.
        attachments?.let {
            mPresenter.details?.documents = it
        }
        if(isAdded) {
            val fragment = childFragmentManager.findFragmentByTag("multiple_attachments") as? AttachmentsFragment
            fragment?.updateAttachments(mPresenter.details?.documents)
        }
        updateAttachmentCount()
    }

    fun downloadPdf() {
        // actionType must be set before openAttachmentHelper, which starts the download.
        mPresenter.actionType = "download_pdf"
        openAttachmentHelper()
    }

}
