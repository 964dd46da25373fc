package com.zoho.invoice.modules.transactions.common.details

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.DetailsBinding
import databinding.DetailsHeaderBinding
import app.dialogs.AttachmentDownloadHandler
import app.einvoice.EInvoiceHelper
import app.einvoice.TransactionPermissionChecker
import app.documents.AttachmentListener
import app.listeners.DispatchingClickListener
import app.telvevan.TransactionTaxHelper
import tooltip.TooltipBalloon
import tooltip.TooltipContentData
import tooltip.TooltipItem
import ui.menu.ContactDetailsPagerAdapter
import ui.menu.ContactDetailsViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.books.sdk.settings.ExitClickListener
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.FinanceUtil
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.clientapi.customers.Customer
import com.zoho.invoice.handler.dialog.TaxDialogHandler
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.ui.BaseListActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils

class DetailsFragment : DetailsFragmentHiltBase(), DetailsView, AttachmentListener, AttachmentDownloadHandler.DownloadListener, TaxDialogHandler.OnTaxDialogListener, EInvoiceHelper.EInvoiceActionListener, ContactDetailsPagerAdapter.PagerListener, TooltipBalloon.TooltipListener {
    lateinit var mPresenter: DetailsPresenter
    /**
     * Created on first use, so the activity must be available by then.
     */
    private val dataHelper: Lazy<ContactDetailsViewModel> = lazy {
        ContactDetailsViewModel(mActivity)
    }
    /**
     * Inflated on first access with the fragment's inflater and then reused.
     */
    private val lazyValue: Lazy<DetailsHeaderBinding> = lazy {
        DetailsHeaderBinding.inflate(layoutInflater)
    }

    private var binding: DetailsBinding? = null
    private var tooltip: TooltipBalloon? = null
    var isDataLoaded = false

    private fun buildTransactionArgs(isBillOfSupply: Boolean, customer: Customer?): Bundle {
        return Bundle().apply {
            if (isBillOfSupply)
                putString("sub_module", "bill_of_supply")
            putString("parent_module", mPresenter.getActionIdentifier())
            putString("parent_transaction_id", mPresenter.getTransactionDetails()?.transactionID)
            putString("source", mPresenter.getSourcefromNotification())
            // The contact id is only passed for the bills module.
            if (mPresenter.getActionIdentifier() == "bills") {
                putString("bill_contact_id", customer?.id)
            }
        }
    }

    private fun buildTabArguments(type: String, list: ArrayList<*>?): Bundle {
        // Only the type goes into the arguments. The list itself is stored in the data helper
        // under the same type key.
        return Bundle().also {
            it.putSerializable("type", type)
            getDataHelper().storeTabData(type, list)
        }
    }

