package com.zoho.invoice.modules.common.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import app.dialogs.AttachmentDownloadHandler
import app.dialogs.AttachmentHandler
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.list.ReceiptInboxList
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler.TaxExceptionHandler
import com.zoho.invoice.ui.CreateExpenseActivity
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState
import com.zoho.invoice.util.InvoiceUtil
import app.databinding.ListFragmentBinding
import app.entity.mapping.EntityConfig
import events.InvalidEntitiesEvent
import tooltip.TooltipBalloon

class ListFragment : InjectableListFragment(), ListScreen, ListCursorAdapter.ItemActionListener,
    AttachmentHandler.AttachmentHandlerListener, ListCursorAdapter.ItemClickListener, ListCursorAdapter.ItemSelectionListener,
    TooltipBalloon.TooltipListener, AttachmentDownloadHandler.DownloadListener, ListCursorAdapter.ItemLongClickListener {

    lateinit var mListPresenter: ListPresenter
    var binding: ListFragmentBinding? = null
    var exceptionHandler: TaxExceptionHandler? = null
    var composeView: ComposeView? = null
    lateinit var voiceInputHelper: VoiceFeatureUiState
    val expenseLauncher: ActivityResultLauncher<Intent>
    val lazyDelegate: Lazy<*>

    /**
     * The Compose view is removed from the container before its reference is dropped, so the
     * container does not keep it.
     */
    override fun onDestroyView() {
        composeView?.let {
            binding?.container?.removeView(it)
        }
        composeView = null
        // Release the voice feature manager only when no job is still running
        val manager = getVoiceFeatureManager()
        val job = manager.job
        if (job == null || !job.isActive) {
            manager.release()
        }
        val exceptionHandler = exceptionHandler
        if (exceptionHandler != null) {
            exceptionHandler.viewModelLazy.value.onEvent(InvalidEntitiesEvent.DismissEvent)
        }
        // The tooltip is dismissed and cleared here so it does not stay attached to a view that is
        // being destroyed.
        if (mListPresenter.tooltipHandler != null) {
            val tooltipHandler = mListPresenter.tooltipHandler
            tooltipHandler?.dismiss()
            mListPresenter.tooltipHandler = null
        }
        // The presenter is detached before the superclass tears the view down, so it stops calling
        // into this screen first.
        mListPresenter.detachView()
        super.onDestroyView()
    }

    override fun onListActionClicked(module: String, data: Any, view: View?) {
        if (module == "users") {
            val builder = Balloon.Builder(mActivity)
            builder.d = 0.3f
            builder.i(resources.getDimensionPixelSize(R.dimen.zf_size_25dp))
            builder.w = getString(R.string.zb_super_admin)
            builder.q(R.color.white)
            builder.y = 16.0f
            builder.e(R.color.black)
            builder.b(R.color.black)
            builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            builder.d(12)
            builder.p = 0.5f
            builder.h(16.0f)
            builder.setBalloonAnimation(BalloonAnimation.ELASTIC)
            builder.G = false
            builder.setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
            builder.l()
            builder.L = true
            builder.N = true
            builder.M = false
            val balloon = builder.build()
            // The tooltip is shown only when there is an anchor view.
            if (view != null) Balloon.k(view, balloon)
        } else if (module == "bills") {
            // The cast throws ClassCastException unless the row passed for "bills" is a BillsList.
            val bills = data as BillsList
            TrackingUtils.trackEvent("bill_payment", "ICICI_Vendor_Payment")
            val intent = Intent(getMActivity(), PayViaICICIActivity::class.java)
            val bundle = Bundle()
            bundle.putString("entity_id", bills.bill_id)
            bundle.putString("balance_formatted", bills.balance_formatted)
            val balance = bills.balance
            // A missing balance is sent as 0.0 rather than leaving the extra out.
            bundle.putDouble("balance", balance?.toDouble() ?: 0.0)
            // The bill number gets a "#" prefix, so "B-12" becomes "#B-12".
            bundle.putString("transaction_number", "#" + bills.bill_number)
            bundle.putString("contact_id", bills.vendor_id)
            intent.putExtras(bundle)
            // The payment screen's result comes back under request code 35.
            startActivityForResult(intent, 35)
        } else if (module == "invoices") {
            val intent = Intent(getMActivity(), EmailTransactionActivity::class.java)
            val bundle = Bundle()
            bundle.putString("entity", "payment_reminder")
            // The id is read from the row according to the presenter's current entity.
            val entityId = EntityConfig.getEntityId(
                data,
                mListPresenter.entity
            )
            bundle.putString("entity_id", entityId)
            intent.putExtras(bundle)
            startActivity(intent)
        } else if (module == "receipt_inbox" && data is ReceiptInboxList) {
            val documentId = data.documentId
            // Without a document id there is nothing to attach, so no expense screen is opened.
            if (documentId.isNullOrEmpty()) {
                return
            }
            // The file name defaults to an empty string; vendor id, vendor name and file type are
            // added only when present.
            val fileName = data.fileName ?: ""
            val fileType = data.fileType
            val vendorId = data.vendorId
            val vendorName = data.vendorName
            val activity = getMActivity()
            val intent: Intent
            // The expense screen class depends on whether the app version is in the supported set.
            if (InvoiceUtil.isVersionInSupportedSet(activity)) {
                intent = Intent(activity, ExpenseActivity::class.java)
            } else {
                intent = Intent(activity, CreateExpenseActivity::class.java)
            }
            val extras = Bundle()
            extras.putString("document_id", documentId)
            extras.putString("src", "receipt_inbox")
            extras.putString("currencyCode", null as String?)
            if (vendorId != null) {
                extras.putString("vendor_id", vendorId)
            }
            if (vendorName != null) {
                extras.putString("vendor_name", vendorName)
            }
            extras.putBoolean("is_pre_gst", false)
            extras.putString("file_name", fileName)
            if (fileType != null) {
                extras.putString("file_type", fileType)
            }
            intent.putExtras(extras)
            val expenseLauncher = expenseLauncher
            if (expenseLauncher != null) {
                expenseLauncher.launch(intent)
            } else {
                activity.startActivity(intent)
            }
        }
    }
}
