/*
 * Keeps the editable state of a single expense line item in one state flow and changes it in
 * response to screen intents. SetInitialValues must come first. It copies the screen arguments
 * into the state, starts the fetch of expense accounts, and works out which tax views are shown.
 * Later intents edit fields, pick taxes and accounts, and flip toggles. SaveExpense validates the
 * item and then saves it or records field errors. Each repository call runs in viewModelScope and
 * goes through handleResult, which reports loading and errors in the base state.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import result.Result2
import kotlinx.coroutines.flow.Flow
import com.zoho.core.sharedpreference.PreferenceRepo2
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import com.zoho.invoice.modules.newExpense.kotlin.domain.constants.ExpenseAction
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.calculation.ExpenseCalculationInput
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.calculation.ExpenseCalculationResult
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpenseAccount
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.util.ExpenseField
import com.zoho.invoice.modules.newTax.kotlin.domain.model.RetainedTaxRates
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.util.StringUtils
import expensecalculation.ExpenseCalculator
import expense.intent.ExpenseIntent
import expense.repository.ExpenseRepository
import app.expense.state.ExpenseCreationState
import expensevalidation.ExpenseValidation
import app.expense.validation.ExpenseFieldValidator
import featureflags.ExpenseFeatureFlags
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import taxtreatment.TaxTreatmentUseCase
import app.tax.TaxTreatmentUseCaseInput
import app.tax.TaxViewsVisibility
import app.tax.copy

/**
 * Each method reads uiState.value and writes through updateState or uiState.update, so every step
 * sees the fields left by the step before it.
 */
