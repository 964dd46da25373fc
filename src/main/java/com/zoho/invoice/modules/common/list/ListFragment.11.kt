package com.zoho.invoice.modules.common.list

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import callbacks.FragmentCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import databinding.IncludeFabCustomLineItemBinding
import app.databinding.ListFragmentBinding
import app.dialogs.AttachmentDownloadHandler
import app.dialogs.AttachmentHandler
import app.entity.mapping.EntityConfig
import ewaybill.DismissibleDialog
import tooltip.TooltipBalloon
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ListFragment : InjectableListFragment(), ListScreen, ListCursorAdapter.ListItemClickListener,
    AttachmentHandler.AttachmentHandlerListener, ListCursorAdapter.ListActionListener, ListCursorAdapter.MoreActionListener,
    TooltipBalloon.TooltipListener, AttachmentDownloadHandler.DownloadListener, ListCursorAdapter.StatusClickListener {
    lateinit var mListPresenter: ListPresenter
    var isBusy: Boolean = false
    var lastEntity: String? = null
    var actionHelper: AttachmentHandler? = null
    var binding: ListFragmentBinding? = null
    var secondarySnackbar: Snackbar? = null
    @Inject
    lateinit var voicePoweredFeatureManager: VoicePoweredFeatureManager
    var composeView: ComposeView? = null

    /**
     * Turning loading off also clears isBusy and disables swipe-to-refresh.
     */
    override fun setLoading(loading: Boolean) {
            if (loading) {
            mListPresenter.mIsRefresh = true
            binding?.swipeRefreshLayout?.isRefreshing = true
        } else {
            isBusy = false
            mListPresenter.mIsRefresh = false
            binding?.swipeRefreshLayout?.isRefreshing = false
            setSwipeEnabled(false)
        }
    }

    /**
     * True only for the "inventory_counting" entity when the items-to-count flag parses as true
     * and the current filter is "Status.All" or "counting". Any exception is reported as a
     * non-fatal (when Apptics is enabled) and treated as false.
     */
    fun isInventoryCountingPending(): Boolean {
        return try {
            if (mListPresenter.entity == "inventory_counting") {
                val itemsToCount = mListPresenter.noOfItemsNeedToCount
                val isCountPending = itemsToCount != null && StringUtils.parseFlag(itemsToCount, true)
                val filterPair = getFilterPair()
                val status = filterPair?.second
                val isCountingFilter = status != null && (status == "Status.All" || status == "counting")
                isCountPending && isCountingFilter
            } else {
                false
            }
        } catch (e: Exception) {
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
            false
        }
    }

    override fun refreshList() {
        DialogUtils.showInfoDialog(mActivity, "", resources.getString(R.string.inbox_empty_message), R.string.zohoinvoice_android_common_ok, null)
    }

    /**
     * Returns true when opened from the recent-transaction view or when the last selected filter
     * position is 5. Otherwise it returns false if the default filter for the position is a valid,
     * specific value, and compares against the visible defaults only when that default is null,
     * invalid or an "All" filter.
     */
    fun hasMissingFilters(selectedFilterPosition: Int): Boolean {
        if (arguments?.getBoolean("isFromRecentTransactionView") == true) {
            return true
        }
        if (mListPresenter.getLastSelectedFilterPosition(mListPresenter.selectedFilterPosition) != 5) {
            val defaultFilter = EntityConfig.getDefaultFilterOption(mActivity, selectedFilterPosition, mListPresenter.entity)
            val defaultFilterString = defaultFilter?.second
            if (defaultFilterString == null || !StringUtils.isValidFilter(defaultFilterString) || defaultFilterString == "Status.All" || defaultFilterString == "PaymentType.All") {
                val showListFilters = mListPresenter.showListFilters
                val visibleFilters = mutableListOf<String>()
                // The range is inclusive, from 1 to the column count. A count of 0 leaves the list
                // empty, so every shown filter counts as missing. A null default is stored as ""
                // to keep one entry per column.
                for (i in 1..ListHelper.getColumnCount(mListPresenter.entity)) {
                    val filterForPosition = EntityConfig.getDefaultFilterOption(mActivity, i, mListPresenter.entity)
                    visibleFilters.add(filterForPosition?.second ?: "")
                }
                // An empty showListFilters gives false.
                return showListFilters.any { it !in visibleFilters }
            } else {
                return false
            }
        } else {
            return true
        }
    }

    /**
     * The create button and the action-button menu are shown in opposite states. The menu is built
     * only when the entity can be created and either actions are off or the entity has more
     * options. When creation is not allowed, both stay hidden.
     */
    fun updateCreateButton(showActions: Boolean) {
        if (EntityConfig.canCreate(mListPresenter.entity, mActivity, mListPresenter.subEntity)) {
            val moreOptions = EntityConfig.getMoreOptions(mActivity, mListPresenter.entity)
            if (showActions && moreOptions.isNullOrEmpty()) {
                // Application id check: only the invoice app ties the create button to the first filter.
                if ("com.zoho.erp.retail" == "com.zoho.invoice") {
                    if (mListPresenter.selectedFilterPosition == 1) {
                        binding?.createLayout?.createButton?.visibility = View.VISIBLE
                        setupActionButtons(false)
                    } else {
                        binding?.createLayout?.createButton?.visibility = View.GONE
                        setupActionButtons(true)
                    }
                } else {
                    binding?.createLayout?.createButton?.visibility = View.VISIBLE
                    setupActionButtons(false)
                }
            } else {
                binding?.createLayout?.createButton?.visibility = View.GONE
                setupActionButtons(true)
            }
        } else {
            setupActionButtons(false)
            binding?.createLayout?.createButton?.visibility = View.GONE
        }
    }

    fun showEWayBillActionSheet(title: String, subtitle: String) {
        val evBillActionSheet = DismissibleDialog()
        evBillActionSheet.title = title
        evBillActionSheet.subtitle = subtitle
        evBillActionSheet.actionListener = FragmentCallback(this, 8)
        evBillActionSheet.show(childFragmentManager, "e_way_bill_action_bottom_sheet_fragment")
    }

    fun showEWayBillFilterSheet() {
        val eWayBillsFilterValues = (mListPresenter.eWayBillsFilterValues)
        val dialog = EWayBillFilterBottomSheet()
        val bundle = Bundle()
        // Missing filter values are put as null, so the sheet receives null for period, type and
        // status.
        bundle.putString("period", eWayBillsFilterValues?.transactionPeriodValue)
        bundle.putString("type", eWayBillsFilterValues?.transactionTypeValue)
        bundle.putString("status", eWayBillsFilterValues?.transactionStatusValue)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "bottomSheetTag")
    }

    /**
     * Passing false only hides the loading and load-more views and leaves existing action buttons
     * in place.
     */
    fun setupActionButtons(visible: Boolean) {
        if (visible) {
            if (!isOverlayVisible()) {
                // No rebuild happens while list items are selected.
                if (!mListPresenter.isSelectedIDsNotEmpty()) {
                    binding?.loadingView?.show(null, true)
                    val currentEntity = mListPresenter.entity
                    val isSameEntity = lastEntity == currentEntity
                    // Buttons are re-inflated only when the container is empty or the entity
                    // changed. Otherwise the existing children are reused.
                    if ((binding?.actionButtonsContainer?.childCount ?: 0) == 0 || !isSameEntity) {
                        if (!isSameEntity && isOverlayVisible()) {
                            updateProgressBar(false)
                        }
                        binding?.actionButtonsContainer?.removeAllViews()
                        val moreOptions = EntityConfig.getMoreOptions(mActivity, currentEntity)
                        var optionsView: IncludeFabCustomLineItemBinding
                        moreOptions?.forEachIndexed { index, option ->
                            optionsView = IncludeFabCustomLineItemBinding.inflate(LayoutInflater.from(context))
                            val view = optionsView.root

                            val labelTextView = optionsView.label
                            labelTextView.text = option.second

                            val actionButton = optionsView.actionButton
                            actionButton.setImageResource(option.third)

                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            // setMargins takes pixels, so the top gap is 30 px whatever the screen
                            // density. The button and the label share this params object.
                            params.setMargins(0, 30, 0, 0)
                            actionButton.layoutParams = params
                            labelTextView.layoutParams = params

                            // Colour is picked by position. With six options the order is red,
                            // green, blue, yellow, teal, purple. Index 0 and any index of 6 or
                            // more get red.
                            actionButton.backgroundTintList = ContextCompat.getColorStateList(
                                mActivity, when (index) {
                                    1 -> R.color.fab_bg_green_color
                                    2 -> R.color.fab_bg_blue_color
                                    3 -> R.color.fab_bg_yellow_color
                                    4 -> R.color.fab_bg_teal_color
                                    5 -> R.color.fab_bg_purple_color
                                    else -> R.color.fab_bg_red_color
                                }
                            )

                            // The id equals the slot index so that the lookup below can find and
                            // replace the view previously placed in that slot.
                            view.id = index

                            view.findViewById<RobotoRegularTextView>(R.id.module_name)?.setOnClickListener(
                                ModuleNameClickListener(
                                    0,
                                    this,
                                    option
                                )
                            )
                            view.findViewById<FloatingActionButton>(R.id.sub_fab)?.setOnClickListener(
                                MultiActionClickListener(
                                    0,
                                    this,
                                    option
                                )
                            )
                            // One failed insertion is reported and skipped, so the remaining
                            // options are still added.
                            try {
                                binding?.actionButtonsContainer?.removeView(binding?.actionButtonsContainer?.findViewById(index))
                                binding?.actionButtonsContainer?.addView(view, index)
                            } catch (e: Exception) {
                                if (BaseAppDelegate.instance?.isAppticsEnabled == true) AppticsNonFatals.recordNonFatalException(
                                    e,
                                    null
                                )
                            }
                        }
                        // Recorded only after a rebuild, so a later call for the same entity with
                        // a non-empty container skips inflation.
                        lastEntity = currentEntity
                        if ((binding?.actionButtonsContainer?.childCount ?: 0) > 0) {
                            updateProgressBar(false)
                            binding?.actionButtonsContainer?.visibility = View.VISIBLE
                        } else {
                            binding?.actionButtonsContainer?.visibility = View.GONE
                        }
                    }
                }
            }
            // This runs on every visible=true call, even when the rebuild was skipped.
            updateVoiceCommandButton()
        } else {
            binding?.loadingView?.hide()
            binding?.loadMoreView?.hide()
        }
    }

    override fun uploadAttachment(attachmentDetails: AttachmentDetails) {
        // A single attachment is wrapped in a list. Receipt-inbox documents use a separate upload
        // path from other entities.
        val attachmentDetailsArrayList = arrayListOf(attachmentDetails)
        if (mListPresenter.entity == "receipt_inbox") {
            mListPresenter.uploadReceiptInboxDocument(attachmentDetailsArrayList)
        } else {
            mListPresenter.uploadDocumentToCloud(attachmentDetailsArrayList)
        }
    }

    /**
     * This shows or hides the loading progress dialog. It does nothing when the fragment is
     * detached and activity is null.
     */
    override fun setEmptyVisible(visible: Boolean) {
        val activity = activity
        if (activity != null) {
            DialogUtils.showProgressDialog(
                activity,
                visible,
                R.string.zohoinvoice_android_common_loding_message,
                false
            )
        }
    }

    fun showFilterBottomSheet() {
        // This collects default filters for positions 1 to 4 and skips nulls, so the list can hold
        // fewer than four entries.
        val filterListValues =  arrayListOf<String>().apply {
            (1..4)
                .forEach { i ->
                    (EntityConfig.getDefaultFilterOption(mActivity, i, mListPresenter.entity)
                        ?.second)?.let { add(it) }
                }
        }
        val currentFilterOption = getFilterPair()
        val filterListFragment = FilterListFragment().apply {
            val bundle = Bundle()
            bundle.putString("selectedFilterKey", currentFilterOption?.first)
            bundle.putString("selectedFilterValue", currentFilterOption?.second)
            bundle.putString("entity", mListPresenter.entity)
            bundle.putString("sub_module", mListPresenter.subEntity)
            bundle.putStringArrayList("currentlyShownFilterList", filterListValues)
            arguments = bundle
        }
        filterListFragment.show(childFragmentManager, "bottomSheetTag")
    }

    fun showLimitWarning(message: String) {
        // Both casts fail if the binding is null, so this must only be called while the view
        // exists.
        val rootView = binding?.root as View
        val anchorView = binding?.bottomInset?.root as View
        // The text is empty and the duration indefinite. The custom layout supplies the message,
        // and the snackbar stays until its close icon is tapped.
        secondarySnackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_INDEFINITE).apply {
            val snackbarLayout = view
            val limitWarningView = mActivity.layoutInflater.inflate(R.layout.action_limit_warning_layout, null, false)
            val limitWarningClose = ViewBindings.findChildViewById<AppCompatImageView>(limitWarningView, R.id.close_warning)
                ?: throw NullPointerException("Missing required view with ID: " + limitWarningView.resources.getResourceName(R.id.close_warning))
            val limitExceedWarningText = ViewBindings.findChildViewById<RobotoRegularTextView>(limitWarningView, R.id.limit_exceed_warning_text)
                ?: throw NullPointerException("Missing required view with ID: " + limitWarningView.resources.getResourceName(R.id.limit_exceed_warning_text))
            limitExceedWarningText.text = message
            limitWarningClose.setOnClickListener { dismiss() }
            (snackbarLayout as ViewGroup).addView(limitWarningView as RelativeLayout)
            snackbarLayout.setBackgroundResource(R.drawable.ic_zb_black_filled_rectangle)
            // Anchoring to the bottom inset keeps the snackbar above that area.
            setAnchorView(anchorView)
            show()
        }
    }

    override fun onDismissed() {
        mListPresenter.onToolTipSkipClicked()
    }

    fun showCountBottomSheet(autoOpenEditForm: Boolean) {
        (ListMoreActionsFragment().apply {
            val entity = mListPresenter.entity
            val currentFilterOption = getFilterPair()
            val bundle = Bundle()
            bundle.putString("entity", entity)
            bundle.putString("selectedFilterKey", currentFilterOption?.first)
            bundle.putString("selectedFilterValue", currentFilterOption?.second)
            // The caller's autoOpenEditForm is passed under the "auto_fetch_count" key.
            bundle.putBoolean("auto_fetch_count", autoOpenEditForm)
            arguments = bundle
        }).show(childFragmentManager, "bottomSheetTag")
    }

    fun updateNotificationBanner(hasFilters: Boolean) {
        // The banner appears only for the notifications list with filters present, notifications
        // disabled, and API 33 (TIRAMISU) or higher, where posting notifications needs a runtime
        // permission.
        if (hasFilters && mListPresenter.entity == "notifications" && !NotificationManagerCompat.from(
                mActivity
            ).areNotificationsEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            binding?.notificationBanner?.root?.visibility = View.VISIBLE
            binding?.notificationBanner?.content?.root?.background =
                ContextCompat.getDrawable(mActivity, R.drawable.notification_list_alert_banner_bg_line)
            binding?.notificationBanner?.content?.text?.visibility = View.GONE
        } else {
            binding?.notificationBanner?.root?.visibility = View.GONE
        }
    }

    fun loadList() {
            mListPresenter.startAsyncQuery()
    }
}
