package com.zoho.invoice.modules.common.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import androidx.window.embedding.k0_2
import app.dialogs.AttachmentDownloadHandler
import app.dialogs.AttachmentHandler
import app.constants.AppConstants
import app.databinding.ListFragmentBinding
import app.entity.mapping.EntityConfig
import listeners.ClickDispatcher
import picker.PickerBottomSheet
import com.google.android.material.snackbar.Snackbar
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.announcements.AnnouncementDetails
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.ReceiptInboxList
import com.zoho.invoice.model.list.ewaybill.EWayBillsList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.views.RobotoMediumButton

class ListFragment : BaseFragment(), ListScreen, ListCursorAdapter.MoreActionListener, AttachmentHandler.Callback,
    ListCursorAdapter.SelectionListener, ListCursorAdapter.ItemClickListener, PickerBottomSheet.Listener,
    AttachmentDownloadHandler.Callback, ListCursorAdapter.FilterPairProvider {

    lateinit var mListPresenter: ListPresenter

    private var adapter: ListCursorAdapter? = null
    private var actionHelper: AttachmentHandler? = null
    private var binding: ListFragmentBinding? = null
    private var snackbar: Snackbar? = null
    private var composeView: ComposeView? = null
    /**
     * Evaluated on first use only, so mListPresenter must already be assigned by then or the
     * lateinit access throws.
     */
    private val lazyFilters =
        kotlin.lazy {
            EntityConfig.getFilterList(mActivity, mListPresenter.entity, this)
        }
    /**
     * The value is captured on first access and never re-read, so it throws if binding is still
     * null then, and later changes to binding are not seen.
     */
    private val bindingLazy = kotlin.lazy {
        binding!!
    }
    lateinit var voiceInputHelper: VoiceFeatureUiState

    override fun moreActionClicked(module: String, item: Any, position: Int?, anchorView: View?) {
        when (module) {
            "receipt_inbox" -> {
                // A wrong item type, a missing anchor or an empty document id all end here without
                // showing anything.
                val model = item as? ReceiptInboxList ?: return
                if (anchorView == null) return
                val docId = model.documentId
                if (docId.isNullOrEmpty()) return
                val popup = PopupMenu(mActivity, anchorView)
                if (PreferenceUtil.isDeleteAllowed(PreferenceUtil.getPreferences(mActivity))) {
                    popup.menu.add(
                        Menu.NONE,
                        R.id.ri_delete,
                        Menu.NONE,
                        getString(R.string.zohoinvoice_android_common_items_msg)
                    )
                }
                // With no permitted entries the menu stays empty and is not shown.
                if (popup.menu.size() != 0) {
                    popup.setOnMenuItemClickListener(ItemMenuClickListener(this, docId, 0))
                    popup.show()
                }
            }
            "announcements" -> {

                // Position 2 is the secondary "learn more" action. Any other position, including
                // null, counts as the primary one.
                TrackingUtils.trackEvent(
                    if (position == 2) {
                        "learn_more_click"
                    } else {
                        "announcement_click"
                    },
                    "announcements"
                )

                val details = item as? AnnouncementDetails

                // A missing announcement or URL gives an empty string, not null.
                val url = if (position == 2) {
                    details?.secondaryCTAURL?.trim().orEmpty()
                } else {
                    details?.primaryCTAURL?.trim().orEmpty()
                }

                InvoiceUtil.openUrlInBrowser(mActivity, url)

                // Only unread announcements are marked, and a null details object skips this.
                if (details?.isUnread == true) {
                    mListPresenter.markAnnouncementAsRead(details.announcementId.orEmpty())
                }
            }
            "time_entries" -> {
                // The item must be a Timesheet, or the cast throws ClassCastException.
                mListPresenter.performTimeSheetAction((item as Timesheet).timeEntryID, position)
                setSwipeEnabled(true)
            }
            "eway_bills" -> {
                // The item must be an EWayBillsList. Its id and number are kept on the presenter
                // before the popup opens.
                val model = item as EWayBillsList
                mListPresenter.eWayBillId = model.ewaybill_id
                mListPresenter.eWayBillNumber = model.ewaybill_number
                val view =
                    LayoutInflater.from(mActivity).inflate(R.layout.ewaybill_more_options_popup, null, false)
                // Both option buttons must be present in the popup layout
                var missingId = R.id.download_option
                // missingId tracks the lookup in progress, so the exception below names the first
                // button that is absent.
                val downloadOption = ViewBindings.findChildViewById<RobotoMediumButton>(view, R.id.download_option)
                if (downloadOption != null) {
                    missingId = R.id.print_option
                    val printOption = ViewBindings.findChildViewById<RobotoMediumButton>(view, R.id.print_option)
                    if (printOption != null) {
                        // The popup is focusable, so it takes key and touch focus while shown.
                        PopupWindow(view as CardView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                            .apply { elevation = 10f }
                            .also {
                                it.showAsDropDown(anchorView)
                                printOption.setOnClickListener(EWayBillActionListener(it, this, model, 1))
                                downloadOption.setOnClickListener(DownloadEWayBillClickListener(it, this, model))
                            }
                        // Returning here is the only way to skip the throw below.
                        return
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            "customers" -> {
                EntityMoreFragment()
                EntityMoreFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(AppConstants.dataKey, item as CustomersList)
                    }
                }.show(
                    childFragmentManager, "bottomSheetTag"
                )
            }
            "salesorder" -> {
                Bundle().putSerializable(AppConstants.dataKey, item as SalesOrderList)
                childFragmentManager
            }
        }
    }

    override fun getFilterPair(): Pair<String, String>? {
        return EntityConfig.getFilterOption(
            mActivity,
            mListPresenter.selectedFilterPosition,
            mListPresenter.entity, k0_2(this, 6)
        )
    }

    /**
     * Snackbars and the selection bar are always cleared. The listeners and adapter are told only
     * when there was a selection, which avoids a needless full rebind.
     */
    private fun clearSelection() {
        clearSnackbars()
        binding?.selectionToolbar?.run { selectionToolbarLayout?.visibility = View.GONE }
        if (mListPresenter.isSelectedIDsNotEmpty()) {
            mListPresenter.clearSelectedIDs()
            onSelectionChanged()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * This may run more than once, so every menu entry is rebuilt from an empty menu.
     */
    private fun setupToolbar() {

        // Only the invoice app build hides the toolbar for announcements and notifications
        if ("com.zoho.erp.retail" == "com.zoho.invoice") {
            binding?.toolbarLayout?.materialToolbar?.visibility =
                if (mListPresenter.entity == "announcements" ||
                    mListPresenter.entity == "notifications") {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        binding?.toolbarLayout?.run {
            val toolbar = materialToolbar

            // Toolbar theme without ripple
            toolbar.context.setTheme(R.style.ZBToolbarTheme_NoRipple)

            val entityConfig = EntityConfig

            val entityTitle = entityConfig.getEntityTitle(
                mListPresenter.entity,
                PreferenceUtil.getVersion(mActivity),
                mActivity,
                mListPresenter.entityName
            )

            TitleState.Title(entityTitle.orEmpty())?.let {
                toolbarTitle.text = it.text
                icon.visibility = View.GONE
            }


            // The title is fixed text, so the spinner takes no clicks.
            titleSpinner.setOnClickListener(null)
            titleSpinner.isClickable = false

            // The navigation icon becomes a back button, so the drawer is locked.
            lockDrawer()

            toolbar.navigationIcon = ContextCompat.getDrawable(
                mActivity,
                R.drawable.zr_back_button_with_padding
            )

            toolbar.setNavigationOnClickListener(ClickDispatcher(this@ListFragment, 4))

            toolbar.menu.clear()

            // Sort is offered only for custom entities.
            if (isCustomEntity()) {
                toolbar.menu.add(Menu.NONE, MENU_SORT, Menu.NONE, getString(R.string.zb_sort))
                    ?.setIcon(
                        entityConfig.getSortIconRes(
                            mListPresenter.entity,
                            false
                        )
                    )
                    ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            // Entity keys that get a search action. Keys must match mListPresenter.entity exactly.
            val searchModules = setOf(
                "expenses",
                "delivery_challan",
                "sales_receipt",
                "projects",
                "custom_modules_records",
                "credit_notes",
                "payments_received",
                "all_files",
                "inbox",
                "items",
                "retainer_invoices",
                "vendors",
                "manual_journals",
                "time_entries",
                "customers",
                "payment_links",
                "vendor_credits"
            )

            if (mListPresenter.entity in searchModules) {
                toolbar.menu.add(Menu.NONE, MENU_SEARCH, Menu.NONE, getString(R.string.zb_search_hint))
                    ?.setIcon(R.drawable.ic_zb_list_search)
                    ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            if ("com.zoho.erp.retail" != "com.zoho.invoice") {

                // Barcode scanning is offered only on items, when scanning is enabled and the mode
                // is not an external scanner.
                if (mListPresenter.entity == "items" && PreferenceUtil.isBarcodeScanEnabled(mActivity) &&
                    PreferenceUtil.getBarcodeScanMode(PreferenceUtil.getPreferences(mActivity)) != "external_barcode_scan"
                ) {

                    toolbar.menu.add(Menu.NONE, MENU_ITEM_BARCODE_SCANNER, Menu.NONE, getString(R.string.zohoinvoice_android_barcode_text))
                        ?.setIcon(R.drawable.ic_zb_list_barcode_scan)
                        ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }

                // Entities listed here get no more-info action. Every other entity does.
                val moreInfoUnavailableModules = setOf(
                    "invoices",
                    "cash_management",
                    "tax_authority",
                    "custom_modules_records",
                    "folder_files",
                    "moveorders",
                    "folders",
                    "tax_group",
                    "tax",
                    "users",
                    "receipt_inbox",
                    "announcements",
                    "currency",
                    "tax_exemption",
                    "organization",
                    "notifications",
                    "eway_bills",
                    "putaways"
                )

                if (mListPresenter.entity !in moreInfoUnavailableModules) {
                    toolbar.menu.add(Menu.NONE, MENU_MORE_INFO, Menu.NONE, getString(R.string.zb_more_info))
                        ?.setIcon(R.drawable.ic_zb_list_more)
                        ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
            }

            // One listener handles all entries, dispatching on the MENU_* ids below.
            toolbar.setOnMenuItemClickListener(ListActionsListener(this@ListFragment))
        }
    }


    /**
     * Request codes not listed here are ignored. 35, 98 and 109 reload only on RESULT_OK, while
     * 89, 106 and 108 reload from the extra alone, whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            35, 98 -> {
                if (resultCode == Activity.RESULT_OK) {
                    retryLoad()
                }
            }

            42, 43 -> actionHelper?.handlePickRequest(requestCode, binding?.listContainer)
            89 -> {
                if (data?.getBooleanExtra("is_shipment_deleted", false) == true) {
                    retryLoad()
                }
            }
            44 -> actionHelper?.handleResultCode(resultCode)
            45 -> {
                actionHelper?.handleDataResult(resultCode, data)
            }
            46 -> {
                actionHelper?.handleStatusResult(resultCode, data)
            }
            106, 108 -> {
                if (data?.getBooleanExtra("is_changes_made", false) == true) {
                    retryLoad()
                }
            }
            107 -> {
                // Here both a RESULT_OK and the changes flag are required before reloading.
                if (resultCode == Activity.RESULT_OK && data?.getBooleanExtra("is_changes_made", false) == true) {
                    retryLoad()
                }
            }
            109 -> {
                if (resultCode == Activity.RESULT_OK) {
                    retryLoad()
                }
            }
        }
    }

    /**
     * Toolbar menu item ids. They must stay distinct from each other for the listener to tell
     * entries apart.
     */
    companion object {
        const val MENU_SORT = 0
        const val MENU_SEARCH = 1
        const val MENU_ITEM_BARCODE_SCANNER = 2
        const val MENU_MORE_INFO = 3
    }
}
