package com.zoho.invoice.modules.common.list

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.dialogs.AttachmentDownloadHandler
import app.dialogs.AttachmentHandler
import app.databinding.ListFragmentBinding
import app.entity.mapping.EntityConfig
import pdf.printPdf
import com.google.android.material.snackbar.Snackbar
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.list.ewaybill.EWayBillFilterDetails
import com.zoho.invoice.model.organization.Filter
import com.zoho.invoice.ui.voiceInput.VoiceInputHelper
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.modules.invoice.InvoiceMoreActionHandler
import com.zoho.modules.invoice.viewmodel.MultiSelectViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import tooltip.TooltipBalloon

class ListFragment : BaseListFragment(), ListScreen, ListCursorAdapter.ItemActionListener,
    AttachmentHandler.AttachmentHandlerListener, ListCursorAdapter.ItemClickListener,
    ListCursorAdapter.ItemSelectionListener, TooltipBalloon.TooltipListener,
    AttachmentDownloadHandler.DownloadListener, ListCursorAdapter.ItemLongClickListener {

    lateinit var mListPresenter: ListPresenter

    var binding: ListFragmentBinding? = null
    var snackbar: Snackbar? = null
    var attachmentHandler: AttachmentDownloadHandler? = null
    var composeView: ComposeView? = null
    val multiSelectViewModel: MultiSelectViewModel by viewModels()

    lateinit var voiceInputHelper: VoiceInputHelper


    public override fun showEmptyState() {
        parentFragmentManager.setFragmentResult("tabFragmentsResultListener", bundleOf("entity" to "mark_announcement_as_read"))
    }

    override fun formatTitle(entity: String): String {
        return if (entity == "pending_approval") {
            getString(R.string.zb_entity_status_pending_approval)
        } else {
            getString(R.string.zb_entity_status_approved)
        }
    }

    override fun onBannerDismissed() {
        updateBannerLayout(binding?.bannerLayout, false)
    }

    override fun onAttachmentAction(fileUrl: String?, fileName: String, action: String) {
        // Printing returns before any download. Every other action downloads, and only preview_pdf
        // passes true for the preview flag.
        if (action == "print_pdf") {
            printPdf(mActivity, fileUrl, fileName)
            return
        }
        attachmentHandler?.downloadFile(fileUrl, fileName, action == "preview_pdf")
    }

    fun addListDecoration(actionBarHeight: String) {
        val decoration = ListHelper.createItemDecoration(
            actionBarHeight = actionBarHeight,
            context = mActivity.applicationContext,
            fabPaddingBottom = resources.getDimensionPixelSize(R.dimen.zb_list_fab_bottom_padding),
            getSelectedModelIds = ::getSelectedModelIds
        )

        // createItemDecoration can return null, and then nothing is added. Each non-null call adds
        // another decoration to the list.
        if (decoration != null) {
            binding?.recyclerView?.addItemDecoration(decoration)
        }
    }

    fun bottomBarHandling() {
        // Nothing is built for an empty selection. Each call with a selection creates a new
        // handler for the bottom bar.
        if (mListPresenter.isSelectedIDsNotEmpty()) {
            InvoiceMoreActionHandler(
                mActivity,
                binding?.bottomActionBar,
                mListPresenter.selectedIDs,
                multiSelectViewModel,
                ::onBulkActionCompleted,
                ::onBulkActionFailed,
                mListPresenter.multiSelectApprovalActions,
                ::onApprovalActionClicked,
                mListPresenter::clearSelectedIDs
            )
            binding?.let {
                it.multiSelectToolbar.selectedCountText.text =
                    mActivity.getString(R.string.zb_total_selected, mListPresenter.selectedIDSize.toString())
            }
        }
    }

    override fun onMultiSelectShown() {
        mListPresenter.onMultiSelectToolTipShown()
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        // Enabled shows the progress bar and hides the notification banner. Disabled does the
        // reverse.
        if (enabled) {
            binding?.progressBar?.root?.visibility = View.VISIBLE
            updateNotificationBanner(visibility = false)
        } else {
            binding?.progressBar?.root?.visibility = View.GONE
            updateNotificationBanner(visibility = true)
        }
    }

    fun isCustomEntity(): Boolean {
        // Types EntityConfig reports as custom always return false. Otherwise the answer comes
        // from ListHelper's known list entities.
        return if (EntityConfig.isCustomEntityType(mListPresenter.entity)) {
            false
        } else ListHelper.isKnownListEntity(mListPresenter.entity)
    }

    override fun onItemSelectionChanged() {
        // An empty selection calls updateMultiSelectMode(true). Exactly one item calls it with
        // false and is tracked. Two or more rebuild the bottom bar instead.
        if (!mListPresenter.isSelectedIDsNotEmpty()) {
            updateMultiSelectMode(true)
        } else if (mListPresenter.selectedIDSize == 1) {
            updateMultiSelectMode(false)
            TrackingUtils.trackEvent("on_multi_select_item_click", "multi_selection_action")
        } else {
            bottomBarHandling()
        }
        updateVoiceInputUiState()
    }

    fun refreshFilterBar(isOpen: Boolean) {
        val animDuration = 250L
        // With hide_list_header set, the header and divider are hidden and setupToolbar is
        // skipped.
        if (arguments?.getBoolean("hide_list_header", false) == true) {
            binding?.listHeader?.visibility = View.GONE
            binding?.headerDivider?.visibility = View.GONE
        } else {
            setupToolbar()
        }

        // --- Apply Sort Icon Visibility ---
        if (mListPresenter.entity == "product") {
            val sortIcon = binding?.root?.findViewById<AppCompatImageView?>(R.id.sort_icon)
            sortIcon?.visibility = View.GONE
        } else if (isCustomEntity()) {
            updateSortIcon()
        } else if (mListPresenter.entity == "my_purchase_request_approvals") {
            val sortIcon = binding?.root?.findViewById<AppCompatImageView?>(R.id.sort_icon)
            sortIcon?.visibility = View.GONE
        } else {
            val sortIcon = binding?.root?.findViewById<AppCompatImageView?>(R.id.sort_icon)
            sortIcon?.visibility = View.VISIBLE
            updateSortIcon()
        }

        // --- Apply Filter Bar Visibility ---
        val entity = mListPresenter.entity
        // The filter bar is shown only for types EntityConfig reports as custom. With isOpen it
        // animates over animDuration, otherwise visibility changes at once.
        if (EntityConfig.isCustomEntityType(entity)) {
            if (isOpen) {
                FabAnimationUtil.expand(binding?.filterLayout?.root, animDuration = animDuration)
            } else {
                binding?.filterLayout?.root?.visibility = View.VISIBLE
            }

            if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
                val filterBar = mActivity.findViewById<View>(R.id.filter_layout)
                filterBar.visibility = if (mListPresenter.entity != "product") View.VISIBLE else View.GONE
            } else {

                val filterList = mListPresenter.filterList
                val listSize = filterList?.filter { filter: Filter -> !filter.is_header_label }?.size ?: 0
                // The down arrow appears only when the non-header filters outnumber the visible
                // tabs, so some filters can't fit in the bar. It never appears for products.
                val enableDownFilter = mListPresenter.entity != "product" && (listSize) > ListHelper.getColumnCount(mListPresenter.entity)
                val downIcon = binding?.root?.findViewById<AppCompatImageView?>(R.id.filter_down_icon)
                    downIcon?.visibility = if (enableDownFilter) View.VISIBLE else View.GONE
                val downIconLine = binding?.root?.findViewById<View?>(R.id.view)
                    downIconLine?.visibility = if (enableDownFilter) View.VISIBLE else View.GONE
            }

            if(BuildConfig.APPLICATION_ID != "com.zoho.invoice") {
                binding?.filterLayout?.let { filterLayoutBinding ->
                    val columnCount = ListHelper.getColumnCount(mListPresenter.entity)
                    // 5 - columnCount is the first visible tab under the rule used in the loop
                    // below. With a column count of 2 that is tab 3, which gets the 7dp start
                    // margin.
                    val selectedTextView = getFilterViews(filterLayoutBinding, 5 - columnCount).first
                    selectedTextView?.let {
                        val params = it.layoutParams as ViewGroup.MarginLayoutParams
                        params.marginStart = DensityUtils.dpToPx(7f)
                        it.layoutParams = params
                    }
                }
            }

            val isInvoiceApp = BuildConfig.APPLICATION_ID == "com.zoho.invoice"

            for (i in 1..4) {
                val filterType = i

                val filterView = if (isInvoiceApp) {

                    binding?.filterLayout?.let { getFilterViews(it, filterType).first }
                } else {
                    binding?.filterLayout?.let { getFilterViews(it, filterType).first }
                }

                val pair = if (isInvoiceApp) {

                    EntityConfig.getDefaultFilterOption(mActivity, filterType, mListPresenter.entity)
                } else {
                    EntityConfig.getFilterOption(mActivity, filterType, mListPresenter.entity, { id: String ->
                        ListHelper.getResourceStringId(id)
                    })
                }

                val text = pair?.first
                val id = pair?.second

                val visibility = if (isInvoiceApp) {


                    // A tab is shown only if its option id is listed in showListFilters. A null
                    // list hides every tab.
                    val defaultFilterOption = mListPresenter.showListFilters?.find { it == id }
                    if (defaultFilterOption != null) View.VISIBLE else View.GONE
                } else {

                    // Only the trailing tabs that fit the entity's column count are shown
                    val totalFilters = ListHelper.getColumnCount(mListPresenter.entity)
                    // Only the trailing tabs are shown. With a column count of 2, tabs 3 and 4
                    // pass (3-4+2=1, 4-4+2=2) while tabs 1 and 2 give 0 or less and are hidden.
                    if ((filterType - 4 + totalFilters) > 0) View.VISIBLE else View.GONE
                }

                filterView?.let {
                    it.text = text
                    it.visibility = visibility

                    // The loop runs 1..4, so with no selection (-1) the lowest visible tab becomes
                    // the default. This must happen before setSelectedTab below.
                    if (isInvoiceApp && it.visibility == View.VISIBLE && mListPresenter.selectedFilterPosition == -1) {
                        mListPresenter.selectedFilterPosition = filterType
                    }
                    it.setOnClickListener(FilterOptionClickListener(this, it, filterType))
                }
            }

            if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
                binding?.moreFilters?.root?.visibility = if (this.hasMissingFilters(mListPresenter.selectedFilterPosition)) View.VISIBLE else View.GONE
                binding?.moreFilters?.let { moreFiltersLayout ->
                    val moreFiltersTextView = moreFiltersLayout.moreFilterView
                    // Position 5 is the "more filters" slot beyond the four tabs. Its label comes
                    // from the presenter's selected filter, with an empty pair passed in.
                    if (mListPresenter.selectedFilterPosition == 5) {
                        moreFiltersLayout.moreFilterText.text = mListPresenter.getSelectedFilter(Pair("", "")).first
                        onFilterSelected(mListPresenter.selectedFilterPosition)
                        moreFiltersTextView.visibility = View.VISIBLE
                    }

                    moreFiltersTextView.setOnClickListener { onMoreFiltersClicked() }
                }
            }

            setSelectedTab(mListPresenter.selectedFilterPosition)

        } else {
            if (isOpen) {
                FabAnimationUtil.collapse(binding?.filterLayout?.root, animDuration = animDuration)
            } else {
                binding?.filterLayout?.root?.visibility = View.GONE
            }
        }

        // --- Logic for e-way bills ---
        if (mListPresenter.entity == "eway_bills") {
            // Generate Dynamic Date Values from Calendar
            val calendar = Calendar.getInstance() // Get current system date
            val locale = Locale.getDefault()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", locale)

            // Both ends of the default range are today's date, formatted as yyyy-MM-dd in the
            // device locale.
            val todayDate = simpleDateFormat.format(calendar.timeInMillis)

            val fromDate: String?
            val toDate: String?
            val pair = Pair<String, String>(todayDate, todayDate)
            fromDate = pair.first
            toDate = pair.second

            // Defaults are seeded only once, from the first key of each array. Values already
            // stored survive later refreshes.
            if (mListPresenter.eWayBillsFilterValues == null) {
                val dateRange = mActivity.resources.getStringArray(R.array.date_ranges_keys)[0]
                val transactionType = mActivity.resources.getStringArray(R.array.transaction_type_key)[0]
                val eWayBillsStatus = mActivity.resources.getStringArray(R.array.e_way_bills_status_key)[0]
                mListPresenter.eWayBillsFilterValues = EWayBillFilterDetails(dateRange, transactionType, eWayBillsStatus, fromDate!!, toDate!!)
            }
            // This runs on every refresh of the e-way bill list, not only when defaults were just
            // seeded.
            mListPresenter.updateFilterCriteria(0)
        }
    }

    fun updateProgressBar(isFilterSelected: Boolean) {
        FabAnimationUtil.hideFabMenu(
            mActivity = mActivity,
            fab = binding?.fabMenu,
            disableFab = isFilterSelected
        )
        // The FAB menu and voice input state are refreshed together, so both reflect the current
        // filter selection.
        updateVoiceInputUiState()

    }

}
