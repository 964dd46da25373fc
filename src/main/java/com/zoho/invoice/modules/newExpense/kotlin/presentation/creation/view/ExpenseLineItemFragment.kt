/*
 * Runs a bottom-sheet form for adding or editing one expense line item: amount, account, tax or
 * exemption, tax category, HSN/SAC number, notes, capital asset and tags. onCreateView builds the
 * view binding by hand, and onViewCreated hands the arguments to the view model, relabels fields
 * by region and feature flags, and wires spinners, watchers, click handlers and fragment-result
 * listeners. observeUIState then collects the view model's uiState and redraws the form whenever
 * the line item or its tax id changes. The binding is shared by every method and is null outside
 * the view's lifetime, so each access goes through a safe call. Closing always goes through
 * handleClose, which asks for confirmation when the item differs from its starting value and then
 * posts an "expenseLineItemFragment" result.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.compose.foundation.text.input.internal.r2_2
import androidx.compose.foundation.text.input.internal.s2_2
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import cart.ui.FragmentResultDispatcher
import cart.ui.SpinnerResultListener
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularCheckBox
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularMandatoryTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.finance.views.insets.InsetAwareScrollView
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.ExpenseRadioGroup
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseLineItemViewModel
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.reportingTags.kotlin.domain.model.ReportingTagsProps
import com.zoho.invoice.util.KeyboardUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.listFilters.kotlin.bottomSheetFragment.ListFilterBottomSheet
import app.databinding.AssociateTagsBinding
import app.databinding.ExpenseLineItemBinding
import app.databinding.ProgressBarBinding
import app.databinding.ToolbarBinding4
import app.retail.batch.ViewClickListener
import app.insets.WindowInsetsHelper
import expense.intent.ExpenseIntent
import app.listeners.ClickDispatcher10 as DelegatingClickListener
import app.listeners.ClickActionListener3 as ForwardingClickListener
import app.listeners.ActionClickListener4 as IndexedClickListener
import app.listeners.ActionClickListener3 as RoutedClickListener
import ui.listeners.SwitchClickListener
import expense.navigation.ExpenseScreen
import expense.navigation.ExpenseNavigator
import expense.navigation.getExpenseNavigator
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The listener and watcher fields further down are property initializers that run at construction,
 * each holding this fragment, so the same instances are reattached every time the view is
 * recreated.
 */
class ExpenseLineItemFragment : HiltExpenseLineItemFragmentBase() {

    /**
     * Set in onCreateView and cleared in onDestroyView; because every use is a safe call, a method
     * that runs while there is no view does nothing instead of throwing.
     */
    var binding: ExpenseLineItemBinding? = null
    /**
     * Scoped to this fragment through viewModels(), so its uiState outlives view recreation within
     * the same fragment.
     */
    val viewModel: ExpenseLineItemViewModel by viewModels()

