package com.zoho.invoice.modules.common.list

import actions.AddRecordClickListener
import actions.CashOutClickListener
import actions.DeleteClickListener
import actions.ExportClickListener
import actions.FilterDownClickListener
import actions.FilterExpandClickListener
import actions.ImportClickListener
import actions.PaymentFilterClickListener
import actions.PromotionClickListener
import actions.RetryClickListener
import actions.SortClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import attachments.AttachmentDownloader
import app.dialogs.AttachmentHandler
import barcodeScan.PromoActionClickListener
import cart.customer.ui.CancelSelectionClickListener
import cashflow.CashInClickListener
import checkout.ui.CustomerSelectionResultListener
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.RobotoBoldTextView
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.invoice.address.fragment.SpinnerResultListener
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.handler.common.FragmentResultDispatcher
import com.zoho.invoice.handler.common.FragmentResultHandler
import com.zoho.invoice.model.list.ListMoreFilter
import com.zoho.invoice.modules.common.details.email.ExitSelectionClickListener
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.InvalidEntitiesType
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler.TaxExceptionHandler
import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.InvoiceUtil
import app.constants.FeatureFlags
import database.DatabaseAccessor
import app.databinding.ListFragmentBinding
import emptystate.EmptyStateActionClickListener
import app.entity.mapping.EntityConfig
import app.insets.WindowInsetsHelper
import kotlinx.coroutines.launch
import menu.MenuItemClickListener
import app.navigation.ModuleNavigator
import tooltip.TooltipBalloon
import util.InvoiceFeatureAccess

