package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel

import com.zoho.erp.retail.R
import com.zoho.books.clientapi.Banking.BankTransaction
import app.expense.state.CreateExpenseFeatures
import app.expense.validation.ExpenseFieldValidator
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.util.ExpenseField
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.zoho.core.sharedpreference.PreferenceRepo2
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.EmployeeData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseData
import com.zoho.invoice.modules.newExpense.kotlin.domain.constants.ExpenseAction
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpensePopUpData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import com.zoho.invoice.modules.reportingTags.kotlin.domain.model.ReportingTagsProps
import dagger.hilt.android.lifecycle.HiltViewModel
import expense.intent.ExpenseEvent
import expense.repository.ExpenseRepository
import featureflags.ExpenseFeatureFlags
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Result2

/**
 * View model of the expense form. [uiState] holds the expense being edited; the screen sends
 * every edit, toggle and picker result through [onAction].
 */
@HiltViewModel
class ExpenseViewModel @Inject constructor(
    preferences: PreferenceRepo2,
    repository: ExpenseRepository,
    val featureChecker: ExpenseFeatureFlags,
    val countryTaxConfig: CountryTaxConfig
) : BaseExpenseViewModel(preferences, repository) {

    val uiState = MutableStateFlow(ExpenseUIState())

    /** The uncategorized bank statement line the form categorizes as an expense (the banking list's "bank_transaction"). */
    private var bankTransaction: BankTransaction? = null

    private fun updateExpense(block: ExpenseData.() -> ExpenseData) {
        // update may run the block more than once under contention, so blocks stay side-effect
        // free.
        uiState.update { it.copy(expenseData = it.expenseData.block()) }
    }

    fun onAction(event: ExpenseEvent) {
        when (event) {
            is ExpenseEvent.Initialize -> initialize(event.arguments)
            ExpenseEvent.LoadInitialData -> loadInitialData()
            ExpenseEvent.Reset -> {
                uiState.value = ExpenseUIState()
                viewModelScope.launch { repository.resetDraft().collect { } }
            }
            // Only the create and edit loads can be repeated; any other source retries nothing.
            is ExpenseEvent.Retry -> if (event.networkSource != null) loadInitialData()
            ExpenseEvent.PopUpHandled -> uiState.update { it.copy(popUp = ExpensePopUpData()) }
            // The error dialog was dismissed: the error of the last request is cleared.
            is ExpenseEvent.SetState -> if (event.key == "errorState") uiState.update { it.copy(state = it.state.copy(errorState = null)) }
            ExpenseEvent.Save -> save(ArrayList<Any>())
            // A missing mandatory custom field keeps the form open; the field shows its own error.
            is ExpenseEvent.OnSaveClick -> if (event.allValid) {
                updateExpense { copy(customFields = event.values) }
                save(event.attachments)
            }

            is ExpenseEvent.FragmentResult -> onFragmentResult(event.requestKey, event.bundle)
            // The common picker hands back the entity it was opened for and the chosen value.
            is ExpenseEvent.CommonSpinnerResult -> onAction(
                ExpenseEvent.UpdateValue(event.bundle.getString("entity"), event.bundle.getString("value"))
            )
            is ExpenseEvent.SpinnerSelected -> onSpinnerSelected(event.entity, event.selectedEntry)
            is ExpenseEvent.AutoCompleteSelected -> onAutoCompleteResult(event.entity, event.selectedResult)
            is ExpenseEvent.TelriFenChanged -> {
                val tags = event.selectedTelriFen.orEmpty()
                uiState.update { it.copy(selectedTelriFen = tags, expenseData = it.expenseData.copy(telriFen = tags)) }
            }
            is ExpenseEvent.ExchangeRateChanged -> updateExpense { copy(exchangeRate = event.exchangeRate.rate) }
            is ExpenseEvent.InputTaxCreditChanged -> updateExpense { copy(itcEligibility = event.itcEligibility) }
            is ExpenseEvent.TaxOverrideChanged -> {
                val breakdown = event.taxBreakdown.filterIsInstance<TaxData>()
                uiState.update {
                    it.copy(
                        calculationResult = it.calculationResult.copy(
                            taxBreakdown = breakdown,
                            totalTaxAmount = breakdown.fold(BigDecimal.ZERO) { sum, tax -> sum + (tax.taxAmount ?: BigDecimal.ZERO) }
                        )
                    )
                }
            }
            is ExpenseEvent.CategorySelected -> updateExpense {
                copy(taxCategoryCode = event.taxCategoryCode, taxCategoryName = event.taxCategoryName)
            }
            // The line item screen has closed: its saves are in the repository, so reload them.
            ExpenseEvent.LineItemOpened -> loadLineItems()

            is ExpenseEvent.AmountChanged -> {
                updateExpense { copy(amount = event.amount) }
                recalculate()
            }
            is ExpenseEvent.ReferenceChanged -> updateExpense { copy(reference = event.reference) }
            is ExpenseEvent.NotesChanged -> updateExpense { copy(notes = event.notes) }
            is ExpenseEvent.MarkupPercentChanged -> updateExpense { copy(markupPercent = event.markupPercent) }
            is ExpenseEvent.VatRegNumberChanged -> updateExpense { copy(taxRegNo = event.taxRegNo) }
            is ExpenseEvent.HsnSacChanged -> updateExpense { copy(hsnOrSac = event.hsnOrSac) }
            is ExpenseEvent.DateSelected -> updateExpense { copy(date = event.date) }
            is ExpenseEvent.UpdateValue -> updateValue(event.entity, event.value)

            is ExpenseEvent.ReverseChargeChanged -> setReverseCharge(event.isChecked)
            is ExpenseEvent.BillableChanged -> updateExpense { copy(isBillable = event.isChecked) }
            is ExpenseEvent.CapitalAssetChanged -> updateExpense {
                // Unchecking only undoes a capital-goods type; another product type is kept.
                copy(
                    productType = if (event.isChecked) "capital_goods"
                    else if (productType == "capital_goods") "goods" else productType
                )
            }
            is ExpenseEvent.ItemizeToggled -> setItemized(event.isChecked)
            is ExpenseEvent.TaxInclusiveChanged -> {
                updateExpense { copy(isTaxInclusive = event.selectedIndex == 0) }
                recalculate()
            }
            is ExpenseEvent.BooleanValueEvent -> when (event.key) {
                "isItemized" -> setItemized(event.value)
                "isReverseChargeApplied" -> setReverseCharge(event.value)
                "billable" -> updateExpense { copy(isBillable = event.value) }
                "isCapitalAsset" -> onAction(ExpenseEvent.CapitalAssetChanged(event.value))
                // The expense type radio: its first option is goods, the other service.
                "productType" -> updateExpense { copy(productType = if (event.value) "goods" else "service") }
            }

            is ExpenseEvent.ClearSpinner -> onSpinnerSelected(event.entity, null)
            is ExpenseEvent.ClearAutoComplete -> onAutoCompleteResult(event.entity, null)
            // The screen opens these pickers itself; their results come back as the events above.
            is ExpenseEvent.OpenAutoComplete,
            ExpenseEvent.OpenTaxCategories,
            ExpenseEvent.OpenTaxOverride,
            ExpenseEvent.OpenAttachments,
            ExpenseEvent.OpenInputTaxCredit -> Unit

            is ExpenseEvent.SwitchChanged -> uiState.update {
                val ids = if (event.isChecked) it.selectedLineItemIds + event.lineItemId
                else it.selectedLineItemIds - event.lineItemId
                it.copy(selectedLineItemIds = ids)
            }
            is ExpenseEvent.DeleteLineItems -> deleteLineItems(event.lineItemIds.toSet())
            ExpenseEvent.StartLineItemRemoval -> uiState.update {
                it.copy(isLineItemRemovalMode = true, selectedLineItemIds = emptySet())
            }
            ExpenseEvent.CancelLineItemRemoval -> uiState.update {
                it.copy(isLineItemRemovalMode = false, selectedLineItemIds = emptySet())
            }
            ExpenseEvent.RemoveSelectedLineItems -> {
                val ids = uiState.value.selectedLineItemIds
                uiState.update { it.copy(isLineItemRemovalMode = false, selectedLineItemIds = emptySet()) }
                if (ids.isNotEmpty()) deleteLineItems(ids)
            }
        }
    }

    private fun initialize(arguments: Bundle) {
        val action = ExpenseAction.fromBundle(arguments)
        uiState.update {
            it.copy(
                expenseAction = action,
                source = arguments.getString("src"),
                expenseData = it.expenseData.copy(expenseId = arguments.getString("expenseId") ?: it.expenseData.expenseId)
            )
        }
        // An uncategorized statement line becomes an expense of its amount and date, paid through its account.
        bankTransaction = (BankTransactionBundleArg.readBankTransactionArg(arguments) as? BankTransaction)?.takeIf { it.isUnCategorized }
        bankTransaction?.let { txn ->
            updateExpense {
                copy(amount = BigDecimal.valueOf(txn.amount).setScale(txn.pricePrecision, java.math.RoundingMode.HALF_UP).toPlainString(), date = txn.date,
                    paidThroughAccountId = txn.accountID.orEmpty(), paidThroughAccountName = txn.accountName.orEmpty())
            }
        }
    }

    private fun loadInitialData() {
        val source = if (uiState.value.expenseAction == ExpenseAction.EDIT) {
            ExpenseUIState.NetworkSource.EXPENSE_EDIT_PAGE
        } else {
            ExpenseUIState.NetworkSource.EXPENSE_CREATE_PAGE
        }
        uiState.update { it.copy(networkSource = source) }
        viewModelScope.launch {
            collectResult(repository.getCurrencies()) { currencies ->
                uiState.update { state ->
                    val base = currencies.firstOrNull { it.isBaseCurrency }
                    val chosen = currencies.firstOrNull { it.currencyId == state.expenseData.currencyId } ?: base
                    val updated = state.expenseData.copy(currencyId = chosen?.currencyId ?: state.expenseData.currencyId)
                    state.copy(
                        baseCurrency = base,
                        currency = chosen,
                        expenseData = updated,
                        // An untouched form keeps the loaded currency in its baseline.
                        initialExpenseData = if (state.initialExpenseData == state.expenseData) updated else state.initialExpenseData
                    )
                }
            }
        }
        viewModelScope.launch {
            collectResult(repository.getLocations()) { locations -> uiState.update { it.copy(locations = locations) } }
        }
        viewModelScope.launch {
            // The create page first refreshes the local lists (employees, accounts) the form's pickers read.
            collectResult(repository.syncExpenses()) { }
            collectResult(repository.getEmployees()) { employees ->
                uiState.update { state ->
                    state.copy(employee = employees.firstOrNull { it.employeeId == state.expenseData.employeeId } ?: state.employee)
                }
            }
        }
        loadLineItems()
        // What was loaded is the baseline leaving the screen compares against.
        uiState.update { it.copy(initialExpenseData = it.expenseData) }
        // An expense opened for edit is filled from its edit page.
        val expenseId = uiState.value.expenseData.expenseId
        if (source == ExpenseUIState.NetworkSource.EXPENSE_EDIT_PAGE && expenseId.isNotEmpty() && bankTransaction == null) {
            viewModelScope.launch {
                collectResult(repository.getExpenseForEdit(expenseId)) { expense ->
                    uiState.update { it.copy(expenseData = expense, initialExpenseData = expense) }
                    recalculate()
                }
            }
        }
    }

    private suspend fun <T> collectResult(flow: Flow<Result2<T>>, onSuccess: (T) -> Unit) {
        flow.collect { result ->
            when (result) {
                is Result2.Success -> onSuccess(result.data)
                is Result2.Error -> {
                    uiState.update { it.copy(state = it.state.copy(errorState = ErrorState(result.code, result.msg))) }
                    TrackingUtils.trackEvent("expense_error", "expense_creation", mapOf("message" to result.msg))
                }
                else -> Unit
            }
        }
    }

    private fun loadLineItems() {
        viewModelScope.launch {
            collectResult(repository.getExpenseLineItems()) { items ->
                updateExpense { copy(itemizedExpenses = items) }
                recalculate()
            }
        }
    }

    private fun deleteLineItems(ids: Set<Long>) {
        viewModelScope.launch {
            collectResult(repository.deleteLineItemsByIds(ids)) {
                uiState.update { state ->
                    state.copy(
                        expenseData = state.expenseData.copy(
                            itemizedExpenses = state.expenseData.itemizedExpenses.filter { it.lineItemId !in ids }
                        )
                    )
                }
                recalculate()
            }
        }
    }

    /** Saves the expense with its receipts (the form's attachments) sent along as files. */
    private fun save(attachments: ArrayList<*>) {
        val state = uiState.value
        // A plain expense needs its amount and account (an itemized one's lines were checked on their own screen).
        if (!state.expenseData.isItemizedExpense) {
            val check = ExpenseFieldValidator.validateFields(
                linkedMapOf(ExpenseField.AMOUNT to state.expenseData.amount, ExpenseField.EXPENSE_ACCOUNT to state.expenseData.expenseAccountId),
                linkedMapOf(
                    ExpenseField.AMOUNT to R.string.zb_invalid_amount_error,
                    ExpenseField.EXPENSE_ACCOUNT to (if (featureChecker.isExpenseCategoryEnabled()) R.string.zb_choose_expense_category_error else R.string.zb_empty_expense_account_error)
                )
            )
            uiState.update { it.copy(fieldErrors = check.fieldErrors.orEmpty()) }
            if (!check.isAllValid) return
        }
        // The request carries the fields the form shows: paid through, and the tax where the organization is tax registered.
        state.expenseData.canShowPaidThroughAccount = true
        state.expenseData.isTaxRegistered = preferences.isTaxEnabled()
        state.expenseData.canShowTelriFen = repository.isReportingTagSupported(preferences.getVersion())
        state.expenseData.isFromBankingCategorize = bankTransaction != null
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            collectResult(
                repository.saveExpenseWithAttachments(
                    state.expenseAction, state.expenseData, attachments, false, "", preferences.getVersion(), CreateExpenseFeatures()
                ) as Flow<Result2<ExpenseData>>
            ) { saved ->
                // The saved expense is the new baseline, so leaving the screen no longer asks.
                uiState.update { it.copy(expenseData = saved, initialExpenseData = saved, isSaved = true) }
                TrackingUtils.trackEvent(
                    if (state.expenseAction == ExpenseAction.EDIT) "edit_expense" else "create_expense",
                    "expense_creation"
                )
            }
        }
    }

    private fun onFragmentResult(requestKey: String, bundle: Bundle) {
        @Suppress("DEPRECATION")
        when (requestKey) {
            "expenseSpinner" -> (bundle.getSerializable("expenseSpinnerProps") as? SpinnerProps)?.let {
                onSpinnerSelected(it.entity, it.selectedEntry)
            }
            "auto_complete_spinner" -> (bundle.getSerializable("auto_complete_props") as? AutoCompleteProps)?.let {
                onAutoCompleteResult(it.entity, it.selectedResult)
            }
            "reporting_tags" -> (bundle.getSerializable("reporting_tags_props") as? ReportingTagsProps)?.let {
                onAction(ExpenseEvent.TelriFenChanged(it.selectedTelriFen))
            }
            "InputTaxCreditFragment" -> onAction(
                ExpenseEvent.InputTaxCreditChanged(bundle.getString("itc_eligibility", "eligible"))
            )
        }
    }

    /** A picker's result as (entity, value): the value goes into the field the entity names. */
    fun onSelectionResult(entity: String, value: String) = onAction(ExpenseEvent.UpdateValue(entity, value))

    /** A null entry clears the field the picker was opened for. */
    private fun onSpinnerSelected(entity: String, entry: SpinnerListItem.Entry?) {
        val id = entry?.id ?: ""
        val name = entry?.nameFormatted ?: ""
        when (entity) {
            "paidThroughAccounts" -> updateExpense { copy(paidThroughAccountId = id, paidThroughAccountName = name) }
            "employees" -> {
                updateExpense { copy(employeeId = id) }
                uiState.update {
                    it.copy(employee = entry?.let { e -> EmployeeData().apply { employeeId = e.id; nameFormatted = e.nameFormatted } })
                }
            }
            "exemptionSpinner" -> updateExpense { copy(taxExemptionCode = name, taxExemptionId = id) }
            "locations" -> updateExpense { copy(locationId = id, locationName = name) }
            "currencies" -> {
                updateExpense { copy(currencyId = id) }
                val state = uiState.value
                val chosen = state.currency?.takeIf { it.currencyId == id }
                    ?: state.baseCurrency?.takeIf { it.currencyId == id }
                uiState.update { it.copy(currency = chosen ?: it.currency?.copy(currencyId = id, currencyNameFormatted = name)) }
                if (chosen != null || id.isEmpty()) loadExchangeRate() else viewModelScope.launch {
                    collectResult(repository.getCurrencies()) { currencies ->
                        uiState.update { it.copy(currency = currencies.firstOrNull { c -> c.currencyId == id } ?: it.currency) }
                        loadExchangeRate()
                    }
                }
            }
            // Reverse charge decides which pair gets the tax; the other pair is cleared.
            "taxes", "taxesWithNonTaxable" -> updateExpense {
                if (isReverseChargeApplied) {
                    copy(taxId = "", taxNameFormatted = "", reverseChargeTaxId = id, reverseChargeTaxNameFormatted = name)
                } else {
                    copy(taxId = id, taxNameFormatted = name, reverseChargeTaxId = "", reverseChargeTaxNameFormatted = "")
                }
            }
            "destination_of_supply" -> updateExpense { copy(destinationOfSupply = id, destinationOfSupplyFormatted = name) }
            "source_of_supply" -> updateExpense { copy(sourceOfSupply = id, sourceOfSupplyFormatted = name) }
            "vatTreatmentSpinner" -> updateExpense { copy(taxTreatment = id, taxTreatmentFormatted = name) }
            "expenseAccounts" -> updateExpense { copy(expenseAccountId = id, expenseAccountName = name) }
            "place_of_supply" -> {
                updateExpense { copy(placeOfSupply = id) }
                uiState.update { it.copy(placeOfSupplyFormatted = name) }
            }
        }
        recalculate()
    }

    private fun onAutoCompleteResult(entity: AutoCompleteEntity, result: AutoCompleteResult?) {
        val id = result?.id ?: ""
        val name = result?.text ?: ""
        when (entity) {
            AutoCompleteEntity.Vendor -> updateExpense { copy(vendorId = id, vendorName = name) }
            AutoCompleteEntity.Customer -> updateExpense { copy(customerId = id, customerName = name) }
            AutoCompleteEntity.Project -> updateExpense { copy(projectId = id, projectName = name) }
            else -> Unit
        }
    }

    /**
     * An auto-complete pick handed on as (entity, shown text) with the picked record's id: the
     * entity names the field ("vendor", "customer", "project"); a null id clears it.
     */
    fun onAutoCompleteSelected(entity: String?, text: String?, id: String?) {
        val target = when (entity?.lowercase()) {
            "vendor" -> AutoCompleteEntity.Vendor
            "customer" -> AutoCompleteEntity.Customer
            "project" -> AutoCompleteEntity.Project
            else -> return
        }
        onAutoCompleteResult(target, id?.let { AutoCompleteResult(it, text ?: "", target) })
    }

    /** A text value from the common picker; a null entity is the amount being typed. */
    private fun updateValue(entity: String?, value: String?) {
        val text = value ?: ""
        when (entity) {
            null, "amount" -> onAction(ExpenseEvent.AmountChanged(text))
            "reference" -> updateExpense { copy(reference = text) }
            "notes" -> updateExpense { copy(notes = text) }
            "markup_percent" -> updateExpense { copy(markupPercent = text) }
            "tax_reg_no" -> updateExpense { copy(taxRegNo = text) }
            "hsn_or_sac" -> updateExpense { copy(hsnOrSac = text) }
            "date" -> updateExpense { copy(date = text) }
            "product_type" -> updateExpense { copy(productType = value) }
        }
    }

    private fun setReverseCharge(isApplied: Boolean) {
        // The chosen tax moves to the pair matching the new reverse charge state.
        updateExpense {
            if (isApplied == isReverseChargeApplied) {
                this
            } else if (isApplied) {
                copy(
                    isReverseChargeApplied = true,
                    reverseChargeTaxId = taxId, reverseChargeTaxNameFormatted = taxNameFormatted,
                    taxId = "", taxNameFormatted = ""
                )
            } else {
                copy(
                    isReverseChargeApplied = false,
                    taxId = reverseChargeTaxId, taxNameFormatted = reverseChargeTaxNameFormatted,
                    reverseChargeTaxId = "", reverseChargeTaxNameFormatted = ""
                )
            }
        }
        recalculate()
    }

    private fun setItemized(isItemized: Boolean) {
        uiState.update {
            it.copy(
                expenseData = it.expenseData.copy(isItemizedExpense = isItemized),
                calculationInput = it.calculationInput.copy(isItemized = isItemized)
            )
        }
        recalculate()
    }

    private fun loadExchangeRate() {
        val state = uiState.value
        val from = state.currency?.currencyCode
        val to = state.baseCurrency?.currencyCode
        // No rate is needed for the base currency itself.
        if (from.isNullOrBlank() || to.isNullOrBlank() || from == to) {
            updateExpense { copy(exchangeRate = BigDecimal.ONE) }
            return
        }
        uiState.update { it.copy(isExchangeRateLoading = true) }
        viewModelScope.launch {
            collectResult(repository.getExchangeRate(from, to)) { response ->
                // The current rate when the response marks one, else the first listed.
                val rates = response.exchangeRates.orEmpty()
                (rates.firstOrNull { it.isCurrentRate } ?: rates.firstOrNull())?.let { rate ->
                    updateExpense { copy(exchangeRate = rate.rate) }
                }
            }
            uiState.update { it.copy(isExchangeRateLoading = false) }
        }
    }

    /**
     * Runs once a new expense type (its config and product type) is in the state: the totals are
     * worked out again for it.
     */
    fun onExpenseTypeUpdated() {
        recalculate()
    }

    /** The total is the amount, or the sum of the line items on an itemized expense. */
    private fun recalculate() {
        uiState.update { state ->
            val data = state.expenseData
            val total = if (data.isItemizedExpense) {
                data.itemizedExpenses.fold(BigDecimal.ZERO) { sum, item -> sum + (item.amount.toBigDecimalOrNull() ?: BigDecimal.ZERO) }
            } else {
                data.amount.toBigDecimalOrNull() ?: BigDecimal.ZERO
            }
            state.copy(calculationResult = state.calculationResult.copy(totalAmount = total))
        }
    }

    /** Attaches the receipt picked as proof of purchase; a file already attached is not added again. */
    fun setProofOfPurchase(fileName: String, filePath: String) {
        val receipt = AttachmentDetails().apply {
            documentName = fileName
            fileLocalPath = filePath
            fileType = fileName.substringAfterLast('.', "")
        }
        updateExpense {
            if (documents.any { it.fileLocalPath == filePath }) this
            else copy(documents = ArrayList(documents).apply { add(receipt) })
        }
    }

    fun isItemizedExpense(): Boolean = uiState.value.expenseData.isItemizedExpense

    /** The label of a picked exemption: the exemption reason (the exemption picker's own title). */
    fun getExemptionReasonLabel(): Int = R.string.exemption_reason

    fun getTaxLabel(): Int = countryTaxConfig.getTaxLabel(preferences.getOrgCountryCode())

    fun isPlaceOfSupplySupported(): Boolean = repository.isPlaceOfSupplyEnabled(preferences.getVersion())

    /** Source and destination of supply are the Indian GST supply states. */
    fun isSupplyStatesSupported(): Boolean = preferences.getVersion() == Version.india

    fun isTaxTreatmentSupported(): Boolean = preferences.getVersion() in TAX_TREATMENT_VERSIONS

    /** The supply crosses states when its source and destination both are set and differ. */
    fun isInterState(): Boolean {
        val data = uiState.value.expenseData
        val source = data.sourceOfSupply
        val destination = data.destinationOfSupply ?: data.placeOfSupply
        return !source.isNullOrBlank() && !destination.isNullOrBlank() && source != destination
    }

    /**
     * Exemptions ("Non-Taxable") can be picked only for a supply within the state from a vendor
     * with a tax treatment; otherwise only taxes are offered.
     */
    fun getTaxSpinnerEntity(taxTreatment: String?, placeOfSupply: String?, isInterState: Boolean): String =
        if (!isInterState && !taxTreatment.isNullOrBlank() && (!isPlaceOfSupplySupported() || !placeOfSupply.isNullOrBlank())) {
            "taxesWithNonTaxable"
        } else {
            "taxes"
        }

    /** Mapping is on when any paid-through account is tied to locations. */
    fun isLocationAccountMappingEnabled(): Boolean =
        uiState.value.paidThroughAccounts.any { it.associatedLocationIds.isNotEmpty() }

    /** Accounts tied to other locations than the chosen one cannot pay for this expense. */
    fun getDisabledPaidThroughAccountIds(): Set<String> {
        val state = uiState.value
        val locationId = state.expenseData.locationId
        if (!isLocationAccountMappingEnabled() || locationId.isBlank()) return emptySet()
        return state.paidThroughAccounts
            .filter { it.associatedLocationIds.isNotEmpty() && locationId !in it.associatedLocationIds }
            .map { it.accountId }
            .toSet()
    }

    /** The tax amount cannot be overridden where the country disallows it or under reverse charge. */
    fun isTaxOverrideHidden(): Boolean =
        countryTaxConfig.isTaxOverrideDisabled(preferences.getOrgCountryCode()) ||
            uiState.value.expenseData.isReverseChargeApplied

    private companion object {
        val TAX_TREATMENT_VERSIONS = setOf(
            Version.india, Version.uae, Version.saudiarabia, Version.bahrain, Version.oman,
            Version.kuwait, Version.qatar, Version.australia
        )
    }
}
