package com.zoho.invoice.modules.transactions.common.details

import android.widget.Toast
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.handler.dialog.TaxDialogHandler
import com.zoho.invoice.util.AttachmentUtils
import com.zoho.invoice.util.FeatureGates
import app.dialogs.AttachmentDownloadHandler
import app.documents.AttachmentListener
import app.documents.AttachmentsFragment
import app.einvoice.EInvoiceHelper
import ui.menu.ContactDetailsPagerAdapter
import tooltip.TooltipBalloon

class DetailsFragment :
    DetailsFragmentHiltBase(),
    DetailsView,
    AttachmentListener,
    AttachmentDownloadHandler.DownloadListener,
    TaxDialogHandler.OnTaxDialogListener,
    EInvoiceHelper.EInvoiceActionListener,
    ContactDetailsPagerAdapter.ContactActionListener,
    TooltipBalloon.TooltipListener {

    lateinit var mPresenter: DetailsPresenter

    var attachmentsFragment: AttachmentsFragment? = null

    // Adds a new attachments fragment, or rebinds the one already in the child fragment manager.
    fun setupAttachmentsFragment() {
        // The tag lookup keeps a recreated fragment manager from getting a second attachments
        // fragment; a restored one is rebound below instead.
        if (childFragmentManager.findFragmentByTag("multiple_attachments") == null) {
            mPresenter.details?.let { details ->
                try {
                    // An empty list is set so later reads of documents never see null.
                    if (details.documents == null) details.documents = ArrayList()
                    val args = buildAttachmentArgs()
                    attachmentsFragment =
                        AttachmentsFragment().apply {
                            arguments = args
                        }

                    // commit() only schedules the transaction, so the fields set below are on the
                    // instance before it attaches.
                    childFragmentManager.beginTransaction().replace(R.id.attachment_fragment, attachmentsFragment!!, "multiple_attachments").commit()

                    // These are plain fields, not arguments, so they do not survive recreation;
                    // that is why the restore branch sets the listener again.
                    attachmentsFragment?.listener = this
                    attachmentsFragment?.isEmbedded = true
                    attachmentsFragment?.themeColorRes = run {
                        // A missing preference counts as "grey_theme" and maps to accent_color;
                        // any theme other than the two named falls back to colorAccent.
                        val themeColor = mActivity.getSharedPreferences("UserPrefs", 0).getString("app_theme", "grey_theme")
                        if (themeColor == "bankbiz_theme") {
                            R.color.bankbiz_primary_color
                        } else {
                            if (themeColor == "grey_theme") {
                                R.color.accent_color
                            } else {
                                R.color.colorAccent
                            }
                        }
                    }
                    if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                        attachmentsFragment?.enableEmailAttachments()
                        attachmentsFragment?.enableFacturXAttachments()
                    }
                    attachmentsFragment?.showAddButton = false
                    attachmentsFragment?.canViewDocuments = FeatureGates.canViewDocuments(mActivity)

                    attachmentsFragment?.title = AttachmentUtils.getAttachmentsTitle(mActivity, mPresenter.entityType)
                    // The same module list is repeated in the restore branch; keep both in step.
                    attachmentsFragment?.isSalesModule =
                        details.mModule == "salesorder" ||
                        details.mModule == "invoices" ||
                        details.mModule == "estimates" ||
                        details.mModule == "purchase_order" ||
                        details.mModule == "customer_advance" ||
                        details.mModule == "payments_received" ||
                        details.mModule == "invoice_payment" ||
                        details.mModule == "retainer_payment"
                    attachmentsFragment?.setCanSendInMail(details.can_send_in_mail)
                    attachmentsFragment?.attachmentLimit = AttachmentUtils.getAttachmentLimit(null, 27, null, false)
                } catch (e: Exception) {
                    if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                }
            }
        } else {
            val existing = childFragmentManager.findFragmentByTag("multiple_attachments")
            // If the tag holds another fragment type, this is null and every call below does
            // nothing.
            attachmentsFragment = existing as? AttachmentsFragment
            attachmentsFragment?.listener = this

            mPresenter.details?.let { details ->
                attachmentsFragment?.applyMenuState(mPresenter.menuOptions)
                attachmentsFragment?.loadDocuments(details.documents)
                attachmentsFragment?.isSalesModule =
                    details.mModule == "salesorder" ||
                    details.mModule == "invoices" ||
                    details.mModule == "estimates" ||
                    details.mModule == "purchase_order" ||
                    details.mModule == "customer_advance" ||
                    details.mModule == "payments_received" ||
                    details.mModule == "invoice_payment" ||
                    details.mModule == "retainer_payment"
                attachmentsFragment?.setCanSendInMail(details.can_send_in_mail)
                attachmentsFragment?.canViewDocuments = FeatureGates.canViewDocuments(mActivity)
            }
        }

        // Runs on both paths, after the fragment is created or rebound.
        if (mPresenter.shouldShowLoading) {
            setLoadingVisible(true)
        }

        updateAttachmentCount()
    }

    override fun showSnackbar(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onProgressUpdated(progress: Int) {}
}
