package com.zoho.invoice.modules.transactions.common.details

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.compose.material.q1_2
import androidx.core.view.children
import app.databinding.DetailsBinding2
import app.dialogs.AttachmentDownloadHandler
import app.documents.AttachmentListener
import app.einvoice.EInvoiceHelper
import com.zoho.erp.retail.R
import com.zoho.finance.util.FinanceUtil
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.handler.common.WhatsAppBottomSheetFragment
import com.zoho.invoice.handler.dialog.TaxDialog
import com.zoho.invoice.handler.dialog.WhatsAppSendDialog
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.PositiveButtonListener
import com.zoho.invoice.model.payments.PaymentLinks
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.WhatsAppUtils
import com.zoho.util.DemoModeState
import tooltip.TooltipBalloon
import tooltip.TooltipContentData
import tooltip.TooltipItem
import ui.menu.ContactDetailsPagerAdapter

class DetailsFragment : DetailsFragmentHiltBase(), DetailsView, AttachmentListener, AttachmentDownloadHandler.DownloadListener, TaxDialog.OnTaxDialogListener, EInvoiceHelper.EInvoiceActionListener, ContactDetailsPagerAdapter.OnPagerActionListener, TooltipBalloon.TooltipListener {

    /**
     * Every view access goes through this nullable binding, so calls made while no binding is set
     * do nothing.
     */
    var binding: DetailsBinding2? = null
    var isDataLoaded = false
    lateinit var mPresenter: DetailsPresenter
    var actionListener: AttachmentDownloadHandler? = null
    var helper: ContactDetailsPagerAdapter? = null
    /**
     * Neither view is built until it is first accessed.
     */
    val lazyValue = lazy { ContactDetailsGridView() }
    val dataHelper = lazy { TransactionDetailsListView() }