    fun showSnackbar2(message: String) {
        binding?.detailsLayout?.root?.let {
            // LENGTH_INDEFINITE keeps the message on screen until the OK action or another
            // snackbar dismisses it.
            val snackbar = Snackbar.make(
                it,
                message, Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(
                getString(R.string.zohoinvoice_android_common_ok),
                DispatchingClickListener(this, 10)
            )
            val color =
                ContextCompat.getColor(mActivity, R.color.notification_yellow)
            // Assumes the snackbar's first child is a SnackbarContentLayout, so the cast fails if
            // that layout changes.
            val snackbarLayout = snackbar.view.getChildAt(0)
            val actionTV = (snackbarLayout as SnackbarContentLayout).actionView
            actionTV.setTextColor(color)
            snackbar.show()
        }
    }

    private fun showWhatsAppTooltip(isInvoice: Boolean) {
        val title: String
        val content: String
        val tag: String

        if (isInvoice) {
            title = getString(
                R.string.zb_whatsapp_promotion_title,
                getString(R.string.zb_home_invoices)
            )
            content = getString(
                R.string.zb_whatsapp_promotion_body,
                StringUtils.formatForSentence(getString(R.string.zb_common_Invoice))
            )
            tag = "is_whatsapp_promotion_shown_invoice"
        } else {
            title = getString(
                R.string.zb_whatsapp_promotion_title,
                PreferenceUtil.getEstimatesTitle(mActivity)
            )
            content = getString(
                R.string.zb_whatsapp_promotion_body,
                PreferenceUtil.getEstimateLabel(mActivity)
            )
            tag = "is_whatsapp_promotion_shown_estimate"
        }
        var key = if (isInvoice) {
            "invoice_whatsapp_tooltip_shown"
        } else {
            "estimate_whatsapp_tooltip_shown"
        }

        // The anchor is the WhatsApp menu item. If it is not in the toolbar, no tooltip is shown,
        // but the event below is still tracked.
        val anchorView = binding?.toolbarLayout?.toolbar?.findViewById<View>(R.id.share_link_via_whatsapp)

        anchorView?.let {
            val tooltipContentData = TooltipContentData(
                title,
                content
            )
            val tooltipItem = TooltipItem().apply {
                this.anchorView = it
                tooltipContent = tooltipContentData
                this.tag = tag
                label = key
            }

            var hintList = ArrayList<TooltipItem>()
            hintList.add(tooltipItem)

            // Only one balloon is kept at a time. While one exists, a new request shows nothing.
            if (tooltip == null) {
                tooltip = TooltipBalloon(mActivity)
                tooltip?.show(R.color.screen_overlay_color, hintList)
                tooltip?.listener = this
            }

        }

        if (isInvoice) {
            TrackingUtils.trackEvent(key, "Onboarding")
        }else{
            TrackingUtils.trackEvent(key, "Onboarding")
        }
    }

    private fun getEntityName(): String {
        // Modules other than invoices, estimates and credit notes get an empty name.
        return when (mPresenter.getActionIdentifier()) {
            "invoices" -> {
                getString(R.string.zb_home_invoices)
            }
            "estimates" -> {
                PreferenceUtil.getEstimatesTitle(mActivity)
            }
            "credit_notes" -> {
                getString(R.string.zb_creditnotes_entity_name)
            }
            else -> ""
        }
    }

    override fun onCancelled() {
    }

    override fun showFieldErrors(fieldText: Int, errorList: ArrayList<String>) {

        // Codes other than 252 and 256 fall back to the XRechnung title.
        var printFormat = when (fieldText) {
            252 -> {
                getString(R.string.zb_android_export_zugferd_with_version)
            }
            256 -> {
                getString(R.string.zb_fr_facturX)
            }
            else -> {
                getString(R.string.zb_android_export_xrechnung_with_version)
            }
        }
        val moduleName = TransactionTaxHelper.getTransactionTypeLowerName(
            mActivity,
            mPresenter.getActionIdentifier()
        )
        val title =
            getString(R.string.zb_einvoice_file_download_error_title, moduleName, printFormat)


        val args = Bundle()
        args.putStringArrayList("bottom_sheet_error_list", errorList)
        args.putString("bottomsheet_title_text", title)
        val errorDisplayBottomSheetFragment = ErrorDisplayBottomSheetFragment()
        errorDisplayBottomSheetFragment.arguments = args
        errorDisplayBottomSheetFragment.show(childFragmentManager, "")
    }

    private fun getContactDetailsBinding(): DetailsHeaderBinding {
        return lazyValue.value
    }

    private fun getDataHelper(): ContactDetailsViewModel {
        return dataHelper.value
    }

    private fun checkZohoSignPromotion() {
        if (TransactionPermissionChecker.hasPermission(
                mActivity,
                mPresenter.getActionIdentifier()
            )
        ) {
            if (PreferenceUtil.isZohoSignEnabled(mActivity)) {
                return
            }

            // The flag is written before the tooltip is shown. The promotion appears at most once
            // per organisation, even if showing it throws.
            if (!PreferenceUtil.getOrgPreferences(mActivity).getBoolean(
                    "is_zsign_promotion_tooltip_shown",
                    false
                )
            ) {
                try {
                    putPreferenceValue(
                        PreferenceUtil.getOrgPreferences(mActivity),
                        "is_zsign_promotion_tooltip_shown",
                        true
                    )
                    TrackingUtils.trackEvent("zoho_sign_promotion_tooltip",
                        "details_fragment")
                    showZohoSignTooltip()
                } catch (e: Exception) {
                    // Failures are only reported when Apptics is enabled. In every other case they
                    // are silently dropped.
                    if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                }
            }
        }
    }

    private fun confirmExit(showConfirmation: Boolean) {
        // With confirmation, the exit runs through the dialog's listener. Without it, the
        // presenter exits immediately.
        if (showConfirmation) {
            val message = getString(
                R.string.zb_details_warning_message,
                StringUtils.formatForSentence(getString(R.string.zohoinvoice_android_timer_submit)),
                mPresenter.getTransactionDetails()?.getModuleName(mActivity)?.let { StringUtils.formatForSentence(it) }
            )
            DialogUtils.showAlertDialog(
                mActivity, "",
                message,
                R.string.zohoinvoice_android_common_yes, R.string.zohoinvoice_android_common_cancel,
                ExitClickListener(this, 2), null
            )
        } else {
            mPresenter.exitDetails()
        }
    }

    private fun updateOptionsMenu(menu: Menu?) {
        // When combined sharing is enabled, the single share action is pinned and email, SMS and
        // WhatsApp are hidden. The per-channel items only appear when it is disabled.
        val showSendExport = mPresenter.isTransactionShareEnabled()
        if (showSendExport == true) {
            menu?.findItem(R.id.transaction_share)?.isVisible = true
            menu?.findItem(R.id.transaction_share)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            menu?.findItem(R.id.email)?.isVisible = false
            menu?.findItem(R.id.notify_via_sms)?.isVisible = false
            menu?.findItem(R.id.share_link_via_whatsapp)?.isVisible = false
        } else {
            menu?.findItem(R.id.transaction_share)?.isVisible = false
            val status = mPresenter.getTransactionDetails()?.transactionStatus
            val moduleName = mPresenter.getActionIdentifier()
            var isWhatsappViewable = PreferenceUtil.isWhatsAppShareEnabled(mActivity)
            // WhatsApp is offered only for estimates and for invoices that are not void. Every
            // other module hides it, whatever the preference says.
            isWhatsappViewable = when (moduleName) {
                "invoices" -> {
                    status != "void"
                            && isWhatsappViewable
                }
                "estimates" -> {
                    isWhatsappViewable
                }
                else -> {
                    false
                }
            }
            if (isWhatsappViewable) {
                menu?.findItem(R.id.share_link_via_whatsapp)?.isVisible = true
                // With no stored choice, the default is 1 for country code "IN" and 3 elsewhere.
                // Value 1 pins both WhatsApp and email, 2 shows WhatsApp only if there is room,
                // and anything else keeps it in the overflow.
                when (
                    PreferenceUtil.getAppPreferences(mActivity).getInt(
                        "whatsapp_menu_icon_preference",
                        if (PreferenceUtil.getCountryCode(mActivity) == "IN") 1 else 3
                    )
                ) {
                    1 -> {
                        menu?.findItem(R.id.share_link_via_whatsapp)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        menu?.findItem(R.id.email)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    }
                    2 -> {
                        menu?.findItem(R.id.share_link_via_whatsapp)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                    }
                    else -> {
                        menu?.findItem(R.id.share_link_via_whatsapp)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)

                    }
                }
            }
        }
    }
    /**
     * Updates the cached invoice list with the fetched record, then reloads related documents.
     * Nothing happens when there is no transaction, and nothing is merged when details is null.
     */
    override fun onDetailsFetched(details: Details?) {
        mPresenter.getTransactionDetails()?.also { transaction ->
            if (transaction.invoices == null) {
                transaction.invoices = ArrayList()
            }
            details?.also { fetchedDetails ->
                var index = -1
                // return@forEachIndexed only ends the current iteration, not the loop. The index
                // == -1 check is what keeps the first matching invoice_id, so a later duplicate
                // never overwrites it.
                transaction.invoices?.forEachIndexed { position, invoice ->
                    if (index == -1 && invoice.invoice_id == fetchedDetails.invoice_id) {
                        index = position
                        return@forEachIndexed
                    }
                }
                val invoice = InvoiceList(fetchedDetails)
                // An invoice already in the list is replaced in place and keeps its position. An
                // unknown one is appended to the end.
                if (index == -1) {
                    transaction.invoices?.add(invoice)
                } else {
                    transaction.invoices?.set(index, invoice)
                }
                // The fetch is queued on the content view's message queue rather than run inline,
                // so it waits until the pending UI work is done. If the binding is gone, it is
                // never queued.
                binding?.contentView?.post(Runnable {
                    this.startGetRelatedDocuments(transaction)
                })
            }
        }
    }