class ExpenseLineItemViewModel @Inject constructor(
    prefs: PreferenceRepo2,
    repository: ExpenseRepository,
    val featureFlags: ExpenseFeatureFlags,
    private val validator: ExpenseValidation,
    private val calculator: ExpenseCalculator,
    private val taxTreatmentUseCase: TaxTreatmentUseCase
) : BaseExpenseViewModel(prefs, repository) {

    /**
     * The single source of truth the screen observes; each change replaces the whole immutable
     * ExpenseCreationState with a copy.
     */
    val uiState = MutableStateFlow(ExpenseCreationState())

    /**
     * MutableStateFlow.update retries its block until the compare-and-set succeeds, so the block
     * must only derive a copy and have no side effects.
     */
    private fun updateState(block: ExpenseCreationState.() -> ExpenseCreationState) {
        uiState.update(block)
    }

    // Loading and error results go to the base UI state; a success is handed to onSuccess
    private suspend fun <T> handleResult(results: Flow<Result2<T>>, onSuccess: suspend (T) -> Unit) = results.collect { result ->
        when (result) {
            is Result2.Loading -> uiState.update {
                // Loading sets isLoading; Success and Error clear it.
                it.copy(baseState = it.baseState.copy(isLoading = true))
            }

            is Result2.Success -> {
                // isLoading is cleared before onSuccess runs, so a success handler that closes the
                // screen or calls setTax sees loading already finished.
                uiState.update { it.copy(baseState = it.baseState.copy(isLoading = false)) }
                onSuccess(result.data)
            }

            is Result2.Error -> {
                // The error code and message are kept in the base state; isLoading is cleared in
                // the same copy, so a failed call never leaves the spinner showing.
                uiState.update {
                    it.copy(
                        baseState = it.baseState.copy(
                            isLoading = false,
                            errorState = ErrorState(result.code, result.msg)
                        )
                    )
                }
                // Every Error emission from any of the three repository calls is tracked under the
                // same event and group names, with only the message to tell them apart.
                TrackingUtils.trackEvent("expense_error", "expense_creation", mapOf("message" to result.msg))
            }
        }
    }

    /**
     * Set once from the arguments in SetInitialValues; nothing else in the view model changes it,
     * and setTax uses it to choose which pair of tax fields gets the picked tax.
     */
    fun isReverseChargeApplied(): Boolean = uiState.value.isReverseChargeApplied

    /**
     * The line item's tax is billed to the organisation itself (reverse charge on the expense):
     * setTax keeps such a tax in the reverse-charge fields, so the tax spinner preselects those.
     */
    fun isBillable(): Boolean = uiState.value.isReverseChargeApplied

    /**
     * Spinner id of the tax picker, as the expense screen's getTaxSpinnerEntity chooses it: the
     * "Non-Taxable" choice is offered with the taxes when the vendor has a tax treatment or the
     * expense account is non-taxable, but never for a tax billed to the organisation (reverse
     * charge needs a real tax).
     */
    fun getTaxSpinnerId(taxTreatment: String?, taxPreference: String, isBillable: Boolean): String =
        if (!isBillable && (!taxTreatment.isNullOrBlank() || taxPreference == "non_taxable")) "taxesWithNonTaxable" else "taxes"

    /** Tax wording of the line item by the organisation's tax region. */
    val taxHelper = CountryTaxConfig()

    /** The tax name (GST, VAT or Tax) for the organisation's region. */
    fun getTaxLabelRes(): Int = taxHelper.getTaxLabels(preferences.getRegion()).first

    /** What a non-taxable or exempt tax is called in the organisation's region. */
    fun getExemptionLabelRes(): Int = taxHelper.getTaxLabels(preferences.getRegion()).second

    /**
     * The flag is only ever set to true here, so once set it stays set for the life of this view
     * model.
     */
    fun closeScreen() {
        uiState.update { it.copy(baseState = it.baseState.copy(shouldCloseScreen = true)) }
    }

    /**
     * Every case except SaveExpense changes only local state or starts coroutines. Entity strings
     * that no branch matches are ignored without any error.
     */
    fun onIntent(intent: ExpenseIntent) {
        when (intent) {
            is ExpenseIntent.SetInitialValues -> {
                val arguments = intent.arguments
                // The edit flag later hides save and new in updateSaveAndNewVisibility.
                val isEdit = ExpenseAction.fromBundle(arguments) == ExpenseAction.EDIT
                // When no line item is passed, both the initial and current copies keep their
                // existing state values instead of being reset.
                val argLineItem = arguments.getSerializableCompat<ExpenseLineItemData>("expenseLineItem")
                updateState {
                    copy(
                        maxExpenseLimit = arguments.getInt("maxExpenseLimit"),
                        isEditMode = isEdit,
                        paidThroughAccountId = arguments.getString("paidThroughAccountId") ?: "",
                        isReverseChargeApplied = arguments.getBoolean("isReverseChargeApplied"),
                        itemizedExpenseCount = arguments.getInt("itemizedExpenseCount"),
                        calcInput = arguments.getSerializableCompat<ExpenseCalculationInput>("calcInput")
                            ?: ExpenseCalculationInput(),
                        calcResult = arguments.getSerializableCompat<ExpenseCalculationResult>("calcResult")
                            ?: ExpenseCalculationResult(),
                        currencyId = arguments.getString("currency") ?: "",
                        customerId = arguments.getString("vendorId") ?: "",
                        taxTreatment = arguments.getString("tax_treatment") ?: "",
                        placeOfSupplyId = arguments.getString("place_of_supply") ?: "",
                        isPlaceOfSupplySupported = arguments.getBoolean("is_place_of_supply_supported"),
                        isSupplyStatesSupported = arguments.getBoolean("is_supply_states_supported"),
                        isTaxTreatmentSupported = arguments.getBoolean("is_tax_treatment_supported"),
                        initialExpenseLineItemData = argLineItem ?: initialExpenseLineItemData,
                        expenseLineItemData = argLineItem ?: expenseLineItemData,
                        expenseDate = arguments.getString("date"),
                        selectedCountry = arguments.getString("countryId"),
                        addressId = arguments.getString("addressId"),
                        selectedTelriFen = arguments.getSerializableCompat<ArrayList<SelectedReportingTag>>(
                            "entity_level_reporting_tags"
                        ) ?: emptyList(),
                        locationId = arguments.getString("location_id")
                    )
                }

                // The fetch runs only while no accounts are held yet. A repeated SetInitialValues
                // therefore does not refetch, and the result comes back on a separate coroutine.
                if (uiState.value.expenseAccounts.isNullOrEmpty()) getExpenseAccounts()
                // This must run after the state copy above, because it reads maxExpenseLimit,
                // itemizedExpenseCount and isEditMode from the arguments.
                updateSaveAndNewVisibility()
                val lineItem = uiState.value.expenseLineItemData
                // No toggle is passed here, so the effect keeps the line item's own product type.
                // With consent defaulting to false, the capital asset option shows exactly when
                // that type is "goods".
                if (repository.isLabourTaxTreatmentSupported(preferences.getVersion(), preferences.isSLREnabled())) {
                    launchToggleEffect(productType = lineItem.productType) { sideEffect ->
                        handleToggleSideEffect(sideEffect)
                    }
                }
                // The retained tax rate is applied after the argument line item, so its six tax
                // fields replace whatever taxes that line item carried. Missing values become
                // empty strings.
                if (preferences.isExpenseAccountTaxEnabled() && repository.isExpenseAccountTaxSupported(preferences.getVersion())) {
                    arguments.getSerializableCompat<RetainedTaxRates>("retain_tax_rate")?.let { rate ->
                        updateState {
                            copy(
                                expenseLineItemData = expenseLineItemData.copy(
                                    taxId = rate.taxId ?: "",
                                    taxNameFormatted = rate.taxName ?: "",
                                    reverseChargeTaxId = rate.reverseChargeTaxId ?: "",
                                    reverseChargeTaxNameFormatted = rate.reverseChargeTaxName ?: "",
                                    taxExemptionId = rate.taxExemptionId ?: "",
                                    taxExemptionCode = rate.taxExemptionCode ?: ""
                                )
                            )
                        }
                    }
                }

                // Tax field visibility is worked out only when no organisation date is set or the expense date is on or after it
                val currentDate = uiState.value.expenseDate
                val orgDate = preferences.getTaxEffectiveDate()
                // The dates are compared as strings with compareTo, so an expense date equal to
                // the organisation date passes. When an organisation date is set, a blank or
                // invalid expense date skips the whole block.
                if (orgDate.isBlank() || (StringUtils.isValid(currentDate) && (currentDate.orEmpty().compareTo(orgDate) >= 0))) {
                    val isSLREnabled: Boolean = preferences.isSLREnabled()
                    val isReverseCharge = isReverseChargeApplied()
                    val isReverseChargeModuleEnabled = isReverseChargeApplied() && preferences.isReverseChargeModuleEnabled()
                    val state = uiState.value

                    // On first load the account fetch started above may not have finished. An
                    // empty list makes isNonTaxableAccount return false, so the account then
                    // counts as taxable.
                    val canShowTaxTreatment = repository.canShowTaxTreatment(
                        preferences.getVersion(),
                        state.taxTreatment ?: "",
                        state.isReverseChargeApplied,
                        isNonTaxableAccount(
                            state.expenseLineItemData.expenseAccountId,
                            uiState.value.expenseAccounts ?: emptyList()
                        )
                    )
                    val isLabourTaxTreatmentEnabled =
                        repository.isLabourTaxTreatmentSupported(preferences.getVersion(), preferences.isSLREnabled())
                    val isProductTypeServiceEnabled =
                        repository.isProductTypeSupported(preferences.getVersion(), preferences.isSLREnabled())

                    val currentLineItem = uiState.value.expenseLineItemData
                    // Exemption code is shown when one is set, except for Saudi Arabia
                    val canShowTaxExemption = StringUtils.isValid(currentLineItem.taxExemptionCode) && (preferences.getVersion() != Version.saudiarabia)

                    // Baseline visibility: TDS, TCS, ITC, report tax, tax label, cess and end of
                    // life are always off here. Only the treatment use case below can turn them
                    // on.
                    var taxVisibility = TaxViewsVisibility(
                        canShowTDSLayout = false,
                        canShowTCSLayout = false,
                        canShowTaxCategory = isSLREnabled,
                        canShowItcEligibility = false,
                        canShowReverseCharge = isReverseChargeModuleEnabled,
                        canShowTaxExemptionCode = canShowTaxExemption,
                        canShowReportTax = false,
                        canShowLabourTaxTreatment = isLabourTaxTreatmentEnabled,
                        canShowProductType = isProductTypeServiceEnabled,
                        canShowTaxTreatment = canShowTaxTreatment,
                        canShowTaxExemptionStatus = isReverseCharge,
                        canShowTaxLabel = false,
                        canShowCess = false,
                        canShowEndOfLife = false,
                        canShowMileage = getCanShowMileageMenu()
                    )

                    // The use case receives the baseline and returns the visibility it adjusts for
                    // treatment, product type, contact and place of supply. Without treatment
                    // support the baseline is used unchanged.
                    if (uiState.value.isTaxTreatmentSupported) {
                        val treatmentState = uiState.value
                        taxVisibility = taxTreatmentUseCase.applyTaxTreatment(
                            input = TaxTreatmentUseCaseInput(
                                version = preferences.getVersion(),
                                taxTreatment = treatmentState.taxTreatment,
                                productType = treatmentState.expenseLineItemData.productType,
                                isReverseChargeApplied = treatmentState.isReverseChargeApplied,
                                isContactSelected = StringUtils.isValid(treatmentState.customerId),
                                isPlaceOfSupplySupported = treatmentState.isPlaceOfSupplySupported,
                                placeOfSupply = treatmentState.placeOfSupplyId,
                                isSupplyStatesSupported = treatmentState.isSupplyStatesSupported
                            ),
                            visibility = taxVisibility
                        )
                    }

                    // Written only when the date check passes; otherwise taxesVisibility keeps its
                    // previous value, including any capital asset flag set by the toggle effect.
                    uiState.update { it.copy(taxesVisibility = taxVisibility) }
                }

                // Unlike the visibility above, the tax settings are refreshed on every
                // SetInitialValues whatever the dates are.
                updateState {
                    copy(
                        taxSettings = taxSettings.copy(
                            isExpenseAccountTaxEnabled = preferences.isExpenseAccountTaxEnabled() &&
                                repository.isExpenseAccountTaxSupported(preferences.getVersion()),
                            isReceiptTaxExemptionStatusEnabled = preferences.isReceiptTaxExemptionStatusEnabled()
                        )
                    )
                }
            }

            is ExpenseIntent.SetTextFieldValue -> {
                when (intent.entity) {
                    "amount" -> updateState {
                        // The raw text is kept for display and a parsed amount is kept beside it.
                        // A null value is stored as an empty string.
                        copy(
                            incompleteAmountEntry = StringUtils.parseAmount(intent.value),
                            expenseLineItemData = expenseLineItemData.copy(amount = intent.value ?: "")
                        )
                    }
                    "notes" -> updateState {
                        copy(expenseLineItemData = expenseLineItemData.copy(notes = intent.value ?: ""))
                    }
                    "hsn_or_sac" -> updateState {
                        copy(expenseLineItemData = expenseLineItemData.copy(hsnOrSac = intent.value ?: ""))
                    }
                }
            }

            is ExpenseIntent.SetSpinnerValue -> handleSpinnerSelection(intent.entity, intent.value)

            is ExpenseIntent.SetTaxCategoryValue -> {
                // A null code or name is stored as an empty string.
                updateState {
                    copy(
                        expenseLineItemData = expenseLineItemData.copy(
                            taxCategoryCode = intent.taxCategoryCode ?: "",
                            taxCategoryName = intent.taxCategoryName ?: ""
                        )
                    )
                }
                // Runs after the state update because it reads the new tax category code from
                // state; the fetched rate is then applied through setTax.
                getItemTaxRates()
            }

            is ExpenseIntent.UpdateTelriFen -> updateState {
                copy(
                    expenseLineItemData = expenseLineItemData.copy(
                        telriFen = intent.telriFen
                    )
                )
            }

            is ExpenseIntent.SaveExpense -> {
                // Errors from an earlier attempt are cleared first, so fields that are now valid
                // stop showing errors.
                updateState { copy(expenseCreationFormErrors = null) }
                val data = uiState.value.expenseLineItemData
                val isTaxCategoryRequired = isReverseChargeApplied() && preferences.isReverseChargeModuleEnabled()
                val isExpenseCategoryEnabled = featureFlags.isExpenseCategoryEnabled()
                val isTaxRequired = uiState.value.taxesVisibility.shouldSetTaxAsMandatory

                // Only amount and expense account are checked as required. The error for the
                // account depends on whether expense categories are enabled.
                val result = ExpenseFieldValidator.validateFields(
                    fieldValues = mapOf(
                        ExpenseField.AMOUNT to data.amount,
                        ExpenseField.EXPENSE_ACCOUNT to data.expenseAccountId
                    ),
                    requiredFieldErrors = linkedMapOf(
                        ExpenseField.AMOUNT to R.string.zb_invalid_amount_error,
                        ExpenseField.EXPENSE_ACCOUNT to (if (isExpenseCategoryEnabled) R.string.zb_choose_expense_category_error else R.string.zb_empty_expense_account_error)
                    )
                )

                // Tax category is needed only under reverse charge with the module enabled. The
                // tax field is needed when the treatment rules mark it mandatory.
                val extraErrorMap1 = mutableMapOf<ExpenseField, Int>()
                if (isTaxCategoryRequired && data.taxCategoryCode.isBlank()) {
                    extraErrorMap1[ExpenseField.TAX_CATEGORY] = R.string.zb_select_tax_category
                }
                // Any one of a regular tax, a reverse-charge tax or an exemption code satisfies
                // the tax requirement.
                val isTaxEmpty = data.taxId.isBlank() && data.reverseChargeTaxId.isBlank() && data.taxExemptionCode.isBlank()
                if (isTaxRequired && isTaxEmpty) {
                    extraErrorMap1[ExpenseField.REVERSE_CHARGE_TAX] = R.string.zb_expense_tax_field_cannot_be_empty
                }
                // On a duplicate key the extra error wins, because map plus keeps the right-hand
                // entry. The form is valid only when no errors remain at all.
                val mergedErrorsMap = (result.fieldErrors ?: emptyMap()) + extraErrorMap1
                val isFormValid = mergedErrorsMap.isEmpty()

                // An untouched line item saved without "save and new" just closes the screen
                if (!intent.isSaveAndNew && data == ExpenseLineItemData()) {
                    closeScreen()
                    return
                }
                // Saving runs on a coroutine and closes the screen only on success. A failure
                // shows up as the base error state, not as field errors.
                if (isFormValid) {
                    saveExpenseLineItem(data, intent.isSaveAndNew)
                    return
                }
                // Only reached with at least one error, so the stored map is never empty here.
                updateState {
                    copy(
                        expenseCreationFormErrors = mergedErrorsMap.ifEmpty { null }
                    )
                }
            }

            is ExpenseIntent.UpdateItcEligibilityState -> {
                updateState {
                    copy(expenseLineItemData = expenseLineItemData.copy(itcEligibility = intent.itcEligibility))
                }
            }

            // Only the product type and capital asset toggles are handled
            is ExpenseIntent.SetToggleValue -> {
                // A change to the product type or capital asset toggle goes through
                // launchToggleEffect; every other toggle entity is dropped.
                if (intent.entity == "productType" || intent.entity == "isCapitalAsset") {
                    launchToggleEffect(
                        toggle = Pair(intent.entity, intent.value),
                        isVendorCreateConsentEnabled = uiState.value.isVendorCreateConsentEnabled
                    ) { sideEffect ->
                        handleToggleSideEffect(sideEffect)
                    }
                }
            }
        }
    }

    /**
     * Both tax spinner ids that getTaxSpinnerId can return lead to setTax. A null value clears the
     * field it targets.
     */
    private fun handleSpinnerSelection(
        entity: String,
        value: SpinnerListItem.Entry?
    ) {
        when (entity) {
            "exemptionSpinner" -> setTaxExemption(value)

            "taxesWithNonTaxable", "taxes" -> setTax(value)

            "expenseAccounts" -> {
                updateState {
                    copy(
                        expenseLineItemData = expenseLineItemData.copy(
                            expenseAccountId = value?.id ?: "",
                            expenseAccountName = value?.nameFormatted ?: ""
                        )
                    )
                }

                // Only for Australia is the treatment view recomputed from the new account. If the
                // account is missing from the fetched list, the treatment shows and the tax and
                // exemption are cleared.
                if (preferences.getVersion() == Version.australia) {
                    val showTaxTreatment =
                        isNonTaxableAccount(
                            value?.id ?: "",
                            uiState.value.expenseAccounts
                                ?: emptyList()
                        )
                    updateState {
                        copy(
                            taxesVisibility = taxesVisibility.copy(
                                canShowTaxTreatment = showTaxTreatment
                            )
                        )
                    }
                    // Clearing goes through setTax, so under reverse charge the reverse-charge
                    // fields are the ones emptied. Where exemption is supported, setTax also hides
                    // the exemption code.
                    if (showTaxTreatment) {
                        setTax(SpinnerListItem.Entry("", ""))
                        setTaxExemption(SpinnerListItem.Entry("", ""))
                    }
                }
            }
        }
    }

    /**
     * An expense account missing from the organisation's fetched expense accounts takes no tax
     * (the fetched list holds the taxable expense accounts).
     */
    private fun isNonTaxableAccount(accountId: String, accounts: List<ExpenseAccount>): Boolean =
        accountId.isNotBlank() && accounts.isNotEmpty() && accounts.none { it.accountId == accountId }

    /** What a product type or capital asset toggle changes: the product type and whether the capital asset option shows. */
    private class ToggleSideEffect(val productType: String?, val canShowCapitalAsset: Boolean)

    // Goods (the first product type choice) can be capital assets; a checked capital asset is goods.
    private fun launchToggleEffect(
        productType: String? = null,
        toggle: Pair<String, Boolean>? = null,
        isVendorCreateConsentEnabled: Boolean = false,
        onSideEffect: (ToggleSideEffect) -> Unit
    ) {
        /**
         * The work only reads state, but it runs as a coroutine, so the product type changes after
         * onIntent has returned.
         */
        viewModelScope.launch {
            // For example, the toggle ("productType", true) gives "goods" and ("productType",
            // false) gives "service". ("isCapitalAsset", false) keeps the current product type.
            val type = when (toggle?.first) {
                "productType" -> if (toggle.second) "goods" else "service"
                "isCapitalAsset" -> if (toggle.second) "goods" else uiState.value.expenseLineItemData.productType
                else -> productType ?: uiState.value.expenseLineItemData.productType
            }
            // A vendor still to be created (consent pending) has no tax registration to claim a capital asset against.
            onSideEffect(ToggleSideEffect(type, type == "goods" && !(isVendorCreateConsentEnabled && uiState.value.customerId.isBlank())))
        }
    }

    /**
     * The product type and the capital asset flag are written in one copy, so the screen never
     * sees one without the other.
     */
    private fun handleToggleSideEffect(sideEffect: ToggleSideEffect) {
        updateState {
            copy(
                expenseLineItemData = expenseLineItemData.copy(productType = sideEffect.productType),
                taxesVisibility = taxesVisibility.copy(canShowCapitalAsset = sideEffect.canShowCapitalAsset)
            )
        }
    }

    // Typed getSerializable is used from API 33, the untyped one before it
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
        if (Build.VERSION.SDK_INT >= 33) getSerializable(key, T::class.java) else getSerializable(key) as? T

    /**
     * Each Success emission replaces the account list, which isNonTaxableAccount reads on later
     * account selections.
     */
    private fun getExpenseAccounts() {
        viewModelScope.launch {
            handleResult(repository.getExpenseAccounts()) { accounts ->
                updateState { copy(expenseAccounts = accounts) }
            }
        }
    }

    /**
     * The rates are looked up for the tax category code held when the coroutine starts.
     */
    private fun getItemTaxRates() {
        viewModelScope.launch {
            val taxCategoryCode = uiState.value.expenseLineItemData.taxCategoryCode
            handleResult(repository.getItemTaxRates(taxCategoryCode)) { taxEntry ->
                setTax(taxEntry)
            }
        }
    }

    /**
     * isSaveAndNew is passed to the repository, but on success the screen is closed in both cases.
     */
    private fun saveExpenseLineItem(expenseLineItemData: ExpenseLineItemData, isSaveAndNew: Boolean) {
        viewModelScope.launch {
            handleResult(repository.saveExpenseLineItem(expenseLineItemData, isSaveAndNew)) {
                closeScreen()
            }
        }
    }

    fun updateSaveAndNewVisibility() {
        val state = uiState.value
        // Save and new is hidden while editing or when the next line item would reach the limit
        val hasReachedLimit = state.itemizedExpenseCount >= state.maxExpenseLimit - 1
        // For example, with maxExpenseLimit 10, a count of 9 gives 9 >= 9, which hides the button.
        // A count of 8 keeps it visible.
        updateState {
            copy(
                isSaveAndNewHidden = state.isEditMode || hasReachedLimit
            )
        }
    }

    /**
     * Stores the entry's formatted name as the exemption code and its id as the exemption id. A
     * null entry or an empty Entry clears both fields.
     */
    fun setTaxExemption(projectTaxsSpinnerListItemUI: SpinnerListItem.Entry?) {
        updateState {
            copy(
                expenseLineItemData = expenseLineItemData.copy(
                    taxExemptionCode = projectTaxsSpinnerListItemUI?.nameFormatted
                        ?: "",
                    taxExemptionId = projectTaxsSpinnerListItemUI?.id ?: ""
                )
            )
        }
    }

    /**
     * Under reverse charge the pick goes only into the reverse-charge fields and the regular tax
     * is emptied, or the other way round. For example, picking id "T1" with reverse charge gives
     * taxId "" and reverseChargeTaxId "T1".
     */
    fun setTax(projectTaxsSpinnerListItemUI: SpinnerListItem.Entry?) {
        val id = projectTaxsSpinnerListItemUI?.id ?: ""
        val nameFormatted =
            projectTaxsSpinnerListItemUI?.nameFormatted ?: ""
        val isReverseCharge = isReverseChargeApplied()
        // Removing the tax error keeps the other field errors. When it was the only one, the map
        // becomes empty rather than null.
        updateState {
            // A picked tax clears the "tax required" error
            val newError = expenseCreationFormErrors?.toMutableMap()
                ?.apply { remove(ExpenseField.REVERSE_CHARGE_TAX) }
                ?.let { if (it.isEmpty()) emptyMap() else it }
            copy(
                expenseCreationFormErrors = newError,
                expenseLineItemData = expenseLineItemData.copy(
                    taxId = if (isReverseCharge) "" else id,
                    taxNameFormatted = if (isReverseCharge) "" else nameFormatted,
                    reverseChargeTaxId = if (isReverseCharge) id else "",
                    reverseChargeTaxNameFormatted = if (isReverseCharge) nameFormatted else ""
                )
            )
        }
        // The exemption code applies only to a non-taxable selection
        if (repository.isTaxExemptionSupported(preferences.getVersion())) {
            // Only the "Non-Taxable" id shows the exemption code. Any other pick, including a
            // cleared one, hides it.
            val canShowExemption =
                id == "Non-Taxable"
            updateState {
                copy(
                    taxesVisibility = taxesVisibility.copy(
                        canShowTaxExemptionCode = canShowExemption
                    )
                )
            }
            // Hiding the code also empties the stored exemption code and id, so a hidden exemption
            // is never saved.
            if (!canShowExemption) {
                setTaxExemption(SpinnerListItem.Entry("", ""))
            }
        }
    }
}