    /**
     * Insets are not applied to the sheet's root here; onCreateView applies them to the toolbar
     * root instead.
     */
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun getWideBottomSheetWidthFraction(): Float? =
        1f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        val view = inflater.inflate(R.layout.expense_line_item_fragment, container, false)
        // Id of the view being looked up, reported when it is missing from the layout
        var missingId = R.id.amount_error
        // Each lookup first records its id in missingId, so if one fails and exits the labelled
        // block, the exception below names that id; for example, a missing expense_amount leaves
        // missingId at R.id.expense_amount.
        run lookup@{
            val amountError = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.amount_error)
                ?: return@lookup
            missingId = R.id.associate_tags
            val associateTagsView = ViewBindings.findChildViewById<View>(view, R.id.associate_tags)
                ?: return@lookup
            // The included tags row must be a LinearLayout; any other root type fails here with a
            // ClassCastException, not with the missing-view message.
            val associateTags = AssociateTagsBinding(associateTagsView as LinearLayout)
            missingId = R.id.capital_asset_checkbox
            val capitalAssetCheckbox = ViewBindings.findChildViewById<RobotoRegularCheckBox>(view, R.id.capital_asset_checkbox)
                ?: return@lookup
            missingId = R.id.exemption_reason_spinner
            val exemptionReasonSpinner = ViewBindings.findChildViewById<CustomSpinnerInputLayout>(view, R.id.exemption_reason_spinner)
                ?: return@lookup
            missingId = R.id.exemption_reason_spinner_layout
            val exemptionReasonSpinnerLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.exemption_reason_spinner_layout)
                ?: return@lookup
            missingId = R.id.expense_account_error
            val expenseAccountError = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.expense_account_error)
                ?: return@lookup
            missingId = R.id.expense_account_label
            val expenseAccountLabel = ViewBindings.findChildViewById<RobotoRegularMandatoryTextView>(view, R.id.expense_account_label)
                ?: return@lookup
            missingId = R.id.expense_account_spinner
            val expenseAccountSpinner = ViewBindings.findChildViewById<CustomSpinnerInputLayout>(view, R.id.expense_account_spinner)
                ?: return@lookup
            missingId = R.id.expense_amount
            val expenseAmount = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.expense_amount)
                ?: return@lookup
            missingId = R.id.expense_items
            val expenseItems = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.expense_items)
                ?: return@lookup
            missingId = R.id.expense_items_total_layout
            val expenseItemsTotalLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.expense_items_total_layout)
                ?: return@lookup
            missingId = R.id.expense_type_layout
            val expenseTypeLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.expense_type_layout)
                ?: return@lookup
            missingId = R.id.expense_type_radio
            val expenseTypeRadio = ViewBindings.findChildViewById<ExpenseRadioGroup>(view, R.id.expense_type_radio)
                ?: return@lookup
            missingId = R.id.hsn_sac_code_label
            val hsnSacCodeLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.hsn_sac_code_label)
                ?: return@lookup
            missingId = R.id.hsn_sac_layout
            val hsnSacLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.hsn_sac_layout)
                ?: return@lookup
            missingId = R.id.hsn_sac_number
            val hsnSacNumber = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.hsn_sac_number)
                ?: return@lookup
            missingId = R.id.input_tax_credit_layout
            val inputTaxCreditLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.input_tax_credit_layout)
                ?: return@lookup
            missingId = R.id.itc_eligibility
            val itcEligibility = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.itc_eligibility)
                ?: return@lookup
            missingId = R.id.notes
            val notes = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.notes)
                ?: return@lookup
            missingId = R.id.progress_bar
            val progressBarView = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
                ?: return@lookup
            // The progress bar is an included layout, so it gets its own binding from the view
            // that was found.
            val progressBar = ProgressBarBinding.bind(progressBarView)
            missingId = R.id.reporting_tags_layout
            val telriFenLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.reporting_tags_layout)
                ?: return@lookup
            missingId = R.id.reverse_charge_info
            val reverseChargeInfo = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.reverse_charge_info)
                ?: return@lookup
            missingId = R.id.root_layout
            val rootLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.root_layout)
                ?: return@lookup
            missingId = R.id.save_and_new_button
            val saveAndNewButton = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.save_and_new_button)
                ?: return@lookup
            missingId = R.id.save_button
            val saveButton = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.save_button)
                ?: return@lookup
            missingId = R.id.save_button_layout
            val saveButtonLayout = ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.save_button_layout)
                ?: return@lookup
            missingId = R.id.scroll_view
            val scrollView = ViewBindings.findChildViewById<InsetAwareScrollView>(view, R.id.scroll_view)
                ?: return@lookup
            missingId = R.id.tags_flex_box
            val tagsFlexBox = ViewBindings.findChildViewById<FlexboxLayout>(view, R.id.tags_flex_box)
                ?: return@lookup
            missingId = R.id.tax_category_error
            val taxCategoryError = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tax_category_error)
                ?: return@lookup
            missingId = R.id.tax_category_label
            // Only checked for presence; the result is not passed to the binding constructor
            // below.
            ViewBindings.findChildViewById<RobotoRegularMandatoryTextView>(view, R.id.tax_category_label)
                ?: return@lookup
            missingId = R.id.tax_category_spinner
            val taxCategorySpinner = ViewBindings.findChildViewById<CustomSpinnerInputLayout>(view, R.id.tax_category_spinner)
                ?: return@lookup
            missingId = R.id.tax_category_spinner_layout
            val taxCategorySpinnerLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tax_category_spinner_layout)
                ?: return@lookup
            missingId = R.id.tax_error
            val taxError = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tax_error)
                ?: return@lookup
            missingId = R.id.tax_label
            val taxLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tax_label)
                ?: return@lookup
            missingId = R.id.tax_layout
            val taxLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tax_layout)
                ?: return@lookup
            missingId = R.id.tax_mandatory_label
            // Only checked for presence, like the tax category label above.
            ViewBindings.findChildViewById<RobotoRegularMandatoryTextView>(view, R.id.tax_mandatory_label)
                ?: return@lookup
            missingId = R.id.tax_spinner
            val taxSpinner = ViewBindings.findChildViewById<CustomSpinnerInputLayout>(view, R.id.tax_spinner)
                ?: return@lookup
            missingId = R.id.toolbar_divider
            // Only checked for presence; the divider has no slot in the binding.
            ViewBindings.findChildViewById<View>(view, R.id.toolbar_divider)
                ?: return@lookup
            missingId = R.id.toolbar_layout
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar_layout)
                ?: return@lookup
            val toolbarLayout = ToolbarBinding4.bind(toolbarView)
            missingId = R.id.total_amount
            val totalAmount = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.total_amount)
                ?: return@lookup
            // Arguments are positional and must follow the order of the binding constructor's
            // parameters; the inflated root must be a RelativeLayout.
            binding = ExpenseLineItemBinding(
                view as RelativeLayout, amountError, associateTags,
                capitalAssetCheckbox, exemptionReasonSpinner, exemptionReasonSpinnerLayout, expenseAccountError, expenseAccountLabel,
                expenseAccountSpinner, expenseAmount, expenseItems, expenseItemsTotalLayout, expenseTypeLayout,
                expenseTypeRadio, hsnSacCodeLabel, hsnSacLayout, hsnSacNumber, inputTaxCreditLayout,
                itcEligibility, notes, progressBar, telriFenLayout, reverseChargeInfo,
                rootLayout, saveAndNewButton, saveButton, saveButtonLayout,
                scrollView, tagsFlexBox, taxCategoryError, taxCategorySpinner,
                taxCategorySpinnerLayout, taxError, taxLabel, taxLayout,
                taxSpinner, toolbarLayout, totalAmount
            )
            // Window insets go on the toolbar's root, which fits
            // shouldApplyBottomSheetInsetsInRoot returning false.
            WindowInsetsHelper.applyInsets(toolbarLayout.rootView, 5, false)
            // This is the inflated view itself, returned from inside the block so the throw below
            // is skipped.
            return binding?.rootView
        }
        // Reached only when a lookup returned null and left the block early.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views; later safe calls on it then do
        // nothing.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The toolbar style and its expense colour are applied again on every start.
        updateToolBarStyle(binding, null, true, R.color.zb_expense_toolbar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments bundle goes to the view model before uiState is read below for the title.
        arguments?.let { viewModel.onIntent(ExpenseIntent.SetInitialValues(it)) }
        binding?.toolbarLayout?.let {
            val isEdit = viewModel.uiState.value.isEditMode
            // Edit mode picks the "edit" title; otherwise the "add" title is shown.
            it.labelText.text = getString(if (isEdit) R.string.zb_edit_expense_item else R.string.zb_add_expense_item)
            it.backIcon.setOnClickListener(ViewClickListener(this, 3))

            it.rootView.backgroundTintList = ContextCompat.getColorStateList(
                mActivity,
                R.color.zb_expense_toolbar
            )
        }
        // Tax labels are set only when tax is enabled; otherwise the layout's own texts stay.
        if (viewModel.preferences.isTaxEnabled()) {
            val region = viewModel.preferences.getRegion()
            // Only the first component of the region's tax labels is used, as a string resource id
            // for the tax name.
            val (taxNameRes) = viewModel.taxHelper.getTaxLabels(region)
            // The tax name is shown wrapped in parentheses beside the reverse charge information.
            binding?.reverseChargeInfo?.text = getString(R.string.zb_value_in_parenthesis, getString(taxNameRes))

            // The single tax label resource feeds the field label and both spinner hints, so all
            // three use the same wording.
            getString(viewModel.getTaxLabelRes()).also {
                binding?.apply {
                    taxLabel.text = it
                    taxSpinner.hint = getString(R.string.zb_expense_select_a_tax, it)
                    exemptionReasonSpinner.hint = getString(R.string.zb_expense_select_tax_exemption, it)
                }
            }
        }
        // With the category feature on, the account field is relabelled as a category field.
        if (viewModel.featureFlags.isExpenseCategoryEnabled()) {
            binding?.apply {
                expenseAccountLabel.text = getString(R.string.zb_category_name)
                expenseAccountSpinner.hint = getString(R.string.zb_select_a_category)
            }
        }
        binding?.apply {
            // All three spinners get their click and clear handlers from the same pair of
            // factories, each built with this fragment and that spinner's type string.
            listOf("expenseAccounts" to expenseAccountSpinner, "taxes" to taxSpinner, "exemptionSpinner" to exemptionReasonSpinner).forEach { (type, layout) ->
                layout.onSpinnerClick = r2_2(2, this@ExpenseLineItemFragment, type)
                layout.onClearClick = s2_2(3, this@ExpenseLineItemFragment, type)
            }
        }

        // Registered on the activity's fragment manager with viewLifecycleOwner, so the listener
        // is removed when this view is destroyed. The "reporting_tags" and
        // "InputTaxCreditFragment" keys below share this same dispatcher.
        mActivity.supportFragmentManager.setFragmentResultListener(
            "expenseSpinner",
            viewLifecycleOwner,
            resultDispatcher
        )

        binding?.apply {
            // The amount watcher receives both the binding and the fragment.
            expenseAmount.addTextChangedListener(
                AmountTextWatcher(
                    this,
                    this@ExpenseLineItemFragment
                )
            )
        }

        // Notes edits are reported through a watcher that holds this fragment.
        binding?.notes?.addTextChangedListener(NotesTextWatcher(this))

        binding?.associateTags?.rootView?.setOnClickListener(SwitchClickListener(this, 7))

        mActivity.supportFragmentManager.setFragmentResultListener(
            "reporting_tags",
            viewLifecycleOwner,
            resultDispatcher
        )

        binding?.apply {
            saveAndNewButton.setOnClickListener(RoutedClickListener(this@ExpenseLineItemFragment, 4))
            saveButton.setOnClickListener(IndexedClickListener(this@ExpenseLineItemFragment, 4))
        }

        // Results under this key go to spinnerResultListener, not to the shared dispatcher.
        mActivity.supportFragmentManager.setFragmentResultListener(
            "common_spinner_bottomsheet",
            viewLifecycleOwner,
            spinnerResultListener
        )

        // The sheet is shown under the same tag that dismissBottomSheet later looks up.
        binding?.taxCategorySpinner?.onSpinnerClick = {
            ListFilterBottomSheet().show(childFragmentManager, "common_spinner_bottomsheet")
        }

        // The items list and the input tax credit row each get a listener built with this fragment
        // and the same number.
        binding?.expenseItems?.setOnClickListener(DelegatingClickListener(this, 5))
        binding?.inputTaxCreditLayout?.setOnClickListener(ForwardingClickListener(this, 5))

        mActivity.supportFragmentManager.setFragmentResultListener(
            "InputTaxCreditFragment",
            viewLifecycleOwner,
            resultDispatcher
        )

        // Both are fields created at construction, so each view creation attaches the same
        // instances.
        binding?.capitalAssetCheckbox?.setOnCheckedChangeListener(capitalAssetCheckedListener)
        binding?.hsnSacNumber?.addTextChangedListener(textWatcher)

        // Observation starts only after every listener is attached.
        observeUIState()

        (view.parent as View).apply {
            // The sheet's parent view must carry a BottomSheetBehavior, or
            // BottomSheetBehavior.from throws IllegalArgumentException; a new callback is added
            // each time the view is created.
            val behavior = BottomSheetBehavior.from(this)
            behavior.addBottomSheetCallback(BottomSheetReopenCallback(behavior))
        }

        // The back key takes the same path as the toolbar's back icon, so unsaved changes are
        // confirmed first.
        registerDialogBackPressCallback { handleClose() }
    }

    /**
     * Clears focus from the amount and notes fields and hides the keyboard, before another screen
     * opens over the form.
     */
    private fun hideKeyboardFromInputs() {
        binding?.let { b ->
            listOf(b.expenseAmount, b.notes).forEach { editText ->
                KeyboardUtils.hideKeyboardAndClearFocus(mActivity, editText)
            }
        }
    }

    /**
     * Holds the save buttons while a receipt of the expense is still uploading, so the line item
     * isn't saved ahead of it; read-only line items keep them as they are.
     */
    internal fun renderAttachmentsState(state: app.expense.state.ExpenseAttachmentsState) {
        binding?.let { b ->
            if (viewModel.uiState.value.isReadOnly) return@let
            // An upload in progress (isUploading true) disables both buttons; once it ends, both
            // are enabled again.
            b.saveButton.isEnabled = !state.isUploading
            b.saveAndNewButton.isEnabled = !state.isUploading
        }
    }

    /**
     * Maps each state to the selected part, drops consecutive repeats and then nulls, and runs the
     * action on what is left. For example, taxIds "a", "a", null, "a" run the action twice,
     * because the null breaks the run before filterNotNull removes it.
     */
    internal suspend fun <T, R> StateFlow<T>.observeState(selector: (T) -> R?, action: (R) -> Unit) {
        map { selector(it) }.distinctUntilChanged().filterNotNull().collectLatest { action(it) }
    }

    private fun observeUIState() {
        // Tied to the view's lifecycle scope, so both collectors stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // StateFlow replays its current value, so this binds the form once as soon as
                // collection starts.
                viewModel.uiState.observeState({ it.expenseLineItemData }) { bindLineItem(it) }
            }
            launch {
                // A change of tax id alone refreshes only the tax spinner, its enabled state and
                // the input tax credit row.
                viewModel.uiState.observeState({ it.expenseLineItemData.taxId }) { updateTaxFields() }
            }
        }
    }

    /** Shows the line item held in the state again, with its tax fields. */
    fun refreshLineItems() {
        // Reads the state directly, bypassing the distinct filter in observeState, so the form is
        // rebound even when nothing changed.
        bindLineItem(viewModel.uiState.value.expenseLineItemData)
        updateTaxFields()
    }

    /**
     * Closes the option sheet a spinner opened on this form ("common_spinner_bottomsheet"), if it
     * is still showing; a spinner's clear icon runs this before its value is cleared.
     */
    fun dismissBottomSheet() {
        (childFragmentManager.findFragmentByTag("common_spinner_bottomsheet") as? androidx.fragment.app.DialogFragment)?.dismiss()
    }

    /** The toolbar's back icon: closes the sheet the same way the back key does. */
    fun refreshView() {
        handleClose()
    }

    /**
     * In edit mode the item is compared with the value it had when loaded; when adding, it is
     * compared with a default ExpenseLineItemData(). For example, typing an amount into a new item
     * makes it differ, so a confirmation dialog is shown.
     */
    private fun handleClose() {
        val uiState = viewModel.uiState.value
        val isChanged = if (uiState.isEditMode) uiState.expenseLineItemData != uiState.initialExpenseLineItemData else uiState.expenseLineItemData != ExpenseLineItemData()
        if (isChanged) {
            // Only the first callback closes the sheet; the other two are empty, so the sheet
            // stays open.
            mActivity.showNewExitConfirmationDialog(
                { dismissWithResult() },
                {},
                {}
            )
        } else {
            dismissWithResult()
        }
    }

    private fun bindLineItem(data: ExpenseLineItemData) {
        binding?.let { binding ->
            binding.expenseAccountSpinner.setText(data.expenseAccountName)
            binding.expenseAmount.apply {
                // setText also fires the amount watcher attached in onViewCreated, so rebinding
                // runs its logic too.
                setText(data.amount)
                clearFocus()
            }
            binding.notes.apply {
                setText(data.notes)
                clearFocus()
            }
            binding.taxCategorySpinner.setText(data.taxCategoryName)
            // The tax name is taken from the current state, not from the data argument.
            val value = viewModel.uiState.value.expenseLineItemData
            val hasExemption = StringUtils.isNotEmpty(value.taxExemptionCode)
            // Precedence: with tax disabled, show the exemption label or blank; then the reverse
            // charge name; then the exemption label; otherwise the formatted tax name. With tax
            // disabled and reverse charge applied but no exemption, the field is blank.
            val taxName = when {
                viewModel.uiState.value.taxSettings.isTaxDisabled ->
                    if (hasExemption) getString(viewModel.getExemptionLabelRes()) else ""
                viewModel.isReverseChargeApplied() -> value.reverseChargeTaxNameFormatted
                hasExemption -> getString(viewModel.getExemptionLabelRes())
                else -> value.taxNameFormatted
            }
            binding.taxSpinner.setText(taxName!!)
            // Only "ineligible_others" shows as ineligible; any other value, including null, shows
            // as eligible.
            binding.itcEligibility.text =
                if (data.itcEligibility == "ineligible_others") getString(R.string.zb_ineligible) else getString(R.string.eligible_for_itc)
            // A null product type becomes empty, which selects "service".
            updateItemType(data.productType.orEmpty())
            mActivity.hideKeyboard(binding.rootView)
        }
    }

    private fun updateItemType(type: String) {
        // "goods" and "capital_goods" both select the goods option; anything else, including "",
        // selects service.
        val radioValue = when (type) {
            "goods", "capital_goods" -> "goods"
            else -> "service"
        }
        binding?.expenseTypeRadio?.selectByText(radioValue)
    }

    private fun dismissWithResult() {
        // The empty bundle only signals that the sheet closed; it is posted on the activity's
        // manager before the sheet is dismissed.
        mActivity.supportFragmentManager.setFragmentResult(
            "expenseLineItemFragment",
            bundleOf()
        )
        dismiss()
    }

    /**
     * Created at construction with this fragment and attached to the capital asset checkbox in
     * onViewCreated.
     */
    private val capitalAssetCheckedListener = CapitalAssetCheckedListener(this)

    /**
     * Builds the props for the tag screen from the current state, for the "expenses" module at
     * "item_level", with the expense toolbar colour and back icon, and opens that screen through
     * the expense navigator.
     */
    fun showTelriFen(selectedTags: List<SelectedReportingTag>?) {
        hideKeyboardFromInputs()
        val state = viewModel.uiState.value
        val tagsProps = ReportingTagsProps(
            selectedTags,
            state.selectedTelriFen,
            "expenses",
            "item_level",
            state.retailWarehouseId,
            R.color.zb_expense_toolbar,
            R.drawable.ic_zb_expense_back
        )
        ExpenseNavigator.showScreen(
            getExpenseNavigator(),
            ExpenseScreen.Toolbar.TelriFen,
            bundleOf("reporting_tags_props" to tagsProps)
        )
    }

    /**
     * Attached to the HSN/SAC field in onViewCreated.
     */
    val textWatcher = ExpenseLineItemTextWatcher(this)
    /**
     * Handles results under the "expenseSpinner", "reporting_tags" and "InputTaxCreditFragment"
     * keys.
     */
    private val resultDispatcher = FragmentResultDispatcher(this, 2)

    /**
     * Precedence differs from bindLineItem: reverse charge comes first, then a "Non-Taxable" tax
     * id or an exemption code, both showing the exemption label, then blank when tax is disabled,
     * and otherwise the formatted name.
     */
    private fun updateTaxFields() {
        val value = viewModel.uiState.value.expenseLineItemData
        val taxNameFormatted = when {
            viewModel.isReverseChargeApplied() -> value.reverseChargeTaxNameFormatted
            viewModel.uiState.value.expenseLineItemData.taxId == "Non-Taxable" -> getString(viewModel.getExemptionLabelRes())
            StringUtils.isNotEmpty(value.taxExemptionCode) -> getString(viewModel.getExemptionLabelRes())
            viewModel.uiState.value.taxSettings.isTaxDisabled -> ""
            else -> value.taxNameFormatted
        }
        binding?.taxSpinner?.setText(taxNameFormatted)
        binding?.taxSpinner?.let { taxSpinner ->
            val isTaxOverrideEnabled = viewModel.preferences.isTaxOverrideEnabled()
            val state = viewModel.uiState.value
            // With tax override on, only the lock decides; otherwise only the tax-disabled setting
            // does. For example, override on and locked leaves the spinner disabled even when tax
            // is enabled.
            taxSpinner.setViewEnabled(if (isTaxOverrideEnabled) !state.isTaxLocked else !state.taxSettings.isTaxDisabled)
        }
        // Input tax credit is offered only for taxable, non reverse charge items with a tax name
        val showInputTaxCredit = (viewModel.preferences.isTaxEnabled()
                && viewModel.taxHelper.isInputTaxCreditApplicable(viewModel.preferences.getRegion())
                && !viewModel.isReverseChargeApplied()
                && value.taxId != "Non-Taxable"
                && StringUtils.isNotEmpty(taxNameFormatted))
        // GONE also takes the row out of the layout, so nothing is left where it was.
        binding?.inputTaxCreditLayout?.visibility = if (showInputTaxCredit) View.VISIBLE else View.GONE
    }

    /**
     * Handles results under the "common_spinner_bottomsheet" key.
     */
    private val spinnerResultListener = SpinnerResultListener(this, 2)

    companion object {
        /**
         * Puts [data] in the screen as the line item being entered (a fresh one to start over);
         * the state observer rebinds the form.
         */
        @JvmStatic
        fun setLineItem(fragment: ExpenseLineItemFragment, data: ExpenseLineItemData) {
            // update replaces the state atomically; if the new data equals the current data,
            // StateFlow emits nothing and the form is not rebound.
            fragment.viewModel.uiState.update { it.copy(expenseLineItemData = data) }
        }

        /** A spinner's pick has been stored in the line item: show the item and its tax fields again. */
        @JvmStatic
        fun onSpinnerItemSelected(fragment: ExpenseLineItemFragment) = fragment.refreshLineItems()
    }
}
