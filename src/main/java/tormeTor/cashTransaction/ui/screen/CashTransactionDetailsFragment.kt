/*
 * Shows one cash transaction's details in a fragment whose view is inflated under a fixed grey
 * theme and bound to DetailsLayoutBinding. onViewCreated puts the "entity_id" argument into the
 * view model, sets up the footer toolbar, starts coroutines that collect the view model's uiState
 * into the progress bar and the detail drawing, then asks for the details. onActionSelected maps
 * an action index to one of four things: open the editor through a result launcher, delete after
 * confirmation, record, or submit. In a two-pane tablet layout, a shared BundleViewModel's results
 * trigger reloads, and refreshParentList reloads the list fragment held in R.id.container.
 */
package tormeTor.cashTransaction.ui.screen

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import cart.customer.ui.CashTransactionResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.constants.AppConstants
import app.databinding.DetailsLayoutBinding
import analytics.ModuleNavigator
import app.insets.WindowInsetsHelper
import tormeTor.cashTransaction.ui.viewModel.CashTransactionDetailsUiState
import androidx.compose.foundation.gestures.v0
import tormeTor.cashTransaction.ui.viewModel.CashTransactionDetailsViewModel
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.list.BundleViewModel
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.util.DialogUtils
import kotlinx.coroutines.flow.StateFlow
import com.zoho.invoice.util.InvoiceUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CashTransactionDetailsFragment : CashTransactionBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?., so it does
     * nothing while no view exists.
     */
    var binding: DetailsLayoutBinding? = null
    /**
     * True only in tablet layout; it hides the back button and enables the shared-list observer
     * and the parent list reloads.
     */
    var isTwoPane = false
    /**
     * Scoped to the activity so the list pane shares it; stays null on phones.
     */
    private var listViewModel: BundleViewModel? = null
    val viewModel: CashTransactionDetailsViewModel by viewModels()
    /**
     * Registered as a property initialiser because result launchers must be registered before the
     * fragment starts; the callback gets this fragment and handles the result of the editor opened
     * by onActionSelected.
     */
    private val startActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), @Suppress("UNCHECKED_CAST") (CashTransactionResultCallback(2, this) as ActivityResultCallback<ActivityResult>))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val baseContext = requireContext()
        // The grey theme is always applied; the stored theme preference does not change it.
        mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("app_theme", "grey_theme")
        // Wrapping the context in a ContextThemeWrapper gives only this fragment's views the grey
        // theme, whatever theme the activity uses.
        val view = inflater.cloneInContext(ContextThemeWrapper(baseContext, R.style.Grey_Material_Component_Theme_Without_Action_Bar))
            .inflate(R.layout.cash_transaction_detail_layout, container, false)
        // The binding is kept so later callbacks can reach the views without looking them up
        // again.
        val detailsBinding = DetailsLayoutBinding.bind(view)
        binding = detailsBinding
        return detailsBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after super stops the fragment from holding the destroyed view
        // tree; later callbacks then see null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both casts are soft: if the drawable is not a RippleDrawable whose first layer is a
        // GradientDrawable, the recolouring below is skipped.
        val backgroundDrawable = binding?.footerView?.backButton?.drawable as? RippleDrawable
        val shape = backgroundDrawable?.getDrawable(0) as? GradientDrawable
        // mutate gives this drawable its own state, so setting it transparent does not recolour
        // other views that share the same drawable resource.
        shape?.mutate()
        shape?.setColor(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.transparent)))

        binding?.footerView?.apply {
            titleText.text = getString(R.string.zb_cash_management)
            titleText.gravity = Gravity.CENTER
            // The button's width is only known after layout, so post waits for it; matching
            // padding on the right offsets the space the button takes, e.g. a 48 px button gives
            // 48 px of right padding, keeping the centred title visually centred.
            backButton.post { titleText.setPadding(0, 0, backButton.width, 0) }
        }
        binding?.let { WindowInsetsHelper.applyWindowInsets(it.footerView.toolbar, 1, false) }

        // A missing argument becomes an empty id, which later skips the initial load.
        viewModel.transactionId = arguments?.getString("entity_id").orEmpty()

        if (ModuleNavigator.isTabletLayout(this)) {
            isTwoPane = true
            listViewModel = ViewModelProvider(requireActivity())[BundleViewModel::class.java]
        }
        // In two-pane the list stays on screen, so there is nothing to go back to.
        binding?.footerView?.backButton?.visibility = if (isTwoPane) View.GONE else View.VISIBLE

        binding?.footerView?.backButton?.setOnClickListener { closeScreen() }

        if (isTwoPane) {
            // Every value posted to the shared result bundle reloads the details with false, the
            // same flag as the first load; the value itself is ignored, and observing with
            // viewLifecycleOwner stops it at onDestroyView.
            listViewModel?.resultBundle?.observe(viewLifecycleOwner) { _ ->
                viewModel.getCashTransactionDetails(false)
            }
        }

        val uiState = viewModel.uiState
        // Launched on the view's lifecycle scope, so collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            observeState(uiState, v0(3) as (CashTransactionDetailsUiState) -> Boolean?, { isLoading ->
                binding?.progressBar?.root?.visibility = if (isLoading) View.VISIBLE else View.GONE
            })
        }
        // Draws the loaded transaction: amount, status colours, reason, notes and its actions.
        viewLifecycleOwner.lifecycleScope.launch { ObserveUiStateBlock(this@CashTransactionDetailsFragment, uiState)() }

        // Details load only when an id was given; an empty id leaves the screen unfilled.
        if (!TextUtils.isEmpty(viewModel.transactionId)) {
            viewModel.getCashTransactionDetails(false)
        }

        if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
            // Report to analytics that the screen was attached.
            ZAnalyticsGraph.screenTracker().onScreenAttached("retail_cash_transaction_detail")
        }
    }

    override fun onResume() {
        super.onResume()
        // An edit that came back with RESULT_OK asked for fresh details (see the view model's flag).
        if (viewModel.isRefreshRequired) {
            // The flag is cleared before loading so a later resume does not reload again; true
            // forces fresh details, and in two-pane the list is reloaded too.
            viewModel.isRefreshRequired = false
            viewModel.getCashTransactionDetails(true)
            refreshParentList()
        }
    }

    fun closeScreen() {
        if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
            // Report to analytics that the screen was detached.
            ZAnalyticsGraph.screenTracker().onScreenDetached("retail_cash_transaction_detail")
        }
        // Finishes the whole activity; it is reached from the back button, which is hidden in
        // two-pane.
        mActivity.finish()
    }

    /**
     * Codes: 0 edits, 1 deletes after confirmation, 2 records, 3 submits; any other value does
     * nothing.
     */
    fun onActionSelected(action: Int) {
        when (action) {
            0 -> {
                // The editor gets the id, type and whole selected transaction; with no selection
                // these extras are null.
                val intent = Intent(context, CreateTransactionActivity::class.java)
                intent.putExtra("entity_id", viewModel.selectedTransaction?.cashTransactionId)
                intent.putExtra("entity", viewModel.selectedTransaction?.cashTransactionType)
                intent.putExtra(AppConstants.detailsKey, viewModel.selectedTransaction)
                startActivityLauncher.launch(intent)
            }
            // Deletion runs only from the confirm button; cancel has no listener and only closes
            // the dialog.
            1 -> DialogUtils.showAlertDialogWithResIds(mActivity, "", getString(R.string.zb_cash_transaction_delete_message), R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel, DialogInterface.OnClickListener { _, _ -> viewModel.deleteCashTransaction() }, null)
            2 -> viewModel.recordCashTransaction()
            3 -> viewModel.submitCashTransaction()
        }
    }

    /**
     * Runs [block]; a failure is reported as a non-fatal (only when Apptics is enabled) instead of
     * ending the screen.
     */
    fun tryCatch(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }

    /** Shows the progress bar while an action's request runs; the next loaded state hides it. */
    fun showProgress() {
        binding?.progressBar?.root?.visibility = View.VISIBLE
    }

    fun refreshParentList() {
        // On phones no list fragment shares the screen, so there is nothing to reload.
        if (!isTwoPane) return
        try {
            // The cast gives null when the container holds another fragment, and the reload is
            // then skipped; exceptions are reported as non-fatals the same way as in tryCatch.
            val parentList = parentFragmentManager.findFragmentById(R.id.container) as? ListFragment
            parentList?.loadList()
        } catch (e: Exception) {
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }

    /** The shown transaction's id (the "entity_id" argument); null before it is set. */
    val transactionId: String?
        get() = viewModel.transactionId.ifEmpty { null }

    fun showToast(message: String?) {
        // Null or empty messages show no toast.
        if (!message.isNullOrEmpty()) InvoiceUtil.showToast(mActivity, message)
    }

    /** The progress bar follows the running request. */
    suspend fun observeStatus(uiState: StateFlow<CashTransactionDetailsUiState>) {
        // Equal consecutive loadProgress values are dropped, so visibility is set only when
        // loading starts or stops.
        observeState(uiState, { it.loadProgress }) { isLoading ->
            binding?.progressBar?.root?.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /** Draws the loaded transaction whenever fresh details arrive. */
    suspend fun observeDetails(uiState: StateFlow<CashTransactionDetailsUiState>) {
        ObserveUiStateBlock(this, uiState)()
    }

    /** The state's toast message (a finished action's result). */
    suspend fun observeToast(uiState: StateFlow<CashTransactionDetailsUiState>) {
        // Repeats are dropped, so the same message in two consecutive states shows only one toast.
        observeState(uiState, { it.toastMessage }) { showToast(it) }
    }

    /**
     * Suspends until cancelled, since a StateFlow never completes.
     */
    suspend fun <T> observeState(sampleFlow: StateFlow<CashTransactionDetailsUiState>, transform: (CashTransactionDetailsUiState) -> T?, action: (T) -> Unit) {
        // Repeats are dropped before nulls are, so field values A, A, null, A, B call action for
        // A, A and B: the null breaks the run of A.
        val flow = sampleFlow.map { transform(it) }.distinctUntilChanged().filterNotNull()
        // collectLatest cancels an action still running when a newer value arrives; the actions
        // here are plain view updates that finish at once.
        flow.collectLatest { action(it) }
    }
}
