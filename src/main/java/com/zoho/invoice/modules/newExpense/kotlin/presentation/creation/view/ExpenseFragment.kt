/*
 * Drives the expense create-and-edit form. Each field edit, checkbox change and button tap becomes
 * an ExpenseEvent sent to ExpenseViewModel, and the form is redrawn only from the view model's
 * uiState, collected slice by slice through collectState. onCreate resets the view model on a
 * fresh creation. onCreateView builds ExpenseFragmentBinding by hand from the inflated layout.
 * onViewCreated applies the arguments with Initialize, wires listeners, starts the collectors and
 * then asks for LoadInitialData. Picker and editor screens answer through fragment results on the
 * activity's fragment manager or through SpinnerResultBus, and both paths end as view model
 * events; receipts and custom-field files go through two attachment helpers that share the
 * activity-result and permission callbacks.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.ExpenseSpinnerResult
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.SpinnerResultBus
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.EmployeeData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpensePopUpData
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import expense.intent.ExpenseEvent
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.listeners.ClickDispatcher11
import attachment.AttachmentHandler
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.zoho.finance.core.util.AppConstants
import com.zoho.finance.util.CustomFieldHelper
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularCheckBox
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularMandatoryTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.finance.views.insets.InsetAwareToolbar
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import com.zoho.invoice.modules.newExpense.kotlin.domain.constants.ExpenseAction
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.calculation.ExpenseCalculationResult
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.CustomMaterial3SwitchWithLabel
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.ExpenseRadioGroup
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseViewModel
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout
import com.zoho.invoice.modules.newTax.kotlin.domain.model.RetainedTaxRates
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.reportingTags.kotlin.domain.model.ReportingTagsProps
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import dagger.hilt.android.AndroidEntryPoint
import analytics.ModuleNavigator
import databinding.AddItemizedExpenseLayoutBinding
import databinding.AddMoreExpenseLayoutBinding
import databinding.AssociateTagsLayoutBinding
import databinding.ExpenseCurrencyAmountLayoutBinding
import databinding.ExpenseFragmentBinding
import databinding.ExpenseToolbarBinding
import databinding.ExpenseTotalAmountLayoutBinding
import databinding.ItemizedExpenseLayoutBinding
import databinding.ProgressBarLayoutBinding
import databinding.RemoveItemizedExpenseLayoutBinding
import databinding.TransactionAttachmentLayoutBinding
import databinding.UploadAttachmentsLayoutBinding
import expense.navigation.ExpenseNavigator
import expense.navigation.getExpenseNavigator
import expensenavigation.ExpenseNavigatorProvider
import expense.navigation.ExpenseScreen
import java.text.DecimalFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import transactionattachments.TransactionAttachmentHandler
import expense.lineitem.ExpenseLineItemAdapter
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.util.ExpenseField

/**
 * Shows or hides the exchange-rate loader that belongs to the current mode: the itemized section's
 * loader when the expense is itemized, otherwise the one inside the single-amount currency row.
 * The mode is read from the current state at call time. The call does nothing while there is no
 * view.
 */
internal fun ExpenseFragment.showExchangeRateLoader(show: Boolean) {
    binding?.let { binding ->
        val exchangeRateView =
            if (viewModel.uiState.value.expenseData.isItemizedExpense) {
                binding.itemizeExchangeRateLoader
            } else {
                binding.expenseCurrencyAmountLayout.singleExchangeRateLoader
            }
        exchangeRateView.visibility = if (show) View.VISIBLE else View.GONE
    }
}

/**
 * Shows the pending pop-up described by popUpData, then reports it handled. Nothing happens while
 * canShowPopUp is false. RETAIN_REPLACE_TAX asks whether to replace the expense's tax with the
 * default tax, and TAX_RATES_UPDATE_INFO is a one-button notice. For either type, and for any
 * other type, PopUpHandled is sent as soon as this code has run, not when the user answers the
 * dialog.
 */
internal fun ExpenseFragment.showPopUp(popUpData: ExpensePopUpData) {
    popUpData.run {
        var titleText: String
        if (canShowPopUp) {
            if (popUpType == "RETAIN_REPLACE_TAX") {
                // The wording depends on whether a vendor is picked: a non-empty selectedVendorId
                // gives the vendor-associated title and body, otherwise the default-tax ones. Both
                // bodies name the tax through defaultTaxNameFormatted.
                titleText =
                    if (StringUtils.isNotEmpty(
                            selectedVendorId
                        )
                    ) {
                        getString(R.string.zb_replace_retain_vendor_associated_tax_title)
                    } else {
                        getString(R.string.zb_replace_retain_default_tax_title)
                    }
                val messageText =
                    if (StringUtils.isNotEmpty(selectedVendorId)) {
                        getString(
                            R.string.zb_replace_retain_vendor_associated_tax_body,
                            defaultTaxNameFormatted
                        )
                    } else {
                        getString(R.string.zb_retain_replace_default_tax_body, defaultTaxNameFormatted)
                    }
                // The positive button sends the same SpinnerSelected event a pick from the tax
                // picker would send, under the taxes tab, with the default tax's id and name, each
                // turned into an empty string when null.
                DialogUtils.showTwoButtonWarningDialog(
                    this@showPopUp.mActivity,
                    messageText,
                    titleText,
                    positiveButton = getString(R.string.zb_update_tax),
                    negativeButton = getString(R.string.zb_retain_tax),
                    // Updating puts the default tax on the expense; retaining keeps the current one.
                    positiveButtonClickListener = {
                        viewModel.onAction(
                            ExpenseEvent.SpinnerSelected(SpinnerListItem.Entry(defaultTaxId.orEmpty(), defaultTaxNameFormatted.orEmpty()), "taxes")
                        )
                    }
                )
            } else if (popUpType == "TAX_RATES_UPDATE_INFO") {
                // The notice text depends on which change updated the rates: vatTreatmentSpinner
                // for a picked tax treatment, contact_api_response for a vendor change.
                titleText =
                    when (taxRatesUpdatedSource) {
                        "vatTreatmentSpinner" -> getString(R.string.zb_update_tax_when_treatment_change)
                        "contact_api_response" -> getString(R.string.zb_update_tax_when_vendor_change)
                        else -> ""
                    }
                // A plain AlertDialog whose only button has an empty listener, so pressing OK just
                // closes the dialog.
                val dialog = AlertDialog.Builder(this@showPopUp.mActivity).setMessage(titleText).create()
                dialog.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    this@showPopUp.mActivity.getString(R.string.zohoinvoice_android_common_ok)
                ) { _, _ -> }
                // show() throws BadTokenException when the activity's window is no longer usable.
                // The dialog is then dropped, and the pop-up is still reported handled below.
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                    // The activity window may no longer be valid
                }
            }
            viewModel.onAction(ExpenseEvent.PopUpHandled)
        }
    }
}

/**
 * Redraws every place that shows the currency: the code on the single-amount row, the formatted
 * name on the itemized currency picker, and every line item row through the adapter's
 * currencySymbol, where a missing symbol becomes an empty string. notifyDataSetChanged rebinds all
 * rows because each row shows the symbol. The totals are then redrawn with null, which makes
 * updateTotalAmount and updateTaxAmount read the state's current calculationResult and currency.
 */
internal fun ExpenseFragment.updateCurrencyView(currencyData: CurrencyData) {
    val currencySymbol = currencyData.currencySymbol ?: ""
    val currencyCode = currencyData.currencyCode
    val currencyNameFormatted = currencyData.currencyNameFormatted

    binding?.apply {
        expenseCurrencyAmountLayout.currencyCode.setText(currencyCode)
        itemizedCurrencySpinner.setText(currencyNameFormatted)
    }

    lineItemAdapter?.apply {
        this.currencySymbol = currencySymbol
        notifyDataSetChanged()
    }

    updateTotalAmount(null)
    updateTaxAmount(null)
}

/**
 * Writes the location name into the location picker; nothing happens while there is no view.
 */
internal fun ExpenseFragment.updateLocationView(location: String) {
    binding?.locationSpinner?.setText(location)
}

/**
 * Shows the employee's formatted name in the employee picker.
 */
internal fun ExpenseFragment.updateEmployeeView(employeeData: EmployeeData) {
    binding?.employeeSpinner?.setText(employeeData.nameFormatted)
}

/**
 * Besides being the form, the fragment is the date picker's callback, the custom-field helper's
 * coupler and the listener of both attachment helpers. Those roles are served by the overrides
 * near the end: onDateSelected, onSelectionChanged, onLookupValueSelected, onErrorReported,
 * updateAttachmentCount, showProgressBar and getTypeface.
 */
