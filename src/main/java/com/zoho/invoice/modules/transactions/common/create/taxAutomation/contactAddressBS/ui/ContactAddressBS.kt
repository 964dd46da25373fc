/*
 * Lets the user pick or add a contact address in a bottom sheet and reports the choice to the
 * parent fragment. The view model's uiState drives a Compose screen. The screen's callbacks either
 * dispatch AddressReviewAction values into the view model or pass an address to
 * handleSelectedAddress. That method records the address and has sendAddressResult post it under
 * "transaction_address". Adding or editing stores a pending address type in the view model and
 * then launches LineItemActivity through addressLauncher; the launcher's result reads that pending
 * type back to decide which change the returned address belongs to. In review mode, a callback
 * kept in statusBarCallback ties the status bar colour to the sheet's slide, and that callback is
 * removed when review mode ends or the view is destroyed.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.databinding.ContactAddressBinding
import address.review.AddressReviewAction
import app.listeners3.ScreenActionClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.invoice.modules.telriFen.kotlin.presentation.view.TelriFenBottomSheetCallback
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.vm.ContactAddressViewModel
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.util.DemoModeState
import contactaddress.AddressSelection
import demo.DemoSignupBottomSheet

/**
 * Bottom sheet to choose or add a billing, shipping or dispatch address of a contact.
 * The chosen address is passed back through the "transaction_address" fragment result.
 */
