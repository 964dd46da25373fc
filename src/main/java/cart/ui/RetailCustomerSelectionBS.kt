/*
 * A bottom sheet for searching and picking a retail customer, either to fill a search filter or to
 * set the customer of the activity's current transaction. Every change to the search text asks the
 * fragment-scoped view model for a new customer list. Three collectors on its state flow each
 * react to one field: errors go to the activity's network error handler, the loading flag drives a
 * progress view, and the cursor flag rebuilds the list adapter or shows an empty state.
 * selectCustomer sends the choice to the parent fragment manager under "cx_selection_result".
 * Outside search mode it first checks tax treatment and currency, then updates the activity-scoped
 * VellaTorViewModel.
 */
package cart.ui

import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.RetailCxSelectionBsLayoutBinding
import app.insets.WindowInsetsHelper
import cart.customer.ui.CustomerCreationBS
import cart.viewmodel.RetailCustomerDetailViewModel
import cart.viewmodel.RetailCxUiState
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.Version
import com.zoho.invoice.util.KeyboardUtils
import com.zoho.invoice.util.StringUtils
import common.data.model.customer.RetailCustomer
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import vellaTor.viewmodel.VellaTorViewModel

class RetailCustomerSelectionBS : HiltCustomerSelectionDialogFragment() {
    /**
     * Nulled in onDestroyView, so the safe calls below do nothing once the view is gone.
     */
    var binding: RetailCxSelectionBsLayoutBinding? = null
    private var adapter: RetailCustomerAdapter? = null
    /**
     * True only from just before the first, empty-query fetch until the first loading emission.
     * That emission uses the full-screen progress instead of the inline search spinner.
     */
    private var isLoading = false

    /**
     * Kept as a field so the lazy delegate can be read directly. customerViewModel is scoped to
     * this fragment, while invoiceViewModel is shared with the activity.
     */
    @JvmField val customerViewModelLazy = viewModels<RetailCustomerDetailViewModel>()
    private val customerViewModel: RetailCustomerDetailViewModel by customerViewModelLazy
    val invoiceViewModel: VellaTorViewModel by activityViewModels()

    /**
     * The root does not take the base sheet's insets; onViewCreated applies navigation bar, cutout
     * and IME insets to the list instead.
     */
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false
    override fun getWideBottomSheetWidthFraction(): Float? = 1f
    private var isCustomerSearch: Boolean = false
    private var canCreateCustomer: Boolean = true

