package com.zoho.invoice.modules.transactions.common.details

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.material.q1_2
import androidx.constraintlayout.core.state.b_2
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import callbacks.ActionClickListener
import cart.ui.CartActionClickListener
import cart.ui.CartClickDispatcher
import cart.ui.CartFragmentResultDispatcher
import cart.ui.FragmentResultRouter
import checkout.ui.CheckoutClickDispatcher
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.BackgroundTasks
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.transactions.common.details.DetailsCancelListener
import com.zoho.invoice.handler.common.FragmentResultDispatcher
import com.zoho.invoice.handler.common.FragmentResultHandler
import com.zoho.invoice.handler.common.localDataStore.LocalDataStoreHelper
import com.zoho.invoice.handler.dialog.TaxDialogHandler
import com.zoho.invoice.model.common.WBPermission
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.modules.common.details.email.EmailResultListener
import com.zoho.invoice.modules.common.list.BundleViewModel
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragmentResultListener
import com.zoho.invoice.modules.transactions.common.create.CustomButtonResultListener
import com.zoho.invoice.modules.transactions.common.create.TransactionResultListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.addSystemInsetsPadding
import com.zoho.invoice.util.applyWindowInsets
import app.constants.AppConstants
import ui.menu.ContactDetailsPagerAdapter
import ui.menu.ContactDetailsViewModel
import database.DatabaseAccessor
import app.databinding.AttachmentBinding
import databinding.DetailsActionsBinding
import app.databinding.DetailsBinding
import app.ui.dialogs.DispatchClickListener
import app.documents.AttachmentListener
import app.dialogs.AttachmentDownloadHandler
import app.einvoice.EInvoiceHelper
import handlers.ClickDispatcher
import handlers.DispatchingClickListener
import ui.listeners.FragmentClickListener
import handlers.GroupActionClickListener
import kotlinx.coroutines.launch
import listeners.CardClickDispatcher
import listeners.InvoiceClickDispatcher
import app.listeners.MultiActionClickListener
import listeners.NavigationClickDispatcher
import listeners.PagerClickDispatcher
import app.navigation.ModuleNavigator
import payments.PaymentOptionResultListener
import app.permission.PermissionChecker
import app.telvevan.TransactionTaxHelper
import tooltip.TooltipBalloon

class DetailsFragment : DetailsFragmentHiltBase(), DetailsView, AttachmentListener, AttachmentDownloadHandler.DownloadListener, TaxDialogHandler.OnTaxDialogListener, EInvoiceHelper.EInvoiceActionListener, ContactDetailsPagerAdapter.ContactDetailsListener, TooltipBalloon.TooltipListener {
    var binding: DetailsBinding? = null
    lateinit var cartUpdateHandler: CartActionClickListener
    lateinit var dataHelperLazy: Lazy<*>
    var isTablet: Boolean = false
    lateinit var lazyValue: Lazy<*>
    lateinit var attachmentsHeaderLazy: Lazy<AttachmentBinding?>
    var listHandler: BundleViewModel? = null
    lateinit var mPresenter: DetailsPresenter
    lateinit var tapToPayViewModel: Lazy<StripeTapToPayConfigViewModel>
    var isDataLoaded: Boolean = false
    var hasItems: Boolean = false
    lateinit var lazyHeaderView: Lazy<DetailsActionsBinding?>
    lateinit var backPressCallback: DefaultClickListener
    var tooltip: TooltipBalloon? = null
    lateinit var dismissHandler: DetailsFragmentResultListener
    var actionListener: AttachmentDownloadHandler? = null

