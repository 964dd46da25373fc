package com.zoho.invoice.modules.common.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R
import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState
import app.databinding.ListFragmentBinding
import app.dialogs.AttachmentDownloadHandler
import app.dialogs.AttachmentHandler
import app.entity.mapping.EntityConfig
import tooltip.TooltipBalloon
import tooltip.TooltipContentData
import tooltip.TooltipItem
import util.PermissionUtil

@StabilityInferred(parameters = 0)
class ListFragment : BaseFragment4(), ListView,
    ListCursorAdapter.ItemActionListener, AttachmentHandler.AttachmentHandlerListener,
    ListCursorAdapter.ItemClickListener,
    ListCursorAdapter.ItemSelectionListener, TooltipBalloon.TooltipListener,
    AttachmentDownloadHandler.DownloadListener, ListCursorAdapter.ItemLongClickListener {

    lateinit var mListPresenter: ListPresenter

    var firstVisiblePosition: Int? = null

    var binding: ListFragmentBinding? = null

    var composeView: ComposeView? = null

    val lazyValue: Lazy<*>

    lateinit var voiceFeatureUiState: VoiceFeatureUiState

    fun updateSortIcon() {
        // True only for the exact value "ascending"; a missing sort detail or any other order
        // picks the non-ascending icon.
        val sortOrder = mListPresenter.sortDetails?.sortOrder == "ascending"
        val iconRes = EntityConfig.getSortIconRes(mListPresenter.entity, sortOrder)
        // Custom entities show the sort control as the first toolbar menu item; the others use a
        // separate sort_icon view in the layout.
        if (isCustomEntity()) {
            binding?.toolbarBinding?.toolbar?.menu?.getItem(0)?.setIcon(iconRes)
        } else {
            binding?.root?.findViewById<AppCompatImageView>(R.id.sort_icon)?.setImageDrawable(
                ContextCompat.getDrawable(mActivity, iconRes)
            )
        }
    }

    fun showTooltips(colorId: Int, tooltipItems: ArrayList<TooltipItem>) {
        // The balloon is created once and kept on the presenter, so the listener is wired only at
        // creation and later calls reuse it.
        if (mListPresenter.tooltipHandler == null) {
            mListPresenter.tooltipHandler = TooltipBalloon(mActivity)
            mListPresenter.tooltipHandler?.listener = this
        }
        mListPresenter.tooltipHandler?.show(colorId, tooltipItems)
    }

    /**
     * Fires when the tooltip queue runs out; the presenter records the tooltip preference, given
     * whether delete permission on inventory counting is held.
     */
    override fun onTooltipsEmpty() {
        mListPresenter.checkAndUpdateToolTipPreference(
            PermissionUtil.hasDeletePermission(
                mActivity,
                "inventory_counting"
            )
        )
    }

    override fun onDownloadStart(entity: String) {
        // Only the e-way bill print and download entities are acted on; other downloads are
        // ignored here.
        if (entity == "print_e_way_bill" ||
            entity == "download_e_way_bill"
        ) {
            mListPresenter.handleEWayBillAction(
                entity,
                mListPresenter.eWayBillPrintType,
                mListPresenter.eWayBillAssociateInvoice
            )
        }
    }

    fun updateCountBanner() {
        // Computed before the early return so the decision does not depend on the binding being
        // present.
        val shouldShowCountBanner = isInventoryCountingPending()
        val countHeaderBinding = binding?.countHeaderBinding ?: return
        countHeaderBinding.root.visibility =
            if (shouldShowCountBanner) View.VISIBLE else View.GONE

        if (shouldShowCountBanner) {
            countHeaderBinding.countText.text =
                mListPresenter.noOfItemsNeedToCount.toString()
            // The click handler is attached only while the banner is visible.
            countHeaderBinding.root.setOnClickListener {
                mActivity.redirectToTransactionForm(
                    entity = "inventory_counting",
                    actionGroupSelected = "",
                    associateSelected = "",
                    isQuickCreate = false
                )
            }
        }
    }

    fun updateListState(
        isEmpty: Boolean, isNetworkError: Boolean
    ) {

        // E-way bill filter state
        val entity = mListPresenter.entity

        if (entity == "eway_bills") {
            val dateRanges =
                resources.getStringArray(R.array.date_ranges_keys)
            // indexOf gives -1 for an unknown or empty value, and the guard turns that into 0, so
            // the first label is shown. The key array and the label array must stay in the same
            // order and length.
            val dateRangeIndex = dateRanges
                .indexOf(
                    mListPresenter
                        .eWayBillsFilterValues?.transactionPeriodValue
                        .orEmpty()
                )
                .takeIf { it > 0 } ?: 0
            binding?.filterBinding?.dateRangeText?.setText(
                mActivity.resources.getStringArray(
                    R.array.date_ranges
                )[dateRangeIndex]
            )

            val transactionTypes =
                resources.getStringArray(R.array.transaction_type_key)
            val transactionTypeIndex = transactionTypes
                .indexOf(
                    mListPresenter
                        .eWayBillsFilterValues?.transactionTypeValue
                        .orEmpty()
                )
                .takeIf { it > 0 } ?: 0
            binding?.filterBinding?.transactionTypeText?.setText(
                mActivity.resources.getStringArray(
                    R.array.transaction_type
                )[transactionTypeIndex]
            )

            mListPresenter.ewayBillStatusList
                ?.filter {
                    it.filter_type == mListPresenter.eWayBillsFilterValues?.transactionStatusValue.orEmpty()
                }?.getOrNull(0)?.count

            val statuses =
                resources.getStringArray(R.array.e_way_bills_status_key)
            val statusIndex = statuses
                .indexOf(
                    mListPresenter
                        .eWayBillsFilterValues?.transactionStatusValue.orEmpty()
                )
                .takeIf { it > 0 } ?: 0
            binding?.filterBinding?.statusText?.setText(
                resources.getStringArray(R.array.e_way_bills_status)[statusIndex]
            )
            binding?.filterBinding?.root?.visibility = View.VISIBLE
        }

        // An empty list hides the rows and shows the empty state; a network error replaces the
        // message and icon and hides both banners.
        if (isEmpty) {

            binding?.recyclerView?.visibility = View.GONE

            binding?.emptyState?.root?.visibility = View.VISIBLE

            if (isNetworkError) {
                binding?.bannerBinding?.bannerView?.visibility = View.GONE
                binding?.emptyState?.scanBanner?.bannerView?.visibility = View.GONE
                binding?.emptyState?.messageText?.text =
                    getString(R.string.common_networkError_serverconnect)
                binding?.emptyState?.iconView?.setImageResource(R.drawable.ic_network_error)
            } else {
                binding?.bannerBinding?.bannerView?.visibility = View.GONE
                updateReceiptScanBanner(binding?.emptyState?.scanBanner, true)
                binding?.emptyState?.messageText?.text =
                    mListPresenter.listEmptyStateMessage
                        ?: getString(R.string.list_empty_message)

                updateEWayBillState(true)
                binding?.emptyState?.iconView?.setImageResource(EntityConfig.getEmptyStateIcon(mListPresenter.entity))

                // Entities not listed here get no title text.
                binding?.emptyState?.titleText?.text = when (mListPresenter.entity) {
                    "invoices" -> mActivity.getString(R.string.zb_invoice_newInv)
                    "credit_notes" -> mActivity.getString(R.string.zb_android_common_add_creditnote)
                    "customers" -> mActivity.getString(R.string.zohoinvoice_android_customer_new)
                    "vendors" -> mActivity.getString(R.string.zohoinvoice_android_new_vendor)
                    "vendor_credits" -> mActivity.getString(R.string.add_vendorcredits)
                    "retainer_invoices" -> mActivity.getString(R.string.zohoinvoice_android_retainer_invoice_new)
                    "payments_received" -> mActivity.getString(R.string.zohoinvoice_android_invoice_payments_add)
                    "time_entries" -> mActivity.getString(R.string.zohoinvoice_android_logTime_title_addLog)
                    "projects" -> mActivity.getString(R.string.zohoinvoice_android_project_add_title)
                    "expenses" -> mActivity.getString(R.string.zohoinvoice_android_customer_menu_recordexpense)
                    "eway_bills" -> mActivity.getString(R.string.new_e_way_bills)
                    "payment_links" -> mActivity.getString(R.string.zohoinvoice_new_payment_link)
                    "sales_receipt" -> mActivity.getString(R.string.zb_new_sales_receipt)
                    "items" -> mActivity.getString(R.string.new_item)
                    "delivery_challan" -> mActivity.getString(R.string.zohoinvoice_android_dc_new)
                    "item_groups" -> mActivity.getString(R.string.new_item)
                    "manual_journals" -> mActivity.getString(R.string.zohoinvoice_android_manualjournals_addtitle)
                    "custom_modules_records" -> mActivity.getString(R.string.zohoinvoice_android_common_add_now)
                    "inbox" -> mActivity.getString(R.string.zb_inv_uploadodocument)
                    "tax_authority" -> mActivity.getString(R.string.zb_new_tax_authority)
                    "tax_exemption" -> mActivity.getString(R.string.new_tax_exemption)
                    "tax" -> mActivity.getString(R.string.new_tax)
                    else -> null
                }
            }

            // The negative top margin equal to the header height lifts the empty state over the
            // header. If the header has not been measured yet, its height is 0 and nothing shifts.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val height = binding?.header?.height ?: 0
            params.setMargins(0, -height, 0, 0)
            binding?.emptyState?.root?.layoutParams = params
        } else {
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.emptyState?.root?.visibility = View.GONE
            binding?.emptyState?.scanBanner?.bannerView?.visibility = View.GONE

            // The saved position is restored only when this update is not a refresh.
            if (!mListPresenter.mIsRefresh) {
                firstVisiblePosition?.let { position ->
                    val scrollPosition =
                        if (mListPresenter.isSelectedIDsNotEmpty() && mListPresenter
                                .isPaginationExecutedManually()
                        ) {
                            position + 1
                        } else {
                            position
                        }

                    binding?.recyclerView?.layoutManager?.scrollToPosition(scrollPosition)

                    // After manual pagination the scroll is posted again, so it runs after the
                    // current pass on the main thread.
                    if (mListPresenter.isPaginationExecutedManually()) {
                        binding?.recyclerView?.post(
                            ScrollToItemRunnable(this, scrollPosition)
                        )
                    }

                    // The unshifted position is stored, so repeated calls do not add the one-row
                    // offset again.
                    firstVisiblePosition = position
                }
            }
            binding?.recyclerView?.post {
                binding?.recyclerView?.requestLayout()
            }

            updateEWayBillState(false)
            updateCountBanner()
        }

        val sharedPrefs = context?.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

        if (sharedPrefs != null) {
            // Tooltips are built only until the list guide tooltip has been marked as shown.
            val isTooltipShown = sharedPrefs.getBoolean("is_list_guide_tooltip_shown", false)

            if (!isTooltipShown) {
                val tooltipItems = ArrayList<TooltipItem>()

                if (
                    isInventoryCountingPending()
                ) {
                    if (!mListPresenter.isCountBannerToolTipShown()) {
                        val tooltipItem = TooltipItem()
                        // The cast throws if the count header binding is null. The pending-count
                        // check above is expected to mean the banner exists.
                        tooltipItem.anchorView = binding?.countHeaderBinding?.root as View
                        tooltipItem.contentData = TooltipContentData(
                            "",
                            getString(R.string.zb_pending_items_to_be_counted_tooltip_msg)
                        )
                        tooltipItem.preferenceKey = "is_count_banner_tooltip_shown"
                        tooltipItem.eventName = "count_banner_tooltip_shown"
                        tooltipItems.add(tooltipItem)
                    }
                }

                // Called even when the list is empty, so the balloon can report that no tooltips
                // are left.
                showTooltips(R.color.screen_overlay_color, tooltipItems)
            }
        }
    }
}
