/*
 * Drives a form for recording a cash-in or cash-out transaction, either new or edited from passed
 * arguments. onCreateView inflates the layout under a fixed theme and keeps the binding, and
 * onViewCreated reads the arguments into the view model, collects its reasons and UI state while
 * the view is at least STARTED, and attaches click, text and fragment-result listeners. Reason
 * choices come back from a bottom sheet through the activity's fragment manager and are written
 * into viewModel.cashTransactionData, which the save button hands to addTormeTorDetails. Loading
 * state toggles a progress overlay, and when loading ends the fragment either finishes the
 * activity with RESULT_OK or reports the stored error.
 */
package tormeTor.ui.screen

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import tormeTor.data.model.TormeTorData
import tormeTor.viewmodel.TormeTorViewModel
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import app.databinding.TormeTorBinding
import app.insets.WindowInsetsHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import model.Item
import reason.CashInOutReason

class TormeTorFragment : TormeTorBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, and every access goes through ?., so calls
     * made while no view exists do nothing.
     */
    var binding: TormeTorBinding? = null
    val viewModel: TormeTorViewModel by viewModels()
    /**
     * Set in onViewCreated when the "entity_id" argument is non-empty; it forces the "save" button
     * label, keeps reason validation from auto-selecting, and hides the radio button of the other
     * transaction type.
     */
    var isEditMode: Boolean = false

    private var entityId : String?= null
    fun showKeyboard() {
        val activity = mActivity
        val amountView = binding?.amount
        // With a binding, the amount field is the target only if requestFocus succeeds, otherwise
        // the target is null and no keyboard is shown; without a binding, whatever view holds
        // focus is used.
        val targetView = if (amountView == null) activity.currentFocus
            else amountView.takeIf { it.requestFocus() }

        if (targetView != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(targetView, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * The progress overlay and the details layout are always shown one at a time.
     */
    private fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            binding?.progressBar?.root?.visibility = View.VISIBLE
            binding?.detailsLayout?.visibility = View.GONE
        } else {
            binding?.progressBar?.root?.visibility = View.GONE
            binding?.detailsLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Edit mode wins over submit mode, which wins over the type; for example, a new entry with
     * submit mode off and entity "cash_out" (or null) gets the withdraw label, and only "cash_in"
     * gets the add-cash label.
     */
    private fun updateSaveButtonText(entity: String?) {
        if (isEditMode) {
            binding?.save?.text = getString(R.string.save)
        } else {
            if (viewModel.repo.isSubmitMode) {
                binding?.save?.text = getString(R.string.zohoinvoice_android_timer_submit)

            } else {
                if (entity == "cash_in") {
                    binding?.save?.text = getString(R.string.zb_add_cash)
                } else {
                    binding?.save?.text = getString(R.string.zb_with_draw_cash)
                }
            }
        }
    }

    fun setSaveEnabled(enabled: Boolean) {
        binding?.save?.isEnabled = enabled
        // Half opacity marks the disabled state.
        binding?.save?.alpha = if (enabled) 1f else 0.5f
    }

    fun setReasonErrorState(isError: Boolean) {
        // Only a RippleDrawable background whose first layer is a GradientDrawable gets its border
        // recoloured; otherwise only the error text is toggled.
        val drawable =
            binding?.reasonLayout?.background as? RippleDrawable

        val shape =
            drawable?.getDrawable(0) as? GradientDrawable

        // mutate keeps the stroke change from reaching other drawables that share the same
        // constant state.
        shape?.mutate()
        shape?.setStroke(
            resources.getDimensionPixelSize(R.dimen.zb_size_1dp),

            ContextCompat.getColor(
                mActivity,

                if (isError) R.color.zb_error_field_color else R.color.zb_grey_30
            )
        )

        binding?.errorText?.visibility = if (!isError) View.GONE else View.VISIBLE
    }

    fun updateReasonView() {
        binding?.reasonValue?.text = viewModel.cashTransactionData.reason
        // A non-empty reason clears the error, but an empty one never sets it.
        if (StringUtils.isNotEmpty(viewModel.cashTransactionData.reason)) setReasonErrorState(false)
    }

    /**
     * An empty list leaves the data and the view untouched. In create mode a single reason is
     * auto-selected; for example, one reason "R1" sets reasonId and reason from it. Otherwise the
     * stored reasonId is looked up, and a missing match yields a null type, which also clears the
     * stored reason.
     */
    private fun initReasonView(reasons: List<CashInOutReason>) {
        if (reasons.isEmpty()) return
        if (isEditMode || reasons.size != 1) {
            // The type is read from the cash-in radio button, so anything other than a checked
            // cash-in counts as "cash_out".
            val currentType = if (binding?.cashIn?.isChecked == true)
                "cash_in"
            else
                "cash_out"
            val selectedReason = reasons.find {
                it.reasonId == viewModel.cashTransactionData.reasonId
            }

            // Clear a selected reason that does not belong to the chosen transaction type
            if (selectedReason?.transactionType != currentType) {
                viewModel.cashTransactionData.reasonId = ""
                viewModel.cashTransactionData.reason = ""
            }
        } else {
            viewModel.cashTransactionData.reasonId = reasons.getOrNull(0)?.reasonId
            viewModel.cashTransactionData.reason =
                reasons.getOrNull(0)?.reasonName
        }
        updateReasonView()
    }

    /**
     * Runs on each change of isLoading; once loading ends it reads the rest of the current
     * uiState, closing the screen after a save or delete and otherwise passing any error on with
     * -1 when it has no code.
     */
    private fun handleAPIResult(isLoading: Boolean) {
        if (isLoading) {
            setProgressVisible(true)
            return
        }
        setProgressVisible(false)
        if (viewModel.uiState.value.isDetailsSavedOrDeleted) {
            viewModel.uiState.value.toastMessage?.let {
                InvoiceUtil.showToast(mActivity, it)
            }
            mActivity.setResult(Activity.RESULT_OK)
            mActivity.finish()
            return
        }
        viewModel.uiState.value.errorState?.let { error ->
            mActivity.handleNetworkError(
                error.errorCode ?: -1,
                error.message
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating through a cloned inflater makes the layout use this theme whatever theme the
        // activity has.
        val contextWrapper = ContextThemeWrapper(
            requireContext(),
            R.style.Grey_Material_Component_Theme_Without_Action_Bar
        )
        val preferences = mActivity.getSharedPreferences(
            "UserPrefs",
            Context.MODE_PRIVATE
        )

        val isOtherApp = BuildConfig.APPLICATION_ID == "com.example.otherapp"
        val isGreyTheme = preferences.getString("app_theme", "grey_theme") == "grey_theme"

        return inflater.cloneInContext(contextWrapper)
            .inflate(R.layout.cash_in_out_layout, container, false)
            .let { TormeTorBinding.bind(it) }
            .also { binding = it }
            .root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.let {
            WindowInsetsHelper.applyWindowInsets(
                it,
                intArrayOf(
                    WindowInsetsCompat.Type.systemBars(),
                    WindowInsetsCompat.Type.displayCutout(),
                    WindowInsetsCompat.Type.ime()
                )
            )
        }

        entityId = PreferenceUtil.getEntityId(PreferenceUtil.getPreferences(mActivity))
        // A non-empty value under "entity_id" switches to edit mode and loads the passed
        // TormeTorData, if any.
        viewModel.transactionType = arguments?.getString("entity_id") ?: ""
        // Edit mode is chosen even when no TormeTorData is passed; the view model then keeps its
        // existing cashTransactionData.
        if (StringUtils.isNotEmpty(viewModel.transactionType)) {
            isEditMode = true
            (arguments?.getSerializable(AppConstants.detailsKey) as? TormeTorData)?.let {
                viewModel.cashTransactionData = it
            }
        }
        val baseData = viewModel.reasons

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts above it; each restart delivers the
            // current reasons again, so initReasonView reruns.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // Identity map: distinctUntilChanged cannot be applied to a StateFlow directly
                    baseData
                        .map { it }
                        .distinctUntilChanged()
                        .filterNotNull()
                        .collectLatest {
                        initReasonView(it)
                    }
                }

            }
        }

        // Installed before the radio buttons are checked below, so the initial check also updates
        // the label and loads reasons whenever it changes the checked button.
        binding?.cashType?.setOnCheckedChangeListener { _, checkedId ->
            val type = if (checkedId == R.id.cash_out) "cash_out" else "cash_in"
            updateSaveButtonText(type)
            // The reasons offered follow the checked type.
            viewModel.loadCashTransactionReasons(type)
        }
        binding?.amountLayout?.setOnClickListener {
            showKeyboard()
        }
        binding?.close?.setOnClickListener {
            mActivity.finish()
        }
        binding?.save?.setOnClickListener {
            // Taps during a request are ignored, so one request is in flight at a time.
            if (viewModel.uiState.value.isLoading) return@setOnClickListener
            hideKeyboardIfShown()
            viewModel.addTormeTorDetails(
                binding?.cashIn?.isChecked == true,
                viewModel.cashTransactionData.reasonId,
                viewModel.cashTransactionData.reason,
                binding?.amount?.text.toString(),
                binding?.notesValue?.text.toString(),
                viewModel.cashTransactionData.cashTransactionId,
            )
        }

        binding?.reasonLayout?.setOnClickListener {
            hideKeyboardIfShown()
            // The tag here must match the result key registered below for the chosen item to come
            // back.
            ReasonDropdownBottomSheet().show(
                mActivity.supportFragmentManager,
                "common_spinner_bottomsheet"
            )
        }
        // Tied to viewLifecycleOwner, so the listener is removed when this view is destroyed.
        mActivity.supportFragmentManager.setFragmentResultListener(
            "common_spinner_bottomsheet",
            viewLifecycleOwner
        ) { _, bundle ->
            @Suppress("DEPRECATION") val result = bundle.getSerializable("common_spinner_current_param_data_key") as? Item
            // A missing or non-Item result stores null for both fields.
            viewModel.cashTransactionData.reasonId = result?.id
            viewModel.cashTransactionData.reason = result?.name
            updateReasonView()
            setReasonErrorState(false)
            // Save is re-enabled only when the amount holds non-blank text.
            setSaveEnabled(!binding?.amount?.text.isNullOrBlank())
        }
        // Added with enabled set to false, so the dispatcher skips it while disabled; when enabled
        // it asks for confirmation and finishes only from the dialog callback.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            false
        ) {
            mActivity.showExitConfirmationDialog { _, _ -> mActivity.finish() }
        }
        val uiState = viewModel.uiState
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // distinctUntilChanged makes handleAPIResult run only when isLoading flips,
                    // plus once with the current value at each restart.
                    uiState
                        .map { it.isLoading }
                        .distinctUntilChanged()
                        .filterNotNull()
                        .drop(0)
                        .collectLatest { isLoading ->
                            handleAPIResult(isLoading)
                        }
                }
            }
        }
        // Any value other than "cash_out", including a missing argument, is treated as cash-in.
        val entityType = arguments?.getString("entity")
        if (entityType == "cash_out") {
            updateSaveButtonText("cash_out")
        } else {
            updateSaveButtonText("cash_in")
        }
        // A new entry starts with save disabled until an amount is typed.
        setSaveEnabled(false)
        if (arguments?.getString("entity") == "cash_out") {
            binding?.cashOut?.isChecked = true
        } else {
            binding?.cashIn?.isChecked = true
        }
        showKeyboard()
        // Edit mode overrides the type checked above with the stored transaction type and hides
        // the other option, so the type cannot be switched.
        if (isEditMode) {
            val details = viewModel.cashTransactionData
            if (details.cashTransactionType == "cash_out") {
                binding?.cashOut?.isChecked = true
                binding?.cashIn?.visibility = View.GONE
            } else {
                binding?.cashIn?.isChecked = true
                binding?.cashOut?.visibility = View.GONE
            }
            binding?.amount?.setText(details.amount)
            binding?.notesValue?.setText(details.notes)
            // The text watcher is added only after this setText, so save has to be enabled here by
            // hand.
            setSaveEnabled(true)
            // Puts the cursor after the loaded amount; a null amount puts it at 0.
            binding?.amount?.setSelection(details.amount?.length?: 0)
        }
        binding?.amount?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text, even spaces, enables save, and clearing the field disables
                // it.
                setSaveEnabled(s.toString().isNotEmpty())
            }
        })
    }
}
