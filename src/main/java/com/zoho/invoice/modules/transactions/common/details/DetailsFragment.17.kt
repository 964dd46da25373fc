package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import android.view.Menu
import android.view.View
import com.zoho.erp.retail.R
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.handler.dialog.TaxDialogHandler
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.StringUtils
import app.databinding.DetailsBinding
import app.documents.AttachmentListener
import app.einvoice.EInvoiceHelper
import java.util.Optional
import javax.inject.Inject
import pager.PagerHandler
import app.permission.PermissionChecker
import serialnumber.SerialNumberSelector
import state.StateHandler
import app.telvevan.TransactionTaxHelper
import tasks.TaskIntegrationGateway

class DetailsFragment : DetailsFragmentHiltBase(), DetailsView, AttachmentListener,
    SerialNumberSelector.SerialNumberSelectionListener, TaxDialogHandler.OnTaxDialogListener,
    EInvoiceHelper.EInvoiceActionListener, StateHandler.StateListener, PagerHandler.PagerListener {
    var isDataLoaded = false

    @Inject
    lateinit var taskIntegrationGatewayOptional: Optional<TaskIntegrationGateway>

    lateinit var mPresenter: DetailsPresenter
    var binding: DetailsBinding? = null

    fun buildAttachmentArgs() = Bundle().apply {
        putSerializable("Attachments", mPresenter.details?.documents)
        putString("entity_id", mPresenter.entityId)
        putString("api_root", "api/v3/")
        putString("module", APIUtil.getModulePath(mPresenter.module))
        putString("file_size", "10 MB")
    }

    fun updateApprovalMenu(menu: Menu?) {
        val invoice = mPresenter.details
        val isApproveAllowed = PermissionChecker.canApprove(
            mActivity, TransactionTaxHelper.getTransactionPermissionName(mPresenter.module)
        )
        // Sets approve and reject to the permission result, so it can hide them as well as show
        // them.
        val updateApprovalActionMenuItem = {
            menu?.findItem(R.id.approve)?.isVisible = isApproveAllowed
            menu?.findItem(R.id.reject_for_approval)?.isVisible = isApproveAllowed
        }

        // With approval on, a draft always offers submit, but offers approve only when the
        // "default" approval applies and the user may approve.
        if (mPresenter.isApprovalEnabled()) {
            when (invoice?.transactionStatus) {
                "draft" -> {
                    menu?.findItem(R.id.submit_for_approval)?.isVisible = true
                    if (mPresenter.isApprovalAvailable("default")) {
                        if (isApproveAllowed) {
                            menu?.findItem(R.id.approve)?.isVisible = true
                        }
                    }
                }
                "pending_approval" -> updateApprovalActionMenuItem()
            }
        } else if (invoice?.transactionStatus == "pending_approval") {
            if (isApproveAllowed) {
                updateApprovalActionMenuItem()
            }
        }
    }

    override fun onAttachmentClicked(attachment: AttachmentDetails, position: Int) {
        // Position and action are stored on the presenter before opening, so the attachment and
        // the preview action are set when the helper runs.
        mPresenter.attachmentPosition = position
        mPresenter.attachmentAction = "preview"
        openAttachmentHelper()
    }

    override fun onDismissed() {}

    val paymentsMenuTitle: String
        get() {
            return when {
                // With 3 payments the title becomes the payments label followed by " (3)"; with no
                // payments or no details it is the bare label.
                StringUtils.isNotEmptyList(mPresenter.details?.payments) -> getString(R.string.zohoinvoice_android_invoice_menu_payments) + " (" + mPresenter.details?.payments?.size + ")"
                else -> getString(R.string.zohoinvoice_android_invoice_menu_payments)
            }
        }

    fun updateAttachmentCount() {
        val documents = mPresenter.details?.documents
        // A null list leaves the badge as it was, while an empty list hides it.
        when {
            documents != null -> {
                when {
                    documents.size > 0 -> {
                        binding?.header?.attachmentBinding?.attachmentCount?.text = documents.size.toString()
                        binding?.header?.attachmentBinding?.attachmentCount?.visibility = View.VISIBLE
                    }
                    else -> binding?.header?.attachmentBinding?.attachmentCount?.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Returns null when no gateway is bound.
     */
    fun  getTaskIntegrationGateway() : TaskIntegrationGateway? {
        return  taskIntegrationGatewayOptional.orElse(null)
    }
}