    override fun onErrorReported(errorCode: Int, errorMessage: String?) {
        // The error message is used as the document id, and null becomes an empty id.
        val documentId = errorMessage ?: ""
        val params = hashMapOf<String, Any>("document_id" to documentId)
        ApiRequestHelper.sendRequest(
            mPresenter.mAPIRequestController,
            325,
            mPresenter.getEntityId(),
            "",
            documentId,
            params,
            APIUtil.getModuleParam(mPresenter.getActionIdentifier()),
            280
        )
        mPresenter.mView?.showProgressBar(true)
    }

    override fun onPageSelected2(attachmentsCount: Int) {
        val intent = Intent(mActivity, BaseListActivity::class.java)
        intent.putExtra("selection", "companyID=?")
        intent.putExtra("selectionArgs", arrayOf(FinanceUtil.getCompanyId()))
        intent.putExtra("orderby", "offset_value ASC")
        intent.putExtra("entity", 348)
        intent.putExtra("title", R.string.all_files)
        intent.putExtra("emptytext", getString(R.string.inbox_docs_empty))
        intent.putExtra("fromdashboard", false)
        intent.putExtra("documentcount", mPresenter.getTransactionDetails()?.documents?.size)
        intent.putExtra("document_max_count", attachmentsCount)
        // If BaseListActivity is already in the task, the activities above it are cleared instead
        // of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivityForResult(
            intent,
            20
        )
    }
}
