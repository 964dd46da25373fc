package com.zoho.invoice.modules.common.list

import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import attachment.AttachmentDownloader
import app.dialogs.AttachmentHandler
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.h
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.DemoModeHelper
import com.zoho.invoice.clientapi.expenses.MileageType
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.ui.CreateExpenseActivity
import com.zoho.invoice.ui.CreateManualJournalsActivity
import com.zoho.invoice.ui.CreateProjectActivity
import com.zoho.invoice.ui.LogTimeActivity
import com.zoho.invoice.ui.MileageOptionsActivity
import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.util.DemoModeState
import app.databinding.BillingPromotionFooterBinding
import app.databinding.ListFragmentBinding
import plan.PlanChecker
import restriction.ModuleRestrictionHelper
import tooltip.TooltipBalloon
import analytics.ModuleNavigator
import javax.inject.Inject

class ListFragment : BaseFragment(), ListFragmentView,
    ListCursorAdapter.ListItemClickListener, AttachmentHandler.Listener, ListCursorAdapter.ListActionListener,
    ListCursorAdapter.StatusClickListener, TooltipBalloon.TooltipListener, AttachmentDownloader.DownloadListener,
    ListCursorAdapter.MoreActionListener {

    lateinit var mListPresenter: ListPresenter

    var adapter: ListCursorAdapter? = null

    var isRefreshing = false

    var actionHelper: AttachmentHandler? = null

    var binding: ListFragmentBinding? = null

    var snackbar: Snackbar? = null

    var secondarySnackbar: Snackbar? = null

    @Inject
    lateinit var voiceFeatureManager: VoicePoweredFeatureManager

    var composeView: ComposeView? = null

    val footerBinding: BillingPromotionFooterBinding by lazy {
        BillingPromotionFooterBinding.inflate(layoutInflater)
    }

    var voiceUiState: VoiceFeatureUiState = VoiceFeatureUiState()

    val notificationSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun hasMoreItems(): Boolean {
        // The answer depends only on whether the plan allows "invoice", not on how many rows are
        // loaded.
        return PlanChecker.isAllowedForPlan(mActivity, "invoice")
    }

    override fun populateList(cursor: Cursor?, selectedIDs: ArrayList<String>) {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = ListCursorAdapter(mActivity.applicationContext, cursor, mListPresenter.entity, selectedIDs)
        binding?.recyclerView?.adapter = adapter
        val selectedIDsNotEmpty = mListPresenter.isSelectedIDsNotEmpty()
        // With a selection present, all padding is reset to zero when the list is rebuilt.
        if (selectedIDsNotEmpty) {
            binding?.listLayout?.setPaddingRelative(
                0,
                0,
                0,
                0
            )
        }
        adapter?.setListItemClickListener(this)
        adapter?.setHasMorePage(mListPresenter)
        adapter?.setStatusClickListener(this)
        // Only the users and receipt inbox lists handle row actions.
        if (mListPresenter.entity == "users" || mListPresenter.entity == "receipt_inbox") {
            adapter?.setListActionClickListener(this)
        }
        adapter?.setMoreActionClickListener(this)

        clearSelection()

        val showReceiptError = if (mListPresenter.entity == "receipt_inbox") {
            // The receipt error shows only when the inbox fetch failed and the cursor is non-null
            // and empty; a null cursor never shows it.
            mListPresenter.receiptInboxListFetchFailed && (cursor != null && cursor.count == 0)
        } else false

        // A null cursor is not treated as empty, so the empty state appears only for a real cursor
        // with zero rows.
        updateListState(cursor != null && cursor.count == 0, showReceiptError)

        val entity = mListPresenter.entity
        // The multi-select tooltip is not enabled for any entity in this build
        val isMultiSelectTooltipSupported = if (entity != "invoices") entity == "invoices" else false
        if (isMultiSelectTooltipSupported) {
            if (mListPresenter.checkIsMultiSelectToolTipNotShown() && (cursor == null || cursor.count != 0))
                // Posting defers the tooltip until the RecyclerView has handled its pending
                // layout. A null cursor counts as having rows here.
                binding?.recyclerView?.post {
                    showMultiSelectTooltip()
                }
        }
    }

    // Dismisses each snackbar that is currently shown or queued
    fun clearSnackbars() {
        // A local copy is taken so the null check holds for the lock and lookup that follow.
        val previousSnackbar = snackbar
        if (previousSnackbar != null) {
            val manager = h.b()
            val isShownOrQueued = synchronized(manager.a) { manager.c(previousSnackbar.w_2) }
            if (isShownOrQueued)
                snackbar?.b(3)
        }
        val tempSnackbar = secondarySnackbar
        if (tempSnackbar != null) {
            val manager = h.b()
            val isShownOrQueued = synchronized(manager.a) { manager.c(tempSnackbar.w_2) }
            if (isShownOrQueued) {
                secondarySnackbar?.b(3)
            }
        }
    }

    fun refreshFromCloud(isSwipeRefresh: Boolean) {
        if (InvoiceUtil.isNetworkAvailable(mActivity.applicationContext)) {
            // Swipe is enabled only when no refresh is already running and this call did not come
            // from a swipe.
            if (!isRefreshing && !isSwipeRefresh) {
                setSwipeEnabled(true)
            }
            if (mListPresenter.isSelectedIDsNotEmpty()) {
                // This reserves 75dp of bottom padding while items are selected, converted to
                // pixels for the current screen density.
                binding?.listLayout?.setPaddingRelative(0, 0, 0, DensityUtils.dpToPx(75f))
            }
            mListPresenter.getDataFromCloud(true)
            return
        }
        // When offline, no fetch is attempted and the list shows its empty state with the error
        // flag set.
        updateListState(true, true)
    }

    fun setupAttachmentPicker() {
        // The helper is built once and reused, so a selection type set on it by openEntity stays
        // in place for later picks.
        if (actionHelper == null) {
            actionHelper = AttachmentHandler(this).apply {
                listener = this@ListFragment
                attachmentOptions.setMAttachmentSelectionType("both_camera_pick_file")
                val entityName = getString(R.string.zf_attachment)
                attachmentOptions.setMEntityName(entityName)
                // Any theme value other than the known ones falls back to the grey colours.
                val toolbarTheme = mActivity.getSharedPreferences("UserPrefs", 0).getString("app_theme", "grey_theme")
                attachmentOptions.setMUCropToolbarColor(
                    when (toolbarTheme) {
                        "bankbiz_theme" -> R.color.bankbiz_primary_color
                        "grey_theme" -> R.color.grey_theme_color
                        else -> R.color.grey_theme_color
                    }
                )
                // This build always uses fixed status bar and accent colours, whatever the stored
                // theme is.
                if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                    setStatusBarColor(R.color.black)
                    setAccentColor(R.color.action_text_color)
                } else {
                    val statusBarTheme = mActivity.getSharedPreferences("UserPrefs", 0).getString("app_theme", "grey_theme")
                    setStatusBarColor(
                        when (statusBarTheme) {
                            "bankbiz_theme" -> R.color.bankbiz_primary_dark_theme_color
                            "grey_theme" -> R.color.grey_theme_color
                            else -> R.color.grey_theme_color
                        }
                    )

                    val accentTheme = mActivity.getSharedPreferences("UserPrefs", 0).getString("app_theme", "grey_theme")
                    setAccentColor(
                        when (accentTheme) {
                            "bankbiz_theme" -> R.color.bankbiz_primary_color
                            "grey_theme" -> R.color.accent_color
                            else -> R.color.colorAccent
                        }
                    )
                }
            }
        }
    }

    fun isOverlayVisible(): Boolean {
        return binding?.overlayView?.visibility == View.VISIBLE
    }

    fun handleBackPress() {
        // While the overlay is visible, back only changes the empty view and stops, without
        // clearing the selection or navigating.
        if (isOverlayVisible()) {
            setEmptyVisible(true)
            return
        }
        // With items selected, back clears the selection first, and a later back press navigates
        // away.
        if (mListPresenter.isSelectedIDsNotEmpty()) {
            clearSelection()
        } else {
            when (mListPresenter.entity) {
                "folder_files" ->
                    ModuleNavigator.navigateToModule(null, "folders", this)
                "currency" ->
                    ModuleNavigator.navigateToModule(null, "settings", this)

                "organization" ->
                    ModuleNavigator.navigateToModule(null, "settings", this)

                "users" ->
                    if (mListPresenter.parentModule == "settings")
                        ModuleNavigator.navigateToModule(null, "settings", this)
                    else
                        mActivity.finish()

                "tax_authority", "tax", "tax_exemption" ->
                    ModuleNavigator.navigateToModule(null, "tax_preferences", this)

                "uploaded_bills" ->
                    if (mListPresenter.parentModule == "bills")
                        ModuleNavigator.navigateToModule(null, "bills", this)
                    else
                        mActivity.finish()

                else ->
                    ModuleNavigator.navigateToModule(null, "home", this)
            }
        }
    }

    fun openEntity(entity: String?) {
        // Item groups are created through the same flow as items, including the restriction check
        // below.
        val entityName = if (entity == "item_groups") "items" else entity
        when (entityName) {
            "receipt_inbox_upload" -> {
                setupAttachmentPicker()
                // This overrides the "both_camera_pick_file" default set in setupAttachmentPicker.
                actionHelper?.attachmentOptions?.setMAttachmentSelectionType("only_pick_file")
                actionHelper?.openAttachmentPicker()
                return
            }
            "receipt_inbox_take_photo" -> {
                setupAttachmentPicker()
                actionHelper?.attachmentOptions?.setMAttachmentSelectionType("only_camera")
                actionHelper?.openAttachmentPicker()
                return
            }
            "inbox", "uploaded_bills", "upload_bills_action" -> {
                setupAttachmentPicker()
                actionHelper?.openAttachmentPicker()
                return
            }
        }
        if (entityName in listOf("eway_bills", "manual_journals", "projects",
                "time_entries", "customer_advance", "payments_received", "vendor_advance", "payments_made")) {
            val demoContext = mActivity
            if (DemoModeState.isDemoMode == null) {
                DemoModeState.isDemoMode = demoContext.getSharedPreferences("DemoPrefs", 0).getBoolean("is_demo_mode", false)
            }
            // The demo flag is read from preferences only while it is still null, and the cached
            // value is reused after that, so the !! cannot fail here and later changes to the
            // stored preference are not picked up.
            if (DemoModeState.isDemoMode!!) {
                DemoModeHelper.showDemoModeRestriction(this) { }
                return
            }
        }

        val context = mActivity

        // Show a restriction message if creation isn't allowed
        if (!ModuleRestrictionHelper.showCreationRestrictionIfNeeded(context, entityName, null)) {
            val subEntity = mListPresenter.subEntity
            // No restrictions, continue with creation flow
            when (entityName) {
                "cash_in", "cash_out" -> {
                    val intent = Intent(context, CreateTransactionActivity::class.java)
                    intent.putExtra("entity", entityName)
                    // Only cash in and cash out are started for a result, with request code 109;
                    // every other entity uses plain startActivity.
                    startActivityForResult(intent, 109)
                }
                else -> {
                    val intent = when (entityName) {
                        "expenses" ->
                            if (InvoiceUtil.isVersionInSupportedSet(context)) {
                                // The event is tracked only when the newer expense screen is used.
                                TrackingUtils.trackEvent("src_expense_list", "expense_creation")
                                Intent(context, ExpenseActivity::class.java)
                            } else {
                                Intent(context, CreateExpenseActivity::class.java).apply {
                                    // The older expense screen is opened with the manual mileage
                                    // method.
                                    putExtra("mileageTrackingMethod", MileageType.manual)
                                }
                            }
                        "projects" -> Intent(context, CreateProjectActivity::class.java)
                        "custom_modules_records" -> Intent(context, CreateTransactionActivity::class.java).apply {
                            putExtra("entity", entityName)
                            putExtra("sub_module", subEntity)
                        }
                        "mileage_expense" ->
                            Intent(context, MileageOptionsActivity::class.java).apply {
                                putExtra("isMileage", true)
                            }
                        "manual_journals" -> Intent(context, CreateManualJournalsActivity::class.java)
                        "time_entries" -> Intent(context, LogTimeActivity::class.java)
                        "eway_bills" ->
                            Intent(context, CreateEWayBillActivity::class.java)
                                .apply {
                                    putExtra("entity", entityName)
                                    putExtra("source", "create_e_way_bill")
                                }

                        // Transaction creation entities
                        "invoices", "vendor_credits",
                        "customers", "retainer_invoices",
                        "credit_notes", "items", "debit_note", "sales_receipt",
                        "payment_links", "payments_received", "tax",
                        "tax_group", "vendors", "vendor_invite",
                        "retail_invoice", "users",
                        "tax_authority", "customer_advance",
                        "delivery_challan", "tax_exemption", "bill_of_supply" -> {
                            Intent(context, CreateTransactionActivity::class.java).apply {
                                putExtra("entity", when {
                                    // These three sub-types open the invoice creation screen as
                                    // "invoices", and the original name travels in "sub_module" so
                                    // the screen can tell them apart.
                                    entityName in listOf("bill_of_supply", "debit_note", "retail_invoice") -> "invoices"
                                    else -> entityName
                                })
                                if (entityName in listOf("bill_of_supply", "debit_note", "retail_invoice"))
                                    putExtra("sub_module", entityName)
                            }
                        }

                        else -> null
                    }
                    // Entities with no branch above give a null intent, and then nothing is
                    // started.
                    intent?.let { startActivity(it) }
                }
            }
        }
    }

    fun openNotificationSettings() {
        val settingsLauncher = notificationSettingsLauncher
        val appContext = mActivity

        // Below API 33 (TIRAMISU) this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Direct the user to the app's notification settings
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, appContext.packageName)
            settingsLauncher.launch(intent)
        }
    }

    /**
     * This opens uploaded bills with "bills" as its parent, which matches the back handling for
     * that entity.
     */
    override fun hideProgress() {
        val bundle = Bundle().apply {
            putString("entity", "uploaded_bills")
            putString("parent_module", "bills")
        }
        ModuleNavigator.navigateToModuleFromActivity(bundle, "uploaded_bills", mActivity)
    }

}