class ContactAddressBS : BaseBottomSheetFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that window; every
     * use goes through ?. for that reason.
     */
    private var binding: ContactAddressBinding? = null
    val viewModel: ContactAddressViewModel by viewModels()
    /**
     * Present only while review mode is true; it is kept so the same instance can be removed from
     * the sheet behavior later.
     */
    private var statusBarCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * The starting colour of the review-mode blend, and the colour restored when review mode ends.
     */
    private var savedStatusBarColor: Int = Color.TRANSPARENT

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val addressLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
         if (result.resultCode == Activity.RESULT_OK) {
                // From API 33 the typed getSerializableExtra is used; older versions use the
                // untyped overload with a safe cast, which yields null for anything that is not an
                // Address.
                val incomingAddress: Address? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data?.getSerializableExtra(
                        "address", Address::class.java
                    ) else result.data?.getSerializableExtra("address") as? Address
                // pendingType was stored by openContactAddressScreen just before the launch and is
                // read here from the current state snapshot.
                val state = viewModel.uiState.value

                // The pending type decides which transaction field the new address fills. A null
                // or any other type, as for additional addresses, falls through to
                // handleSelectedAddress with the state's own changeType and addressType.
                when (state.pendingType) {
                    "dispatcher_address_type" -> {
                        // A null address still sends a result; only the selection update is
                        // skipped.
                        incomingAddress?.let {
                            viewModel.dispatch(AddressReviewAction.SetSelectedAddressFromAddResult(it))
                        }
                        // Inside this branch pendingType always equals "dispatcher_address_type",
                        // so updateType is "dispatch_address" and sendAddressResult also stores
                        // the address under "dispatcher_address".
                        val updateType = if (state.pendingType == "dispatcher_address_type") "dispatch_address" else state.changeType
                        // The result's "address_type" is the pending type itself, for example
                        // "dispatcher_address_type", not the state's addressType.
                        sendAddressResult(incomingAddress, updateType, state.pendingType)
                    }

                    "only_billing_address", "only_shipping_address" -> {
                        incomingAddress?.let {
                            viewModel.dispatch(AddressReviewAction.SetSelectedAddressFromAddResult(it))
                        }
                        // For example, "only_shipping_address" becomes "shipping_address", so the
                        // result has is_shipping_address_change set to true and
                        // is_billing_address_change set to false.
                        val updateType = when (state.pendingType) {
                            "only_billing_address" -> "billing_address"
                            "only_shipping_address" -> "shipping_address"
                            else -> state.changeType
                        }
                        sendAddressResult(incomingAddress, updateType, state.pendingType)
                    }

                    else -> handleSelectedAddress(incomingAddress, state.changeType, state.addressType)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContactAddressBinding.inflate(inflater, container)
        return binding?.root
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onDestroyView() {
        // The review-mode callback is removed before the view goes; the behavior is found on the
        // parent of the fragment's view, where it was added.
        statusBarCallback?.let { callback ->
            view?.let { v ->
                BottomSheetBehavior.from(v.parent as View).removeBottomSheetCallback(callback)
            }
        }
        statusBarCallback = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured before any review-mode colouring runs, so it holds the dialog's own colour; it
        // is transparent when there is no dialog window.
        savedStatusBarColor = dialog?.window?.statusBarColor ?: Color.TRANSPARENT
        binding?.composeView?.setContent {
            // Keyed on Unit, so the initial values from the arguments are dispatched once when
            // this content enters composition, not on every recomposition.
            LaunchedEffect(Unit) {
                viewModel.dispatch(AddressReviewAction.SetInitialValues(arguments))
            }
            // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            checkForDemoOrgAndProceed {
                ContactAddressContent(uiState)
            }
        }

        (view.parent as View).let {
            val behavior = BottomSheetBehavior.from(it)
            // With a peek height of 0, the collapsed state shows none of the sheet.
            behavior.peekHeight = 0
            behavior.addBottomSheetCallback(TelriFenBottomSheetCallback(behavior))
        }

        // Back presses and outside taps do not dismiss the sheet.
        isCancelable = false
    }

    /**
     * The sheet's content for one state of the address selection: the address screen, then the
     * effects of that state (address validation, an error dialog, the review mode's status bar and,
     * while review mode is undecided, the sheet's behaviour).
     */
    @Composable
    fun ContactAddressContent(uiState: AddressSelection) {
        // requireView throws when there is no view; this composition lives inside the fragment's
        // view, so one exists while it runs.
        val view = requireView()
        // Search sends the query with the current isLoadMore and a flag that is true only when
        // changeType is "dispatch_address". A picked address goes straight back as a result. Edit
        // opens the add/edit screen with only an addressType, so showBilling and showShipping
        // default to false. Add-new does nothing.
        AddressSelectionScreen(
            selection = uiState,
            viewModel = viewModel,
            onSearch = { query ->
                viewModel.dispatch(
                    AddressReviewAction.UpdateSearchQuery(
                        query, uiState.isLoadMore, uiState.changeType == "dispatch_address"
                    )
                )
            },
            onAddressSelected = { address ->
                handleSelectedAddress(
                    address, uiState.changeType, uiState.addressType
                )
            },
            onAddressChange = { changeType ->
                viewModel.dispatch(
                    AddressReviewAction.SetAddressChange(
                        changeType, uiState.addressType, arguments
                    )
                )
            },
            onDismiss = { dismissFragment(uiState) },
            onEdit = { addressType -> openContactAddressScreen(uiState, addressType = addressType) },
            onAddNew = { }
        )

        handleAddressValidationEffect(uiState)
        handleErrorDialog(uiState)
        handleReviewScreenStatusBar(uiState, view)
        // While isReviewMode is null, dragging is switched off on each recomposition; once the
        // mode is decided, handleReviewScreenStatusBar controls draggability instead.
        if (uiState.isReviewMode == null) {
            updateBottomSheetBehavior(view)
        }
    }

    @Composable
    fun checkForDemoOrgAndProceed(content: @Composable () -> Unit) {
        val context = requireContext()
        // The demo flag is read from preferences only once and then cached
        if (DemoModeState.isDemoMode == null) {
            DemoModeState.isDemoMode = context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
                .getBoolean("is_demo_mode", false)
        }
        // Cannot be null here, because the block above fills it whenever it is null.
        val isDemoOrg = DemoModeState.isDemoMode!!
        // In demo mode the address content is never composed; instead, a sign-up sheet with an
        // empty argument bundle is shown on the child fragment manager.
        if (isDemoOrg) {
            val bundle = Bundle()
            val demoSignupBottomSheet = DemoSignupBottomSheet()
            demoSignupBottomSheet.arguments = bundle
            demoSignupBottomSheet.show(childFragmentManager, "DemoSignupBottomSheet")
        } else {
            content()
        }
    }

    @Composable
    private fun handleAddressValidationEffect(
        uiState: AddressSelection,
    ) {
        val validationState = uiState.validationState
        // Keyed on isVerified, so the effect reruns only when that flag changes. A toast appears
        // when verified data arrives; unverified or missing data shows nothing.
        LaunchedEffect(uiState.validationState?.data()?.isVerified) {
            validationState?.data()?.let { data ->
                if (!data.isVerified) return@let
                InvoiceUtil.showToast(mActivity, uiState.validationState?.message)
            }
        }
    }

    @Composable
    @JvmName("addressSelectionSheet")
    @NonRestartableComposable
    fun handleErrorDialog(uiState: AddressSelection) {
        val composer = currentComposer
        composer.startRestartGroup(-1190418409)
        val errorMessage = uiState.apiState.errorState?.message
        // A null or empty message shows no dialog.
        val showErrorDialog =
            errorMessage != null && StringUtils.isNotEmpty(errorMessage)

        // Keyed on the boolean, so a second message arriving while the flag stays true opens no
        // new dialog.
        LaunchedEffect(showErrorDialog) {
            if (showErrorDialog) {
                // The dialog has an empty title, the error text and an OK button, and its click
                // listener is created with code 1 on this fragment.
                DialogUtils.showMessageDialog(
                    mActivity,
                    "",
                    uiState.apiState.errorState?.message ?: "",
                    R.string.zohoinvoice_android_common_ok,
                    ScreenActionClickListener(1, this@ContactAddressBS),
                    false
                )
            }
        }
        composer.endRestartGroup()?.updateScope { c, _ -> ComposableDispatchLambda(this@ContactAddressBS, uiState, 0, 0).invoke(c, 0) }
    }

    @Composable
    @JvmName("bindAddressSheet")
    @NonRestartableComposable
    fun handleReviewScreenStatusBar(uiState: AddressSelection, view: View) {
        val composer = currentComposer
        composer.startRestartGroup(830169773)
        // Keyed on isReviewMode. True enables dragging and installs the colour callback. False or
        // null takes the else branch, which restores the colour, locks dragging and removes the
        // callback.
        LaunchedEffect(uiState.isReviewMode) {
            // Without a dialog window there is nothing to colour, so the effect ends here.
            val window = dialog?.window ?: return@LaunchedEffect

            if (uiState.isReviewMode == true) {
                val reviewStatusBarColor = ContextCompat.getColor(
                    mActivity, R.color.zb_org_creation_info_bg
                )
                // This flag is needed for window.statusBarColor to take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                val bottomSheet = view.parent as View
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.isDraggable = true

                statusBarCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // Offsets between 0 and 1 lie between collapsed and expanded; negative
                        // offsets, which slide towards hidden, leave the colour as it is.
                        if (slideOffset >= 0f) {
                                // Making the root at least the screen height lets the expanded
                                // sheet fill the screen.
                                binding?.root?.minimumHeight = resources.displayMetrics.heightPixels
                            // For example, an offset of 0.5 gives each ARGB channel halfway
                            // between the saved colour and the review colour, and 1 gives the
                            // review colour itself.
                            val fraction = slideOffset.coerceIn(0f, 1f)
                            window.statusBarColor = ArgbEvaluator().evaluate(
                                fraction,
                                savedStatusBarColor,
                                reviewStatusBarColor
                            ) as Int
                        }
                    }
                }
                statusBarCallback?.let { behavior.addBottomSheetCallback(it) }
            } else {
                // This branch also runs when isReviewMode is null.
                window.statusBarColor = savedStatusBarColor
                val bottomSheet = view.parent as View
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.isDraggable = false
                statusBarCallback?.let { behavior.removeBottomSheetCallback(it) }
                statusBarCallback = null
            }
        }
        composer.endRestartGroup()?.updateScope { c, _ -> ViewEmailDispatchLambda(0, 0, this@ContactAddressBS, uiState, view).invoke(c, 0) }
    }

    /**
     * An address picked in the list: it becomes the selected one and goes back to the transaction
     * as its [addressType] address for the change being made. [addressId] is the address the sheet
     * was opened on, which the picked one replaces.
     */
    fun onAddressSelected(address: Address, addressType: String, addressId: String?) {
        // changeType comes from the current state snapshot, not from the caller.
        handleSelectedAddress(address, viewModel.uiState.value.changeType, addressType)
    }

    private fun handleSelectedAddress(
        incomingAddress: Address?,
        changeType: String?,
        addressType: String?
    ) {
        // A null address skips the selection update but still posts a result whose
        // "selected_address" is null.
        incomingAddress?.let { viewModel.dispatch(AddressReviewAction.SetSelectedAddress(it)) }
        sendAddressResult(incomingAddress, changeType, addressType)
    }

    /**
     * For example, "billing_address" sets only is_billing_address_change, while "dispatch_address"
     * sets both flags to false and also puts the address under "dispatcher_address".
     */
    private fun sendAddressResult(address: Address?, changeType: String?, addressType: String?) {
        val bundle = Bundle().apply {
            putSerializable("selected_address", address)
            putBoolean("is_billing_address_change", changeType == "billing_address")
            putBoolean("is_shipping_address_change", changeType == "shipping_address")
            if (changeType == "dispatch_address") putSerializable("dispatcher_address", address)
            putString("address_type", addressType)
        }
        // Under the Fragment Result API, a listener for this key on the parent fragment manager
        // receives the bundle; if none is registered yet, the latest bundle for the key is kept
        // until one is.
        parentFragmentManager.setFragmentResult("transaction_address", bundle)
    }

    private fun dismissFragment(uiState: AddressSelection) {
        // Billing wins when both flags are set; with neither flag set, null is sent.
        val address = when {
            uiState.showBilling -> uiState.billingAddress
            uiState.showShipping -> uiState.shippingAddress
            else -> null
        }
        // The shown address is sent back through the same path as a pick; nothing here calls
        // dismiss.
        handleSelectedAddress(address, uiState.changeType, uiState.addressType)
    }

    @Composable
    private fun updateBottomSheetBehavior(view: View) {
        val bottomSheet = view.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Although marked composable, this uses no composition state and simply runs on every
        // recomposition that calls it.
        behavior.isDraggable = false
    }

    fun openContactAddressScreen(
        uiState: AddressSelection,
        showBilling: Boolean = false,
        showShipping: Boolean = false,
        isDispatcher: Boolean = false,
        addressType: String? = null
    ) {
        // Bundle.getBoolean returns false for a missing key, so the `?: true` default for
        // is_sales_transaction applies only when there are no arguments at all.
        val addIntent = Intent(mActivity, LineItemActivity::class.java).apply {
            putExtra("action", "add_edit_contact_address")
            putExtra("contact_id", uiState.contactId)
            putExtra("is_billing_address_mandated", arguments?.getBoolean("is_billing_address_mandated") ?: false)
            putExtra("is_tax_automation_applicable", arguments?.getBoolean("is_tax_automation_applicable") ?: false)
            putExtra("is_sales_transaction", arguments?.getBoolean("is_sales_transaction") ?: true)

            // Order matters: dispatcher is checked first, and any additional addresses take
            // precedence over showBilling and showShipping. If nothing matches, no address_type
            // extra is set and the pending type stays unchanged.
            when {
                isDispatcher || addressType == "dispatch_address" -> {
                    putExtra("address_type", AddressConstants.ADDRESS_TYPE_DISPATCHER)
                    // The pending type is stored before the launch so the launcher callback can
                    // map the returned address.
                    viewModel.dispatch(AddressReviewAction.SetPendingAddAddressType(AddressConstants.ADDRESS_TYPE_DISPATCHER))
                }

                uiState.additionalAddresses?.isNotEmpty() == true -> {
                    putExtra("address_type", AddressConstants.ADDRESS_TYPE_ADDITIONAL)
                    // A null pending type sends the returned address to the launcher's else
                    // branch.
                    viewModel.dispatch(AddressReviewAction.SetPendingAddAddressType(null))
                }

                showBilling -> {
                    putExtra("address_type", AddressConstants.ADDRESS_TYPE_BILLING)
                    putExtra("billing_address", uiState.billingAddress)
                    viewModel.dispatch(AddressReviewAction.SetPendingAddAddressType(AddressConstants.ADDRESS_TYPE_BILLING))
                }

                showShipping -> {
                    putExtra("address_type", AddressConstants.ADDRESS_TYPE_SHIPPING)
                    // The shipping case also carries the billing address.
                    putExtra("billing_address", uiState.billingAddress)
                    putExtra("shipping_address", uiState.shippingAddress)
                    viewModel.dispatch(AddressReviewAction.SetPendingAddAddressType(AddressConstants.ADDRESS_TYPE_SHIPPING))
                }
            }
        }
        addressLauncher.launch(addIntent)
    }

    /**
     * These values serve both as intent extras and as the pending types that the launcher result
     * matches by literal string.
     */
    private object AddressConstants {
        const val ADDRESS_TYPE_BILLING = "only_billing_address"
        const val ADDRESS_TYPE_SHIPPING = "only_shipping_address"
        const val ADDRESS_TYPE_ADDITIONAL = "contact_additional_address"
        const val ADDRESS_TYPE_DISPATCHER = "dispatcher_address_type"
    }
}