    fun shareDetails(isUsingWhatsApp: Boolean) {
        if (isUsingWhatsApp) {
            val activity = mActivity
            // The installed check runs only on API 29 and below; on newer versions the flow
            // continues without it.
            if (Build.VERSION.SDK_INT <= 29 && !WhatsAppUtils.isWhatsAppInstalled(activity)) {
                Toast.makeText(mActivity, getString(R.string.whatsapp_not_installed_error_message), Toast.LENGTH_SHORT).show()
                return
            }

            // The bottom sheet opens only if at least one contact person has a valid mobile
            // number; otherwise the code falls through to WhatsAppSendDialog.
            if (StringUtils.isNotEmptyList(mPresenter.details?.contact_persons_details)) {
                for (contactPersonDetails in mPresenter.details?.contact_persons_details!!) {
                    if (StringUtils.isMobileValid(contactPersonDetails.mobile)) {
                        // The whole contact person list is passed, not just the one with the valid
                        // mobile. The return below ends the loop at the first match, so at most
                        // one sheet is shown.
                        val contactPersons = mPresenter.details?.contact_persons_details
                        if (contactPersons != null) {
                            val bundle = Bundle()
                            bundle.putString("module", mPresenter.module)
                            bundle.putString("url", getShareUrl())
                            bundle.putBoolean("is_pdf_available", true)
                            bundle.putSerializable("contacts", contactPersons)
                            bundle.putString("entity_id", mPresenter.entityId)
                            bundle.putString("transaction_number", mPresenter.details?.getTransactionNumber())
                            val transactionDetails = PaymentLinks()
                            transactionDetails.customer_name = mPresenter.details?.getContact_name()
                            transactionDetails.company_name = mPresenter.mSharedPreference.getString("org_name", "") as String
                            transactionDetails.payment_amount = mPresenter.details?.getBalance_formatted()
                            transactionDetails.status = mPresenter.details?.getStatus()
                            bundle.putSerializable("payment_link_details", transactionDetails)
                            val whatsAppBottomSheetFragment = WhatsAppBottomSheetFragment()
                            whatsAppBottomSheetFragment.arguments = bundle
                            whatsAppBottomSheetFragment.show(childFragmentManager, "whatsapp_bottomsheet_fragment")
                        }
                        return
                    }
                }
            }

            // No contact person has a valid mobile number, so the dialog gets the contact id and a
            // PDF file name instead of a contact list.
            val bundle = Bundle()
            bundle.putString("contact_id", mPresenter.details?.getContact_id())
            bundle.putString("url", getShareUrl())
            bundle.putString("entity_id", mPresenter.entityId)
            bundle.putString("file_name", mPresenter.details?.getTransactionNumber() + ".pdf")
            bundle.putSerializable("module", mPresenter.module)
            val transactionDetails = PaymentLinks()
            transactionDetails.customer_name = mPresenter.details?.getContact_name()
            transactionDetails.company_name = mPresenter.mSharedPreference.getString("org_name", "") as String
            transactionDetails.payment_amount = mPresenter.details?.getBalance_formatted()
            transactionDetails.status = mPresenter.details?.getStatus()
            bundle.putSerializable("payment_link_details", transactionDetails)
            val dialog = WhatsAppSendDialog()
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "no_contact_person_warning_bottomsheet_fragment")
        } else {
            val transactionStatus = mPresenter.details?.getTransactionStatus()
            // A null status also takes the sharing branch. Only draft and approved transactions
            // are stopped and shown the mark-as-sent confirmation.
            if (transactionStatus != "draft" && transactionStatus != "approved") {
                CrashTrackingCheckListener.trackUsage(mPresenter, "share_link")
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.TEXT", mPresenter.details?.getShareUrlLink())
                startActivity(Intent.createChooser(intent, getString(R.string.share_link_using)))
            } else {
                DialogUtils.showConfirmationDialog(mActivity, "", getString(R.string.zb_can_share_only_sent_invoice_info_message, mPresenter.details?.getModuleName(mActivity)), R.string.zohoinvoice_android_estimate_menu_markassent, R.string.zohoinvoice_android_common_cancel, PositiveButtonListener(this,1), null)
            }
        }
    }

    fun checkBeforeSend(hasSendPermission: Boolean) {
        val transactionStatus = mPresenter.details?.getTransactionStatus()
        // The order of these checks matters. The two status checks apply only when canPerform
        // passes, the portal notice applies only to estimates, and conversion runs only when none
        // of them match.
        if (mPresenter.canPerform(hasSendPermission) && (transactionStatus == "draft" || transactionStatus == "sent" || transactionStatus == "approved")) {
            DialogUtils.showInfoDialog(mActivity, "", getString(R.string.zb_progressive_inv_accepted_estimate_error_msg, PreferenceUtil.getUserEmail(mActivity)), R.string.zohoinvoice_android_common_ok, null, true)
        } else if (mPresenter.canPerform(hasSendPermission) && (transactionStatus == "pending_approval" || transactionStatus == "approval_overdue")) {
            DialogUtils.showInfoDialog(mActivity, "", getString(R.string.zb_progressive_inv_approved_estimate_error_msg, PreferenceUtil.getUserEmail(mActivity)), R.string.zohoinvoice_android_common_ok, null, true)
        } else if (mPresenter.module == "estimates" && mPresenter.details?.is_portal_enabled() == true) {
            DialogUtils.showInfoDialog(mActivity, "", getString(R.string.zb_client_portal_approve_msg, PreferenceUtil.getUserEmail(mActivity)), R.string.proceed, DetailsCustomerRefreshListener(this, hasSendPermission), true)
        } else {
            convertToInvoice(hasSendPermission, null)
        }
    }

    fun notifySignState(signingEnabled: Boolean) {
        // The current pager page is passed so the adapter can apply the sign state to the page
        // being shown.
        helper?.setSignState(signingEnabled, binding?.viewPager?.currentItem)
    }

    fun showSignTooltip() {
        val contentData = TooltipContentData(title = getString(R.string.zb_sign_invoice_on_the_go, getEntityName()), subtitle = getString(R.string.zb_zoho_sign_tooltip, PreferenceUtil.getOrganizationName(mActivity)), buttonText = getString(R.string.button_ok), duration = 8)
        // A missing tooltip state is only reported; the tooltip is still attempted.
        if (InvoiceUtil.getTooltipState(mActivity) == null) {
            FinanceUtil.onTooltipStateMissing()
        }
        val toolbar = binding?.toolbarBinding?.toolbar
        val activity = mActivity
        var anchorView: View? = null
        if (toolbar != null) {
            val overflowIcon = toolbar.overflowIcon
            if (overflowIcon != null) {
                // Breadth-first search of the toolbar for the image view showing the overflow icon
                val deque = ArrayDeque<ViewGroup>()
                deque.add(toolbar)
                try {
                    search@ while (deque.isNotEmpty()) {
                        // Child view groups are queued rather than tested, so only leaf ImageViews
                        // are compared with the overflow icon.
                        for (child in deque.removeFirst().children) {
                            if (child is ViewGroup) {
                                deque.add(child)
                                continue
                            }
                            if (child is ImageView && child.drawable == overflowIcon) {
                                anchorView = child
                                break@search
                            }
                        }
                    }
                } catch (e: Exception) {
                    val attributes = HashMap<String, Any>()
                    attributes["errormessage"] = e.message.toString()
                    TrackingUtils.trackEventWithAttributes("toolbar_hierarchy_traversal_exception", "tooltips", attributes)
                }
            }
        }
        if (anchorView != null) {
            val balloon = TooltipBalloon(activity)
            val item = TooltipItem()
            item.content = contentData
            item.anchorView = anchorView
            item.shape = "circle"
            // The circle's radius is half the toolbar height, so a 112 px toolbar gives a radius
            // of 56f.
            item.radius = if (toolbar != null) (toolbar.height / 2.0).toFloat() else 0.0f
            balloon.showTooltips(R.color.screen_overlay_color, listOf(item))
        } else {
            TrackingUtils.trackEvent("toolbar_more_options_not_found", "tooltips")
        }
    }

    fun setCreatePaymentVisible(isVisible: Boolean) {
        if (isVisible) {
            binding?.floatingActionButton?.show()
        } else {
            binding?.floatingActionButton?.hide()
        }
        // The scrim is hidden whether the button is shown or hidden.
        binding?.scrimView?.visibility = View.GONE
    }

    override fun openFile(filePath: String, fileName: String) {
        setProgressVisible(false)
        // The preview flag is true only when the presenter mode is "preview".
        actionListener?.openPreview(filePath, fileName, mPresenter.mode == "preview")
    }

    fun getShareUrl(): String? {
        return when {
            // Only paid invoices go through q1_2.e with the general text formatted with the user
            // name. Every other module or status returns the bare share link.
            mPresenter.module != "invoices" -> {
                mPresenter.details?.getShareUrlLink()
            }

            mPresenter.details?.getStatus() == "paid" -> {
                q1_2.e(resources.getString(R.string.zb_whatsapp_general_text, PreferenceUtil.getUserName(requireContext())), mPresenter.details?.getShareUrlLink())
            }

            else -> {
                mPresenter.details?.getShareUrlLink()
            }
        }
    }

    fun handleZohoSign(showSignLabel: Boolean) {
        if (showSignLabel) {
            val activity = mActivity
            // The demo mode flag is read from preferences once and cached
            if (DemoModeState.isDemoMode == null) {
                DemoModeState.isDemoMode = activity.getSharedPreferences("DemoPrefs", 0).getBoolean("is_demo_mode", false)
            }
            // This was assigned just above whenever it was null.
            val isDemoMode = DemoModeState.isDemoMode!!
            // Signing is enabled, and the tap-to-pay tooltip checked, only when the label is shown
            // outside demo mode. The floating button is left unchanged on that path.
            if (!isDemoMode) {
                notifySignState(true)
                checkTapToPayTooltip()
                return
            }
        }
        // This runs when the label is hidden or when in demo mode. Both cases hide the payment
        // button and disable signing.
        setCreatePaymentVisible(false)
        notifySignState(false)
    }

}