    /**
     * The presenter is detached and the tooltip dismissed before super and before the binding is
     * cleared, so no late callback reaches a view that is being torn down.
     */
    override fun onDestroyView() {
        mPresenter.detachView()
        tooltip?.dismiss()
        tooltip = null
        // Drops the two Stripe location entries from the view model's state handle so they do not
        // carry over into the next view of this fragment.
        if (hasStripeTerminal()) {
            val stateHandle = tapToPayViewModel.value.stateHandle
            stateHandle.remove<Any>("stripe_terminal_location_value")
            stateHandle.remove<Any>("is_stripe_location_configured")
        }
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Raised while paused and cleared again in onResume, so it is true only between onPause
        // and the next onResume.
        hasItems = true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only results for request code 40 go to the download handler; every result still reaches
        // super.
        if (requestCode == 40) {
            actionListener?.onPermissionResult()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        hasItems = false
        // The flag is cleared before the dialog is shown, so one pending request opens the dialog
        // on one resume only.
        if (isDataLoaded) {
            isDataLoaded = false
            showModuleDialog()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Details go to local storage rather than the bundle. When the fragment is recreated,
        // onViewCreated reads them back under detailsKey + transactionId, so the key built here
        // must match that one.
        val localDataStorePrefs = mPresenter.localDataStorePrefs
        if (localDataStorePrefs != null) {
            LocalDataStoreHelper.storeData(
                localDataStorePrefs,
                q1_2.e(AppConstants.detailsKey, mPresenter.transactionId),
                mPresenter.details
            )
        }
        // These four bundle keys must match the reads in the restore branch of onViewCreated.
        outState.putSerializable("applied_invoices", mPresenter.appliedInvoices)
        outState.putBoolean(AppConstants.imageFragmentVisibleKey, mPresenter.imageFragmentVisible)
        outState.putInt(AppConstants.downloadImagePositionKey, mPresenter.downloadImagePosition)
        outState.putString("action", mPresenter.action)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding?.apply {
            // The main and content containers pad their bottom edge for the navigation bar and
            // cutout, and the top container pads for the status bar.
            mainContainer.applyWindowInsets(
                WindowInsetsCompat.Type.navigationBars(),
                WindowInsetsCompat.Type.displayCutout(),
                padBottom = true
            )

            topContentContainer.applyWindowInsets(
                WindowInsetsCompat.Type.statusBars(),
                WindowInsetsCompat.Type.displayCutout(),
                padTop = true
            )

            contentContainer.applyWindowInsets(
                WindowInsetsCompat.Type.navigationBars(),
                WindowInsetsCompat.Type.displayCutout(),
                padBottom = true
            )

            cartContainer.addSystemInsetsPadding()
            loadingView.addSystemInsetsPadding()
            createReturnsText.addSystemInsetsPadding()
        }

        val args = arguments
        val controller = ZIApiController(mActivity.applicationContext)
        val preference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val daoInstance = DatabaseAccessor(mActivity.applicationContext)
        val deviceLocalDataStorePrefs = mActivity.getSharedPreferences("local_data_store_prefs", Context.MODE_PRIVATE)
        val presenter = DetailsPresenter()
        // Defaults come first so getIntentValues can overwrite them from the arguments. A position
        // of -1 means nothing is selected.
        presenter.transactionId = ""
        presenter.selectedPosition = -1
        presenter.previousPosition = -1
        presenter.action = "download"
        presenter.mAPIRequestController = controller
        // The presenter receives the network callbacks of its own controller.
        presenter.mAPIRequestController.setNetworkCallback(presenter)
        presenter.mSharedPreference = preference
        presenter.mDataBaseAccessor = daoInstance
        presenter.localDataStorePrefs = deviceLocalDataStorePrefs
        presenter.getIntentValues(args)
        // A null entity is looked up as an empty string. A missing or mistyped row leaves the
        // permission null.
        presenter.whatsappPermission = presenter.mDataBaseAccessor.getObjectFromDB("whatsapp_permission", null, null, null, presenter.entity ?: "", null) as? WBPermission
        presenter.customButtons = presenter.mDataBaseAccessor.getObjectArrayFromDB("customButtons", null, null, null, null, null, hashMapOf("entity" to presenter.entity, "page_view" to "details_page")) as ArrayList<CustomButton>
        // mPresenter must be assigned before attachView, because later lines in this method and
        // the view callbacks read it.
        mPresenter = presenter
        presenter.attachView(this)
        mPresenter.hasEmailPermission = PermissionChecker.hasPermission(mActivity, mPresenter.entity ?: "", "email")
        ViewModelProvider(this).get(ContactDetailsViewModel::class.java)
        // On tablets the BundleViewModel is taken from the activity, so list results posted there
        // reach this details pane.
        if (ModuleNavigator.isTabletLayout(this)) {
            isTablet = true
            listHandler = ViewModelProvider(requireActivity()).get(BundleViewModel::class.java)
        }
        val paymentsTabAllowed = isPaymentsTabAllowed()
        if (paymentsTabAllowed && hasStripeTerminal()) {
            // Reading the value forces the lazy tap-to-pay view model to be created, and only when
            // both conditions hold.
            tapToPayViewModel.value
        }
        lifecycleScope.launch {
            initialiseBasicValues(this@DetailsFragment)
        }
        // The result bundle is observed only in the tablet layout. On phones listHandler stays
        // null.
        var resultBundle = listHandler?.resultBundle
        if (isTablet && resultBundle != null) {
            resultBundle.observe(viewLifecycleOwner) { onFetchListResult(it) }
        }
        getDataHelper().dataLiveData.observe(viewLifecycleOwner) { onOperationComplete(it) }
        if (hasStripeTerminal()) {
            tapToPayViewModel.value
                .configuredLiveData.observe(viewLifecycleOwner) { onSetupComplete(it) }
        }
        // Listeners on childFragmentManager use the fragment as lifecycle owner. The one on the
        // activity's manager uses the view lifecycle, so it is removed when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "resultOk",
            this,
            EmailResultListener(this, 1)
        )
        childFragmentManager.setFragmentResultListener("contact_person_bottomsheet_frag_key", this, DetailsResultListener(this, 0))
        childFragmentManager.setFragmentResultListener(
            "whatsapp_business_share_fs_key",
            this,
            WhatsappShareResultListener(this)
        )
        childFragmentManager.setFragmentResultListener(
            "cancelInvoiceFragKey",
            this,
            TransactionResultListener(this, 1)
        )
        childFragmentManager.setFragmentResultListener(
            "customBtnResultKey",
            this,
            CustomButtonResultListener(this, 1)
        )
        // Registering again for the same key replaces the previous listener, so repeated view
        // creation leaves a single one.
        mActivity.supportFragmentManager.setFragmentResultListener(
            "transaction_share_bottomsheet",
            viewLifecycleOwner,
            dismissHandler
        )

        childFragmentManager.setFragmentResultListener(
            "convertToBillResultKey",
            this,
            FragmentResultDispatcher(this, 3)
        )
        childFragmentManager.setFragmentResultListener(
            "kit_return_type_selection_bs_fragment", this, FragmentResultHandler(4, this)
        )
        childFragmentManager.setFragmentResultListener(
            "open_po_request",
            viewLifecycleOwner,
            PurchaseOrderResultListener(this)
        )

        // The callback is tied to the view lifecycle and is removed with the view. It receives
        // !isTablet as its flag.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            DetailsBackPressedCallback(this, !isTablet)
        )
        val materialToolbar = binding?.toolbarContainer?.toolbar
        if (materialToolbar != null) {
            // Only the phone layout gets a back navigation icon.
            if (!isTablet) {
                materialToolbar.setNavigationIcon(R.drawable.ic_zb_back)
                materialToolbar.setNavigationOnClickListener(NavigationClickDispatcher(this, 9))
            }
            materialToolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
        }
        setupToolbarMenu()
        getAttachmentsHeaderBinding()?.apply {
            headerTitle.setText(getString(R.string.zb_attachments))
        }
        if (ModuleNavigator.isTabletLayout(this)) {
            // 8 is View.GONE. The single-button layout is hidden in the tablet layout.
            binding?.attachmentsActionHeader?.singleBtnLyt?.visibility = 8
        }
        val contactDetailsBinding = getContactDetailsBinding()
        contactDetailsBinding?.fabAddPayment?.setOnClickListener(MultiActionClickListener(this, 7))
        binding?.cartContainer?.setOnClickListener(cartUpdateHandler)
        // Opened from contact details, the add action is only set when the presenter allows it.
        if (mPresenter.openedFrom != "from_contact_details" || mPresenter.canAddTransaction()) {
            // Transactions opened from vendor details never get the add-transaction listener.
            if (mPresenter.openedFrom != "from_vendor_details") {
                val contactDetailsBinding2 = getContactDetailsBinding()
                contactDetailsBinding2?.fabAddTransaction?.setOnClickListener(
                    DetailsActionClickListener(
                        this, 0
                    )
                )
            }
        }
        getContactDetailsBinding()?.singleBtnLyt?.root?.setOnClickListener(
            ActionClickListener(this, 8)
        )
        getAttachmentsHeaderBinding()?.btnVoidImage?.setOnClickListener(
            GroupActionClickListener(this, 7)
        )
        getContactDetailsBinding()?.fabAddInvoice?.setOnClickListener(
            InvoiceClickDispatcher(this, 9)
        )
        val saleDetailsFragment = getContactDetailsBinding()?.searchHeader
        saleDetailsFragment?.etPwsSearchKey?.setOnClickListener(
            ClickDispatcher(this, 12)
        )
        getContactDetailsBinding()?.searchHeader?.cancelSearch?.setOnClickListener(
            FragmentClickListener(this, 11)
        )
        getContactDetailsBinding()?.cartHeader?.backIcon?.setOnClickListener(
            CartClickDispatcher(this, 8)
        )
        childFragmentManager.setFragmentResultListener(
            KEY_UPI_DIALOG_RESULT,
            this,
            FragmentResultRouter(2, this)
        )
        childFragmentManager.setFragmentResultListener(
            KEY_PAYMENT_TYPE_DIALOG,
            this,
            PaymentOptionResultListener(2, this)
        )
        childFragmentManager.setFragmentResultListener(
            KEY_FORCE_CANCEL_EINVOICE,
            this, CartFragmentResultDispatcher(this, 2)
        )
        childFragmentManager.setFragmentResultListener(
            "progress_type_result",
            this,
            ExpenseFragmentResultListener(this, 2)
        )
        getContactDetailsBinding()?.zohoCardAssociateAction?.setOnClickListener(
            CardClickDispatcher(this, 14)
        )
        binding?.createReturnsText?.setOnClickListener(DetailsActionClickListener(this, 1))
        lazyHeaderView.value?.apply {
            prevPage.setOnClickListener(DispatchingClickListener(this@DetailsFragment, 9))
            nextPage.setOnClickListener(DispatchClickListener(this@DetailsFragment, 9))
            downloadImage.setOnClickListener(CheckoutClickDispatcher(this@DetailsFragment, 10))
            voidImage.setOnClickListener(PagerClickDispatcher(this@DetailsFragment, 12))
        }

        // A non-null bundle means the fragment was recreated. The saved fields are restored, and
        // the details are read back in the background from local storage under the key written in
        // onSaveInstanceState.
        if (bundle != null) {
            mPresenter.imageFragmentVisible = bundle.getBoolean(AppConstants.imageFragmentVisibleKey)
            mPresenter.downloadImagePosition = bundle.getInt(AppConstants.downloadImagePositionKey)
            mPresenter.action = bundle.getString("action") ?: "download"
            mPresenter.appliedInvoices = bundle.getSerializable("applied_invoices") as? ArrayList<*>
            setupAttachmentsFragment()
            val key = AppConstants.detailsKey + mPresenter.transactionId
            val localDataStorePrefs = mPresenter.localDataStorePrefs
            if (localDataStorePrefs != null) {
                BackgroundTasks.runInBackground(getPersistedTransactionDetails(localDataStorePrefs, key, null, true, null, mPresenter, key))
            }
        } else {
            // On first creation the details come from the arguments, and any leftover
            // "updatedDetails" entry is removed so it is not applied later.
            onDetailsLoaded(arguments?.getSerializable(AppConstants.detailsKey) as? Details)
            val deviceLocalDataStorePrefs2 = mPresenter.localDataStorePrefs
            var deviceLocalDataStorePrefs3 = deviceLocalDataStorePrefs2
            if (deviceLocalDataStorePrefs3 != null && deviceLocalDataStorePrefs3.contains("updatedDetails")) {
                LocalDataStoreHelper.removeSpecificKey(deviceLocalDataStorePrefs3, "updatedDetails")
            }
        }
        // Entities not listed map to an empty name, and then no screen is reported.
        val screenName = when (mPresenter.entity) {
            "delivery_challan" -> "delivery_challan_details"
            "sales_receipt" -> "sales_receipt_details"
            "credit_notes" -> "credit_note_details"
            "estimates" -> "estimate_details"
            "bills" -> "bill_details"
            "recurring_invoices" -> "recurring_invoice_details"
            "retainer_invoices" -> "retainer_invoice_details"
            "invoices" -> "invoice_details"
            "salesorder" -> "salesorder_details"
            "vendor_credits" -> "vendor_credits_details"
            "purchase_order" -> "purchase_order_details"
            else -> ""
        }

        if (StringUtils.isNotEmpty(screenName)) {
            val appDelegate = BaseAppDelegate.instance
            // The screen is reported only when an app delegate exists and Apptics is enabled.
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                // Reports the attached screen to the analytics SDK.
                DebugLogger.a(DebugLogger.a)
                b_2.d(ZAnalyticsGraph.a, screenName)
            }
        }
    }

    fun getAttachmentsHeaderBinding(): AttachmentBinding? {
        return attachmentsHeaderLazy.value
    }

    /**
     * Checks run in order and the first failing one shows its dialog. Sign integration must be
     * available, the template must not be thermal, and the template must have a signature block. A
     * null details skips both template checks and goes straight to hasStripeTerminalOrSign.
     */
    fun checkSignatureRequirements() {
        if (!PreferenceUtil.isSignIntegrationAvailable(mActivity)) {
            DialogUtils.showAlertDialog(
                mActivity,
                getString(R.string.zb_zoho_sign_integration, getEntityName()),
                getString(
                    R.string.zb_zoho_sign_logout_info,
                    DensityUtils.getAppName(
                        context?.packageName
                    )
                ),
                R.string.zohoinvoice_android_log_out,
                R.string.zohoinvoice_android_common_cancel,
                backPressCallback,
                null
            )
            // Without the integration the logout dialog is shown and no later check runs.
            return
        }
        val details = mPresenter.details
        if (details?.template_type == "thermal") {
            DialogUtils.showMessageDialog(
                mActivity,
                "",
                getString(
                    R.string.template_not_support_signature_error,
                    TransactionTaxHelper.getEntityDisplayName(
                        mActivity,
                        mPresenter.entity,
                        null
                    )
                ), R.string.zohoinvoice_android_common_ok, null, true
            )
        } else if (details != null && !details.is_signature_enabled_in_template) {
            // Unlike the thermal case, this dialog offers a proceed action handled by
            // DetailsCancelListener.
            DialogUtils.showMessageDialog(
                mActivity,
                "",
                getString(
                    R.string.zohoinvoice_enable_signature_block_template,
                    TransactionTaxHelper.getEntityDisplayName(
                        mActivity,
                        mPresenter.entity,
                        null
                    )
                ),
                R.string.proceed,
                DetailsCancelListener(this, 1),
                true
            )
        } else {
            hasStripeTerminalOrSign()
        }
    }

    /**
     * Each key must equal the one the matching dialog uses when it sets its result, or the
     * listener registered in onViewCreated never fires.
     */
    companion object {
        val KEY_UPI_DIALOG_RESULT = "configure_upi_key"
        val KEY_FORCE_CANCEL_EINVOICE = "irn_details"
        val KEY_PAYMENT_TYPE_DIALOG = "payment_option_key"
    }
}