@AndroidEntryPoint
class ExpenseFragment : Hilt_ExpenseFragment(), DatePickerHelper.DateSelectionCallback,
    CustomFieldHelper.CustomFieldCoupler, AttachmentHandler.AttachmentListener, TransactionAttachmentHandler.Listener {

    /**
     * Scoped to this fragment by viewModels(), so the state survives configuration changes and
     * outlives each view; every collector reads from it.
     */
    val viewModel: ExpenseViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView. View code reaches the views through
     * binding with safe calls, so a call that arrives while there is no view is skipped.
     */
    private var _binding: ExpenseFragmentBinding? = null
    val binding get() = _binding

    /**
     * Read by onSelectionChanged and onLookupValueSelected. While it is null, the lookup update is
     * skipped, and the attachment picker opens with a null data type.
     */
    var customFieldsHelper: CustomFieldHelper? = null
    /**
     * Created on the first custom-field file request in onSelectionChanged and reused afterwards.
     * Activity results 42 to 46 and permission results 42 and 43 are routed to it.
     */
    private var attachmentHelper: AttachmentHandler? = null
    /**
     * Replaced on every onViewCreated by a helper bound to the new view and restored from the
     * saved state, and detached from the view in onDestroyView. Request codes 20, 41, 94, 99, 100
     * and 101 go to it, and handleBackNavigation checks its preview first.
     */
    var itemizedHelper: TransactionAttachmentHandler? = null
    /**
     * Set when the recycler is built in onViewCreated, so updateCurrencyView can change the symbol
     * shown in every row.
     */
    var lineItemAdapter: ExpenseLineItemAdapter? = null

    /** Opens the expense's tax breakdown sheet (the itemized amount's tax row). */
    val taxBreakdownListener = app.listeners.DispatchClickListener(this, 9)
    var lineItems = listOf<ExpenseLineItemData>()
    /**
     * The markup help balloon currently showing. It is kept so that a second tap while it is up
     * does nothing and the five-second timer dismisses this same balloon.
     */
    private var markupBalloon: Balloon? = null

    /**
     * Color resource for the toolbar background. It is also passed to the exchange-rate editor and
     * the reporting tags screen, so they open with the same toolbar color.
     */
    val toolbarColor = R.color.zb_expense_toolbar

    /**
     * Forwards a fragment result together with its request key, so the view model can tell which
     * screen answered. onViewCreated registers it for expenseSpinner, auto_complete_spinner,
     * exchangeRateEditor, expenseLineItemFragment, reporting_tags and InputTaxCreditFragment, and
     * for taxOverrideFragment only when tax override is not disabled for the country.
     */
    val spinnerResultListener = FragmentResultListener { requestKey, bundle ->
        viewModel.onAction(ExpenseEvent.FragmentResult(requestKey, bundle))
    }

    /**
     * Registered only for common_spinner_bottomsheet; the request key is not passed on, only the
     * bundle.
     */
    val commonSpinnerResultListener = FragmentResultListener { _, bundle ->
        viewModel.onAction(ExpenseEvent.CommonSpinnerResult(bundle))
    }

    /**
     * Each change in the amount field sends the whole current text, not a parsed number, and a
     * null Editable is sent as an empty string. setText from the expenseData collector also fires
     * this watcher, which is why that collector writes only when the text differs.
     */
    private val amountWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            viewModel.onAction(ExpenseEvent.AmountChanged(s?.toString().orEmpty()))
        }
    }

    /**
     * Sends the full reference text after every edit, empty for a null Editable.
     */
    private val referenceWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            viewModel.onAction(ExpenseEvent.ReferenceChanged(s?.toString().orEmpty()))
        }
    }

    /**
     * Sends the notes text after every edit; it is attached to the notes field in onViewCreated.
     */
    val notesWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            viewModel.onAction(ExpenseEvent.NotesChanged(s?.toString().orEmpty()))
        }
    }

    /**
     * Sends the markup percent as raw text, so an empty or half-typed value such as "12." reaches
     * the view model unparsed.
     */
    private val markupPercentWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            viewModel.onAction(ExpenseEvent.MarkupPercentChanged(s?.toString().orEmpty()))
        }
    }

    /**
     * Each of the three checkbox listeners sends only the new checked state. They are attached to
     * the reverse charge, billable and capital asset checkboxes in onViewCreated.
     */
    private val reverseChargeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.onAction(ExpenseEvent.ReverseChargeChanged(isChecked))
    }
    private val billableListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.onAction(ExpenseEvent.BillableChanged(isChecked))
    }
    private val capitalAssetListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.onAction(ExpenseEvent.CapitalAssetChanged(isChecked))
    }

    /**
     * The VAT registration number and the hsnSac code are sent as typed text after every edit,
     * with null sent as an empty string.
     */
    private val vatRegNumberWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            viewModel.onAction(ExpenseEvent.VatRegNumberChanged(s?.toString().orEmpty()))
        }
    }

    private val hsnSacNumberWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            viewModel.onAction(ExpenseEvent.HsnSacChanged(s?.toString().orEmpty()))
        }
    }

    /**
     * Redraws one slice of state. mapper picks the slice, distinctUntilChanged drops repeats,
     * filterNotNull drops absent values, and collectLatest hands each remaining value to updateUI.
     * Because the null filter comes after the repeat check, the sequence A, null, A calls updateUI
     * twice with A, while A, A calls it once. A StateFlow never completes, so this suspends until
     * the caller's coroutine is cancelled.
     */
    suspend fun <T, R> collectState(viewModelState: StateFlow<T>, mapper: (T) -> R?, updateUI: (R) -> Unit) {
        viewModelState.map { mapper(it) }.distinctUntilChanged().filterNotNull().collectLatest { updateUI(it) }
    }

    companion object {
        /** A change of the reverse charge or of its tax redraws the tax spinner. */
        @JvmStatic
        fun updateReverseChargeTax(fragment: ExpenseFragment) = fragment.updateTaxSpinner()
    }

    /**
     * Shows the tax that applies now: the reverse-charge tax name while reverse charge is on,
     * otherwise the normal tax name.
     */
    fun updateTaxSpinner() {
        val expenseData = viewModel.uiState.value.expenseData
        val taxName = if (expenseData.isReverseChargeApplied) {
            expenseData.reverseChargeTaxNameFormatted
        } else {
            expenseData.taxNameFormatted
        }
        // When the preferences restrict reverse-charge tax, the picker is locked exactly while
        // reverse charge is on. Otherwise it is locked only when the tax settings disable tax.
        val isTaxSpinnerEnabled = if (viewModel.preferences.isReverseChargeTaxRestricted()) {
            !viewModel.uiState.value.expenseData.isReverseChargeApplied
        } else {
            !viewModel.uiState.value.taxSettings.isTaxDisabled
        }
        binding?.taxSpinner?.apply {
            setText(taxName)
            setViewEnabled(isTaxSpinnerEnabled)
        }
        val preferences = viewModel.preferences
        // The input tax credit row needs all five conditions: tax enabled, input tax credit
        // applicable for the organisation's country, reverse charge off, a tax id other than
        // Non-Taxable, and a tax name present. For example, picking Non-Taxable or turning on
        // reverse charge hides the row.
        val showInputTaxCredit = preferences.isTaxEnabled() &&
            viewModel.countryTaxConfig.isInputTaxCreditApplicable(preferences.getOrgCountryCode()) &&
            !expenseData.isReverseChargeApplied &&
            expenseData.taxId != "Non-Taxable" &&
            StringUtils.isNotEmpty(taxName)
        binding?.inputTaxCreditLayout?.visibility = if (showInputTaxCredit) View.VISIBLE else View.GONE
    }

    /**
     * Opens the line item editor with a bundle describing the whole expense: accounts and limits,
     * supply places, treatment, the calculation input marked itemized, the current result, the
     * currency symbol, the retained tax rates and the entity-level reporting tags. With a
     * lineItem, the editor edits that line. With copyFromExpense, a new line is pre-filled from
     * the single-expense fields. Otherwise the editor opens empty. lineItem wins when both
     * arguments are given.
     */
    fun openLineItemScreen(lineItem: ExpenseLineItemData? = null, copyFromExpense: Boolean = false) {
        val uiState = viewModel.uiState.value
        val address = uiState.organizationAddress
        val expenseData = uiState.expenseData
        // Null supply places and a null tax treatment become empty strings, so the editor finds a
        // string under those keys. The address-based ids are null when there is no organisation
        // address.
        val bundle = bundleOf(
            "paidThroughAccountId" to expenseData.paidThroughAccountId,
            "maxExpenseLimit" to uiState.maxExpenseLimit,
            "itemizedExpenseCount" to expenseData.itemizedExpenses.size,
            "isReverseChargeApplied" to expenseData.isReverseChargeApplied,
            "vendorId" to expenseData.vendorId,
            "place_of_supply" to (expenseData.placeOfSupply ?: ""),
            "source_of_supply" to (expenseData.sourceOfSupply ?: ""),
            "destination_of_supply" to (expenseData.destinationOfSupply ?: ""),
            "date" to expenseData.date,
            "countryId" to address?.countryId,
            "addressId" to address?.address_id,
            "calcInput" to uiState.calculationInput.copy(isItemized = true),
            "calcResult" to uiState.calculationResult,
            "currency" to uiState.currency?.currencySymbol,
            "tax_treatment" to (expenseData.taxTreatment ?: ""),
            "is_place_of_supply_supported" to viewModel.isPlaceOfSupplySupported(),
            "is_tax_treatment_supported" to viewModel.isTaxTreatmentSupported(),
            "is_supply_states_supported" to viewModel.isSupplyStatesSupported(),
            "retain_tax_rate" to RetainedTaxRates(
                expenseData.taxId, expenseData.taxNameFormatted, expenseData.reverseChargeTaxId,
                expenseData.reverseChargeTaxNameFormatted, expenseData.taxExemptionId, expenseData.taxExemptionCode
            ),
            "entity_level_reporting_tags" to expenseData.telriFen,
            "location_id" to expenseData.locationId
        )
        val lineItemData: ExpenseLineItemData?
        val eventName: String
        if (lineItem != null) {
            // Only the edit case sets expenseAction; both new-line cases leave the key out.
            bundle.putString("expenseAction", ExpenseAction.EDIT.value)
            eventName = "edit_line_item"
            lineItemData = lineItem
        } else if (copyFromExpense) {
            // Pre-fill the first line item from the single-expense fields
            val latestState = viewModel.uiState.value
            val currentData = latestState.expenseData
            // The line id is null because the line does not exist yet, and a null tax category
            // code or name becomes an empty string. The reporting tags copied are the single
            // expense's selectedTelriFen, not the entity-level tags put in the bundle.
            lineItemData = ExpenseLineItemData(
                null,
                currentData.expenseAccountId,
                currentData.expenseAccountName,
                currentData.amount,
                currentData.taxId,
                currentData.taxNameFormatted,
                currentData.reverseChargeTaxId,
                currentData.reverseChargeTaxNameFormatted,
                currentData.taxCategoryCode ?: "",
                currentData.taxCategoryName ?: "",
                currentData.notes,
                latestState.selectedTelriFen,
                currentData.itcEligibility,
                currentData.productType,
                currentData.taxExemptionCode,
                currentData.taxExemptionId,
                currentData.hsnOrSac
            )
            eventName = "add_line_item"
        } else {
            eventName = "add_line_item"
            lineItemData = null
        }
        // The key is written in every case, so an empty new line carries it with a null value.
        bundle.putSerializable("expenseLineItem", lineItemData)
        ExpenseNavigator.showScreen(getExpenseNavigator(), ExpenseScreen.Toolbar.LineItem, bundle)
        // Both new-line cases are tracked as add_line_item, and an edit as edit_line_item.
        TrackingUtils.trackEvent(eventName, "expense_creation")
    }

    /**
     * Puts the attachment count in the label, or the plain label when it is zero, and picks the
     * upload header by count: 0 gives the upload prompt, 1 to 4 the view-or-upload prompt, 5 or
     * more view only. For example, 3 attachments give the counted label and the view-or-upload
     * header.
     */
    override fun updateAttachmentCount(attachmentCount: Int) {
        binding?.apply {
            attachmentsLabel.text = if (attachmentCount > 0) getString(R.string.zb_attachments_label_with_count, attachmentCount)
            else getString(R.string.zb_attachments)
            uploadAttachmentsLayout.attachmentHeader.text = when {
                attachmentCount == 0 -> buildHighlightedString(R.string.zb_upload_attachments)
                attachmentCount < 5 -> buildHighlightedString(R.string.zb_view_or_upload_attachments)
                else -> buildHighlightedString(R.string.zb_view_attachments)
            }
        }
    }

    /**
     * uiState is captured before Reset, so the source checked is the one the form was opened with.
     * Opened from startup, the widget or a shortcut, the form first opens the expenses module and
     * then finishes the activity; from any other source it just finishes.
     */
    fun exitScreen() {
        val uiState = viewModel.uiState.value
        viewModel.onAction(ExpenseEvent.Reset)
        val source = uiState.source
        if (source == "from_startup" || source == "from_widget") {
            ModuleNavigator.navigateToModule(null, "expenses", mActivity)
        } else if (source == "from_shortcut") {
            ModuleNavigator.navigateToModule(null, "expenses", mActivity)
        }
        mActivity.finish()
    }

    // Highlights the "receipts" word inside the given attachment message
    fun buildHighlightedString(resId: Int): SpannedString {
        // The message resource takes the receipts word as its argument, and splitting the result
        // on that word gives the text before and after it. For a message "Tap to add receipts
        // now", parts is ["Tap to add ", " now"], and the result is "Tap to add " plus the colored
        // word plus " now".
        val receipts = getString(R.string.zb_receipts)
        val text = getString(resId, receipts)
        val parts = text.split(receipts)
        return buildSpannedString {
            append(parts[0])
            val context: Context = mActivity
            val typedValue = TypedValue()
            // The theme attribute may resolve to a color resource, with resourceId set, or to a
            // raw color held in data; both cases give a usable color.
            context.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)
            val resourceId = typedValue.resourceId
            val color = if (resourceId != 0) ContextCompat.getColor(context, resourceId) else typedValue.data
            inSpans(ForegroundColorSpan(color)) {
                append(receipts)
            }
            // A message that ends with the word still splits into two parts, the second empty, so
            // an empty string is appended.
            if (parts.size > 1) {
                append(parts[1])
            }
        }
    }

    /**
     * Hands the error to the activity's network-error handling, passing a null code as 0. Both
     * callbacks resend Retry for the networkSource read when the error arrived, not when retry is
     * tapped.
     */
    fun handleError(state: ErrorState) {
        val networkSource = viewModel.uiState.value.networkSource
        val retry = { viewModel.onAction(ExpenseEvent.Retry(networkSource)) }
        mActivity.handleNetworkError(state.errorCode ?: 0, state.message, 0, { _, _ -> retry() }, { retry() })
    }

    /**
     * Back handling goes in this order. An open attachment preview is closed first. Then, if
     * expenseData no longer equals initialExpenseData, the exit confirmation is shown with
     * exitScreen as its action. Otherwise the form exits at once. Nothing happens until
     * onViewCreated has created itemizedHelper.
     */
    fun handleBackNavigation() {
        val uiState = viewModel.uiState.value
        val helper = itemizedHelper ?: return
        val previewLayout = helper.binding?.previewLayout
        if (previewLayout != null && previewLayout.visibility == View.VISIBLE) {
            helper.setPreviewVisible(false)
            return
        }
        if (uiState.initialExpenseData != uiState.expenseData) {
            mActivity.showNewExitConfirmationDialog({ exitScreen() })
            return
        }
        exitScreen()
    }

    /**
     * Opens the date picker on the date field in use: the primary field when appPackageName
     * matches the checked package, otherwise the secondary one, matching the layout shown in
     * onViewCreated. DatePickerHelper.callback is a static field pointed at this fragment so
     * onDateSelected receives the choice.
     */
    fun showDatePicker() {
        val dateView = if (AppConstants.appPackageName == "com.zoho.books") {
            binding?.primaryExpenseDate
        } else {
            binding?.secondaryExpenseDate
        }
        DatePickerHelper.showDatePicker(dateView, mActivity, null, true)
        DatePickerHelper.callback = this
    }

    /** A tap on the form outside a field: the field being edited loses focus and the keyboard closes. */
    fun onExpenseViewClick() {
        val focused = mActivity.currentFocus
        focused?.clearFocus()
        val inputManager = mActivity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
        // When nothing had focus, the fragment's own view provides the window token; with neither,
        // the keyboard call gets a null token.
        inputManager?.hideSoftInputFromWindow((focused ?: view)?.windowToken, 0)
    }

    /** The form's action (save) button: the expense is saved, as the save button's own listener does. */
    fun onActionButtonClick() {
        viewModel.onAction(ExpenseEvent.Save)
    }

    /** Help for the expense date, shown over the date field in use (the one [showDatePicker] opens) for five seconds. */
    fun showDateTooltip() {
        // Returns without a tooltip while there is no view.
        val anchor = (if (AppConstants.appPackageName == "com.zoho.books") binding?.primaryExpenseDate else binding?.secondaryExpenseDate)
            ?: return
        val balloon = Balloon.Builder(mActivity)
            .setText(getString(R.string.zb_expense_date_help))
            .setTextSize(13.0f)
            .setTextTypeface(DensityUtils.getRegularTypeface(mActivity))
            .setTextGravity(Gravity.CENTER)
            .setTextColorResource(R.color.white)
            .setBackgroundColorResource(R.color.zb_primary_text)
            .setWidth(240)
            .setHeight(BalloonSizeSpec.WRAP)
            .setPaddingHorizontalResource(R.dimen.zf_size_4dp)
            .setCornerRadiusResource(R.dimen.zf_size_4dp)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(mActivity)
            .setDismissWhenClicked(true)
            .build()
        // Showing is posted to the anchor, so it runs after the current UI work instead of during
        // it. The timer runs in the fragment's lifecycleScope, and the balloon also follows the
        // activity's lifecycle through setLifecycleOwner.
        anchor.post { balloon.showAlignTop(anchor) }
        lifecycleScope.launch {
            delay(5000L)
            balloon.dismiss()
        }
    }

    /**
     * Shows the markup help above the markup info icon and ignores a tap while one is already
     * showing. The balloon has the date tooltip's style plus top, bottom and side padding and a
     * side margin. Both the markup label and the icon call this, and the balloon is anchored to
     * the icon in either case.
     */
    fun onMarkupInfoClick() {
        if (markupBalloon?.isShowing == true) {
            return
        }
        val builder = Balloon.Builder(mActivity)
        builder.setText(getString(R.string.zb_markup_help_text))
        builder.setTextSize(13.0f)
        builder.setTextTypeface(DensityUtils.getRegularTypeface(mActivity))
        builder.setTextGravity(Gravity.CENTER)
        builder.setTextColorResource(R.color.white)
        builder.setBackgroundColorResource(R.color.zb_primary_text)
        builder.setWidth(240)
        builder.setHeight(BalloonSizeSpec.WRAP)
        builder.setPaddingTopResource(R.dimen.zf_size_2dp)
        builder.setPaddingBottomResource(R.dimen.zf_size_2dp)
        builder.setPaddingHorizontalResource(R.dimen.zf_size_4dp)
        builder.setCornerRadiusResource(R.dimen.zf_size_4dp)
        builder.setMarginHorizontalResource(R.dimen.zf_size_4dp)
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        builder.setBalloonAnimation(BalloonAnimation.FADE)
        builder.setLifecycleOwner(mActivity)
        builder.setDismissWhenClicked(true)
        val balloon = builder.build()
        markupBalloon = balloon
        binding?.markupInfo?.let { anchor ->
            anchor.post { balloon.showAlignTop(anchor) }
        }
        // The help text dismisses itself after five seconds
        lifecycleScope.launch {
            delay(5000L)
            markupBalloon?.dismiss()
            // Clearing the field lets the next tap build a fresh balloon.
            markupBalloon = null
        }
    }

    /**
     * Opens the exchange-rate editor with the base currency code, the current rate as text and the
     * toolbar color. The editor is reached through ExpenseNavigatorProvider rather than
     * ExpenseNavigator.showScreen. A result under exchangeRateEditor is forwarded to the view
     * model by spinnerResultListener.
     */
    fun openExchangeRateEditor() {
        val uiState = viewModel.uiState.value
        val navigator = ExpenseNavigatorProvider.getNavigator(this)
        navigator.navigate(
            ExpenseScreen.Page.ExchangeRateEditor,
            bundleOf(
                "baseCurrencyCode" to uiState.baseCurrency?.currencyCode,
                "exchangeRate" to uiState.expenseData.exchangeRate.toString(),
                "toolbar_color_res" to toolbarColor
            )
        )
    }

    /**
     * Opens the common picker sheet for entity with the current choice preselected, the ids that
     * must not be offered, and whether creating a new entry is allowed. For taxes, the view model
     * turns the tax treatment, place of supply and inter-state flag into the entity the sheet
     * loads; every other entity is used as given.
     */
    fun openSpinner(entity: String) {
        val spinnerEntity = if (entity == "taxes") {
            val model = viewModel
            val stateFlow = model.uiState
            val taxTreatment = stateFlow.value.expenseData.taxTreatment
            val isInterState = model.isInterState()
            model.getTaxSpinnerEntity(taxTreatment, stateFlow.value.expenseData.placeOfSupply, isInterState)
        } else {
            entity
        }
        val stateFlow = viewModel.uiState
        val expenseData = stateFlow.value.expenseData
        // Current id and display name of the field, keyed by the original entity; entities not
        // listed open with nothing preselected. Exemptions use the exemption code as both id and
        // name, and taxes follow reverse charge the same way updateTaxSpinner does.
        val selection: Pair<String?, String?>? = when (entity) {
            "paidThroughAccounts" -> expenseData.paidThroughAccountId to expenseData.paidThroughAccountName
            "employees" -> expenseData.employeeId to (stateFlow.value.employee?.nameFormatted ?: "")
            "exemptionSpinner" -> expenseData.taxExemptionCode to expenseData.taxExemptionCode
            "locations" -> expenseData.locationId to expenseData.locationName
            "currencies" -> expenseData.currencyId to (stateFlow.value.currency?.currencyNameFormatted ?: "")
            "taxes" -> if (expenseData.isReverseChargeApplied) {
                expenseData.reverseChargeTaxId to expenseData.reverseChargeTaxNameFormatted
            } else {
                expenseData.taxId to expenseData.taxNameFormatted
            }
            "destination_of_supply" -> expenseData.destinationOfSupply to expenseData.destinationOfSupplyFormatted
            "source_of_supply" -> expenseData.sourceOfSupply to expenseData.sourceOfSupplyFormatted
            "vatTreatmentSpinner" -> expenseData.taxTreatment to expenseData.taxTreatmentFormatted
            "expenseAccounts" -> expenseData.expenseAccountId to expenseData.expenseAccountName
            "place_of_supply" -> expenseData.placeOfSupply to stateFlow.value.placeOfSupplyFormatted
            else -> null
        }
        // An entry is preselected only when both id and name are non-blank. For example, an
        // employee id with no loaded employee gives an empty name and no preselection.
        val selectedEntry = selection?.let { (id, name) ->
            if (!id.isNullOrBlank() && !name.isNullOrBlank()) SpinnerListItem.Entry(id, name) else null
        }

        // Entries that must not be offered for the chosen entity
        val excludedIds: Set<String> = when (entity) {
            "paidThroughAccounts" -> viewModel.getDisabledPaidThroughAccountIds()
            "locations" -> {
                // With location-account mapping on and the chosen paid-through account found,
                // every known location outside the account's associated list is excluded. An
                // account linked to L1, with locations L1, L2 and L3, excludes L2 and L3. An
                // account with no associated locations excludes nothing.
                val uiState = stateFlow.value
                val ids = LinkedHashSet<String>()
                val account = uiState.paidThroughAccounts.firstOrNull {
                    it.accountId == uiState.expenseData.paidThroughAccountId
                }
                if (viewModel.isLocationAccountMappingEnabled() && account != null) {
                    val locationIds = account.associatedLocationIds
                    if (!locationIds.isNullOrEmpty()) {
                        val allowedIds = account.associatedLocationIds.toSet()
                        uiState.locations.mapNotNull { it.location_id }
                            .filter { it !in allowedIds }
                            .forEach { ids.add(it) }
                    }
                }
                ids
            }
            "expenseAccounts" -> {
                // The chosen paid-through account is kept out of the expense account list, so one
                // account cannot fill both fields; a blank id excludes nothing.
                val paidThroughAccountId = stateFlow.value.expenseData.paidThroughAccountId
                setOfNotNull(if (paidThroughAccountId.isBlank()) null else paidThroughAccountId)
            }
            else -> emptySet()
        }

        // Checked with the original entity, so taxes is asked as taxes, not as the entity resolved
        // above.
        val isCreateAllowed = viewModel.preferences.isCreateAllowed(entity)
        val props = SpinnerProps(spinnerEntity, selectedEntry, excludedIds, isCreateAllowed)
        val screen = ExpenseScreen.Selector.Spinner
        val bundle = bundleOf("expenseSpinnerProps" to props)
        // The sheet is shown on the child fragment manager under CommonSpinner, and only when the
        // created fragment is a BottomSheetDialogFragment; otherwise nothing opens.
        val fragment = ExpenseNavigator.createFragment(screen)
        fragment.arguments = bundle
        (fragment as? BottomSheetDialogFragment)?.show(childFragmentManager, "CommonSpinner")
    }

    /**
     * Opens the reporting tags screen for expenses with the given tags preselected, the current
     * location, and this form's toolbar color and back icon. An itemized expense asks for
     * entity_level tags only, a single expense for all. Its result is listened for under
     * reporting_tags.
     */
    fun openTelriFen(selectedTags: List<SelectedReportingTag>) {
        val expenseData = viewModel.uiState.value.expenseData
        val locationId = expenseData.locationId
        val tagLevel = if (expenseData.isItemizedExpense) "entity_level" else "all"
        val props = ReportingTagsProps(
            selectedTags, null, "expenses", tagLevel, locationId, toolbarColor, R.drawable.ic_zb_expense_back
        )
        ExpenseNavigator.showScreen(getExpenseNavigator(), ExpenseScreen.Toolbar.TelriFen, bundleOf("reporting_tags_props" to props))
    }

    /**
     * Builds the tax label from the view model's label resource. A mandatory tax gets a red " *",
     * the same marker used on the date and paid-through hints.
     */
    fun updateTaxLabel(isMandatory: Boolean) {
        val taxLabelText = getString(viewModel.getTaxLabel())
        if (isMandatory) {
            binding?.taxLabel?.text = buildSpannedString {
                append(getString(R.string.zb_expense_tax, taxLabelText))
                inSpans(ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.red_label))) {
                    append(" *")
                }
            }
        } else {
            binding?.taxLabel?.text = getString(R.string.zb_expense_tax, taxLabelText)
        }
    }

    /**
     * Walks the view tree from view. Every view except an EditText, ViewGroups included, gets a
     * touch listener that clears the current focus and returns false, so the touch still reaches
     * the view's own handling and clicks keep working. It replaces any touch listener those views
     * had, and views added after the call, such as recycler rows bound later, get none.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupTouchListeners(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                mActivity.currentFocus?.clearFocus()
                false
            }
        }
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                setupTouchListeners(view.getChildAt(index))
            }
        }
    }

    /**
     * Swaps the progress bar and the form: while loading, the progress view shows and the root and
     * save layouts are gone, and afterwards the reverse. The itemize toggle is hidden while
     * loading. After loading, it is also hidden when editing an expense that was itemized when
     * opened, and it is visible in every other case.
     */
    fun toggleSections(isLoading: Boolean) {
        binding?.let { binding ->
            val progressViews = listOf(binding.progressBar.rootView)
            val contentViews = listOf<LinearLayout>(binding.rootLayout, binding.saveButtonLayout)
            progressViews.forEach { it.visibility = if (isLoading) View.VISIBLE else View.GONE }
            contentViews.forEach { it.visibility = if (!isLoading) View.VISIBLE else View.GONE }
            val itemizeToggleVisibility = if (!isLoading) {
                val uiState = viewModel.uiState.value
                if (uiState.expenseAction == ExpenseAction.EDIT && uiState.initialExpenseData.isItemizedExpense) View.GONE else View.VISIBLE
            } else {
                View.GONE
            }
            binding.toolbar.itemizeToggle.visibility = itemizeToggleVisibility
        }
    }

    /** Shows the picked vendor's name in the vendor field. */
    fun updateVendorView(vendorName: String) {
        binding?.vendorSpinner?.setText(vendorName)
    }

    fun updateItemizedExpenseViews() {
        val uiState = viewModel.uiState.value
        binding?.itemizedExpenseLayout?.apply {
            val itemizedExpenses = uiState.expenseData.itemizedExpenses
            // No lines shows only the add card. With lines, the add card goes and the remove
            // controls and the total appear.
            addItemizedExpenseLayout.rootView.visibility = if (itemizedExpenses.isEmpty()) View.VISIBLE else View.GONE
            removeItemizedExpenseLayout.rootView.visibility = if (itemizedExpenses.isNotEmpty()) View.VISIBLE else View.GONE
            expenseTotalAmountLayout.rootView.visibility = if (itemizedExpenses.isNotEmpty()) View.VISIBLE else View.GONE
            // Add more shows only below maxExpenseLimit. For example, a limit of 10 with 10 lines
            // hides it; a limit of 10 with 9 lines shows it.
            val canAddMore = itemizedExpenses.isNotEmpty() && itemizedExpenses.size < uiState.maxExpenseLimit
            addMoreExpenseLayout.rootView.visibility = if (canAddMore) View.VISIBLE else View.GONE
        }
    }

    /**
     * A reported error is shown through handleError, so it gets the same retry of the current
     * network source.
     */
    override fun onErrorReported(errorCode: Int, errorMessage: String?) {
        handleError(ErrorState(errorCode, errorMessage))
    }

    /**
     * Shows the total with the currency symbol and the preferred number pattern. With a null
     * result it uses the state's calculationResult, which is how updateCurrencyView redraws it.
     */
    fun updateTotalAmount(result: ExpenseCalculationResult?) {
        val uiState = viewModel.uiState.value
        val currencySymbol = uiState.currency?.currencySymbol ?: ""
        val totalAmount = (result ?: uiState.calculationResult).totalAmount
        val pattern = viewModel.preferences.getNumberFormatPattern()
        val formattedAmount = InvoiceUtil.formatAmountWithSymbol(currencySymbol, pattern, totalAmount)
        binding?.itemizedExpenseLayout?.expenseTotalAmountLayout?.totalAmountValue?.text = formattedAmount
    }

    /**
     * Shows the tax total as a localized number followed by the currency code, inside the
     * tax-label message. If DecimalFormat rejects the preferred pattern, the failure is tracked
     * and #,###,##0.00 is used instead, which formats 1234.5 as 1,234.50.
     */
    fun updateTaxAmount(result: ExpenseCalculationResult?) {
        val uiState = viewModel.uiState.value
        val currencyCode = uiState.currency?.currencyCode ?: ""
        val totalTaxAmount = (result ?: uiState.calculationResult).totalTaxAmount
        val pattern = viewModel.preferences.getNumberFormatPattern()
        val formattedAmount = try {
            DecimalFormat(pattern).format(totalTaxAmount)
        } catch (e: Exception) {
            TrackingUtils.trackEventWithAttributes("failure", "number_formatting_exception", mapOf("exception" to e.toString()))
            DecimalFormat("#,###,##0.00").format(totalTaxAmount)
        }
        val taxAmountText = "${DensityUtils.localizeNumber(formattedAmount)} $currencyCode"
        binding?.taxAmount?.text = getString(
            R.string.zb_expense_calculated_tax_amount_value,
            getString(viewModel.getTaxLabel()),
            taxAmountText
        )
        val latestState = viewModel.uiState.value
        val isEntityLevel = latestState.organizationSettings.taxOverridePreference == "entity_level"
        val isBreakdownEmpty = latestState.calculationResult.taxBreakdown.isEmpty()
        // The row shows only when tax override is set at entity level, the current state's
        // breakdown has entries and the view model does not hide overrides. The breakdown is read
        // from the state, not from the result argument.
        binding?.taxAmountLayout?.visibility =
            if (isEntityLevel && !isBreakdownEmpty && !viewModel.isTaxOverrideHidden()) View.VISIBLE else View.GONE
    }

    /**
     * Called when a custom field wants a file. The field's index, id and data type go to the
     * attachment helper in a bundle, with the data type null when the index is out of range. The
     * helper is created once with this fragment as its listener, initialized again for each field
     * and then asked to open its picker. The file comes back through onActivityResult.
     */
    override fun onSelectionChanged(customFieldIndex: Int, customFieldId: String) {
        val dataType = customFieldsHelper?.customFields?.getOrNull(customFieldIndex)?.data_type
        val bundle = Bundle().apply {
            putInt("attachment_custom_field_index", customFieldIndex)
            putString("attachment_custom_field_id", customFieldId)
            putString("attachment_custom_field_data_type", dataType)
        }
        if (attachmentHelper == null) {
            attachmentHelper = AttachmentHandler(this).apply {
                listener = this@ExpenseFragment
            }
        }
        attachmentHelper?.initialize(bundle, null, null)
        attachmentHelper?.openAttachmentPicker()
    }

    override fun onLookupValueSelected(index: Int, resultCode: String, selectedId: String, selectedName: String) {
        // Hands a lookup pick to the custom-field helper; skipped while the helper is null.
        customFieldsHelper?.updateLookupValue(index, resultCode, selectedId, selectedName)
    }

    /**
     * Routes activity results by request code to the helper that started them and ignores any
     * other code. The root view handed to the permission handlers is null once the view is gone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val view = _binding?.rootView
        when (requestCode) {
            20, 41, 99, 100, 101 -> itemizedHelper?.handleActivityResult(requestCode, resultCode, data)
            // Codes 42 and 43, like 94, are also handled in onRequestPermissionsResult.
            42, 43 -> attachmentHelper?.handlePermissionResult(requestCode, view)
            44 -> attachmentHelper?.handleCameraResult(resultCode)
            45 -> attachmentHelper?.handleFilePickerResult(resultCode, data)
            46 -> attachmentHelper?.handleGalleryResult(resultCode, data)
            94 -> itemizedHelper?.handlePermissionResult(requestCode, view)
        }
    }

    /**
     * The view model is reset only on a fresh creation, not on re-creation. This happens before
     * the arguments are applied by Initialize in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            viewModel.onAction(ExpenseEvent.Reset)
        }
    }

    /**
     * Builds the binding by hand. The layout is inflated without attaching, each child is looked
     * up by id, and the binding is constructed from the results. Nested parts (currency amount
     * row, itemized section, remove controls, toolbar, upload header) are searched inside their
     * own root. Several lookups only check that a view exists and keep no result. The root and
     * several children are cast to fixed types, so changing a view's type in the layout throws
     * ClassCastException here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.expense_fragment, container, false)

        // Every required child has to be present; otherwise the missing ID is reported
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val associateTagsView = ViewBindings.findChildViewById<View>(view, R.id.associate_tags)
            ?: missingView(view, R.id.associate_tags)
        // The tags row is wrapped in its own small binding made from its root LinearLayout.
        val associateTags = AssociateTagsLayoutBinding(associateTagsView as LinearLayout)
        val attachmentsLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.attachments_label)
            ?: missingView(view, R.id.attachments_label)
        val billableCheckbox = ViewBindings.findChildViewById<RobotoRegularCheckBox>(view, R.id.billable_checkbox)
            ?: missingView(view, R.id.billable_checkbox)
        val capitalAssetLayout = ViewBindings.findChildViewById<RobotoRegularCheckBox>(view, R.id.capital_asset_layout)
            ?: missingView(view, R.id.capital_asset_layout)
        val customFieldsGroup = ViewBindings.findChildViewById<LinearLayout>(view, R.id.custom_fields_group)
            ?: missingView(view, R.id.custom_fields_group)
        val customFieldsRoot = ViewBindings.findChildViewById<LinearLayout>(view, R.id.custom_fields_root)
            ?: missingView(view, R.id.custom_fields_root)
        val customerSpinner = ViewBindings.findChildViewById<CustomSpinnerInputLayout>(view, R.id.customer_spinner)
            ?: missingView(view, R.id.customer_spinner)
        val destinationOfSupplyLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.destination_of_supply_layout)
            ?: missingView(view, R.id.destination_of_supply_layout)
        val destinationOfSupplySpinner = ViewBindings.findChildViewById<CustomSpinnerInputLayout>(view, R.id.destination_of_supply_spinner)
            ?: missingView(view, R.id.destination_of_supply_spinner)
        val employeeLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.employee_layout)
            ?: missingView(view, R.id.employee_layout)
        val employeeSpinner = ViewBindings.findChildViewById<CustomSpinnerInputLayout>(view, R.id.employee_spinner)
            ?: missingView(view, R.id.employee_spinner)
        val exchangeRateEffectiveDate = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.exchange_rate_effective_date)
            ?: missingView(view, R.id.exchange_rate_effective_date)
        val exchangeRateInfo = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.exchange_rate_info)
            ?: missingView(view, R.id.exchange_rate_info)
        val exchangeRateLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.exchange_rate_layout)
            ?: missingView(view, R.id.exchange_rate_layout)
        val exchangeRateValue = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.exchange_rate_value)
            ?: missingView(view, R.id.exchange_rate_value)
        val exemptionReasonSpinner = ViewBindings.findChildViewById<CustomSpinnerInputLayout>(view, R.id.exemption_reason_spinner)
            ?: missingView(view, R.id.exemption_reason_spinner)
        val exemptionReasonSpinnerLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.exemption_reason_spinner_layout)
            ?: missingView(view, R.id.exemption_reason_spinner_layout)
        val expenseAccountError = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.expense_account_error)
            ?: missingView(view, R.id.expense_account_error)
        val expenseAccountLabel = ViewBindings.findChildViewById<RobotoRegularMandatoryTextView>(view, R.id.expense_account_label)
            ?: missingView(view, R.id.expense_account_label)
        val expenseAccountSpinner = ViewBindings.findChildViewById<CustomSpinnerInputLayout>(view, R.id.expense_account_spinner)
            ?: missingView(view, R.id.expense_account_spinner)

        // The amount row is searched within its own view; amount_label is looked up only to check
        // that it exists.
        val currencyAmountView = ViewBindings.findChildViewById<View>(view, R.id.expense_currency_amount_layout)
            ?: missingView(view, R.id.expense_currency_amount_layout)
        val amountError = ViewBindings.findChildViewById<RobotoRegularTextView>(currencyAmountView, R.id.amount_error)
            ?: missingView(currencyAmountView, R.id.amount_error)
        ViewBindings.findChildViewById<RobotoRegularTextView>(currencyAmountView, R.id.amount_label)
            ?: missingView(currencyAmountView, R.id.amount_label)
        val currencyCode = ViewBindings.findChildViewById<RobotoRegularTextView>(currencyAmountView, R.id.currency_code)
            ?: missingView(currencyAmountView, R.id.currency_code)
        val expenseAmount = ViewBindings.findChildViewById<RobotoRegularEditText>(currencyAmountView, R.id.expense_amount)
            ?: missingView(currencyAmountView, R.id.expense_amount)
        val singleExchangeRateLoader = ViewBindings.findChildViewById<LinearLayout>(currencyAmountView, R.id.single_exchange_rate_loader)
            ?: missingView(currencyAmountView, R.id.single_exchange_rate_loader)
        val expenseCurrencyAmountLayout = ExpenseCurrencyAmountLayoutBinding(
            currencyAmountView as LinearLayout, amountError, currencyCode, expenseAmount, singleExchangeRateLoader
        )

        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.expense_type_label)
            ?: missingView(view, R.id.expense_type_label)
        val expenseTypeLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.expense_type_layout)
            ?: missingView(view, R.id.expense_type_layout)
        val expenseTypeRadio = ViewBindings.findChildViewById<ExpenseRadioGroup>(view, R.id.expense_type_radio)
            ?: missingView(view, R.id.expense_type_radio)
        val hsnSacCodeLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.hsn_sac_code_label)
            ?: missingView(view, R.id.hsn_sac_code_label)
        val hsnSacLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.hsn_sac_layout)
            ?: missingView(view, R.id.hsn_sac_layout)
        val hsnSacNumber = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.hsn_sac_number)
            ?: missingView(view, R.id.hsn_sac_number)
        val inputTaxCreditLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.input_tax_credit_layout)
            ?: missingView(view, R.id.input_tax_credit_layout)
        val isTaxInclusive = ViewBindings.findChildViewById<ExpenseRadioGroup>(view, R.id.is_tax_inclusive)
            ?: missingView(view, R.id.is_tax_inclusive)
        val isTaxInclusiveLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.is_tax_inclusive_label)
            ?: missingView(view, R.id.is_tax_inclusive_label)
        val isTaxInclusiveLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.is_tax_inclusive_layout)
            ?: missingView(view, R.id.is_tax_inclusive_layout)
        val itcEligibility = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.itc_eligibility)
            ?: missingView(view, R.id.itc_eligibility)
        val itemizeExchangeRateLoader = ViewBindings.findChildViewById<LinearLayout>(view, R.id.itemize_exchange_rate_loader)
            ?: missingView(view, R.id.itemize_exchange_rate_loader)
        val itemizedCurrencySpinner = ViewBindings.findChildViewById<CustomSpinnerInputLayout>(view, R.id.itemized_currency_spinner)
            ?: missingView(view, R.id.itemized_currency_spinner)
        val itemizedCurrencySpinnerLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.itemized_currency_spinner_layout)
            ?: missingView(view, R.id.itemized_currency_spinner_layout)

        // The itemized section, with its add card, add-more row, error, total, list and remove
        // controls, is assembled bottom-up into ItemizedExpenseLayoutBinding.
        val itemizedExpenseView = ViewBindings.findChildViewById<View>(view, R.id.itemized_expense_layout)
            ?: missingView(view, R.id.itemized_expense_layout)
        val addItemizedExpenseView = ViewBindings.findChildViewById<View>(itemizedExpenseView, R.id.add_itemized_expense_layout)
            ?: missingView(itemizedExpenseView, R.id.add_itemized_expense_layout)
        val addItemizedExpenseLayout = AddItemizedExpenseLayoutBinding(addItemizedExpenseView as MaterialCardView)
        val addMoreExpenseView = ViewBindings.findChildViewById<View>(itemizedExpenseView, R.id.add_more_expense_layout)
            ?: missingView(itemizedExpenseView, R.id.add_more_expense_layout)
        val addMoreExpenseLayout = AddMoreExpenseLayoutBinding(addMoreExpenseView as LinearLayout)
        val expenseItemsError = ViewBindings.findChildViewById<RobotoRegularTextView>(itemizedExpenseView, R.id.expense_items_error)
            ?: missingView(itemizedExpenseView, R.id.expense_items_error)
        ViewBindings.findChildViewById<RobotoRegularMandatoryTextView>(itemizedExpenseView, R.id.expense_items_label)
            ?: missingView(itemizedExpenseView, R.id.expense_items_label)
        val totalAmountView = ViewBindings.findChildViewById<View>(itemizedExpenseView, R.id.expense_total_amount_layout)
            ?: missingView(itemizedExpenseView, R.id.expense_total_amount_layout)
        // The total row, like the progress bar and the transaction attachment row, uses the
        // generated bind(), which does its own lookups inside that view.
        val expenseTotalAmountLayout = ExpenseTotalAmountLayoutBinding.bind(totalAmountView)
        val itemizedExpenseRecyclerView = ViewBindings.findChildViewById<RecyclerView>(itemizedExpenseView, R.id.itemized_expense_recycler_view)
            ?: missingView(itemizedExpenseView, R.id.itemized_expense_recycler_view)
        val itemizedExpenseRoot = ViewBindings.findChildViewById<LinearLayout>(itemizedExpenseView, R.id.itemized_expense_root)
            ?: missingView(itemizedExpenseView, R.id.itemized_expense_root)
        val removeItemizedExpenseView = ViewBindings.findChildViewById<View>(itemizedExpenseView, R.id.remove_itemized_expense_layout)
            ?: missingView(itemizedExpenseView, R.id.remove_itemized_expense_layout)
        val cancelButton = ViewBindings.findChildViewById<RobotoRegularTextView>(removeItemizedExpenseView, R.id.cancel_button)
            ?: missingView(removeItemizedExpenseView, R.id.cancel_button)
        val removeButton = ViewBindings.findChildViewById<RobotoRegularTextView>(removeItemizedExpenseView, R.id.remove_button)
            ?: missingView(removeItemizedExpenseView, R.id.remove_button)
        val removeItemsButton = ViewBindings.findChildViewById<RobotoRegularTextView>(removeItemizedExpenseView, R.id.remove_items_button)
            ?: missingView(removeItemizedExpenseView, R.id.remove_items_button)
        val removeItemsLayout = ViewBindings.findChildViewById<LinearLayout>(removeItemizedExpenseView, R.id.remove_items_layout)
            ?: missingView(removeItemizedExpenseView, R.id.remove_items_layout)
        val removeOrCancelLayout = ViewBindings.findChildViewById<LinearLayout>(removeItemizedExpenseView, R.id.remove_or_cancel_layout)
            ?: missingView(removeItemizedExpenseView, R.id.remove_or_cancel_layout)
        val removeItemizedExpenseLayout = RemoveItemizedExpenseLayoutBinding(
            removeItemizedExpenseView as LinearLayout, cancelButton, removeButton, removeItemsButton,
            removeItemsLayout, removeOrCancelLayout
        )
        val itemizedExpenseLayout = ItemizedExpenseLayoutBinding(
            itemizedExpenseView as LinearLayout, addItemizedExpenseLayout, addMoreExpenseLayout, expenseItemsError,
            expenseTotalAmountLayout, itemizedExpenseRecyclerView, itemizedExpenseRoot, removeItemizedExpenseLayout
        )

        val locationEmployeeDivider = ViewBindings.findChildViewById<View>(view, R.id.location_employee_divider)
            ?: missingView(view, R.id.location_employee_divider)
        val locationLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.location_label)
            ?: missingView(view, R.id.location_label)
        val locationLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.location_layout)
            ?: missingView(view, R.id.location_layout)
        val locationSpinner = ViewBindings.findChildViewById<CustomSpinnerInputLayout>(view, R.id.location_spinner)
            ?: missingView(view, R.id.location_spinner)
        val markupInfo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.markup_info)
            ?: missingView(view, R.id.markup_info)
        val markupLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.markup_label)
            ?: missingView(view, R.id.markup_label)
        val markupLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.markup_layout)
            ?: missingView(view, R.id.markup_layout)
        val markupPercent = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.markup_percent)
            ?: missingView(view, R.id.markup_percent)
        val notes = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.notes)
            ?: missingView(view, R.id.notes)
        val paidThroughAccountError = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.paid_through_account_error)
            ?: missingView(view, R.id.paid_through_account_error)
        val paidThroughAccountLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.paid_through_account_layout)
            ?: missingView(view, R.id.paid_through_account_layout)
        val paidThroughAccountSpinner = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.paid_through_account_spinner)
            ?: missingView(view, R.id.paid_through_account_spinner)
        val placeOfSupplyLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.place_of_supply_layout)
            ?: missingView(view, R.id.place_of_supply_layout)
        val placeOfSupplySpinner = ViewBindings.findChildViewById<CustomSpinnerInputLayout>(view, R.id.place_of_supply_spinner)
            ?: missingView(view, R.id.place_of_supply_spinner)
        val primaryDateError = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.primary_date_error)
            ?: missingView(view, R.id.primary_date_error)
        val primaryDateLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.primary_date_layout)
            ?: missingView(view, R.id.primary_date_layout)
        val primaryExpenseDate = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.primary_expense_date)
            ?: missingView(view, R.id.primary_expense_date)
        val progressBarView = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
            ?: missingView(view, R.id.progress_bar)
        val progressBar = ProgressBarLayoutBinding.bind(progressBarView)
        val projectSpinner = ViewBindings.findChildViewById<CustomSpinnerInputLayout>(view, R.id.project_spinner)
            ?: missingView(view, R.id.project_spinner)
        val projectsLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.projects_layout)
            ?: missingView(view, R.id.projects_layout)
        val reference = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.reference)
            ?: missingView(view, R.id.reference)
        val referenceLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.reference_label)
            ?: missingView(view, R.id.reference_label)
        val referenceNumberError = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.reference_number_error)
            ?: missingView(view, R.id.reference_number_error)
        val reverseChargeCheckbox = ViewBindings.findChildViewById<RobotoRegularCheckBox>(view, R.id.reverse_charge_checkbox)
            ?: missingView(view, R.id.reverse_charge_checkbox)
        val reverseChargeInfo = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.reverse_charge_info)
            ?: missingView(view, R.id.reverse_charge_info)
        val reverseChargeLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.reverse_charge_label)
            ?: missingView(view, R.id.reverse_charge_label)
        val reverseChargeLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.reverse_charge_layout)
            ?: missingView(view, R.id.reverse_charge_layout)
        val rootAmountLayout = ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.root_amount_layout)
            ?: missingView(view, R.id.root_amount_layout)
        val rootLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.root_layout)
            ?: missingView(view, R.id.root_layout)
        // The inflated root itself must be a CoordinatorLayout; it becomes the first argument of
        // the binding.
        val coordinatorLayout = view as CoordinatorLayout
        val saveButton = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.save_button)
            ?: missingView(view, R.id.save_button)
        val saveButtonLayout = ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.save_button_layout)
            ?: missingView(view, R.id.save_button_layout)
        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scroll_view)
            ?: missingView(view, R.id.scroll_view)
        val secondaryDateError = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.secondary_date_error)
            ?: missingView(view, R.id.secondary_date_error)
        val secondaryDateLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.secondary_date_layout)
            ?: missingView(view, R.id.secondary_date_layout)
        val secondaryExpenseDate = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.secondary_expense_date)
            ?: missingView(view, R.id.secondary_expense_date)
        val singleExpenseLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.single_expense_layout)
            ?: missingView(view, R.id.single_expense_layout)
        val singleNotesLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.single_notes_layout)
            ?: missingView(view, R.id.single_notes_layout)
        val singleTelriFenLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.single_reporting_tags_layout)
            ?: missingView(view, R.id.single_reporting_tags_layout)
        val singleTaxLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.single_tax_layout)
            ?: missingView(view, R.id.single_tax_layout)
        val sourceOfSupplyLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.source_of_supply_layout)
            ?: missingView(view, R.id.source_of_supply_layout)
        val sourceOfSupplySpinner = ViewBindings.findChildViewById<CustomSpinnerInputLayout>(view, R.id.source_of_supply_spinner)
            ?: missingView(view, R.id.source_of_supply_spinner)
        val tagsFlexBox = ViewBindings.findChildViewById<FlexboxLayout>(view, R.id.tags_flex_box)
            ?: missingView(view, R.id.tags_flex_box)
        val taxAmount = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tax_amount)
            ?: missingView(view, R.id.tax_amount)
        val taxAmountEditIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.tax_amount_edit_icon)
            ?: missingView(view, R.id.tax_amount_edit_icon)
        val taxAmountLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tax_amount_layout)
            ?: missingView(view, R.id.tax_amount_layout)
        val taxCategoryError = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tax_category_error)
            ?: missingView(view, R.id.tax_category_error)
        ViewBindings.findChildViewById<RobotoRegularMandatoryTextView>(view, R.id.tax_category_label)
            ?: missingView(view, R.id.tax_category_label)
        val taxCategorySpinner = ViewBindings.findChildViewById<CustomSpinnerInputLayout>(view, R.id.tax_category_spinner)
            ?: missingView(view, R.id.tax_category_spinner)
        val taxCategorySpinnerLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tax_category_spinner_layout)
            ?: missingView(view, R.id.tax_category_spinner_layout)
        val taxError = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tax_error)
            ?: missingView(view, R.id.tax_error)
        val taxLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tax_label)
            ?: missingView(view, R.id.tax_label)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.tax_layout)
            ?: missingView(view, R.id.tax_layout)
        val taxMandatoryLabel = ViewBindings.findChildViewById<RobotoRegularMandatoryTextView>(view, R.id.tax_mandatory_label)
            ?: missingView(view, R.id.tax_mandatory_label)
        val taxSpinner = ViewBindings.findChildViewById<CustomSpinnerInputLayout>(view, R.id.tax_spinner)
            ?: missingView(view, R.id.tax_spinner)

        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            ?: missingView(view, R.id.toolbar)
        val itemizeToggle = ViewBindings.findChildViewById<CustomMaterial3SwitchWithLabel>(toolbarView, R.id.itemize_toggle)
            ?: missingView(toolbarView, R.id.itemize_toggle)
        val toolbarLabel = ViewBindings.findChildViewById<RobotoMediumTextView>(toolbarView, R.id.label)
            ?: missingView(toolbarView, R.id.label)
        // The same toolbar view fills two parameters of the toolbar binding, its first and its
        // last.
        val insetAwareToolbar = toolbarView as InsetAwareToolbar
        val toolbarBinding = ExpenseToolbarBinding(insetAwareToolbar, itemizeToggle, toolbarLabel, insetAwareToolbar)

        ViewBindings.findChildViewById<LinearLayout>(view, R.id.toolbar_layout)
            ?: missingView(view, R.id.toolbar_layout)
        val transactionAttachmentView = ViewBindings.findChildViewById<View>(view, R.id.transaction_attachment_layout)
            ?: missingView(view, R.id.transaction_attachment_layout)
        val transactionAttachmentLayout = TransactionAttachmentLayoutBinding.bind(transactionAttachmentView)
        val uploadAttachmentsView = ViewBindings.findChildViewById<View>(view, R.id.upload_attachments_layout)
            ?: missingView(view, R.id.upload_attachments_layout)
        val attachmentHeader = ViewBindings.findChildViewById<RobotoMediumTextView>(uploadAttachmentsView, R.id.attachment_header)
            ?: missingView(uploadAttachmentsView, R.id.attachment_header)
        val uploadAttachmentsLayout = UploadAttachmentsLayoutBinding(uploadAttachmentsView as LinearLayout, attachmentHeader)

        val vatRegNumber = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.vat_reg_number)
            ?: missingView(view, R.id.vat_reg_number)
        val vatRegNumberError = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.vat_reg_number_error)
            ?: missingView(view, R.id.vat_reg_number_error)
        val vatRegNumberLabel = ViewBindings.findChildViewById<RobotoRegularMandatoryTextView>(view, R.id.vat_reg_number_label)
            ?: missingView(view, R.id.vat_reg_number_label)
        val vatRegNumberLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.vat_reg_number_layout)
            ?: missingView(view, R.id.vat_reg_number_layout)
        val vatTreatment = ViewBindings.findChildViewById<LinearLayout>(view, R.id.vat_treatment)
            ?: missingView(view, R.id.vat_treatment)
        val vatTreatmentError = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.vat_treatment_error)
            ?: missingView(view, R.id.vat_treatment_error)
        val vatTreatmentLabel = ViewBindings.findChildViewById<RobotoRegularMandatoryTextView>(view, R.id.vat_treatment_label)
            ?: missingView(view, R.id.vat_treatment_label)
        val vatTreatmentSpinner = ViewBindings.findChildViewById<CustomSpinnerInputLayout>(view, R.id.vat_treatment_spinner)
            ?: missingView(view, R.id.vat_treatment_spinner)
        val vendorLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.vendor_layout)
            ?: missingView(view, R.id.vendor_layout)
        val vendorSpinner = ViewBindings.findChildViewById<CustomSpinnerInputLayout>(view, R.id.vendor_spinner)
            ?: missingView(view, R.id.vendor_spinner)

        // Arguments are positional and must stay in the constructor's parameter order. Swapping
        // two views of the same type still builds, but binds the wrong view.
        _binding = ExpenseFragmentBinding(
            coordinatorLayout, associateTags, attachmentsLabel, billableCheckbox, capitalAssetLayout,
            customFieldsGroup, customFieldsRoot, customerSpinner, destinationOfSupplyLayout,
            destinationOfSupplySpinner, employeeLayout, employeeSpinner, exchangeRateEffectiveDate, exchangeRateInfo,
            exchangeRateLayout, exchangeRateValue, exemptionReasonSpinner, exemptionReasonSpinnerLayout,
            expenseAccountError, expenseAccountLabel, expenseAccountSpinner, expenseCurrencyAmountLayout, expenseTypeLayout,
            expenseTypeRadio, hsnSacCodeLabel, hsnSacLayout, hsnSacNumber,
            inputTaxCreditLayout, isTaxInclusive, isTaxInclusiveLabel, isTaxInclusiveLayout,
            itcEligibility, itemizeExchangeRateLoader, itemizedCurrencySpinner, itemizedCurrencySpinnerLayout,
            itemizedExpenseLayout, locationEmployeeDivider, locationLabel, locationLayout, locationSpinner,
            markupInfo, markupLabel, markupLayout, markupPercent, notes,
            paidThroughAccountError, paidThroughAccountLayout, paidThroughAccountSpinner, placeOfSupplyLayout,
            placeOfSupplySpinner, primaryDateError, primaryDateLayout, primaryExpenseDate, progressBar,
            projectSpinner, projectsLayout, reference, referenceLabel,
            referenceNumberError, reverseChargeCheckbox, reverseChargeInfo, reverseChargeLabel, reverseChargeLayout,
            rootAmountLayout, rootLayout, saveButton, saveButtonLayout,
            scrollView, secondaryDateError, secondaryDateLayout, secondaryExpenseDate,
            singleExpenseLayout, singleNotesLayout, singleTelriFenLayout, singleTaxLayout,
            sourceOfSupplyLayout, sourceOfSupplySpinner, tagsFlexBox, taxAmount,
            taxAmountEditIcon, taxAmountLayout, taxCategoryError, taxCategorySpinner,
            taxCategorySpinnerLayout, taxError, taxLabel, taxMandatoryLabel,
            taxSpinner, toolbarBinding, transactionAttachmentLayout, uploadAttachmentsLayout, vatRegNumber, vatRegNumberError,
            vatRegNumberLabel, vatRegNumberLayout, vatTreatment, vatTreatmentError,
            vatTreatmentLabel, vatTreatmentSpinner, vendorLayout, vendorSpinner
        )
        return binding?.rootView
    }

    /**
     * The helper's binding is cleared along with the view, so it holds no views of a destroyed
     * layout; the next onViewCreated makes a new helper for the new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        itemizedHelper?.binding = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Uses the same routing as the permission codes in onActivityResult: 42 and 43 to the
     * custom-field helper, 94 to the transaction helper, before the default handling.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val view = _binding?.rootView
        when (requestCode) {
            42, 43 -> attachmentHelper?.handlePermissionResult(requestCode, view)
            94 -> itemizedHelper?.handlePermissionResult(requestCode, view)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Both helpers write their pending state into the bundle; the transaction helper reads it back
     * in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        attachmentHelper?.saveState(outState)
        itemizedHelper?.saveState(outState)
    }

    /**
     * Initialize runs on every view creation, re-creation included, and comes before the state is
     * read, so the toolbar title already reflects an edit. The steps after it register listeners
     * and collectors. LoadInitialData is sent near the end, and setupTouchListeners then walks the
     * finished tree.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, Initialize is skipped and the state is used as it stands.
        arguments?.let { viewModel.onAction(ExpenseEvent.Initialize(it)) }

        // A snapshot used only for the toolbar title below; the collectors read the live state.
        val uiState = viewModel.uiState.value

        binding?.toolbar?.apply {
            label.text = getString(if (uiState.expenseAction == ExpenseAction.EDIT) R.string.zohoinvoice_android_expense_edit else R.string.zohoinvoice_android_customer_menu_recordexpense)
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_zb_expense_close)
                // The close icon takes the same path as the system back press.
                setNavigationOnClickListener { handleBackNavigation() }
                setBackgroundResource(toolbarColor)
            }
        }

        binding?.locationLabel?.let { locationLabel ->
            val context: Context = mActivity
            // The location setting is read once and cached
            val isLocationEnabled = LocationIdHelper.isLocationEnabled()
            // With locations enabled, the field is labelled location, otherwise bank branch.
            val labelText = if (isLocationEnabled) {
                context.getString(R.string.zohoinvoice_location)
            } else {
                context.getString(R.string.zohoinvoice_bank_branch)
            }
            locationLabel.text = labelText
        }

        val dateText = buildSpannedString {
            append(getString(R.string.zohoinvoice_android_expense_date))
            inSpans(ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.red_label))) {
                append(" *")
            }
        }
        // Only one date layout is shown, chosen by the same package check as showDatePicker and
        // showDateTooltip. The primary field gets the date label with a red asterisk as its hint;
        // the secondary field gets the empty-date error text as its hint.
        binding?.apply {
            if (AppConstants.appPackageName == "com.zoho.books") {
                primaryDateLayout.visibility = View.VISIBLE
                primaryExpenseDate.hint = dateText
            } else {
                secondaryDateLayout.visibility = View.VISIBLE
                secondaryExpenseDate.hint = getString(R.string.zb_empty_date_error)
            }
        }

        val paidThroughHintText = buildSpannedString {
            append(getString(R.string.paid_through))
            inSpans(ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.red_label))) {
                append(" *")
            }
        }
        // Paid-through is marked mandatory with the same red asterisk.
        binding?.paidThroughAccountSpinner?.hint = paidThroughHintText

        // Tax texts are set only when tax is enabled; otherwise the layout's own texts stay. The
        // country's tax configuration supplies the reverse-charge, tax treatment and
        // registration-number labels, and the view model supplies the tax word used in the other
        // texts.
        if (viewModel.preferences.isTaxEnabled()) {
            val (reverseChargeLabelRes, reverseChargeCheckboxRes) =
                viewModel.countryTaxConfig.getReverseChargeLabels(viewModel.preferences.getOrgCountryCode())

            val reverseChargeText = resources.getString(reverseChargeLabelRes)
            binding?.apply {
                reverseChargeLabel.text = reverseChargeText
                reverseChargeCheckbox.text = resources.getString(reverseChargeCheckboxRes)
                // The info line repeats the reverse-charge label inside parentheses.
                reverseChargeInfo.text = resources.getString(R.string.zb_value_in_parenthesis, reverseChargeText)
            }

            val taxLabelText = resources.getString(viewModel.getTaxLabel())
            // linkedSetOf keeps insertion order, so the inclusive option comes before the exclusive one.
            binding?.isTaxInclusive?.setOptions(
                linkedSetOf(
                    resources.getString(R.string.zb_expense_tax_inclusive, taxLabelText),
                    resources.getString(R.string.zb_expense_tax_exclusive, taxLabelText)
                ),
                1
            ) { selectedIndex, _ -> viewModel.onAction(ExpenseEvent.TaxInclusiveChanged(selectedIndex)) }

            val taxString = resources.getString(viewModel.getTaxLabel())
            binding?.apply {
                taxLabel.text = resources.getString(R.string.zb_expense_tax, taxString)
                taxMandatoryLabel.text = resources.getString(R.string.zb_expense_tax, taxString)
                taxSpinner.hint = resources.getString(R.string.zb_expense_select_a_tax, taxString)
                vatTreatmentLabel.text = resources.getString(
                    R.string.zb_expense_tax_treatment,
                    resources.getString(viewModel.countryTaxConfig.getTaxTreatmentLabel(viewModel.preferences.getOrgCountryCode()))
                )
                vatTreatmentSpinner.hint = resources.getString(
                    R.string.zb_expense_select_a_tax_treatment,
                    resources.getString(viewModel.countryTaxConfig.getTaxTreatmentLabel(viewModel.preferences.getOrgCountryCode()))
                )
                exemptionReasonSpinner.hint = resources.getString(R.string.zb_expense_select_tax_exemption, taxString)
                vatRegNumberLabel.text = resources.getString(
                    viewModel.countryTaxConfig.getTaxRegNumberLabel(viewModel.preferences.getOrgCountryCode())
                )
            }
        }

        binding?.itemizedExpenseLayout?.itemizedExpenseRecyclerView?.apply {
            layoutManager = LinearLayoutManager(mActivity)
            // The adapter is stored in lineItemAdapter as well as set on the list, so
            // updateCurrencyView can reach it; rows format amounts with the preferred number
            // pattern.
            val mAdapter = ExpenseLineItemAdapter(
                @Suppress("UNCHECKED_CAST") (ExpenseCallback(this@ExpenseFragment, 0) as (ExpenseLineItemData) -> Unit),
                // A line's switch: ExpenseComposeLambda kind 0 hands it to the view model as ExpenseEvent.SwitchChanged.
                @Suppress("UNCHECKED_CAST") (ExpenseComposeLambda(this@ExpenseFragment, 0) as (Long, Boolean) -> Unit),
                viewModel.preferences.getNumberFormatPattern(),
                false
            )
            lineItemAdapter = mAdapter
            adapter = mAdapter
        }

        // With expense categories on, the expense account field is labelled and hinted as a
        // category.
        if (viewModel.featureChecker.isExpenseCategoryEnabled()) {
            binding?.expenseAccountLabel?.text = getString(R.string.zb_category_name)
            binding?.expenseAccountSpinner?.hint = getString(R.string.zb_select_a_category)
        }
        val referenceLabelRes = viewModel.countryTaxConfig.getReferenceLabel(viewModel.preferences.getOrgCountryCode())
        // The reference label also comes from the country's tax configuration.
        binding?.referenceLabel?.text = getString(referenceLabelRes)

        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed; system back goes through handleBackNavigation.
        requireActivity().onBackPressedDispatcher.addCallback(this) { handleBackNavigation() }
        if (AppConstants.appPackageName == "com.zoho.books") {
            binding?.primaryExpenseDate?.setOnClickListener { showDatePicker() }
        } else {
            binding?.secondaryExpenseDate?.setOnClickListener { showDatePicker() }
        }

        binding?.let { binding ->
            val clickListeners = listOf<Pair<String, View>>(
                "currencies" to binding.expenseCurrencyAmountLayout.currencyCode,
                "currencies" to binding.itemizedCurrencySpinner,
                "locations" to binding.locationSpinner,
                "employees" to binding.employeeSpinner,
                "expenseAccounts" to binding.expenseAccountSpinner,
                "paidThroughAccounts" to binding.paidThroughAccountSpinner,
                "taxes" to binding.taxSpinner,
                "exemptionSpinner" to binding.exemptionReasonSpinner,
                "vatTreatmentSpinner" to binding.vatTreatmentSpinner,
                "place_of_supply" to binding.placeOfSupplySpinner,
                "source_of_supply" to binding.sourceOfSupplySpinner,
                "destination_of_supply" to binding.destinationOfSupplySpinner
            )

            // Each picker field is tied to its entity key: a tap opens openSpinner with the key,
            // and the clear button sends ClearSpinner with it. The two views that are not
            // CustomSpinnerInputLayout, the currency code text and the paid-through text, get a
            // ClickHandler built with the same key instead. Both currency views share the
            // currencies key.
            clickListeners.forEach { (tag, spinnerView) ->
                if (spinnerView is CustomSpinnerInputLayout) {
                    spinnerView.setOnSpinnerClick { openSpinner(tag) }
                    spinnerView.setOnClearClick { viewModel.onAction(ExpenseEvent.ClearSpinner(tag)) }
                } else {
                    spinnerView.setOnClickListener(ClickHandler(this@ExpenseFragment, tag, 0))
                }
            }
        }

        // Registered on the activity's fragment manager but tied to the view's lifecycle, so the
        // listener goes away with the view and is registered again on re-creation; the later
        // registrations follow the same rule.
        mActivity.supportFragmentManager.setFragmentResultListener("expenseSpinner", viewLifecycleOwner, spinnerResultListener)

        binding?.let { binding ->

            val autoCompleteFields = listOf(
                AutoCompleteEntity.Vendor to binding.vendorSpinner,
                AutoCompleteEntity.Customer to binding.customerSpinner,
                AutoCompleteEntity.Project to binding.projectSpinner
            )

            // Vendor, customer and project open through the view model's auto-complete flow rather
            // than openSpinner, and their clear buttons send ClearAutoComplete.
            autoCompleteFields.forEach { (entity, layout) ->
                layout.setOnSpinnerClick { viewModel.onAction(ExpenseEvent.OpenAutoComplete(entity)) }
                layout.setOnClearClick { viewModel.onAction(ExpenseEvent.ClearAutoComplete(entity)) }
            }
        }

        mActivity.supportFragmentManager.setFragmentResultListener("auto_complete_spinner", viewLifecycleOwner, spinnerResultListener)
        // The common picker sheet's results use the listener that drops the request key.
        mActivity.supportFragmentManager.setFragmentResultListener("common_spinner_bottomsheet", viewLifecycleOwner, commonSpinnerResultListener)
        binding?.taxCategorySpinner?.setOnSpinnerClick { viewModel.onAction(ExpenseEvent.OpenTaxCategories) }
        binding?.expenseCurrencyAmountLayout?.expenseAmount?.addTextChangedListener(amountWatcher)
        binding?.reference?.addTextChangedListener(referenceWatcher)
        binding?.notes?.addTextChangedListener(notesWatcher)

        binding?.apply {
            markupLabel.setOnClickListener { onMarkupInfoClick() }
            // The markup label and the info icon both open the same help balloon.
            markupInfo.setOnClickListener { onMarkupInfoClick() }
            markupPercent.addTextChangedListener(markupPercentWatcher)
        }

        binding?.vatRegNumber?.addTextChangedListener(vatRegNumberWatcher)
        binding?.hsnSacNumber?.addTextChangedListener(hsnSacNumberWatcher)
        binding?.exchangeRateValue?.setOnClickListener { openExchangeRateEditor() }

        mActivity.supportFragmentManager.setFragmentResultListener("exchangeRateEditor", viewLifecycleOwner, spinnerResultListener)
        binding?.reverseChargeCheckbox?.setOnCheckedChangeListener(reverseChargeListener)

        // When tax override is allowed for the country, tapping the tax amount row opens it, and
        // its result is listened for under taxOverrideFragment. Otherwise the edit icon is hidden,
        // the row's background is removed, and the row gets no click listener.
        if (!viewModel.countryTaxConfig.isTaxOverrideDisabled(viewModel.preferences.getOrgCountryCode())) {
            binding?.taxAmountLayout?.setOnClickListener { viewModel.onAction(ExpenseEvent.OpenTaxOverride) }
            mActivity.supportFragmentManager.setFragmentResultListener("taxOverrideFragment", viewLifecycleOwner, spinnerResultListener)
        } else {
            binding?.taxAmountEditIcon?.visibility = View.GONE
            binding?.taxAmount?.background = null
        }

        binding?.apply {
            itemizedExpenseLayout.addItemizedExpenseLayout.rootView.setOnClickListener {
                // The add card starts itemizing with the single expense copied into the first
                // line; add more opens an empty line.
                openLineItemScreen(copyFromExpense = true)
            }
            itemizedExpenseLayout.addMoreExpenseLayout.rootView.setOnClickListener { openLineItemScreen() }
            toolbar.itemizeToggle.onCheckedChangeListener = { isChecked ->
                viewModel.onAction(ExpenseEvent.ItemizeToggled(isChecked))
            }
        }

        binding?.apply {
            val removeLayout = itemizedExpenseLayout.removeItemizedExpenseLayout
            // Line removal is a mode run by the view model: start it, then remove the selected
            // lines or cancel.
            removeLayout.removeButton.setOnClickListener { viewModel.onAction(ExpenseEvent.RemoveSelectedLineItems) }
            removeLayout.cancelButton.setOnClickListener { viewModel.onAction(ExpenseEvent.CancelLineItemRemoval) }
            removeLayout.removeItemsButton.setOnClickListener { viewModel.onAction(ExpenseEvent.StartLineItemRemoval) }
        }

        mActivity.supportFragmentManager.setFragmentResultListener("expenseLineItemFragment", viewLifecycleOwner, spinnerResultListener)

        // The receipts: the camera or a file, kept by the helper until the form is saved with them.
        itemizedHelper = TransactionAttachmentHandler(this, this).also { it.binding = binding; it.restoreState(savedInstanceState) }
        // The upload row tells the view model first, then lets the helper handle the tap.
        binding?.uploadAttachmentsLayout?.rootView?.setOnClickListener { viewModel.onAction(ExpenseEvent.OpenAttachments); itemizedHelper?.handleClick() }

        binding?.billableCheckbox?.setOnCheckedChangeListener(billableListener)

        binding?.associateTags?.rootView?.setOnClickListener {
            // Reporting tags open with the single expense's current selection.
            openTelriFen(viewModel.uiState.value.selectedTelriFen)
        }

        mActivity.supportFragmentManager.setFragmentResultListener("reporting_tags", viewLifecycleOwner, spinnerResultListener)
        binding?.saveButton?.setOnClickListener(ClickDispatcher11(this, 11))
        // The input tax credit screen is opened by the view model, and its result returns under
        // InputTaxCreditFragment.
        binding?.inputTaxCreditLayout?.setOnClickListener { viewModel.onAction(ExpenseEvent.OpenInputTaxCredit) }

        mActivity.supportFragmentManager.setFragmentResultListener("InputTaxCreditFragment", viewLifecycleOwner, spinnerResultListener)
        binding?.capitalAssetLayout?.setOnCheckedChangeListener(capitalAssetListener)

        // Collectors run in the view's lifecycle scope, so they stop in onDestroyView and start
        // again with the next view. Each needs its own child coroutine because collectState does
        // not return while the scope lives; called one after another, only the first would run.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Any change to expenseData redraws the tax picker, the itemized parts, both
                // account names, the date and the amount. The stored date is formatted for the app
                // locale and written to both date fields, though only one of them is visible.
                collectState(viewModel.uiState, { it.expenseData }, {
                    updateTaxSpinner()
                    updateItemizedExpenseViews()
                    // The picked accounts and date, and the amount of an expense opened for edit.
                    binding?.expenseAccountSpinner?.setText(it.expenseAccountName)
                    binding?.paidThroughAccountSpinner?.text = it.paidThroughAccountName
                    val shownDate = DensityUtils.formatDate(it.date, PreferenceUtil.getAppLocale(mActivity))
                    binding?.secondaryExpenseDate?.text = shownDate
                    binding?.primaryExpenseDate?.text = shownDate
                    // The amount is written only when it differs from the field's text. Otherwise,
                    // typing would fire amountWatcher, come back through this collector and
                    // rewrite the field being edited.
                    binding?.expenseCurrencyAmountLayout?.expenseAmount?.takeIf { view -> view.text.toString() != it.amount }?.setText(it.amount)
                })
            }
            // The form's own state collectors: vendor, currency, notes, pop-ups, the account's row.
            launch { collectVendorView(viewModel.uiState) }
            launch { collectCurrencyView(viewModel.uiState) }
            launch { collectNotesView(viewModel.uiState) }
            launch { observePopUp(viewModel.uiState) }
            launch { observeExchangeRateLoader(viewModel.uiState) }
            launch { collectTelriFenView(viewModel.uiState) }
            launch { with(this@ExpenseFragment) { viewModel.uiState.observeAccountName() } }
            // Save refused by the form's checks: each field shows its message.
            launch {
                collectState(viewModel.uiState, { it.fieldErrors }, { errors ->
                    binding?.expenseCurrencyAmountLayout?.amountError?.apply {
                        // The amount error is visible only while its key is present, and its text
                        // is replaced only then. The expense account picker gets its message, or
                        // null when there is none, which clears the error.
                        visibility = if (ExpenseField.AMOUNT in errors) View.VISIBLE else View.GONE
                        errors[ExpenseField.AMOUNT]?.let { res -> text = getString(res) }
                    }
                    binding?.expenseAccountSpinner?.error = errors[ExpenseField.EXPENSE_ACCOUNT]?.let { res -> getString(res) }
                })
            }
            // A failed request (a save or a load) shows its error; dismissed, the error is cleared.
            launch {
                collectState(viewModel.uiState, { it.state.errorState }, { error ->
                    mActivity.handleNetworkError(error.errorCode ?: 0, error.message, R.string.zohoinvoice_android_common_ok, null) {
                        viewModel.onAction(ExpenseEvent.SetState("errorState"))
                    }
                })
            }
            // A saved expense closes the form.
            launch { collectState(viewModel.uiState, { it.isSaved.takeIf { saved -> saved } }, { exitScreen() }) }
            launch {
                // The new result is passed in directly instead of being read again from the state.
                collectState(viewModel.uiState, { it.calculationResult }, { result ->
                    updateTotalAmount(result)
                    updateTaxAmount(result)
                })
            }
            // A picker sheet's pick comes back through the bus, tagged with the entity it was
            // opened for, like the "expenseSpinner" fragment result.
            launch {
                // Only Success results are forwarded, as SpinnerSelected with the result's tab
                // type as the entity; other results are ignored. Plain collect handles the results
                // one at a time, in order.
                SpinnerResultBus.results.collect { result ->
                    if (result is ExpenseSpinnerResult.Success) {
                        viewModel.onAction(ExpenseEvent.SpinnerSelected(result.selectedItem, result.tabType))
                    }
                }
            }
        }
        // Requested once every listener and collector is in place.
        viewModel.onAction(ExpenseEvent.LoadInitialData)
        // Runs last, so the whole inflated tree gets the focus-clearing touch listener.
        setupTouchListeners(view)
    }

    override fun onDateSelected(view: View?, date: String) {
        // The picker's date is shown in the app's format (as DatePickerHelper wrote it); the expense keeps the API's.
        viewModel.onAction(ExpenseEvent.DateSelected(DensityUtils.formatDateForApi(date, PreferenceUtil.getAppLocale(mActivity))))
    }

    /**
     * A helper's progress request uses the same swap as loading: the form is hidden behind the
     * progress bar while show is true.
     */
    override fun showProgressBar(show: Boolean) {
        toggleSections(show)
    }

    /**
     * Hands the app's regular typeface to whichever helper asks through this override.
     */
    override fun getTypeface(): Typeface {
        return DensityUtils.getRegularTypeface(mActivity)
    }

}
