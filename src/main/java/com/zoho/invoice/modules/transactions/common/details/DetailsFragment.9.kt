package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.DetailsBinding
import app.dialogs.AttachmentDownloadHandler
import app.einvoice.EInvoiceHelper
import app.documents.AttachmentListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.erp.retail.R
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.handler.dialog.TaxDialogHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import tooltip.TooltipBalloon
import ui.menu.ContactDetailsPagerAdapter
import ui.menu.ContactDetailsViewModel
import util.InvoiceFeatureAccess

class DetailsFragment : BaseDetailsFragment(), DetailsView, AttachmentListener,
        AttachmentDownloadHandler.DownloadListener,
        TaxDialogHandler.OnTaxDialogListener, EInvoiceHelper.EInvoiceActionListener, ContactDetailsPagerAdapter.PagerListener, TooltipBalloon.TooltipListener {

    lateinit var mPresenter: DetailsPresenter

    var binding: DetailsBinding? = null

    lateinit var mViewPagerAdapter: ContactDetailsPagerAdapter

    private val mLazyViewModel: Lazy<ContactDetailsViewModel> = viewModels()

    val dataHelper: ContactDetailsViewModel
        get() = mLazyViewModel.value

    /**
     * With a non-null root, inflate attaches the layout and returns the root, not the inflated
     * section. A null binding makes the cast throw on first access.
     */
    private val lazyHeaderView: Lazy<Any> = lazy {
        LayoutInflater.from(mActivity).inflate(R.layout.section_details, binding?.root as ViewGroup)
    }

    private val actionCallback = object : DetailsActionCallback {
        override fun onAcceptTransactionViewClicked() {
            lifecycleScope.launch {
                invalidateBottomSheetWithLayoutListener()
            }
        }

        override fun onRetry() {
            mPresenter.exportDetails()
        }

    }

    private suspend fun invalidateBottomSheetWithLayoutListener() {
        // Bottom sheet handling applies only on tablets, with update permission and when the
        // details' isPayWithZoho flag is true. Otherwise this returns without touching the sheet.
        if(InvoiceFeatureAccess.hasUpdatePermission(activity, mPresenter.details?.mModule) && activity?.resources?.getBoolean(R.bool.is_tablet) == true && mPresenter.details?.isPayWithZoho == true) {
            // Suspends once and resumes from the dispatcher queue, so main-thread work already
            // queued runs before the sheet behaviour is read.
            yield()
            // The cast throws if the fragment is hosted by any other activity.
            val sheetBehavior = (mActivity as InvoiceDetailsActivity).bottomSheetBehavior
            // Each call adds another callback and never removes one, so repeated calls invoke
            // invalidateBottomSheet several times per state change.
            sheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    invalidateBottomSheet(newState)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
            // The callback fires only on later changes, so the current state is applied right
            // away.
            val state = sheetBehavior?.state
            if(state != null)
                invalidateBottomSheet(state)
            sheetBehavior?.updateSheetBehaviour(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    /**
     * Collapsed and half-expanded hide the sheet container and pad the bottom layout to make room.
     * Dragging and settling are ignored so a gesture in progress changes nothing. Every other
     * state shows the container and drops the padding.
     */
    private fun invalidateBottomSheet(state: Int) {
        if (state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            activity?.findViewById<ConstraintLayout>(R.id.bottom_sheet_container)?.visibility = View.GONE
            binding?.bottomLayout?.let {
                it.updatePadding(bottom = resources.getDimension(R.dimen.cards_pad_big).toInt())
            }
            // Rebuilds the options menu so it matches the container visibility just set.
            activity?.supportInvalidateOptionsMenu()
        } else if (state != BottomSheetBehavior.STATE_DRAGGING && state != BottomSheetBehavior.STATE_SETTLING) {
            activity?.findViewById<ConstraintLayout>(R.id.bottom_sheet_container)?.visibility = View.VISIBLE
            binding?.bottomLayout?.updatePadding(bottom = 0)
            activity?.supportInvalidateOptionsMenu()
        }
    }

    /**
     * Builds the tabs of the details screen for the module of the current transaction
     * and selects the tab to show first.
     */
    fun setupTabs(scrollToComments: Boolean) {
        val details = mPresenter.details
        details ?: return
        // Each entry is (tab key, title, arguments). The details tab is always first.
        val tabsList = ArrayList<Triple<String, String, Bundle?>>()

        // The details object reaches the details tab through the shared view model. The bundle
        // carries only the source.
        val detailsBundle = Bundle().apply {
            dataHelper.details.value = mPresenter.details
            putString("source", mPresenter.source)
        }
        tabsList.add(Triple("transaction_more_details", getString(R.string.zb_details), detailsBundle))
        when (details.mModule) {
            "bills" -> {
                // While the accept-transaction layout can be shown, the payment, credit and
                // invoice tabs are left out. The purchase order tab below is still added.
                if (details.canShowAcceptTransactionLayout(mActivity).not()) {
                    // Tab visibility is gated by delete permission on the related module.
                    if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "payments_made")) {
                        // The payments tab is added even with no payments, and its title comes
                        // from getPaymentsMenuTitle.
                        tabsList.add(Triple("vendor_payments", getPaymentsMenuTitle(), buildTabArguments("vendor_payments", details.payments)))
                    }
                    if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "vendor_credits")
                            && StringUtils.hasItems(details.vendor_credits)) {
                        tabsList.add(Triple("vendor_credits_applied", getString(R.string.zohoinvoice_android_total_credits) + " (" + details.vendor_credits?.size + ")", buildTabArguments("vendor_credits_applied", details.vendor_credits)))
                    }
                    if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "invoices")
                            && StringUtils.hasItems(details.invoices)) {
                        tabsList.add(Triple("invoices", getString(R.string.zb_home_invoices) + " (" + details.invoices?.size + ")", buildTabArguments("invoices", details.invoices)))
                    }
                }

                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "purchase_order")
                        && StringUtils.hasItems(details.purchaseorders)) {
                    tabsList.add(Triple("purchase_order", getString(R.string.po_title) + " (" + details.purchaseorders?.size + ")", buildTabArguments("purchase_order", details.purchaseorders)))
                }
            }

            "vendor_credits" -> {
                if (details.canShowAcceptTransactionLayout(mActivity).not()) {
                    if (StringUtils.hasItems(details.vendor_credit_refunds)) {
                        tabsList.add(Triple("refunds", getString(R.string.zb_refund_history) + " (" + details.vendor_credit_refunds?.size + ")", buildTabArguments("refunds", details.vendor_credit_refunds)))
                    }
                    if (StringUtils.hasItems(details.bills_credited)) {
                        tabsList.add(Triple("credited_bills", getString(R.string.zb_bills_credited) + " (" + details.bills_credited?.size + ")", buildTabArguments("credited_bills", details.bills_credited)))
                    }
                }
            }

            "purchase_order" -> {
                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "bills")) {
                    // Bills and receives tabs always appear when permitted. A count is appended
                    // only when the list has items, e.g. "Bills (3)" or plain "Bills".
                    tabsList.add(Triple("bills", if (StringUtils.hasItems(details?.bills)) getString(R.string.bills_title) + " (" + details?.bills?.size + ")" else getString(R.string.bills_title), buildTabArguments("bills", details.bills)))
                }
                // Drop shipment orders get no receives tab.
                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "purchase_receives") && !details.is_drop_shipment) {
                    tabsList.add(Triple("purchase_receives", if (StringUtils.hasItems(details?.purchasereceives)) getString(R.string.zb_receives) + " (" + details?.purchasereceives?.size + ")" else getString(R.string.zb_receives), buildTabArguments("purchase_receives", details.purchasereceives)))
                }
                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "salesorder")
                        && StringUtils.hasItems(details.salesorders)) {
                    tabsList.add(Triple("salesorder", getString(R.string.zb_associated_sales_orders) + " (" + details.salesorders?.size + ")", buildTabArguments("salesorder", details.salesorders)))
                }
            }

            "estimates" -> {
                if (StringUtils.hasItems(details.invoices)) {
                    if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "invoices")) {
                        tabsList.add(Triple("invoices", getString(R.string.zb_home_invoices) + " (" + details.invoices?.size + ")", buildTabArguments("invoices", details.invoices)))
                    }
                }
                if (StringUtils.hasItems(details.retainerinvoices)) {
                    if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "retainer_invoices")) {
                        tabsList.add(Triple("retainer_invoices", getString(R.string.zohoinvoice_android_common_retainer_invoices) + " (" + details.retainerinvoices?.size + ")", buildTabArguments("retainer_invoices", details.retainerinvoices)))
                    }
                }
            }

            "salesorder" -> {
                // A warehouse restriction hides invoices, picklists, returns, back orders and drop
                // shipments. Packages are still shown.
                if (details.is_warehouse_restriction_applied.not()) {
                    if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "invoices")) {
                        tabsList.add(Triple("invoices", if (StringUtils.hasItems(details?.invoices)) getString(R.string.zb_home_invoices) + " (" + details?.invoices?.size + ")" else getString(R.string.zb_home_invoices), buildTabArguments("invoices", details.invoices)))
                    }

                    if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "picklist")
                            && StringUtils.hasItems(details.picklists)) {
                        tabsList.add(Triple("picklist", getString(R.string.zb_picklists) + " (" + details.picklists?.size + ")", buildTabArguments("picklist", details.picklists)))
                    }
                }

                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "packages")
                ) {
                    tabsList.add(Triple("packages", if (StringUtils.hasItems(details?.packages)) getString(R.string.zb_packages) + " (" + details?.packages?.size + ")" else getString(R.string.zb_packages), buildTabArguments("packages", details.packages)))
                }

                if (details.is_warehouse_restriction_applied.not()) {
                    if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "sales_return")) {
                        // Only entries with is_salesreturn set are counted and listed.
                        val salesReturnList = details.salesreturns?.filterTo(ArrayList()) { it.is_salesreturn }
                        if (StringUtils.hasItems(salesReturnList)) {
                            tabsList.add(Triple("sales_returns", getString(R.string.zb_returns) + " (" + salesReturnList?.size + ")", buildTabArguments("sales_returns", salesReturnList)))
                        }
                    }

                    if (StringUtils.hasItems(details.purchaseorders) && InvoiceFeatureAccess.hasDeletePermission(mActivity, "purchase_order")) {
                        // sostatus 1 marks back orders and 0 marks drop shipments. Other values
                        // appear in neither tab. For statuses [1, 0, 1, 2] this gives "Backorders
                        // (2)" and "Dropshipments (1)".
                        val backOrderList = ArrayList(details.purchaseorders?.filter { it.sostatus == 1 } ?: listOf())
                        if (StringUtils.hasItems(backOrderList)) {
                            tabsList.add(Triple("purchase_order", getString(R.string.zb_backorders) + " (" + backOrderList.size + ")", buildTabArguments("purchase_order", backOrderList)))
                        }
                        val dropShipmentList = ArrayList(details.purchaseorders?.filter { it.sostatus == 0 } ?: listOf())
                        if (StringUtils.hasItems(dropShipmentList)) {
                            // Both tabs use the key "purchase_order", so indexOf on tab keys finds
                            // only the first.
                            tabsList.add(Triple("purchase_order", getString(R.string.zb_dropshipments) + " (" + dropShipmentList.size + ")", buildTabArguments("purchase_order", dropShipmentList)))
                        }
                    }
                }
            }

            "invoices" -> {
                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "payments_received")) {
                    tabsList.add(Triple("payments", getPaymentsMenuTitle(), buildTabArguments("payments", details.payments)))
                }

                // Elvis binds tighter than >, so a null list counts as zero.
                if (details.late_fee_invoices?.size ?: 0 > 0) {
                    tabsList.add(Triple("late_fee", getString(R.string.zb_late_fee) + " (" + details.late_fee_invoices?.size + ")", buildTabArguments("late_fee", details.late_fee_invoices)))
                }

                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "credit_notes")
                        && StringUtils.hasItems(details.credits)) {
                    tabsList.add(Triple("credits_applied", getString(R.string.zohoinvoice_android_total_credits) + " (" + details.credits?.size + ")", buildTabArguments("credits_applied", details.credits)))
                }
                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "bills")
                        && StringUtils.hasItems(details.bills)) {
                    tabsList.add(Triple("bills", getString(R.string.bills_title) + " (" + details.bills?.size + ")", buildTabArguments("bills", details.bills)))
                }
                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "salesorder")
                        && StringUtils.hasItems(details.salesorders)) {
                    tabsList.add(Triple("salesorder", getString(R.string.zb_so_title) + " (" + details.salesorders?.size + ")", buildTabArguments("salesorder", details.salesorders)))
                }
                if (StringUtils.hasItems(details.debit_notes)) {
                    tabsList.add(Triple("debit_notes", getString(R.string.zb_debit_notes) + " (" + details.debit_notes?.size + ")", buildTabArguments("debit_notes", details.debit_notes)))
                }

            }

            "credit_notes" -> {
                if (StringUtils.hasItems(details.creditnote_refunds)) {
                    tabsList.add(Triple("refunds", getString(R.string.zb_refund_history) + " (" + details.creditnote_refunds?.size + ")", buildTabArguments("refunds", details.creditnote_refunds)))
                }
                if (StringUtils.hasItems(details.invoices_credited) && InvoiceFeatureAccess.hasDeletePermission(mActivity, "invoices")) {
                    tabsList.add(Triple("credited_invoices", getString(R.string.zb_invoices_credited) + " (" + details.invoices_credited?.size + ")", buildTabArguments("credited_invoices", details.invoices_credited)))
                }
            }

            "retainer_invoices" -> {
                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "payments_received")) {
                    tabsList.add(Triple("payments", getPaymentsMenuTitle(), buildTabArguments("payments", details.payments)))
                }

                if (StringUtils.hasItems(details.payment_refunds)) {
                    tabsList.add(Triple("refunds", getString(R.string.zb_refund_history) + " (" + details.payment_refunds?.size + ")", buildTabArguments("refunds", details.payment_refunds)))
                }
                // Applied invoices come from the presenter, not from the details object.
                if (StringUtils.hasItems(mPresenter.invoices)) {
                    tabsList.add(Triple("applied_invoices", getString(R.string.zb_invoices_applied) + " (" + mPresenter.invoices?.size + ")", buildTabArguments("applied_invoices", mPresenter.invoices)))
                }
            }
        }
        // The comments tab is last, and is left out only for sales orders under a warehouse
        // restriction.
        if (details.mModule != "salesorder" || !details.is_warehouse_restriction_applied) {
            val title = when(mPresenter.details?.mModule) {
                "recurring_invoices" -> R.string.zb_recent_activities
                else -> R.string.zb_common_cmntshstry
            }
            val bundle = Bundle().apply {
                putSerializable("comments", mPresenter.details?.comments)
                putString("entity_id", mPresenter.details?.transactionID)
                putString("prefix_string", APIUtil.getModulePath(mPresenter.details?.mModule))
                // Comments cannot be added on recurring invoices, delivery challans or sales
                // receipts.
                putBoolean("can_add_comment", (mPresenter.details?.mModule != "recurring_invoices" && mPresenter.details?.mModule != "delivery_challan" && mPresenter.details?.mModule != "sales_receipt"))
                putBoolean("can_display_in_portal", mPresenter.details?.is_portal_enabled == true)
            }
            tabsList.add(Triple("comments_and_history", getString(title), bundle))
        }
        // The adapter is created once and reused when the tabs are rebuilt. The listener and tabs
        // are reassigned on every call.
        if (!::mViewPagerAdapter.isInitialized) {
            mViewPagerAdapter = ContactDetailsPagerAdapter(this)
        }
        mViewPagerAdapter.listener = this
        mViewPagerAdapter.setTabs(tabsList, binding?.tabLayout, binding?.viewPager, actionCallback)

        if (scrollToComments) {
            // If no comments tab exists, the first tab is selected.
            val index = mViewPagerAdapter.tabKeys.indexOf("comments_and_history")
            binding?.viewPager?.setCurrentItem(if (index == -1) 0 else index); } else {
            binding?.viewPager?.setCurrentItem(try { if (::mViewPagerAdapter.isInitialized) mViewPagerAdapter.let {
                // "cmt" opens the comments tab. "pmt" opens the vendor or customer payments tab,
                // depending on the transaction. Anything else, or any exception, selects the first
                // tab.
                when (mPresenter.historyType) {
                    "cmt" -> it.tabKeys.indexOf("comments_and_history")
                    "pmt" -> it.tabKeys.indexOf(if (mPresenter.isVendorTransaction()) "vendor_payments" else "payments")
                    else -> 0
                }
            } else 0 } catch (e: Exception) { 0 })
        }

        handleZohoSign(false)

    }

}