    // Collects the selected part of the UI state, ignoring repeats and null values.
    private suspend fun <ParamType : Any> observeState(
        uiState: StateFlow<RetailCxUiState>,
        stateSelector: (RetailCxUiState) -> ParamType?,
        action: (ParamType) -> Unit
    ) {
        // distinctUntilChanged compares only the selected field, so action runs again only when
        // that field changes. For example, two states in a row with customerCursorData true
        // rebuild the list once.
        uiState
            .map { stateSelector(it) }
            .distinctUntilChanged()
            .filterNotNull()
            .collectLatest { data -> action(data) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated first and then bound, so the binding wraps the same view that is returned.
        val view = inflater.inflate(R.layout.retail_cx_selection_bs_layout, container, false)
        binding = RetailCxSelectionBsLayoutBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the toolbar style and the open keyboard come back after the
        // sheet returns from the background.
        updateToolBarStyle(binding, binding?.bottomSheetRootView, true, R.color.zr_item_list_bg_color)
        KeyboardUtils.showKeyboard(mActivity, binding?.searchLayout?.searchEditText, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            WindowInsetsHelper.applyWindowInsets(
                it.cxList,
                WindowInsetsCompat.Type.navigationBars(),
                WindowInsetsCompat.Type.displayCutout(),
                WindowInsetsCompat.Type.ime()
            )
        }
        // A missing key reads as false, and a missing bundle also gives false through the == true
        // check.
        isCustomerSearch = arguments?.getBoolean("is_customer_search") == true
        // Defaults to true both when the key is absent and when there are no arguments.
        canCreateCustomer = arguments?.getBoolean("can_create_customer", true) ?: true
        binding?.title?.text = getString(R.string.contacts_filter_customers)
        binding?.searchLayout?.searchEditText?.hint = getString(R.string.zb_search_customer)
        if (canCreateCustomer) {
            binding?.searchLayout?.addButton?.visibility = View.VISIBLE
        } else {
            binding?.searchLayout?.addButton?.visibility = View.GONE
        }
        binding?.close?.setOnClickListener { hideKeyboardAndDismiss() }
        // Clearing the text fires afterTextChanged, which reloads the full list with an empty
        // query.
        binding?.searchLayout?.clearButton?.setOnClickListener { binding?.searchLayout?.searchEditText?.setText("") }
        binding?.searchLayout?.searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // With creation disabled the add button stays hidden, and typing never changes it.
                if (canCreateCustomer) {
                    if (s.isNullOrEmpty()) {
                        binding?.searchLayout?.addButton?.visibility = View.VISIBLE
                        binding?.searchLayout?.searchProgress?.visibility = View.GONE
                    } else {
                        binding?.searchLayout?.addButton?.visibility = View.GONE
                        binding?.searchLayout?.searchProgress?.visibility = View.VISIBLE
                    }
                }
                // Queries on every edit with the full current text, not only the changed part.
                customerViewModel.getRetailCustomerList(s.toString())
            }
        })
        binding?.searchLayout?.addButton?.setOnClickListener { showNewCustomerCreationScreen() }

        // A customer made on the creation screen is selected as if tapped in the list, so it
        // passes the same checks.
        // The creation sheet sends the saved customer under contactDetailsKey, which the router reads.
        setFragmentResultListener("customer_creation_result") { key, bundle ->
            FragmentResultRouter(0, this).onFragmentResult(key, bundle)
        }

        val viewState = customerViewModel.customerListStateFlow

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors stop when the view leaves STARTED and restart on the next start. A
            // StateFlow hands them its current value again, so the UI catches up.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    observeState(
                        uiState = viewState,
                        stateSelector = { (it.errorState) },
                        action = { errorState -> mActivity.handleNetworkError(errorState.errorCode ?: -1, errorState.message) }
                    )
                }

                launch {
                    observeState(
                        uiState = viewState,
                        stateSelector = { it.isLoading },
                        action = { isLoading ->
                            if (this@RetailCustomerSelectionBS.isLoading || binding?.progressbar?.root?.visibility == View.VISIBLE) {
                                if (isLoading) {
                                    binding?.progressbar?.root?.visibility = View.VISIBLE
                                    binding?.rootView?.visibility = View.GONE
                                } else {
                                    // The swap is posted on the list view, so it runs after
                                    // messages already queued on the main thread. The inner let
                                    // skips it if the view was destroyed in the meantime.
                                    binding?.cxList?.post {
                                        binding?.let {
                                            binding?.progressbar?.root?.visibility = View.GONE
                                            binding?.rootView?.visibility = View.VISIBLE
                                            binding?.searchLayout?.addButton?.isClickable = true
                                            binding?.cxList?.isClickable = true
                                        }
                                    }
                                }
                                this@RetailCustomerSelectionBS.isLoading = false
                            } else {
                                if (isLoading) {
                                    binding?.searchLayout?.searchProgress?.visibility = View.VISIBLE
                                    binding?.searchLayout?.clearButton?.visibility = View.GONE
                                } else {
                                    binding?.searchLayout?.searchProgress?.visibility = View.GONE
                                    // The clear button comes back only when there is text to
                                    // clear.
                                    binding?.searchLayout?.clearButton?.visibility = if (StringUtils.isNotEmpty(binding?.searchLayout?.searchEditText?.text?.toString())) View.VISIBLE else View.GONE
                                }
                            }
                        }
                    )
                }

                launch {
                    observeState(
                        uiState = viewState,
                        stateSelector = { it.customerCursorData },
                        action = { cursorData ->
                            if (cursorData) {
                                if (StringUtils.isValidCursor(customerViewModel.customerCursor)) {
                                    if (StringUtils.isValidCursor(customerViewModel.customerCursor)) {
                                        // A new adapter is built over the view model's current
                                        // cursor each time the flag turns true.
                                        adapter = RetailCustomerAdapter(mActivity, customerViewModel.customerCursor!!)
                                        // The adapter hands over the tapped row's customer.
                                        adapter?.setItemClickListener(CustomerSelectionListener(this@RetailCustomerSelectionBS))
                                        binding?.cxList?.adapter = adapter
                                    }
                                    binding?.cxList?.visibility = View.VISIBLE
                                    binding?.emptyTextLayout?.root?.visibility = View.GONE
                                } else {
                                    binding?.cxList?.visibility = View.GONE
                                    binding?.emptyTextLayout?.root?.visibility = View.VISIBLE
                                    binding?.emptyTextLayout?.emptyImage?.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_common_empty_state))
                                    // The empty message matches whether the user is allowed to add
                                    // a customer here.
                                    binding?.emptyTextLayout?.emptyText?.text = getString(
                                        if (canCreateCustomer) R.string.zb_customers_empty_message
                                        else R.string.zb_no_customers_available
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }

        // Set before the fetch so the first loading state takes the full-screen path in the
        // isLoading collector.
        isLoading = true
        customerViewModel.getRetailCustomerList("")
        // Records the screen visit when analytics is enabled
        val delegate = BaseAppDelegate.instance
        // With no app delegate instance, tracking is skipped.
        if (delegate != null && delegate.isAppticsEnabled) {
            "retail_customer_selection".plus(" screen attached.")
            AppticsScreenTracker.screenAttached("retail_customer_selection")
        }
    }

    fun hideKeyboardAndDismiss() {
        // The keyboard is hidden while the edit text still exists, before dismiss tears down the
        // view.
        binding?.searchLayout?.searchEditText?.let { mActivity.hideKeyboard(it) }
        dismiss()
    }

    /** Opens the customer creation sheet with the search text as the name; a sheet already open is kept. */
    fun showNewCustomerCreationScreen() {
        // The tag check stops repeated taps from stacking a second creation sheet.
        if (parentFragmentManager.findFragmentByTag("retail_customer_creation_bs") != null) return
        mActivity.hideKeyboard(binding?.searchLayout?.searchEditText)
        val params = Bundle().apply {
            putString("search_text", binding?.searchLayout?.searchEditText?.text?.toString() ?: "")
            putString("place_of_supply", invoiceViewModel.transactionDetails?.place_of_supply)
        }
        CustomerCreationBS().apply {
            arguments = params
            show(this@RetailCustomerSelectionBS.parentFragmentManager, "retail_customer_creation_bs")
        }
    }

    fun selectCustomer(customer: RetailCustomer) {
        // Search mode returns id and name without any tax or currency check.
        if (isCustomerSearch) {
            binding?.searchLayout?.searchEditText?.let { mActivity.hideKeyboard(it) }
            val selectedBundle = bundleOf("is_selected" to true).apply {
                putString("&customer_id=", customer.contact_id)
                putString("customer_name", customer.contact_name)
            }
            parentFragmentManager.setFragmentResult("cx_selection_result", selectedBundle)
            hideKeyboardAndDismiss()
        } else {
            // Grouping: overseas is rejected only for India organisations, while both SEZ
            // treatments are rejected for any version. A non-India organisation with an overseas
            // customer passes; with sez_developer it does not.
            if ((invoiceViewModel.orgDetails.version == Version.india && customer.tax_treatment == "overseas") || customer.tax_treatment == "business_sez" || customer.tax_treatment == "sez_developer") {
                showErrorDialog(R.string.zb_customer_gst_treatment_not_supported)
                return
            }
            // Any currency that differs from the organisation's currency is refused.
            if (invoiceViewModel.orgDetails.currencyId != customer.currency_id) {
                showErrorDialog(R.string.zb_customer_currency_not_supported)
                return
            }
            binding?.searchLayout?.searchEditText?.let { mActivity.hideKeyboard(it) }
            // Picking the customer already on the transaction just closes the sheet and sends no
            // result.
            if (invoiceViewModel.transactionDetails?.contact_id != customer.contact_id) {
                // applyCustomer runs first, and the previous customer it returns is passed to the
                // price-list refresh.
                val oldSelected = invoiceViewModel.applyCustomer(customer)
                invoiceViewModel.reapplyTaxes()
                invoiceViewModel.refreshPriceListRates(
                    oldSelectedCustomer = oldSelected,
                    pricingContext = arguments?.getString("source"),
                    contextChanged = "cart_total_changed_by_cx_selected"
                )
                // This result carries only the selection flag; the customer itself is already on
                // the shared view model.
                val selectedBundle = bundleOf("is_selected" to true).apply { }
                parentFragmentManager.setFragmentResult("cx_selection_result", selectedBundle)
            }
            hideKeyboardAndDismiss()
        }
    }

    private fun showErrorDialog(msgId: Int) {
        val alertDialog = AlertDialog.Builder(mActivity).setMessage(getString(msgId) ?: "").create()
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
        // If the window token is no longer valid, the BadTokenException is caught and the dialog
        // is not shown.
        try {
            alertDialog.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }
}