class ListFragment : BaseFragment(), ListScreenView, ListCursorAdapter.ItemActionListener,
    AttachmentHandler.Listener, ListCursorAdapter.ItemClickListener, ListCursorAdapter.ItemSelectionListener,
    TooltipBalloon.Listener, AttachmentDownloader.Listener, ListCursorAdapter.ItemLongClickListener {

    lateinit var mListPresenter: ListPresenter
    var bundleViewModel: BundleViewModel? = null
    var listAdapter: ListCursorAdapter? = null
    var actionHelper: AttachmentHandler? = null
    var reloadAtStart = false
    var binding: ListFragmentBinding? = null
    var exceptionHandler: TaxExceptionHandler? = null
    var composeView: ComposeView? = null
    val voiceFeatureManagerLazy: Lazy<VoicePoweredFeatureManager> = lazy { VoicePoweredFeatureManager(this) }
    var voiceFeatureState: VoiceFeatureUiState = VoiceFeatureUiState()
    val scrollListener = ScrollListener()
    val addRecordClickListener = AddRecordClickListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The entity may come back from the saved state when the fragment is recreated.
        if (savedInstanceState != null) {
            val savedEntity = savedInstanceState.getString("entity")
            if (!savedEntity.isNullOrEmpty()) {
                // The presenter is built from the arguments, so a restored entity is copied into
                // them first, creating the arguments bundle if the fragment has none. An empty
                // saved entity leaves the arguments unchanged.
                val args = arguments ?: Bundle().also { arguments = it }
                args.putString("entity", savedEntity)
            }
        }
        val presenterBundle = arguments
        // This must run after the restore above; the presenter reads the entity from this bundle.
        mListPresenter = ListPresenter(presenterBundle, DatabaseAccessor(mActivity.applicationContext), ZIApiController(mActivity.applicationContext), mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE), AsyncQueryHandler(mActivity.applicationContext), mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE))
        mListPresenter.attachView(this)
        mListPresenter.mFilterCriteria?.let { selectedCriteria ->
            var filterSelected = false
            // Positions 0 to 4 are compared with each default filter option. There is no break, so
            // if several match, the last matching position is the one kept.
            for (k in 0..4) {
                val defaultOption = EntityConfig.getDefaultFilterOption(mActivity, k, mListPresenter.entity)
                if (mListPresenter.mFilterCriteria == defaultOption?.second) {
                    mListPresenter.updateLastViewedFilterPosition(k)
                    filterSelected = true
                }
            }
            // If no default option matched, the criteria is looked up in the entity's own filter
            // list. A match becomes the selected filter and is stored at position 5 in
            // com.zoho.invoice, otherwise 4. A null filter list skips this step.
            if (!filterSelected) {
                mListPresenter.filterList?.forEach {
                    val defaultFilterPair = Pair(it.key.orEmpty(), it.value.orEmpty())
                    if (selectedCriteria == it.value) {
                        mListPresenter.updateSelectedFilter(defaultFilterPair)
                        val position = if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") 5 else 4
                        mListPresenter.updateLastViewedFilterPosition(position)
                    }
                }
            }
        }
        mListPresenter.selectedFilterPosition =
            if (mListPresenter.entity == "packages") {
                // Shipped and not-shipped package lists open on fixed positions 2 and 3. Any other
                // sub-entity uses the last position saved for its category.
                when(mListPresenter.subEntity){
                    "packages_not_shipped" -> 2
                    "packages_shipped" -> 3
                    else -> {
                        mListPresenter.getLastSelectedFilterPosition(EntityConfig.getEntityCategory(mListPresenter.entity))
                    }
                }
            } else {
                if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
                    var filterPosition = -1
                    // Coming from the recent-transactions view, positions 1 up to the entity's
                    // column count are scanned for the first "All" filter. If none is found,
                    // position 1 is used. Otherwise the last saved position is read with -1
                    // instead of the entity category.
                    if (arguments?.getBoolean("isFromRecentTransactionView") == true) {
                        // Pick the first filter that shows all transactions.
                        for (k in 1..ListHelper.getColumnCount(mListPresenter.entity)) {
                            val defaultFilter = EntityConfig.getDefaultFilterOption(mActivity, k, mListPresenter.entity)
                            if (defaultFilter?.second == "PaymentType.All" || defaultFilter?.second == "Status.All") {
                                filterPosition = k
                                break
                            }
                        }

                        if (filterPosition == -1) {
                            filterPosition = 1
                        }
                    } else {
                        filterPosition = mListPresenter.getLastSelectedFilterPosition(-1)
                    }
                    filterPosition
                } else {
                    mListPresenter.getLastSelectedFilterPosition(EntityConfig.getEntityCategory(mListPresenter.entity))
                }
            }
        val sortDetails = ListSortDetails()
        // The saved sort column and order fall back to the entity's defaults, or to empty strings
        // when those are null.
        sortDetails.sortColumn = mListPresenter.getLastSelectedSortColumn(EntityConfig.getSortField(mListPresenter.entity).orEmpty())
        sortDetails.sortOrder = mListPresenter.getLastSelectedSortOrder(EntityConfig.getSortOrder(mListPresenter.entity).orEmpty())
        // The display name comes from the first sort entry whose value equals the column. It is
        // empty when nothing matches or the sort list is null.
        sortDetails.sortColumnName = mListPresenter.sortList?.filter { sortModel -> sortModel.value == sortDetails.sortColumn }?.getOrNull(0)?.key.orEmpty()
        mListPresenter.sortDetails = sortDetails
        // Custom entities with no criteria yet take the pair from getFilterPair(). A null pair
        // leaves the criteria null.
        if (mListPresenter.mFilterCriteria == null && EntityConfig.isCustomEntityType(mListPresenter.entity)) {
            mListPresenter.mFilterCriteria = getFilterPair()?.second
        }
        updateEWayBillState(false)

        // On tablets the view model is scoped to the activity, so the list and the other pane
        // share the same instance.
        if (ModuleNavigator.isTabletLayout(mActivity)) {
            reloadAtStart = true
            bundleViewModel = ViewModelProvider(requireActivity())[BundleViewModel::class.java]
        }


        val filterEntityIntent = mListPresenter.entity
        // Only invoices get extra filters (status and customer), both hinted as "all". Every other
        // entity gets null.
        mListPresenter.moreFilterList = when (filterEntityIntent) {
            "invoices" -> {
                val moreFilterList = arrayListOf<ListMoreFilter>()
                moreFilterList.add(ListMoreFilter().apply {
                    id = "status"
                    title = mActivity.getString(R.string.zb_common_status)
                    hint = mActivity.getString(R.string.zb_all)
                })
                moreFilterList.add(ListMoreFilter().apply {
                    id = "customer_id"
                    title = mActivity.getString(R.string.customer)
                    hint = mActivity.getString(R.string.zb_all)
                })
                moreFilterList
            }

            else -> null
        }

        binding?.rvList?.let {
            // An adapter kept from an earlier view is reattached, so its rows survive the view
            // being recreated.
            if (listAdapter == null) {
                it.adapter = ListAdapter(this)
            } else {
                it.adapter = listAdapter
            }
        }
        mListPresenter.getSavedInstanceValue(savedInstanceState)
        binding?.rvList?.setHasFixedSize(true)
        if (mListPresenter.entity == "notifications") {
            binding?.rvList?.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.dashboard_background_color
                )
            )
        } else {
            addListDecoration(mListPresenter.entity)
        }
        if (mListPresenter.entity == "announcements") {
            binding?.rvList?.setItemViewCacheSize(10)
        }
        binding?.rvList?.addOnScrollListener(scrollListener)
        refreshFilterBar(false)
        binding?.srlList?.setColorSchemeResources(R.color.black_text_color)
        binding?.srlList?.setOnRefreshListener(ListSettingsListener(this))
        binding?.srlList?.setPullActionListener(ListSwipeChecker(this))

        val child = mListPresenter.entity

        // Admins without a paid plan see a billing promotion on the users and projects lists.
        if (BuildConfig.APPLICATION_ID == "com.zoho.invoice" &&
            InvoiceUtil.getUserRole(mActivity).contains("Admin") && !AppUtils.isPaidPlan(mActivity) &&
            (child == "users" || child == "projects")
        ) {
            getPromotionBinding()?.learnMoreBillingPromotion?.text =
                if (child == "users") {
                    getString(R.string.zohoinvoice_billing_promotion_create_custom_roles)
                } else {
                    getString(
                        R.string.line_separator_placeholder,
                        getString(R.string.zohoinvoice_billing_promotion_do_more_with),
                        getString(R.string.zohoinvoice_android_common_projects)
                    )
                }
            getPromotionBinding()?.billingBtnTryNow?.tag = child
            getPromotionBinding()?.mboxBillingPromoContainer?.visibility = View.VISIBLE
            // The list padding and the add button margin both grow by the banner height, so the
            // last row and the button stay above it. For example, a 120 px banner on 16 px padding
            // gives 136 px. The height is only valid once the banner is laid out; until then the
            // listener applies it.
            getPromotionBinding()?.mboxBillingPromoContainer?.let { container ->
                if (container.isLaidOut && !container.isLayoutRequested) {
                    binding?.let { listBinding ->
                        val lp: MarginLayoutParams =
                            listBinding.rvList.layoutParams as MarginLayoutParams
                        listBinding.rvList.updatePadding(bottom = listBinding.rvList.paddingBottom + container.height)
                        // Reassigning the layout params requests a new layout pass.
                        listBinding.rvList.layoutParams = lp
                        val lpFab: MarginLayoutParams =
                            listBinding.addRecord.layoutParams as MarginLayoutParams
                        lpFab.bottomMargin =
                            lpFab.bottomMargin + container.height
                        listBinding.addRecord.layoutParams = lpFab
                    }
                } else {
                    container.addOnLayoutChangeListener(BillingPromotionLayoutListener(this))
                }
            }
        } else {
            getPromotionBinding()?.mboxBillingPromoContainer?.visibility = View.GONE
        }

        onListReady()
        // These apps draw the list transparent over a shared background colour. Their sales order
        // list has no navigation icon.
        if (BuildConfig.APPLICATION_ID == "com.zoho.vikra.seller" || BuildConfig.APPLICATION_ID == "com.zoho.commerce") {
            binding?.rvList?.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.transparent
                )
            )
            binding?.lstParent?.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.zv_list_bg_color
                )
            )
            binding?.toolbarHeader?.tbHeader?.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.zv_list_bg_color
                )
            )
            binding?.contentLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.zv_list_bg_color
                )
            )
            if (mListPresenter.entity == "salesorder") {
                binding?.toolbarHeader?.tbHeader?.navigationIcon = null
            }
        }
        if (mListPresenter.entity == "cash_management") {
            binding?.bottomLayout?.llParentGroup?.visibility = View.VISIBLE
            binding?.bottomLayout?.llParentGroup?.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.zb_white_80_percent
                )
            )
            binding?.bottomLayout?.btnCreateTransaction?.visibility = View.GONE
            binding?.rvList?.apply {
                // The 75 dp bottom padding keeps the last row above the cash in/out bar, and
                // window insets are added to it.
                setPaddingRelative(0, DensityUtils.dpToPx(4f), 0, DensityUtils.dpToPx(75f))
                WindowInsetsHelper.applyInsets(this, 2, false)
                requestApplyInsets()
            }
            val llButtonGroup = binding?.bottomLayout?.llButtonGroup
            llButtonGroup?.removeAllViews()
            llButtonGroup?.setPadding(0, 0, 0, 0)
            // The layout is inflated unattached because it is added to the group explicitly below.
            val buttonsLayout = LayoutInflater.from(mActivity).inflate(R.layout.cash_management_buttons, llButtonGroup, false)
            // A missing button fails fast with the resource name rather than crashing later on a
            // null view.
            val cashIn = ViewBindings.findChildViewById<RobotoMediumTextView>(buttonsLayout, R.id.cash_in)
                ?: throw NullPointerException("Missing required view with ID: " + buttonsLayout.resources.getResourceName(R.id.cash_in))
            val cashOut = ViewBindings.findChildViewById<RobotoMediumTextView>(buttonsLayout, R.id.cash_out)
                ?: throw NullPointerException("Missing required view with ID: " + buttonsLayout.resources.getResourceName(R.id.cash_out))
            val buttonsRoot = buttonsLayout as LinearLayout
            // When cash transactions are not allowed, both buttons are dimmed to half opacity.
            // Tapping them shows the warning, which is empty if the argument is absent.
            if (arguments?.getBoolean("allow_cash_transaction") == true) {
                cashIn.alpha = 1F
                cashOut.alpha = 1F
                cashIn.setOnClickListener(CashInClickListener(this, 1))
                cashOut.setOnClickListener(CashOutClickListener(this, 3))
            } else {
                val warningMsg = arguments?.getString("warningMsg") ?: ""
                cashIn.alpha = 0.5F
                cashOut.alpha = 0.5F
                cashIn.setOnClickListener(CashInWarningClickListener(this, warningMsg, 0))
                cashOut.setOnClickListener(CashOutWarningClickListener(this, warningMsg))
            }
            llButtonGroup?.addView(buttonsRoot)
        }

        populateMoreFilters()
        binding?.addRecord?.setOnClickListener(addRecordClickListener)
        binding?.filterBar?.setOnClickListener(ListClickListener(this, 1))
        if (mListPresenter.entity == "invoices") {
            binding?.paymentFilter?.setOnClickListener(PaymentFilterClickListener(this, 2))
        }
        binding?.emptyLayout?.emptyActionButton?.setOnClickListener(EmptyStateActionClickListener(this, 2))
        binding?.retryButton?.setOnClickListener(RetryClickListener(this, 3))
        binding?.root?.findViewById<AppCompatImageView>(R.id.sort_icon)?.setOnClickListener(SortClickListener(this, 6))
        binding?.expandedMenu?.txtImport?.setOnClickListener(ImportClickListener(this, 8))
        binding?.expandedMenu?.txtExport?.setOnClickListener(ExportClickListener(this, 7))
        binding?.expandedMenu?.txtMore?.setOnClickListener(MenuItemClickListener(this, 4))
        if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
            binding?.root?.findViewById<RobotoBoldTextView>(R.id.filter_down_icon)?.setOnClickListener(FilterDownClickListener(this, 3))
        } else {
            binding?.root?.findViewById<AppCompatImageView>(R.id.filter_down_icon)?.setOnClickListener(FilterExpandClickListener(this, 5))
        }
        binding?.selectionMenu?.header?.btnCancel?.setOnClickListener(CancelSelectionClickListener(this, 4))
        getPromotionBinding()?.billingBtnTryNow?.setOnClickListener(PromotionClickListener(this, 4))
        // A missing flag counts as false, so the back callback is registered unless the flag is
        // explicitly true. It is removed when the view is destroyed.
        if (arguments?.getBoolean("skip_back_press_handling", false) == false) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                ListBackPressedCallback(this)
            )
        }
        // This listener and the spinner listener below follow the fragment's lifecycle, while the
        // later ones follow the view's lifecycle.
        childFragmentManager.setFragmentResultListener(
            "_list_fragment",
            this,
            FragmentResultHandler(this, 1)
        )
        binding?.selectionMenu?.header?.btnCancel?.setOnClickListener(ExitSelectionClickListener(this, 1))
        childFragmentManager.setFragmentResultListener("resultOk", this, FragmentResultDispatcher(1, this))
        binding?.bulkActionMenu?.btnDelete?.setOnClickListener(DeleteClickListener(this, 4))
        binding?.bulkActionMenu?.btnUpdate?.setOnClickListener(ListClickListener(this, 0))
        // Spinner results are delivered through the activity's fragment manager, so the listener
        // has to be registered there.
        mActivity.supportFragmentManager.setFragmentResultListener(
            "common_spinner_bottomsheet",
            this,
            SpinnerResultListener(1, this)
        )
        childFragmentManager.setFragmentResultListener(
            "cx_selection_result",
            viewLifecycleOwner,
            CustomerSelectionResultListener(this, 2)
        )
        childFragmentManager.setFragmentResultListener(
            "list_more_options_result",
            viewLifecycleOwner,
            MoreOptionsResultListener(this, 0)
        )

        childFragmentManager.setFragmentResultListener(
            "list_column_customization_saved",
            viewLifecycleOwner,
            ColumnCustomizationResultListener(this, 0)
        )

        // The voice feature is only added to invoice lists that are eligible for the billing
        // promotion. The ComposeView is disposed with the view tree's lifecycle, and state
        // collection stops when the view is destroyed.
        if (mListPresenter.entity == "invoices" && InvoiceFeatureAccess.isBillingPromotionEligible(requireContext())) {
            getVoiceFeatureManager().initialize()
            getVoiceFeatureManager().refreshEligibility()
            val cv = ComposeView(requireContext())
            composeView = cv
            cv.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            binding?.root?.addView(cv)
            cv.setContent {
                GenericVoiceFeatureComposeScreen(
                    uiState = voiceFeatureState
                )
            }
            binding?.viewVoiceCommand?.btnTryNow?.setOnClickListener(PromoActionClickListener(this, 9))

            viewLifecycleOwner.lifecycleScope.launch {
                getVoiceFeatureManager().uiState.collect { voiceFeatureState = it }
            }
        }

        // A fresh start loads records. After recreation, the restored state is used instead.
        var shouldLoadRecords = false
        if (savedInstanceState == null) {
            shouldLoadRecords = true
        }
        if (mListPresenter.checkPageContext()) {
            // The first time, the list is loaded. With a reused adapter only the loading indicator
            // is cleared, and the empty state is shown if the adapter has no rows.
            if (listAdapter == null) {
                loadList()
            } else {
                setLoading(false)
                if (listAdapter?.isEmpty() == true) {
                    updateListState(true, false)
                }
            }
        } else {
            // Outside the page context, the selected filter position alone drives the load.
            onFilterSelected(mListPresenter.selectedFilterPosition)
        }
        // Announcements skip the initial load when offline mode is on. Organization lists always
        // skip it.
        val skipInitialLoad = if (mListPresenter.entity == "announcements") {
            FeatureFlags.offlineMode
        } else {
            mListPresenter.entity == "organization"
        }
        if (shouldLoadRecords && mListPresenter.checkPageContext() && !skipInitialLoad) {
            // The progress bar must stay visible until this reload completes.
            mListPresenter.canHideProgressBar = false
            retryLoad()
        } else if (!shouldLoadRecords && mListPresenter.isSelectedIDsNotEmpty()) {
            // A restored selection keeps the list visible instead of the empty state.
            setEmptyState(false)
        }

        if (savedInstanceState != null) {
            // The attachment picker is rebuilt only for the inbox, and only if it existed before,
            // so its pending state can be restored.
            if (mListPresenter.entity == "inbox" && savedInstanceState.getBoolean("is_upload_attachment_handler_initialized", false)) {
                setupAttachmentPicker()
                actionHelper?.restoreState(savedInstanceState)
            }
        }
        if (mListPresenter.isTaxAutomationSupported()) {
            val exceptionEligibleEntities = listOf(
                "customers", "items", "invoices",
                "credit_notes", "salesorder", "estimates",
                "recurring_invoices"
            )
            if (mListPresenter.entity in exceptionEligibleEntities) {
                // NONE is never reached here, because the entity was already checked against the
                // eligible list.
                val invalidEntitiesType = when (mListPresenter.entity) {
                    "customers" -> InvalidEntitiesType.CONTACT
                    "items" -> InvalidEntitiesType.ITEM
                    "invoices" -> InvalidEntitiesType.INVOICE
                    "credit_notes" -> InvalidEntitiesType.CREDIT_NOTE
                    "salesorder" -> InvalidEntitiesType.SALES_ORDER
                    "estimates" -> InvalidEntitiesType.ESTIMATE
                    "recurring_invoices" -> InvalidEntitiesType.RECURRING_INVOICE
                    else -> InvalidEntitiesType.NONE
                }
                exceptionHandler = TaxExceptionHandler(
                    this,
                    binding?.invalidExceptionView,
                    invalidEntitiesType,
                    androidx.compose.foundation.text.input.internal.k(this, 10)
                )
            }
        }
        // Screens opened without an entity argument are tracked as "customers".
        ListHelper.trackScreenAttached(arguments?.getString("entity") ?: "customers")
    }

}
